package com.soltario.mobile.arch.app.ui.adapters

import android.content.Context
import android.view.ViewGroup

/**
 * Adapter whose holders are HolderWithParent; every holder receives the same parent object and the
 * same action callback.
 */
abstract class CollectionAdapter2<ItemType, ParentType, ResultType, H : HolderWithParent<ItemType, ParentType, ResultType, *>> (
    context: Context,
    items: List<ItemType>,
    private val parent: ParentType,
    private val action: (ResultType) -> Unit) : CollectionAdapter<ItemType, ResultType, H>(context, items) {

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
        // Passes the parent given at construction to every holder created.
        return this.createContentHolder(parent, viewType, this.parent)
    }

    abstract fun createContentHolder(
        parentView: ViewGroup,
        viewType: Int,
        parent: ParentType
    ): H
}
