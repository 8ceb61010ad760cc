/*
 * Base class for the security-and-privacy rows. Subclasses override these open properties and pass
 * them up, and they must implement Parcelable themselves, as the @Parcelize rows do.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltario.mobile.feature.credentials.model.CredentialRowContentType

abstract class SecurityAndPrivacyItemModel(
    @DrawableRes open val icon: Int,
    @StringRes open val text: Int,
    open val viewType: CredentialRowContentType
) : Parcelable, CredentialModel
