/*
 * Registers a permission launcher on a fragment when constructed and, when the dialog returns,
 * calls every added listener without passing on the grant result.
 */
package com.soltario.webkit.core.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Create this before the fragment starts, since registerForActivityResult throws once its
 * lifecycle is started.
 */
class RequestPermission(
    activity: Fragment
) {

    interface Listener {
        fun onResult()
    }

    val cameraPermission: String = android.Manifest.permission.CAMERA

    val permissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        listeners.forEach { it.onResult() }
    }

    val listeners = mutableSetOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }
}
