/*
 * Registers an activity-result launcher on the given fragment and turns its result into the URI
 * array that a web file chooser callback expects. Callers set filePathCallback, and optionally
 * pendingImageUri, before launching; both are cleared after each delivery.
 */
package com.soltario.webkit.core.image

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.soltario.webkit.core.image.creator.ImageFileCreator
import com.soltario.webkit.core.image.creator.ImageFileCreatorImpl

class ImageSelector(activity: Fragment) {
    val imageFileCreator: ImageFileCreator = ImageFileCreatorImpl

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var pendingImageUri: Uri? = null

    val activityResultLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            val callback = filePathCallback
            // Without a waiting callback the result is dropped, and both fields are left as they
            // are.
            if (callback == null) return@registerForActivityResult

            val uris: Array<Uri>
            if (resultCode == Activity.RESULT_OK) {
                val fromUri = pendingImageUri
                // Precedence is multiple clip items, then a single data URI, then the pre-created
                // capture URI; for example, two picked images yield a two-element array.
                uris = when {
                    data?.clipData != null -> (0 until data.clipData!!.itemCount).map { i ->
                        data.clipData!!.getItemAt(i).uri
                    }.toTypedArray()
                    data?.data != null -> arrayOf(data.data!!)
                    fromUri != null -> arrayOf(fromUri)
                    else -> arrayOf<Uri>()
                }
            } else {
                uris = arrayOf<Uri>()
            }

            callback.onReceiveValue(uris)
            filePathCallback = null
            pendingImageUri = null
        }
}
