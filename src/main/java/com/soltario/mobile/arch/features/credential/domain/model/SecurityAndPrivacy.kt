/*
 * Defines a security-and-privacy row in which every property has a default, so it can be created
 * with no arguments.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.soltario.mobile.feature.credentials.model.CredentialRowContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityAndPrivacy(
    override val icon: Int = 0,
    override val text: Int = 0,
    override val viewType: CredentialRowContentType = CredentialRowContentType.ITEM_ROW
) : SecurityAndPrivacyItemModel(icon, text, viewType)
