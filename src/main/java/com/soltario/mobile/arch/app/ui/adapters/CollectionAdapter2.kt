package com.soltario.mobile.arch.app.ui.adapters

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.feature.credentials.ui.CredentialContentViewHolder

/**
 * Adapter whose holders are HolderWithParent; every holder receives the same extra object and the
 * same action callback.
 */
abstract class CollectionAdapter2<ItemType, ParentType, ResultType, H : HolderWithParent<ItemType, ParentType, ResultType, *>> (
    context: Context,
    items: List<ItemType>,
    private val extra: Any?,
    private val action: (ResultType?) -> Unit?) : CollectionAdapter<ItemType, ResultType, H>(context, items) {

    final override fun bindItem(
        item: ItemType,
        indexedHolder: Holder<ItemType, ResultType, *>,
        index: Int
    ) {
        // Skips binding when the stored item is null, leaving the holder showing whatever it last
        // held.
        items[index]?.apply {
            (indexedHolder as HolderWithParent<ItemType, ParentType, ResultType, *>).bind(item, action)
        }
    }

    final override fun createHolder(parent: ViewGroup, viewType: Int): Holder<*, *, *> {
        // Passes the extra given at construction to every holder created.
        return this.createContentHolder(parent, viewType, extra)
    }

    abstract fun createContentHolder(
        parent: ViewGroup,
        viewType: Int,
        extra: Any?
    ): CredentialContentViewHolder
}
