package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import java.lang.reflect.Method
import java.util.ArrayList

// Sign of a comparison against zero; NaN counts as below zero.
private fun compareToZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/**
 * Double overload with the same rule: positive gives 1, exactly zero gives 0, and negative values
 * or NaN give -1, because NaN fails both the `>` and the `==` test.
 */
private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

/**
 * Holds the decoded string groups and the counters that every outer accessor steps; all state
 * lives in this single object, so it is shared by every caller and is not guarded against
 * concurrent use.
 */
object setSystemUiVisibility {
    /**
     * Source bytes for decodeSelector; initEncodedBytes sets it to an empty array, so it is never
     * null once the initializer has run.
     */
    private var encodedBytes: ByteArray? = null
    /**
     * Set to 108 by initEncodedBytes; no shown code reads it.
     */
    private var byteSeed: Int = 0
    /**
     * The 1062-char table that decodeString indexes; it must be loaded by loadCharTable before the
     * first decodeInterned call in the initializer.
     */
    private var charTable: CharArray? = null
    /**
     * Passed unchanged as the third long argument to the second reflected helper in decodeString,
     * so every decoded char depends on it; loadCharTable sets it.
     */
    private var domainKey: Long = 0L
    /**
     * Read by decodeString to choose the read direction of the char table; it starts at 0 and is
     * only rewritten at the end of each decodeString call.
     */
    private var counterA: Int = 0
    /**
     * Scratch counter that decodeString overwrites several times per call; only its last value
     * feeds back into counterA.
     */
    private var counterB: Int = 0
    /**
     * One of the two outer step counters; accessors add an odd constant to it or to certified,
     * keep the sum modulo 128 and branch on its parity.
     */
    private var usageCount: Int = 0
    /**
     * Partner of usageCount; most accessors write the result of one counter's step into the other,
     * so the two values alternate as calls are made.
     */
    private var certified: Int = 0

    /**
     * The one instance of the nested values class, created in the initializer after the char table
     * is loaded.
     */
    @JvmField
    val values: values

    // Decoded string groups handed out by the accessors below.
    private val identifierList: List<String>
    /**
     * Each list below is filled once in the initializer and never changed afterwards; accessors
     * return the same list object on every call.
     */
    private val androidKeystoreSecureAreaList: List<String>
    private val valueOfList: List<String>
    private val displayNameList: List<String>
    private val createKeyList: List<String>
    private val createKeyForExistingAliasList: List<String>
    private val signList: List<String>
    private val deleteKeyList: List<String>
    private val keyAgreementList: List<String>
    private val loadKeyList: List<String>
    private val saveKeyMetadataList: List<String>
    private val keyInfoList: List<String>
    private val addToDocumentList: List<String>
    private val keyInvalidatedList: List<String>
    private val usageCountList: List<String>

