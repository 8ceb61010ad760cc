/*
 * Supplies ItemEmptyRowBinding instances by inflating item_empty_row, optionally appending the
 * root to parent, then binding it.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemEmptyRowBinding

internal object ItemEmptyBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemEmptyRowBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEmptyRowBinding {
        val root = inflater.inflate(R.layout.item_empty_row, parent, false)
        if (attachToParent) {
            // addView appends the root after any children parent already has; parent must be
            // non-null here.
            parent!!.addView(root)
        }
        return ItemEmptyRowBinding.bind(root)
    }
}
