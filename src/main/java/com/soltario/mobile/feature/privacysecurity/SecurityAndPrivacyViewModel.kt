/*
 * Builds the cards shown on the security and privacy screen and publishes them through a state
 * flow. load starts a coroutine in viewModelScope that sets Loading and asks the use case's
 * factory for a card with the password-change and account-deletion entries. It adds a biometric
 * card when the device allows it, then sets Settings with the cards. Observers collect
 * settingsStateView, which holds the same flow object as settingsState.
 */
package com.soltario.mobile.feature.privacysecurity

import androidx.biometric.BiometricManager
import androidx.lifecycle.viewModelScope
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyAndPrivacyChangePassword
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyAndPrivacyDeleteAccount
import com.soltario.mobile.arch.features.credential.domain.model.SecurityAndPrivacyAndPrivacyFaceId
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.privacysecurity.domain.SecurityAndPrivacyUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
internal class SecurityAndPrivacyViewModel(
    private val securityAndPrivacyUseCase: SecurityAndPrivacyUseCase,
) : BaseViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before load has run.
     */
    private val settingsState = MutableStateFlow<SettingsStateView>(SettingsStateView.Loading)

    /**
     * Holds the same flow instance as settingsState, so values set in load appear here, and
     * assigning another flow to this var would break that link.
     */
    var settingsStateView: MutableStateFlow<SettingsStateView> = settingsState

    fun load() {
        viewModelScope.launch {
            // Each call sets Loading first and then rebuilds the card list from scratch.
            settingsState.value = SettingsStateView.Loading

            val factory = securityAndPrivacyUseCase.factory
            val rows = ArrayList<CredentialRow.Card>()
            // This first card is always present. The biometric card below passes false and null
            // where this one passes true and a heading string.
            val cards = mutableListOf(
                factory.buildCard(
                    listOf(
                        SecurityAndPrivacyAndPrivacyChangePassword(
                            R.drawable.ic_password,
                            R.string.security_and_privacy_change_password,
                            link = "https://front-app.argentina.gob.ar/modificar-password"
                        ),
                        SecurityAndPrivacyAndPrivacyDeleteAccount(
                            R.drawable.ic_delete_account,
                            R.string.security_and_privacy_delete_account,
                            link = "https://id.argentina.gob.ar/ingresar/?next=/configurar-mi-cuenta/"
                        )
                    ),
                    true,
                    R.string.security_and_privacy_what_do_you_need_to_do
                )
            )
            // The biometric option is offered only when weak biometrics can authenticate
            val biometricManager = BiometricManager.from(factory.context)
            // Any other status, such as no enrolled biometrics or no hardware, leaves the list
            // with only the first card.
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS
            ) {
                cards.add(
                    factory.buildCard(
                        listOf(
                            SecurityAndPrivacyAndPrivacyFaceId(
                                R.drawable.ic_privacy_and_security,
                                R.string.security_and_privacy_face_id
                            )
                        ),
                        false,
                        null
                    )
                )
            }
            // rows ends with one or two cards: the password and delete card first, then the
            // biometric card if it was added.
            rows.addAll(cards)

            val result = Resource.Success(rows, 200)

            // Settings is built from the data of the Success wrapper around rows.
            settingsState.value = SettingsStateView.Settings(result.data)
        }
    }
}
