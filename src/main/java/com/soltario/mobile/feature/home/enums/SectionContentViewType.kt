/*
 * Lists home section view types, each carrying an Int value; SECTION is 0.
 */
package com.soltario.mobile.feature.home.enums

enum class SectionContentViewType(val value: Int) {
    SECTION(0)
}
