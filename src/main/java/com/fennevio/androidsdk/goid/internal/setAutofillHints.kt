/*
 * A contract for a single suspending fetch that takes and returns nothing.
 */
package com.fennevio.androidsdk.goid.internal

interface setAutofillHints {
    suspend fun fetch()
}
