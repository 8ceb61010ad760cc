/*
 * Routes each launch of this activity to the right screen. onCreate first checks for a
 * password-reset link. With a token, it may clear the session and opens the authentication screen
 * with a recovery address. Without a token, it falls back to dispatchToMain. In both cases the
 * activity finishes there. Any other launch inflates a navigation graph whose start destination
 * and "data" argument come from the intent: a link URI goes to the deep-link fragment and a push
 * payload goes to the push fragment. dispatchToMain can also be called from a fragment. It either
 * re-enters through LandingActivity or starts MainActivity in a fresh task.
 */
package com.soltario.mobile.feature.deeplink

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.databinding.ActivityDeepLinkDispatcherBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.landing.LandingActivity

class DeepLinkDispatcherActivity : BaseActivity<ActivityDeepLinkDispatcherBinding>() {

    override fun inflateBinding(): ActivityDeepLinkDispatcherBinding {
        return ActivityDeepLinkDispatcherBinding.bind(layoutInflater.inflate(R.layout.activity_deep_link_dispatcher, null, false))
    }

    override fun getNavHostId(): Int {
        return R.id.nav_host_graph
    }

    fun dispatchToMain() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE asks for as many tasks as the system will report, and a task matches
        // when its base activity's class name merely contains "MainActivity" as a substring.
        val tasks = am.getRunningTasks(Integer.MAX_VALUE)
        var mainTaskIsAlive = false
        for (task in tasks) {
            val baseActivity = task.baseActivity ?: continue
            val className = baseActivity.className ?: continue
            if (className.contains("MainActivity")) {
                mainTaskIsAlive = true
                break
            }
        }
        if (mainTaskIsAlive) {
            // A task rooted at MainActivity already exists: relaunch through LandingActivity
            PendingIntent.getActivity(
                this, 0, Intent(this, LandingActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            ).send()
            // Finishing right after the send keeps the dispatcher from staying on the back stack
            // behind the relaunched screen.
            finish()
        } else {
            // The wrapper asks for NEW_TASK plus CLEAR_TASK, so MainActivity starts as the only
            // activity of a new task; the lines below copy the wrapper's fields onto a real
            // intent.
            val wrapper = NavigationWrapper(
                MainActivity::class.java, flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK, isFinishOnExit = true
            )
            val mainIntent = Intent(this, wrapper.destination)
            if (wrapper.replaceFlags) {
                mainIntent.flags = wrapper.flags
            } else {
                mainIntent.addFlags(wrapper.flags)
            }
            wrapper.bundle?.let { mainIntent.putExtras(it) }
            val options = wrapper.viewPairs?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, *it)
            }
            wrapper.action?.let { mainIntent.action = it }
            val requestCode = wrapper.requestCode
            // requestCode and options can each be null, which gives four cases; for example, no
            // request code and no transition options leads to a plain startActivity.
            if (requestCode == null && options == null) {
                startActivity(mainIntent)
            } else if (requestCode == null && options != null) {
                startActivity(mainIntent, options.toBundle())
            } else if (options == null) {
                startActivityForResult(mainIntent, requestCode!!)
            } else {
                startActivityForResult(mainIntent, requestCode!!, options.toBundle())
            }
            // The dispatcher finishes here only when no scene-transition options were built; with
            // options it stays alive after the start call.
            if (wrapper.isFinishOnExit && options == null) {
                finish()
            }
            val animationFlow = wrapper.animationFlow
            // Calling this after the start call applies the wrapper's enter and exit animations to
            // that transition.
            overridePendingTransition(animationFlow.introAnimation, animationFlow.exitAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let { uri ->
            if (uri.path?.contains("/password/reset/") == true) {
                val token = uri.getQueryParameter("token")
                // A missing token and an empty token are both treated as absent and send the user
                // to the main flow instead.
                if (token.isNullOrEmpty()) {
                    dispatchToMain()
                } else {
                    // The stored session is cleared only when a DNI number is present, before the
                    // reset flow opens.
                    if (sessionManager.hasDniNumber()) {
                        sessionManager.clearSession()
                    }
                    val recoveryUrl =
                        "https://front-app.argentina.gob.ar/recuperar-password-email/$token"
                    Intent(this, AuthenticationActivity::class.java)
                        .apply {
                            putExtra("RECOVERY_URL", recoveryUrl)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }.also {
                            startActivity(it)
                        }
                }
                // Both reset outcomes finish and return here, so the navigation graph below is
                // never set up for these links.
                finish()
                return
            }
        }
        (supportFragmentManager.findFragmentById(getNavHostId()) as? NavHostFragment)?.let {
            navController = it.navController
            val graph = navController.navInflater.inflate(R.navigation.deep_link_graph)
            // A link URI takes precedence over any extras; only an intent without data looks at
            // the SOURCE extra.
            val destination = if (intent.data != null) {
                intent.data to R.id.deepLinkFragment
            } else {
                // Only SOURCE equal to "PUSH" picks the push fragment, with the parcelable stored
                // under the "PUSH" key. Any other value, or no extras, keeps the deep-link
                // fragment with a null data value.
                val data = intent.extras?.getString("SOURCE")
                when (data) {
                    "PUSH" -> intent.extras!!.getParcelable<Parcelable>("PUSH") to R.id.pushFragment
                    else -> intent.data to R.id.deepLinkFragment
                }
            }
            graph.setStartDestination(destination.second)
            // The chosen value becomes the default of the "data" argument, so the start
            // destination receives it without explicit navigation arguments.
            graph.addArgument(
                "data",
                NavArgument.Builder().setDefaultValue(destination.first).build()
            )
            // The graph is assigned only after its start destination and argument are set, so the
            // first screen shown uses them.
            navController.graph = graph
        }
    }

    companion object
}
