/*
 * Inflates item_validity into an ItemValidityBinding through the shared (inflater, parent, attach)
 * function shape.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemValidityBinding

internal object ValidityInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemValidityBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemValidityBinding {
        // Inflation never attaches. attachToRoot causes an explicit addView, and the !! fails when
        // no parent is given.
        val view = inflater.inflate(R.layout.item_validity, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemValidityBinding.bind(view)
    }
}
