/*
 * Reads one son's stored free-pass credentials from local storage.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.enums.CredentialType

/**
 * The key joins the type's string form and the son's dni with an underscore.
 */
suspend fun CredentialsRepository.getFreePassSonCredentials(son: Son) =
    localDataSource.getCredentials("${CredentialType.FREE_PASS_SON}_${son.dni}")
