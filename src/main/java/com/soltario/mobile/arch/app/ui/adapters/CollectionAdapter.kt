/*
 * Base RecyclerView adapter that keeps its own mutable item list and leaves holder creation and
 * binding to subclasses. The framework calls onCreateViewHolder, which forwards to createHolder.
 * It then calls onBindViewHolder, which casts the holder and passes the item at that position to
 * bindItem. setItems replaces the whole list in place and asks the view to rebind every row.
 */
package com.soltario.mobile.arch.app.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltario.mobile.arch.app.protocol.DataSetChangeCallBack

abstract class CollectionAdapter<ItemType, ResultType,  H : Holder<ItemType, ResultType, *>> (
    context: Context,
    items: List<ItemType> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataSetChangeCallback : DataSetChangeCallBack<ItemType>? = null

    /**
     * Built from a copy of the constructor list, so later edits to the caller's list do not show
     * up here.
     */
    val items: MutableList<ItemType> = items.toMutableList()

    companion object {
        @JvmStatic
        fun <ItemType, ResultType, H : Holder< ItemType, ResultType, *>> setItems(
            adapter: CollectionAdapter<ItemType, ResultType, H>,
            dataSet: List<ItemType>
        ) {
            val adapterItems = adapter.items
            // Clears and refills the same list object rather than swapping it, then notifies once
            // for the whole set; an empty dataSet leaves zero rows.
            adapterItems.clear()
            adapterItems.addAll(dataSet)
            adapter.notifyDataSetChanged()
            adapter.dataSetChangeCallback?.onDataSetChanged()
        }
    }

    fun setItems(dataSet: List<ItemType>) = setItems(this, dataSet)

    override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast does not check type arguments, so createHolder must build holders whose item
        // type matches this adapter's items.
        val indexedHolder: Holder<ItemType, ResultType, *> =
            holder as Holder<ItemType, ResultType, *>
        bindItem(items[position], indexedHolder, position)
    }

    abstract fun bindItem(
        item: ItemType,
        indexedHolder: Holder<ItemType, ResultType, *>,
        index: Int
    )

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, viewType)

    abstract fun createHolder(parent: ViewGroup, viewType: Int): Holder<*, *, *>
}
