/*
 * Refreshes the profile by giving ProfileMechanism two remote fetches, each wrapped in getResult,
 * and a local update wrapped in getLocalProcess, then running it; the order and combining of those
 * steps happen inside the mechanism.
 */
package com.soltario.mobile.arch.features.profile.repository

import com.soltario.mobile.arch.features.profile.mechanism.ProfileMechanism
import org.koin.core.annotation.Factory

/**
 * Koin builds a new repository for each injection; it keeps no state beyond its two data sources.
 */
@Factory
class ProfileRepository(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val profileLocalDataSource: ProfileLocalDataSource
) {

    suspend fun completeProfile() = profileLocalDataSource.completeProfile()

    /**
     * The parse step passes its two arguments unchanged to the local update, so their types must
     * match what update expects.
     */
    suspend fun updateProfile() = ProfileMechanism(
        networkUserInfoCall = {
            profileRemoteDataSource.getResult { profileRemoteDataSource.userInfo() }
        },
        networkUserProfileImage = {
            profileRemoteDataSource.getResult { profileRemoteDataSource.userImageProfile() }
        },
        parseInformation = { userInfo, userProfileImage ->
            profileLocalDataSource.getLocalProcess { profileLocalDataSource.update(userInfo, userProfileImage) }
        }
    ).execute()

}
