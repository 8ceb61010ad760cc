package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.DniCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on every injection, so no state is shared between callers.
 */
@Factory
class DNICredentialUseCase(
    val repository: CredentialsRepository,
    val factory: DniCredentialFactory,
) : UseCase() {

    suspend fun execute(
    ): Resource<List<CredentialRow>> {
        return try {
            when (
                val resource = repository.getDniCredential()
            ) {
                // Whatever the repository returns, success or error, goes straight to the factory;
                // the when has only an else branch.
                else -> factory.buildRows(resource)
            }
        } catch (exception: Exception) {
            // Any exception from the wallet check or row building becomes an error Resource with
            // code 500, so execute never throws it to the caller.
            Resource.error(
                httpCode = 500,
                exception = Exception("[internal] Error parsing response: ${exception.message}")
            )
        }
    }
}
