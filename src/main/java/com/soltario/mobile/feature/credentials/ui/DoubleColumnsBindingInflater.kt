/*
 * Inflates item_double_column and returns its ItemDoubleColumnBinding, attaching the root to
 * parent first if attachToParent is set.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemDoubleColumnBinding

internal object DoubleColumnsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemDoubleColumnBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDoubleColumnBinding {
        // When parent is given, it supplies the layout params; with a null parent, the root gets
        // none from it.
        val root = inflater.inflate(R.layout.item_double_column, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        return ItemDoubleColumnBinding.bind(root)
    }
}
