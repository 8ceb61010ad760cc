/*
 * Sends a two-entry CBOR map for the owning session. One entry pairs two decrypted strings, and
 * the other maps a decrypted key to keyMaterial. The map is encoded through CborEncoder, the
 * owner's pending items are cleared, and the owner, the bytes and flag go to
 * TransferSession.getDisplayName. Each map string comes from decryptString, which walks the data
 * characters and lets reflected helper methods update a shared CipherState. Each output char is
 * then mixed with the state's current char. decodeString builds the helper method names from
 * keyBytes. Resolved methods are stored in ClassResolver.getApplicationData under fixed integer
 * keys so later calls reuse them.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.model.DataItem
import java.lang.reflect.Method
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

internal class TransferSessionSendTask(
    private val keyMaterial: Long,
    private val owner: TransferSession,
    private val flag: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each decryptString call gets its mask char and offset from platform values computed
        // inline. build()[0] takes the one map item built here.
        val item: DataItem = CborBuilder()
            .addMap()
            .put(
                decryptString(
                    "", "", "",
                    ((if (ViewConfiguration.getZoomControlsTimeout() < 0L) -1 else if (ViewConfiguration.getZoomControlsTimeout() == 0L) 0 else 1) - 1).toChar(),
                    (if (AudioTrack.getMinVolume() > 0.0f) 1 else if (AudioTrack.getMinVolume() == 0.0f) 0 else -1) + 119441063)
                    .intern(),
                decryptString(
                    "", "", "",
                    (48711 - (if (ExpandableListView.getPackedPositionForGroup(0) < 0L) -1 else if (ExpandableListView.getPackedPositionForGroup(0) == 0L) 0 else 1)).toChar(),
                    858649463 - (Process.myTid() shr 22))
                    .intern())
            .put(
                decryptString(
                    "", "", "",
                    (Color.argb(0, 0, 0, 0) + 52068).toChar(),
                    if (AudioTrack.getMinVolume() > 0.0f) 1 else if (AudioTrack.getMinVolume() == 0.0f) 0 else -1)
                    .intern(),
                keyMaterial)
            .end()
            .build()[0]
        // The packed argument array and three ints go to CborEncoder.values, and its result is
        // cast to ByteArray; any other result type throws ClassCastException.
        val bytes = CborEncoder.values(
            arrayOf<Any?>(item),
            -1677931741,
            1677931741,
            System.currentTimeMillis().toInt()
        ) as ByteArray
        // Pending items are replaced with an empty list before the send call, so anything queued
        // earlier is dropped.
        this.owner.setPendingItems(PendingItems(ArrayList()))
        // The owner, the encoded bytes and flag are passed in the same packed-array form used for
        // CborEncoder.values.
        TransferSession.getDisplayName(
            arrayOf<Any?>(this.owner, bytes, this.flag),
            -226953152,
            226953163,
            System.identityHashCode(this.owner)
        )
    }

    companion object {

        /**
         * Step table for decodeString: each entry is a delta added to the running byte value.
         */
        private var keyBytes: ByteArray? = byteArrayOf()

        /**
         * These three values, each XORed with the same 64-bit constant, are mixed into every char
         * decryptString produces.
         */
        private var keyLong = -8122858036651643930L
        private var keyInt = -758814894
        private var keyChar = '\u6752'

        // Builds a short name from the seed values and the key table, one byte per step.
        private fun decodeString(seed: Short, count: Byte, start: Short): String {
            // With count 0, steps is 0, so out holds one byte and last is 0. The loop then writes
            // the start value once and returns without reading the table.
            val steps = count * 3
            val table = keyBytes
            // With start 0, table reads begin at index 4.
            var index = 4 - start * 4
            var value = 122 - seed
            val out = ByteArray(1 - steps)
            val last = 0 - steps
            var pos: Int
            // With no table, the start value becomes last + index and reading starts one entry
            // later.
            if (table == null) {
                value = last + index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as out has bytes.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                pos = next
                // Adding each delta to the previous value makes every byte a running sum over the
                // table.
                value += delta
            }
        }

        // Decrypts a string with cipher steps that are resolved and cached through reflection.
        private fun decryptString(seed: String?, data: String?, key: String?, mask: Char, offset: Int): String {
            val keyChars = key?.toCharArray()
            val dataChars = data?.toCharArray()
            val seedChars = seed?.toCharArray()
            // state carries the loop position (valueOf) and the current char (getDisplayName). It
            // is passed as the first argument to the reflected helpers.
            val state = CipherState()
            val seedCopy = seedChars!!.copyOf()
            val keyCopy = keyChars!!.copyOf()
            // The mask changes the seed's first char and the offset shifts the key's third char.
            // Seed needs at least one char and key at least three, or these writes throw.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
            val length = dataChars!!.size
            val output = CharArray(length)
            // The position is kept in state, not a local, since state is what the helpers receive.
            state.valueOf = 0
            while (state.valueOf < length) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // On a cache miss, the class comes from ClassResolver and its one-Object
                    // method is cached under the same key.
                    var firstMethod = ClassResolver.getApplicationData[-1500657595]
                    if (firstMethod == null) {
                        firstMethod = (ClassResolver.resolve(
                            68 - TextUtils.getTrimmedLength(""),
                            5027 - KeyEvent.getDeadChar(0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        ClassResolver.getApplicationData[-1500657595] = firstMethod
                    }
                    // The returned Int indexes keyCopy, so it must lie within the key's length.
                    firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ClassResolver.getApplicationData[-464188553]
                    if (secondMethod == null) {
                        val resolved = ClassResolver.resolve(
                            TextUtils.indexOf("", "") + 45,
                            3451 - Color.red(0),
                            (MotionEvent.axisFromString("") + 64856).toChar()
                        ) as Class<*>
                        secondMethod = resolved.getMethod(decodeString(54, 0, 0), Any::class.java)
                        ClassResolver.getApplicationData[-464188553] = secondMethod
                    }
                    // This index picks the seed and key slots that are overwritten at the end of
                    // the step.
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception.
                    throw e.cause ?: e
                }
                // Only the first four seed chars feed this step, because the position is taken mod
                // 4 before scaling by 32718.
                val seedValue = seedCopy[state.valueOf % 4].code * 32718
                val keyValue = keyCopy[firstIndex]
                try {
                    var stepMethod = ClassResolver.getApplicationData[-1301342128]
                    if (stepMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // The class index and offset depend on platform values only at first
                        // lookup; later passes hit the cache.
                        val classIndex = 53 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val classOffset = 898 - View.MeasureSpec.getMode(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val resolved = ClassResolver.resolve(
                            classIndex,
                            classOffset,
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val name = decodeString(55, 0, 0)
                        stepMethod = resolved.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.getApplicationData[-1301342128] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, seedValue, keyValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mix helper takes the seed char at secondIndex and the key char at firstIndex
                // as ints, and returns the replacement key char.
                val mixedSeed = seedCopy[secondIndex].code * 32718
                val mixedKey = keyCopy[firstIndex]
                val mixed: Char
                try {
                    var mixMethod = ClassResolver.getApplicationData[503157963]
                    if (mixMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val resolved = ClassResolver.resolve(
                            46 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            3167 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (Color.rgb(0, 0, 0) + 16819117).toChar()
                        ) as Class<*>
                        val name = decodeString(0, 0, 0)
                        mixMethod = resolved.getMethod(
                            name,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.getApplicationData[503157963] = mixMethod
                    }
                    mixed = (mixMethod as Method).invoke(null, mixedSeed, mixedKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into keyCopy and seedCopy makes each output char depend on all
                // earlier steps, so chars must be processed in order.
                keyCopy[secondIndex] = mixed
                // The char the helpers left in state feeds both the seed slot and the output XOR.
                val current = state.getDisplayName
                seedCopy[secondIndex] = current
                val position = state.valueOf
                // The output is current XOR the data char XOR three fixed terms. The int and char
                // terms are cut to 32 and 16 bits before mixing, and the final toChar keeps the
                // low 16 bits.
                output[position] = (current.code.toLong()
                        xor dataChars[position].code.toLong()
                        xor (keyLong xor 0x73969aedd2c56752L)
                        xor (keyInt.toLong() xor 0x73969aedd2c56752L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x73969aedd2c56752L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Moving to the next position through state keeps the helpers and this loop in
                // step.
                state.valueOf = position + 1
            }
            // The output has exactly as many chars as data.
            return String(output)
        }
    }
}
