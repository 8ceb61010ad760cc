/*
 * Holds a document's public key and optional certificate chain, and runs a check before handing
 * the key out; the check's classes, fields and method names are resolved at runtime through
 * DynamicLoader and decoders that read static tables. fetchIdentifier reads a stored timestamp and
 * either reuses a stored state array or builds a new one from the app context and this instance's
 * hash, then stores the new state and the current clock value. It then compares two int values in
 * the state and, when they differ, passes a GOIDError to a reporting method; in both outcomes the
 * key is returned unless a call throws. The companion's init block fills the tables before any
 * decoder can run, and the shared counters checkState/checkStep and charDecodeState/charDecodeStep
 * move mod 128, with their parity choosing between branches. Reflective lookups go through
 * invokeCached, which keeps each resolved Method in DynamicLoader.methodCache under an integer
 * key.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.android.identity.cbor.annotation.CborSerializable
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * CBOR-serializable value holding the key data; publicKey is private and reachable only through
 * fetchIdentifier, while certChain is a JvmField so Java callers read it directly, and null stands
 * for no chain.
 */
@CborSerializable
data class MdlDocument(
    private val publicKey: PublicKeyData,
    @JvmField val certChain: CertChainData?,
) {
    /**
     * Runs the stored check state through dynamically loaded code, reports a [GOIDError]
     * when the two check values differ, and returns the public key.
     */
    fun fetchIdentifier(): PublicKeyData {
        // Loads the class whose static long field holds the time of the last check; each of the
        // three arguments is a platform call result combined with a constant, and the result is
        // cast to Class.
        val timestampHolder = DynamicLoader.AndroidKeystoreSecureArea(
            52 - View.combineMeasuredStates(0, 0),
            898 - Gravity.getAbsoluteGravity(0, 0),
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
        ) as Class<*>
        // fieldSeed 1 gives fieldOffset -1 and fieldKey 1; the same three values decode the
        // timestamp field name again before the write, so the read and the write name the same
        // field.
        val fieldSeed: Byte = 1
        val fieldOffset = (-fieldSeed).toByte()
        val fieldKey = (-fieldOffset).toByte()
        val timestampName = arrayOfNulls<Any>(1)
        // With index 1, table -1 and key 1, decodeFromTableA starts its running value at 118 - 53
        // = 65, makes its first table read at index 4 and returns a 25-byte name.
        decodeFromTableA(fieldSeed.toInt(), fieldOffset.toShort(), fieldKey.toInt(), timestampName)
        // getLong(null) reads a static long; a value of -1 skips the reuse test entirely and
        // forces a fresh computation.
        val lastCheck = timestampHolder.getField(timestampName[0] as String).getLong(null)

        // state is filled by the reuse path or the compute path; reused records which, so the
        // compute path runs only when reuse did not happen.
        var state: Array<Any?>? = null
        var reused = false
        if (lastCheck != -1L) {
            val clockClassName = arrayOfNulls<Any>(1)
            // The clock class and its no-argument method are decoded with the same arguments as in
            // the compute path, so both paths compare against the same clock.
            decodeFromEncodedChars(intArrayOf(), true, "", clockClassName)
            val clockClass = Class.forName(clockClassName[0] as String)
            val clockMethodName = arrayOfNulls<Any>(1)
            decodeFromEncodedChars(intArrayOf(), false, "", clockMethodName)
            // Reuse holds while the stored time plus 1956 is at least the current reading; for
            // example, stored 10,000 and clock 11,500 gives 11,956 ≥ 11,500, so the state is
            // reused, while a clock of 12,000 recomputes.
            if (lastCheck + 1956L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)) {
                // The last check is recent enough: reuse the stored state
                val stateHolder = DynamicLoader.AndroidKeystoreSecureArea(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52,
                    898 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ) as Class<*>
                val stateSeed: Byte = 0
                val stateName = arrayOfNulls<Any>(1)
                // Seed 0 and table 0 or 0x17 = 23 start decodeFromTableA at value 118 with its
                // first read at index 28 and a 6-byte result; the compute path passes the same
                // values, so this reads the field written there.
                decodeFromTableA(stateSeed.toInt(), (stateSeed.toInt() or 0x17).toByte().toShort(), stateSeed.toInt(), stateName)
                val storedState = stateHolder.getField(stateName[0] as String).get(null)
                // Key -1636249191 is shared with the three later calls on the result path, so
                // whichever lookup runs first supplies the method for all of them; each resolves a
                // static method taking an Object array and two ints.
                state = invokeCached(-1636249191, arrayOf<Any?>(storedState, 158953685, 0)) {
                    val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                        Color.blue(0) + 55,
                        View.getDefaultSize(0, 0) + 4564,
                        (29835 - android.os.Process.getGidForName("")).toChar()
                    ) as Class<*>
                    loaded.getMethod(
                        "AndroidKeystoreSecureArea",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Array<Any?>?
                reused = true
            }
        }
        if (!reused) {
            val appClassName = arrayOfNulls<Any>(1)
            decodeFromEncodedChars(intArrayOf(), true, "", appClassName)
            val appClass = Class.forName(appClassName[0] as String)
            val appMethodName = arrayOfNulls<Any>(1)
            decodeFromEncodedChars(intArrayOf(), true, "", appMethodName)
            // The context comes from a static no-argument method and may be null, in which case
            // the null passes straight to the check call.
            var context = appClass.getMethod(appMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                // The counter round is checkState + 69, and its parity selects one of two
                // branches; checkStep keeps the round mod 128.
                val round = checkState + 69
                checkStep = round % 128
                val isWrapper: Boolean
                if (round % 2 == 0) {
                    isWrapper = context is ContextWrapper
                    val unused = 42 / 0
                } else {
                    isWrapper = context is ContextWrapper
                }
                // A plain Context is replaced by its application context; a ContextWrapper with no
                // base context becomes null, otherwise its application context is used.
                context = if (!isWrapper) {
                    context.applicationContext
                } else if ((context as ContextWrapper).baseContext == null) {
                    null
                } else {
                    context.applicationContext
                }
            }
            val hashClassName = arrayOfNulls<Any>(1)
            decodeFromEncodedChars(intArrayOf(), false, "", hashClassName)
            val hashClass = Class.forName(hashClassName[0] as String)
            val hashMethodName = arrayOfNulls<Any>(1)
            decodeFromEncodedChars(intArrayOf(), true, "", hashMethodName)
            // A static method receives this document itself and returns an int, which becomes the
            // second argument of the check call.
            val instanceHash = hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, this) as Int
            try {
                // Argument order context, hash, 0, 158953685 must match the (Context, int, int,
                // int) signature looked up below, or invoke fails.
                val args = arrayOf<Any?>(context, instanceHash, 0, 158953685)
                val table = encodedTableD
                val classSeed = table!![21]
                val key = tableDKey
                val checkClassName = arrayOfNulls<Any>(1)
                // Offset 129 with tableDKey 2 starts decodeFromTableD at 103 - 2 × 2 = 99 with the
                // first table read at index 4; the name length is 62 minus classSeed.
                decodeFromTableD(classSeed.toShort(), 129, key.toByte().toShort(), checkClassName)
                val checkClass = Class.forName(checkClassName[0] as String)
                val methodSeed = (-table[17]).toByte()
                val methodKey = table[10]
                val checkMethodName = arrayOfNulls<Any>(1)
                // The offset is tableDKey or 0x48, that is 2 | 72 = 74, so reading starts at index
                // 133 - 74 = 59.
                decodeFromTableD(methodSeed.toShort(), (key or 0x48).toShort().toInt(), methodKey.toShort(), checkMethodName)
                val methodName = checkMethodName[0] as String
                val intType = Int::class.javaPrimitiveType
                state = checkClass.getMethod(methodName, Context::class.java, intType, intType, intType)
                    .invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                // Rethrows the cause so the exception raised inside the invoked method reaches the
                // caller, rather than the reflection wrapper.
                throw e.cause ?: e
            }
            // The sign of the fraction, as -1, 0 or 1, is subtracted from 52 to form the loader's
            // first argument.
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val stateHolder = DynamicLoader.AndroidKeystoreSecureArea(
                52 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1),
                898 - KeyEvent.keyCodeFromString(""),
                View.combineMeasuredStates(0, 0).toChar()
            ) as Class<*>
            val stateSeed: Byte = 0
            val stateName = arrayOfNulls<Any>(1)
            decodeFromTableA(stateSeed.toInt(), (stateSeed.toInt() or 0x17).toByte().toShort(), stateSeed.toInt(), stateName)
            // The state is written before the clock is read; if reading the clock throws, the new
            // state stays stored while the timestamp keeps its old value.
            stateHolder.getField(stateName[0] as String).set(null, state)
            val now: Long
            try {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeFromEncodedChars(intArrayOf(), true, "", clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeFromEncodedChars(intArrayOf(), false, "", clockMethodName)
                now = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                // Any failure while resolving or calling the clock becomes a RuntimeException with
                // no message and no cause.
                throw RuntimeException()
            }
            val timestampTarget = DynamicLoader.AndroidKeystoreSecureArea(
                52 - View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 898,
                TextUtils.indexOf("", "", 0).toChar()
            ) as Class<*>
            val timestampTargetName = arrayOfNulls<Any>(1)
            decodeFromTableA(fieldSeed.toInt(), fieldOffset.toShort(), fieldKey.toInt(), timestampTargetName)
            // Stores the current reading so that a later call within 1956 of it takes the reuse
            // path.
            timestampTarget.getField(timestampTargetName[0] as String).set(null, now)
        }

        // state must be non-null, with IntArrays at indices 0, 1 and 4; a null result from either
        // path throws here before any comparison.
        val actual = (state!![1] as IntArray)[0]
        val expected = (state[0] as IntArray)[0]
        if (expected == actual) {
            // On a match the first token, state[4][0], goes to the shared cached method together
            // with the whole state.
            val token = (state[4] as IntArray)[0]
            invokeCached(-1636249191, arrayOf<Any?>(state, token, 0)) {
                val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                    55 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    TextUtils.indexOf("", '0') + 4565,
                    (29835 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                ) as Class<*>
                loaded.getMethod(
                    "AndroidKeystoreSecureArea",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            }
        } else {
            val list = ArrayList<Any?>()
            // Keys 1690213074 and 1202851951 cache static methods named values and getIdentifier
            // on a loaded class, each given the state array.
            list.add(invokeCached(1690213074, arrayOf<Any?>(state)) {
                val first = ExpandableListView.getPackedPositionChild(0L) + 56
                val second = View.resolveSizeAndState(0, 0, 0) + 4564
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                (DynamicLoader.AndroidKeystoreSecureArea(
                    first,
                    second,
                    (29836 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)).toChar()
                ) as Class<*>).getMethod("values", Array<Any>::class.java)
            })
            list.add(invokeCached(1202851951, arrayOf<Any?>(state)) {
                val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 55
                val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4564
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                (DynamicLoader.AndroidKeystoreSecureArea(
                    first,
                    second,
                    (29836 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)).toChar()
                ) as Class<*>).getMethod("getIdentifier", Array<Any>::class.java)
            })
            // The error carries the expected and actual values from the state along with the
            // constant 8.
            val error = GOIDError(expected, actual, 8)
            // The parity of checkState + 69 picks one of the two reporting branches below.
            val round = checkState + 69
            checkStep = round % 128
            if (round % 2 == 0) {
                try {
                    val args = arrayOfNulls<Any>(0)
                    args[1] = error
                    val table = encodedTableD
                    val classSeed = table!![10]
                    val classKey = tableDKey.toByte()
                    val reporterClassName = arrayOfNulls<Any>(1)
                    decodeFromTableD(classSeed.toShort(), (classSeed.toInt() or 0x3d).toShort().toInt(), classKey.toShort(), reporterClassName)
                    val reporterClass = Class.forName(reporterClassName[0] as String)
                    val methodSeed = (table[113] + 1).toByte()
                    val methodOffset = table[10].toShort()
                    val methodKey = table[57]
                    val reporterMethodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(methodSeed.toShort(), methodOffset.toInt(), methodKey.toShort(), reporterMethodName)
                    val methodName = reporterMethodName[0] as String
                    val types = arrayOfNulls<Class<*>>(1)
                    types[1] = ErrorDescription::class.java
                    reporterClass.getMethod(methodName, *types).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val token = (state[4] as IntArray)[1]
                invokeCached(-1636249191, arrayOf<Any?>(state, token, 0)) {
                    val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                        55 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (android.os.Process.myTid() shr 22) + 4564,
                        (TextUtils.getOffsetBefore("", 0) + 29836).toChar()
                    ) as Class<*>
                    loaded.getMethod(
                        "AndroidKeystoreSecureArea",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
            } else {
                // The reporter's class name is decoded with offset classSeed or 0x3d, and its
                // method name from table bytes 113 (plus one), 10 and 57; the method takes a
                // single ErrorDescription.
                try {
                    val args = arrayOf<Any?>(error)
                    val table = encodedTableD
                    val classSeed = table!![10]
                    val classKey = tableDKey.toByte()
                    val reporterClassName = arrayOfNulls<Any>(1)
                    decodeFromTableD(classSeed.toShort(), (classSeed.toInt() or 0x3d).toShort().toInt(), classKey.toShort(), reporterClassName)
                    val reporterClass = Class.forName(reporterClassName[0] as String)
                    val methodSeed = (table[113] + 1).toByte()
                    val methodOffset = table[10].toShort()
                    val methodKey = table[57]
                    val reporterMethodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(methodSeed.toShort(), methodOffset.toInt(), methodKey.toShort(), reporterMethodName)
                    reporterClass.getMethod(reporterMethodName[0] as String, ErrorDescription::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // After reporting, this branch passes state[4][0], the same token used on the
                // match path, to the shared cached method.
                val token = (state[4] as IntArray)[0]
                invokeCached(-1636249191, arrayOf<Any?>(state, token, 0)) {
                    val first = 55 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val second = AndroidCharacter.getMirror('0').code + 4516
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                        first,
                        second,
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 29836).toChar()
                    ) as Class<*>
                    loaded.getMethod(
                        "AndroidKeystoreSecureArea",
                        Array<Any>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
            }
            // The counter advances after either reporting branch finishes.
            val endRound = checkState + 101
            checkStep = endRound % 128
        }
        // The key is returned after both a match and a mismatch; only an exception from one of the
        // calls above stops it.
        return publicKey
    }

    /**
     * Equality covers both properties, in the same way as data class equality; only a mismatch
     * moves the shared counter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MdlDocument) {
            return false
        }
        if (publicKey != other.publicKey) {
            val round = checkStep + 53
            checkState = round % 128
            return false
        }
        if (certChain != other.certChain) {
            val round = checkStep + 101
            checkState = round % 128
            return false
        }
        return true
    }

    /**
     * The parity of checkState + 45 decides whether the key's hash is taken mod 37 or multiplied
     * by 31; the certChain hash is added, with a null chain counting as 0.
     */
    override fun hashCode(): Int {
        val round = checkState + 45
        checkStep = round % 128
        val base = if (round % 2 == 0) {
            publicKey.hashCode() % 37
        } else {
            publicKey.hashCode() * 31
        }
        val result = base + (certChain?.hashCode() ?: 0)
        val endRound = checkState + 87
        checkStep = endRound % 128
        return result
    }

    /**
     * The text is built before the counter moves, so the result never depends on the counters.
     */
    override fun toString(): String {
        val result = "KeyAttestation(publicKey=$publicKey, certChain=$certChain)"
        val round = checkState + 27
        checkStep = round % 128
        return result
    }

    /**
     * State shared by all instances: the encoded tables and keys read by the decoders, and two
     * pairs of round counters that are updated mod 128 throughout.
     */
    companion object {
        private var encodedTableA: ByteArray? = null
        private var encodedTableBKey: Int = 0
        private var encodedTableC: ByteArray? = null
        private var encodedTableD: ByteArray? = null
        private var tableDKey: Int = 0
        private var tableCKey: Int = 0
        private var encodedChars: CharArray? = null
        private var charDecodeState: Int = 0
        private var charDecodeStep: Int = 0
        private var checkState: Int = 0
        private var checkStep: Int = 0

        /**
         * Every table must be set before any decoder runs because the decoders dereference them
         * with !!; filling them in the initializer guarantees that before fetchIdentifier can be
         * called.
         */
        init {
            init2()
            charDecodeState = 0
            charDecodeStep = 1
            init1()
            init0()
            checkState = 0
            checkStep = 1
            initChars()
            val round = checkStep + 17
            checkState = round % 128
        }

        // Looks up a method through the shared cache, invokes it statically and unwraps the cause of any failure
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                val cache = DynamicLoader.methodCache
                // On a hit the stored method is used and lookup is not called, so a changed lambda
                // has no effect once its key is cached.
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string from encodedTableC
        private fun decodeFromTableC(seed: Byte, lengthKey: Byte, offsetKey: Byte): String {
            // The first byte is 111 - seed; each later byte adds the next table byte to the
            // running value, starting at index 4 - 3 × offsetKey.
            var value = 111 - seed
            var byteIndex = 4 - offsetKey * 3
            val encodedData = encodedTableC
            // The length is 1 - 3 × lengthKey, so lengthKey 0 gives one byte and lengthKey -1
            // gives four.
            val length = 1 - lengthKey * 3
            val result = ByteArray(length)
            var resultIndex = 0
            if (encodedData == null) {
                value += length
                byteIndex++
            }

            // The loop writes a byte before testing the count, so the table is read length - 1
            // times; ISO-8859-1 maps each byte to one char.
            while (true) {
                result[resultIndex] = value.toByte()
                resultIndex++
                if (resultIndex == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += encodedData!![byteIndex]
                byteIndex++
            }
        }

        // Decodes a string from encodedTableA into out[0]
        private fun decodeFromTableA(index: Int, table: Short, key: Int, out: Array<Any?>) {
            // The start value is 118 - 53 × index; each later byte is the previous value plus the
            // table byte plus 6, truncated to a byte.
            var processedResult = 118 - index * 53
            val resultIndex = key * 19
            val data = encodedTableA
            var tableStartIndex = table + 4
            // key × 19 + 6 bytes are produced, for example 25 for key 1 and 6 for key 0.
            val output = ByteArray(resultIndex + 6)
            val finalResultIndex = resultIndex + 5
            var indexCounter = 0
            if (data == null) {
                processedResult = processedResult + tableStartIndex + 6
            }

            // tableStartIndex is incremented before the read, so the first byte read sits at table
            // + 5.
            while (true) {
                output[indexCounter] = processedResult.toByte()
                tableStartIndex++
                if (indexCounter == finalResultIndex) {
                    out[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                indexCounter++
                processedResult = processedResult + data!![tableStartIndex] + 6
            }
        }

        // Decodes a string from encodedTableD into out[0]
        private fun decodeFromTableD(lengthKey: Short, offset: Int, valueKey: Short, out: Array<Any?>) {
            // The start value is 103 - 2 × valueKey; each next byte is the value minus the table
            // byte plus 3, and the output length is 62 - lengthKey.
            var value = 103 - valueKey * 2
            var tableIndex = 132 - offset
            val data = encodedTableD
            val output = ByteArray(62 - lengthKey)
            val lastIndex = 61 - lengthKey
            var outputIndex = 0
            if (data == null) {
                value = lastIndex + -value + 3
            }

            // The index is incremented at the top of each pass, so the first read is at 133 -
            // offset.
            while (true) {
                tableIndex++
                output[outputIndex] = value.toByte()
                if (outputIndex == lastIndex) {
                    out[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                val next = data!![tableIndex]
                outputIndex++
                value = value + -next + 3
            }
        }

        /**
         * Builds a string in stages: an optional per-char mapping of encodedChars, a slice,
         * optional per-position masking chained through the previous result, a left rotation,
         * optional reversal and subtraction of a char offset; skipList must hold at least four
         * values in the order the named reads below expect.
         */
        private fun decodeFromEncodedChars(skipList: IntArray, shouldReverse: Boolean, mask: String?, out: Array<Any?>) {
            val round = charDecodeState + 7
            charDecodeStep = round % 128
            if (round % 2 == 0) {
                val unused = 94 / 0
            }

            // Convert mask to ByteArray if provided
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val database = DocumentDatabase()

            // Parse skipList into named parameters
            val baseOffset: Int = skipList[0]
            // length sizes every working array, so baseOffset + length must fit in the mapped
            // chars.
            val length: Int = skipList[1]
            val charOffset: Int = skipList[2]
            val shift: Int = skipList[3]

            var encodedBase = encodedChars

            // Map each encoded char through a dynamically loaded method
            if (encodedBase != null) {
                val mapRound = charDecodeState + 75
                charDecodeStep = mapRound % 128
                // Each char code goes through a cached static method that takes an int and returns
                // a Char; the method name is decoded from tableC with seed equal to the table size
                // and key seed - 4.
                val mapped = CharArray(encodedBase.size)
                for (i in encodedBase.indices) {
                    mapped[i] = invokeCached(1682279717, arrayOf<Any?>(encodedBase[i].code)) {
                        val first = 52 - (android.os.Process.myTid() shr 22)
                        val second = 950 - TextUtils.indexOf("", "", 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                            first,
                            second,
                            (51629 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val seed = encodedTableC!!.size.toByte()
                        val key = (seed - 4).toByte()
                        loaded.getMethod(decodeFromTableC(seed, key, key), Int::class.javaPrimitiveType)
                    } as Char
                }
                encodedBase = mapped
            }

            // Extract segment using baseOffset and length
            var output = CharArray(length)
            // Copies length chars starting at baseOffset.
            System.arraycopy(encodedBase, baseOffset, output, 0, length)

            // Apply mask flags if present
            if (maskBytes != null) {
                val maskedOutput = CharArray(length)
                database.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = database.index
                    if (position >= length) {
                        val endRound = charDecodeStep + 19
                        charDecodeState = endRound % 128
                        output = maskedOutput
                        break
                    }
                    val stepRound = charDecodeStep + 65
                    charDecodeState = stepRound % 128
                    if (maskBytes[position] == 1.toByte()) {
                        val current = output[position]
                        maskedOutput[position] = invokeCached(279516471, arrayOf<Any?>(current.code, previous.code)) {
                            val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                                45 - MotionEvent.axisFromString(""),
                                3727 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            // tableCKey 209 and 7 gives seed 1, and key 0 makes a one-byte name.
                            val seed = (tableCKey and 7).toByte()
                            val key = (seed - 1).toByte()
                            loaded.getMethod(decodeFromTableC(seed, key, key), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        val current = output[position]
                        maskedOutput[position] = invokeCached(-1296087790, arrayOf<Any?>(current.code, previous.code)) {
                            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 45
                            val pointLength = PointF.length(0.0F, 0.0F)
                            val loaded = DynamicLoader.AndroidKeystoreSecureArea(
                                first,
                                (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 3451,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 64855).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            loaded.getMethod(decodeFromTableC(seed, seed, seed), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // Only the cached call that receives database can move database.index inside
                    // this loop, and the loop ends once that index reaches length.
                    previous = maskedOutput[database.index]
                    invokeCached(-55787313, arrayOf<Any?>(database, database)) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        (DynamicLoader.AndroidKeystoreSecureArea(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 49,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 526,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    }
                }
            }

            var index = 0

            // Apply shift (rotate)
            if (shift > 0) {
                val shifted = CharArray(length)
                System.arraycopy(output, 0, shifted, 0, length)
                val splitIndex = length - shift
                System.arraycopy(shifted, 0, output, splitIndex, shift)
                System.arraycopy(shifted, shift, output, 0, splitIndex)
            }

            // Reverse if requested
            if (shouldReverse) {
                val reversed = CharArray(length)
                // Writes output in reverse order, so "abc" becomes "cba"; the index is
                // round-tripped through database.index on each pass.
                while (true) {
                    database.index = index
                    index = database.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = output[length - index - 1]
                    index++
                }
                output = reversed
            }

            // Subtract charOffset from each char if > 0
            if (charOffset > 0) {
                val offsetRound = charDecodeState + 33
                charDecodeStep = offsetRound % 128
                database.index = 0
                while (true) {
                    var position = database.index
                    if (position >= length) {
                        break
                    }
                    val charRound = charDecodeState + 113
                    val step = charRound % 128
                    charDecodeStep = step
                    // skipList[2] is the same value as charOffset, so with an offset of 3 the char
                    // 'd' becomes 'a'.
                    output[position] = (output[position].code -
                            skipList[2]).toChar()
                    position++
                    database.index = position
                    // Each char moves charDecodeStep to charDecodeState + 113 and then
                    // charDecodeState to that value + 89, both mod 128.
                    charDecodeState = (step + 89) % 128
                }
            }

            // Output result
            out[0] = String(output)
        }

        /**
         * Sets tableC and tableCKey; tableCKey supplies the seed for the masked-char method name.
         */
        fun init2() {
            encodedTableC = ByteArray(0)
            tableCKey = 209
        }

        /**
         * Sets tableD and tableDKey; the key 2 feeds the check and reporter name decoding in
         * fetchIdentifier.
         */
        fun init1() {
            encodedTableD = ByteArray(0)
            tableDKey = 2
        }

        /**
         * Sets tableA, which supplies the static field names for the timestamp and the state.
         */
        fun init0() {
            encodedTableA = ByteArray(0)
            encodedTableBKey = 196
        }

        /**
         * Sets the char source that decodeFromEncodedChars maps and slices.
         */
        fun initChars() {
            encodedChars = CharArray(0)
        }
    }
}
