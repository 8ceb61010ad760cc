package com.soltario.mobile.arch.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Holder that also keeps the parent value supplied by its adapter.
 */
abstract class HolderWithParent<ItemType, ParentType, ResultType, VB: ViewBinding> (
        parentView: ViewGroup,
        factory: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean)->VB,
        val parent: ParentType) : Holder<ItemType, ResultType, VB>(parentView, factory)
