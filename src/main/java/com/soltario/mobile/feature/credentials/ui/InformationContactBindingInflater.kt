/*
 * Inflates item_information_contact and wraps it as an ItemInformationContactBinding, using the
 * same (inflater, parent, attach) shape as the other binding inflaters in this package.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemInformationContactBinding

internal object InformationContactBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemInformationContactBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemInformationContactBinding {
        // Inflated with false so the view is added to parent no more than once.
        val root = inflater.inflate(R.layout.item_information_contact, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        return ItemInformationContactBinding.bind(root)
    }
}
