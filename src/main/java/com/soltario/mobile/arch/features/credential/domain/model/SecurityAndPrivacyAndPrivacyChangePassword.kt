/*
 * Defines a security-and-privacy row that adds a required link string to the inherited fields.
 * Only the view type may be omitted.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.soltario.mobile.feature.credentials.model.CredentialRowContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityAndPrivacyAndPrivacyChangePassword(
    override val icon: Int,
    override val text: Int,
    override val viewType: CredentialRowContentType = CredentialRowContentType.ITEM_ROW,
    val link: String
) : SecurityAndPrivacyItemModel(icon, text, viewType)
