/*
 * Produces a FragmentRecyclerviewInCardBinding with the function type CardHolder takes as its
 * binding factory, inflating R.layout.fragment_recyclerview_in_card detached and adding it to the
 * parent only when attachToParent is true.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.FragmentRecyclerviewInCardBinding

object CardHolderInflater: (LayoutInflater,ViewGroup?,Boolean) -> FragmentRecyclerviewInCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecyclerviewInCardBinding {
        val view = inflater.inflate(R.layout.fragment_recyclerview_in_card, viewGroup, false)
        if(attachToParent)
            // A null parent with attaching requested throws here.
            viewGroup!!.addView(view)
        val binding = FragmentRecyclerviewInCardBinding.bind(view)
        return binding
    }
}
