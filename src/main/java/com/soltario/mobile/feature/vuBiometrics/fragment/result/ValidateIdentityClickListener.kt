/*
 * Turns a numeric action code into one of four outcomes for the failed identity validation screen:
 * going back in the flow, opening one of two web pages, or closing the activity. Because the class
 * is itself a () -> Unit, an instance can be passed straight in as a click handler. The fragment
 * and the code are captured when the instance is built, and invoke does the dispatch later, on
 * each click.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.result

import android.app.Activity
import com.soltario.mobile.arch.app.navigation.IntentUtils

class ValidateIdentityClickListener(
    private val fragment: VuBiometricFailedValidateIdentityFragment,
    private val action: Int,
) : () -> Unit {

    // 0: retry, 1: near point, 2: help desk, anything else: go to home
    override fun invoke() {
        when (action) {
            0 -> Retry(fragment)
            1 -> NearPoint(fragment)
            2 -> ContactHelpDesk(fragment)
            else -> goToHome(fragment)
        }
    }

    fun Retry(fragment: VuBiometricFailedValidateIdentityFragment) {
        // Goes through the fragment's own navigateBack, so a retry lands wherever that method
        // sends the user.
        fragment.navigateBack()
    }

    fun NearPoint(fragment: VuBiometricFailedValidateIdentityFragment) {
        val url = "https://www.argentina.gob.ar/jefatura/innovacion-publica/servicios-y-pais-digital/punto-digital/valida-tu-identidad-en-un-punto"
        // requireContext throws if the fragment is no longer attached, so invoke must only run
        // while the screen is showing.
        IntentUtils.openUrl(fragment.requireContext(), url)
    }

    fun ContactHelpDesk(fragment: VuBiometricFailedValidateIdentityFragment) {
        val url = "https://www.argentina.gob.ar/soltario/mesadeayuda"
        IntentUtils.openUrl(fragment.requireContext(), url)
    }

    fun goToHome(fragment: VuBiometricFailedValidateIdentityFragment) {
        fragment.requireActivity().apply {
            // The cancelled result is set before finish so that the caller that started this
            // activity receives it.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
