/*
 * Bridges the callback interface to a suspended coroutine: transferData resumes the stored
 * continuation with the data when it is a List, and with null otherwise.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.interfaces.appaction.AppActionCallback
import java.security.cert.X509Certificate
import kotlin.Result
import kotlin.coroutines.Continuation

internal class CertificateListCallback(private val continuation: Continuation<List<X509Certificate>?>) :
    AppActionCallback {
    override fun transferData(data: Any) {
        handleTransfer(this, data)
    }

    companion object {

        /**
         * Call this at most once per instance, since a continuation can be resumed only once.
         */
        fun handleTransfer(callback: CertificateListCallback, data: Any) {
            if (data is List<*>) {
                val list = data as List<X509Certificate>
                callback.continuation.resumeWith(Result.success(list))
            } else {
                // Non-list data resumes with success(null) rather than an exception.
                val list: List<X509Certificate>? = null
                callback.continuation.resumeWith(Result.success(list))
            }
        }
    }
}
