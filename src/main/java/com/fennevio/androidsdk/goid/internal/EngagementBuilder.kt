/*
 * Builds this device's engagement description as a CBOR map. build() creates arrays of unsigned
 * integers for device features, engagement interfaces and data transmission interfaces, adding the
 * NFC interface when isNfcEnabled() finds an adapter, and returns a new instance holding them.
 * toDataItem() then writes each non-null field under its key from EngagementKeys. The NFC check
 * gets the NfcManager service by a name that decodeIntoResult rebuilds at run time from the
 * companion's tables and from helper methods loaded by reflection and cached in ReflectionCache.
 * The companion's counters and seeds are static, so every instance reads and updates the same
 * values.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.nfc.NfcManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.Array
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger
import java.lang.reflect.Method

/**
 * Collects the supported features and interfaces of this device and encodes them as a CBOR map.
 */
class EngagementBuilder private constructor(
    context: Context,
    appSupportedDevFeatures: Array? = null,
    appEngagementInterfaces: Array? = null,
    appDataTransmissionInterfaces: Array? = null,
    appAttestationKeyBytes: ByteString? = null,
    appCertification: Array? = null
) {
    private val context: Context
    /**
     * A null field is left out of the map by toDataItem.
     */
    private var supportedDevFeatures: Array? = null
    private var engagementInterfaces: Array? = null
    private var dataTransmissionInterfaces: Array? = null
    private var attestationKeyBytes: ByteString? = null
    private var certification: Array? = null

    /**
     * Returns true whenever the device has an NFC adapter, whether it is switched on or not.
     */
    private fun isNfcEnabled(): Boolean {
        val context = this.context
        // These five values are computed from platform calls and constants and handed to
        // decodeIntoResult, which writes the decoded service name into result[0].
        val i = TextUtils.indexOf("", "", 0, 0) - 110
        val i1 = 558337471 + (KeyEvent.getMaxKeyCode() shr 16)
        val i2 = Color.rgb(0, 0, 0) + 589087447
        val s = (-30 - TextUtils.getOffsetBefore("", 0)).toShort()
        val b = ((ViewConfiguration.getEdgeSlop() shr 16) + 101).toByte()
        val result = arrayOfNulls<Any?>(1)
        decodeIntoResult(i, i1, i2, s, b, result)
        // getSystemService returns null for a name it does not know, and the cast to NfcManager
        // would then throw.
        val nfcManager = context.getSystemService((result[0] as String).intern()) as NfcManager
        // defaultAdapter is null on a device without NFC hardware, which is the only path to
        // false.
        val defaultAdapter = nfcManager.defaultAdapter
        if (defaultAdapter != null) {
            val i3 = keyInfoState + 87
            keyLoadState = i3 % 128
            if (i3 % 2 == 0) {
                defaultAdapter.isEnabled
                throw NullPointerException()
            }
            if (defaultAdapter.isEnabled) {
                val i4 = keyInfoState + 37
                keyLoadState = i4 % 128
                return true
            }
        }
        // the device is capable of detecting NFC, and it's disabled
        if (defaultAdapter != null && !defaultAdapter.isEnabled) {
            val i3 = keyInfoState + 55
            keyLoadState = i3 % 128
            return true
        }
        // Reached only when there is no default adapter, because a non-null adapter returns true
        // at one of the two checks above whether it is enabled or not.
        return false
    }

    /**
     * Encodes the fields that are set into a CBOR map.
     *
     * @returns a [DataItem].
     */
    fun toDataItem(): DataItem {
        // Only non-null fields are added. An instance made by build() has just the three array
        // fields set, so its map gets those three entries.
        val item = Map()

        // apply runs the block with the array as this, so put stores the array itself as the
        // value.
        supportedDevFeatures?.apply { item.put(EngagementKeys.supportedDevFeaturesKey(), this) }
        engagementInterfaces?.apply { item.put(EngagementKeys.engagementInterfacesKey(), this) }
        dataTransmissionInterfaces?.apply {
            val i = keyLoadState + 81
            keyInfoState = i % 128
            // The key for this entry comes from EngagementKeys.dispatch with two integer codes and
            // the current time. The cast requires dispatch to return a UnicodeString for these
            // arguments.
            item.put(EngagementKeys.dispatch(arrayOfNulls<Any?>(0), -175898164, 175898167, System.currentTimeMillis().toInt())
                as UnicodeString, this)
            val i2 = keyLoadState + 123
            keyInfoState = i2 % 128
        }
        attestationKeyBytes?.apply {
            val i = keyLoadState + 63
            keyInfoState = i % 128
            if (i % 2 != 0) {
                item.put(EngagementKeys.dispatch(arrayOfNulls<Any?>(0), 635806922, -635806922, System.currentTimeMillis().toInt())
                    as UnicodeString, this)
                throw NullPointerException()
            }
            // Uses the same dispatch call with a different pair of codes to get the attestation
            // key's map key.
            item.put(EngagementKeys.dispatch(arrayOfNulls<Any?>(0), 635806922, -635806922, System.currentTimeMillis().toInt())
                as UnicodeString, this)
            val i1 = keyInfoState + 89
            keyLoadState = i1 % 128
        }
        certification?.apply {
            val i = keyInfoState + 45
            keyLoadState = i % 128
            item.put(EngagementKeys.certificationKey(), this)
        }

        return item
    }

    /**
     * Creates a new instance filled with the features and interfaces this device supports.
     *
     * @returns a new [EngagementBuilder] instance.
     */
    fun build(): EngagementBuilder {
        // Each entry is a CBOR unsigned integer taken from the enum's value(). The features array
        // always holds the single DEFAULT entry.
        val appSupportedDevFeatures = Array().add(UnsignedInteger(DeviceFeature.DEFAULT.value().toLong()))

        val engagementInterfaces = Array().add(UnsignedInteger(EngagementInterface.DEFAULT.value().toLong()))
        // isNfcEnabled() is true whenever an adapter exists, so NFC is listed on any device with
        // NFC hardware. For example, a device whose NFC is switched off still yields [DEFAULT,
        // NFC].
        if (isNfcEnabled()) {
            engagementInterfaces.add(UnsignedInteger(EngagementInterface.NFC.value().toLong()))
            val i = keyLoadState + 117
            keyInfoState = i % 128
        }

        // PRIMARY is listed before SECONDARY. The chained calls rely on Array.add returning the
        // array itself.
        val dataTransmissionInterfaces = Array()
            .add(UnsignedInteger((TransmissionInterface.PRIMARY.value()).toLong()))
            .add(UnsignedInteger(TransmissionInterface.SECONDARY.value().toLong()))

        // The new instance reuses this context. No attestation key or certification is passed, so
        // both stay null.
        return EngagementBuilder(
            context = this.context,
            appSupportedDevFeatures = appSupportedDevFeatures,
            appEngagementInterfaces = engagementInterfaces,
            appDataTransmissionInterfaces = dataTransmissionInterfaces
        )
    }

    /**
     * Runs after the property declarations, so these assignments give the fields their values.
     * Only the first four constructor arguments are copied.
     */
    init {
        this.context = context
        this.supportedDevFeatures = appSupportedDevFeatures
        this.engagementInterfaces = appEngagementInterfaces
        this.dataTransmissionInterfaces = appDataTransmissionInterfaces
    }

    companion object {
        /**
         * XOR mask used in decodeIntoResult. Each use widens a value to Long, XORs it and then
         * truncates it to Int, Short or Byte, so only the mask's low bits affect the result.
         */
        private const val KEY_MASK = -0x44773d7fb694ce9eL
        /**
         * Tables read by decryptString and decodeIntoResult. The companion init sets them before
         * any instance method runs.
         */
        private var stringKeyTable: ByteArray? = null
        private var stringKeyOffset = 0
        private var shortKeyTable: ShortArray? = null
        /**
         * These counters are updated as side effects throughout the class. Taking each sum mod 128
         * keeps them in 0..127.
         */
        private var switchState = 0
        private var switchCounter = 1
        private var keyInfoState = 0
        private var keyLoadState = 1
        /**
         * Seeds passed to the reflective helpers and, after masking, added to indexes and lengths
         * in decodeIntoResult.
         */
        private var keyForAliasSeed = -1747762397
        private var keySeed = 1231761679
        private var deleteSeed = -1803023115
        private var keyBytes: ByteArray? = null

        init {
            // Runs first, so decryptString already has its table when keyBytes is set.
            initStringKeys()
            keyBytes = byteArrayOf()
        }

        @JvmStatic
        fun initStringKeys() {
            stringKeyTable = byteArrayOf()
            stringKeyOffset = 225
        }

        // Rebuilds a string by adding up the bytes of the string key table.
        private fun decryptString(index: Int, counter: Byte, seed: Byte): String {
            // Produces index*4+1 bytes. The first byte is counter*4+113, and each later byte adds
            // the next table byte to the running sum, starting at table position 4-seed*4.
            // ISO-8859-1 maps each byte to one char. With index 0 a single byte is returned and
            // the table is never read.
            var tableIndex = 3 - seed * 4
            val length = index * 4
            var key = counter * 4 + 113
            val table = stringKeyTable
            val b = ByteArray(length + 1)
            var arrayIndex = 0
            // With a null table the first byte comes from length plus the start position instead.
            // Any byte after the first would then dereference null.
            if (table == null) {
                key = length + tableIndex
            }
            while (true) {
                tableIndex++
                b[arrayIndex] = key.toByte()
                if (arrayIndex == length) {
                    return String(b, charset("ISO-8859-1"))
                }
                arrayIndex++
                key = table!![tableIndex] + key
            }
        }

        // Decodes a hidden string and stores it in os[0].
        private fun decodeIntoResult(
            i: Int,
            i1: Int,
            i2: Int,
            s: Short,
            b: Byte,
            os: kotlin.Array<Any?>
        ) {
            // DecodeState carries index, position, current and previous char between the
            // reflective call and the loop below.
            val res = DecodeState()
            val stringBuilder =
                StringBuilder()
            val currentKeySeed = keySeed
            // The helper is resolved once and cached under its integer key. It receives i and
            // keySeed and returns the length, where -1 selects the table-driven path below.
            var length: Int = try {
                val methods = ReflectionCache.methods
                var method = methods.get(-1780070977)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val loaded = ReflectionCache.loadClass(
                        59 - packedPositionForGroup.compareTo(0L),
                        TextUtils.indexOf("", "", 0, 0) + 2588,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    ) as Class<*>
                    val b1 = 0.toByte()
                    val b2 = b1
                    val methodName = decryptString(b1.toInt(), b2, b2)
                    method = loaded.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methods.put(-1780070977, method)
                }
                (method as Method).invoke(null, i, currentKeySeed) as Int
            } catch (e: Throwable) {
                // Unwraps the exception thrown inside an invoked method so that method's own
                // exception propagates. Lookup failures usually have no cause and are rethrown as
                // they are.
                throw e.cause ?: e
            }

            val isEncoded = length == -1
            if (isEncoded) {
                var localKeys = keyBytes
                if (localKeys != null) {
                    val size = localKeys.size
                    val decoded = ByteArray(size)
                    // Each key byte goes through another cached helper. The results only replace
                    // localKeys, which matters for the non-null check below, and keyBytes itself
                    // is left unchanged.
                    for (index in 0 until size) {
                        val b1 = localKeys[index]
                        val byteValue: Byte = try {
                            val methods = ReflectionCache.methods
                            var method = methods.get(1179201484)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    Color.red(0) + 55,
                                    4509 - View.MeasureSpec.getSize(0),
                                    (View.getDefaultSize(0, 0) + 2208).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                methods.put(1179201484, method)
                            }
                            (method as Method).invoke(null, b1.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    localKeys = decoded
                }
                if (localKeys != null) {
                    val keys = keyBytes
                    val aliasSeed = keyForAliasSeed
                    val keyIndex: Int = try {
                        val methods = ReflectionCache.methods
                        var method = methods.get(-1780070977)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("") + 59,
                                2588 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            val methodName = decryptString(b1.toInt(), b2, b2)
                            method = loaded.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methods.put(-1780070977, method)
                        }
                        (method as Method).invoke(null, i1, aliasSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new length is the key byte at keyIndex after masking, plus the masked
                    // keySeed, truncated to a byte, so it falls in -128..127.
                    length = ((keys!![keyIndex].toLong() xor KEY_MASK).toInt().toByte() +
                        (keySeed.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    val i4 = switchCounter + 47
                    switchState = i4 % 128
                } else {
                    // Used when there are no key bytes. The same steps run over shortKeyTable,
                    // giving a length in the Short range.
                    length = ((shortKeyTable!![i1 + (keyForAliasSeed.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (keySeed.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all decoding, so os[0] receives whatever the builder
            // holds, which is nothing.
            if (length > 0) {
                // Start index is i1 + length - 2 plus the masked alias seed, plus one more on the
                // -1 path. The loop reads downward from there.
                val i4 = i1 + length - 2 + (keyForAliasSeed.toLong() xor KEY_MASK).toInt()
                val i5: Int
                if (isEncoded) {
                    val i6 = switchCounter + 113
                    switchState = i6 % 128
                    i5 = 1
                } else {
                    i5 = 0
                }
                res.index = i4 + i5
                val currentDeleteSeed = deleteSeed
                // This helper receives the state, i2, deleteSeed and the builder. Its result is
                // cast back to StringBuilder before res.current is appended as the first char.
                val appended: Any? = try {
                    val methods = ReflectionCache.methods
                    var method = methods.get(-1197814230)
                    if (method == null) {
                        val i6 = Color.red(0) + 61
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val loaded = ReflectionCache.loadClass(
                            i6,
                            166 - elapsedRealtimeNanos.compareTo(0L),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>
                        method = loaded.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methods.put(-1197814230, method)
                    }
                    (method as Method).invoke(null, res, i2, currentDeleteSeed, stringBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(res.current)
                res.previous = res.current

                // The masked copy only decides useKeyBytes. The loop reads keyBytes directly and
                // masks each byte itself.
                var localKeys = keyBytes
                if (localKeys != null) {
                    val size = localKeys.size
                    val xored = ByteArray(size)
                    for (index in 0 until size) {
                        xored[index] = (localKeys[index].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    localKeys = xored
                }
                val useKeyBytes = localKeys != null
                res.position = 1
                // Each further char is the previous char plus ((table entry + s, truncated) XOR
                // b). Position starts at 1, so the text ends up length chars long. For example,
                // length 3 appends two chars after the first.
                while (res.position < length) {
                    val i7 = switchCounter + 37
                    var i8 = i7 % 128
                    switchState = i8
                    if (useKeyBytes) {
                        i8 += 73
                        switchCounter = i8 % 128
                        // The post-decrement reads the current index and then moves it one step
                        // lower for the next char.
                        val b1 = (keyBytes!![res.index--].toLong() xor KEY_MASK).toInt().toByte()
                        res.current = (res.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val s1 = (shortKeyTable!![res.index--].toLong() xor KEY_MASK).toInt().toShort()
                        res.current = (res.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    stringBuilder.append(res.current)
                    res.previous = res.current
                    res.position++
                }
            }
            val result = stringBuilder.toString()
            val i4 = switchState + 3
            switchCounter = i4 % 128

            // The method returns Unit, so the text is handed back through os[0], and callers cast
            // it to String.
            os[0] = result
        }
    }
}
