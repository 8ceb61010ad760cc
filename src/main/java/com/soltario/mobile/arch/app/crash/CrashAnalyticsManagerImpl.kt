/*
 * Sends exceptions, user identity and breadcrumbs to Firebase Crashlytics as a Koin singleton. A
 * breadcrumb writes one log line and sets a custom key for each non-null parameter. It then
 * re-stamps the session user's id and gender, read through the injected
 * FirebaseCrashAnalyticsImpl.
 */
package com.soltario.mobile.arch.app.crash

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import org.koin.core.annotation.Single

@Single
class CrashAnalyticsManagerImpl(
    private val firebaseCrashAnalytics: FirebaseCrashAnalyticsImpl
) : CrashAnalyticsManager {

    override fun recordException(exception: Exception) {
        Firebase.crashlytics.apply {
            recordException(exception)
        }
    }

    override fun setUser(userInfo: UserInfo) {
        Firebase.crashlytics.apply {
            val cuil = userInfo.cuil
            val idNumber = userInfo.idNumber
            val dniNumber = userInfo.dniNumber

            // The client id is the first non-null of cuil, idNumber and dniNumber.
            val clientId = cuil ?: idNumber ?: dniNumber
            setUserId(clientId)
            setCustomKey("gender", userInfo.gender)
        }
    }

    override fun recordExceptionWithMessage(message: String, tag: String) {
        // The tag goes in positionally as message, so it becomes the breadcrumb name, and the map
        // arrives as data.
        logBreadcrumb(tag, mapOf("message" to message))
        recordException(Exception(message))
    }

    override fun logBreadcrumb(
        message: String?, data: Map<String, Any?>?, category: String?, tag: String?, eventName: String?,
        eventname: String?, crash: String?, params: Map<String, Any?>?, metadata: Map<String, Any?>?,
        keysAndValues: Map<String, Any?>?,
    ) {
        // The first non-null name wins. If all are null, the log line starts with the text "null".
        val breadcrumbName = message ?: category ?: tag ?: eventName ?: eventname ?: crash
        val parameters = data ?: params ?: metadata ?: keysAndValues
        val values = StringBuilder()
        // Each entry adds "key = value ", so {a=1, b=null} gives "a = 1 b = null ".
        parameters?.toMutableMap()?.forEach { (key, value) ->
            values.append("$key = $value")
            values.append(" ")
        }
        Firebase.crashlytics.apply {
            val message = "$breadcrumbName => parameters: $values"
            log(message)

            val l = parameters?.toMutableMap()
            // Entries with null values still appear in the log line but set no custom key.
            l?.forEach { (key, value) ->
                key?.let {
                    value?.let {
                        Firebase.crashlytics.setCustomKey(key, it.toString())
                    }
                }
            }
        }

        // The user keys are rewritten on every breadcrumb; if the session has no user, none are
        // set.
        val userInfo = firebaseCrashAnalytics.sessionManager.getUserInfo()
        userInfo?.let {
            Firebase.crashlytics.apply {
                val cuil = userInfo.cuil
                val idNumber = userInfo.idNumber
                val dniNumber = userInfo.dniNumber

                val clientId = cuil ?: idNumber ?: dniNumber

                setCustomKey("userId", clientId)
                setCustomKey("gender", userInfo.gender)
            }
        }
    }
}
