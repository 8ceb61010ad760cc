package com.soltario.mobile.arch.app.protocol.dialog

import com.soltario.mobile.feature.home.bottomsheet.NotificationPermissionBottomSheet

/**
 * A functional callback that receives the notification permission bottom sheet and whether the
 * permission was granted.
 */
fun interface RequestActionPermissionCallback {

    fun onPermissionResult(
        notificationPermissionBottomSheet: NotificationPermissionBottomSheet,
        isGranted: Boolean
    )
}
