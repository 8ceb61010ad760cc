/*
 * Fills a UserInfo with session data and wraps that same mutated instance as a successful
 * Resource.
 */
package com.soltario.mobile.arch.features.authentication.repository.mappers

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.arch.features.authentication.domain.model.UserProfileImage
import com.soltario.mobile.arch.features.services.domain.model.Credential
import com.soltario.mobile.arch.features.services.domain.model.Services

object AuthenticationMappers {
    fun buildSuccessResource(
        bearer: Bearer,
        userInfo: UserInfo,
        userProfileImage: UserProfileImage?,
        associatedServices: List<Services>? = null,
        servicesDefault: List<Credential>? = null,
        jwtFID: String? = null,

        ): Resource<UserInfo> {
        // The bearer and jwtFID are always overwritten, so omitting jwtFID clears any earlier
        // value to null. The services lists and profile image are assigned only when non-null, so
        // a null argument keeps what the UserInfo already held.
        userInfo.bearer = bearer
        if (associatedServices != null) {
            userInfo.associatedServices = associatedServices
        }
        if (servicesDefault != null) {
            userInfo.servicesDefault = servicesDefault
        }
        if (userProfileImage != null) {
            userInfo.profileImage = userProfileImage
        }
        userInfo.jwtFID = jwtFID
        return Resource.success(userInfo)
    }
}
