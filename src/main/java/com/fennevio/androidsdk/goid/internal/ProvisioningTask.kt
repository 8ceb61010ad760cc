/*
 * Runs a two-stage provisioning exchange for a stored credential. execute looks up the credential
 * named by the secure area token, builds an initial request and runs a registration call on the IO
 * dispatcher. In the INITIAL stage, the response replaces the key and updates the token and the
 * credential items. It also yields a payload that a credential transfer sends out. The transfer's
 * answer re-enters through onResponseReceived, which moves to COMPLETION, builds a follow-up
 * request and launches run again, where the response is only finished. Text for the log tag, log
 * prefix and item key comes from the companion's decrypt routine at run time.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import co.nstant.`in`.cbor.model.Map

import com.fennevio.androidsdk.goid.interfaces.Callback
import com.fennevio.androidsdk.goid.error.GOIDError

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The primary constructor is private, so outside code enters through the secondary constructor at
 * the INITIAL stage. key and stage are vars because run replaces the key and onResponseReceived
 * advances the stage.
 */
internal class ProvisioningTask private constructor(
    private val context: Context,
    private val keyStoreInfo: KeyStoreInfo,
    private var key: ProvisioningKey,
    private val secureProvisioningManager: SecureProvisioningManager,
    private val secureAreaToken: SecureAreaToken,
    val callback: Callback,
    private var stage: ProvisioningStage
) :
    Operation {
    /**
     * Decoded once per instance in init and prepended to every log line that run dispatches.
     */
    private val logTag: String
    /**
     * Set only by resolveCredential; execute checks isInitialized before anything reads it, since
     * both lookup failures leave it unset.
     */
    private lateinit var credential: Credential
    /**
     * Replaced by InitialRequest in execute and FollowUpRequest in onResponseReceived; run reads
     * it, so it must be assigned before each run call.
     */
    private lateinit var request: ProvisioningRequest

    init {
        // decrypt returns its String through the first slot of this array instead of a return
        // value.
        val out = arrayOfNulls<Any>(1)
        decrypt("", (42 - KeyEvent.keyCodeFromString("")).toByte(), 10 - (ViewConfiguration.getLongPressTimeout() shr 16), out)
        logTag = (out[0] as String).intern()
    }

    /**
     * Always starts at ProvisioningStage.INITIAL, so the first run takes the registration and
     * transfer branch.
     */
    internal constructor(
        context: Context,
        keyStoreInfo: KeyStoreInfo,
        key: ProvisioningKey,
        secureProvisioningManager: SecureProvisioningManager,
        secureAreaToken: SecureAreaToken,
        callback: Callback
    ) : this(
        context,
        keyStoreInfo,
        key,
        secureProvisioningManager,
        secureAreaToken,
        callback,
        ProvisioningStage.INITIAL
    )

    /**
     * Order matters: when resolveCredential fails it has already reported to the callback, so
     * execute returns without building a request.
     */
    override suspend fun execute() {
        resolveCredential()
        if (!::credential.isInitialized) return
        request = InitialRequest(key)
        run()
    }

    /**
     * Three outcomes: a name with a stored match assigns credential; a name with no match reports
     * OPERATION_FAILED; a null name reports MISSING_CREDENTIAL_NAME.
     */
    private fun resolveCredential() {
        val bleCredentialName: String? =
            secureAreaToken.credentialName()
        if (bleCredentialName != null) {
            val found = CredentialStore.getInstance(context).find(bleCredentialName)
            if (found != null) {
                credential = found
                return
            }
            callback.onError(GOIDError(ErrorCode.OPERATION_FAILED))
        } else {
            callback.onError(GOIDError(ErrorCode.MISSING_CREDENTIAL_NAME))
        }
    }

    // Handles the reader's answer and starts the completion stage.
    private fun onResponseReceived(data: ByteArray) {
        // The token consumes the raw answer before the same bytes are wrapped in the follow-up
        // request.
        secureAreaToken.processResponse(data)
        request = FollowUpRequest(key, data)
        // The stage must change before the launch so the new run takes the COMPLETION branch
        // instead of repeating registration.
        stage = ProvisioningStage.COMPLETION
        // Launched on the key store's scope because this listener method is not suspending; errors
        // from that run reach the callback through run's own catch blocks.
        keyStoreInfo.coroutineScope().launch {
            run()
        }
    }

    /**
     * Logs the current stage, then sends a request marked with whether a configuration exists. It
     * branches on the stage. Every exception thrown inside the try ends as a callback error, not a
     * thrown failure.
     */
    private suspend fun run() {
        val length = PointF.length(0.0f, 0.0f)
        val prefix = arrayOfNulls<Any>(1)
        decrypt(
            "",
            (4 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte(),
            View.getDefaultSize(0, 0) + 23,
            prefix
        )
        // The message is logTag, then the decoded prefix, then stage.name, so the INITIAL and
        // COMPLETION passes show up separately.
        SdkLogger.dispatch(
            arrayOf<Any?>(logTag, (prefix[0] as String).intern() + stage.name),
            -502302832,
            502302834,
            System.currentTimeMillis().toInt()
        )
        try {
            // Uses the same manager that handles the registration, so the configured flag reflects
            // its state at this call.
            request.setConfigured(hasConfiguration(secureProvisioningManager))
            val registrationResponse = requestRegistration(secureProvisioningManager, request, key)
            when (stage) {
                ProvisioningStage.INITIAL -> {
                    // The updated key is stored so that onResponseReceived builds the follow-up
                    // request with it rather than with the original key.
                    key = registrationResponse.updatedKey()
                    // This first read of the requested items is handed to applyResponse and then
                    // written back by CredentialItems.store; the items are read again afterwards
                    // for the payload.
                    val handleDerivation = CredentialItems.requestedItemsOf(credential)
                    secureAreaToken.applyResponse(
                        RegistrationResponse.dispatch(
                            arrayOf<Any?>(registrationResponse),
                            -545987739,
                            545987740,
                            System.identityHashCode(registrationResponse)
                        ) as Map, handleDerivation
                    )
                    CredentialItems.store(credential, handleDerivation)
                    SecureAreaToken.dispatch(
                        arrayOf<Any?>(secureAreaToken, credential, handleDerivation),
                        -1232222709,
                        1232222710,
                        System.identityHashCode(secureAreaToken)
                    )
                    val requestedItems = CredentialItems.requestedItemsOf(credential)
                    val distance = PointF.length(0.0f, 0.0f)
                    val itemKey = arrayOfNulls<Any>(1)
                    decrypt(
                        "",
                        (View.MeasureSpec.getSize(0) + 69).toByte(),
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 12,
                        itemKey
                    )
                    // The payload combines the item value found under the decoded key with the
                    // same response map that was passed to applyResponse.
                    val payload = secureAreaToken.buildRequest(
                        requestedItems.getString((itemKey[0] as String).intern()),
                        RegistrationResponse.dispatch(
                            arrayOf<Any?>(registrationResponse),
                            -545987739,
                            545987740,
                            System.identityHashCode(registrationResponse)
                        ) as Map
                    )
                    // Transfer results come back through this listener: a failure goes straight to
                    // the callback, and a response starts the completion stage.
                    CredentialTransfer.start(
                        CredentialTransfer(),
                        context,
                        credential,
                        payload,
                        object : TransferListener {
                            override fun onFailure(error: GOIDError) {
                                callback.onError(error)
                            }

                            override fun onResponse(data: ByteArray) {
                                onResponseReceived(data)
                            }
                        }
                    )
                }
                ProvisioningStage.COMPLETION -> {
                    // The second pass only finishes the response; no further transfer or stage
                    // change follows.
                    registrationResponse.finish()
                }
            }
        } catch (e: ProvisioningException) {
            // Provisioning failures keep their own code and message.
            callback.onError(GOIDError(e.errorCode(), e.errorMessage()))
        } catch (e: Exception) {
            // Any other exception maps to OPERATION_FAILED, using the exception's localized
            // message when there is one and the code's default message otherwise.
            val localizedMessage = e.localizedMessage
            val errorCode = ErrorCode.OPERATION_FAILED
            callback.onError(
                GOIDError(
                    errorCode.code(),
                    localizedMessage
                        ?: errorCode.message()
                )
            )
        }
    }

    private suspend fun requestRegistration(
        manager: SecureProvisioningManager,
        request: ProvisioningRequest,
        key: ProvisioningKey
    ): RegistrationResponse {
        // withContext moves the registration call off the caller's dispatcher and resumes with its
        // result, cast to RegistrationResponse.
        return withContext(Dispatchers.IO) {
            SecureProvisioningManager.dispatch(
                arrayOf<Any?>(manager, request, key),
                -22998608,
                22998609,
                System.identityHashCode(manager)
            ) as RegistrationResponse
        }
    }

    /**
     * The tables and key are shared by every instance; decrypt reads alphabet and cipherKey on
     * each call.
     */
    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private var alphabet: CharArray? = charArrayOf()
        private var cipherKey: Char = '\u995e'

        /**
         * True exactly when the manager's dispatch yields a non-null ProvisioningConfig.
         */
        private fun hasConfiguration(manager: SecureProvisioningManager): Boolean {
            return SecureProvisioningManager.dispatch(
                arrayOf<Any?>(manager),
                1690699323,
                -1690699321,
                System.identityHashCode(manager)
            ) as ProvisioningConfig? != null
        }

        // Rebuilds a reflected method name from the packed byte table.
        private fun decodeMethodName(offsetSeed: Byte, valueSeed: Short, lengthSeed: Short): String {
            // The output holds 1 - 3*lengthSeed bytes, so a lengthSeed of 0, as every caller here
            // passes, gives a single byte.
            val lengthOffset = lengthSeed * 3
            val source = methodNameBytes
            var value = 116 - valueSeed
            var position = 3 - offsetSeed * 2
            val bytes = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var index: Int
            // With no byte table, the start value is taken from position and last instead of
            // valueSeed.
            if (source == null) {
                value = position + last
                index = 0
            } else {
                index = 0
            }
            // Each pass writes the current value, stops once the slot at last is filled and
            // otherwise adds the next table byte to the running value.
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff, so characters fall in 0..255 rather than
                    // going negative.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value = source!![position] + value
            }
        }

        // Decodes an obfuscated string literal pairwise through the character table.
        private fun decrypt(encoded: String?, shift: Byte, length: Int, out: Array<Any?>) {
            // The mutable state carries the pair index plus row and column fields between the
            // reflected calls and the table lookups below.
            val chars = encoded?.toCharArray()
            val state = CipherState()
            // When a character table exists, every entry is mapped through a reflected static
            // int-to-char method before use.
            var table = alphabet
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        val cache = ClassLoaderHelper.methodCache
                        // The Method is cached in ClassLoaderHelper.methodCache under a fixed key,
                        // so the class load and lookup happen only on the first call.
                        var method = cache[-594870155]
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ClassLoaderHelper.loadClass(
                                46 - View.getDefaultSize(0, 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 2647,
                                (7336 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            method = type.getMethod(
                                decodeMethodName(seed, seed.toShort(), seed.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-594870155] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so rethrowing the cause
                        // surfaces the original error.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The same reflected method applied to cipherKey gives columns, the row width used for
            // every table index below.
            val columns: Char = try {
                val cache = ClassLoaderHelper.methodCache
                var method = cache[-594870155]
                if (method == null) {
                    val type = ClassLoaderHelper.loadClass(
                        (ViewConfiguration.getTouchSlop() shr 8) + 46,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2647,
                        (TextUtils.indexOf("", "", 0, 0) + 7335).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    method = type.getMethod(
                        decodeMethodName(seed, seed.toShort(), seed.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-594870155] = method
                }
                (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one tail character that is only shifted. For example, a length
            // of 5 gives pairLength 4, and result[4] is chars[4] minus shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (chars!![pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    val position = state.index
                    val first = chars!![position]
                    state.firstChar = first
                    val second = chars[position + 1]
                    state.secondChar = second
                    // Two equal characters in a pair are each reduced by shift alone, with no
                    // table lookup.
                    if (first == second) {
                        result[position] = (first.code - shift).toChar()
                        result[position + 1] = (second.code - shift).toChar()
                    } else {
                        val cache = ClassLoaderHelper.methodCache
                        // The reflected call receives state and columns several times; its result
                        // is compared with state.firstColumn read afterwards.
                        val pairValue: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, columns.code, state, state, columns.code, state,
                                state, columns.code, state, state, columns.code, state
                            )
                            var method = cache[1517971166]
                            if (method == null) {
                                val type = ClassLoaderHelper.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 46,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 2647,
                                    (TextUtils.indexOf("", "") + 7335).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val adjusted = (seed + 2).toByte()
                                val name = decodeMethodName(seed, adjusted.toShort(), (adjusted - 2).toByte().toShort())
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                cache[1517971166] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val firstColumn = state.firstColumn
                        if (pairValue == firstColumn) {
                            // When the result equals firstColumn, the first character comes from
                            // another reflected call's index and the second from the table.
                            val tableIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, columns.code, columns.code, state, state,
                                    columns.code, columns.code, state, columns.code, state
                                )
                                var method = cache[342663886]
                                if (method == null) {
                                    val type = ClassLoaderHelper.loadClass(
                                        51 - TextUtils.indexOf("", '0'),
                                        ViewConfiguration.getTouchSlop() shr 8,
                                        (2951 - View.resolveSize(0, 0)).toChar()
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    cache[342663886] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with 8 columns, row 2 and column 3 give 2*8+3 = 19.
                            val secondIndex = state.secondRow * columns.code + state.firstColumn
                            val target = state.index
                            result[target] = table!![tableIndex]
                            result[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both characters share a row, both columns are replaced by
                            // results of D, stored back into state and then used to index the
                            // table.
                            if (firstRow == secondRow) {
                                val shiftedSecondColumn = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    state.secondColumn, columns.code, 1, columns.code
                                )
                                state.secondColumn = shiftedSecondColumn
                                val shiftedFirstColumn = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(
                                    firstColumn, columns.code, 1, columns.code
                                )
                                state.firstColumn = shiftedFirstColumn
                                val target = state.index
                                result[target] = table!![firstRow * columns.code + shiftedSecondColumn]
                                result[target + 1] = table[secondRow * columns.code + shiftedFirstColumn]
                            } else {
                                // When the rows differ, each character is read at its own row and
                                // column.
                                val secondIndex = secondRow * columns.code + state.secondColumn
                                val target = state.index
                                result[target] = table!![firstRow * columns.code + firstColumn]
                                result[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops at pairLength, so the odd tail slot
                    // is left as already set.
                    state.index += 2
                }
            }
            var cursor = 0
            // Every character, including the odd tail, is XORed with the same mask as the last
            // step.
            while (cursor < length) {
                result[cursor] = (result[cursor].code xor 0x359a).toChar()
                cursor++
            }
            // The result leaves through out[0]; callers cast it to String and intern it.
            out[0] = String(result)
        }
    }
}
