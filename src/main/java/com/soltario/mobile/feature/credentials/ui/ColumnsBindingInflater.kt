/*
 * Produces an ItemSingleColumnBinding from item_single_column. The layout is inflated detached,
 * and the root is added to parent only when requested.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemSingleColumnBinding

internal object ColumnsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemSingleColumnBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSingleColumnBinding {
        val root = inflater.inflate(R.layout.item_single_column, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // bind wraps the same root view whether or not it was just added to parent.
        return ItemSingleColumnBinding.bind(root)
    }
}
