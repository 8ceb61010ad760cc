/*
 * Builds an ItemAnnouncementBinding with the same function type that AnnouncementHolder accepts as
 * its binding factory, always inflating R.layout.item_announcement detached from the parent first.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.databinding.ItemAnnouncementBinding

object AnnouncementHolderInflater: (LayoutInflater,ViewGroup?,Boolean) -> ItemAnnouncementBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): ItemAnnouncementBinding {
        val view = inflater.inflate(R.layout.item_announcement, viewGroup, false)
        if(attachToParent)
            // Attaching needs a non-null parent; a null one throws here.
            viewGroup!!.addView(view)
        val binding = ItemAnnouncementBinding.bind(view)
        return binding
    }
}
