/*
 * Reads a string from a JSON configuration: the entry under a computed lookup key is parsed as a
 * JSON document, and valueOf returns one field of it, optionally one level deeper. A missing entry
 * is reported to the event listener from a coroutine and yields null. Counters in the companion
 * object are shared by all instances and decide which key formula runs on each call.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.view.ViewConfiguration
import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal class StoredValueReader {

    private lateinit var context: Context
    private lateinit var scopeProvider: setPreferKeepClearRects
    /**
     * valueOf reads configuration, scopeProvider and eventCallbackListener, so these must be
     * assigned before it is called or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var configuration: JSONObject
    private lateinit var eventCallbackListener: EventCallbackListener
    private var handwritingBoundsOffsets: setHandwritingBoundsOffsets? = null

    // Reads the stored document for the given key; when nestedKey is set, the value under it is returned instead.
    private fun valueOf(key: String, nestedKey: String?): String? {
        val step = counter + 61
        secondCounter = step % 128
        // The parity of step picks the formula; with counter 0, step is 61, which is odd, so the
        // second branch runs.
        val keyId = if (step % 2 == 0) {
            ViewConfiguration.getScrollDefaultDelay() % 103 + 61409
        } else {
            61409 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        }
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", keyId, decoded)
        val identifier = setContentDescription.getIdentifier(configuration, (decoded[0] as String).intern())
        if (identifier == null || identifier.isBlank()) {
            // Nothing stored: report the error to the listener asynchronously.
            scopeProvider.AndroidKeystoreSecureArea().launch {
                eventCallbackListener.onTransferStatus(
                    Completed(GOIDError(setOnTouchListener.createUniqueIdentifier))
                )
            }
            return null
        }
        // Only reached when an entry exists, so failed lookups leave counter unchanged.
        counter = (secondCounter + 101) % 128

        val value = setContentDescription.getIdentifier(JSONObject(identifier), key)?.toString() ?: return null
        val jsonObject: JSONObject
        try {
            jsonObject = JSONObject(value)
        } catch (e: JSONException) {
            // A value that is not a JSON object is returned as its raw text, and nestedKey is
            // ignored.
            return value
        }
        if (!nestedKey.isNullOrEmpty()) {
            return setContentDescription.getIdentifier(jsonObject, nestedKey)?.toString()
        }
        // Without nestedKey the whole object comes back re-serialized.
        return jsonObject.toString()
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedBytesOffset = 0
        private var decodeCounter = 0
        private var decodeParity = 0
        private var counter = 0
        private var secondCounter = 0
        private var encodedChars: CharArray? = null
    }
}
