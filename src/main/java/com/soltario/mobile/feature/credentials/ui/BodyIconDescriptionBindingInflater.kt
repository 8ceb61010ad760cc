/*
 * Inflates item_body_icon into an ItemBodyIconBinding. As a Function3 object, it can be passed to
 * any code that expects an inflate function.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemBodyIconBinding

internal object BodyIconDescriptionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemBodyIconBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBodyIconBinding {
        val root = inflater.inflate(R.layout.item_body_icon, parent, false)
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent!!.addView(root)
        }
        return ItemBodyIconBinding.bind(root)
    }
}
