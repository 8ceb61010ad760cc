/*
 * Models the settings screen's three states: loading, a list of cards, or an error carrying a
 * throwable.
 */
package com.soltario.mobile.feature.privacysecurity

import com.soltario.mobile.feature.credentials.model.CredentialRow

internal sealed class SettingsStateView {
    data class Settings(val settings: List<CredentialRow.Card>): SettingsStateView()
    data class Error(val exception: Throwable): SettingsStateView()
    object Loading: SettingsStateView()
}
