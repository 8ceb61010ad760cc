/*
 * Fetches the symbol data and builds its credential rows. hideOtherCredentials affects only the
 * factory step, and isEveryone affects only the repository request.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.SymbolCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class SymbolCredentialUseCase(
    private val repository: CredentialsRepository,
    private val symbolFactory: SymbolCredentialFactory
) : UseCase() {
    /**
     * Every caller must pass hideOtherCredentials because it has no default, while isEveryone
     * defaults to false.
     */
    suspend fun fetchSymbolCredential(
        hideOtherCredentials: Boolean,
        isEveryone: Boolean = false
    ): Resource<List<CredentialRow>> {
        val resource = repository.getSymbol(isEveryone)

        // A factory exception becomes code 500 carrying its message, while exceptions from
        // getSymbol are not caught here.
        return try {
            symbolFactory.buildSymbolCredential(
                resource, hideOtherCredentials = hideOtherCredentials
            )
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }
    }
}
