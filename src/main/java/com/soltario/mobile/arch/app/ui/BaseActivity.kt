package com.soltario.mobile.arch.app.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.navigation.ActivityResultLifecycleObserver
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.databinding.DialogProgressBinding
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import org.koin.android.ext.android.inject

/**
 * The content view is the binding a subclass creates; its screens live in the NavHostFragment whose
 * id it gives, and navController is taken from there.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Koin injects lazily, on first use, not at construction.
     */
    val sessionManager by inject<SessionManager>()
    val crashAnalyticsManager by inject<CrashAnalyticsManager>()
    /**
     * Starts the biometric validation for a fragment and hands the result back to it.
     */
    val observer = ActivityResultLifecycleObserver(this)

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: B
        private set
    /**
     * Left unset when the layout has no navigation host; reading it then throws.
     */
    lateinit var navController: NavController

    /**
     * Made on the first showLoading. Not cancelable, so only hideLoading closes it.
     */
    private val loading by lazy {
        Dialog(this).apply {
            setContentView(DialogProgressBinding.inflate(layoutInflater).root)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    // Subclasses create the binding under one of these names.
    open fun inflateBinding(): ViewBinding? = null
    open fun createBinding(): ViewBinding? = null
    open fun getViewBinding(): ViewBinding? = null

    // Zero means the layout has no navigation host.
    open fun getNavHostId(): Int = 0
    open fun getNavHostFragmentId(): Int = 0

    open fun getBottomNavigation(): BottomNavigationView? = null

    /**
     * The JvmName keeps this getter from clashing with getBottomNavigation on the JVM.
     */
    @get:JvmName("bottomNavigationOf")
    val bottomNavigation: BottomNavigationView? get() = getBottomNavigation()

    val userInfo: UserInfo? get() = sessionManager.getUserInfo()

    /**
     * The JvmName keeps this from clashing with the userInfo property's getter.
     */
    @JvmName("userInfoOf")
    fun getUserInfo(): UserInfo? = userInfo

    fun isUserValidated(): Boolean = sessionManager.isValidated()

    fun isVerified(): Boolean = isUserValidated()

    /**
     * The JvmName keeps this from clashing with the navController property's getter.
     */
    @JvmName("navControllerOf")
    fun getNavController(): NavController = navController

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before the activity is created, so the observer registers its launchers in time.
        lifecycle.addObserver(observer)
        super.onCreate(savedInstanceState)
        // The first non-null of the three is used. If all are null, onCreate fails.
        binding = (inflateBinding() ?: createBinding() ?: getViewBinding()) as B
        // The content must be set before the lookup below, which finds the host fragment in this
        // layout. getNavHostId wins when both ids are non-zero.
        setContentView(binding.root)
        (getNavHostId().takeIf { it != 0 } ?: getNavHostFragmentId().takeIf { it != 0 })
            ?.let { supportFragmentManager.findFragmentById(it) as? NavHostFragment }
            ?.let { navController = it.navController }
    }

    fun showLoading() = loading.show()

    fun hideLoading() = loading.dismiss()

    fun navigateTo(wrapper: NavigationWrapper) {
        val intent = Intent(this, wrapper.destination)
        // With replaceFlags, the wrapper's flags replace all flags already on the intent;
        // otherwise they are added to them.
        if (wrapper.replaceFlags) intent.flags = wrapper.flags else intent.addFlags(wrapper.flags)
        if (wrapper.clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        wrapper.bundle?.let { intent.putExtras(it) }
        wrapper.action?.let { intent.action = it }
        // Only shared element pairs produce options. Without them options is null, and the plain
        // start is used.
        val options = wrapper.viewPairs?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, *it).toBundle()
        }
        val requestCode = wrapper.requestCode
        // With a request code, the result comes back to this activity.
        if (requestCode == null) startActivity(intent, options) else startActivityForResult(intent, requestCode, options)
        // Finishing at once would cut a shared element transition short.
        if (wrapper.isFinishOnExit && options == null) finish()
        // Runs after finish as well, so the wrapper's animations apply either way.
        overridePendingTransition(wrapper.animationFlow.introAnimation, wrapper.animationFlow.exitAnimation)
    }

    /**
     * The session is cleared and its refresh worker stopped before the sign-in screen replaces the
     * whole task.
     */
    fun requestLogout() {
        sessionManager.clearSession()
        // The name must match the one the worker was enqueued under, or the worker keeps running.
        WorkManager.getInstance(this).cancelUniqueWork("REFRESH_TOKEN_WORKER")
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot return to a
        // signed-in screen.
        navigateTo(
            NavigationWrapper(
                AuthenticationActivity::class.java,
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                finish = true,
            )
        )
    }
}
