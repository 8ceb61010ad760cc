package com.soltario.webkit.core.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

internal class RequestPermission(
    activity: Fragment
) {

    interface Listener {
        fun onResult()
    }

    private val cameraPermission: String = android.Manifest.permission.CAMERA

    private val permissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        listeners.forEach { it.onResult() }
    }

    private val listeners = mutableSetOf<Listener>()
}
