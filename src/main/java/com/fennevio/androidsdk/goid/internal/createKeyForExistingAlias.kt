/*
 * Suspends while delegating to SuspendOperations.getIdentifier with bounds and three nulls,
 * returning the result untyped.
 */
package com.fennevio.androidsdk.goid.internal

internal suspend fun createKeyForExistingAlias(bounds: SuspendOperations): Any? =
    SuspendOperations.getIdentifier(bounds, null, null, null)
