/*
 * Creates the ItemCredentialContentFooterBinding for item_credential_content_footer. It inflates
 * detached, then adds the root to parent only when asked.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemCredentialContentFooterBinding

internal object FooterBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemCredentialContentFooterBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCredentialContentFooterBinding {
        val root = inflater.inflate(R.layout.item_credential_content_footer, parent, false)
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent!!.addView(root)
        }
        return ItemCredentialContentFooterBinding.bind(root)
    }
}
