package androidx.camera.view

import androidx.navigation.NavController
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager

/**
 * Small helpers the app calls under this short name: navigation by action id, a one-entry
 * breadcrumb, and a text joined with a value.
 */
object f {
    @JvmStatic
    fun y(actionId: Int, navController: NavController) = navController.navigate(actionId)

    @JvmStatic
    fun A(key: String, message: String, manager: CrashAnalyticsManager?, category: String) =
        manager?.logMessage(key, message, category)

    @JvmStatic
    fun o(text: String, value: Any?): String = text + value
}
