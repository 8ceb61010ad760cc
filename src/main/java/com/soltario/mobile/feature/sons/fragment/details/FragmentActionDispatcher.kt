/*
 * Wraps an integer type and an untyped target as a function that runs one deferred action when
 * invoked. Each branch casts the target to the class its type expects, so a mismatched pair throws
 * ClassCastException at invoke time. Some branches return something the target needs, such as an
 * adapter, Koin parameters or popup content. The others act on the screen and return Unit.
 */
package com.soltario.mobile.feature.sons.fragment.details

import android.content.Intent
import android.view.View
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.landing.LandingActivity
import com.soltario.mobile.feature.sons.fragment.list.SonsFragment
import com.soltario.mobile.feature.splash.fragment.SplashFragment
import com.soltario.mobile.feature.turns.fragment.TurnsFragment
import com.soltario.mobile.feature.vehicles.ui.MyVehiclesFragment
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.VehicleDetailFragment
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.VehicleEnableCredentialFragment
import com.soltario.mobile.feature.vuBiometrics.fragment.instructions.VuBiometricValidationInstructionsFragment
import com.soltario.mobile.feature.vuBiometrics.fragment.result.VuBiometricSuccessValidateIdentityFragment
import com.soltario.tutorial.explanator.popup.DynamicPopupWindow
import com.drareza.vuonboardingsdk.selfie.SelfieActivity
import org.koin.core.parameter.parametersOf

// Runs the deferred action selected by type for its target screen or view.
class FragmentActionDispatcher(private val target: Any, private val type: Int) : () -> Any? {
    /**
     * Types 0 to 9 match exactly; any other value, negatives included, takes the View branch at
     * the end.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Types 0 and 4 both route adapter clicks to the fragment's handleClick and differ
                // only in the Boolean, true here and false for vehicles; both call requireContext,
                // which throws when the fragment is detached.
                val fragment = target as SonDetailsFragment
                val context = fragment.requireContext()
                CredentialsAdapter(context, true, action = fragment::handleClick)
            }
            1 -> (target as SonsFragment).createAdapter()
            2 -> (target as SplashFragment).proceedAfterSplash()
            3 -> (target as TurnsFragment).createAdapter()
            4 -> (target as MyVehiclesFragment).let { CredentialsAdapter(it.requireContext(), false, action = it::handleClick) }
            // The Koin parameters carry domain first and isCardGreen second, so the consuming
            // definition must read them in that order.
            5 -> parametersOf((target as VehicleDetailFragment).navArgs.domain, (target as VehicleDetailFragment).navArgs.isCardGreen)
            6 -> {
                val fragment = target as VehicleEnableCredentialFragment
                // A null text fails this check too, so null falls through to the else branch
                // instead of showing the error.
                if (fragment.binding.etEnterNumberCard.text?.isEmpty() == true) {
                    fragment.binding.cardNumberInputLayout.error = fragment.getString(R.string.vehicle_activate_card_action_error)
                    // The focus request runs one second later on the view's message queue, after
                    // the error is already set.
                    fragment.binding.cardNumberInputLayout.postDelayed({ fragment.binding.cardNumberInputLayout.requestFocus() }, 1000L)
                } else {
                    // The nullable cast gives null when the reference is empty, which skips the
                    // loading indicator.
                    val hostActivityField = fragment.getActivityRef().get() as MainActivity?
                    hostActivityField?.showLoading()
                    // Only non-null text reaches activateVehicleCard; null is recorded to crash
                    // analytics under VEHICLE_ACTIVATE_CARD instead.
                    fragment.binding.etEnterNumberCard.text?.let { cardNumberNotNull ->
                        fragment.viewModel.activateVehicleCard(cardNumber = cardNumberNotNull.toString(), domain = fragment.navArgs.domain)
                    } ?: fragment.getCrashAnalytics()?.recordExceptionWithMessage(message = "cardNumber input is null", tag = "VEHICLE_ACTIVATE_CARD")
                }
                // An explicit Unit keeps this branch's value independent of which inner path ran.
                Unit
            }

            7 -> {
                val fragment = target as VuBiometricValidationInstructionsFragment
                val analytics = fragment.getCrashAnalytics()
                analytics?.recordExceptionWithMessage(message = "click validation", tag = "VU_BIOMETRIC")
                // A null activity reference or a null observer skips the launch, but the press is
                // still logged above.
                val activity = fragment.getActivityRef().get() as BaseActivity<*>?
                activity?.observer?.let { selfieController ->
                    selfieController.resultCallBack = fragment
                    // The fragment is made the result callback before launching, so the selfie
                    // result reaches it.
                    val hostActivity = selfieController.activity
                    val selfieDataIntent = Intent(hostActivity, SelfieActivity::class.java)
                    // These extras are fixed literals that SelfieActivity reads by key; only the
                    // tutorial button text comes from resources.
                    selfieDataIntent.putExtra("cameraFrames", 60)
                    selfieDataIntent.putExtra("showTutorial", 0)
                    selfieDataIntent.putExtra("tutorialTitle", "")
                    selfieDataIntent.putExtra("tutorialDescription", "")
                    selfieDataIntent.putExtra("tutorialNextButtonText", hostActivity.getString(R.string.next))
                    selfieDataIntent.putExtra("winkMinSeconds", 3)
                    selfieDataIntent.putExtra("winkMaxSeconds", 3)
                    selfieDataIntent.putExtra("smileMinSeconds", 3)
                    selfieDataIntent.putExtra("smileMaxSeconds", 3)
                    selfieDataIntent.putExtra("eyesClosedMinSeconds", 3)
                    selfieDataIntent.putExtra("eyesClosedMaxSeconds", 3)
                    selfieDataIntent.putExtra("maxInactivitySeconds", 60)
                    selfieDataIntent.putExtra("maxResetsBeforeBlock", 20)
                    selfieDataIntent.putExtra("textColor", "#000000")
                    selfieDataIntent.putExtra("backgroundColor", "#ffffff")
                    selfieDataIntent.putExtra("progressBarColor", "#ffffff")
                    selfieDataIntent.putExtra("progressCirclesColor", "#37BBED")
                    selfieDataIntent.putExtra("centerProgressCircleColor", "#FF0000")
                    selfieDataIntent.putExtra("color", "#37BBED")
                    selfieDataIntent.putExtra("hideGestureInstructionAnimation", false)
                    selfieController.intentLauncher.launch(selfieDataIntent)
                }
                Unit
            }

            8 -> {
                val fragment = target as VuBiometricSuccessValidateIdentityFragment
                // Clear-task combined with new-task are the standard intent flags for starting
                // LandingActivity as the root of a cleared task.
                fragment.navigate(
                    NavigationWrapper(
                        cls = LandingActivity::class.java,
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                        finish = true
                    )
                )
                Unit
            }

            // Type 9 expects a DynamicPopupWindow target, and every other unmatched type expects a
            // plain View.
            9 -> DynamicPopupWindow.createWindowContent(target as DynamicPopupWindow)
            else -> DynamicPopupWindow.createAnchorContent(target as View)
        }
    }
}