    /**
     * Order matters: encodedBytes and the counters must be set, and loadCharTable must fill
     * charTable and domainKey, before any decodeInterned call, because decodeString reads all of
     * them.
     */
    init {
        // Sets encodedBytes to a non-null empty array, so decodeSelector never takes its null
        // branch.
        initEncodedBytes()
        counterA = 0
        counterB = 1
        usageCount = 0
        certified = 1
        // Must come before the list builders; decodeString dereferences charTable with `!!` and
        // would fail if it were still null.
        loadCharTable()
        // The marker byte passed here is not read by the constructor shown.
        values = values(0.toByte())
        // Each decodeInterned call passes a start index into the char table, a char count and a
        // key char; the expressions built from platform calls on empty or zero input produce those
        // three numbers.
        identifierList = mutableListOf(
            decodeInterned(
                Process.myTid() shr 22,
                16 - compareToZero(AudioTrack.getMinVolume()),
                (17860 - (Process.myTid() shr 22)).toChar()
            ),
            decodeInterned(
                16 - View.resolveSizeAndState(0, 0, 0),
                23 - Color.green(0),
                (TextUtils.lastIndexOf("", '0') + 1).toChar()
            ),
            decodeInterned(
                View.MeasureSpec.getMode(0) + 39,
                29 - View.resolveSizeAndState(0, 0, 0),
                Color.green(0).toChar()
            )
        )
        // A group with a single decoded string; the other groups hold one to three strings, each
        // built the same way.
        androidKeystoreSecureAreaList = mutableListOf(
            decodeInterned(
                KeyEvent.keyCodeFromString("") + 68,
                52 - compareToZero(PointF.length(0f, 0f)),
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 36439).toChar()
            )
        )
        valueOfList = mutableListOf(
            decodeInterned(
                120 - KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
                (34168 - AndroidCharacter.getMirror('0').code).toChar()
            ),
            decodeInterned(
                167 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                55 - Process.getElapsedCpuTime().compareTo(0L),
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            )
        )
        displayNameList = mutableListOf(
            decodeInterned(
                KeyEvent.keyCodeFromString("") + 221,
                10 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            ),
            decodeInterned(
                compareToZero(ViewConfiguration.getScrollFriction()) + 230,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            )
        )
        createKeyList = mutableListOf(
            decodeInterned(
                TextUtils.lastIndexOf("", '0', 0, 0) + 249,
                View.resolveSizeAndState(0, 0, 0) + 61,
                (14011 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            )
        )
        createKeyForExistingAliasList = mutableListOf(
            decodeInterned(
                357 - AndroidCharacter.getMirror('0').code,
                -16777164 - Color.rgb(0, 0, 0),
                (SystemClock.elapsedRealtime().compareTo(0L) + 45616).toChar()
            )
        )
        signList = mutableListOf(
            decodeInterned(
                361 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                TextUtils.indexOf("", '0') + 56,
                (Color.blue(0) + 13753).toChar()
            )
        )
        deleteKeyList = mutableListOf(
            decodeInterned(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 416,
                TextUtils.indexOf("", "") + 62,
                ((KeyEvent.getMaxKeyCode() shr 16) + 61642).toChar()
            )
        )
        keyAgreementList = mutableListOf(
            decodeInterned(
                478 - ExpandableListView.getPackedPositionType(0L),
                ImageFormat.getBitsPerPixel(0) + 57,
                (62190 - Color.blue(0)).toChar()
            )
        )
        loadKeyList = mutableListOf(
            decodeInterned(
                534 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                compareToZero(PointF.length(0f, 0f)) + 70,
                (27092 - compareToZero(ViewConfiguration.getScrollFriction())).toChar()
            ),
            decodeInterned(
                604 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                (KeyEvent.getMaxKeyCode() shr 16) + 63,
                (56220 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
            )
        )
        saveKeyMetadataList = mutableListOf(
            decodeInterned(
                667 - TextUtils.indexOf("", "", 0),
                69 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            ),
            decodeInterned(
                SystemClock.elapsedRealtime().compareTo(0L) + 735,
                62 - (ViewConfiguration.getScrollBarSize() shr 8),
                ((Process.getThreadPriority(0) + 20) shr 6).toChar()
            )
        )
        keyInfoList = mutableListOf(
            decodeInterned(
                (KeyEvent.getMaxKeyCode() shr 16) + 798,
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 70,
                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            ),
            decodeInterned(
                869 - compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                Process.getElapsedCpuTime().compareTo(0L) + 63,
                (ExpandableListView.getPackedPositionGroup(0L) + 4472).toChar()
            )
        )
        addToDocumentList = mutableListOf(
            decodeInterned(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 933,
                (Process.myTid() shr 22) + 20,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            )
        )
        keyInvalidatedList = mutableListOf(
            decodeInterned(
                954 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                59 - View.MeasureSpec.getMode(0),
                compareToZero(TypedValue.complexToFraction(0, 0f, 0f)).toChar()
            )
        )
        usageCountList = mutableListOf(
            decodeInterned(
                1013 - compareToZero(ViewConfiguration.getScrollFriction()),
                compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 50,
                (56941 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            )
        )
        // usageCount is still 0 here because decodeString does not touch it, so last is 1,
        // certified becomes 1 and the even branch is not taken.
        val last = usageCount + 1
        certified = last % 128
        if (last % 2 == 0) {
            11 / 0
        }
    }

    /**
     * Wraps decodeString, which writes its result into a one-slot array, and interns the string so
     * equal results from separate calls share one instance.
     */
    private fun decodeInterned(start: Int, length: Int, key: Char): String {
        // One-element out array; decodeString stores the finished String in slot 0.
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        // The cast fails with ClassCastException if decodeString left the slot null, which it does
        // not on normal return.
        return (out[0] as String).intern()
    }

    /**
     * Returns createKeyForExistingAliasList for selectIdentifier's choice 2; args is not read. The
     * final parity test uses usageCount + 115, so it throws when usageCount is odd; with
     * usageCount 0, next is 115, odd, and the list is returned.
     */
    private fun getDisplayName(args: Array<Any?>): Any? {
        val current = usageCount
        val step = current + 103
        certified = step % 128
        // certified is written twice in this method, and only the second value, (usageCount + 115)
        // % 128, survives.
        val list = createKeyForExistingAliasList
        val next = current + 115
        certified = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return list
    }

    // Picks one of the three lookups from the arithmetic on the selector values.
    @JvmStatic
    fun selectIdentifier(args: Array<Any?>, selector: Int, mask: Int, time: Int): Any? {
        // `masked` equals mask AND NOT selector, and `cleared` equals NOT selector AND NOT time,
        // rewritten with De Morgan's rules; the time argument only enters through `cleared`.
        val masked = (mask.inv() or selector).inv()
        val cleared = (selector or time).inv()
        // The sum is 32-bit Int arithmetic and can wrap on overflow; only its exact value matters,
        // because the `when` below compares it against 1 and 2.
        val choice = (cleared or masked) * 658 + (masked * 658 +
                (((selector.inv() or mask).inv() or masked or cleared) * -658 + (mask * -657 + selector * 659)))
        // Choice 1 gives identifierList through valueOf(args), choice 2 gives
        // createKeyForExistingAliasList through getDisplayName(args), and any other value gives
        // loadKeyList through getIdentifier(args).
        return when (choice) {
            1 -> valueOf(args)
            2 -> getDisplayName(args)
            else -> getIdentifier(args)
        }
    }

    /**
     * Returns identifierList for selectIdentifier's choice 1; args is not read. With usageCount 0,
     * step is 111, odd, so the else branch runs and certified ends at 61.
     */
    private fun valueOf(args: Array<Any?>): Any? {
        var current = usageCount
        val step = current + 111
        certified = step % 128
        val list: List<String>
        // Both branches pick the same list; only the parity of usageCount + 111 decides which one
        // runs.
        if (step % 2 == 0) {
            list = identifierList
            60 / 0
        } else {
            list = identifierList
        }
        // current is still usageCount here, so certified ends as (usageCount + 61) % 128 and the
        // earlier write of step % 128 is overwritten.
        current += 61
        certified = current % 128
        return list
    }

    /**
     * Returns createKeyList. From usageCount 0, certified becomes 101 and usageCount becomes (101
     * + 117) % 128 = 90, so repeated calls move usageCount by 90 each time modulo 128.
     */
    @JvmStatic
    fun getDisplayName(): List<String> {
        // Unlike most accessors this one never throws; it only moves both counters.
        val step = usageCount + 101
        val mod = step % 128
        certified = mod
        val list = createKeyList
        val next = mod + 117
        usageCount = next % 128
        return list
    }

    /**
     * Returns loadKeyList for selectIdentifier's default choice; args is not read. Both parity
     * tests add an odd constant to usageCount, so both are odd exactly when usageCount is even, as
     * with 0, giving 17 and 11.
     */
    private fun getIdentifier(args: Array<Any?>): Any? {
        var current = usageCount
        val step = current + 17
        certified = step % 128
        val list: List<String>
        // Both branches assign loadKeyList; the parity of usageCount + 17 decides which branch
        // runs.
        if (step % 2 == 0) {
            list = loadKeyList
            83 / 0
        } else {
            list = loadKeyList
        }
        // current starts as usageCount, so this is usageCount + 11, not step + 11.
        current += 11
        certified = current % 128
        if (current % 2 == 0) {
            8 / 0
        }
        return list
    }

    /**
     * Returns androidKeystoreSecureAreaList. It throws NullPointerException when usageCount + 53
     * is even, that is, whenever usageCount is odd; with usageCount 0 the sum is 53 and the list
     * is returned.
     */
    @JvmStatic
    fun valueOf(): List<String> {
        val step = usageCount + 53
        certified = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return androidKeystoreSecureAreaList
    }

    /**
     * Calls selectIdentifier with a fixed selector and mask and the low 32 bits of the current
     * wall-clock time, then casts the result, unchecked, to List<String>.
     */
    @JvmStatic
    fun getIdentifier(): List<String> {
        return selectIdentifier(
            arrayOfNulls<Any>(0),
            -608550950,
            608550951,
            System.currentTimeMillis().toInt()
        ) as List<String>
    }

    /**
     * Builds length * 3 + 1 bytes: the first is 100 - seed, and each later one is the previous
     * value minus the next byte of encodedBytes, read from start * 3 + 4 upward. The bytes are
     * read as ISO-8859-1.
     */
    private fun decodeSelector(length: Byte, start: Short, seed: Int): String {
        // With length 0, last is 0, so the loop stores one byte and returns before it reads
        // encodedBytes, which is how decodeString calls it.
        val last = length * 3
        val bytes = encodedBytes
        var current = 100 - seed
        // Source offset into encodedBytes; the four bytes before start * 3 are skipped.
        var position = start * 3 + 4
        val decoded = ByteArray(last + 1)
        var index = 0
        // encodedBytes is only null if initEncodedBytes has not run; the first value and the
        // position are then shifted before the loop.
        if (bytes == null) {
            val advanced = position + 1
            current = position - current
            position = advanced
        }
        // Each pass stores the current value truncated to a byte, returns once index reaches last,
        // and otherwise subtracts the next source byte, so a source byte of 3 lowers the next
        // output byte by 3.
        while (true) {
            decoded[index] = current.toByte()
            if (index == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            index++
            val next = bytes!![position]
            position++
            current -= next
        }
    }

    /**
     * Returns displayNameList. The check on usageCount + 75 throws when usageCount is odd; with
     * usageCount 90 the sum is 165, odd, and the list is returned.
     */
    @JvmStatic
    fun AndroidKeystoreSecureArea(): List<String> {
        val step = usageCount + 75
        certified = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return displayNameList
    }

    // Decodes `length` chars from the char table around `start`, mixing each one through reflected helpers.
    private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
        // The object from createDefault carries the loop index in its getDisplayName field; the
        // loop below never increments it itself, so termination depends on the third reflected
        // call advancing it.
        val state = createDefault()
        // One mixed long per output char; the second loop narrows each value to a char.
        val mixed = LongArray(length)
        state.getDisplayName = 0
        // Reads counterA before the loop changes counterB; counterA itself stays fixed until the
        // end of this call.
        counterB = (counterA + 105) % 128
        while (true) {
            val index = state.getDisplayName
            if (index >= length) {
                break
            }
            // counterA starts at 0 and each call adds 56 (or 72 when length is 0) modulo 128, so
            // it stays even, step is odd and `even` is false in the shown code.
            val step = counterA + 89
            counterB = step % 128
            val even = step % 2 == 0
            // The table is read at start + index on the odd path and at start - index otherwise,
            // so the chosen range must lie inside the 1062 chars or charTable!! indexing throws
            // ArrayIndexOutOfBoundsException.
            val tableChar = if (even) charTable!![start - index] else charTable!![start + index]
            // First reflected step: turns the table char's code into a long through a static
            // method found by name on a class that setDescription.AndroidKeystoreSecureArea
            // returns.
            val scrambled = try {
                // The shared cache maps fixed int keys to Method objects, so each lookup by name
                // runs only once across all calls.
                val cache = setDescription.getApplicationData
                var method = cache[-712544348]
                // On a cache miss the method is looked up on a class picked by the same parity;
                // the Method is then stored and reused whatever the parity of later calls.
                if (method == null) {
                    val owner = (if (even) {
                        setDescription.AndroidKeystoreSecureArea(
                            47 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            compareToZero(PointF.length(0f, 0f)) + 4193,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        )
                    } else {
                        setDescription.AndroidKeystoreSecureArea(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 46,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4193,
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
                        )
                    }) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(
                        decodeSelector(zero, zero.toShort(), (zero + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    // Stores the Method under the same key, so later iterations and later strings
                    // skip reflection lookup.
                    cache[-712544348] = method
                }
                (method as Method).invoke(null, tableChar.code) as Long
            } catch (e: Throwable) {
                // Reflective calls wrap errors raised inside the target; rethrowing the cause
                // passes the original exception to the caller instead of the wrapper.
                throw e.cause ?: e
            }
            // The char's position and domainKey enter the second step, so the same table char
            // gives different results at different positions.
            val position = state.getDisplayName.toLong()
            val domain = domainKey
            // Second reflected step: combines the first result, the position, domainKey and the
            // key char's code into the long stored for this char.
            mixed[index] = try {
                val cache = setDescription.getApplicationData
                var method = cache[-134958389]
                if (method == null) {
                    val owner = (if (even) {
                        setDescription.AndroidKeystoreSecureArea(
                            45 - View.combineMeasuredStates(0, 0),
                            2543 - ExpandableListView.getPackedPositionType(0L),
                            (11818 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        )
                    } else {
                        setDescription.AndroidKeystoreSecureArea(
                            45 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2543,
                            (11817 - TextUtils.indexOf("", '0', 0)).toChar()
                        )
                    }) as Class<*>
                    val zero: Byte = 0
                    val longType = Long::class.javaPrimitiveType
                    method = owner.getMethod(
                        decodeSelector(zero, zero.toShort(), zero.toInt()),
                        longType,
                        longType,
                        longType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-134958389] = method
                }
                (method as Method).invoke(null, scrambled, position, domain, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Third reflected step: called with the state object twice; its effect on
            // state.getDisplayName is what moves the loop to the next char.
            try {
                val cache = setDescription.getApplicationData
                var method = cache[-783778027]
                if (method == null) {
                    val owner = (if (even) {
                        setDescription.AndroidKeystoreSecureArea(
                            54 - KeyEvent.getDeadChar(0, 0),
                            52 - compareToZero(PointF.length(0f, 0f)),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        )
                    } else {
                        setDescription.AndroidKeystoreSecureArea(
                            54 - (Process.myPid() shr 22),
                            ImageFormat.getBitsPerPixel(0) + 53,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        )
                    }) as Class<*>
                    method = owner.getMethod("", Any::class.java, Any::class.java)
                    cache[-783778027] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Second pass over the same count of chars, again driven by state.getDisplayName, which is
        // reset to 0 first.
        val chars = CharArray(length)
        state.getDisplayName = 0
        // Ends the counter update for this call; the next call's read direction depends on this
        // value, 56 after the first call with a non-empty range.
        counterA = (counterB + 95) % 128
        while (true) {
            val index = state.getDisplayName
            if (index >= length) {
                // The result goes into out[0]; with length 0 both loops exit at once and the
                // result is an empty string.
                out[0] = String(chars)
                return
            }
            // counterB is written but not read in this loop.
            counterB = (counterA + 105) % 128
            // toInt then toChar keeps only the low 16 bits of the mixed long.
            chars[index] = mixed[index].toInt().toChar()
            // Uses the same cache key as the third step in the first loop, so a Method cached
            // there is reused here.
            try {
                val cache = setDescription.getApplicationData
                var method = cache[-783778027]
                if (method == null) {
                    method = (setDescription.AndroidKeystoreSecureArea(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 53,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 52,
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[-783778027] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Returns usageCountList; this accessor starts from certified instead of usageCount. With
     * certified 1 the step is 122, even, so the else branch runs and usageCount becomes 122.
     */
    @JvmStatic
    fun addToDocument(): List<String> {
        // usageCount is overwritten from certified, so calling order changes later parity checks
        // in every other outer accessor.
        val step = certified + 121
        usageCount = step % 128
        val list: List<String>
        if (step % 2 != 0) {
            list = usageCountList
            33 / 0
        } else {
            list = usageCountList
        }
        return list
    }

    /**
     * Returns keyAgreementList. usageCount becomes (certified + 123) % 128 and certified becomes
     * (that + 13) % 128, so the check throws when certified was even; from certified 1, usageCount
     * is 124, certified 9 and the list is returned.
     */
    @JvmStatic
    fun createKey(): List<String> {
        val step = certified + 123
        val mod = step % 128
        usageCount = mod
        val list = keyAgreementList
        // Adds 13 to the reduced value, so the net step on certified is 136, or 8 modulo 128.
        val next = mod + 13
        certified = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return list
    }

    /**
     * Returns deleteKeyList and never throws. Each call sets certified to (usageCount + 93) % 128
     * and moves usageCount by 148, which is 20 modulo 128; from 0 this gives certified 93 and
     * usageCount 20.
     */
    @JvmStatic
    fun createKeyForExistingAlias(): List<String> {
        val step = usageCount + 93
        val mod = step % 128
        certified = mod
        val list = deleteKeyList
        val next = mod + 55
        usageCount = next % 128
        return list
    }

    /**
     * Returns signList and never throws. Both writes go to usageCount, so only (certified + 27) %
     * 128 survives; certified itself is left unchanged.
     */
    @JvmStatic
    fun deleteKey(): List<String> {
        val current = certified
        val step = current + 25
        usageCount = step % 128
        val list = signList
        val next = current + 27
        usageCount = next % 128
        return list
    }

    /**
     * Allocates the 1062-char table that decodeString indexes and passes it to a_2.A with offset 0
     * and count 1062, then sets domainKey; it must run before any decodeString call.
     */
    @JvmStatic
    fun loadCharTable() {
        // Every start and count passed to decodeInterned must stay within these 1062 slots.
        val table = CharArray(1062)
        a_2.A("", "ISO-8859-1", table, 0, 1062)
        charTable = table
        // Fixed value read by every second-step call in decodeString.
        domainKey = 996883030514252294L
    }

    /**
     * Returns keyInvalidatedList. usageCount becomes (certified + 123) % 128, and the first check
     * throws when that sum is odd, that is, when certified is even; from certified 1 the sum is
     * 124 and the call continues.
     */
    @JvmStatic
    fun getKeyInfo(): List<String> {
        val step = certified + 123
        var mod = step % 128
        usageCount = mod
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // mod still holds the new usageCount, so certified becomes (usageCount + 7) % 128; from
        // usageCount 124 this is 3, odd, and the list is returned.
        val list = keyInvalidatedList
        mod += 7
        certified = mod % 128
        if (mod % 2 == 0) {
            88 / 0
        }
        return list
    }

    /**
     * Returns saveKeyMetadataList. usageCount becomes (certified + 119) % 128 and certified
     * becomes (that + 37) % 128, so the parity test matches that of certified, whose net step is
     * 156, or 28 modulo 128.
     */
    @JvmStatic
    fun getKeyInvalidated(): List<String> {
        val step = certified + 119
        val mod = step % 128
        usageCount = mod
        val list = saveKeyMetadataList
        val next = mod + 37
        certified = next % 128
        if (next % 2 == 0) {
            74 / 0
        }
        return list
    }

    /**
     * Sets encodedBytes to an empty, non-null array and byteSeed to 108; the initializer runs it
     * first.
     */
    @JvmStatic
    fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
        byteSeed = 108
    }

    /**
     * Like getIdentifier, routes through selectIdentifier with its own fixed selector and mask
     * plus the current time, and casts the result unchecked.
     */
    @JvmStatic
    fun keyAgreement(): List<String> {
        return selectIdentifier(
            arrayOfNulls<Any>(0),
            -1420904178,
            1420904178,
            System.currentTimeMillis().toInt()
        ) as List<String>
    }

    /**
     * Returns keyInfoList and never throws. usageCount is written twice from certified, and only
     * (certified + 71) % 128 survives.
     */
    @JvmStatic
    fun loadKey(): List<String> {
        val current = certified
        val step = current + 59
        usageCount = step % 128
        val list = keyInfoList
        val next = current + 71
        usageCount = next % 128
        return list
    }

    /**
     * Returns addToDocumentList. certified ends as (usageCount + 61) % 128, and the call throws
     * when that is even, that is, when usageCount is odd.
     */
    @JvmStatic
    fun saveKeyMetadata(): List<String> {
        val current = usageCount
        val step = current + 99
        certified = step % 128
        val list = addToDocumentList
        // The earlier write of (usageCount + 99) % 128 to certified is overwritten here.
        val next = current + 61
        certified = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return list
    }

    /**
     * Routes through selectIdentifier with a third fixed selector and mask pair; the companion's
     * createKey uses the same pair.
     */
    @JvmStatic
    fun sign(): List<String> {
        return selectIdentifier(
            arrayOfNulls<Any>(0),
            1916385082,
            -1916385080,
            System.currentTimeMillis().toInt()
        ) as List<String>
    }

    /**
     * Returns valueOfList. Both checks add an odd constant to usageCount, so the list is returned
     * when usageCount is even and a throw follows when it is odd; from 0, certified ends at 45.
     */
    @JvmStatic
    fun values(): List<String> {
        var current = usageCount
        val step = current + 53
        certified = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val list = valueOfList
        current += 45
        certified = current % 128
        if (current % 2 == 0) {
            46 / 0
        }
        return list
    }

    /**
     * Nested class with two check routines, sign and values, and a companion that holds byte
     * tables, counters and bridge accessors over the outer object.
     */
    class values(marker: Byte) {

        /**
         * Reuses or recomputes a result array, compares its slots 0 and 1, hands it to a reflected
         * getDisplayName(Array, int, int), and finally returns the outer createKey list. A stored
         * stamp decides whether the stored array is reused.
         */
        fun sign(): List<String> {
            // Class that owns the static long stamp field; its name comes from
            // setDescription.AndroidKeystoreSecureArea and the field name from decodeChars.
            val stampOwner = setDescription.AndroidKeystoreSecureArea(
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 64,
                833 - Color.alpha(0),
                Drawable.resolveOpacity(0, 0).toChar()
            ) as Class<*>
            // keyBytesA is indexed directly here, so it must hold at least 29 bytes for the
            // indices 5 to 28 used in this method.
            val bytes = keyBytesA
            val stampNameOut = arrayOfNulls<Any>(1)
            decodeChars(bytes!![9].toInt(), bytes[18].toShort(), (-bytes[19]).toByte().toInt(), stampNameOut)
            // getLong(null) reads a static field; a stamp of -1 means no stored result, and the
            // recompute path below is taken.
            val stamp = stampOwner.getField(stampNameOut[0] as String).getLong(null)
            var result: Array<Any?>? = null
            // Becomes true only when the stored array was reused; otherwise the recompute path
            // runs.
            var loaded = false
            // A valid stamp alone is not enough; the time window below must also hold.
            if (stamp != -1L) {
                val clockClassOut = arrayOfNulls<Any>(1)
                decodeAndInvoke(
                    108 - (ViewConfiguration.getTapTimeout() shr 16), "",
                    false, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22,
                    14 - TextUtils.getOffsetAfter("", 0), clockClassOut
                )
                // Class and method names for the clock come from decodeAndInvoke; the clock method
                // is static, takes no arguments and returns a Long.
                val clockClass = Class.forName((clockClassOut[0] as String).intern())
                val clockMethodOut = arrayOfNulls<Any>(1)
                decodeAndInvoke(
                    TextUtils.indexOf("", "") + 112, "",
                    false, 15 - TextUtils.indexOf("", "", 0),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 15, clockMethodOut
                )
                // The stored array is reused while the clock is at most 1927 above the stamp; with
                // stamp 10000, a clock of 11000 reuses it and 12000 forces a recompute.
                if (stamp + 1927L >= (clockClass.getDeclaredMethod((clockMethodOut[0] as String).intern())
                        .invoke(null) as Long)) {
                    // Class owning the static field that holds the stored result array; the same
                    // field is written on the recompute path.
                    val cacheOwner = setDescription.AndroidKeystoreSecureArea(
                        65 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        833 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    ) as Class<*>
                    val cacheFieldOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        (bytes[5] + 1).toByte().toInt(),
                        (bytes[28] - 1).toByte().toShort(),
                        bytes[9].toInt(),
                        cacheFieldOut
                    )
                    // The stored object is passed as the first argument of the reflected
                    // getDisplayName call, which returns the array used below.
                    val cached = cacheOwner.getField(cacheFieldOut[0] as String).get(null)
                    // Cache key -1251484131 is shared by every getDisplayName(Array, int, int)
                    // lookup in this class, so the Method is found once.
                    result = try {
                        val cache = setDescription.getApplicationData
                        var method = cache[-1251484131]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                55 - View.getDefaultSize(0, 0),
                                4673 - KeyEvent.keyCodeFromString(""),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                "getDisplayName",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1251484131] = method
                        }
                        (method as Method).invoke(null, cached, -1557393027, 0) as Array<Any?>?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Marks the reuse path as done, so the recompute block below is skipped.
                    loaded = true
                }
            }
            // Recompute path: runs when the stamp is -1, the window has passed, or the stored
            // field was not read.
            if (!loaded) {
                val contextClassOut = arrayOfNulls<Any>(1)
                decodeAndInvoke(
                    108 - View.combineMeasuredStates(0, 0), "",
                    true, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 26,
                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), contextClassOut
                )
                val contextClass = Class.forName((contextClassOut[0] as String).intern())
                val contextMethodOut = arrayOfNulls<Any>(1)
                decodeAndInvoke(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 115, "",
                    true, 17 - TextUtils.indexOf("", '0', 0, 0),
                    ImageFormat.getBitsPerPixel(0) + 13, contextMethodOut
                )
                // The reflected static method may return null; the rest of this path handles a
                // null context.
                var context = contextClass.getMethod((contextMethodOut[0] as String).intern())
                    .invoke(null) as Context?
                if (context != null) {
                    // Throws when valuesA + 7 is even, that is, when valuesA is odd; from valuesA
                    // 0 the sum is 7 and the call continues.
                    val contextStep = valuesA + 7
                    valuesB = contextStep % 128
                    if (contextStep % 2 == 0) {
                        throw NullPointerException()
                    }
                    // A ContextWrapper whose base is unset is replaced by null; otherwise the
                    // application context is used, so no short-lived context is held.
                    context = if (context is ContextWrapper && context.baseContext == null) {
                        null
                    } else {
                        context.applicationContext
                    }
                }
                val identityClassOut = arrayOfNulls<Any>(1)
                decodeAndInvoke(
                    ImageFormat.getBitsPerPixel(0) + 108, "",
                    true, (Process.myTid() shr 22) + 16,
                    3 - SystemClock.elapsedRealtimeNanos().compareTo(0L), identityClassOut
                )
                // Resolves a class whose static method takes this instance and returns an Int used
                // as the identity argument below.
                val identityClass = Class.forName((identityClassOut[0] as String).intern())
                val identityMethodOut = arrayOfNulls<Any>(1)
                decodeAndInvoke(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 111, "",
                    false, compareToZero(AudioTrack.getMaxVolume()) + 15,
                    TextUtils.lastIndexOf("", '0') + 14, identityMethodOut
                )
                // Passes the values instance itself as the only argument.
                val identity = identityClass.getMethod((identityMethodOut[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                // valuesB is updated here but this branch does not test its parity.
                val identityStep = valuesA + 41
                valuesB = identityStep % 128
                // Checker class and method names come from decodeNames over keyBytesD; the method
                // takes the context (possibly null), the identity and a fixed int, and returns the
                // result array.
                result = try {
                    val bytesD = keyBytesD
                    val checkerClassOut = arrayOfNulls<Any>(1)
                    decodeNames(
                        (-bytesD!![62]).toByte().toShort(),
                        174.toShort(),
                        (-bytesD[139]).toByte().toShort(),
                        checkerClassOut
                    )
                    val checkerClass = Class.forName(checkerClassOut[0] as String)
                    val first = bytesD[38]
                    val checkerMethodOut = arrayOfNulls<Any>(1)
                    decodeNames(first.toShort(), (first.toInt() or 0xda).toShort(), bytesD[87].toShort(), checkerMethodOut)
                    checkerClass.getMethod(
                        checkerMethodOut[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, context, identity, -1557393027) as Array<Any?>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result and a new stamp are stored only when a usable context was found; with
                // a null context the next call recomputes again.
                if (context != null) {
                    val cacheOwner = setDescription.AndroidKeystoreSecureArea(
                        66 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        833 - Color.blue(0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    ) as Class<*>
                    val cacheFieldOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        (bytes[5] + 1).toByte().toInt(),
                        (bytes[28] - 1).toByte().toShort(),
                        bytes[9].toInt(),
                        cacheFieldOut
                    )
                    // Writes the fresh array into the static field that the reuse path reads.
                    cacheOwner.getField(cacheFieldOut[0] as String).set(null, result)
                    // Any failure while reading the clock is replaced by a bare RuntimeException,
                    // so the original cause is lost.
                    val now = try {
                        val clockClassOut = arrayOfNulls<Any>(1)
                        decodeAndInvoke(
                            108 - (ViewConfiguration.getLongPressTimeout() shr 16), "",
                            false, 21 - ExpandableListView.getPackedPositionChild(0L),
                            Drawable.resolveOpacity(0, 0) + 14, clockClassOut
                        )
                        val clockClass = Class.forName((clockClassOut[0] as String).intern())
                        val clockMethodOut = arrayOfNulls<Any>(1)
                        decodeAndInvoke(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 112, "",
                            false, 15 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            14 - View.resolveSize(0, 0), clockMethodOut
                        )
                        clockClass.getDeclaredMethod((clockMethodOut[0] as String).intern()).invoke(null) as Long
                    } catch (e: Exception) {
                        // The result array has already been stored at this point, but the stamp is
                        // not updated when this throws.
                        throw RuntimeException()
                    }
                    val stampFieldOwner = setDescription.AndroidKeystoreSecureArea(
                        TextUtils.lastIndexOf("", '0', 0) + 66,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 833,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    ) as Class<*>
                    val stampFieldOut = arrayOfNulls<Any>(1)
                    // Same decodeChars arguments as the stamp read at the top, so it writes the
                    // same field that the reuse check reads.
                    decodeChars(bytes[9].toInt(), bytes[18].toShort(), (-bytes[19]).toByte().toInt(), stampFieldOut)
                    // Storing the current clock value starts a new reuse window of 1927 from now.
                    stampFieldOwner.getField(stampFieldOut[0] as String).set(null, now)
                }
            }
            // Throws NullPointerException if the reflected call or checker returned null.
            val checked = result!!
            // Slot 1 holds the expected int and slot 0 the actual one, each as the first element
            // of an IntArray.
            val expected = (checked[1] as IntArray)[0]
            val actual = (checked[0] as IntArray)[0]
            // On a match the array is passed on with slot 3's first int and flag 0; on a mismatch
            // an error is reported first.
            if (actual == expected) {
                val matchStep = valuesB + 79
                valuesA = matchStep % 128
                // Slot index passed as the second argument of getDisplayName.
                val slot = (checked[3] as IntArray)[0]
                try {
                    val cache = setDescription.getApplicationData
                    var method = cache[-1251484131]
                    if (method == null) {
                        val owner = setDescription.AndroidKeystoreSecureArea(
                            55 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 4673,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            "getDisplayName",
                            Array<Any>::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1251484131] = method
                    }
                    (method as Method).invoke(null, checked, slot, 0)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Wraps the actual and expected values together with the constant 512 in a
                // GOIDError.
                val error = GOIDError(actual, expected, 512)
                val mismatchStep = valuesB + 103
                valuesA = mismatchStep % 128
                // Parity of valuesB + 103 decides which slot and flag are passed after the error
                // is reported.
                val odd = mismatchStep % 2 != 0
                try {
                    val bytesD = keyBytesD
                    val first = bytesD!![148]
                    val reporterClassOut = arrayOfNulls<Any>(1)
                    decodeNames(
                        first.toShort(),
                        (first.toInt() or 0x9c).toShort(),
                        (-bytesD[139]).toByte().toShort(),
                        reporterClassOut
                    )
                    val reporterClass = Class.forName(reporterClassOut[0] as String)
                    // seedE is 29 after initKeyBytesD runs, so the masked seed is taken from those
                    // bits.
                    val seed = (seedE and 0x2a).toByte()
                    val offset: Short = 295
                    val reporterMethodOut = arrayOfNulls<Any>(1)
                    decodeNames(seed.toShort(), offset, (offset.toInt() and 0xfe).toByte().toShort(), reporterMethodOut)
                    // The reporter method is looked up by the runtime class of `description` and
                    // called with the GOIDError.
                    reporterClass.getMethod(reporterMethodOut[0] as String, description::class.java)
                        .invoke(null, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The odd case reads the second int of slot 5 and passes flag 1; the even case
                // uses slot 3's first int and flag 0, as on a match.
                if (odd) {
                    val slot = (checked[5] as IntArray)[1]
                    try {
                        val cache = setDescription.getApplicationData
                        var method = cache[-1251484131]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                55 - KeyEvent.keyCodeFromString(""),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 4673,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                "getDisplayName",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1251484131] = method
                        }
                        (method as Method).invoke(null, checked, slot, 1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val slot = (checked[3] as IntArray)[0]
                    try {
                        val cache = setDescription.getApplicationData
                        var method = cache[-1251484131]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                55 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 4673,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                "getDisplayName",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1251484131] = method
                        }
                        (method as Method).invoke(null, checked, slot, 0)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The return value does not depend on the check; it is always the outer createKey
            // list, which carries createKey's own parity throw.
            return setSystemUiVisibility.createKey()
        }

        /**
         * Same reuse-or-recompute flow as sign, with a reuse window of 2015, the constant
         * -755441145, a checker that takes no context, and a result that is always stored. It
         * returns the outer values list.
         */
        fun values(): List<String> {
            // The main path runs only when valuesB + 29 is even, that is, when valuesB is odd;
            // with the initial valuesB of 1 the sum is 30.
            val step = valuesB + 29
            valuesA = step % 128
            if (step % 2 == 0) {
                val stampOwner = setDescription.AndroidKeystoreSecureArea(
                    65 - TextUtils.indexOf("", "", 0, 0),
                    TextUtils.indexOf("", '0') + 834,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                ) as Class<*>
                val bytes = keyBytesA
                val stampNameOut = arrayOfNulls<Any>(1)
                decodeChars(bytes!![24].toInt(), bytes[10].toShort(), bytes[15].toInt(), stampNameOut)
                val stamp = stampOwner.getField(stampNameOut[0] as String).getLong(null)
                var result: Array<Any?>? = null
                var loaded = false
                // A stamp of -1 skips reuse, as in sign.
                if (stamp != -1L) {
                    val clockClassOut = arrayOfNulls<Any>(1)
                    decodeAndInvoke(
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 107, "",
                        false, 22 - Gravity.getAbsoluteGravity(0, 0),
                        MotionEvent.axisFromString("") + 15, clockClassOut
                    )
                    val clockClass = Class.forName((clockClassOut[0] as String).intern())
                    val clockMethodOut = arrayOfNulls<Any>(1)
                    decodeAndInvoke(
                        111 - Process.getGidForName(""), "",
                        false, 16 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        14 - Color.green(0), clockMethodOut
                    )
                    // Reuse holds while the clock is at most 2015 above the stamp; with stamp 0
                    // and clock 2015 it reuses, with 2016 it recomputes.
                    if (stamp + 2015L >= (clockClass.getDeclaredMethod((clockMethodOut[0] as String).intern())
                            .invoke(null) as Long)) {
                        val cacheOwner = setDescription.AndroidKeystoreSecureArea(
                            64 - TextUtils.indexOf("", '0', 0, 0),
                            833 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val cacheFieldOut = arrayOfNulls<Any>(1)
                        // The stored-result field here is named from other keyBytesA slots than in
                        // sign, so each routine keeps its own stored array.
                        decodeChars(bytes[8].toInt(), bytes[26].toShort(), bytes[24].toInt(), cacheFieldOut)
                        val cached = cacheOwner.getField(cacheFieldOut[0] as String).get(null)
                        result = try {
                            val cache = setDescription.getApplicationData
                            var method = cache[-1251484131]
                            if (method == null) {
                                val owner = setDescription.AndroidKeystoreSecureArea(
                                    55 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    4672 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                    (-1 - TextUtils.indexOf("", '0')).toChar()
                                ) as Class<*>
                                method = owner.getMethod(
                                    "getDisplayName",
                                    Array<Any>::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1251484131] = method
                            }
                            (method as Method).invoke(null, cached, -755441145, 0) as Array<Any?>?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        loaded = true
                    }
                }
                // Recompute path for values; unlike sign it resolves no context.
                if (!loaded) {
                    val identityClassOut = arrayOfNulls<Any>(1)
                    decodeAndInvoke(
                        KeyEvent.getDeadChar(0, 0) + 107, "",
                        true, 16 - Drawable.resolveOpacity(0, 0),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3, identityClassOut
                    )
                    val identityClass = Class.forName((identityClassOut[0] as String).intern())
                    val identityMethodOut = arrayOfNulls<Any>(1)
                    decodeAndInvoke(
                        112 - compareToZero(ViewConfiguration.getScrollFriction()), "",
                        false, MotionEvent.axisFromString("") + 17,
                        13 - TextUtils.indexOf("", "", 0), identityMethodOut
                    )
                    // The identity comes from a reflected static method called with this instance,
                    // as in sign.
                    val identity = identityClass.getMethod((identityMethodOut[0] as String).intern(), Any::class.java)
                        .invoke(null, this) as Int
                    // The checker here takes only the identity and the fixed int, not a Context.
                    result = try {
                        val bytesD = keyBytesD
                        val checkerClassOut = arrayOfNulls<Any>(1)
                        decodeNames(
                            (-bytesD!![27]).toByte().toShort(),
                            bytesD[9].toShort(),
                            (-bytesD[139]).toByte().toShort(),
                            checkerClassOut
                        )
                        val checkerClass = Class.forName(checkerClassOut[0] as String)
                        val checkerMethodOut = arrayOfNulls<Any>(1)
                        decodeNames(bytesD[24].toShort(), bytesD[28].toShort(), bytesD[38].toShort(), checkerMethodOut)
                        // The (int, int) signature must match the method named by decodeNames or
                        // getMethod throws NoSuchMethodException.
                        checkerClass.getMethod(
                            checkerMethodOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        ).invoke(null, identity, -755441145) as Array<Any?>?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stores the result without a context check, so every recompute refreshes the
                    // stored array.
                    val cacheOwner = setDescription.AndroidKeystoreSecureArea(
                        64 - TextUtils.indexOf("", '0', 0, 0),
                        View.MeasureSpec.getSize(0) + 833,
                        compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar()
                    ) as Class<*>
                    val cacheFieldOut = arrayOfNulls<Any>(1)
                    decodeChars(bytes[8].toInt(), bytes[26].toShort(), bytes[24].toInt(), cacheFieldOut)
                    // Written before the stamp, so a failing clock read leaves a fresh array with
                    // an old stamp.
                    cacheOwner.getField(cacheFieldOut[0] as String).set(null, result)
                    val now = try {
                        val clockClassOut = arrayOfNulls<Any>(1)
                        decodeAndInvoke(
                            109 - compareToZero(ViewConfiguration.getScrollFriction()), "",
                            false, Color.argb(0, 0, 0, 0) + 22,
                            (KeyEvent.getMaxKeyCode() shr 16) + 14, clockClassOut
                        )
                        val clockClass = Class.forName((clockClassOut[0] as String).intern())
                        val clockMethodOut = arrayOfNulls<Any>(1)
                        decodeAndInvoke(
                            (KeyEvent.getMaxKeyCode() shr 16) + 112, "",
                            false, Color.rgb(0, 0, 0) + 16777231,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 14, clockMethodOut
                        )
                        clockClass.getDeclaredMethod((clockMethodOut[0] as String).intern()).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val stampFieldOwner = setDescription.AndroidKeystoreSecureArea(
                        Color.alpha(0) + 65,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 833,
                        Color.green(0).toChar()
                    ) as Class<*>
                    val stampFieldOut = arrayOfNulls<Any>(1)
                    // Same decodeChars arguments as the stamp read at the top of this branch, so
                    // the stored stamp is the one checked on the next call.
                    decodeChars(bytes[24].toInt(), bytes[10].toShort(), bytes[15].toInt(), stampFieldOut)
                    stampFieldOwner.getField(stampFieldOut[0] as String).set(null, now)
                    // valuesA moves by valuesB + 25 after a recompute.
                    val storedStep = valuesB + 25
                    valuesA = storedStep % 128
                }
                // Throws NullPointerException if the checker or reflected call produced null.
                val checked = result!!
                val expected = (checked[1] as IntArray)[0]
                val actual = (checked[0] as IntArray)[0]
                // Both the match path and the mismatch path pass slot 3's first int with flag 0;
                // the mismatch path also reports an error first.
                if (actual == expected) {
                    val slot = (checked[3] as IntArray)[0]
                    try {
                        val cache = setDescription.getApplicationData
                        var method = cache[-1251484131]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                55 - KeyEvent.normalizeMetaState(0),
                                4673 - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                "getDisplayName",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1251484131] = method
                        }
                        (method as Method).invoke(null, checked, slot, 0)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val matchStep = valuesA + 103
                    valuesB = matchStep % 128
                } else {
                    // The error is built by a_2.g from a new list, slot 2 read as a nullable
                    // String, and the actual and expected ints.
                    val error = a_2.g(ArrayList(), checked[2] as String?, actual, expected, 16)
                    try {
                        val bytesD = keyBytesD
                        val reporterClassOut = arrayOfNulls<Any>(1)
                        decodeNames(78.toShort(), 85.toShort(), (-bytesD!![139]).toByte().toShort(), reporterClassOut)
                        val reporterClass = Class.forName(reporterClassOut[0] as String)
                        val reporterMethodOut = arrayOfNulls<Any>(1)
                        decodeNames(bytesD[21].toShort(), 168.toShort(), bytesD[87].toShort(), reporterMethodOut)
                        // The reporter lookup again uses the runtime class of `description` as the
                        // parameter type.
                        reporterClass.getMethod(reporterMethodOut[0] as String, description::class.java)
                            .invoke(null, error)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val slot = (checked[3] as IntArray)[0]
                    try {
                        val cache = setDescription.getApplicationData
                        var method = cache[-1251484131]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                (Process.myTid() shr 22) + 55,
                                4673 - (ViewConfiguration.getEdgeSlop() shr 16),
                                compareToZero(TypedValue.complexToFraction(0, 0f, 0f)).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                "getDisplayName",
                                Array<Any>::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1251484131] = method
                        }
                        (method as Method).invoke(null, checked, slot, 0)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returns the outer values list, which carries that accessor's own parity checks.
                return setSystemUiVisibility.values()
            }
            // Path for an odd valuesB + 29: it still reads the stamp field, so the reflected
            // lookups run, then throws NullPointerException.
            val stampOwner = setDescription.AndroidKeystoreSecureArea(
                65 - Drawable.resolveOpacity(0, 0),
                833 - (ViewConfiguration.getScrollBarSize() shr 8),
                Color.argb(0, 0, 0, 0).toChar()
            ) as Class<*>
            val bytes = keyBytesA
            val stampNameOut = arrayOfNulls<Any>(1)
            decodeChars(bytes!![24].toInt(), bytes[10].toShort(), bytes[15].toInt(), stampNameOut)
            stampOwner.getField(stampNameOut[0] as String).getLong(null)
            throw NullPointerException()
        }

        /**
         * Holds the byte tables and counters used by the decode helpers and both check routines,
         * plus bridge accessors that forward to the outer object.
         */
        companion object {
            /**
             * Source for decodeChars; the check routines index it directly, so it must be long
             * enough for those indices.
             */
            private var keyBytesA: ByteArray? = null
            /**
             * Set to 163 by initKeyBytesA; no shown code reads it.
             */
            private var seedB: Int = 0
            /**
             * Source for decodeBytes, set by initKeyBytesC.
             */
            private var keyBytesC: ByteArray? = null
            /**
             * Source for decodeNames and for direct indexing in the check routines.
             */
            private var keyBytesD: ByteArray? = null
            /**
             * Set to 29 by initKeyBytesD; sign masks it when naming the reporter method.
             */
            private var seedE: Int = 0
            /**
             * Set to 211 by initKeyBytesC; decodeAndInvoke masks it with 5 to seed decodeBytes.
             */
            private var seedF: Int = 0
            /**
             * Stays 0 in the shown code, so the permutation step passed to a_2.c is always 5.
             */
            private var stepCounter: Int = 0
            private var stepParity: Int = 0
            /**
             * Companion step counters; their parity decides which branch the bridges and check
             * routines take.
             */
            private var valuesA: Int = 0
            private var valuesB: Int = 0
            private var valuesC: Int = 0

            /**
             * The seeds are zeroed first and then set by the init functions; initKeyBytesC must
             * run before initKeyBytesD and initKeyBytesA as written, though none reads another's
             * table.
             */
            init {
                seedE = 0
                seedF = 0
                // Sets keyBytesC and seedF together.
                initKeyBytesC()
                stepCounter = 0
                stepParity = 1
                initKeyBytesD()
                initKeyBytesA()
                valuesA = 0
                valuesB = 1
                // Fixed key that decodeAndInvoke passes with every shifted char to its first
                // reflected helper.
                valuesC = -785534209
            }

            // Picks one of the three lookups from the arithmetic on the selector values.
            @JvmStatic
            fun getDisplayNameBridge(args: Array<Any?>, selector: Int, mask: Int, time: Int): Any? {
                // The choice is a fixed-weight sum of bitwise terms over selector, mask and time,
                // using NOT forms of each.
                val notSelector = selector.inv()
                val notMask = mask.inv()
                val either = notSelector or notMask
                val notTime = time.inv()
                // Int arithmetic can wrap; only equality with 1 or 2 matters below.
                val choice = ((selector or (notMask or notTime)).inv() or (notSelector or time).inv()) * 765 +
                        ((either.inv() or (notSelector or notTime).inv()) * 1530 +
                        (((mask or notSelector or time).inv() or (either or notTime).inv() or
                        (notMask or selector or time).inv()) * 765 + (mask * -764 + selector * -1529)))
                // Choice 1 gives the outer deleteKey list (signList), choice 2 gives
                // createKeyForExistingAlias's deleteKeyList through getIdentifier(args), and
                // anything else gives getKeyInfo's keyInvalidatedList through valueOf(args).
                val result: Any?
                if (choice != 1) {
                    result = if (choice != 2) valueOf(args) else getIdentifier(args)
                } else {
                    // The companion counters move on top of whatever the outer deleteKey does to
                    // usageCount.
                    val step = valuesB + 69
                    valuesA = step % 128
                    result = setSystemUiVisibility.deleteKey()
                    val next = valuesB + 25
                    valuesA = next % 128
                }
                return result
            }

            @JvmStatic
            fun getIdentifier(): List<String> {
                val step = valuesB + 53
                valuesA = step % 128
                // The outer call made before the throw still changes outer counter state.
                if (step % 2 != 0) {
                    setSystemUiVisibility.getDisplayName()
                    throw NullPointerException()
                }
                val list = setSystemUiVisibility.getDisplayName()
                val next = valuesB + 111
                valuesA = next % 128
                return list
            }

            @JvmStatic
            fun valueOf(): List<String> {
                val step = valuesA + 123
                valuesB = step % 128
                val list = setSystemUiVisibility.valueOf()
                val next = valuesB + 23
                valuesA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return list
            }

            /**
             * Bridge choice 2: forwards to the outer createKeyForExistingAlias, throwing after
             * that call when valuesB + 111 is odd, that is, when valuesB is even.
             */
            private fun getIdentifier(args: Array<Any?>): Any? {
                val step = valuesB + 111
                valuesA = step % 128
                if (step % 2 != 0) {
                    setSystemUiVisibility.createKeyForExistingAlias()
                    throw NullPointerException()
                }
                val list = setSystemUiVisibility.createKeyForExistingAlias()
                val next = valuesA + 113
                valuesB = next % 128
                return list
            }

            /**
             * Bridge default: forwards to the outer getKeyInfo. Both checks use valuesA plus an
             * odd constant, so an even valuesA gives the first throw and an odd one gives the
             * second.
             */
            private fun valueOf(args: Array<Any?>): Any? {
                val step = valuesA + 43
                valuesB = step % 128
                if (step % 2 == 0) {
                    setSystemUiVisibility.getKeyInfo()
                    throw NullPointerException()
                }
                val list = setSystemUiVisibility.getKeyInfo()
                val next = valuesA + 61
                valuesB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return list
            }

            @JvmStatic
            fun getDisplayName(): List<String> {
                val step = valuesA + 55
                valuesB = step % 128
                val list: List<String>
                if (step % 2 == 0) {
                    // Both branches make the same call; only the parity of valuesA + 55 decides
                    // which one runs.
                    list = setSystemUiVisibility.selectIdentifier(
                        arrayOfNulls<Any>(0),
                        -608550950,
                        608550951,
                        System.currentTimeMillis().toInt()
                    ) as List<String>
                    35 / 0
                } else {
                    list = setSystemUiVisibility.selectIdentifier(
                        arrayOfNulls<Any>(0),
                        -608550950,
                        608550951,
                        System.currentTimeMillis().toInt()
                    ) as List<String>
                }
                val next = valuesA + 19
                valuesB = next % 128
                return list
            }

            /**
             * Builds count * 4 + 1 bytes: the first is seed + 120, and each later one adds the
             * next keyBytesC byte, read from offset + 5 upward. The bytes are read as ISO-8859-1.
             */
            private fun decodeBytes(seed: Byte, count: Int, offset: Int): String {
                var position = offset + 4
                var current = seed + 120
                // With count 0, as the callers in decodeAndInvoke pass, only the first byte is
                // produced and keyBytesC is never read.
                val last = count * 4
                val bytes = keyBytesC
                val decoded = ByteArray(last + 1)
                var index = 0
                // keyBytesC is null only before initKeyBytesC runs; the first value then also
                // gains the start position.
                if (bytes == null) {
                    current += position
                }
                while (true) {
                    decoded[index] = current.toByte()
                    // The position advances before the exit test, so the first source byte read is
                    // at offset + 5.
                    position++
                    if (index == last) {
                        return String(decoded, Charsets.ISO_8859_1)
                    }
                    val next = bytes!![position]
                    index++
                    current = next + current
                }
            }

            @JvmStatic
            fun AndroidKeystoreSecureArea(): List<String> {
                val step = valuesB + 49
                valuesA = step % 128
                val list = setSystemUiVisibility.AndroidKeystoreSecureArea()
                val next = valuesA + 61
                valuesB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return list
            }

            /**
             * Builds 25 - lengthKey bytes: the first is 118 - seed, and each later one adds the
             * next keyBytesA byte minus 3, read from start + 5 upward. A lengthKey of 25 or more
             * leaves no room for the first byte and throws.
             */
            private fun decodeChars(lengthKey: Int, start: Short, seed: Int, out: Array<Any?>) {
                var current = 118 - seed
                var position = start + 4
                val bytes = keyBytesA
                // For example, lengthKey 20 gives 5 bytes and reads 4 source bytes at start + 5 to
                // start + 8.
                val decoded = ByteArray(25 - lengthKey)
                val last = 24 - lengthKey
                var index = 0
                // keyBytesA is null only before initKeyBytesA runs; the first value is then
                // adjusted by last - 3.
                if (bytes == null) {
                    current = current + last - 3
                }
                while (true) {
                    decoded[index] = current.toByte()
                    position++
                    if (index == last) {
                        out[0] = String(decoded, Charsets.ISO_8859_1)
                        return
                    }
                    // Adds the source byte and subtracts 3, so a source byte of 5 raises the next
                    // value by 2.
                    val next = bytes!![position]
                    index++
                    current = current + next - 3
                }
            }

            @JvmStatic
            fun addToDocument(): List<String> {
                val step = valuesB + 87
                valuesA = step % 128
                val list = setSystemUiVisibility.loadKey()
                val next = valuesA + 55
                valuesB = next % 128
                if (next % 2 == 0) {
                    14 / 0
                }
                return list
            }

            // Shifts and mixes the source chars, then optionally rotates and reorders them.
            private fun decodeAndInvoke(
                shift: Int,
                source: String?,
                permute: Boolean,
                length: Int,
                rotation: Int,
                out: Array<Any?>
            ) {
                // A null source gives null chars, and chars!! throws as soon as length is
                // positive; the index must also stay inside the source string.
                val chars = source?.toCharArray()
                // The holder's getIdentifier field is the loop index and its valueOf field carries
                // the rotation amount; the loop relies on the reflected call with the holder to
                // advance the index.
                val holder = DocumentDatabase_Impl()
                var decoded = CharArray(length)
                // The same holder index is reset to 0 again before the permute loop.
                holder.getIdentifier = 0
                while (true) {
                    val index = holder.getIdentifier
                    if (index >= length) {
                        break
                    }
                    // Records the raw source char in the holder before it is transformed.
                    holder.values = chars!![index]
                    // Adds shift to the char code; the sum wraps modulo 65536 when converted to
                    // Char.
                    val shifted = (shift + chars[index].code).toChar()
                    decoded[index] = shifted
                    // Every char is mixed with the same companion key valuesC.
                    val key = valuesC
                    val mixed = try {
                        val cache = setDescription.getApplicationData
                        var method = cache[1024991175]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                60 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 2589,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            // The seed for the method name is taken from seedF's low bits, and
                            // count is one less than that seed.
                            val seed = (seedF and 5).toByte()
                            val count = (seed - 1).toByte()
                            method = owner.getMethod(
                                decodeBytes(seed, count.toInt(), (count - 1).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[1024991175] = method
                        }
                        (method as Method).invoke(null, shifted.code, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Replaces the shifted char with the reflected helper's result.
                    decoded[index] = mixed
                    // Advances the holder's index through a reflected call; the lookup is cached
                    // under a key shared with the permute loop.
                    try {
                        val cache = setDescription.getApplicationData
                        var method = cache[-1751894860]
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 45,
                                compareToZero(AudioTrack.getMaxVolume()) + 2288,
                                (TextUtils.getOffsetAfter("", 0) + 41810).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeBytes(zero, zero.toInt(), (zero - 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1751894860] = method
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation: with length 5, "abcde" and rotation 2, the copy's
                // first 2 chars go to the end and the rest to the front, giving "cdeab". rotation
                // must not exceed length.
                if (rotation > 0) {
                    stepParity = (stepCounter + 95) % 128
                    // The rotation amount is read back from the holder for both copies.
                    holder.valueOf = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    val tail = holder.valueOf
                    System.arraycopy(copy, 0, decoded, length - tail, tail)
                    val head = holder.valueOf
                    System.arraycopy(copy, head, decoded, 0, length - head)
                }
                // Reorders chars through an index that a_2.c computes from the step, the length
                // and the position; the reordered array replaces decoded only after every index is
                // filled.
                if (permute) {
                    val reordered = CharArray(length)
                    holder.getIdentifier = 0
                    while (true) {
                        val index = holder.getIdentifier
                        if (index >= length) {
                            decoded = reordered
                            break
                        }
                        // With stepCounter fixed at 0 the step is always 5, and stepParity always
                        // becomes 5.
                        val step = stepCounter + 5
                        stepParity = step % 128
                        reordered[index] = decoded[a_2.c(step, 2, length, index, 1)]
                        try {
                            val cache = setDescription.getApplicationData
                            var method = cache[-1751894860]
                            if (method == null) {
                                val owner = setDescription.AndroidKeystoreSecureArea(
                                    46 - KeyEvent.normalizeMetaState(0),
                                    compareToZero(TypedValue.complexToFloat(0)) + 2289,
                                    (41810 - compareToZero(AudioTrack.getMinVolume())).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    decodeBytes(zero, zero.toInt(), (zero - 1).toByte().toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-1751894860] = method
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The result goes into out[0]; with length 0 it is an empty string.
                out[0] = String(decoded)
            }

            /**
             * Builds length + 6 bytes: the first is seed + 65, and each later one adds the next
             * keyBytesD byte minus 4, read from start + 5 upward. The bytes are read as
             * ISO-8859-1.
             */
            private fun decodeNames(length: Short, start: Short, seed: Short, out: Array<Any?>) {
                var position = start + 4
                val bytes = keyBytesD
                var current = seed + 65
                // For example, length 2 gives 8 bytes and reads 7 source bytes at start + 5 to
                // start + 11.
                val decoded = ByteArray(length + 6)
                val last = length + 5
                var index = 0
                // keyBytesD is null only before initKeyBytesD runs; the first value is then
                // shifted by start.
                if (bytes == null) {
                    current = current + position - 4
                }
                while (true) {
                    position++
                    decoded[index] = current.toByte()
                    // The position advances before each store, so the first source byte read is at
                    // start + 5.
                    if (index == last) {
                        out[0] = String(decoded, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    current = current + bytes!![position] - 4
                }
            }

            /**
             * Calls the outer selectIdentifier with the same selector and mask pair as the outer
             * sign; when valuesA + 3 is even the call still runs and then NullPointerException
             * follows.
             */
            @JvmStatic
            fun createKey(): List<String> {
                val step = valuesA + 3
                valuesB = step % 128
                if (step % 2 == 0) {
                    setSystemUiVisibility.selectIdentifier(
                        arrayOfNulls<Any>(0),
                        1916385082,
                        -1916385080,
                        System.currentTimeMillis().toInt()
                    ) as List<String>
                    throw NullPointerException()
                }
                return setSystemUiVisibility.selectIdentifier(
                    arrayOfNulls<Any>(0),
                    1916385082,
                    -1916385080,
                    System.currentTimeMillis().toInt()
                ) as List<String>
            }

            /**
             * Goes through getDisplayNameBridge with its own fixed selector and mask pair and the
             * current time, casting the result unchecked.
             */
            @JvmStatic
            fun createKeyForExistingAlias(): List<String> {
                return getDisplayNameBridge(
                    arrayOfNulls<Any>(0),
                    1297180655,
                    -1297180653,
                    System.currentTimeMillis().toInt()
                ) as List<String>
            }

            /**
             * Like createKeyForExistingAlias, with a different fixed pair for the bridge's
             * three-way choice.
             */
            @JvmStatic
            fun deleteKey(): List<String> {
                return getDisplayNameBridge(
                    arrayOfNulls<Any>(0),
                    115154142,
                    -115154141,
                    System.currentTimeMillis().toInt()
                ) as List<String>
            }

            /**
             * Forwards to the outer saveKeyMetadata, so it returns addToDocumentList and inherits
             * its throw when usageCount is odd.
             */
            @JvmStatic
            fun getKeyInfo(): List<String> {
                val step = valuesA + 121
                valuesB = step % 128
                val list = setSystemUiVisibility.saveKeyMetadata()
                val next = valuesB + 41
                valuesA = next % 128
                return list
            }

            /**
             * Forwards to the outer getKeyInvalidated, then throws when valuesB + 123 is odd, that
             * is, when valuesB is even; with valuesB 1 the sum is 124 and saveKeyMetadataList is
             * returned.
             */
            @JvmStatic
            fun getKeyInvalidated(): List<String> {
                val step = valuesB + 125
                valuesA = step % 128
                val list = setSystemUiVisibility.getKeyInvalidated()
                val next = valuesB + 123
                valuesA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return list
            }

            /**
             * Sets keyBytesA to an empty array and seedB to 163.
             */
            @JvmStatic
            fun initKeyBytesA() {
                keyBytesA = byteArrayOf()
                seedB = 163
            }

            /**
             * Sets keyBytesD to an empty array and seedE to 29.
             */
            @JvmStatic
            fun initKeyBytesD() {
                keyBytesD = byteArrayOf()
                seedE = 29
            }

            /**
             * Sets keyBytesC to an empty array and seedF to 211.
             */
            @JvmStatic
            fun initKeyBytesC() {
                keyBytesC = byteArrayOf()
                seedF = 211
            }

            /**
             * Calls the outer selectIdentifier with the outer keyAgreement's selector and mask
             * pair; an odd valuesB + 13 makes the call and then throws.
             */
            @JvmStatic
            fun keyAgreement(): List<String> {
                val step = valuesB + 13
                valuesA = step % 128
                if (step % 2 != 0) {
                    setSystemUiVisibility.selectIdentifier(
                        arrayOfNulls<Any>(0),
                        -1420904178,
                        1420904178,
                        System.currentTimeMillis().toInt()
                    ) as List<String>
                    throw NullPointerException()
                }
                return setSystemUiVisibility.selectIdentifier(
                    arrayOfNulls<Any>(0),
                    -1420904178,
                    1420904178,
                    System.currentTimeMillis().toInt()
                ) as List<String>
            }

            /**
             * Goes through getDisplayNameBridge with a selector that is exactly the negative of
             * its mask, plus the current time.
             */
            @JvmStatic
            fun loadKey(): List<String> {
                return getDisplayNameBridge(
                    arrayOfNulls<Any>(0),
                    1672321729,
                    -1672321729,
                    System.currentTimeMillis().toInt()
                ) as List<String>
            }

            /**
             * Forwards to the outer addToDocument, which returns usageCountList and resets
             * usageCount from certified; the companion counters move around that call.
             */
            @JvmStatic
            fun saveKeyMetadata(): List<String> {
                val step = valuesA + 43
                valuesB = step % 128
                val list = setSystemUiVisibility.addToDocument()
                val next = valuesA + 47
                valuesB = next % 128
                return list
            }
        }
    }
}
