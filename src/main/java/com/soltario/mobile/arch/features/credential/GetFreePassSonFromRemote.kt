/*
 * Fetches one son's free pass from the remote source by dni.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.Son

suspend fun CredentialsRepository.getFreePassSonFromRemote(son: Son) =
    remoteDataSource.getFreePassSon(son.dni)
