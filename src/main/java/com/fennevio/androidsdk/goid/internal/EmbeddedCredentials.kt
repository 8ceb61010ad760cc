/*
 * Rebuilds a certificate, a public key and a private key from text held in a 1545-char table that
 * initCharTable fills when the object initializes. readCertificate, readPublicKey and
 * readPrivateKey each ask decryptInto for slices of that table, given as an offset, a length and a
 * key char. They then hand the resulting strings to the standard CertificateFactory and KeyFactory
 * APIs. Key text first passes through decodeBase64Stream, which strips six decoded strings and
 * Base64-decodes the rest into key-spec bytes. decryptInto transforms each char through static
 * methods looked up by reflection and cached in ReflectionCache, mixing in the shared seed and the
 * per-call key.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlin.text.Charsets

/**
 * Supplies an embedded X.509 certificate and key pair, decoded at runtime from an encoded char table.
 */
object EmbeddedCredentials {

    /**
     * Filled once by initCharTable. Every string decoded here is a contiguous slice of it, which
     * decryptInto reads at offset plus position.
     */
    private lateinit var charTable: CharArray

    /**
     * Passed unchanged as the third argument to the per-char transform in decryptInto, so every
     * decoded char depends on it.
     */
    private var seed: Long = 0L

    /**
     * Read by decodeString. initStatics sets it to an empty, non-null array, which keeps
     * decodeString on its non-null path.
     */
    private var stringKey: ByteArray? = null
    private var keyOffset: Int = 0

    /**
     * rotationStep feeds the branch choice in decryptInto, and rotationIndex receives the results
     * of that computation.
     */
    private var rotationIndex: Int = 0
    private var rotationStep: Int = 0

    // Counters updated on each call; their parity guards branches that divide by zero.
    private var stateA: Int = 0
    private var stateB: Int = 0

    /**
     * Order matters here: initStatics sets stringKey before anything can call decodeString, and
     * initCharTable must fill charTable and seed before the first decryptInto. rotationStep is set
     * to 1 here, and no other method assigns it, which fixes the branch decryptInto takes.
     */
    init {
        initStatics()
        rotationIndex = 0
        rotationStep = 1
        stateA = 0
        stateB = 1
        initCharTable()

        android.os.Process.getElapsedCpuTime()
        AudioTrack.getMaxVolume().toInt()
        KeyEvent.keyCodeFromString("")
        SystemClock.elapsedRealtime()
        ViewConfiguration.getTapTimeout()
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getMaximumDrawingCacheSize()
        Color.rgb(0, 0, 0)
        TypedValue.complexToFloat(0)

        // With stateB at 1, this leaves stateA at 28, the value readCertificateChecked starts from
        // on its first call.
        stateA = (stateB + 27) % 128
    }

