/*
 * Runs one provisioning pass over the entries loaded by PolicyGate and reports a single Completed
 * result to the callback. start checks the callback and the gate, loads the entries, marks the
 * shared tracker as PROVISIONING, sends Started and hands off to manager. manager handles one
 * entry per call: it either launches an asynchronous request whose completion calls onFinished, or
 * calls onFinished directly. onFinished stores any error and calls manager again while keys
 * remain. At the end it clears the tracker and posts the outcome. The companion's decode builds
 * the log strings, resolving its steps through reflection.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Completed
import com.fennevio.androidsdk.goid.interfaces.GoIDCallbackState
import com.fennevio.androidsdk.goid.interfaces.Started
import strings.StringConcat
import kotlinx.coroutines.launch
import java.lang.reflect.Method

/**
 * Walks through the entries loaded by [PolicyGate] one at a time and reports the
 * outcome of the whole run to [callback].
 */
class CredentialProcessor(
    private var context: Context,
    private val factory: ProviderFactory,
    private val callback: GoIDCallbackState?
) {
    /**
     * Built from the same context and factory; it is both the gate checked in start and the source
     * of the entries.
     */
    private val policy = PolicyGate(context, factory)
    /**
     * Set only in start, so calling manager or onFinished before a passing start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metadata: Map<String, CredentialEntry>
    /**
     * The same iterator is shared by manager and onFinished, and the run's position among the keys
     * lives only here.
     */
    private lateinit var policies: Iterator<String>
    /**
     * Collects errors from finished entries; only the last one is reported in Completed.
     */
    private var credential: MutableList<GOIDError> = ArrayList()
    private val tag = decode("", -16777195 - Color.rgb(0, 0, 0)).intern()

    /**
     * Returns without any callback when callback is null or the gate refuses, so neither Started
     * nor Completed is sent in those cases.
     */
    fun start() {
        if (callback == null) return

        // The result is cast to Boolean, so a non-Boolean result throws ClassCastException here.
        if (!(PolicyGate.isAllowed(
                arrayOf<Any?>(policy),
                1392151118,
                -1392151118,
                System.identityHashCode(policy)
            ) as Boolean)
        ) {
            return
        }

        metadata = policy.loadEntries()
        // Entries are processed in the key iteration order of the returned map.
        policies = metadata.keys.iterator()

        callback?.pendingProvisioning(Started())

        // The tracker stays at PROVISIONING for the whole run and is reset to null in onFinished
        // once no keys remain.
        val tracker = RequestLauncherBase.tracker
        RequestLauncherBase.Tracker.setOperation(
            arrayOf<Any?>(tracker, RequestOperation.PROVISIONING),
            195624416,
            -195624415,
            System.identityHashCode(tracker)
        )

        // Starts each run with an empty error list so a prior run's errors are not reported again.
        credential = ArrayList()
        val builder = StringBuilder()
            .append(decode("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4).intern())
            .append(metadata.size)
        GoIDLog.debug(
            arrayOf<Any?>(
                tag,
                StringConcat.appendAndBuild(decode("", Drawable.resolveOpacity(0, 0) + 25), builder)
            ),
            2050003766,
            -2050003765,
            System.currentTimeMillis().toInt()
        )

        // Starts the chain; the rest of the run is driven by onFinished.
        manager()
    }

    /**
     * Loops only past discarded entries; any other entry ends this call, so at most one request is
     * in flight at a time.
     */
    private fun manager() {
        while (policies.hasNext()) {
            val env = policies.next()
            val entry = metadata[env]
            // A key with no entry does not end the run; onFinished(null) moves on to the next key
            // if there is one.
            if (entry == null) {
                onFinished(null)
                return
            }
            // Entries at level 3 or above are logged and discarded.
            if (entry.level() >= 3) {
                GoIDLog.debug(
                    arrayOf<Any?>(tag, decode("", 38 - Color.red(0)).intern()),
                    2050003766,
                    -2050003765,
                    System.currentTimeMillis().toInt()
                )
                policy.discard(env)
                continue
            }

            // The attempt is recorded before the properties are checked, so entries skipped below
            // still count as attempted.
            PolicyGate.recordAttempt(policy, env)
            val name = entry.info()
            // Both componentSize and privateKeyReference are required; if either is null the entry
            // is skipped with no error recorded.
            val properties = arrayOf(name.componentSize(), name.privateKeyReference())
            for (property in properties) {
                if (property == null) {
                    onFinished(null)
                    return
                }
            }
            // filterNotNull only narrows the types: key is componentSize and value is
            // privateKeyReference.
            properties.filterNotNull().apply {
                val key = this[0]
                val value = this[1]
                val repository = factory.consentStore(context)

                val existing = repository.lookup(value)
                // A non-empty consent-store match for the key reference means nothing is requested
                // and the run continues with a null result.
                if (existing.isNullOrEmpty()) {
                    // The hint is optional; when present it is decrypted and wrapped as the launch
                    // context for resolve.
                    val launchContext = name.callbackHint()?.let {
                        ProviderView(KeyDecoder.decryptString(it))
                    }
                    // The completion lambda feeds the request's error, or null, into onFinished,
                    // which continues the run.
                    val attempt = factory.request(
                        context,
                        factory,
                        name,
                        factory.resolve(context, key, launchContext),
                        repository
                    ) { onFinished(it) }

                    // Runs on the request scope, so manager returns at once and the next entry
                    // starts only from that request's completion, possibly on another thread.
                    factory.requestScope().launch {
                        attempt.execute(env, entry)
                    }
                } else {
                    onFinished(null)
                }
            }
            return
        }
        // Reached when every remaining key was discarded, or none remained.
        onFinished(null)
    }

    /**
     * When keys remain it re-enters manager; otherwise it finalizes the run exactly once for this
     * pass.
     */
    private fun onFinished(e: GOIDError?) {
        e?.let {
            credential.add(it)
        }

        if (policies.hasNext()) {
            manager()
            return
        }

        // Clears the operation set in start before the result is posted.
        val tracker = RequestLauncherBase.tracker
        RequestLauncherBase.Tracker.setOperation(
            arrayOf<Any?>(tracker, null),
            195624416,
            -195624415,
            System.identityHashCode(tracker)
        )

        // Posted on the callback scope. With errors it carries only the most recent; with none it
        // carries null.
        factory.callbackScope().launch {
            if (credential.size > 0) {
                callback?.pendingProvisioning(Completed(credential.last()))
            } else {
                callback?.pendingProvisioning(Completed(null))
            }
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val k0 = '\u20b9'
        private const val k1 = '\u3367'
        private const val k2 = '\ufcb0'
        private const val k3 = '\u0d48'

        // Builds the name of the method that advances the decoding cursor.
        private fun methodName(first: Int, second: Short, third: Byte): String {
            val source = nameBytes
            var value = 115 - first * 3
            var index = 4 - second * 2
            val last = third * 3
            val out = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = index + last
                index++
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                position++
                index++
                value += next
            }
        }

        // Decodes a string literal two chars at a time with 16 rounds whose steps are resolved at runtime.
        private fun decode(input: String, length: Int): String {
            // Reads the input two chars per block, so an odd-length input throws
            // ArrayIndexOutOfBoundsException on the second read.
            val source = input.toCharArray()
            val cursor = Response()
            val result = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < source.size) {
                var index = cursor.position
                block[0] = source[index]
                index++
                block[1] = source[index]
                // Each block runs 16 rounds with sum falling 40503 per round: from 58224 to 58224
                // - 16 * 40503 = -589824 after the last round.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // The long xor is cut to 16 bits by toInt().toChar(), so only a char-sized
                    // value is added to low shl 4.
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (k0.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val first = try {
                        // Both half-rounds share cache key 1435839067, so whichever resolves the
                        // method first serves every later call to either half.
                        var method = RuntimeLinker.methodCache[1435839067]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val type = RuntimeLinker.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 66,
                                5010 - AndroidCharacter.getMirror('0').code,
                                ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeLinker.methodCache[1435839067] = method
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, k1.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the invoked method's own
                        // exception.
                        throw e.cause ?: e
                    }
                    block[1] = first
                    val other = block[0]
                    val mixedSecond = (first.code + sum) xor
                        ((first.code shl 4) + (k2.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
                    val shiftedSecond = first.code ushr 5
                    val second = try {
                        var method = RuntimeLinker.methodCache[1435839067]
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = RuntimeLinker.loadClass(
                                64 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                4962 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                Color.blue(0).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                "",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeLinker.methodCache[1435839067] = method
                        }
                        (method as Method).invoke(null, other.code, mixedSecond, shiftedSecond, k3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = second
                    sum -= 40503
                }
                val position = cursor.position
                // The finished pair is written back at the block's starting position.
                result[position] = block[0]
                result[position + 1] = block[1]
                try {
                    // No other code changes cursor.position, so the loop only ends if this
                    // reflected call advances it.
                    var method = RuntimeLinker.methodCache[-518528509]
                    if (method == null) {
                        val type = RuntimeLinker.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 69,
                            1254 - (ViewConfiguration.getTouchSlop() shr 8),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        // One seed, taken from nameBytes[3] minus one, feeds all three methodName
                        // arguments.
                        val seed = (nameBytes!![3] - 1).toByte()
                        method = type.getMethod(
                            methodName(seed.toInt(), seed.toShort(), seed),
                            Any::class.java,
                            Any::class.java
                        )
                        RuntimeLinker.methodCache[-518528509] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The length argument sets how many decoded chars are returned from the start of the
            // result.
            return String(result, 0, length)
        }
    }
}
