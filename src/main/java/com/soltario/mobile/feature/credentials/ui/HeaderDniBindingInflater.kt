/*
 * Turns item_layout_header_dni into an ItemLayoutHeaderDniBinding. It inflates without attaching
 * and adds the root to parent only when attachToParent is true.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemLayoutHeaderDniBinding

internal object HeaderDniBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemLayoutHeaderDniBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLayoutHeaderDniBinding {
        val root = inflater.inflate(R.layout.item_layout_header_dni, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Binding happens last, after any addView has run.
        return ItemLayoutHeaderDniBinding.bind(root)
    }
}
