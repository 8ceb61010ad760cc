/*
 * Defines a security-and-privacy row with no link. Its view type defaults to a button row, while
 * the linked rows default to a plain item row.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.soltario.mobile.feature.credentials.model.CredentialRowContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityAndPrivacyAndPrivacyFaceId(
    override val icon: Int,
    override val text: Int,
    override val viewType: CredentialRowContentType = CredentialRowContentType.ITEM_BUTTON_ROW
) : SecurityAndPrivacyItemModel(icon, text, viewType)
