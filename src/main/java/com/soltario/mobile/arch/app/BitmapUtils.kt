/*
 * Turns a Base64 string into a Bitmap and returns null for null, empty or undecodable input
 * instead of throwing.
 */
package com.soltario.mobile.arch.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {

    fun decodeBase64Bitmap(base64String: String?): Bitmap? {
        if (base64String == null || base64String.isEmpty()) {
            return null
        }

        return try {
            // Malformed Base64 throws here and is caught below. Valid Base64 that is not an image
            // makes decodeByteArray return null.
            val bytes = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.count())
        } catch (ex: Exception) {
            null
        }
    }
}
