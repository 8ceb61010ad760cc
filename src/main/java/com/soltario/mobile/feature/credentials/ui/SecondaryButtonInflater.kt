/*
 * Inflates item_secondary_button and wraps it in an ItemSecondaryButtonBinding, using the same
 * three-argument function shape as the other inflater objects.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemSecondaryButtonBinding

internal object SecondaryButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSecondaryButtonBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemSecondaryButtonBinding {
        // The view is never attached during inflation. attachToRoot triggers a manual addView,
        // which throws if viewGroup is null.
        val view = inflater.inflate(R.layout.item_secondary_button, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemSecondaryButtonBinding.bind(view)
    }
}
