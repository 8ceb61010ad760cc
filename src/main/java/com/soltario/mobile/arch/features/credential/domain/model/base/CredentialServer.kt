/*
 * Abstract base for credential payloads: each subclass reports its CredentialType and carries a
 * mutable lastUpdate string.
 */
package com.soltario.mobile.arch.features.credential.domain.model.base

import com.soltario.mobile.arch.features.credential.enums.CredentialType

abstract class CredentialServer {

    //<editor-fold desc="Publics">

    abstract val typeCredential: CredentialType

    abstract var lastUpdate: String?

    //</editor-fold>

}
