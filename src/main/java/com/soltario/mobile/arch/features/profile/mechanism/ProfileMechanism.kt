/*
 * Combines two network calls and a parse step into one profile result, running on the IO
 * dispatcher. User info is fetched first, the profile image only if that succeeds, and parsing
 * runs only when both succeed. The first failure stops execution and is returned as an error.
 */
package com.soltario.mobile.arch.features.profile.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.Resource.Companion.error
import com.soltario.mobile.arch.app.commons.Resource.Companion.success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileMechanism<out UserInfo, out ProfileImage, out Profile>(
  private val networkUserInfoCall: suspend () -> Resource<UserInfo>,
  private val networkUserProfileImage: suspend () -> Resource<ProfileImage>,
  private val parseInformation: suspend (UserInfo, ProfileImage) -> Resource<Profile>
) {

  suspend fun execute() = withContext(Dispatchers.IO) {

    val userInfoResult = when (val response = networkUserInfoCall()) {
      is Resource.Success -> response
      is Resource.Error -> {
        return@withContext error<Profile>(
          httpCode = response.httpCode, exception = response.exception
        )
      }
    }
    // This step is skipped when the user info call fails, so a user-info error never triggers the
    // image request.
    val profileImageResult = when (val userProfileImage = networkUserProfileImage()) {
      is Resource.Success -> userProfileImage
      is Resource.Error -> {
        return@withContext error<Profile>(
          httpCode = userProfileImage.httpCode, exception = userProfileImage.exception
        )
      }
    }

    val profile = when (val profile = parseInformation(userInfoResult.data, profileImageResult.data)) {
      is Resource.Success -> success(profile.data)
      is Resource.Error -> {
        // A parse failure keeps the image call's HTTP code but replaces the cause with a generic
        // parse exception.
        error<Profile>(
          httpCode = profileImageResult.httpCode, exception = Exception("Parse error")
        )
      }
    }

    return@withContext profile
  }
}
