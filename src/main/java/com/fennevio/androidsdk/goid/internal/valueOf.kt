/*
 * Passes only bounds to SuspendOperations.getIdentifier; createKeyForExistingAlias adds three
 * explicit nulls.
 */
package com.fennevio.androidsdk.goid.internal

internal suspend fun valueOf(bounds: SuspendOperations): Any? =
    SuspendOperations.getIdentifier(bounds)
