/*
 * Wraps the generated binding's inflate in a function type, so NewsHolder can hand it to Holder as
 * the card's binding factory.
 */
package com.soltario.mobile.feature.news.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.databinding.NewsCardViewItemBinding

/** @suppress */
object NewsCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> NewsCardViewItemBinding {
    /**
     * Passes all three arguments through unchanged.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = NewsCardViewItemBinding.inflate(
        inflater,
        parent,
        attachToParent
    )
}
