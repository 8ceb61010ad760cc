/*
 * Declares image file creation from a context, with a nullable File result.
 */
package com.soltario.webkit.core.image.creator

import android.content.Context
import java.io.File

interface ImageFileCreator {

    fun createImageFile(context: Context): File?
}
