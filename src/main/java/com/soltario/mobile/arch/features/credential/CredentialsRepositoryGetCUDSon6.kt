/*
 * Reads one son's stored credentials under the key built from CUD_SON's string form, an underscore
 * and sonId, so sonId "7" gives "<CUD_SON>_7".
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUDSon6(sonId: String) = localDataSource.getCredentials("${CredentialType.CUD_SON}_$sonId")
