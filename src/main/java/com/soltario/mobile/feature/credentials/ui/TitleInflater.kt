/*
 * Inflates item_title_row into an ItemTitleRowBinding through the shared (inflater, parent,
 * attach) function shape.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemTitleRowBinding

internal object TitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTitleRowBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemTitleRowBinding {
        // The parent only supplies layout params here. Attaching is done by hand afterwards, and
        // needs viewGroup to be non-null.
        val view = inflater.inflate(R.layout.item_title_row, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemTitleRowBinding.bind(view)
    }
}
