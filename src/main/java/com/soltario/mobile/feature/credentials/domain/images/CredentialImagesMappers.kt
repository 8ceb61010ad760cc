/*
 * Converts a Resource of base64 strings into a Resource of bitmaps, decoding the strings on
 * success and passing errors through.
 */
package com.soltario.mobile.feature.credentials.domain.images

import android.graphics.Bitmap
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.feature.credentials.factory.CredentialImageFactory
import org.koin.core.annotation.Factory

@Factory
class CredentialImagesMappers: CredentialImageFactory<List<String>>(){
    fun map(value : Resource<List<String>>): Resource<List<Bitmap>> {
        return when (value) {
            is Resource.Success -> {
                // Entries for which the decoder returns null are dropped, so three strings with
                // one that cannot be decoded give a list of two bitmaps.
                val decoded = value.data.mapNotNull { base64 ->
                    BitmapUtils.decodeBase64Bitmap(base64)
                }
                Resource.success(decoded)
            }

            is Resource.Error -> {
                // The httpCode and exception are carried over unchanged into a Resource of the new
                // type.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
