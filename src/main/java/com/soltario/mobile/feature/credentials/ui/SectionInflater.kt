/*
 * Inflates item_section and returns an ItemSectionBinding through the shared (inflater, parent,
 * attach) function shape.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemSectionBinding

internal object SectionInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSectionBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemSectionBinding {
        // Always inflated detached. The later addView runs only when attachToRoot is true, and the
        // !! fails on a null parent.
        val view = inflater.inflate(R.layout.item_section, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemSectionBinding.bind(view)
    }
}
