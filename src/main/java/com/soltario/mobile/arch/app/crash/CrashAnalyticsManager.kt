package com.soltario.mobile.arch.app.crash

import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo

interface CrashAnalyticsManager {
    /**
     * Sends a handled exception to crash reporting without crashing.
     */
    fun recordException(exception: Exception)
    fun setUser(userInfo: UserInfo)
    fun logBreadcrumb(message: String, data: Map<String, Any?>?)
    fun recordExceptionWithMessage(message: String, tag: String)

    /**
     * A breadcrumb under the category whose one entry is the key and the message.
     */
    fun logMessage(key: String = "message", message: String, category: String) =
        logBreadcrumb(category, mapOf(key to message))
}
