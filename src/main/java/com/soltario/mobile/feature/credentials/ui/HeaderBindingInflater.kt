/*
 * Inflates item_layout_header into an ItemLayoutHeaderBinding, callable as a plain
 * (LayoutInflater, ViewGroup?, Boolean) function.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemLayoutHeaderBinding

internal object HeaderBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemLayoutHeaderBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLayoutHeaderBinding {
        val root = inflater.inflate(R.layout.item_layout_header, parent, false)
        // Attaching here keeps root as the inflated view; inflating with true would have returned
        // parent instead.
        if (attachToParent) {
            parent!!.addView(root)
        }
        return ItemLayoutHeaderBinding.bind(root)
    }
}
