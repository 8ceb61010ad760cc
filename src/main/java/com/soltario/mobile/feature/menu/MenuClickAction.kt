/*
 * Turns one side-menu selection code into its effect on the menu fragment. Each instance holds a
 * fragment and an action code. Because it is a Function0<Unit>, it can be handed wherever a
 * no-argument callback is expected and run later through invoke. Each run logs an analytics event
 * first and then navigates, opens a web page, ends the session or starts identity validation. Most
 * branches call findNavController or requireContext, so invoke needs the fragment to still be
 * attached when it runs.
 */
package com.soltario.mobile.feature.menu

import android.content.Intent
import androidx.camera.view.f
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.navigation.AnimationFlow
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity

/**
 * action is matched against the companion constants, and fragment is the receiver for every
 * unqualified call made inside invoke.
 */
class MenuClickAction(
    val fragment: MenuFragment,
    val action: Int,
) : Function0<Unit> {
    /**
     * Exactly one branch runs per call. In each branch the log call comes before the action, so
     * the event is recorded even if the step after it fails.
     */
    override fun invoke() {
        // Unqualified calls below, such as logEvent, findNavController, requireContext,
        // sessionManager, navigate and weakActivity, are made on the fragment.
        with(fragment) {
            when (action) {
                PROFILE -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "profile",
                            ),
                    )
                    // The SONS, SUBSCRIBED_SERVICES, SUBSCRIBED_SECURITY_AND_PRIVACITY and
                    // ABOUT_US branches end with this same f.navigate call shape, differing only
                    // in the action id.
                    f.navigate(R.id.action_menu_fragment_to_profileFragment, findNavController())
                }
                SONS -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "sons",
                            ),
                    )
                    f.navigate(R.id.action_menu_fragment_to_son_associated_fragment, findNavController())
                }
                // The logged selected_option strings do not always match the constant names. For
                // example, this one logs "subscribe_services" and TERMS_AND_CONDITIONS logs
                // "term_and_conditions". Analytics queries must use the logged strings.
                SUBSCRIBED_SERVICES -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "subscribe_services",
                            ),
                    )

                    f.navigate(R.id.action_menuFragment_to_servicesFragment, findNavController())
                }
                SUBSCRIBED_SECURITY_AND_PRIVACITY -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "security_and_privacy",
                            ),
                    )
                    f.navigate(R.id.action_menuFragment_to_securityAndPrivacyFragment, findNavController())
                }
                ABOUT_US -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf("selected_option" to "about_us"),
                    )

                    f.navigate(R.id.action_menuFragment_to_aboutUsFragment, findNavController())
                }
                TERMS_AND_CONDITIONS -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "term_and_conditions",
                            ),
                    )
                    // This branch does not use the navigation graph. It opens a fixed external
                    // address through IntentUtils, using the fragment's context.
                    IntentUtils.openUrl(
                        requireContext(),
                        "https://www.argentina.gob.ar/mi/terminos-y-condiciones-mi-argentina",
                    )
                }
                LOGOUT -> {
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "logout",
                            ),
                    )
                    // The session is cleared and the background work is cancelled before the
                    // screen changes, so the authentication screen is only opened after
                    // clearSession has run.
                    sessionManager.clearSession()
                    // cancelUniqueWork matches only work enqueued under exactly this name. If the
                    // name is changed where the work is enqueued but not here, that work stays
                    // scheduled.
                    WorkManager.getInstance(requireContext())
                        .cancelUniqueWork("REFRESH_TOKEN_WORKER")
                    // NEW_TASK together with CLEAR_TASK makes AuthenticationActivity the root of a
                    // fresh task, so Back cannot return to screens from the ended session.
                    navigate(
                        NavigationWrapper(
                            destination = AuthenticationActivity::class.java,
                            animationFlow =
                                AnimationFlow(
                                    introAnimation = R.anim.enter_from_right,
                                    exitAnimation = R.anim.exit_to_left,
                                ),
                            intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                            finishCurrent = true,
                        ),
                    )
                }
                // Identity validation uses its own event name with no bundle. The activity is
                // reached through a weak reference, so if it has been collected or has no
                // observer, the safe calls make this branch do nothing after logging.
                VALIDATE_IDENTITY -> {
                    logEvent(
                        eventName = "side_menu_header_validate_identity",
                        bundle = null,
                    )
                    (weakActivity().get() as BaseActivity<*>?)?.observer?.launchBiometrics(
                        fragment,
                    )
                }
                else -> {
                    // Any other action goes back to home.
                    logEvent(
                        eventName = "side_menu",
                        bundle =
                            bundleOf(
                                "selected_option" to "home",
                            ),
                    )
                    // For example, an action of 8 or -1 lands here. The Boolean result of
                    // popBackStack is ignored, so nothing else happens when there is nothing to
                    // pop.
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Codes 0 to 7, one per branch of invoke. The order of branches in the when has no effect, so
     * VALIDATE_IDENTITY can be 1 while being matched late.
     */
    companion object {
        const val PROFILE = 0
        const val VALIDATE_IDENTITY = 1
        const val SONS = 2
        const val SUBSCRIBED_SERVICES = 3
        const val SUBSCRIBED_SECURITY_AND_PRIVACITY = 4
        const val ABOUT_US = 5
        const val TERMS_AND_CONDITIONS = 6
        const val LOGOUT = 7
    }
}
