/*
 * Row model for the phone list; phone may be null and viewType defaults to PHONE.
 */
package com.soltario.mobile.feature.phones.ui.content

import com.soltario.mobile.arch.features.phone.domain.model.Phone
import com.soltario.mobile.feature.phones.ui.content.enums.PhoneContentViewType

data class PhoneContent(
    val phone: Phone?,
    val viewType: PhoneContentViewType = PhoneContentViewType.PHONE,
)
