/*
 * Pairs each home section constant with its lowercase string key.
 */
package com.soltario.mobile.arch.features.home.enums

enum class SectionType(var type: String) {
    MY_SONS("my_sons"),
    MY_CHARGES("my_charges")
}
