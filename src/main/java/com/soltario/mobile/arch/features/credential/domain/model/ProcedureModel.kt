package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * It has no constructor properties, so parceling writes no fields.
 */
@Parcelize
class ProcedureModel : Parcelable,
    CredentialModel
