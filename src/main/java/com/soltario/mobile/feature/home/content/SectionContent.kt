/*
 * Pairs a home Section with the view type used to render it, SECTION unless another is given.
 */
package com.soltario.mobile.feature.home.content

import com.soltario.mobile.arch.features.home.domain.model.Section
import com.soltario.mobile.feature.home.enums.SectionContentViewType

data class SectionContent(
    val section: Section,
    val viewType: SectionContentViewType = SectionContentViewType.SECTION
)
