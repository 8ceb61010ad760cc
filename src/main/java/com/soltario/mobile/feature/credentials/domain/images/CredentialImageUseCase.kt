/*
 * Fetches credential images from the repository and turns them into bitmaps through
 * CredentialImagesMappers. Any exception raised while mapping becomes an error Resource with code
 * 500.
 */
package com.soltario.mobile.feature.credentials.domain.images

import android.graphics.Bitmap
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import org.koin.core.annotation.Factory

@Factory
class CredentialImageUseCase(
    private val repository: CredentialsRepository,
    private val mappers: CredentialImagesMappers,
) : UseCase() {
    suspend fun getImages() : Resource<List<Bitmap>> {
        val resource = repository.getImages()
        // Only the mapping is guarded, so an exception thrown by repository.getImages() still
        // reaches the caller.
        return try {
            mappers.map(resource)
        } catch (e: Exception) {
            Resource.error(
                httpCode = 500,
                exception = Exception("[internal] Error parsing response: ${e.message}")
            )
        }
    }
}
