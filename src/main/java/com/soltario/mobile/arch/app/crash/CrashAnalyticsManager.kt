package com.soltario.mobile.arch.app.crash

import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo

interface CrashAnalyticsManager {
    /**
     * Sends a handled exception to crash reporting without crashing.
     */
    fun recordException(exception: Exception)
    fun setUser(userInfo: UserInfo)
    /**
     * Callers name the arguments differently; the first name given is used.
     */
    fun logBreadcrumb(
        message: String? = null, data: Map<String, Any?>? = null, category: String? = null, tag: String? = null,
        eventName: String? = null, eventname: String? = null, crash: String? = null, params: Map<String, Any?>? = null,
        metadata: Map<String, Any?>? = null, keysAndValues: Map<String, Any?>? = null,
    )
    fun recordExceptionWithMessage(message: String, tag: String)

    /**
     * A breadcrumb under the category whose one entry is the key and the message.
     */
    fun logMessage(key: String = "message", message: String, category: String) =
        logBreadcrumb(category, mapOf(key to message))

    /**
     * The same breadcrumb under its default key.
     */
    fun logCrashEvent(message: String, category: String) = logMessage(message = message, category = category)
}
