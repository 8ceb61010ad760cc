package androidx.camera.view

import androidx.navigation.NavController
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager

/**
 * Small helpers the app calls under this short name: navigation by action id, a one-entry
 * breadcrumb, and a text joined with a value.
 */
object f {
    @JvmStatic
    fun navigate(actionId: Int, navController: NavController) = navController.navigate(actionId)

    /**
     * Does nothing when no manager is given; key, message and category reach the manager
     * unchanged.
     */
    @JvmStatic
    fun logMessage(key: String, message: String, manager: CrashAnalyticsManager?, category: String) =
        manager?.logMessage(key, message, category)

    /**
     * A null value joins as the text "null", e.g. "id " and null give "id null".
     */
    @JvmStatic
    fun join(text: String, value: Any?): String = text + value
}
