/*
 * A parcelable CredentialModel that carries only a processed flag.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProcedureFreePassModel(val isProcessed: Boolean) : Parcelable,
    CredentialModel
