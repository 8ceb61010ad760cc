/*
 * Tracks the forced-update check: idle before it starts, loading while it runs, then a required
 * update with its version details, or none.
 */
package com.soltario.mobile.feature.home

import com.soltario.mobile.arch.features.forceUpdate.domain.ForceUpdateVersion

sealed class CheckUpdateVersionStateView {
    object Idle : CheckUpdateVersionStateView()
    object Loading : CheckUpdateVersionStateView()
    class RequiredUpdate(val forceUpdateVersion: ForceUpdateVersion) : CheckUpdateVersionStateView()
    object NoRequiredUpdate : CheckUpdateVersionStateView()
}
