/*
 * Shows a bottom sheet that asks for the notification-posting permission. Tapping the primary
 * button launches the system request, and the result closes the sheet and goes to
 * permissionCallback. That callback is lateinit, so it must be set before the result arrives.
 */
package com.soltario.mobile.feature.home.bottomsheet

import android.Manifest
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.protocol.dialog.RequestActionPermissionCallback
import com.soltario.mobile.arch.app.ui.bottomsheet.BottomSheetBaseSingleAction
import com.soltario.mobile.databinding.BottomSheetNotificationPermissionBinding

class NotificationPermissionBottomSheet : BottomSheetBaseSingleAction<NotificationPermissionBottomSheet, BottomSheetNotificationPermissionBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var permissionCallback: RequestActionPermissionCallback

    /**
     * Registered as a property initializer so it runs at construction, since AndroidX requires
     * registration before the fragment is created. The sheet is dismissed first, then the callback
     * receives the sheet and the grant flag.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            dismiss()
            permissionCallback.onPermissionResult(this, isGranted = isGranted)
        }

    override fun createBinding(): BottomSheetNotificationPermissionBinding {
        return BottomSheetNotificationPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.btnPermission.setDebouncedClickListener {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    override fun configureDialog() {}

    override fun getCloseButton(): AppCompatImageButton = binding.btClose

    override fun getPrimaryButton(): Button = binding.btnPermission

}