    /**
     * Entry point reached from the no-argument overload. Only os is forwarded, and the result is
     * the X509Certificate built by readCertificate, typed as Any.
     */
    @JvmStatic
    @Throws(CertificateException::class)
    fun loadCertificate(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any {
        return readCertificateChecked(os)
    }

    /**
     * Decodes two slices. The first is the certificate text, turned into UTF-8 bytes for the
     * stream; the second names the certificate type handed to CertificateFactory.getInstance.
     * Parse errors surface as CertificateException from generateCertificate.
     */
    private fun readCertificate(): X509Certificate {
        val maxVolume = AudioTrack.getMaxVolume()
        val l: Int = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
        val length = PointF.length(0.0f, 0.0f)
        val i1: Int = 1016 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val c: Char = (38037 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
        // decryptInto reports its string through a one-element array. Index 0 is filled only when
        // every step succeeded; otherwise decryptInto throws before returning.
        val decoded = arrayOfNulls<Any>(1)
        decryptInto(l, i1, c, decoded)
        val s = decoded[0] as String
        val bytes = s.intern().toByteArray(Charsets.UTF_8)
        val byteArrayInputStream = ByteArrayInputStream(bytes)

        val i4: Int = TextUtils.indexOf("", "", 0, 0) + 1016
        val i5: Int = (ViewConfiguration.getEdgeSlop() shr 16) + 4
        val c1: Char = (14617 - (android.os.Process.myTid() shr 22)).toChar()
        val decoded1 = arrayOfNulls<Any>(1)
        decryptInto(i4, i5, c1, decoded1)
        val s1 = decoded1[0] as String
        val instance = CertificateFactory.getInstance(s1.intern())

        // This call consumes the stream, reading the certificate from the bytes of the first
        // decoded slice.
        val certificate = instance.generateCertificate(byteArrayInputStream)
        val x509Certificate = certificate as X509Certificate
        val i6 = stateB + 83
        stateA = i6 % 128
        if (i6 % 2 != 0) {
            val i7 = 48 / 0
        }
        return x509Certificate
    }

    /**
     * Reads the whole stream as US-ASCII text, deletes every occurrence of six strings decoded
     * from the table, and Base64-decodes what remains into key-spec bytes. The removals run in
     * order, so each later string is matched only against text the earlier removals left behind.
     * If the remaining text holds any character outside the basic Base64 alphabet, including line
     * breaks, Base64.getDecoder().decode throws IllegalArgumentException.
     */
    private fun decodeBase64Stream(inputStream: InputStream): ByteArray {
        val readBytes = inputStream.readBytes()
        // Chars above 0x7F would not survive this round trip, because callers write the text as
        // UTF-8 and it is read back here as US-ASCII.
        var s = String(readBytes, StandardCharsets.US_ASCII)
        val i: Int = (ViewConfiguration.getLongPressTimeout() shr 16) + 1020
        val i1: Int = 25 - TextUtils.indexOf("", '0', 0)
        val c: Char = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptInto(i, i1, c, decoded)
        val s1 = decoded[0] as String
        // String.replace removes every occurrence of the decoded string, not just the first one.
        s = s.replace(s1.intern(), "")

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val i2: Int = 1047 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val i3: Int = 27 - ExpandableListView.getPackedPositionGroup(0L)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val c1: Char = (54258 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
        val decoded1 = arrayOfNulls<Any>(1)
        decryptInto(i2, i3, c1, decoded1)
        val s2 = decoded1[0] as String
        s = s.replace(s2.intern(), "")

        val i4: Int = ExpandableListView.getPackedPositionType(0L) + 1073
        val maxVolume = AudioTrack.getMaxVolume()
        val i5: Int = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val c2: Char = (KeyEvent.getMaxKeyCode() shr 16).toChar()
        val decoded2 = arrayOfNulls<Any>(1)
        decryptInto(i4, i5, c2, decoded2)
        val s3 = decoded2[0] as String
        s = s.replace(s3.intern(), "")

        val i6: Int = Color.rgb(0, 0, 0) + 16778290
        val i7: Int = 1 - (KeyEvent.getMaxKeyCode() shr 16)
        val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
        val c3: Char = ((if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1) - 1).toChar()
        val decoded3 = arrayOfNulls<Any>(1)
        decryptInto(i6, i7, c3, decoded3)
        val s4 = decoded3[0] as String
        s = s.replace(s4.intern(), "")

        val i8: Int = 1075 - Drawable.resolveOpacity(0, 0)
        val i9: Int = android.os.Process.getGidForName("") + 25
        val c4: Char = (android.os.Process.myPid() shr 22).toChar()
        val decoded4 = arrayOfNulls<Any>(1)
        decryptInto(i8, i9, c4, decoded4)
        val s5 = decoded4[0] as String
        s = s.replace(s5.intern(), "")

        val i10: Int = TextUtils.lastIndexOf("", '0', 0) + 1100
        val i11: Int = View.resolveSizeAndState(0, 0, 0) + 25
        val c5: Char = (2587 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
        val decoded5 = arrayOfNulls<Any>(1)
        decryptInto(i10, i11, c5, decoded5)
        val s6 = decoded5[0] as String
        s = s.replace(s6.intern(), "")

        // Decoding follows all six removals, so the input must be plain Base64 by this point.
        val result = Base64.getDecoder().decode(s)
        // stateA changes on every call. readCertificateChecked and readPrivateKey use these
        // counters to choose a branch, so call order changes which branch they take.
        stateA = (stateB + 39) % 128
        return result
    }

    /**
     * Convenience overload: passes an empty array and casts the Any result back to
     * X509Certificate. readCertificateChecked returns the X509Certificate produced by
     * readCertificate, so the cast matches.
     */
    @JvmStatic
    @Throws(CertificateException::class)
    fun loadCertificate(): X509Certificate {
        return loadCertificate(arrayOf(), -1135556518, 1135556518, System.currentTimeMillis().toInt()) as X509Certificate
    }

    /**
     * Chooses a branch by the parity of stateA + 11 and calls readCertificate in both. On the
     * first call after init, stateA is 28, so i is 39, stateB becomes 39 and the odd branch runs.
     * readCertificate then sets stateA to (39 + 83) % 128 = 122, so stateB ends at (122 + 81) %
     * 128 = 75.
     */
    @JvmStatic
    private fun readCertificateChecked(os: Array<Any?>): Any {
        val i = stateA + 11
        stateB = i % 128
        var certificate: X509Certificate
        if (i % 2 == 0) {
            certificate = readCertificate()
            val i1 = 44 / 0
        } else {
            certificate = readCertificate()
        }
        stateB = (stateA + 81) % 128
        return certificate
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so readPublicKey runs before
     * readPrivateKey. If either throws its checked exception, no pair is built.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidKeySpecException::class)
    fun keyPair(): KeyPair {
        val pair = KeyPair(readPublicKey(), readPrivateKey())
        stateB = (stateA + 15) % 128
        return pair
    }

    /**
     * Builds a string of i * 2 + 1 bytes. The first byte is 100 - b, and each following byte
     * subtracts the next stringKey byte, starting at index 3 - s * 3 + 1. With i = 0, as in every
     * call from decryptInto, the loop stores one byte and returns before touching stringKey, so
     * the empty key array is never indexed.
     */
    private fun decodeString(b: Byte, i: Int, s: Short): String {
        var i1 = 3 - s * 3
        var i2 = 100 - b
        val bArr = stringKey
        val i4: Int = i * 2
        val bArr2 = ByteArray(i4 + 1)
        var i5: Int

        // Only a null stringKey changes the start value, to i * 2 - (100 - b); initStatics makes
        // the key non-null.
        if (bArr == null) {
            i2 = -i2 + i4
            i5 = 0
        } else {
            i5 = 0
        }
        // i5 counts the bytes written. Leaving only when i5 reaches i4 means exactly i4 + 1 bytes
        // are filled.
        while (true) {
            bArr2[i5] = i2.toByte()
            i1++
            if (i5 == i4) {
                // Each byte becomes the char of the same value (high byte 0)
                return String(bArr2, Charsets.ISO_8859_1)
            }
            // Bytes are signed, so subtracting a negative key byte raises the running value;
            // toByte() then keeps only its low 8 bits.
            val b1 = bArr!![i1]
            i5++
            i2 = -b1 + i2
        }
    }

    /**
     * Decodes the key text and strips and Base64-decodes it into PKCS#8 bytes. Two more slices
     * supply the algorithm and provider names for KeyFactory.getInstance. Because a provider is
     * named, NoSuchProviderException is thrown when that provider is not installed, even if
     * another provider offers the algorithm.
     */
    private fun readPrivateKey(): PrivateKey {
        val i = 1124 - (android.os.Process.myPid() shr 22)
        val i1: Int = ExpandableListView.getPackedPositionType(0L) + 240
        val c: Char = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptInto(i, i1, c, decoded)
        val bytes = (decoded[0] as String).intern().toByteArray(Charsets.UTF_8)
        // The intermediate UTF-8 bytes only carry the text; decodeBase64Stream reads them back as
        // characters.
        val bArrDecodeBase64Stream = decodeBase64Stream(ByteArrayInputStream(bytes))
        val pKCS8EncodedKeySpec = PKCS8EncodedKeySpec(bArrDecodeBase64Stream)
        val i3 = TextUtils.indexOf("", "", 0, 0) + 1364
        val complexToFloat = TypedValue.complexToFloat(0)
        val i4: Int = 2 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val c1: Char = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val decoded1 = arrayOfNulls<Any>(1)
        decryptInto(i3, i4, c1, decoded1)
        val s = (decoded1[0] as String).intern()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val i5: Int = 1365 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val i6: Int = (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 3
        val maxVolume = AudioTrack.getMaxVolume()
        val c2: Char = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 14048).toChar()
        val decoded2 = arrayOfNulls<Any>(1)
        decryptInto(i5, i6, c2, decoded2)
        val s2 = decoded2[0] as String
        val generatePrivate = KeyFactory.getInstance(s, s2.intern()).generatePrivate(pKCS8EncodedKeySpec)
        val i7 = stateA + 9
        stateB = i7 % 128
        if (i7 % 2 == 0) {
            val i8 = 49 / 0
        }
        return generatePrivate
    }

    /**
     * Decodes [i1] chars of the char table starting at [i] with key [c], using reflectively
     * resolved helper methods, and stores the resulting string in os[0].
     */
    private fun decryptInto(i: Int, i1: Int, c: Char, os: Array<Any?>) {
        // IndexCounter is shared with the reflective step method, which receives it as both of its
        // arguments.
        val counter = IndexCounter()
        // d holds each position's transformed value until the second pass turns the values into
        // chars, so no output is produced if any position fails.
        val d = LongArray(i1)

        counter.index = 0

        var fail: Throwable? = null

        // The loop never increments counter.index itself. The third reflective call in each round
        // moves it forward, so the loop ends only if that method advances index.
        while (counter.index < i1) {
            val index = counter.index
            // With rotationStep at 1, i2 is 100, which is even, so every round takes the second
            // branch and reads charTable[i + index].
            val i2 = rotationStep + 99
            rotationIndex = i2 % 128
            if (i2 % 2 != 0) {
                val c1 = charTable[i ushr index]
                val methodCache: MutableMap<Any?, Any?>
                val longValue: Long
                try {
                    val args = arrayOf<Any?>(c1.code)
                    methodCache = ReflectionCache.methodCache
                    // Methods are cached under fixed integer keys in the shared
                    // ReflectionCache.methodCache. Each is resolved with loadClass and getMethod
                    // only on first use, then reused by both branches and by later calls.
                    var method = methodCache[-712544348]
                    if (method == null) {
                        val c2 = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 48,
                            4192 - TextUtils.lastIndexOf("", '0', 0),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = c2.getMethod(decodeString(b, b1.toInt(), b1.toShort()), Int::class.javaPrimitiveType)
                        methodCache[-712544348] = method
                    }
                    // The first transform takes the table char's code as an int and returns a
                    // Long. A result of another type would raise ClassCastException, which the
                    // catch records like any other failure.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    fail = t
                    break
                }
                val l = counter.index.toLong()
                val seedValue = seed
                val longValue1: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = c.code
                    args[2] = seedValue
                    args[1] = l
                    args[0] = longValue
                    // The second transform mixes the first result, the position, seed and the key
                    // char c, so the same table char decodes differently at another position or
                    // with another key.
                    var method = methodCache[-134958389]
                    if (method == null) {
                        val c2 = ReflectionCache.loadClass(
                            45 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            Color.argb(0, 0, 0, 0) + 2543,
                            (11818 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = decodeString(b, b1.toInt(), b1.toShort())
                        val cs = arrayOfNulls<Class<*>>(4)
                        val c3 = Long::class.javaPrimitiveType
                        cs[0] = c3
                        cs[1] = c3
                        cs[2] = c3
                        cs[3] = Int::class.javaPrimitiveType
                        method = c2.getMethod(name, *cs)
                        methodCache[-134958389] = method
                    }
                    longValue1 = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    fail = t
                    break
                }
                // d is indexed by the position captured before the step call, so a step that moves
                // counter.index does not shift where this value lands.
                d[index] = longValue1
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = methodCache[-783778027]
                    if (method == null) {
                        val i3 = (ViewConfiguration.getTouchSlop() shr 8) + 54
                        val i4 = 52 - (ViewConfiguration.getTapTimeout() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            i3,
                            i4,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    fail = t
                    break
                }
            } else {
                // This read sits outside the try blocks. An offset plus length past the 1545-char
                // table therefore throws ArrayIndexOutOfBoundsException straight to the caller
                // instead of going through fail.
                val c1 = charTable[i + index]
                val methodCache: MutableMap<Any?, Any?>
                val longValue: Long
                try {
                    val args = arrayOf<Any?>(c1.code)
                    methodCache = ReflectionCache.methodCache
                    var method = methodCache[-712544348]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val c2 = ReflectionCache.loadClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 46,
                            4193 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = c2.getMethod(decodeString(b, b1.toInt(), b1.toShort()), Int::class.javaPrimitiveType)
                        methodCache[-712544348] = method
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    fail = t
                    break
                }
                val l = counter.index.toLong()
                val seedValue = seed
                val longValue1: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = c.code
                    args[2] = seedValue
                    args[1] = l
                    args[0] = longValue
                    var method = methodCache[-134958389]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val c2 = ReflectionCache.loadClass(
                            44 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            View.MeasureSpec.getMode(0) + 2543,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11818).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = decodeString(b, b1.toInt(), b1.toShort())
                        val cs = arrayOfNulls<Class<*>>(4)
                        val c3 = Long::class.javaPrimitiveType
                        cs[0] = c3
                        cs[1] = c3
                        cs[2] = c3
                        cs[3] = Int::class.javaPrimitiveType
                        method = c2.getMethod(name, *cs)
                        methodCache[-134958389] = method
                    }
                    longValue1 = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    fail = t
                    break
                }
                d[index] = longValue1
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = methodCache[-783778027]
                    if (method == null) {
                        val i3 = 54 - TextUtils.indexOf("", "", 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            i3,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    fail = t
                    break
                }
            }
        }

        // The second pass runs only when every position was transformed. It resets the counter and
        // walks it again with the same step method.
        if (fail == null) {
            val s = CharArray(i1)

            counter.index = 0

            while (counter.index < i1) {
                val index = counter.index
                rotationIndex = (rotationStep + 57) % 128

                // Only the low 16 bits of each Long survive toInt().toChar(); for example, 0x10041
                // becomes char 0x41.
                s[index] = d[index].toInt().toChar()

                try {
                    val arr1 = arrayOf<Any?>(counter, counter)
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[-783778027]
                    if (method == null) {
                        val i4 = 54 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            i4,
                            53 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = method
                    }
                    (method as Method).invoke(null, *arr1)
                } catch (t: Throwable) {
                    fail = t
                    break
                }
            }

            // On success the string has exactly i1 chars and is the only value written to os.
            if (fail == null) {
                os[0] = String(s)
                return
            }
        }

        // Failures from Method.invoke arrive wrapped in InvocationTargetException, so when a cause
        // is present it is rethrown to expose the error the invoked method raised. Otherwise the
        // caught Throwable itself is rethrown.
        val cause = fail!!.cause
        if (cause != null) {
            throw cause
        }
        throw fail
    }

    /**
     * Works like readPrivateKey but wraps the Base64-decoded bytes in an X509EncodedKeySpec and
     * calls generatePublic. The algorithm and provider names again come from two decoded slices,
     * and a missing provider raises NoSuchProviderException.
     */
    private fun readPublicKey(): PublicKey {
        val i: Int = MotionEvent.axisFromString("") + 1369
        val maxVolume = AudioTrack.getMaxVolume()
        val i1: Int = 178 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val c: Char = (15658 - View.getDefaultSize(0, 0)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptInto(i, i1, c, decoded)
        val bytes = (decoded[0] as String).intern().toByteArray(Charsets.UTF_8)
        val bArrDecodeBase64Stream = decodeBase64Stream(ByteArrayInputStream(bytes))
        // X509EncodedKeySpec expects SubjectPublicKeyInfo bytes, the public-key counterpart of the
        // PKCS#8 form used for the private key.
        val x509EncodedKeySpec = X509EncodedKeySpec(bArrDecodeBase64Stream)
        val i3: Int = 1364 - TextUtils.getOffsetBefore("", 0)
        val i4: Int = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2
        val c1: Char = View.resolveSize(0, 0).toChar()
        val decoded1 = arrayOfNulls<Any>(1)
        decryptInto(i3, i4, c1, decoded1)
        val s = (decoded1[0] as String).intern()
        val i5: Int = 1366 - TextUtils.getTrimmedLength("")
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val i6: Int = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1
        val c2: Char = (ExpandableListView.getPackedPositionGroup(0L) + 14049).toChar()
        val decoded2 = arrayOfNulls<Any>(1)
        decryptInto(i5, i6, c2, decoded2)
        val s2 = decoded2[0] as String
        val generatePublic = KeyFactory
            .getInstance(s, s2.intern())
            .generatePublic(x509EncodedKeySpec)
        stateB = (stateA + 107) % 128
        return generatePublic
    }

    /**
     * Puts stringKey in its non-null state before any decode. The method is public, so calling it
     * again later only re-sets the same values.
     */
    @JvmStatic
    fun initStatics() {
        stringKey = byteArrayOf()
        keyOffset = 186
    }

    @JvmStatic
    fun initCharTable() {
        // This size bounds every offset and length passed to decryptInto.
        val cs = CharArray(1545)
        // An external helper fills all 1545 chars, given the ISO-8859-1 charset name. This object
        // does not build the table content itself.
        com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.A("", "ISO-8859-1", cs, 0, 1545)
        charTable = cs
        // Set after the table is filled. decryptInto reads both charTable and seed, so it must not
        // run before this line.
        seed = 1368258389873281019L
    }
}
