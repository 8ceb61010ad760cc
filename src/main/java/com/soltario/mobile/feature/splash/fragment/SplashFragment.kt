/*
 * Shows the splash screen and decides where the user goes next. It collects two flows on the view
 * lifecycle: splash states from SplashViewModel and refresh-token states from LandingViewModel. A
 * received splash image is shown for five seconds, while an empty or failed splash moves on at
 * once. proceedAfterSplash then either starts a token refresh or opens authentication. The refresh
 * result, which arrives on the second flow, routes to the services check, biometrics, the main
 * activity or authentication, and the session from getSession() is read and cleared along the way.
 */
package com.soltario.mobile.feature.splash.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.databinding.FragmentSplashBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.landing.LandingActivity
import com.soltario.mobile.feature.landing.LandingViewModel
import com.soltario.mobile.feature.landing.RefreshTokenStateView
import com.soltario.mobile.feature.sons.fragment.details.FragmentActionDispatcher
import com.soltario.mobile.feature.splash.SplashStateView
import com.soltario.mobile.feature.splash.SplashViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashFragment : BaseFragment<FragmentSplashBinding, LandingActivity, SplashViewModel>(
    FragmentSplashBinding::inflate
) {

    override fun getBackgroundColorRes(): Int = R.color.primaryColor


    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Checks run in order. Biometric activation wins even when the session is invalid, because
         * that check comes first. An invalid session is cleared before authentication opens.
         * Anything else opens MainActivity.
         */
        fun routeByUserInfo(fragment: SplashFragment, info: UserInfo) {
            when {
                info.isBiometricActivated() -> {
                    fragment.findNavController().navigateSafely(
                        SplashFragmentDirections.actionSplashFragmentToBiometricFragment(false)
                    )
                }
                fragment.getSession().isSessionInvalid() -> {
                    fragment.getSession().clearSession()
                    fragment.navigateToAuthentication()
                }
                else -> {
                    fragment.navigateTo(NavigationWrapper(MainActivity::class.java, finish = true))
                }
            }
        }
    }

    /**
     * The refresh result is not returned here. refreshToken only starts the work, and the outcome
     * arrives later through refreshTokenStateView, which onViewCreated collects. Authentication
     * opens only while the fragment is still attached, so a late call, such as from the
     * five-second timer after the user has left, does not navigate.
     */
    fun proceedAfterSplash() {
        if (getSession().hasSessionToRefresh()) {
            landingViewModel.refreshToken()
        } else if (isAdded) {
            navigateToAuthentication()
        }
    }

    fun navigateToAuthentication() {
        navigateTo(NavigationWrapper(AuthenticationActivity::class.java, finish = true))
    }

    /**
     * Both view models are injected lazily through Koin. splashViewModel is also exposed through
     * getViewModel, while landingViewModel is used only for the token refresh.
     */
    private val splashViewModel by inject<SplashViewModel>()
    private val landingViewModel by inject<LandingViewModel>()

    override fun getViewModel(): BaseViewModel = splashViewModel

    override fun getScreenName(): String = "splash_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects splash states only while the view lifecycle is active, so collection stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            splashViewModel.splashStateView
                .collect {
                    when (it) {
                        is SplashStateView.ShowSplash -> {
                            crashAnalyticsManager?.logBreadcrumb(
                                "SPLASH",
                                mapOf(
                                    "message" to "Show splash",
                                    "id" to it.splash.id,
                                    "title" to it.splash.title,
                                    "tags" to it.splash.tags
                                )
                            )
                            val splash = it.splash

                            // Decoding the base64 image or attaching the click listener can throw.
                            // The exception is recorded, and the code still goes on to start the
                            // timer, so a broken image still leads onward after the delay.
                            try {
                                binding.ivSplash.setImageBitmap(
                                    BitmapUtils.decodeBase64Bitmap(splash.srcbase64)
                                )

                                binding.ivSplash.setDebouncedClickListener(
                                    FragmentActionDispatcher(this@SplashFragment, 2)
                                )
                            } catch (ex: Exception) {
                                crashAnalyticsManager?.recordException(ex)
                            }
                            // The timer runs for 5000 ms in total and ticks every 1000 ms. Only
                            // onFinish matters, and it calls proceedAfterSplash about five seconds
                            // after the image is shown.
                            object : CountDownTimer(5000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Do nothing
                                }

                                override fun onFinish() {
                                    proceedAfterSplash()
                                }
                            }.start()

                        }
                        // With no splash to show, the flow continues at once with no delay.
                        SplashStateView.EmptySplash -> {
                            crashAnalyticsManager?.logBreadcrumb(
                                "SPLASH",
                                mapOf("message" to "Empty splash")
                            )

                            // Continue universal flow
                            proceedAfterSplash()
                        }
                        is SplashStateView.Error -> {
                            // A failed splash load is logged and recorded, but it does not block
                            // start-up, because the same flow continues afterwards.
                            crashAnalyticsManager?.logBreadcrumb(
                                "SPLASH",
                                mapOf(
                                    "message" to "Error loading splashes",
                                    "httpMessage" to it.exception.message,
                                    "httpCode" to it.errorCode
                                )
                            )

                            crashAnalyticsManager?.recordException(it.exception)

                            // Continue universal flow
                            proceedAfterSplash()
                        }
                        SplashStateView.Loading -> Unit // Nothing to do while loading
                    }
                }
        }
        // This is a second, independent collector. It receives the outcome of the refreshToken
        // call made in proceedAfterSplash.
        viewLifecycleOwner.lifecycleScope.launch {
            landingViewModel.refreshTokenStateView
                .collect {
                    when (it) {
                        is RefreshTokenStateView.RefreshToken -> {
                            // A refresh that returns no user info counts as a failure: the session
                            // is cleared and the user goes back to authentication.
                            if (it.userInfo != null) {
                                // Only level-three profiles get the associated-services check. Any
                                // other profile goes straight to routeByUserInfo.
                                if (getSession().hasLevelThreeProfile()) {
                                    crashAnalyticsManager?.logBreadcrumb(
                                        "SPLASH",
                                        mapOf("message" to "Profile user level 3")
                                    )
                                    // A null associatedServices sends the user to the services
                                    // check screen instead of the normal routing. This call uses
                                    // navigate rather than navigateSafely.
                                    if (it.userInfo.associatedServices == null) {
                                        crashAnalyticsManager?.logBreadcrumb(
                                            "SPLASH",
                                            mapOf("message" to "The user does not have the profile generated")
                                        )

                                        findNavController().navigate(
                                            R.id.action_splashFragment_to_checkServicesFragment
                                        )
                                    } else {
                                        crashAnalyticsManager?.logBreadcrumb(
                                            "SPLASH",
                                            mapOf("message" to "The user has already generated his profile")
                                        )
                                        routeByUserInfo(this@SplashFragment, it.userInfo)
                                    }
                                } else {
                                    crashAnalyticsManager?.logBreadcrumb(
                                        "SPLASH",
                                        mapOf("message" to "Profile user level 0")
                                    )

                                    routeByUserInfo(this@SplashFragment, it.userInfo)
                                }
                            } else {
                                crashAnalyticsManager?.logBreadcrumb(
                                    "SPLASH",
                                    mapOf("message" to "Profile user is null")
                                )
                                crashAnalyticsManager?.recordException(Exception("Profile user is null"))
                                getSession().clearSession()

                                navigateToAuthentication()
                            }
                        }

                        is RefreshTokenStateView.Error -> {
                            // A failed refresh takes the same exit as a null user: the failure is
                            // logged and recorded, the session is cleared, and authentication
                            // opens.
                            crashAnalyticsManager?.logBreadcrumb(
                                "SPLASH",
                                mapOf(
                                    "message" to "User profile update failed",
                                    "httpMessage" to it.exception.message,
                                    "httpCode" to it.code
                                )
                            )

                            crashAnalyticsManager?.recordException(it.exception)

                            getSession().clearSession()

                            navigateToAuthentication()
                        }

                        // No refresh has been requested yet, so there is nothing to do.
                        RefreshTokenStateView.Idle -> Unit
                    }
                }
        }
    }
}
