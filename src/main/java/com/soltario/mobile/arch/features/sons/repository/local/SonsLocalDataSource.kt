/*
 * Caches the sons credential in the Paper store under the SONS type key, wrapped in a
 * CredentialObject stamped with the write time. Reads return a Resource: success with the first
 * stored credential, 404 when nothing is stored, and 500 with a crash report when reading or
 * casting fails.
 */
package com.soltario.mobile.arch.features.sons.repository.local

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import io.paperdb.Book
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class SonsLocalDataSource(
    private val crashManager: CrashAnalyticsManager,
) : BaseDataSource() {

    suspend fun getSons(): Resource<Sons> {
        return try {
            // Only the first credential is used; an empty list makes first() throw and a non-Sons
            // entry fails the cast, both landing in the catch.
            Paper.book().read<CredentialObject>(CredentialType.SONS.type)?.let { credentialObject ->
                return Resource.success(credentialObject.credentials.first() as Sons)
            }

            Resource.error<Sons>(404, Exception("No found local Sons"))
        } catch (e: Exception) {
            crashManager.logBreadcrumb(
                "SONS_LIST", mapOf(
                    "credentialType" to CredentialType.SONS.type,
                    "message" to e.message
                )
            )
            crashManager.recordException(e)
            Resource.error<Sons>(500, e)
        }
    }

    suspend fun saveSons(sons: Sons): Book {
        // Any previous entry is deleted before writing, so the key ends up holding only the new
        // value.
        if (Paper.book().contains(CredentialType.SONS.type)) {
            Paper.book().delete(CredentialType.SONS.type)
        }

        return Paper.book()
            .write(
                CredentialType.SONS.type,
                CredentialObject(listOf(sons), LocalDateTime().toString(), null)
            )
    }
}
