/*
 * An exception that carries an integer value and an optional string, and returns the integer from
 * getDisplayName while updating shared companion counters. The companion's init block sets its
 * static fields once, calls initFirstPart and initSecondPart between them, and fills a character
 * table.
 */
package com.fennevio.androidsdk.goid.internal

import com.google.android.gms.internal.mlkit_vision_face_bundled.CharTableReader

/**
 * valueOf is kept only as a private field, and the Exception superclass is built with no message.
 */
class setAccessibilityTraversalAfter @JvmOverloads constructor(
    private val values: Int,
    private val valueOf: String? = null
) : Exception() {

    // Returns the key this exception was created with; the counter updates are opaque filler.
    fun getDisplayName(): Int {
        var createKey = setAccessibilityTraversalAfter.createKey
        // With createKey at its initial 1, i is 84, so getIdentifier becomes 84 and the even
        // branch is taken.
        val i = createKey + 83
        getIdentifier = i % 128
        val values: Int
        if (i % 2 != 0) {
            values = this.values
            val i1 = 67 / 0
        } else {
            values = this.values
        }
        // This changes only the local copy (1 + 107 = 108, so getIdentifier becomes 108), and the
        // companion createKey keeps its value.
        createKey += 107
        getIdentifier = createKey % 128
        val i1 = createKey % 2
        return values
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var cipherBuffer: Int = 0
        private var secondaryKeyBytes: ByteArray? = null
        private const val baseOffset = 0
        private var initialStateA: Int = 0
        private var initialStateB: Int = 0
        private var getIdentifier: Int = 0
        private var createKey: Int = 0
        private lateinit var androidKeystoreSecureArea: CharArray
        private var displayKey: Long = 0L

        /**
         * The counters are reset before the 1756-char table is filled through CharTableReader and
         * stored in androidKeystoreSecureArea.
         */
        init {
            cipherBuffer = 0
            secondaryKeyBytes = null
            initFirstPart()
            initialStateA = 0
            initialStateB = 1
            initSecondPart()
            getIdentifier = 0
            createKey = 1
            val cArr = CharArray(1756)
            CharTableReader.fill("", "ISO-8859-1", cArr, 0, 1756)
            androidKeystoreSecureArea = cArr
            displayKey = 512185470684911099L
        }
    }
}
