/*
 * Shows the sign-in web page in a WebView and moves the user on once the view model reports a
 * login result. The fragment passes itself to the cookie manager factory and implements its
 * listener, and onComplete loads the start page. onViewCreated wires the web view, back handling
 * and toolbar, then collects the authentication state. On success it records the user for crash
 * reporting and analytics, schedules a daily token refresh, saves the session and picks the next
 * screen by biometric support, validation level, associated services and a first-login flag. On
 * error it logs, reloads the page and shows an error dialog.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.analytics.EventLogger
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.workers.RefreshTokenWorker
import com.soltario.mobile.databinding.FragmentAuthenticatorBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationStateView
import com.soltario.mobile.feature.authenticator.ui.AuthenticatorViewModel
import com.soltario.mobile.feature.authenticator.ui.dialog.DialogErrorAuthentication
import com.soltario.webkit.core.WLWebViewBackHandler
import com.soltario.webkit.core.chromeclient.WLChromeClient
import com.soltario.webkit.core.cookie.WLCookieManager
import com.soltario.webkit.core.errorhandler.WLNetworkCallbackHandler
import com.soltario.webkit.core.image.ImageSelector
import com.soltario.webkit.core.permission.RequestPermission
import com.soltario.webkit.core.scriptJs.ScriptJs
import com.soltario.webkit.core.scriptJs.WebViewCustomEvent
import com.soltario.webkit.model.EventWeb
import com.soltario.webkit.ui.wlfragment.PageLoaderFragment
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * Implements the cookie manager listener so the cookie manager built below can call back into it;
 * it is also a lifecycle observer, registered in onViewCreated.
 */
