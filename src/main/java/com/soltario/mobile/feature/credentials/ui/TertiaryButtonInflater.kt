/*
 * Inflates item_tertiary_button and wraps it in an ItemTertiaryButtonBinding, using the same
 * function shape as the other inflater objects.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemTertiaryButtonBinding

internal object TertiaryButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTertiaryButtonBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemTertiaryButtonBinding {
        // false keeps inflation from attaching. attachToRoot instead drives a manual addView,
        // which fails on a null viewGroup.
        val view = inflater.inflate(R.layout.item_tertiary_button, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemTertiaryButtonBinding.bind(view)
    }
}
