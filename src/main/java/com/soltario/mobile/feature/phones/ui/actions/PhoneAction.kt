/*
 * Function type for a callback invoked with a chosen Phone.
 */
package com.soltario.mobile.feature.phones.ui.actions

import com.soltario.mobile.arch.features.phone.domain.model.Phone

typealias PhoneAction = (phone: Phone) -> Unit
