/*
 * Inflates rv_item_with_content into the RvItemWithContentBinding that CredentialItemViewHolder
 * receives as its binding.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.RvItemWithContentBinding

internal object RvItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> RvItemWithContentBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): RvItemWithContentBinding {
        // Passing viewGroup with false lets the parent supply layout params without attaching.
        // Attachment then happens only on request, and requires a non-null parent.
        val view = inflater.inflate(R.layout.rv_item_with_content, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return RvItemWithContentBinding.bind(view)
    }
}
