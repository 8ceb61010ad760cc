/*
 * Suspends while calling valueOf on the bounds instance itself, returning its result as Any?.
 */
package com.fennevio.androidsdk.goid.internal

internal suspend fun sign(bounds: SuspendOperations): Any? =
    bounds.valueOf()
