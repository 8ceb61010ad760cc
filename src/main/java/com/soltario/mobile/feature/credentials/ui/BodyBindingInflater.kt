/*
 * Builds an ItemBodyBinding by inflating item_body, adding the root to parent if asked, then
 * binding that root view.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemBodyBinding

internal object BodyBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemBodyBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBodyBinding {
        // Passing false means parent only supplies layout params, so the view is attached at most
        // once, below.
        val root = inflater.inflate(R.layout.item_body, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        return ItemBodyBinding.bind(root)
    }
}
