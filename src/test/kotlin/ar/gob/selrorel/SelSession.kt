package ar.gob.selrorel

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.helpers.NavigationHelper
import ar.gob.selrorel.ui.activities.BaseOauthActivityImpl
import com.soltario.mobile.AppDriver
import com.soltario.mobile.feature.Screen
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * Signs a stub user in through the Java version's own sign-in screen (BaseOauthActivityImpl with its
 * LoginFragment: ConfigManager.login, then getProfile, kept by SessionManager), for the tests of
 * its screens. The stub server must be running (TestBackend.start()).
 */
object SelSession {

    /** Opens the sign-in screen by its intent. */
    fun open(): Activity {
        val activity = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), BaseOauthActivityImpl::class.java), 0)
        // The screen counts as ready once the user name field exists.
        AppDriver.runUntil(10) { activity.findViewById<View>(R.id.mUserNameView) != null }
        return activity
    }

    /** Opens the sign-in screen, types [dni] and [password] and taps the sign-in button. */
    fun typeAndSignIn(dni: String, password: String): Activity {
        val activity = open()
        activity.findViewById<EditText>(R.id.mUserNameView)!!.setText(dni)
        activity.findViewById<EditText>(R.id.mPasswordView)!!.setText(password)
        activity.findViewById<View>(R.id.onLogin)!!.performClick()
        return activity
    }

    /** Signs [dni] in and waits until the screen closes with the user's profile kept. */
    fun signIn(dni: String = "30123456", password: String = "Clave.2024") {
        val activity = typeAndSignIn(dni, password)
        // Both conditions are needed, because a finished screen alone does not prove the profile
        // was kept.
        assertTrue("sign in of $dni did not finish", AppDriver.runUntil(20) { activity.isFinishing && SessionManager.getInstance().isLoggedIn })
    }

    /** Signs [dni] in and opens the dashboard's section at [position]. */
    fun openSection(position: Int, dni: String = "30123456", password: String = "Clave.2024"): Activity {
        signIn(dni, password)
        val activity = open()
        NavigationHelper.goToHome(activity, true)
        Screen.waitFor(activity, "Mis credenciales")
        // The sections open once the user's general terms are known to be active.
        AppDriver.runUntil(5) { false }
        tapRow(activity.findViewById(R.id.rv_profiles)!!, position)
        // The tapped section gets a moment to open before the caller reads its screen.
        AppDriver.runUntil(1) { false }
        return activity
    }

    /** Checks that [text], less its [prefix], is a time in [pattern] within five minutes of now. */
    fun assertShowsNow(text: String, prefix: String, pattern: String) {
        // The time is parsed in the default locale and time zone. For example, "Última
        // actualización: 05/03/2025 14:10" with that prefix parses 14:10.
        val shown = SimpleDateFormat(pattern).parse(text.removePrefix(prefix))!!.time
        // 300_000 ms is five minutes either side of now.
        assertTrue(text, abs(System.currentTimeMillis() - shown) < 300_000)
    }

    /** Taps the row at [position] of [list] as a finger would. */
    fun tapRow(list: RecyclerView, position: Int) {
        val row = list.layoutManager!!.findViewByPosition(position)!!
        // The centre of the row is in the list's coordinates. For example, left 0 and width 1080
        // give x = 540.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The UP comes 50 ms after the DOWN at the same point, well under the long-press timeout,
        // so the list sees a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
