/*
 * Inflates item_divider into an ItemDividerBinding, following the same (inflater, parent, attach)
 * shape as its sibling inflaters.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemDividerBinding

internal object SeparatorInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemDividerBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemDividerBinding {
        // The parent is used only for layout params here. Adding to it is manual and needs a
        // non-null viewGroup.
        val view = inflater.inflate(R.layout.item_divider, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemDividerBinding.bind(view)
    }
}
