/*
 * App bar layout that inflates its header binding into itself when constructed, and lets callers
 * set the profile name text shown in the toolbar section of that header.
 */
package com.soltario.uikitmobile.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.appbar.AppBarLayout
import com.soltario.uikitmobile.databinding.CollapsibleHeaderBinding

class CollapsibleHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : AppBarLayout(context, attrs, defStyle) {

    private val binding = CollapsibleHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun setProfileName(name: String) {
        binding.toolbarProfileName.text = name
    }
}
