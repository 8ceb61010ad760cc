/*
 * Has no members; the private constructor blocks instances, leaving an empty companion.
 */
package com.soltario.mobile.feature.home.bottomsheet

class NotificationPermissionBottomSheetDirections private constructor() {
    companion object
}