class AuthenticatorFragment : PageLoaderFragment<FragmentAuthenticatorBinding>(),
    WLCookieManager.Listener, LifecycleObserver {

    override fun onComplete(accepted: Boolean) {
        // Uses the "recovery_url" argument of the current back stack entry when one is present; if
        // there is no entry, no arguments or no such key, it loads the default front page.
        val initialUrl = findNavController().currentBackStackEntry?.arguments
            ?.getString("recovery_url") ?: "https://front-app.example/"

        crashAnalyticsManager.logBreadcrumb(
            "LOGIN",
            mapOf("message" to "onCookiesLoaded", "url" to initialUrl)
        )
        // Depends on wlWebView having been assigned in onViewCreated before the cookie manager
        // reports completion.
        wlWebView.loadUrl(initialUrl)
    }

    override fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean?) {
        url?.let {
            val uri = Uri.parse(it)
            val path = uri.path
            if (path != null && path.startsWith("/recuperar-password")) {
                // Recovery pages use the home toolbar background, the primary status bar colour, a
                // titled toolbar and a white navigation icon.
                binding.toolbar.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.toolbar_background_home)
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.primaryColor)
                binding.toolbar.title = getString(R.string.sign_in_recovery_password)
                binding.toolbar.setNavigationIconTint(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )

            } else {
                // Every other page, including one whose path is null, gets a white toolbar and
                // status bar, a grey icon and an empty title.
                binding.toolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                binding.toolbar.setNavigationIconTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_6B737E
                    )
                )
                binding.toolbar.title = ""
            }
        }
        // Runs even when url is null, so the base class always sees the history update, even when
        // the styling was skipped.
        super.onHistoryUpdated(view, url, isReload)
        // Re-enabled after each history change so the toolbar and system back go through the web
        // view back handler and not straight to the fragment manager.
        onBackPressedCallback.isEnabled = true
    }

    override fun createBinding(): FragmentAuthenticatorBinding {
        return FragmentAuthenticatorBinding.inflate(layoutInflater)
    }

    /**
     * Created when the fragment is constructed, with this fragment as its listener, so it exists
     * before onViewCreated hands it to the web view.
     */
    val cookieManager: WLCookieManager = WLCookieManager.Factory.create(this)

    val authenticatorViewModel: AuthenticatorViewModel by viewModel()
    private val preferenceManager: PreferenceManager by inject()
    val crashAnalyticsManager: CrashAnalyticsManager by inject()
    private val eventLogger: EventLogger by inject()

    /**
     * Built with this fragment and handed to the base class through the override.
     */
    override val networkCallbackHandler = WLNetworkCallbackHandler(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(this)
        // clientInfo must be assigned before configure receives it below.
        clientInfo = WLClientInfoProvider.getClientInfo(requireContext())
        val chromeClient = WLChromeClient(RequestPermission(this), ImageSelector(this))

        wlWebView = binding.wlWebView
        binding.wlWebView.addPageLoader(this)
        // The same cookie manager, client info and chrome client passed here are the ones the
        // listener callbacks above rely on.
        binding.wlWebView.configure(
            interceptors,
            FunctionDispatcher(this, 0),
            cookieManager,
            clientInfo,
            chromeClient,
            ScriptJs(listOf("SignUp"), object : WebViewCustomEvent {
                // Only an event named exactly "SignUp" opens the external registration page; every
                // other event name is ignored.
                override fun onEvent(message: EventWeb) {
                    if (message.name == "SignUp") {
                        IntentUtils.openUrl(
                            requireContext(),
                            "https://id.example/registro/?next=/"
                        )
                    }
                }
            })
        )

        // requireViewById throws if the layout lacks these ids, so the layout must keep both
        // views.
        loadingView = view.requireViewById(R.id.wlLoadingView)
        connectionErrorBanner = view.requireViewById(R.id.wlConnectionErrorBanner)

        onBackPressedCallback =
            WLWebViewBackHandler(wlWebView, object : WLWebViewBackHandler.BackInterceptor {
                // When the page has history it returns false and leaves the back action to the
                // handler; when it has none it pops this fragment off the navigation stack and
                // returns true.
                override fun intercept(webView: WebView): Boolean {
                    return if (webView.canGoBack()) {
                        false
                    } else {
                        findNavController().popBackStack()
                        true
                    }
                }
            })

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            authenticatorViewModel.authenticationStateView.collect { state ->
                when (state) {
                    is AuthenticationStateView.Idle,
                    is AuthenticationStateView.Loading,
                    -> {
                    }

                    is AuthenticationStateView.Success -> {
                        var DEFAULT_ZERO = 0

                        // The user is registered with crash reporting and analytics before any
                        // navigation, so later breadcrumbs and the "login" event carry the user
                        // identity.
                        crashAnalyticsManager.setUser(state.userInfo)

                        eventLogger.run {
                            setUserId(state.userInfo.dniNumber)
                            setUserProperty("app_gender", state.userInfo.gender)
                            setUserProperty("app_age", state.userInfo.getAge().toString())
                        }
                        eventLogger.logEvent(null, "login")

                        // The refresh work is scheduled before the session is saved and before the
                        // screen changes.
                        scheduleRefreshTokenWork(requireContext(), crashAnalyticsManager)
                        (activity as AuthenticationActivity)
                            .sessionManager.saveSession(
                                state.userInfo
                            )
                        val biometricManager: BiometricManager =
                            BiometricManager.from(requireContext())

                        // Check Biometric Support
                        crashAnalyticsManager.logBreadcrumb(
                            "LOGIN",
                            mapOf("message" to "Check Biometric Support")
                        )
                        // Weak biometrics are enough. Any result other than BIOMETRIC_SUCCESS (no
                        // hardware, nothing enrolled, unavailable) falls to the else branch, and
                        // its code is logged.
                        when (val biometricCode =
                            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                            BiometricManager.BIOMETRIC_SUCCESS -> {
                                crashAnalyticsManager.logBreadcrumb(
                                    "LOGIN",
                                    mapOf("message" to "The device supports the biometric")
                                )
                                // With biometrics available, the user info goes on to the
                                // verification prompt, which does the remaining routing.
                                findNavController().navigateSafely(
                                    AuthenticatorFragmentDirections
                                        .actionAuthenticatorFragmentToBiometricVerificationPromptFragment(
                                            state.userInfo
                                        )
                                )
                            }

                            else -> {
                                crashAnalyticsManager.logBreadcrumb(
                                    "LOGIN",
                                    mapOf(
                                        "message" to "The device no supports the biometric",
                                        "biometricCode" to biometricCode
                                    )
                                )
                                // Check if user is validated weak
                                if (state.userInfo.isValidatedWeak()) {
                                    crashAnalyticsManager.logBreadcrumb(
                                        "LOGIN",
                                        mapOf("message" to "Weak validation is level 3")
                                    )
                                    // A null service list sends the user to the service check
                                    // screen, while any non-null list, even an empty one,
                                    // continues to the first-login check.
                                    if (state.userInfo.associatedServices == null) {
                                        findNavController().run {
                                            navigate(R.id.action_authenticatorFragment_to_checkServicesFragment)
                                        }
                                    } else {
                                        // A missing key reads as true, so the welcome screen shows
                                        // the first time a user has services.
                                        val isFirstLogin =
                                            preferenceManager.sharedPreferences.getBoolean("show_service_subscription", true)

                                        if (isFirstLogin) {
                                            // The flag is cleared before navigating, so the
                                            // welcome screen shows only once per install, even if
                                            // navigation is interrupted.
                                            preferenceManager.put("show_service_subscription", false)
                                            findNavController().run {
                                                navigate(R.id.action_authenticatorFragment_to_welcomeFragment)
                                            }
                                        } else {
                                            // Starts the main screen and finishes the
                                            // authentication activity, so back does not return to
                                            // login.
                                            startActivity(
                                                Intent(
                                                    requireContext(),
                                                    MainActivity::class
                                                        .java
                                                )
                                            )
                                            requireActivity().finish()
                                        }
                                    }
                                } else {
                                    crashAnalyticsManager.logBreadcrumb(
                                        "LOGIN",
                                        mapOf("message" to "User validation is level 0")
                                    )
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            MainActivity::class
                                                .java
                                        )
                                    )
                                    requireActivity().finish()
                                }
                            }
                        }
                    }

                    is AuthenticationStateView.Error -> {
                        // The status code and exception text go into the analytics event, and the
                        // exception message goes into a breadcrumb before the exception itself is
                        // recorded.
                        eventLogger.run {
                            logEvent(
                                bundleOf(
                                    "status_code" to state.errorCode,
                                    "message" to state.exception.toString()
                                ),
                                "login_error"
                            )
                        }
                        crashAnalyticsManager.logBreadcrumb(
                            "LOGIN",
                            mapOf(
                                "message" to "Failed login user",
                                "httpCode" to state.errorCode,
                                "httpMessage" to state.exception.message,
                            )
                        )
                        crashAnalyticsManager.recordException(state.exception)
                        // Reloads the sign-in page so the user can try again under the error
                        // dialog.
                        wlWebView.reload()
                        DialogErrorAuthentication(parentFragmentManager).showDialog()
                    }
                }
            }
        }
        binding.toolbar.run {
            // If the back callback is disabled, which is possible before the first history update,
            // the toolbar pops the parent fragment manager directly. Otherwise it runs the same
            // handler as the system back key.
            setNavigationOnClickListener {
                onBackPressedCallback.run {
                    if (!isEnabled) {
                        parentFragmentManager.popBackStack()
                    } else {
                        handleOnBackPressed()
                    }
                }
            }
        }
        // Called last, after the web view, loading view, connection banner and back callback
        // fields are all assigned.
        super.onViewCreated(view, savedInstanceState)
    }

    // Schedules a daily token refresh that runs only with a network connection
    private fun scheduleRefreshTokenWork(context: Context, crashAnalyticsManager: CrashAnalyticsManager) {
        // The breadcrumb records the current time and the same time one day later.
        crashAnalyticsManager.logBreadcrumb(
            "REFRESH_TOKEN_WORKER",
            mapOf(
                "message" to "Token refresh is scheduled",
                "today" to DateTime().toString(),
                "firstScheduled" to DateTime().plusDays(1).toString()
            )
        )
        // One-day period, and it runs only while a network connection is available.
        val request = PeriodicWorkRequest.Builder(RefreshTokenWorker::class.java, 1L, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // A unique name with the UPDATE policy means later logins update the existing refresh work
        // and never add a second copy.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("REFRESH_TOKEN_WORKER", ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
