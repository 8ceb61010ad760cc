/*
 * Reads the force-update settings from Firebase Remote Config inside the inherited getSDKResult
 * wrapper. The callback-based fetchAndActivate task is bridged to a coroutine. It resumes with the
 * parsed JSON. If the fetch fails, the key is empty or parsing fails, it falls back to 7.16.0 with
 * no update required.
 */
package com.soltario.mobile.arch.features.forceUpdate.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.forceUpdate.domain.ForceUpdateVersion
import org.koin.core.annotation.Factory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Factory
class ForceUpdateRemoteDataSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : BaseDataSource() {

    suspend fun checkVersionApp() = getSDKResult<ForceUpdateVersion> {
        // The coroutine stays suspended until the listener calls resume, which each branch below
        // does once.
        suspendCoroutine { continuation ->
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    // The key is read only after fetchAndActivate succeeded, so it holds the
                    // activated values.
                    val forceUpdateJson = firebaseRemoteConfig.getString("AND_FORCE_UPDATE")
                    val forceUpdate: ForceUpdateVersion = if (forceUpdateJson.isEmpty()) {
                        ForceUpdateVersion("7.16.0", false)
                    } else {
                        // Gson fills fields by their SerializedName keys; malformed JSON falls
                        // back to the same no-update value.
                        try {
                            Gson().fromJson(forceUpdateJson, ForceUpdateVersion::class.java)
                        } catch (e: JsonParseException) {
                            ForceUpdateVersion("7.16.0", false)
                        }
                    }
                    continuation.resume(forceUpdate)
                } else {
                    continuation.resume(ForceUpdateVersion("7.16.0", false))
                }
            }
        }
    }

}
