package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

import android.content.Intent
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.extentions.hide
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.show
import com.soltario.mobile.arch.app.protocol.dialog.NegativeActionCallback
import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback
import com.soltario.mobile.arch.app.session.dialog.DialogAuthenticationGenerateTokenFailed
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentBiometricEnablePromptBinding
import com.soltario.mobile.feature.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.concurrent.Executor

class BiometricEnablePromptFragment :
    BaseFragment<
        FragmentBiometricEnablePromptBinding,
        BaseActivity<*>,
        BiometricViewModel,
        >(
            FragmentBiometricEnablePromptBinding::inflate,
        ) {
    private companion object {
        const val initialCode: Int = 0
    }

    val navArgs: BiometricEnablePromptFragmentArgs by navArgs()
    private val biometricViewModel: BiometricViewModel by inject()
    private val preferenceManager: PreferenceManager by inject()

    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var executor: Executor

    override fun getPrimaryColor(): Int = R.color.primaryColor


    /**
     * Navega al siguiente destino después de habilitar biometría.
     * Lógica:
     * - Sin sesión iniciada → MainActivity
     * - Con sesión y associatedServices null → CheckServicesFragment
     * - Con sesión, associatedServices no null y show_service_subscription true → WelcomeFragment
     * - Con sesión, associatedServices no null y show_service_subscription false → MainActivity
     */
    fun navigateAfterEnable() {
        // Logged-out users always go to MainActivity, whatever the nav arguments hold.
        if (sessionManager.isLoggedIn()) {
            val associatedServices = navArgs.userInfo.associatedServices
            // Only a null list leads to CheckServicesFragment. An empty but non-null list takes
            // the first-time or MainActivity path.
            if (associatedServices == null) {
                // Usuario logueado pero sin servicios asociados → ir a CheckServicesFragment
                findNavController().navigate(
                    R.id.action_biometricEnablePromptFragment_to_checkServicesFragment
                )
            } else {
                // Usuario logueado con servicios → verificar si es la primera vez
                val isFirstTime = preferenceManager.sharedPreferences
                    .getBoolean("show_service_subscription", true)

                // The flag defaults to true, so a user with no stored value sees WelcomeFragment
                // once. It is written as false before navigating, so later enables go straight to
                // MainActivity.
                if (isFirstTime) {
                    // Primera vez → ir a WelcomeFragment y marcar que ya no es primera vez
                    preferenceManager.put("show_service_subscription", false)
                    findNavController().navigate(
                        R.id.action_biometricEnablePromptFragment_to_welcomeFragment
                    )
                } else {
                    // No es la primera vez → ir a MainActivity
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Finishing the host activity keeps Back from returning to this prompt after
                    // MainActivity opens.
                    requireActivity().finish()
                }
            }
        } else {
            // Usuario sin sesión → ir a MainActivity y finalizar la actividad actual
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    /**
     * The bottom navigation is hidden while this screen is resumed and shown again only when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        activityRef.get()?.bottomNavigation?.show()
        super.onDestroy()
    }
    override fun onResume() {
        activityRef.get()?.bottomNavigation?.hide()
        super.onResume()
    }


    override val viewModel: BiometricViewModel
        get() = biometricViewModel

    override fun setupView() {
        // The collector is tied to the view's lifecycleScope, so it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            biometricViewModel.biometricStateView.collect { state ->
                when (state) {
                    // Idle produces no UI, so the screen waits for the user to tap a button.
                    BiometricStateView.Idle -> Unit
                    is BiometricStateView.Success -> {
                        // Registrar analytics: Activación exitosa de acceso rápido
                        logEvent(
                            eventName = "biometric_enable_access_success",
                            params = null
                        )

                        // Verificar si venimos desde Settings
                        if (navArgs.sourceSettings) {
                            // Notificar que la configuración debe refrescar su estado
                            setFragmentResult("REFRESH_SETTINGS", bundleOf())
                            // Volver atrás
                            popBackStackIfNeeded()
                        } else {
                            // Flujo normal: continuar con la navegación
                            navigateAfterEnable()
                        }
                    }
                    is BiometricStateView.Error -> {
                        // Registrar error en crash analytics
                        crashAnalytics?.recordException(Exception("Failed to generate Face ID token"))
                        // Registrar analytics: Fallo en activación de acceso rápido
                        logEvent(
                            eventName = "biometric_enable_access_error",
                            params = bundleOf("code_error" to 500, "message_error" to "Failed to generate Face ID token")
                        )

                        // Mostrar dialog de error
                        val dialog = DialogAuthenticationGenerateTokenFailed(parentFragmentManager)

                        // Configurar botón positivo - reintenta la autenticación biométrica
                        dialog.setPositiveCallback(object : PositiveActionCallback {
                            // A retry reuses the same prompt and promptInfo. A new success goes
                            // back through enableBiometric and this collector.
                            override fun onPositive() {
                                // Registrar analytics: Reintentar activación de acceso rápido
                                logEvent(
                                    eventName = "biometric_enable_access_try_again",
                                    params = null
                                )
                                biometricPrompt.authenticate(promptInfo)
                            }
                        })

                        // Configurar botón negativo - continúa con el flujo de navegación
                        dialog.setNegativeCallback(object : NegativeActionCallback {
                            // Declining the retry returns to Settings when opened from there,
                            // otherwise it continues the normal flow through navigateAfterEnable.
                            override fun onNegative() {
                                if (navArgs.sourceSettings) {
                                    popBackStackIfNeeded()
                                } else {
                                    navigateAfterEnable()
                                }
                            }
                        })

                        // The dialog is shown on the parent fragment manager, so it belongs to the
                        // parent and not to this fragment.
                        dialog.showDialog()
                    }
                }
            }
        }
        // The main executor runs the authentication callbacks on the UI thread, so they can log
        // events and call the view model directly.
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Cancel, the negative "manually" button and lockout all arrive here. They are
                // only logged and do not navigate, so the user stays on this screen.
                override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                    // Registrar analytics: Error en autenticación biométrica
                    logEvent(
                        eventName = "biometric_enable_access_error",
                        params = bundleOf(
                            "code_error" to errorCode,
                            "message_error" to errorString
                        )
                    )
                    super.onAuthenticationError(errorCode, errorString)
                }

                // Biometric enabling starts only after a successful match. Its outcome is reported
                // through biometricStateView, not here.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    biometricViewModel.enableBiometric()
                    super.onAuthenticationSucceeded(result)
                }
            }
        )
        // Strong biometrics are preferred. Weak is checked only when strong does not return
        // BIOMETRIC_SUCCESS, so the prompt allows exactly one authenticator class.
        val authenticators =
            when {
                BiometricManager.from(requireContext()).canAuthenticate(
                    BIOMETRIC_STRONG,
                ) == BIOMETRIC_SUCCESS -> BIOMETRIC_STRONG

                BiometricManager.from(requireContext()).canAuthenticate(
                    BIOMETRIC_WEAK,
                ) == BIOMETRIC_SUCCESS -> BIOMETRIC_WEAK

                else -> null
            }

        // When neither strong nor weak biometrics can authenticate, promptInfo is never assigned
        // and the flow moves on at once. A later tap on the biometric button or a retry from the
        // error dialog would then touch an uninitialized lateinit property.
        if (authenticators != null) {
            promptInfo =
                BiometricPrompt.PromptInfo
                    .Builder()
                    .setTitle(getString(R.string.biometric_authentication_prompt_title))
                    .setSubtitle(getString(R.string.biometric_authentication_prompt_description))
                    .setNegativeButtonText(getString(R.string.biometric_authentication_used_prompt_manually))
                    .setAllowedAuthenticators(authenticators)
                    .setConfirmationRequired(false)
                    .build()
        } else {
            // No hay autenticadores disponibles, navegar según destino
            navigateAfterEnable()
        }

        // The debounced listener stops a double tap from opening two prompts at once.
        binding.biometric.setDebouncedClickListener { biometricPrompt.authenticate(promptInfo) }
        // Choosing manual entry skips enabling but follows the same navigation as a successful
        // enable: back to Settings when opened from there, otherwise onward.
        binding.manually.setDebouncedClickListener {
            if (navArgs.sourceSettings) popBackStackIfNeeded() else navigateAfterEnable()
        }
    }

    /**
     * Popping happens only when the screen was opened from Settings. In the onboarding flow this
     * method does nothing.
     */
    override fun popBackStackIfNeeded() {
        if (navArgs.sourceSettings) {
            findNavController().popBackStack()
        }
    }

    override fun getScreenName(): String {
        return "biometric_enable_prompt_screen"
    }
}
