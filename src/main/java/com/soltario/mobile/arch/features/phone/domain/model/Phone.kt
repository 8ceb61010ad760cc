/*
 * Pairs a phone number string with a string resource id describing it.
 */
package com.soltario.mobile.arch.features.phone.domain.model

import androidx.annotation.StringRes

data class Phone(val phone:String, @StringRes val description: Int)
