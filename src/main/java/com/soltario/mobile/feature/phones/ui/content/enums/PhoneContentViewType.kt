/*
 * Adapter view types for phone rows, keyed by their Int value.
 */
package com.soltario.mobile.feature.phones.ui.content.enums

enum class PhoneContentViewType(val value: Int) { PHONE(value = 0) }
