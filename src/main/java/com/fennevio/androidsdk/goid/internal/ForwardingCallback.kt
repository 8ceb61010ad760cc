/*
 * Passes each Callback result to a_2.z together with the owner's result target: null on success,
 * with the message dropped, or the received GOIDError on failure.
 */
package com.fennevio.androidsdk.goid.internal

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback

internal class ForwardingCallback(private val owner: CallbackHost) :
    Callback {
    override fun onSuccess(message: String) {
        a_2.z(null, owner.resultTarget())
    }

    override fun onError(error: GOIDError) {
        a_2.z(error, owner.resultTarget())
    }
}
