/*
 * Lists home sections with one SectionsHolder per row, binding each row's SectionContent to the
 * section callback passed in at construction. Item count and view type come from
 * CollectionAdapter, since this class overrides neither, and createHolder ignores viewType.
 */
package com.soltario.mobile.feature.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.home.domain.model.Section
import com.soltario.mobile.feature.home.adapter.holders.SectionsHolder
import com.soltario.mobile.feature.home.content.SectionContent

class SectionsAdapter(
    context: Context,
    private val sectionAction: (Section) -> Unit,
) : CollectionAdapter<SectionContent, Section, SectionsHolder>(context) {

    override fun bindItem(data: SectionContent, holder: Holder<SectionContent, Section, *>, position: Int) {
        holder.bind(data, sectionAction)
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): SectionsHolder =
        SectionsHolder(parent)

}
