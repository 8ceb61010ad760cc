/*
 * Inflates item_title_value and returns its ItemTitleValueBinding, matching the three-argument
 * shape of the other inflater objects.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemTitleValueBinding

internal object TitleSubtitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTitleValueBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemTitleValueBinding {
        // Always inflated detached. The addView that follows runs only when attachToRoot is true,
        // and throws if viewGroup is null.
        val view = inflater.inflate(R.layout.item_title_value, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemTitleValueBinding.bind(view)
    }
}
