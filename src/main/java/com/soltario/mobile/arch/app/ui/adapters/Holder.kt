/*
 * Base view holder that keeps a view binding and binds one item together with a result callback.
 * The secondary constructor inflates the binding from the parent's context without attaching it to
 * the parent.
 */
package com.soltario.mobile.arch.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.arch.app.extentions.layoutInflater

abstract class Holder<ItemType, ResultType, VB: ViewBinding> (
    val binding: VB) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(model: ItemType, action: (ResultType) -> Unit)

    constructor(parent: ViewGroup, factory: (LayoutInflater, parent: ViewGroup?, attachToParent: Boolean)->VB) :
            this(factory.invoke(parent.context.layoutInflater, parent, false))
}
