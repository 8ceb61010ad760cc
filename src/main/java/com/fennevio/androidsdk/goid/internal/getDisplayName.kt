/*
 * Suspends while delegating to SuspendOperations.values with bounds, returning its result
 * unchanged as Any?.
 */
package com.fennevio.androidsdk.goid.internal

internal suspend fun getDisplayName(bounds: SuspendOperations): Any? =
    SuspendOperations.values(bounds)
