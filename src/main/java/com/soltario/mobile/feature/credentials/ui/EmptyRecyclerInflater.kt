/*
 * Inflates item_recyclerview_empty and returns its ItemRecyclerviewEmptyBinding, as the empty
 * recycler that CredentialItemViewHolder expands.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemRecyclerviewEmptyBinding

internal object EmptyRecyclerInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemRecyclerviewEmptyBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemRecyclerviewEmptyBinding {
        // Inflation always passes false and attaches by hand afterwards. A null viewGroup with
        // attachToRoot true throws.
        val view = inflater.inflate(R.layout.item_recyclerview_empty, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(view)
        return ItemRecyclerviewEmptyBinding.bind(view)
    }
}
