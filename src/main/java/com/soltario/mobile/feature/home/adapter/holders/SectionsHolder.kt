/*
 * Renders one home section tile from a SectionContent wrapper. The icon, localized name and icon
 * tint all come from resource ids on the wrapped Section. Unlike the other home holders, its
 * callback receives the bare Section rather than an item paired with a HomeRowContent tag.
 */
package com.soltario.mobile.feature.home.adapter.holders

import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.home.domain.model.Section
import com.soltario.mobile.databinding.ItemHomeSectionBinding
import com.soltario.mobile.feature.home.content.SectionContent

class SectionsHolder(parent: ViewGroup) : Holder<SectionContent, Section, ItemHomeSectionBinding>(
    parent,
    ItemHomeSectionBinding::inflate,
) {

    override fun bind(item: SectionContent, action: (Section) -> Unit) {
        val section = item.section
        binding.itemImageView.setImageResource(section.icon)
        val context = binding.root.context
        // Name is a string resource id, resolved with the view's context so it follows the current
        // locale and configuration.
        binding.itemDescription.text = context.getString(section.name)
        // SRC_IN keeps the icon's shape and alpha but replaces its colors with the tint. This lets
        // one drawable appear in each section's own color.
        binding.itemImageView.setColorFilter(
            ContextCompat.getColor(context, section.iconTint),
            PorterDuff.Mode.SRC_IN,
        )
        // The listener captures this bind's section, so a recycled view reports the section it was
        // last bound to.
        binding.root.setDebouncedClickListener {
            action(section)
        }
    }
}
