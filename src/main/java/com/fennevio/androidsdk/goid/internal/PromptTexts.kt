/*
 * Holds four optional prompt strings that Gson fills from the keys title, description,
 * cancelButtonTitle and pinTitle, and exposes them through getters, equals, hashCode and toString.
 * The companion keeps static counters that these methods step modulo 128, so every instance shares
 * and changes that state. toString gets a label for each field from decryptChars. decryptChars
 * copies a slice of a static char table, maps each char through static methods found by reflection
 * via ClassResolver and cached in its methodCache, then may rotate, reverse and shift the result.
 * The reflective method names come from decodeString over cipherBytes, so initCipher must run
 * before any lookup; the companion init does that.
 */
package com.fennevio.androidsdk.goid.internal

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * The property names differ from the JSON keys: displayName is read from description and
 * identifier from cancelButtonTitle. Code that sets or reads a key must go by the SerializedName
 * value, not by the property name.
 */
class PromptTexts private constructor(
    @SerializedName("title") private val title: String?,
    @SerializedName("description") private val displayName: String?,
    @SerializedName("cancelButtonTitle") private val identifier: String?,
    @SerializedName("pinTitle") private val pinTitle: String?
) {
    /**
     * Every field starts as null here, so an instance built in code holds nulls until Gson writes
     * the fields. The byte argument is not read.
     */
    constructor(ignored: Byte) : this(null, null, null, null)

    /**
     * The no-argument constructor passes through the Byte overload, so it gives the same all-null
     * instance.
     */
    constructor() : this(0.toByte())

    /**
     * The title is fetched through titleFromArgs with this instance as args[0]. The three int
     * arguments are not read there, so changing them has no effect on the result.
     */
    fun getTitle(): String? {
        return titleFromArgs(arrayOf<Any?>(this), -2100891347, 2100891347, System.identityHashCode(this)) as String?
    }

    /**
     * The result is each field label followed by the field value, four times, then a closing
     * parenthesis. StringBuilder.append writes a null String as the text null, so a missing field
     * never breaks the output.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val firstOut = arrayOfNulls<Any>(1)
        decryptChars(intArrayOf(), false, "", firstOut)
        // The cast assumes decryptChars stored a String in out[0]. It does so only on its success
        // path; on failure it throws, and nothing is appended.
        builder.append((firstOut[0] as String).intern()).append(title)
        val secondOut = arrayOfNulls<Any>(1)
        decryptChars(intArrayOf(), false, "", secondOut)
        builder.append((secondOut[0] as String).intern()).append(displayName)
        val thirdOut = arrayOfNulls<Any>(1)
        decryptChars(intArrayOf(), true, "", thirdOut)
        builder.append((thirdOut[0] as String).intern()).append(identifier)
        val fourthOut = arrayOfNulls<Any>(1)
        decryptChars(intArrayOf(), true, null, fourthOut)
        val text = builder.append((fourthOut[0] as String).intern()).append(pinTitle).append(')').toString()
        val step = keyState + 91
        signState = step % 128
        val parity = step % 2
        return text
    }

    companion object {
        /**
         * decodeCount and decodeState form one counter pair, and signState and keyState form
         * another. Each write is a sum taken modulo 128, so the stored values stay in 0..127.
         */
        private var decodeCount: Int = 0
        private var decodeState: Int = 1
        private var signState: Int = 0
        private var keyState: Int = 1
        /**
         * This is the source table that decryptChars slices by offset and length. It starts empty
         * and is replaced by its mapped copy on each decryptChars call.
         */
        private var identifierChars = charArrayOf()
        private var cipherSeed = 0
        /**
         * This is the table read by decodeString when it builds method names. It stays null until
         * initCipher runs.
         */
        private var cipherBytes: ByteArray? = null

        /**
         * Sets an empty table and the seed 203. With seed 203, cipherSeed and 5 is 1, so the
         * second lookup in decryptChars calls decodeString with base 1 and count 0.
         */
        @JvmStatic
        fun initCipher() {
            cipherBytes = ByteArray(0)
            cipherSeed = 203
        }

        init {
            initCipher()
        }

        @JvmStatic
        fun titleFromArgs(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val texts = args[0] as PromptTexts
            val current = signState
            val step = current + 69
            keyState = step % 128
            val parity = step % 2
            val title = texts.title
            val nextStep = current + 3
            keyState = nextStep % 128
            val nextParity = nextStep % 2
            return title
        }

        // Rebuilds a short string from the cipher table; each byte is derived from the previous one.
        private fun decodeString(valueBase: Int, positionBase: Int, countSeed: Byte): String {
            // With countSeed c the output has 2c+1 bytes. For c = 0 the loop writes one byte and
            // returns before it reads table, which is why the null table case does no harm there.
            val size = countSeed * 2 + 1
            var value = 111 - valueBase
            var position = 3 - positionBase * 2
            val table = cipherBytes
            val output = ByteArray(size)
            var index = 0
            if (table == null) {
                value = position + -size
            }
            while (true) {
                position++
                val next = index + 1
                output[index] = value.toByte()
                if (next == size) {
                    // This String constructor puts the high byte 0 on each char. Each output byte
                    // therefore becomes one char in the range 0..255.
                    return java.lang.String(output, 0) as String
                }
                // Position starts at 3 - 2 * positionBase and moves up by one before each read.
                // Each later byte is the previous value minus the table entry at that position.
                val delta = table!![position]
                index = next
                value += -delta
            }
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decryptChars(keys: IntArray, reverse: Boolean, input: String?, out: Array<Any?>) {
            // The input text becomes one flag byte per char in ISO-8859-1. A flag of 1 picks the
            // first two-argument mapping below, and any other flag picks the second.
            var raw: Any? = input
            if (input != null) {
                val step = decodeCount + 99
                decodeState = step % 128
                if (step % 2 == 0) {
                    input.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                raw = input.toByteArray(charset("ISO-8859-1"))
            }
            val flags = raw as ByteArray?
            val database = DocumentDatabase()
            // keys must hold at least four entries: the slice start, the slice length, a value
            // subtracted from each char, and a left rotation count.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var chars: CharArray? = identifierChars
            var error: Throwable? = null
            // The labelled do-while(false) runs once. Any reflective failure breaks out of it to
            // the rethrow at the end, so no partial result is ever stored in out.
            l1@ do {
                if (chars != null) {
                    val step = decodeState + 5
                    decodeCount = step % 128
                    val count = chars.size
                    val mapped = CharArray(count)
                    var position = if (step % 2 != 0) 1 else 0
                    while (position < count) {
                        val original = chars[position]
                        val charValue = try {
                            val callArgs = arrayOf<Any?>(original.code)
                            val cache = ClassResolver.methodCache
                            var method = cache[1682279717]
                            // The decoder method is resolved only on the first call and cached
                            // under a fixed key. Later calls skip loadClass and getMethod and only
                            // invoke it.
                            if (method == null) {
                                val pressedOffset = 52 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val flingOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 950
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val decoderClass = ClassResolver.loadClass(
                                    pressedOffset, flingOffset,
                                    (51629 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val sizeByte = cipherBytes!!.size.toByte()
                                val nameByte = (sizeByte - 4).toByte()
                                // The method name comes from decodeString, with arguments taken
                                // from the current size of cipherBytes.
                                method = decoderClass.getMethod(decodeString(sizeByte.toInt(), nameByte.toInt(), nameByte), Integer.TYPE)
                                cache[1682279717] = method
                            }
                            ((method as Method).invoke(null, *callArgs)) as Char
                        } catch (failure: Throwable) {
                            error = failure
                            break@l1
                        }
                        mapped[position] = charValue
                        position++
                    }
                    val nextStep = decodeState + 87
                    decodeCount = nextStep % 128
                    val parity = nextStep % 2
                    // The mapped copy replaces chars for this call. The static identifierChars
                    // field itself is not reassigned here.
                    chars = mapped
                }
                var result = CharArray(length)
                // The copy needs offset + length to be no more than the table size. Otherwise
                // System.arraycopy throws IndexOutOfBoundsException, and that exception passes
                // straight out, since this call sits outside the try blocks.
                System.arraycopy(chars!!, offset, result, 0, length)
                if (flags != null) {
                    val transformed = CharArray(length)
                    database.index = 0
                    var previous = '\u0000'
                    while (true) {
                        val index = database.index
                        if (index >= length) {
                            result = transformed
                            break
                        }
                        // Each char is mapped together with the previous output char, so the
                        // outputs chain. Mapping chars out of order or in parallel would change
                        // every result after the first.
                        if (flags[index].toInt() == 1) {
                            val current = result[index]
                            val charValue = try {
                                val callArgs = arrayOf<Any?>(null, null)
                                callArgs[1] = previous.code
                                callArgs[0] = current.code
                                val cache = ClassResolver.methodCache
                                var method = cache[279516471]
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val decoderClass = ClassResolver.loadClass(
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 46,
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3726,
                                        AndroidCharacter.getMirror('0') - 48
                                    ) as Class<*>
                                    val seedByte = (cipherSeed and 5).toByte()
                                    val nameByte = (seedByte - 1).toByte()
                                    val methodName = decodeString(seedByte.toInt(), nameByte.toInt(), nameByte)
                                    val paramTypes = arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    method = decoderClass.getMethod(methodName, *paramTypes)
                                    cache[279516471] = method
                                }
                                ((method as Method).invoke(null, *callArgs)) as Char
                            } catch (failure: Throwable) {
                                error = failure
                                break@l1
                            }
                            transformed[index] = charValue
                        } else {
                            val current = result[index]
                            val charValue = try {
                                val callArgs = arrayOf<Any?>(null, null)
                                callArgs[1] = previous.code
                                callArgs[0] = current.code
                                val cache = ClassResolver.methodCache
                                var method = cache[-1296087790]
                                if (method == null) {
                                    val decoderClass = ClassResolver.loadClass(
                                        (TextUtils.lastIndexOf("", '0') +
                                                46),
                                        (TextUtils.getOffsetBefore("", 0) + 3451),
                                        (((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 64855)).toChar()
                                    ) as Class<*>
                                    val seedByte = 0.toByte()
                                    val nameByte = seedByte
                                    val methodName = decodeString(seedByte.toInt(), nameByte.toInt(), nameByte)
                                    val paramTypes = arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    method = decoderClass.getMethod(methodName, *paramTypes)
                                    cache[-1296087790] = method
                                }
                                ((method as Method).invoke(null, *callArgs)) as Char
                            } catch (failure: Throwable) {
                                error = failure
                                break@l1
                            }
                            transformed[index] = charValue
                        }
                        // The invoked method is the only step in this loop that changes
                        // database.index after the reset to 0. The loop relies on that call to
                        // advance the index toward length.
                        previous = transformed[database.index]
                        try {
                            val callArgs = arrayOf<Any?>(database, database)
                            val cache = ClassResolver.methodCache
                            val advance = cache[-55787313] ?: run {
                                val method = (ClassResolver.loadClass(
                                    50 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (TextUtils.indexOf("", '0', 0, 0) + 527),
                                    TextUtils.getOffsetAfter("", 0).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-55787313] = method
                                method
                            }
                            (advance as Method).invoke(null, *callArgs)
                        } catch (failure: Throwable) {
                            error = failure
                            break@l1
                        }
                    }
                }
                // This rotates left by rotation places. For length 5 and rotation 2, split is 3,
                // so abcde becomes cdeab. rotation must not exceed length, or split turns negative
                // and arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // The reverse runs after the rotation, so the two steps do not commute. For
                // example, abcde rotated by 2 and then reversed gives baedc.
                if (reverse) {
                    val step = decodeState + 97
                    decodeCount = step % 128
                    val parity = step % 2
                    val reversed = CharArray(length)
                    var index = 0
                    while (true) {
                        database.index = index
                        index = database.index
                        if (index >= length) {
                            break
                        }
                        reversed[index] = result[length - index - 1]
                        index++
                    }
                    result = reversed
                }
                // Each char is lowered by keys[2]. For example, a shift of 3 turns d into a.
                if (shift > 0) {
                    val step = decodeState + 99
                    decodeCount = step % 128
                    val parity = step % 2
                    var index = 0
                    while (true) {
                        database.index = index
                        index = database.index
                        if (index >= length) {
                            break
                        }
                        result[index] = (result[index] - keys[2]).toChar()
                        index++
                    }
                }
                out[0] = String(result)
                return
            } while (false)
            // Reflective calls wrap the underlying error, so its cause is rethrown when present.
            // Callers then see the original exception instead of the wrapper.
            val thrown = error!!
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }
    }

    /**
     * The fields are compared with Kotlin ==, which is null-safe, so two instances with null in
     * the same fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val step = keyState + 85
        signState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is PromptTexts) {
            return false
        }
        val that = other
        // Two instances are equal only when all four fields match, the same fields that hashCode
        // combines.
        if (title != that.title) {
            return false
        }
        if (displayName != that.displayName) {
            val nextStep = signState + 33
            keyState = nextStep % 128
            val parity = nextStep % 2
            return false
        }
        if (identifier != that.identifier) {
            val nextStep = signState + 107
            keyState = nextStep % 128
            val parity = nextStep % 2
            return false
        }
        if (pinTitle != that.pinTitle) {
            val nextStep = keyState + 107
            signState = nextStep % 128
            val parity = nextStep % 2
            return false
        }
        return true
    }

    /**
     * Returns the value read from the description key.
     */
    fun getDisplayName(): String? {
        val step = signState + 3
        keyState = step % 128
        val result: String?
        if (step % 2 == 0) {
            result = displayName
            val trap = 95 / 0
        } else {
            result = displayName
        }
        return result
    }

    /**
     * Returns the value read from the cancelButtonTitle key.
     */
    fun getIdentifier(): String? {
        val key = keyState
        val step = key + 59
        signState = step % 128
        val parity = step % 2
        val value = identifier
        val nextStep = key + 43
        signState = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 84 / 0
        }
        return value
    }

    /**
     * Returns the value read from the pinTitle key.
     */
    fun getPinTitle(): String? {
        val step = keyState + 57
        signState = step % 128
        val result: String?
        if (step % 2 != 0) {
            result = this.pinTitle
            val trap = 80 / 0
        } else {
            result = this.pinTitle
        }
        return result
    }

    /**
     * Combines the four field hashes with factor 31, and a null field counts as 0, which keeps the
     * result consistent with equals. If only title is set, with hash h, the result is h times
     * 29791, that is 31 cubed. If all four fields are null, the result is 0.
     */
    override fun hashCode(): Int {
        var key = keyState
        val step = key + 15
        signState = step % 128
        val parity = step % 2
        val titleValue = title
        val titleHash: Int
        if (titleValue == null) {
            val nullStep = key + 105
            signState = nullStep % 128
            val nullParity = nullStep % 2
            key += 117
            signState = key % 128
            val keyParity = key % 2
            titleHash = 0
        } else {
            titleHash = titleValue.hashCode()
        }
        val titlePart = titleHash * 31
        val displayNameValue = displayName
        val displayNameHash: Int
        if (displayNameValue == null) {
            val nullStep = keyState + 17
            signState = nullStep % 128
            val nullParity = nullStep % 2
            displayNameHash = 0
        } else {
            displayNameHash = displayNameValue.hashCode()
        }
        val displayNamePart = (titlePart + displayNameHash) * 31
        val identifierValue = identifier
        // The elvis form here gives the same result as the explicit null branches above it, a hash
        // of 0 for a null field.
        val identifierPart = (displayNamePart + (identifierValue?.hashCode() ?: 0)) * 31
        val pinTitleValue = pinTitle
        return identifierPart + (pinTitleValue?.hashCode() ?: 0)
    }
}
