/*
 * Creates a uniquely named empty .jpg file under the app cache's commons/images directory, and
 * yields null when an IOException occurs.
 */
package com.soltario.webkit.core.image.creator

import android.content.Context
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object ImageFileCreatorImpl : ImageFileCreator {

    override fun createImageFile(context: Context): File? {
        return try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_").format(Date())
            val fileName = "img_$timeStamp"
            val storageDir = File(context.cacheDir, "commons/images/")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            // createTempFile inserts a random part between the timestamped prefix and .jpg, so
            // calls within the same second still get different names.
            File.createTempFile(fileName, ".jpg", storageDir)
        } catch (e: IOException) {
            e.message
            null
        }
    }

}
