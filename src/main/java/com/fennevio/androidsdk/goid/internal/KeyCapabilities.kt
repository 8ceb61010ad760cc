/*
 * Answers capability questions for key settings: support, key purpose, user authentication types,
 * and a creation spec built around a callback. methodsFor gets the auth-type list from the primary
 * or secondary key info and matches its text against strings produced by decodeText. decodeText
 * remaps a character table through a method found by reflection, gets a numeric key the same way,
 * and subtracts that key from every table entry it looks up. Reflected Method objects are looked
 * up once and then reused from HiddenClasses.methodCache under fixed integer ids. Every public
 * method also advances the shared state and nextState counters.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.Locale

internal object KeyCapabilities {
    /**
     * Holds the per-character differences that buildMethodName reads. initNameTables sets it when
     * the object is first initialised.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var decodeState = 0
    private var decodeNextState = 1
    /**
     * Each update takes its new value % 128 from a non-negative sum, so both counters stay in
     * 0..127.
     */
    private var state = 0
    private var nextState = 1
    /**
     * Starts empty, so decodeText's remapping loop runs zero times until the table is filled.
     */
    private var charTable: CharArray? = CharArray(0)
    /**
     * Passed to the reflected method whose Int result is subtracted from every decoded character.
     */
    private var tableKey = -1418477627
    /**
     * If useByteInput is true, decodeText reads the text bytes and ignores the other inputs.
     * Otherwise useCharInput chooses chars, and codes is read only when both flags are false.
     */
    private var useCharInput = true
    private var useByteInput = true

    init {
        initNameTables()
    }

    @JvmStatic
    fun isSupported(
        settings: KeySettings,
        context: Context
    ): Boolean {
        // Always returns true. The two steps move state to (state + 28) % 128; for example, state
        // 0 gives nextState 111 and then state 28.
        val first = state + 111
        nextState = first % 128
        val second = nextState + 45
        state = second % 128
        return true
    }

    @JvmStatic
    fun sourcesFor(
        settings: KeySettings,
        source: KeySource
    ): Set<KeyPurpose> {
        // Exactly one purpose is added: SIGN when the sign mode is SIGNING, and AGREE_KEY for any
        // other mode.
        val purposes = LinkedHashSet<KeyPurpose>()
        if (settings.sign() == KeyMode.SIGNING) {
            val signStep = state + 35
            nextState = signStep % 128
            purposes.add(KeyPurpose.SIGN)
        } else {
            purposes.add(KeyPurpose.AGREE_KEY)
        }
        val step = state + 99
        nextState = step % 128
        if (step % 2 == 0) {
            62 / 0
        }
        return purposes
    }

    @JvmStatic
    fun methodsFor(
        settings: KeySettings,
        source: KeySource
    ): Set<UserAuthType> {
        val result = LinkedHashSet<UserAuthType>()
        var authTypes: List<*> = emptyList<Any>()
        // The chosen key info must be non-null. A missing primary or secondary info reaches the !!
        // below and throws NullPointerException.
        authTypes = when (source) {
            KeySource.PRIMARY -> {
                val primary = settings.primaryKeyInfo()
                val list = if (primary != null) {
                    // The primary list comes from PrimaryKeyInfo's dispatch and is cast to a
                    // nullable ArrayList, so a null result also reaches the !! below.
                    PrimaryKeyInfo.dispatch(
                        arrayOf<Any?>(primary),
                        1541785860,
                        -1541785860,
                        System.identityHashCode(primary)
                    ) as ArrayList<*>?
                } else {
                    null
                }
                list!!
            }
            KeySource.SECONDARY -> {
                val secondary = settings.secondaryKeyInfo()
                val list = if (secondary != null) {
                    val step = nextState + 109
                    state = step % 128
                    secondary.authTypes()
                } else {
                    null
                }
                list!!
            }
        }

        // Matching is a substring test on the lowercased toString of the list, so it depends on
        // how the elements render as text. Locale.ROOT keeps the lowercasing the same on every
        // device locale.
        val text = authTypes.toString().lowercase(Locale.ROOT)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The offset is 126 plus the sign of the timeout, so a positive timeout gives 127, zero
        // gives 126, and a negative one gives 125.
        val lskfOffset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 126
        val lskfOut = arrayOfNulls<Any>(1)
        decodeText(null, null, lskfOffset, "", lskfOut)
        // LSKF is added when the list text contains the decoded string. The BIOMETRIC check below
        // runs independently, so both, either or neither may be added.
        if (text.contains((lskfOut[0] as String).intern())) {
            val step = nextState + 55
            state = step % 128
            result.add(UserAuthType.LSKF)
        }

        val text2 = authTypes.toString().lowercase(Locale.ROOT)
        // The delay shifted right by 16 is 0 for any delay from 0 to 65535, which gives an offset
        // of 127.
        val biometricOffset = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val biometricOut = arrayOfNulls<Any>(1)
        decodeText(null, null, biometricOffset, "", biometricOut)
        if (text2.contains((biometricOut[0] as String).intern())) {
            val step = nextState + 31
            state = step % 128
            result.add(UserAuthType.BIOMETRIC)
        }
        return result
    }

    @JvmStatic
    fun newEdgeEffectColor(callback: KeyCallback): KeyCreationSpec {
        // The returned spec only wraps the callback; the counter step does not affect it.
        val spec = KeyCreationSpec(callback)
        val step = nextState + 89
        state = step % 128
        return spec
    }

    /**
     * Builds a method name used for reflective lookups from [nameBytes].
     */
    private fun buildMethodName(start: Int, offset: Byte, base: Short): String {
        // Writes length = 1 - 3 * start characters. The first character is base + 65, and each
        // later one subtracts the next nameBytes entry from the previous value, reading from
        // offset * 4 + 4. Every caller here passes start 0, so length is 1 and the loop returns
        // after the first character without reading nameBytes.
        var index = offset * 4 + 4
        val source = nameBytes
        val length = 1 - start * 3
        var value = base + 65
        val bytes = ByteArray(length)
        var position: Int
        if (source == null) {
            index++
            position = 0
            value = -length + value
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == length) {
                // ISO-8859-1 maps each byte value to the code point with the same number, so each
                // character is the low 8 bits of its value.
                return String(bytes, Charsets.ISO_8859_1)
            }
            val current = source!![index]
            index++
            position = next
            value = -current + value
        }
    }

    /**
     * Decodes an embedded string into out[0], using [charTable] and a key obtained by reflection.
     */
    private fun decodeText(
        codes: IntArray?,
        chars: String?,
        offset: Int,
        text: String?,
        out: Array<Any?>
    ) {
        var bytes: ByteArray? = null
        // decodeState and decodeNextState are counters used only by decodeText and separate from
        // state and nextState. Both are advanced on each call and in the loops.
        var step = decodeNextState
        decodeState = (step + 89) % 128
        if (text != null) {
            step += 37
            decodeState = step % 128
            if (step % 2 != 0) {
                bytes = text.toByteArray(Charsets.ISO_8859_1)
                15 / 0
            } else {
                bytes = text.toByteArray(Charsets.ISO_8859_1)
            }
        }
        val charInput = chars?.toCharArray()
        val document = Document()
        var table = charTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            // Replaces each table entry with the Char that a reflected static method returns for
            // the entry's code. The method is looked up on the first miss and read from the cache
            // for later entries and later calls.
            for (index in 0 until length) {
                val c = table[index]
                mapped[index] = try {
                    val methodCache = HiddenClasses.methodCache
                    var method = methodCache.get(-596359705)
                    if (method == null) {
                        val cls = HiddenClasses.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 46,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 2647,
                            (7335 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        method = cls.getMethod(
                            buildMethodName(b.toInt(), b, (b + 1).toByte().toShort()),
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(-596359705, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the target's own exception. A throwable
                    // with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }

        // The key is computed once per call by passing tableKey to a second reflected static
        // method.
        val key = try {
            val methodCache = HiddenClasses.methodCache
            var method = methodCache.get(-1461827997)
            if (method == null) {
                val classId = 118 - AndroidCharacter.getMirror('0').code
                val complexToFloat = TypedValue.complexToFloat(0)
                val cls = HiddenClasses.loadClass(
                    classId,
                    1184 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 51726).toChar()
                ) as Class<*>
                val b: Byte = 0
                method = cls.getMethod(
                    buildMethodName(b.toInt(), b, b.toShort()),
                    Int::class.javaPrimitiveType
                )
                methodCache.put(-1461827997, method)
            }
            (method as Method).invoke(null, tableKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // With useByteInput true, as it is initialised, only the byte path at the end runs.
        if (!useByteInput) {
            if (useCharInput) {
                val charStep = decodeNextState + 49
                decodeState = charStep % 128
                // Each result slot stores table[char code - offset] minus the key. chars must be
                // non-null on this path because of the !!.
                document.length = charInput!!.size
                val result = CharArray(document.length)
                document.position = 0
                while (true) {
                    val position = document.position
                    val length = document.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    val loopStep = decodeState + 77
                    decodeNextState = loopStep % 128
                    result[position] = (table!![charInput[com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.c(
                        loopStep, 2, length, 1, position
                    )].code - offset].code - key).toChar()
                    // Nothing in this loop changes document.position, so the loop depends on this
                    // reflected call to advance it; without that advance the loop would not end.
                    // The call receives the document as both arguments.
                    try {
                        val methodCache = HiddenClasses.methodCache
                        var method = methodCache.get(-902728993)
                        if (method == null) {
                            val classId = (ViewConfiguration.getJumpTapTimeout() shr 16) + 47
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = HiddenClasses.loadClass(
                                classId,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 4285,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            method = cls.getMethod(
                                buildMethodName(b.toInt(), b, (b + 5).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache.put(-902728993, method)
                        }
                        (method as Method).invoke(null, document, document)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // codes must be non-null here because of the !!. The result holds one character per
            // code.
            document.length = codes!!.size
            val result = CharArray(document.length)
            document.position = 0
            while (true) {
                var position = document.position
                var length = document.length
                if (position >= length) {
                    break
                }
                val codeStep = decodeNextState + 61
                decodeState = codeStep % 128
                if (codeStep % 2 != 0) {
                    result[position] = (table!![codes[length * position] + offset].code / key).toChar()
                } else {
                    length--
                    result[position] = (table!![codes[length - position] - offset].code - key).toChar()
                    position++
                }
                document.position = position
            }
            out[0] = String(result)
            return
        }

        val byteStep = decodeNextState + 29
        decodeState = byteStep % 128
        // bytes is set only when text is non-null, so this path needs a non-null text.
        document.length = bytes!!.size
        val result = CharArray(document.length)
        document.position = 0
        while (true) {
            val position = document.position
            var length = document.length
            if (position >= length) {
                out[0] = String(result)
                return
            }
            // length is read again from document on each pass, so this decrement does not build
            // up, and the read index is length - 1 - position. For 3 bytes, positions 0, 1 and 2
            // read bytes[2], bytes[1] and bytes[0], so the text is consumed back to front. Each
            // signed byte plus offset indexes table, and the key is subtracted from the entry.
            length--
            result[position] = (table!![bytes[length - position] + offset].code - key).toChar()
            // As on the char path, this reflected call must advance document.position. Both paths
            // use cache id -902728993, so whichever runs first stores the method for the other.
            try {
                val methodCache = HiddenClasses.methodCache
                var method = methodCache.get(-902728993)
                if (method == null) {
                    val cls = HiddenClasses.loadClass(
                        47 - Color.green(0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 4286,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    method = cls.getMethod(
                        buildMethodName(b.toInt(), b, (b + 5).toByte().toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache.put(-902728993, method)
                }
                (method as Method).invoke(null, document, document)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    @JvmStatic
    fun initNameTables() {
        // The object's init block calls this, so nameBytes is set before decodeText can reach
        // buildMethodName.
        nameBytes = ByteArray(0)
        nameSeed = 30
    }
}
