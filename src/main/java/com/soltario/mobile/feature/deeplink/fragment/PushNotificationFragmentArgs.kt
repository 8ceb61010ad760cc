/*
 * Rebuilds the fragment's single navigation argument from a Bundle, following the shape of Safe
 * Args generated code. fromBundle either returns a non-null model or throws, so the fragment can
 * rely on data being present.
 */
package com.soltario.mobile.feature.deeplink.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.app.notification.PushNotificationModel
import java.io.Serializable

data class PushNotificationFragmentArgs(
    val data: PushNotificationModel
) : NavArgs {
    @Suppress("CHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PushNotificationFragmentArgs {
            // This sets the class loader so that unmarshalling can locate the
            // PushNotificationModel class.
            bundle.setClassLoader(PushNotificationFragmentArgs::class.java.classLoader)
            val __notification : PushNotificationModel?
            if (bundle.containsKey("data")) {
                // The check is on the class, not the stored value, so it fails the same way for
                // every bundle.
                if (Parcelable::class.java.isAssignableFrom(PushNotificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(PushNotificationModel::class.java)) {
                    __notification = bundle.get("data") as PushNotificationModel?
                } else {
                    throw UnsupportedOperationException(PushNotificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PushNotificationFragmentArgs(__notification)
        }
    }
}
