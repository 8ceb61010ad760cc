/*
 * Key/value pair whose toString labels the entry using only value.
 */
package com.soltario.mobile.arch.features.dni.domain.model

data class SpinnerItem(val key: String, val value: String) {
    override fun toString(): String = "DNI de $value"
}
