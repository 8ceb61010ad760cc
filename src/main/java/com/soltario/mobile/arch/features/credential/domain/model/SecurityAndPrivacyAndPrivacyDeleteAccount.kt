/*
 * This row has the same shape as the change-password row, including the required link. Its
 * distinct type lets code tell the two apart by class.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.soltario.mobile.feature.credentials.model.CredentialRowContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityAndPrivacyAndPrivacyDeleteAccount(
    override val icon: Int,
    override val text: Int,
    override val viewType: CredentialRowContentType = CredentialRowContentType.ITEM_ROW,
    val link: String
) : SecurityAndPrivacyItemModel(icon, text, viewType)
