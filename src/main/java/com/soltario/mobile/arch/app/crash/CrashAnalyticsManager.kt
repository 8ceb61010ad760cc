package com.soltario.mobile.arch.app.crash

import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo

interface CrashAnalyticsManager {
    /**
     * Sends a handled exception to crash reporting without crashing.
     */
    fun recordException(exception: Exception)
    fun setUser(userInfo: UserInfo)
    fun logBreadcrumb(breadcrumbName: String, parameters: MutableMap<String, Any>?)
}
