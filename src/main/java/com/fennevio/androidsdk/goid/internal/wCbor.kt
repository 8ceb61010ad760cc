/*
 * Wraps certificate bytes and builds a public-key object from them. The curve comes from the ASN.1
 * SubjectPublicKeyInfo of the TBS certificate, and it is paired with the certificate's public key.
 * The companion object also runs a chain of environment checks that returns a four-slot verdict
 * array. It holds decoders that rebuild strings from byte and character tables, reaching helper
 * methods through reflection and caching each Method in setDescription.getApplicationData under a
 * fixed integer id. Two counter pairs, flowState/flowStateAlt and decodeState/decodeStateAlt, are
 * stepped modulo 128 and shared by every call, and init must fill the byte tables before any
 * decoder runs.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.y
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence

/**
 * Holds the encoded certificate as given. The constructor keeps the caller's array reference, so
 * later writes by the caller to that array show through values, equals and hashCode.
 */
class wCbor(internal val values: ByteArray) {

    /**
     * Equality is by array content, not identity, so two wrappers over separate arrays with the
     * same bytes compare equal. This pairs with hashCode, which also hashes content, so the class
     * works as a map key as long as values is not changed after insertion.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is wCbor) {
            return false
        }
        return Arrays.equals(values, other.values)
    }

    /**
     * Arrays.hashCode folds every byte, so it agrees with equals: equal contents always give equal
     * hashes.
     */
    override fun hashCode(): Int = Arrays.hashCode(values)

    /**
     * Parses this wrapper through iCbor.valueOf twice: once to reach the TBS bytes, whose curve
     * the private ByteArray extension resolves, and once to get the public key. Both results go to
     * iHex.AndroidKeystoreSecureArea. An IOException from the ASN.1 read, or an
     * IllegalStateException for an unmatched algorithm or curve OID, passes straight out to the
     * caller.
     */
    fun valueOf(): dHex {
        // Resolve the curve from the TBS certificate and pair it with the certificate's public key
        val ecPublicKeyParameters = iCbor.valueOf(this).getTBSCertificate().androidKeystoreSecureArea()
        val ecPublicKey = iCbor.valueOf(this).getPublicKey()

        return iHex.AndroidKeystoreSecureArea(ecPublicKey, ecPublicKeyParameters)
    }

