/*
 * Passes the result of the session's createKey() to a_2.z, with null as the first argument.
 */
package com.fennevio.androidsdk.goid.internal

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2

internal class SaveKeyMetadataCoroutine(
    private val enabled: TransferSession
) {

    suspend fun run() {
        a_2.z(null, enabled.createKey())
    }
}
