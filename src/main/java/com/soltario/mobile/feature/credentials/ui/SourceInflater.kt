/*
 * Inflates item_source and returns its ItemSourceBinding through the shared three-argument
 * inflater function shape.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemSourceBinding

internal object SourceInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSourceBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemSourceBinding {
        // Inflation stays detached. With attachToRoot true, the view is added explicitly, and a
        // null viewGroup throws.
        val view = inflater.inflate(R.layout.item_source, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemSourceBinding.bind(view)
    }
}
