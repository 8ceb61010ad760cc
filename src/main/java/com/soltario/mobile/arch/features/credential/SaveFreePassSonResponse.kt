/*
 * Stores one son's free-pass response locally under a key specific to that son.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.FreePassResponse
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.enums.CredentialType

/**
 * Durability is passed as null, and the key must equal the one used to read and delete.
 */
suspend fun CredentialsRepository.saveFreePassSonResponse(son: Son, response: FreePassResponse) =
    localDataSource.saveCredential(
        item = response,
        durability = null,
        element = "${CredentialType.FREE_PASS_SON}_${son.dni}"
    )
