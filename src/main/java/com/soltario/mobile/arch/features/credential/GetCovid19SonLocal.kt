package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

// Son credentials are stored under the key "<type>_<id>"
internal suspend fun CredentialsRepository.getCovid19SonLocal(secret: String) =
    localDataSource.getCredentials("${CredentialType.COVID_19_SON}" + "_" + secret)
