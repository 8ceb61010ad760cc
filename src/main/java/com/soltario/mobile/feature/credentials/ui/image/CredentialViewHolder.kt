/*
 * Holds one pager page, inflated from view_holder_credential without attaching it to the parent,
 * since RecyclerView attaches item views itself; the binding's image view is the item view, and
 * the binding stays exposed for the adapter to fill.
 */
package com.soltario.mobile.feature.credentials.ui.image

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.getLayoutInflater
import com.soltario.mobile.databinding.ViewHolderCredentialBinding

class CredentialViewHolder private constructor(val binding: ViewHolderCredentialBinding) :
    RecyclerView.ViewHolder(binding.image) {


    constructor(parent: ViewGroup) : this(
        ViewHolderCredentialBinding.bind(
            parent.context.getLayoutInflater().inflate(
                R.layout.view_holder_credential,
                parent,
                false
            )
        )
    )

}
