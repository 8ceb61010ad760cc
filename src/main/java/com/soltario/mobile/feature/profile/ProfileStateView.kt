/*
 * The states that ProfileViewModel publishes and that ProfileFragment collects.
 */
package com.soltario.mobile.feature.profile

sealed class ProfileStateView {
    object Idle : ProfileStateView()
    class RefreshToken : ProfileStateView()
    class UpdateProfile: ProfileStateView()
    object Loading : ProfileStateView()
    class Error(exception: Exception) : ProfileStateView()
}
