/*
 * Holds the parameters of a presentation request that Gson reads by their JSON keys, and returns
 * each one through a no-argument getter. Each getter, equals and toString also advances the shared
 * companion counters getterTick and getterTock, and every update keeps them in 0..127 through %
 * 128. equals and hashCode cover the same ten fields, so equal objects get equal hashes. toString
 * gets each field label from decryptInto or unscrambleInto, which build text from the companion
 * tables. Those helpers look up their java.lang.reflect.Method objects once and store them in
 * setDescription.getApplicationData under fixed int keys, so later calls reuse the stored methods.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class setHorizontalFadingEdgeEnabled {

    /**
     * A lateinit property that is read before it is assigned throws
     * UninitializedPropertyAccessException; the same holds for every lateinit field below.
     */
    @SerializedName("aud")
    private lateinit var aud: String

    @SerializedName("response_type")
    private lateinit var responseType: String

    /**
     * Nullable with a null default, so it stays null when the key is absent from the JSON.
     */
    @SerializedName("presentation_definition")
    private var presentationDefinition: setVerticalScrollBarEnabled? = null

    @SerializedName("client_metadata")
    private lateinit var clientMetadata: setElevation

    @SerializedName("nonce")
    private lateinit var nonce: String

    @SerializedName("client_id")
    private lateinit var clientId: String

    @SerializedName("client_id_scheme")
    private lateinit var clientIdScheme: String

    @SerializedName("response_mode")
    private lateinit var responseMode: String

    @SerializedName("response_uri")
    private lateinit var responseUri: String

    /**
     * Nullable like presentationDefinition; equals and hashCode both treat null as a value of its
     * own.
     */
    @SerializedName("state")
    private var state: String? = null

    /**
     * Returns responseUri and advances the getter counters on the way.
     */
    fun values(): String {
        val i = getterTock + 85
        getterTick = i % 128
        val uri = responseUri
        val i3 = getterTick + 73
        getterTock = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return uri
    }

    /**
     * Goes through the companion dispatcher, which ignores its three Int arguments and passes the
     * one-element array on to the private getIdentifier; that returns clientId, and the cast to
     * String unwraps it.
     */
    fun getIdentifier(): String {
        return getDisplayName(arrayOf<Any?>(this), -2118276218, 2118276218, System.identityHashCode(this)) as String
    }

    /**
     * Returns nonce once the getterTick counter step has run.
     */
    fun valueOf(): String {
        val i = getterTock + 77
        getterTick = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return nonce
    }

    /**
     * Returns state, which may be null, and updates both counters from a single running value i1.
     */
    fun sign(): String? {
        val i = getterTick + 93
        var i1 = i % 128
        getterTock = i1
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val result = state
        i1 += 35
        getterTick = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns clientMetadata; reading it before Gson sets it throws, as for any lateinit field.
     */
    fun AndroidKeystoreSecureArea(): setElevation {
        val i = getterTick + 45
        getterTock = i % 128
        val metadata = clientMetadata
        val i3 = getterTock + 73
        getterTick = i3 % 128
        return metadata
    }

    /**
     * Returns presentationDefinition, or null when the request had no such key.
     */
    fun getDisplayName(): setVerticalScrollBarEnabled? {
        val i = getterTock + 13
        getterTick = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return presentationDefinition
    }

    /**
     * Checks identity first, then the type, and then compares the fields one at a time in
     * declaration order. It returns false at the first field that differs, so later fields are not
     * read once a mismatch is found.
     */
    override fun equals(other: Any?): Boolean {
        val tock = getterTock
        val i = tock + 117
        var i1 = i % 128
        getterTick = i1
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // Identity makes the object equal to itself without reading any field, so this path works
        // even on a partly filled object.
        if (this === other) {
            i1 += 21
            getterTock = i1 % 128
            return true
        }
        // Any other type, and also null, is unequal; the smart cast that follows is what lets the
        // code reach other's private fields.
        if (other !is setHorizontalFadingEdgeEnabled) {
            val i2 = tock + 59
            getterTick = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        // Kotlin's != calls equals and handles null, so the two nullable fields compare safely
        // here as well.
        if (aud != other.aud) {
            return false
        }
        if (responseType != other.responseType) {
            return false
        }
        if (presentationDefinition != other.presentationDefinition) {
            val i2 = getterTock + 7
            getterTick = i2 % 128
            return false
        }
        if (clientMetadata != other.clientMetadata) {
            return false
        }
        if (nonce != other.nonce) {
            return false
        }
        if (clientId != other.clientId) {
            return false
        }
        if (clientIdScheme != other.clientIdScheme) {
            val i2 = getterTick + 117
            getterTock = i2 % 128
            return false
        }
        if (responseMode != other.responseMode) {
            return false
        }
        if (responseUri != other.responseUri) {
            val i2 = getterTock + 51
            getterTick = i2 % 128
            return false
        }
        if (state != other.state) {
            return false
        }
        // Reached only when all ten fields match; the counter updates on the early exits do not
        // change the result.
        return true
    }

    /**
     * Folds the ten fields in declaration order using the multiplier 31, and Int overflow wraps
     * around. For example, if aud hashes to 2 and responseType to 5, the result after two steps is
     * 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = aud.hashCode()
        result = 31 * result + responseType.hashCode()
        // A null nullable field adds 0, which matches equals, where two nulls compare as equal.
        result = 31 * result + (presentationDefinition?.hashCode() ?: 0)
        result = 31 * result + clientMetadata.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + clientIdScheme.hashCode()
        result = 31 * result + responseMode.hashCode()
        result = 31 * result + responseUri.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds a text of the form label, value, label, value, and so on, ending with ')'. Each label
     * comes back through a one-element array filled by decryptInto or unscrambleInto and is
     * interned before it is appended.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // The offset, length and key for each decryptInto call are worked out from platform calls
        // on zero or empty input every time toString runs.
        val indexOf = TextUtils.indexOf("", "", 0, 0)
        val i = Color.green(0) + 34
        val c = (TextUtils.indexOf("", "", 0, 0) + 14777).toChar()
        val os = arrayOfNulls<Any>(1)
        // decryptInto writes its result into os[0]; the cast to String relies on it always filling
        // that slot.
        decryptInto(indexOf, i, c, os)
        val builder1 = builder.append((os[0] as String).intern()).append(aud)
        val os1 = arrayOfNulls<Any>(1)
        unscrambleInto(true, "", intArrayOf(), os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(responseType)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val i1 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 35
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val i2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 25
        val c1 = (64908 - TextUtils.getOffsetAfter("", 0)).toChar()
        val os2 = arrayOfNulls<Any>(1)
        decryptInto(i1, i2, c1, os2)
        // StringBuilder.append(Any?) writes "null" for a missing presentationDefinition, so
        // toString does not throw on it.
        val builder3 = builder2.append((os2[0] as String).intern()).append(presentationDefinition)
        val os3 = arrayOfNulls<Any>(1)
        unscrambleInto(false, "", intArrayOf(), os3)
        val builder4 = builder3.append((os3[0] as String).intern()).append(clientMetadata)
        val os4 = arrayOfNulls<Any>(1)
        unscrambleInto(false, "", intArrayOf(), os4)
        val builder5 = builder4.append((os4[0] as String).intern()).append(nonce)
        val i3 = AndroidCharacter.getMirror('0').code + 11
        val i4 = 11 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val c2 = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
        val os5 = arrayOfNulls<Any>(1)
        decryptInto(i3, i4, c2, os5)
        val builder6 = builder5.append((os5[0] as String).intern()).append(clientId)
        val os6 = arrayOfNulls<Any>(1)
        unscrambleInto(true, "", intArrayOf(), os6)
        val builder7 = builder6.append((os6[0] as String).intern()).append(clientIdScheme)
        val i5 = ExpandableListView.getPackedPositionChild(0L) + 71
        val i6 = View.resolveSizeAndState(0, 0, 0) + 15
        val c3 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val os7 = arrayOfNulls<Any>(1)
        decryptInto(i5, i6, c3, os7)
        val builder8 = builder7.append((os7[0] as String).intern()).append(responseMode)
        val os8 = arrayOfNulls<Any>(1)
        unscrambleInto(false, "", intArrayOf(), os8)
        val builder9 = builder8.append((os8[0] as String).intern()).append(responseUri)
        val i7 = 85 - TextUtils.indexOf("", "", 0, 0)
        val i8 = 8 - ExpandableListView.getPackedPositionGroup(0L)
        val c4 = (28589 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val os9 = arrayOfNulls<Any>(1)
        decryptInto(i7, i8, c4, os9)
        // The last label is followed by state, which may print as "null", and the closing
        // parenthesis.
        val s = builder9.append((os9[0] as String).intern()).append(state).append(')').toString()
        val i9 = getterTock + 13
        getterTick = i9 % 128
        return s
    }

    companion object {
        /**
         * decodeString reads this table; it is null until initTables assigns it.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0

        /**
         * Companion initializers run in textual order, so this block runs after decodeTable and
         * decodeSeed get their defaults. If it were moved above those declarations, their
         * initializers would then overwrite what initTables sets.
         */
        init {
            initTables()
        }

        // Rolling counters used by the opaque branch checks.
        private var decoderTick = 0
        /**
         * Starts at 1, as getterTock does below, while its tick partner starts at 0.
         */
        private var decoderTock = 1
        private var getterTick = 0
        private var getterTock = 1
        /**
         * decryptInto reads its source characters from this table, starting at the offset passed
         * in by the caller.
         */
        private var charTable = charArrayOf()
        /**
         * Passed unchanged as the key argument on every per-character call in decryptInto.
         */
        private var charKey = 3293995686064393148L
        /**
         * When non-null, unscrambleInto maps each of its characters before cutting out the
         * requested slice.
         */
        private var shuffleTable: CharArray? = charArrayOf()

        @JvmStatic
        fun initTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 156
        }

        @JvmStatic
        fun getDisplayName(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return getIdentifier(os)
        }

        @JvmStatic
        private fun getIdentifier(strArr: Array<Any?>): Any? {
            val response = strArr[0] as setHorizontalFadingEdgeEnabled
            val i = getterTock + 55
            getterTick = i % 128
            val id = response.clientId
            val i3 = getterTick + 81
            getterTock = i3 % 128
            if (i3 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return id
        }

        /**
         * Builds i*4+1 bytes and decodes them as ISO_8859_1, so each byte becomes exactly one
         * char. The first byte comes from b2; each later byte is the running value minus the next
         * table byte, read from position b*2+4 onward. With i = 0 only the first byte is written,
         * and the method returns before it reads the table at all.
         */
        private fun decodeString(i: Int, b: Int, b2: Int): String {
            val i3 = b * 2 + 4
            val i4 = i * 4
            var i5 = b2 + 99
            val bArr = decodeTable
            val bArr2 = ByteArray(i4 + 1)
            var i6 = -1
            var i7: Int
            // With no table, the start position and running value are computed a different way.
            if (bArr == null) {
                i7 = i3 + 1
                i6 = -1
                i5 = -i4 + i3
            } else {
                i7 = i3
            }
            while (true) {
                i6++
                bArr2[i6] = i5.toByte()
                // This check comes right after each write, so the last byte is stored before the
                // method returns.
                if (i6 == i4) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                val b3 = bArr!![i7]
                i7++
                i5 = -b3 + i5
            }
        }

        // Decodes an encoded string from charTable into strArr[0] through reflective helpers.
        private fun decryptInto(i: Int, i2: Int, c: Char, strArr: Array<Any?>) {
            // cd.getDisplayName serves as the loop index, and neither loop in this method
            // increments it itself. The loops move forward only because the method invoked with
            // cd, cd advances that index.
            val cd = createDefault()
            val jArr = LongArray(i2)
            cd.getDisplayName = 0
            val i3 = decoderTick + 1
            decoderTock = i3 % 128
            // The first pass turns each source character into a long through two reflective calls
            // and stores it in jArr[index].
            while (cd.getDisplayName < i2) {
                val index = cd.getDisplayName
                val i4 = decoderTick + 67
                decoderTock = i4 % 128
                val getApplicationData = setDescription.getApplicationData
                // The counter's parity chooses between two branches. They index charTable in
                // different ways and work out their class-lookup arguments differently, but they
                // store into and read from the same cache keys. Whichever branch runs first
                // therefore fills the cache for the other.
                if (i4 % 2 == 0) {
                    val c1 = charTable[i / index]
                    val longValue = try {
                        // The stored Method is looked up by a fixed key; only the first call
                        // builds it through setDescription and getMethod.
                        var o = getApplicationData.get(-712544348)
                        if (o == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val c2 = setDescription.AndroidKeystoreSecureArea(
                                48 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4193,
                                (-1 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            o = c2.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                            getApplicationData.put(-712544348, o)
                        }
                        (o as Method).invoke(null, c1.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Throwing the cause passes on the real
                        // exception, or the original one when there is no cause.
                        throw e.cause ?: e
                    }
                    val l = cd.getDisplayName.toLong()
                    val key = charKey
                    val longValue1 = try {
                        var o = getApplicationData.get(-134958389)
                        if (o == null) {
                            val c2 = setDescription.AndroidKeystoreSecureArea(
                                (ViewConfiguration.getTapTimeout() shr 16) + 45,
                                2543 - View.MeasureSpec.getMode(0),
                                (TextUtils.indexOf("", "", 0) + 11818).toChar()
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            o = c2.getMethod(
                                decodeString(0, 0, 1),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                            getApplicationData.put(-134958389, o)
                        }
                        (o as Method).invoke(null, longValue, l, key, c.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    jArr[index] = longValue1
                    try {
                        var o = getApplicationData.get(-783778027)
                        if (o == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val maxVolume1 = AudioTrack.getMaxVolume()
                            o = (setDescription.AndroidKeystoreSecureArea(
                                55 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                53 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1),
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            getApplicationData.put(-783778027, o)
                        }
                        (o as Method).invoke(null, cd, cd)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val c1 = charTable[i + index]
                    val longValue = try {
                        var o = getApplicationData.get(-712544348)
                        if (o == null) {
                            val c2 = setDescription.AndroidKeystoreSecureArea(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 47,
                                4192 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            o = c2.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                            getApplicationData.put(-712544348, o)
                        }
                        (o as Method).invoke(null, c1.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val l = cd.getDisplayName.toLong()
                    val key = charKey
                    val longValue1 = try {
                        var o = getApplicationData.get(-134958389)
                        if (o == null) {
                            val i5 = 45 - ExpandableListView.getPackedPositionGroup(0L)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val c2 = setDescription.AndroidKeystoreSecureArea(
                                i5,
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2542,
                                (TextUtils.lastIndexOf("", '0') + 11819).toChar()
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            o = c2.getMethod(
                                decodeString(0, 0, 1),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                            getApplicationData.put(-134958389, o)
                        }
                        (o as Method).invoke(null, longValue, l, key, c.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    jArr[index] = longValue1
                    try {
                        var o = getApplicationData.get(-783778027)
                        if (o == null) {
                            o = (setDescription.AndroidKeystoreSecureArea(
                                54 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                52 - TextUtils.indexOf("", ""),
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            getApplicationData.put(-783778027, o)
                        }
                        (o as Method).invoke(null, cd, cd)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val obj = CharArray(i2)
            cd.getDisplayName = 0
            while (cd.getDisplayName < i2) {
                val index = cd.getDisplayName
                obj[index] = jArr[index].toInt().toChar()
                try {
                    val getApplicationData = setDescription.getApplicationData
                    var o = getApplicationData.get(-783778027)
                    if (o == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        o = (setDescription.AndroidKeystoreSecureArea(
                            55 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            KeyEvent.getModifierMetaStateMask().toByte() + 53,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        getApplicationData.put(-783778027, o)
                    }
                    (o as Method).invoke(null, cd, cd)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read the result from strArr[0] and cast it to String.
            strArr[0] = String(obj)
        }

        // Rebuilds a string from shuffleTable: remaps, rotates, optionally reverses and shifts it into strArr[0].
        private fun unscrambleInto(z: Boolean, str: String?, i: IntArray, strArr: Array<Any?>) {
            // bArr stays null when str is null, and then the per-position combining step below is
            // skipped.
            val bArr = str?.toByteArray(charset(""))
            val database = DocumentDatabase()
            // i holds four ints: the source offset, the length, a subtraction amount and a
            // rotation amount.
            val i2 = i[0]
            val i3 = i[1]
            val i4 = i[2]
            val i5 = i[3]
            var cArr = shuffleTable
            // A null shuffleTable skips the mapping step, and the slice is then cut straight from
            // the table.
            if (cArr != null) {
                val length = cArr.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val i6 = decoderTick + 107
                    decoderTock = i6 % 128
                    val ch = cArr[index]
                    mapped[index] = try {
                        val getApplicationData = setDescription.getApplicationData
                        var o = getApplicationData.get(1682279717)
                        if (o == null) {
                            val c1 = setDescription.AndroidKeystoreSecureArea(
                                Color.argb(0, 0, 0, 0) + 52,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 950,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 51628).toChar()
                            ) as Class<*>
                            o = c1.getMethod(decodeString(0, 0, 8), Int::class.javaPrimitiveType)
                            getApplicationData.put(1682279717, o)
                        }
                        (o as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cArr = mapped
            }
            var cArr2 = CharArray(i3)
            // Keeps i3 characters starting at offset i2; this throws if the mapped table has fewer
            // than i2+i3 characters.
            System.arraycopy(cArr, i2, cArr2, 0, i3)
            if (bArr != null) {
                val cArr3 = CharArray(i3)
                database.valueOf = 0
                var c = '\u0000'
                // database.valueOf is the index here. As in decryptInto, the reflective call at
                // the end of each round moves it forward.
                while (database.valueOf < i3) {
                    val index = database.valueOf
                    // A byte equal to 1 picks the first combining method and any other byte picks
                    // the second; both get the current character and c.
                    if (bArr[index].toInt() == 1) {
                        val c1 = cArr2[index]
                        cArr3[index] = try {
                            val getApplicationData = setDescription.getApplicationData
                            var o = getApplicationData.get(279516471)
                            if (o == null) {
                                val c2 = setDescription.AndroidKeystoreSecureArea(
                                    View.MeasureSpec.getMode(0) + 46,
                                    View.MeasureSpec.getMode(0) + 3727,
                                    Color.green(0).toChar()
                                ) as Class<*>
                                o = c2.getMethod(
                                    decodeString(0, 0, 11),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                getApplicationData.put(279516471, o)
                            }
                            (o as Method).invoke(null, c1.code, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val c1 = cArr2[index]
                        cArr3[index] = try {
                            val getApplicationData = setDescription.getApplicationData
                            var o = getApplicationData.get(-1296087790)
                            if (o == null) {
                                val c2 = setDescription.AndroidKeystoreSecureArea(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 45,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 3451,
                                    (View.combineMeasuredStates(0, 0) + 64855).toChar()
                                ) as Class<*>
                                o = c2.getMethod(
                                    decodeString(0, 0, 12),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                getApplicationData.put(-1296087790, o)
                            }
                            (o as Method).invoke(null, c1.code, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // c takes the output just produced, so each position is combined with the
                    // result of the one before it and the order of the steps matters.
                    c = cArr3[database.valueOf]
                    try {
                        val getApplicationData = setDescription.getApplicationData
                        var o = getApplicationData.get(-55787313)
                        if (o == null) {
                            val i6 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            o = (setDescription.AndroidKeystoreSecureArea(
                                i6,
                                527 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            getApplicationData.put(-55787313, o)
                        }
                        (o as Method).invoke(null, database, database)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cArr2 = cArr3
            }
            var index = 0
            // Rotates the slice when the rotation amount is positive. In the odd-parity branch the
            // first i5 characters move to the end, so "abcde" with i5 = 2 becomes "cdeab".
            if (i5 > 0) {
                val i6 = decoderTick + 17
                decoderTock = i6 % 128
                if (i6 % 2 == 0) {
                    val cArr3 = CharArray(i3)
                    System.arraycopy(cArr2, 0, cArr3, 1, i3)
                    val i7 = i3 / i5
                    System.arraycopy(cArr3, 1, cArr2, i7, i5)
                    System.arraycopy(cArr3, i5, cArr2, 0, i7)
                } else {
                    val cArr3 = CharArray(i3)
                    System.arraycopy(cArr2, 0, cArr3, 0, i3)
                    val i7 = i3 - i5
                    System.arraycopy(cArr3, 0, cArr2, i7, i5)
                    System.arraycopy(cArr3, i5, cArr2, 0, i7)
                }
            }
            // Reverses the slice when z is true, so "abc" becomes "cba"; the index is stored in
            // database.valueOf and read back from it on each step.
            if (z) {
                val cArr3 = CharArray(i3)
                while (true) {
                    database.valueOf = index
                    index = database.valueOf
                    if (index >= i3) {
                        break
                    }
                    cArr3[index] = cArr2[i3 - index - 1]
                    index++
                }
                cArr2 = cArr3
            }
            // Subtracts i[2] from every character when the amount is positive. Kotlin's Char minus
            // Int gives a Char, so 'd' minus 3 becomes 'a'.
            if (i4 > 0) {
                val i6 = decoderTock + 95
                decoderTick = i6 % 128
                database.valueOf = 0
                val i8 = decoderTick + 73
                decoderTock = i8 % 128
                while (database.valueOf < i3) {
                    val pos = database.valueOf
                    val i10 = decoderTock + 95
                    decoderTick = i10 % 128
                    // Moves the index forward directly, so this loop does not depend on any
                    // reflective call.
                    cArr2[pos] = cArr2[pos] - i[2]
                    database.valueOf = pos + 1
                }
            }
            // Stores the finished text in strArr[0], the slot that toString reads.
            strArr[0] = String(cArr2)
        }
    }
}