    /**
     * Every field here is process-wide state shared by all wCbor instances and all calls, and none
     * of the updates below is synchronized.
     */
    companion object getIdentifier {
        /**
         * Byte table that decodeName walks from an offset, treating each byte as a delta.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Byte table that decodeShortName walks from an offset, adding each byte as a delta.
         */
        private var shortNameBytes: ByteArray? = null
        private var shortNameSeed = 0
        /**
         * Stepped by decodeString together with decodeStateAlt. Each update adds a fixed amount to
         * one counter and stores the sum modulo 128 in the other, so both stay in 0..127 from
         * their starting values 0 and 1.
         */
        private var decodeState = 0
        private var decodeStateAlt = 0
        /**
         * flowState and flowStateAlt play the same role for AndroidKeystoreSecureArea and
         * getIdentifier. Their parity at a few points decides whether an exception is thrown
         * instead of a result returned.
         */
        private var flowState = 0
        private var flowStateAlt = 0
        /**
         * Character table that decodeString remaps through reflection on every call and then
         * indexes as a grid.
         */
        private var charTable: CharArray? = null
        /**
         * Seed char passed through the same reflective mapping as the table; the mapped char's
         * code is the grid width in decodeString.
         */
        private var tableKey = '\u0000'

        /**
         * Runs once when the companion is first used. The short-name table is filled first and the
         * name table second. Both must be set before decodeShortName or decodeName runs, because
         * those read them through non-null assertions. The counters start at 0 and 1, and
         * charTable starts as an empty array.
         */
        init {
            initShortNames()
            decodeState = 0
            decodeStateAlt = 1
            initNames()
            flowState = 0
            flowStateAlt = 1
            charTable = charArrayOf()
            tableKey = '\u995d'
        }

        /**
         * This function parses the public key oid details from the given ASN1 Encoded Certificate
         *
         * @return the curve identified by the public key OID
         */
        @Throws(IOException::class)
        private fun ByteArray.androidKeystoreSecureArea(): println {
            // Reads a single ASN.1 object from the receiver bytes; only that first object is
            // examined, so any trailing bytes play no part.
            val publicKeyConfig = ASN1InputStream(this).readObject()
            // Index 6 of the TBS sequence is the SubjectPublicKeyInfo when the explicit version
            // field is present, since X.509 puts version, serial, signature, issuer, validity and
            // subject before it. Its element 0 is the AlgorithmIdentifier, whose element 0 is the
            // algorithm OID. In the branch mapping to the P and Brainpool curves, element 1 is
            // read as a named-curve OID. Any other ASN.1 type at these positions raises
            // ClassCastException, not the IllegalStateException thrown for an unmatched OID.
            val publicKeyOID = ASN1Sequence.getInstance(publicKeyConfig).getObjectAt(6)
                .let { getObjectAt ->
                    (getObjectAt as ASN1Sequence).let { getSubjectPublicKeyInfo ->
                        (getSubjectPublicKeyInfo.getObjectAt(0) as ASN1Sequence).getObjectAt(0)
                            .let { getAlgorithm ->
                                (getAlgorithm as ASN1ObjectIdentifier).id
                            }.let { alg ->
                                when (alg) {
                                    "" -> {
                                        (getSubjectPublicKeyInfo.getObjectAt(0) as ASN1Sequence).getObjectAt(1)
                                            .let { getCurve ->
                                                (getCurve as ASN1ObjectIdentifier).id
                                            }.let { alg ->
                                                when (alg) {
                                                    "" -> println.P256
                                                    "" -> println.P384
                                                    "" -> println.P521
                                                    "" -> println.BRAINPOOLP256R1
                                                    "" -> println.BRAINPOOLP320R1
                                                    "" -> println.BRAINPOOLP384R1
                                                    "" -> println.BRAINPOOLP512R1
                                                    else -> throw IllegalStateException("" + alg)
                                                }
                                            }
                                    }

                                    "" -> {
                                        // In this branch and the next three, the algorithm OID
                                        // alone picks the result, and the parameters element is
                                        // never read.
                                        println.ED25519
                                    }

                                    "" -> {
                                        println.X25519
                                    }

                                    "" -> {
                                        println.ED448
                                    }

                                    "" -> {
                                        println.X448
                                    }

                                    else -> throw IllegalStateException(
                                        "".plus(
                                            other = alg
                                        )
                                    )
                                }
                            }
                    }
                }
            // Each branch of the when chain yields one println value or throws, so this never
            // returns null.
            return publicKeyOID
        }

        /**
         * Runs the environment probes and returns the verdict record:
         * [0] the token, [1] the token as adjusted by the probes, [2] a captured file line or null,
         * [3] the verdict code.
         */
        fun AndroidKeystoreSecureArea(token: Int, tag: Int): Array<Any?> {
            // Entry step: flowState becomes (flowStateAlt + 57) mod 128. With the initial
            // flowStateAlt of 1, this gives 58.
            val entry = flowStateAlt + 0x39
            flowState = entry % 128
            // Bitwise complement of token, reused in the mixed bitwise-arithmetic expressions
            // below; for token 0 it is -1.
            val notToken = token.inv()
            // Stays null whenever a step in the probe block fails, which sends control to the
            // fallback record after the block.
            var result: Array<Any?>? = null
            // Labelled block where every return@probe leaves early. Only the paths that build the
            // clean or flagged record set result before leaving.
            run probe@{
                // Holds two method names, decoded here. Each is later looked up on a loaded class
                // and called as a no-argument Boolean check.
                val names = arrayOfNulls<String>(2)
                try {
                    // getMode(0) returns 0, so mode is 0 and notMode is -1. The key arithmetic
                    // below is therefore driven by token.
                    val mode = -View.MeasureSpec.getMode(0)
                    val notMode = mode.inv()
                    val wideMode = mode or -64
                    val keyHigh = (((notMode or 0x3f).inv() or (notMode or notToken).inv())
                            or (wideMode or token).inv()) * -713 + (mode * 714 - 0xaf38)
                    val keyLow = (wideMode or token).inv() * 1426
                    val key = ((-64 or notToken).inv() * 713 + (keyHigh + keyLow)).toByte()
                    // Sign of the elapsed real time against zero. Time since boot is never
                    // negative, so this is 0 or 1.
                    val clockSign = SystemClock.elapsedRealtime().compareTo(0L)
                    val notClockSign = clockSign.inv()
                    val lengthLead = ((notClockSign or -19 or token).inv()
                            or ((clockSign or 0x12) or token).inv()) * 69
                    val lengthMid = ((notClockSign or 0x12).inv() or (notClockSign or token).inv()
                            or (token or 0x12).inv()) * -69
                    val lengthTail = (clockSign or -19).inv() * 69
                    // Single-slot output array: decodeString hands back its string by writing
                    // out[0], a pattern every decode call below repeats.
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString("",
                        key, clockSign * 70 - 1224 + lengthLead + lengthMid + lengthTail, firstOut)
                    // The cast accepts null. A null name later makes getMethod throw, which the
                    // loop's catch turns into the failure record.
                    names[0] = firstOut[0] as String?
                    val fade = ViewConfiguration.getFadingEdgeLength() shr 16
                    val notFade = fade.inv()
                    val wideFade = fade or 0x65
                    val secondKeyHigh = fade * 253 + 0x63d1 + (((notFade or -102).inv()
                            or (notToken or -102).inv()) or (wideFade or token).inv()) * -252 + wideFade * -252
                    val secondKeyLow = ((wideFade or token).inv() or ((notToken or -102) or fade).inv()) * 252
                    val childSign = -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString("",
                        (secondKeyHigh + secondKeyLow).toByte(), childSign + 0x11,
                        secondOut)
                    names[1] = secondOut[0] as String?
                } catch (e: Exception) {
                    // Any failure while decoding the names abandons the probe and leaves result
                    // null.
                    return@probe
                }
                // index walks the two names. When it reaches 2, neither check returned true and
                // the clean record is built.
                var index = 0
                while (true) {
                    if (index >= 2) {
                        // Clean record: slot 1 equals token, marking no finding; slot 2 stays
                        // null; and slot 3 receives the reflective verdict value.
                        val clean = arrayOf<Any?>(intArrayOf(token), intArrayOf(token), null, IntArray(1))
                        // Code for the clean case, passed as the third argument of the verdict
                        // method.
                        val code = a_2.b(0x3d9ffffc or notToken, -828,
                            ((0x3d9ffffc or notToken).inv() or 0x24080040) * -828 + 1023984204, -1367340620)
                        val verdictValue: Int
                        try {
                            verdictValue = try {
                                // Verdict method lookup. Id -644733809 is checked in the cache
                                // first. Only on a miss is the owner class resolved, the name
                                // decoded from nameBytes[10], and the three-int method fetched and
                                // stored. Every record path in this method then reuses that one
                                // Method.
                                val cache = setDescription.getApplicationData
                                var method = cache.get(-644733809)
                                if (method == null) {
                                    val owner = setDescription.AndroidKeystoreSecureArea(
                                        ExpandableListView.getPackedPositionGroup(0L) + 66,
                                        Process.getElapsedCpuTime().compareTo(0L) + 3772,
                                        (31594 - Drawable.resolveOpacity(0, 0)).toChar()) as Class<*>
                                    val first = nameBytes!![10]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    // decodeName gets the negated byte, the byte itself and the
                                    // negated byte as a short. Every verdict lookup uses this same
                                    // argument pattern, so all of them ask for the same name.
                                    decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                                    cache.put(-644733809, method)
                                }
                                (method as Method).invoke(null, tag, 0, code) as Int
                            } catch (e: Throwable) {
                                // Reflection wraps a callee's exception in
                                // InvocationTargetException. Rethrowing its cause, or the
                                // exception itself when there is none, lets the surrounding catch
                                // see the original failure.
                                throw e.cause ?: e
                            }
                        } catch (e: Exception) {
                            // A failed verdict call here also falls back to the failure record,
                            // which repeats the same call outside any catch, so a second failure
                            // escapes the method.
                            return@probe
                        }
                        (clean[3] as IntArray)[0] = verdictValue
                        // Counter step on the clean exit: flowStateAlt becomes (flowState + 93)
                        // mod 128.
                        val step = flowState + 0x5d
                        flowStateAlt = step % 128
                        result = clean
                        return@probe
                    }
                    // Each loop pass steps flowState from flowStateAlt before trying the next
                    // name.
                    val stepIn = flowStateAlt + 0x65
                    flowState = stepIn % 128
                    try {
                        val methodName = names[index]
                        // combineMeasuredStates(0, 0) ors its two arguments, so measured is 0 and
                        // notMeasured is -1.
                        val measured = View.combineMeasuredStates(0, 0)
                        val notMeasured = measured.inv()
                        val classKeyBase = measured * 765 - 0x12a3e + ((notToken or measured).inv() or 0x32) * 764
                        val classKeyMix = ((notToken or 0x32).inv() or (notMeasured or 0x32).inv()) * -1528
                        val classKeyTail = (((notMeasured or 0x32).inv() or (-51 or measured).inv())
                                or (measured or notToken).inv()) * 764
                        val classNameLength = View.combineMeasuredStates(0, 0) + 16
                        val classOut = arrayOfNulls<Any>(1)
                        decodeString("",
                            (classKeyBase + classKeyMix + classKeyTail).toByte(),
                            classNameLength, classOut)
                        // The class is loaded by name through Class.forName on every pass; unlike
                        // the verdict method, it is not cached.
                        val owner = Class.forName(classOut[0] as String?)
                        // getMethod finds only public methods, inherited ones included. The class
                        // object is passed as receiver, which reflection ignores for a static
                        // method. A false result moves to the next name, true falls through to the
                        // flagged record, and a null or non-Boolean return fails the cast and
                        // lands in the catch.
                        if (!(owner.getMethod(methodName).invoke(owner) as Boolean)) {
                            index++
                            continue
                        }
                    } catch (e: Exception) {
                        // Any failure loading the class or running the check abandons the probe.
                        return@probe
                    }
                    // Reached only when a check returned true; steps flowStateAlt from flowState.
                    val stepFlag = flowState + 0xd
                    flowStateAlt = stepFlag % 128
                    try {
                        // Flagged record: slot 1 is token xor 1, so it always differs from token;
                        // for token 5 it is 4.
                        val flagged = arrayOf<Any?>(intArrayOf(token), intArrayOf(token xor 1), null, IntArray(1))
                        val code = (0x24353c0 or (0xa24353c0.toInt() or token).inv() or (0x5dbcac3f or notToken).inv()) * 988 +
                                (((0x3eb53fd or notToken).inv() or 0x5c14ac02) * -1976 + ((token or 0x24353c0) * 988 - 446662008))
                        val verdictValue = try {
                            val cache = setDescription.getApplicationData
                            var method = cache.get(-644733809)
                            if (method == null) {
                                val owner = setDescription.AndroidKeystoreSecureArea(
                                    66 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    3773 - KeyEvent.keyCodeFromString(""),
                                    (31593 - ExpandableListView.getPackedPositionChild(0L)).toChar()) as Class<*>
                                val first = nameBytes!![10]
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                                cache.put(-644733809, method)
                            }
                            (method as Method).invoke(null, tag, 16, code) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (flagged[3] as IntArray)[0] = verdictValue
                        result = flagged
                        return@probe
                    } catch (e: Exception) {
                        // A failed verdict call here leaves result null, so the failure record
                        // replaces the flagged one.
                        return@probe
                    }
                }
            }
            // Fallback when result is null: slot 1 is token xor 2, for example 7 for token 5. Its
            // verdict call has no catch of its own, so an exception from it leaves this method.
            val verdict: Array<Any?> = result ?: run {
                // A probe failed with an exception
                val failed = arrayOf<Any?>(intArrayOf(token), intArrayOf(token xor 2), null, IntArray(1))
                val code = ((notToken or 0xe3c0ae6c.toInt()).inv() or 0x18175112 or (0xbebf51d7.toInt() or token).inv()) * 497 +
                        (((0xfbd7ff7e.toInt() or token).inv() or (0xbebf51d7.toInt() or notToken).inv()) * 497 - 601323983)
                val verdictValue = try {
                    val cache = setDescription.getApplicationData
                    var method = cache.get(-644733809)
                    if (method == null) {
                        val owner = setDescription.AndroidKeystoreSecureArea(
                            66 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3773,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 31594).toChar()) as Class<*>
                        val first = nameBytes!![10]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                        cache.put(-644733809, method)
                    }
                    (method as Method).invoke(null, tag, 16, code) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (failed[3] as IntArray)[0] = verdictValue
                failed
            }
            // The flagged and failure records both differ from token in slot 1, so they end the
            // method here; only the clean record continues. The step is flowState + 37, and an
            // even step throws ArithmeticException instead. For example, flowState 58 gives 95,
            // which is odd, so the record is returned.
            if (token != (verdict[1] as IntArray)[0]) {
                val step = flowState + 37
                flowStateAlt = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return verdict
            }
            // Cache shared by the clock lookup below and by the verdict calls in both branches
            // that follow.
            val cache = setDescription.getApplicationData
            // Long from a no-argument static method cached under id 535466200. Its name is decoded
            // from nameBytes[10] + 1, not the byte used for the verdict method. An exception here
            // is rethrown unwrapped and leaves the method.
            val clock: Long = try {
                var method = cache.get(535466200)
                if (method == null) {
                    val owner = setDescription.AndroidKeystoreSecureArea(
                        45 - TextUtils.indexOf("", '0', 0, 0), 3681 - View.resolveSize(0, 0),
                        (49715 - Color.green(0)).toChar()) as Class<*>
                    val first = nameBytes!![10]
                    val next = (first + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    // The second argument is next with bits 0xc set; for example, next 0x10 gives
                    // 0x1c.
                    decodeName(next.toInt(), (next.toInt() or 0xc).toByte().toInt(), (first + 1).toByte().toShort(), nameOut)
                    method = owner.getMethod(nameOut[0] as String?)
                    cache.put(535466200, method)
                }
                (method as Method).invoke(null) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // clock, base and token are folded by a bitwise-arithmetic mix into one Long. Its high
            // and low 32-bit halves are each masked with a value derived from token.
            val base = -433321923L
            val notClock = clock.inv()
            val notBase = base.inv()
            // Sign-extends token to Long, so a negative token sets all upper 32 bits in the mix.
            val wideToken = token.toLong()
            val mixed = 501L * (clock or (notBase or wideToken.inv())).inv() + (1002L * (notBase or notClock).inv()
                    + (((notClock or base).inv() or (notBase or clock or wideToken).inv()) * 501L
                    + (-500L * clock + -500L * base))) + -316176193L
            val high = (mixed shr 32).toInt() and (((0xbbad356 or notToken).inv() or 0x952005a8.toInt()) * 398
                    + (((0xbbad356 or token).inv() or 0x952005a8.toInt()) * 398 - 90927684))
            val low = mixed.toInt() and (((0x58f86050 or token).inv() or 0x9a52a55) * 70
                    + ((0x59fd6a55 or token).inv() * 70 + (((0x515d4a05 or token).inv() or 0x8a02050) * -140 - 1094860073)))
            val checked: Array<Any?>
            // Only a combined value of exactly 1 takes the flagged branch; 0, 3 or anything else
            // takes the other one.
            if ((high or low) == 1) {
                val step = flowStateAlt + 0x57
                flowState = step % 128
                // Flagged record: slot 1 is token xor 0xa, for example 15 for token 5.
                checked = arrayOf(intArrayOf(token), intArrayOf(token xor 0xa), null, IntArray(1))
                val code = ((notToken or 0x36429b75).inv() or (0x2b6564c7 or token).inv()) * 950 +
                        (((notToken or 0x2b6564c7).inv() or (token or 0x36429b75).inv()) * -950
                        + (((0xc9bd648a.toInt() or notToken).inv() or (0xd49a9b38.toInt() or token).inv()) * 1900 - 63495788))
                val verdictValue = try {
                    var method = cache.get(-644733809)
                    if (method == null) {
                        // Same verdict id as before, so after the first successful lookup this
                        // block is skipped and its owner arguments are never evaluated.
                        val owner = setDescription.AndroidKeystoreSecureArea(TextUtils.indexOf("", '0') + 67,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3773,
                            (31593 - TextUtils.indexOf("", '0')).toChar()) as Class<*>
                        val first = nameBytes!![10]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                        cache.put(-644733809, method)
                    }
                    (method as Method).invoke(null, tag, 16, code) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (checked[3] as IntArray)[0] = verdictValue
                // Counter step after the flagged branch, from flowStateAlt into flowState.
                val stepOut = flowStateAlt + 0x35
                flowState = stepOut % 128
            } else {
                // Unflagged record: slot 1 equals token, so the method goes on to the file checks,
                // and this record itself is not returned.
                checked = arrayOf(intArrayOf(token), intArrayOf(token), null, IntArray(1))
                val code = ((0xcff160a5.toInt() or notToken).inv() or 0x69f18 or (0xfe6e9f5f.toInt() or token).inv()) * 497 +
                        (((0xcff7ffbd.toInt() or token).inv() or (0xfe6e9f5f.toInt() or notToken).inv()) * 497 + 168299490)
                val verdictValue = try {
                    var method = cache.get(-644733809)
                    if (method == null) {
                        val owner = setDescription.AndroidKeystoreSecureArea(TextUtils.lastIndexOf("", '0') + 67,
                            3772 - TextUtils.lastIndexOf("", '0', 0),
                            (ExpandableListView.getPackedPositionType(0L) + 31594).toChar()) as Class<*>
                        val first = nameBytes!![10]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                        cache.put(-644733809, method)
                    }
                    (method as Method).invoke(null, tag, 0, code) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (checked[3] as IntArray)[0] = verdictValue
            }
            // Returns the clock-check record only when it was flagged, after stepping flowState
            // from flowStateAlt.
            if (token != (checked[1] as IntArray)[0]) {
                val step = flowStateAlt + 41
                flowState = step % 128
                return checked
            }
            // The first line of the probed file is kept only when it differs from the expected value
            var fileLine: String? = null
            // Set only when the file was read and its first line differed from the expected text.
            var keepLine = false
            // Set when File.canRead is false, which covers both a missing file and one this
            // process cannot read.
            var unreadable = false
            try {
                val defaultSize = -View.getDefaultSize(0, 0)
                val notDefault = defaultSize.inv()
                val pathKeyBase = defaultSize * 522 - 65520 + ((notToken or 0x7e).inv() or defaultSize) * -1042 +
                        (token or 0x7e) * 521
                val pathKeyMix = (((notDefault or -127).inv() or (notDefault or token).inv())
                        or ((defaultSize or notToken) or 0x7e).inv()) * 521
                val pathLength = 39 - (-(ViewConfiguration.getMaximumFlingVelocity() shr 16)).inv()
                val pathOut = arrayOfNulls<Any>(1)
                decodeString("",
                    (pathKeyBase + pathKeyMix).toByte(), pathLength, pathOut)
                // A null decoded path makes the File constructor throw NullPointerException, which
                // the catch below swallows.
                val file = File(pathOut[0] as String?)
                if (!file.canRead()) {
                    unreadable = true
                } else {
                    // Both readers are closed on the exception path and on the normal path;
                    // closing the buffered reader also closes the wrapped one.
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    val matches = try {
                        // readLine returns null for an empty file. The non-null assertion below
                        // then throws, the readers are closed, and the outer catch swallows it,
                        // leaving keepLine false.
                        fileLine = bufferedReader.readLine()
                        val alpha = -Color.alpha(0)
                        val key = (alpha + 0x70).toByte()
                        val fadeDuration = ViewConfiguration.getScrollBarFadeDuration() shr 16
                        val wideNotFade = fadeDuration.inv() or 3
                        val expectedLengthBase = fadeDuration * 595 - 0xde9 +
                                (wideNotFade.inv() or (notToken or 3).inv()) * -1188
                        val expectedLengthMix = ((wideNotFade.inv() or (-4 or token).inv())
                                or (notToken or fadeDuration).inv()) * 594
                        val expectedLengthTail = (((notToken or -4).inv() or (fadeDuration or -4).inv())
                                or (fadeDuration or notToken).inv()) * 594
                        val expectedOut = arrayOfNulls<Any>(1)
                        decodeString("", key,
                            expectedLengthBase + expectedLengthMix + expectedLengthTail, expectedOut)
                        // Content equality. A match means the file holds the expected first line,
                        // so that line is not kept.
                        fileLine!! == expectedOut[0] as String?
                    } catch (e: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw e
                    }
                    reader.close()
                    bufferedReader.close()
                    keepLine = !matches
                }
            } catch (e: Exception) {
            }
            // Counter steps: an unreadable file steps flowStateAlt. A matched line or a swallowed
            // exception steps flowState. A kept line steps neither.
            if (unreadable) {
                val step = flowState + 0x11
                flowStateAlt = step % 128
            } else if (!keepLine) {
                val step = flowStateAlt + 0x5f
                flowState = step % 128
            }
            // Drops the line unless it was read and mismatched, so fileLine is either null or a
            // mismatching first line; it only reaches the output through the reported record.
            if (!keepLine) {
                fileLine = null
            }
            // Second and third checks: both further files must be readable and match their
            // expected first lines before the reported record is built. Any miss exits the block
            // to the settled record.
            run secondCheck@{
                val secondMatches = try {
                    val zoomSign = ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                    val key = (63 - (-zoomSign).inv()).toByte()
                    val slop = -(ViewConfiguration.getTouchSlop() shr 8)
                    val pathOut = arrayOfNulls<Any>(1)
                    decodeString("",
                        key, slop + 0x1f, pathOut)
                    val file = File(pathOut[0] as String?)
                    // A missing or unreadable second file leaves the block before any reader is
                    // opened.
                    if (!file.canRead()) {
                        return@secondCheck
                    }
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    // finally closes both readers whether or not the comparison throws. A null
                    // line fails the assertion and is caught below as an exit.
                    try {
                        val line = bufferedReader.readLine()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                        val notFraction = fractionSign.inv()
                        val expectedKeyBase = fractionSign * -445 - 0xaa5a +
                                ((notFraction or -99).inv() or (notToken or -99).inv()) * 446
                        val expectedKeyMix = ((notFraction or 0x62).inv() or ((fractionSign or -99) or token).inv()) * 446
                        val expectedKeyTail = (notFraction or -99).inv() * 446
                        val expectedLength = -TextUtils.lastIndexOf("", '0', 0, 0)
                        val expectedOut = arrayOfNulls<Any>(1)
                        decodeString("", (expectedKeyBase + expectedKeyMix + expectedKeyTail).toByte(),
                            expectedLength, expectedOut)
                        line!! == expectedOut[0] as String?
                    } finally {
                        reader.close()
                        bufferedReader.close()
                    }
                } catch (e: Exception) {
                    return@secondCheck
                }
                // A mismatch ends the block, so no record is built here.
                if (!secondMatches) {
                    return@secondCheck
                }
                // True only when the third file is readable and its first line equals the expected
                // text. An unreadable file falls through to the counter step and false, and any
                // exception also yields false.
                val thirdMatches: Boolean = run thirdCheck@{
                    try {
                        val key = (TextUtils.indexOf("", "", 0, 0) + 11).toByte()
                        val pathLength = 36 - TextUtils.getTrimmedLength("")
                        val pathOut = arrayOfNulls<Any>(1)
                        decodeString("",
                            key, pathLength, pathOut)
                        val file = File(pathOut[0] as String?)
                        // The try result is returned from the labelled block directly, skipping
                        // the counter step below.
                        if (file.canRead()) {
                            val reader: Reader = FileReader(file)
                            val bufferedReader = BufferedReader(reader)
                            return@thirdCheck try {
                                val line = bufferedReader.readLine()
                                val tapDelay = ViewConfiguration.getDoubleTapTimeout() shr 16
                                val offset = -TextUtils.indexOf("", "")
                                val notOffset = offset.inv()
                                val offsetMask = (notToken or -2).inv() or (notOffset or token).inv()
                                val expectedOut = arrayOfNulls<Any>(1)
                                decodeString("", (tapDelay + 0x62).toByte(),
                                    ((notOffset or notToken).inv() or (token or -2).inv() or (offset or token).inv())
                                            * 959 + ((offset or 1).inv() * -959
                                            + ((offsetMask or (notToken or offset).inv()) * 959 + (offset * -958 - 958))),
                                    expectedOut)
                                line!! == expectedOut[0] as String?
                            } finally {
                                reader.close()
                                bufferedReader.close()
                            }
                        }
                    } catch (e: Exception) {
                        return@thirdCheck false
                    }
                    // Counter step reached only when the third file is missing or unreadable.
                    val step = flowState + 9
                    flowStateAlt = step % 128
                    false
                }
                // All three file conditions held. The step is flowState + 5, written to
                // flowStateAlt, and an even step throws ArithmeticException. With fileLine null
                // (first file matched, was unreadable or failed), the block exits to the settled
                // record.
                if (thirdMatches) {
                    val snapshot = flowState
                    val step = snapshot + 5
                    flowStateAlt = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    } else if (fileLine == null) {
                        return@secondCheck
                    }
                    // Overwrites the step just written with snapshot + 1 mod 128; for snapshot 58,
                    // flowStateAlt goes to 63 and then 59.
                    val stepOut = snapshot + 1
                    flowStateAlt = stepOut % 128
                    // Reported record: slot 1 is token xor 0x14 (for example 17 for token 5), and
                    // slot 2 carries the mismatching first line of the first file.
                    val reported = arrayOf<Any?>(intArrayOf(token), intArrayOf(token xor 0x14), fileLine, IntArray(1))
                    val notMask = (token or 0x6197ffbc).inv()
                    val code = (notMask or (0xbe7e8acf.toInt() or notToken).inv()) * 252 +
                            (((0xbe6e8a4f.toInt() or notToken).inv() or 0x100080 or notMask) * -252 + 1902673468)
                    val verdictValue = try {
                        val reportCache = setDescription.getApplicationData
                        var method = reportCache.get(-644733809)
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(TextUtils.indexOf("", "") + 66,
                                View.MeasureSpec.getMode(0) + 3773,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 31594).toChar()) as Class<*>
                            val first = nameBytes!![10]
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                            reportCache.put(-644733809, method)
                        }
                        (method as Method).invoke(null, tag, 16, code) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (reported[3] as IntArray)[0] = verdictValue
                    // Returned directly. No catch surrounds the verdict call here, so its failure
                    // leaves the method.
                    return reported
                }
            }
            // Reached when no check returned a record: slot 1 equals token and slot 2 is null.
            val settled = arrayOf<Any?>(intArrayOf(token), intArrayOf(token), null, IntArray(1))
            val code = ((0xa3702b21.toInt() or notToken).inv() or 0x5887d480) * -964 +
                    (((token or 0xa3702b21.toInt()).inv() or 0xfae7d4a1.toInt()) * -964 - 1069399432)
            val verdictValue = try {
                val settledCache = setDescription.getApplicationData
                var method = settledCache.get(-644733809)
                if (method == null) {
                    // Evaluated only on a cache miss; Color.red(0) and MeasureSpec.getSize(0) are
                    // both 0.
                    val owner = setDescription.AndroidKeystoreSecureArea(66 - Color.red(0),
                        3773 - View.MeasureSpec.getSize(0),
                        (31595 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()) as Class<*>
                    val first = nameBytes!![10]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName((-first).toByte().toInt(), first.toInt(), (-first).toByte().toShort(), nameOut)
                    val intType = Int::class.javaPrimitiveType
                    method = owner.getMethod(nameOut[0] as String?, intType, intType, intType)
                    settledCache.put(-644733809, method)
                }
                (method as Method).invoke(null, tag, 0, code) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (settled[3] as IntArray)[0] = verdictValue
            // Final counter step: flowStateAlt becomes (flowState + 25) mod 128, and an even step
            // throws NullPointerException instead of returning. For example, flowState 58 gives
            // 83, which is odd, so settled is returned.
            val step = flowState + 0x19
            flowStateAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return settled
        }

        // Decodes an obfuscated string with the character tables resolved through reflection
        private fun decodeString(encoded: String?, key: Byte, length: Int, out: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                val step = decodeState + 75
                decodeStateAlt = step % 128
            } else {
                source = null
            }
            // setCode() supplies the mutable state whose fields carry the pair cursor, the two
            // current characters, and the row, column and offset values used for indexing.
            val state = setCode()
            var table = charTable
            // Each table character goes through the reflective char mapping (id -594870155). The
            // mapped copy replaces only the local table; charTable itself is never modified, so
            // the mapping is redone on every call.
            if (table != null) {
                val step = decodeState + 45
                decodeStateAlt = step % 128
                val size = table.size
                val mapped = CharArray(size)
                var index = if (step % 2 == 0) 1 else 0
                while (index < size) {
                    val mappedChar = try {
                        val cache = setDescription.getApplicationData
                        var method = cache.get(-594870155)
                        if (method == null) {
                            val owner = setDescription.AndroidKeystoreSecureArea(46 - View.combineMeasuredStates(0, 0),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 2647,
                                (Drawable.resolveOpacity(0, 0) + 7335).toChar()) as Class<*>
                            val first = shortNameBytes!![3]
                            val negated = (-first).toByte()
                            method = owner.getMethod(
                                decodeShortName((first - 1).toByte().toShort(), negated.toInt(), (negated + 1).toByte().toShort()),
                                Int::class.javaPrimitiveType)
                            cache.put(-594870155, method)
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                    index++
                }
                table = mapped
            }
            // tableKey goes through the same mapping. The resulting char's code is the grid width
            // used in every row * width + column index below.
            val keyChar = tableKey
            val mask = try {
                val cache = setDescription.getApplicationData
                var method = cache.get(-594870155)
                if (method == null) {
                    val owner = setDescription.AndroidKeystoreSecureArea(View.getDefaultSize(0, 0) + 46,
                        2647 - Color.red(0), (7335 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()) as Class<*>
                    val first = shortNameBytes!![3]
                    val negated = (-first).toByte()
                    method = owner.getMethod(
                        decodeShortName((first - 1).toByte().toShort(), negated.toInt(), (negated + 1).toByte().toShort()),
                        Int::class.javaPrimitiveType)
                    cache.put(-594870155, method)
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val end: Int
            // For odd lengths the final character is handled alone, so the pair loop covers only
            // an even prefix. When end is length - 1 and length is 5, index 4 is decoded alone and
            // pairs (0,1) and (2,3) go through the loop.
            if (length % 2 != 0) {
                val step = decodeStateAlt + 75
                decodeState = step % 128
                if (step % 2 != 0) {
                    end = length + 3
                    decoded[end] = (source!![end].code / key).toChar()
                } else {
                    // The trailing character is decoded by subtracting key from its code; for
                    // example, code 0x41 with key 1 gives 0x40.
                    end = length - 1
                    decoded[end] = (source!![end].code - key).toChar()
                }
            } else {
                end = length
            }
            // Lengths 0 and 1 skip the pair loop; for length 0 the result is an empty string.
            if (end > 1) {
                // state.values is the loop cursor. The local position is only a copy, so its
                // increment below moves the write index alone, and the loop advances through the
                // += 2 at the end.
                state.values = 0
                while (true) {
                    var position = state.values
                    if (position >= end) {
                        break
                    }
                    val highChar = source!![position]
                    state.getDisplayName = highChar
                    val lowChar = source[position + 1]
                    state.valueOf = lowChar
                    // A doubled character bypasses the table: each half has key subtracted from
                    // its code.
                    if (highChar == lowChar) {
                        decoded[position] = (highChar.code - key).toChar()
                        position++
                        decoded[position] = (lowChar.code - key).toChar()
                    } else {
                        val cache = setDescription.getApplicationData
                        // Reflective 13-argument call (id 1517971166) given the state and the grid
                        // width. Its result is compared with state.sign to choose how the pair is
                        // mapped.
                        val pairValue = try {
                            var method = cache.get(1517971166)
                            if (method == null) {
                                val size = View.MeasureSpec.getSize(0) + 46
                                val offset = 2647 - Color.green(0)
                                val uptimeSign = SystemClock.uptimeMillis().compareTo(0L)
                                val owner = setDescription.AndroidKeystoreSecureArea(size, offset,
                                    (uptimeSign + 7334).toChar()) as Class<*>
                                val first = shortNameBytes!![3]
                                val name = decodeShortName((first - 1).toByte().toShort(), (-first).toByte().toInt(), first.toShort())
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(name, objectType, objectType, intType, objectType, objectType,
                                    intType, objectType, objectType, intType, objectType, objectType, intType, objectType)
                                cache.put(1517971166, method)
                            }
                            (method as Method).invoke(null, state, state, mask.code, state, state, mask.code,
                                state, state, mask.code, state, state, mask.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val sign = state.sign
                        // On a match, a second reflective call (id 342663886) gives the first
                        // table index. The second index is the column field times the width plus
                        // sign.
                        if (pairValue == sign) {
                            val tableIndex = try {
                                var method = cache.get(342663886)
                                if (method == null) {
                                    val owner = setDescription.AndroidKeystoreSecureArea(
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 52, Color.alpha(0),
                                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 2951).toChar()) as Class<*>
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod("", objectType, objectType, intType, intType, objectType,
                                        objectType, intType, intType, objectType, intType, objectType)
                                    cache.put(342663886, method)
                                }
                                (method as Method).invoke(null, state, state, mask.code, mask.code, state, state,
                                    mask.code, mask.code, state, mask.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.AndroidKeystoreSecureArea * mask.code + state.sign
                            val at = state.values
                            decoded[at] = table!![tableIndex]
                            decoded[at + 1] = table[secondIndex]
                        } else {
                            // Otherwise the row and column come from the state. A shared row
                            // replaces both offsets with a_2.D results before indexing. Different
                            // rows use row * width + sign and column * width + createKey.
                            val row = state.getIdentifier
                            val column = state.AndroidKeystoreSecureArea
                            if (row == column) {
                                val step = decodeStateAlt + 61
                                decodeState = step % 128
                                state.createKey = a_2.D(state.createKey, mask.code, 1, mask.code)
                                val firstOffset = state.createKey
                                state.sign = a_2.D(sign, mask.code, 1, mask.code)
                                val secondOffset = state.sign
                                val at = state.values
                                // Grid index example: row 2, width 5 and offset 3 select table
                                // slot 13.
                                decoded[at] = table!![row * mask.code + firstOffset]
                                decoded[at + 1] = table[column * mask.code + secondOffset]
                            } else {
                                val secondIndex = column * mask.code + state.createKey
                                val at = state.values
                                decoded[at] = table!![row * mask.code + sign]
                                decoded[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves to the next pair; the loop stops once state.values reaches end.
                    state.values += 2
                }
            }
            // Runs over all length characters, the trailing odd one included, as the last
            // transformation.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 2*first bytes. The first byte is 116 - 2*third, and
         * each following byte adds the next signed byte of shortNameBytes, read from index second
         * + 5 upward. For first -1, the result has 3 bytes using deltas at second + 5 and second +
         * 6. A positive first gives a negative array size and throws.
         */
        private fun decodeShortName(first: Short, second: Int, third: Short): String {
            val source = shortNameBytes
            var current = 116 - third * 2
            val doubled = first * 2
            var position = second + 4
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // With a null table the start value is shifted by position, and only a one-byte result
            // (first 0) returns without reading the table.
            if (source == null) {
                current = position + current
            }
            while (true) {
                // toByte keeps the low 8 bits, so sums wrap modulo 256, and ISO-8859-1 maps each
                // byte to one char.
                decoded[index] = current.toByte()
                position++
                if (index == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val delta = source!![position]
                index++
                current += delta
            }
        }

        /**
         * Builds into out[0] an ISO-8859-1 string of first*13 + 1 bytes. The first byte is 2*third
         * + 101, and each next byte is the previous value minus the next table byte minus 5,
         * reading nameBytes from index second + 5. For first 1, that is 14 bytes from 13 table
         * bytes; previous 0x70 with delta 3 gives 0x68.
         */
        private fun decodeName(first: Int, second: Int, third: Short, out: Array<Any?>) {
            val size = first * 13 + 1
            var position = second + 4
            val source = nameBytes
            var current = third * 2 + 101
            val decoded = ByteArray(size)
            var index = 0
            // A null table replaces the start value using position and size; only a one-byte
            // result (first 0) avoids the non-null assertion.
            if (source == null) {
                current = position + -size - 5
            }
            while (true) {
                val next = index + 1
                decoded[index] = current.toByte()
                position++
                if (next == size) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![position]
                index = next
                current = current + -delta - 5
            }
        }

        /**
         * Decodes the certificate text with the MIME Base64 variant after two y calls and
         * trimming. It wraps the bytes without further checks and steps flowState from
         * flowStateAlt. Text the decoder cannot accept makes it throw IllegalArgumentException.
         */
        @OptIn(ExperimentalEncodingApi::class)
        fun getIdentifier(certificate: String): wCbor {
            val bytes = Base64.Mime.decode(certificate.y("", "").y("", "").trim())
            val cbor = wCbor(bytes)
            val step = flowStateAlt + 113
            flowState = step % 128
            return cbor
        }

        /**
         * Fills the name table and its seed. init calls it after initShortNames, and calling it
         * again resets the table.
         */
        fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 144
        }

        /**
         * Fills the short-name table and its seed; it runs first in init.
         */
        fun initShortNames() {
            shortNameBytes = byteArrayOf()
            shortNameSeed = 112
        }

        /**
         * Accepts only getEntries instances, throwing IllegalArgumentException for any other
         * getString. The new wrapper holds the array taken from values, with equality by content.
         */
        fun valueOf(string: getString): wCbor =
            ((string as? getEntries) ?: throw IllegalArgumentException("")).let { valueOf ->
                wCbor(valueOf.values)
            }
    }
}
