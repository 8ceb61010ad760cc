/*
 * Holds one Listener in static state and reaches it through Accessor.getListener and setListener,
 * which call dispatch to pick a get body or a set body. Each of the four bodies (loadListener,
 * storeListener, setListenerImpl, getListenerImpl) works the same way. It decodes text from a
 * static byte table, uses reflection to get an array, and turns each element into an Int code. It
 * then runs those codes through an interpreter loop, where negative step results cause jumps or
 * side effects. The set body can call storeListener, which writes storedListener, and the get body
 * calls loadListener, which reads it. The init blocks must install the byte tables and seeds
 * before any body runs.
 */
package com.fennevio.androidsdk.goid.internal

object ListenerHolder {
    private var charBuffer: CharArray? = null
    /**
     * Byte table read by decodeString. initBytes sets it during init, and loadListener and
     * storeListener require it to be non-null because they dereference it with !!.
     */
    private var stringData: ByteArray? = null
    /**
     * Set to 141 by initBytes. Masked with 0x3f7 it gives 133, the offset used for the last decode
     * in each code-building loop.
     */
    private var dataSeed: Int = 0
    /**
     * Written only by storeListener's -2 branch and read only by loadListener's -2 branch, so it
     * is the single value carried between the two.
     */
    private var storedListener: Listener? = null
    /**
     * Written by loadListener's -12 branch and read back as intArg by the -6 branch of both
     * loadListener and storeListener, so its value persists between calls.
     */
    private var primaryState: Int = 0
    /**
     * Rewritten by init and by the -7 branch of both holder loops. Only loadListener's -11 branch
     * reads it.
     */
    private var secondaryState: Int = 1

    @JvmField
    val accessor: Accessor

    init {
        // Runs before anything else here because the Accessor construction below starts code that
        // depends on initialized state.
        initBytes()
        primaryState = 0
        secondaryState = 1
        initChars()
        // Constructing Accessor runs its class initializer, which holds the companion init, so
        // initData has filled accessorData before any getListener or setListener call.
        accessor = Accessor(0.toByte())
        // primaryState was just reset to 0, so check is 59. secondaryState becomes 59 % 128 = 59,
        // and because 59 is odd the throw is not reached.
        val check = primaryState + 59
        secondaryState = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string out of stringData into result[0].
    private fun decodeString(key: Byte, length: Int, offset: Short, result: Array<Any?>) {
        // The first output byte is key + 44. Each later byte adds data[index] + 2 to the previous
        // value, and index is incremented before each read, so reads start at stringData[offset +
        // 5].
        var value = key + 44
        val data = stringData
        var index = offset + 4
        // Output holds 94 - length bytes: 89 gives 5, 78 gives 16, 77 gives 17, 87 gives 7 and 86
        // gives 8.
        val bytes = ByteArray(94 - length)
        val last = 93 - length
        var position: Int
        if (data == null) {
            value = value + index + 2
            position = 0
        } else {
            position = 0
        }
        while (true) {
            // Storing as a byte truncates the running sum, so the values wrap modulo 256.
            bytes[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
                // byte count.
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            position++
            index++
            value = value + data!![index] + 2
        }
    }

    @JvmStatic
    fun loadListener(): Listener? {
        // Created with no argument, unlike storeListener, which passes the listener to the
        // constructor.
        val interpreter = HolderInterpreter()
        val data = stringData!!
        val result = arrayOfNulls<Any>(1)
        val targetKey = data[88]
        val targetLength = data[40]
        // Decodes with table entry 88 as the key, entry 40 as the length and entry 1 as the
        // offset.
        decodeString(targetKey, targetLength.toInt(), data[1].toShort(), result)
        val target = result[0] as String
        val argumentKey = data[40]
        decodeString(argumentKey, (argumentKey.toInt() or 0x5d).toByte().toInt(), (-data[3]).toShort(), result)
        val argument = result[0] as String
        val classKey: Byte = 62
        val classLength = 78
        // Decodes a 16-char class name, a 5-char method name and a 16-char parameter class name.
        // It then invokes that method on the target string with the argument string, and the
        // result must be an array or the cast fails.
        val parts = try {
            decodeString(classKey, classLength, (-data[3]).toShort(), result)
            val targetClass = Class.forName(result[0] as String)
            decodeString(71, 89, 107, result)
            val methodName = result[0] as String
            decodeString(classKey, classLength, (-data[3]).toShort(), result)
            targetClass.getMethod(methodName, Class.forName(result[0] as String)).invoke(target, argument) as Array<*>
        } catch (e: Throwable) {
            // Reflection wraps errors from the invoked method in InvocationTargetException, so
            // rethrowing the cause surfaces the original error. A failure with no cause, such as a
            // missing class, is rethrown as it is.
            throw e.cause ?: e
        }
        // One Int code per array element. Each element goes through a static converter method
        // found by reflection, then through a no-argument method on the converted value that must
        // return Int.
        val codes = IntArray(parts.size)
        for (index in parts.indices) {
            val element = parts[index]
            codes[index] = try {
                val elementLength: Byte = 77
                // 77 or 0x22 is 111, and 87 or 0x28 below is 127. These are the offsets of the
                // converter class name and the converter method name.
                val elementOffset = (elementLength.toInt() or 0x22).toShort()
                decodeString(classKey, elementLength.toInt(), elementOffset, result)
                val converterClass = Class.forName(result[0] as String)
                val nameLength: Byte = 87
                decodeString(74, nameLength.toInt(), (nameLength.toInt() or 0x28).toShort(), result)
                val converterName = result[0] as String
                val currentData = stringData!!
                decodeString(classKey, classLength, (-currentData[3]).toShort(), result)
                val converted = converterClass.getMethod(converterName, Class.forName(result[0] as String))
                    .invoke(null, element)
                decodeString(classKey, elementLength.toInt(), elementOffset, result)
                val valueClass = Class.forName(result[0] as String)
                // dataSeed 141 and 0x3f7 is 133, so this 8-char method name is read from offset
                // 133.
                decodeString((currentData[101] + 1).toByte(), 86, (dataSeed and 0x3f7).toShort(), result)
                valueClass.getMethod(result[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Runs the decoded instruction codes until the interpreter yields the listener.
        var index = 0
        // The loop has no bound check. It ends only through -5 or an exception, and stepping past
        // codes.size throws. A branch that sets index and continues skips the index = next line.
        // Branches without continue fall through and advance by one code, as does any result not
        // listed.
        while (true) {
            var next = index + 1
            when (interpreter.step(codes[index])) {
                -15 -> { index = 1; continue }
                -14 -> { index = 30; continue }
                -13 -> {
                    // A conditional branch: if the probe step gives 0, execution moves to code 29,
                    // and otherwise it goes on to the next code. The -8 branch works the same way
                    // with step 14 and target 18.
                    interpreter.step(17)
                    if (interpreter.intResult == 0) {
                        next = 29
                    }
                }
                -12 -> {
                    // intArg 1, then steps 10 and 11, produce the value kept in primaryState. The
                    // -6 branch later feeds it back to the interpreter.
                    interpreter.intArg = 1
                    interpreter.step(10)
                    interpreter.step(11)
                    primaryState = interpreter.intResult
                }
                -11 -> {
                    interpreter.intArg = secondaryState
                    interpreter.step(6)
                }
                -10 -> { index = 6; continue }
                -9 -> { index = 19; continue }
                -8 -> {
                    interpreter.step(14)
                    if (interpreter.intResult == 0) {
                        next = 18
                    }
                }
                -7 -> {
                    interpreter.intArg = 1
                    interpreter.step(10)
                    interpreter.step(11)
                    secondaryState = interpreter.intResult
                }
                -6 -> {
                    interpreter.intArg = primaryState
                    interpreter.step(6)
                }
                -5 -> {
                    // -5 is the only exit that returns. objectResult is cast to Listener?, so any
                    // other non-null type throws ClassCastException.
                    interpreter.step(5)
                    return interpreter.objectResult as Listener?
                }
                -4 -> { index = 20; continue }
                -3 -> { index = 8; continue }
                -2 -> {
                    // The stored listener may be null if storeListener has never reached its -2
                    // branch.
                    interpreter.objectArg = storedListener
                    interpreter.step(1)
                }
                -1 -> { index = 3; continue }
            }
            index = next
        }
    }

    @JvmStatic
    fun storeListener(listener: Listener?) {
        // The listener goes only into the interpreter. storedListener changes only if the code
        // sequence reaches the -2 branch.
        val interpreter = HolderInterpreter(listener)
        val data = stringData!!
        val result = arrayOfNulls<Any>(1)
        val targetKey = data[88]
        val targetLength = data[37]
        // Differs from loadListener: the length comes from entry 37, and the offset is that length
        // or 0x84.
        decodeString(targetKey, targetLength.toInt(), (targetLength.toInt() or 0x84).toShort(), result)
        val target = result[0] as String
        val argumentKey = data[40]
        decodeString(argumentKey, (argumentKey.toInt() or 0x5d).toByte().toInt(), (-data[3]).toShort(), result)
        val argument = result[0] as String
        val classKey: Byte = 62
        val classLength = 78
        val parts = try {
            decodeString(classKey, classLength, (-data[3]).toShort(), result)
            val targetClass = Class.forName(result[0] as String)
            decodeString(71, 89, 107, result)
            val methodName = result[0] as String
            decodeString(classKey, classLength, (-data[3]).toShort(), result)
            targetClass.getMethod(methodName, Class.forName(result[0] as String)).invoke(target, argument) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val codes = IntArray(parts.size)
        for (index in parts.indices) {
            val element = parts[index]
            codes[index] = try {
                val elementLength: Byte = 77
                val elementOffset = (elementLength.toInt() or 0x22).toShort()
                decodeString(classKey, elementLength.toInt(), elementOffset, result)
                val converterClass = Class.forName(result[0] as String)
                val nameLength: Byte = 87
                decodeString(74, nameLength.toInt(), (nameLength.toInt() or 0x28).toShort(), result)
                val converterName = result[0] as String
                val currentData = stringData!!
                decodeString(classKey, classLength, (-currentData[3]).toShort(), result)
                val converted = converterClass.getMethod(converterName, Class.forName(result[0] as String))
                    .invoke(null, element)
                decodeString(classKey, elementLength.toInt(), elementOffset, result)
                val valueClass = Class.forName(result[0] as String)
                decodeString((currentData[101] + 1).toByte(), 86, (dataSeed and 0x3f7).toShort(), result)
                valueClass.getMethod(result[0] as String).invoke(converted) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Runs the decoded instruction codes until the interpreter finishes.
        var index = 0
        // Same loop shape as loadListener, but with different jump targets. -5 returns without a
        // value.
        while (true) {
            var next = index + 1
            when (interpreter.step(codes[index])) {
                -13 -> { index = 1; continue }
                -12 -> { index = 27; continue }
                -11 -> {
                    // Both -11 and -8 probe with step 14. A zero result moves execution to code 26
                    // or 16 respectively.
                    interpreter.step(14)
                    if (interpreter.intResult == 0) {
                        next = 26
                    }
                }
                -10 -> { index = 7; continue }
                -9 -> { index = 17; continue }
                -8 -> {
                    interpreter.step(14)
                    if (interpreter.intResult == 0) {
                        next = 16
                    }
                }
                -7 -> {
                    // Writes secondaryState, which loadListener's -11 branch later passes to its
                    // interpreter.
                    interpreter.intArg = 1
                    interpreter.step(10)
                    interpreter.step(11)
                    secondaryState = interpreter.intResult
                }
                -6 -> {
                    interpreter.intArg = primaryState
                    interpreter.step(6)
                }
                -5 -> return
                -4 -> { index = 18; continue }
                -3 -> { index = 9; continue }
                -2 -> {
                    // intArg 1, then steps 10 and 19, produce the object stored as storedListener.
                    // A non-Listener, non-null object throws ClassCastException here.
                    interpreter.intArg = 1
                    interpreter.step(10)
                    interpreter.step(19)
                    storedListener = interpreter.objectResult as Listener?
                }
                -1 -> { index = 4; continue }
            }
            index = next
        }
    }

    @JvmStatic
    fun initBytes() {
        // Both values must be in place before loadListener or storeListener runs, since those read
        // this table with !! and use the seed for the masked offset.
        stringData = byteArrayOf()
        dataSeed = 141
    }

    @JvmStatic
    fun initChars() {
        charBuffer = charArrayOf()
    }

    /**
     * The no-argument constructor is private. Outside code goes through the Byte overload, which
     * ListenerHolder's init calls with 0.
     */
    class Accessor private constructor() {
        // Public entry point; the marker argument is ignored.
        constructor(marker: Byte) : this()

        companion object {
            // Table read by decodeStringB and, directly, at entries such as 1, 40, 56, 121, 1782
            // and 1787. initData sizes it to 1984 bytes.
            private var accessorData: ByteArray? = null
            private var accessorSeed: Int = 0
            // state is written by getListenerImpl's -26 branch and read by setListenerImpl's -6
            // branch. Max is written by setListenerImpl's -7 branch and read by getListenerImpl's
            // -25 branch, so each path hands a value to the other.
            private var state: Int = 0
            private var Max: Int = 1

            // Part of Accessor's static initialization, so the table and seed exist before
            // dispatch can run.
            init {
                initData()
            }

            // Chooses the getter or the setter implementation from the argument pattern.
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, identity: Int): Any? {
                val notSecond = second.inv()
                val notIdentity = identity.inv()
                // Checked bit by bit, these terms reduce to first + second, with identity having
                // no effect. For getListener, -2126505419 + 2126505419 = 0, and for setListener,
                // 195624416 + -195624415 = 1.
                val selector = (((first or second or identity).inv()) or
                        (((first.inv() or notSecond).inv()) or ((notSecond or notIdentity).inv()))) * 676 +
                        (((((notSecond or first).inv()) or ((notIdentity or first).inv()))) * 676 +
                                ((first or identity or notSecond) * -676 + (second * -675 + first * 677)))
                // Any selector other than exactly 1 picks the getter, so changing a caller's
                // constants must keep the pair summing to the intended value.
                return if (selector != 1) getListenerImpl(args) else setListenerImpl(args)
            }

            private fun setListenerImpl(args: Array<Any?>): Any? {
                // Expects the array built by setListener: the Accessor at index 0 and a Listener
                // or null at index 1.
                val accessor = args[0] as Accessor
                val listener = args[1] as Listener?
                val interpreter = AccessorInterpreter(accessor, listener)
                val seed = accessorSeed
                val data = accessorData!!
                val result = arrayOfNulls<Any>(1)
                // seed or 0x61c is 1663, which gives a 113-byte target. seed or 0x68c below is
                // 1775, which gives a 1-byte argument. seed or 0x688 is 1771, which gives a 5-byte
                // method name.
                decodeStringB((seed or 0x61c).toShort().toInt(), data[40].toShort(), data[5], result)
                val target = result[0] as String
                val argumentOffset: Short = 93
                val argumentKey = data[40]
                decodeStringB((seed or 0x68c).toShort().toInt(), argumentOffset, argumentKey, result)
                val argument = result[0] as String
                val classLength = 1760
                val classKey: Byte = 62
                val parts = try {
                    decodeStringB(classLength, argumentOffset, classKey, result)
                    val targetClass = Class.forName(result[0] as String)
                    val nameOffset = (data[1] - 1).toShort()
                    decodeStringB((seed or 0x688).toShort().toInt(), nameOffset, 71, result)
                    val methodName = result[0] as String
                    decodeStringB(classLength, argumentOffset, classKey, result)
                    targetClass.getMethod(methodName, Class.forName(result[0] as String))
                        .invoke(target, argument) as Array<*>
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException as in the holder methods, so callers see
                    // the invoked method's own error.
                    throw e.cause ?: e
                }
                val codes = IntArray(parts.size)
                for (index in parts.indices) {
                    val element = parts[index]
                    codes[index] = try {
                        val elementLength = 1759
                        // 1759 and 0x16a is 74, so the converter class name is read from table
                        // index 1872 - 74 = 1798.
                        val elementOffset = (elementLength and 0x16a).toShort()
                        decodeStringB(elementLength, elementOffset, classKey, result)
                        val converterClass = Class.forName(result[0] as String)
                        val currentData = accessorData!!
                        val converterOffset = (currentData[1787] - 1).toShort()
                        decodeStringB(1769, converterOffset, 74, result)
                        val converterName = result[0] as String
                        decodeStringB(classLength, argumentOffset, classKey, result)
                        val converted = converterClass.getMethod(converterName, Class.forName(result[0] as String))
                            .invoke(null, element)
                        decodeStringB(elementLength, elementOffset, classKey, result)
                        val valueClass = Class.forName(result[0] as String)
                        val valueOffset = (currentData[1782] - 1).toShort()
                        decodeStringB(1768, valueOffset, (valueOffset.toInt() or 9).toByte(), result)
                        valueClass.getMethod(result[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                var index = 0
                while (true) {
                    var next = index + 1
                    // Each pass runs inside try, so failures, including the Throwable thrown by
                    // -11, reach the handler below with next still equal to index + 1.
                    try {
                        when (interpreter.step(codes[index])) {
                            -13 -> { index = 29; continue }
                            -12 -> {
                                // Any probe result other than 24 jumps back to code 1. Exactly 24
                                // continues at code 24.
                                interpreter.step(142)
                                val status = interpreter.intResult
                                next = 24
                                if (status != 24) {
                                    index = 1
                                    continue
                                }
                            }
                            -11 -> {
                                interpreter.step(6)
                                // The thrown object is handled only if next lies in 26..29.
                                // Otherwise it leaves setListenerImpl.
                                throw interpreter.objectResult as Throwable
                            }
                            -10 -> { index = 30; continue }
                            -9 -> { index = 32; continue }
                            -8 -> {
                                interpreter.step(151)
                                if (interpreter.intResult == 0) {
                                    index = 22
                                    continue
                                }
                            }
                            -7 -> {
                                interpreter.intArg = 1
                                interpreter.step(8)
                                interpreter.step(137)
                                // Stores the result in the companion's Max for getListenerImpl's
                                // -25 branch.
                                Max = interpreter.intResult
                            }
                            -6 -> {
                                interpreter.intArg = state
                                interpreter.step(10)
                            }
                            -5 -> return null
                            -4 -> { index = 10; continue }
                            -3 -> { index = 8; continue }
                            -2 -> {
                                interpreter.intArg = 1
                                interpreter.step(8)
                                interpreter.step(9)
                                // Passes the interpreter's object to storeListener, which runs its
                                // own code sequence and may update storedListener.
                                ListenerHolder.storeListener(interpreter.objectResult as Listener?)
                            }
                            -1 -> { index = 4; continue }
                        }
                        index = next
                    } catch (e: Throwable) {
                        // Only a failure inside the guarded range is handed back to the interpreter.
                        if (next < 26 || next > 29) {
                            throw e
                        }
                        // A handled failure goes back to the interpreter as objectArg, step 144
                        // runs and execution resumes at code 23. For example, a failure while next
                        // is 27 is handled, while one at 25 propagates.
                        interpreter.objectArg = e
                        interpreter.step(144)
                        index = 23
                    }
                }
            }

            @JvmStatic
            fun initData() {
                // Called from the companion init. It installs the table decodeStringB reads and
                // sets accessorSeed to 99, which the bodies OR with fixed masks to form lengths.
                val bytes = ByteArray(1984)
                System.arraycopy("".toByteArray(Charsets.ISO_8859_1), 0, bytes, 0, 1984)
                accessorData = bytes
                accessorSeed = 99
            }

            private fun getListenerImpl(args: Array<Any?>): Any? {
                val accessor = args[0] as Accessor
                // Built with only the accessor, while setListenerImpl also passes the listener.
                val interpreter = AccessorInterpreter(accessor)
                val data = accessorData!!
                val result = arrayOfNulls<Any>(1)
                val targetLength = data[40].toShort()
                val targetKey = data[121]
                // Takes the length from table entry 40, the offset from that length or 0x74c, and
                // the key from entry 121.
                decodeStringB(targetLength.toInt(), (targetLength.toInt() or 0x74c).toShort(), targetKey, result)
                val target = result[0] as String
                val seed = accessorSeed
                val argumentOffset: Short = 93
                val argumentKey = data[40]
                decodeStringB((seed or 0x68c).toShort().toInt(), argumentOffset, argumentKey, result)
                val argument = result[0] as String
                val classLength = 1760
                val classKey: Byte = 62
                val parts = try {
                    decodeStringB(classLength, argumentOffset, classKey, result)
                    val targetClass = Class.forName(result[0] as String)
                    val nameOffset = (data[1] - 1).toShort()
                    decodeStringB((seed or 0x688).toShort().toInt(), nameOffset, 71, result)
                    val methodName = result[0] as String
                    decodeStringB(classLength, argumentOffset, classKey, result)
                    targetClass.getMethod(methodName, Class.forName(result[0] as String))
                        .invoke(target, argument) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val codes = IntArray(parts.size)
                for (index in parts.indices) {
                    val element = parts[index]
                    codes[index] = try {
                        val elementLength = 1759
                        val elementOffset = (elementLength and 0x16a).toShort()
                        decodeStringB(elementLength, elementOffset, classKey, result)
                        val converterClass = Class.forName(result[0] as String)
                        val currentData = accessorData!!
                        val converterOffset = (currentData[1787] - 1).toShort()
                        decodeStringB(1769, converterOffset, 74, result)
                        val converterName = result[0] as String
                        decodeStringB(classLength, argumentOffset, classKey, result)
                        val converted = converterClass.getMethod(converterName, Class.forName(result[0] as String))
                            .invoke(null, element)
                        decodeStringB(elementLength, elementOffset, classKey, result)
                        val valueClass = Class.forName(result[0] as String)
                        val valueOffset = (currentData[1782] - 1).toShort()
                        decodeStringB(1768, valueOffset, (valueOffset.toInt() or 9).toByte(), result)
                        valueClass.getMethod(result[0] as String).invoke(converted) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                var index = 0
                while (true) {
                    val next = index + 1
                    try {
                        // Set when the branch leaves an int argument for step 10.
                        var applyArg = false
                        // The -25 and -21 through -7 branches only choose an int argument, and -6
                        // computes one. Each sets applyArg so step 10 runs once after the when.
                        // Jump branches skip both step 10 and the advance.
                        when (interpreter.step(codes[index])) {
                            -32 -> { index = 574; continue }
                            -31 -> {
                                // Neither outcome falls through: a nonzero result jumps to 570,
                                // and zero jumps to 2.
                                interpreter.step(142)
                                if (interpreter.intResult != 0) {
                                    index = 570
                                    continue
                                }
                                index = 2
                                continue
                            }
                            -30 -> {
                                interpreter.step(6)
                                throw interpreter.objectResult as Throwable
                            }
                            -29 -> { index = 575; continue }
                            -28 -> { index = 577; continue }
                            -27 -> {
                                // A zero result from probe step 139 jumps to 568. The -22 branch
                                // does the same with step 131 and target 537.
                                interpreter.step(139)
                                if (interpreter.intResult == 0) {
                                    index = 568
                                    continue
                                }
                            }
                            -26 -> {
                                interpreter.intArg = 1
                                interpreter.step(8)
                                interpreter.step(137)
                                // Stores the result in the companion's state, which
                                // setListenerImpl's -6 branch reads.
                                state = interpreter.intResult
                            }
                            -25 -> { interpreter.intArg = Max; applyArg = true }
                            -24 -> { index = 9; continue }
                            -23 -> { index = 538; continue }
                            -22 -> {
                                interpreter.step(131)
                                if (interpreter.intResult == 0) {
                                    index = 537
                                    continue
                                }
                            }
                            -21 -> { interpreter.intArg = 495; applyArg = true }
                            -20 -> { interpreter.intArg = -495; applyArg = true }
                            -19 -> { interpreter.intArg = -494; applyArg = true }
                            -18 -> { interpreter.intArg = 1477537571; applyArg = true }
                            -17 -> { interpreter.intArg = 1587206193; applyArg = true }
                            -16 -> { interpreter.intArg = 1271352477; applyArg = true }
                            -15 -> { interpreter.intArg = -1587206193; applyArg = true }
                            -14 -> { interpreter.intArg = -623; applyArg = true }
                            -13 -> { interpreter.intArg = 623; applyArg = true }
                            -12 -> { interpreter.intArg = -622; applyArg = true }
                            -11 -> { interpreter.intArg = 624; applyArg = true }
                            -10 -> { interpreter.intArg = 103865850; applyArg = true }
                            -9 -> { interpreter.intArg = -1669573741; applyArg = true }
                            -8 -> { interpreter.intArg = -1133141189; applyArg = true }
                            -7 -> { interpreter.intArg = 1669573741; applyArg = true }
                            -6 -> {
                                // Takes the interpreter's object and converts it to Int through a
                                // static method found by reflection, using 16-char names decoded
                                // with length 1760. The Int then becomes the argument for step 10.
                                interpreter.intArg = 1
                                interpreter.step(8)
                                interpreter.step(9)
                                val value = interpreter.objectResult
                                val converted = try {
                                    decodeStringB(classLength, 45, classKey, result)
                                    val converterClass = Class.forName(result[0] as String)
                                    decodeStringB(classLength, 30, 61, result)
                                    val converterName = result[0] as String
                                    val parameterOffset = accessorData!![56].toShort()
                                    decodeStringB(classLength, parameterOffset, classKey, result)
                                    converterClass.getMethod(converterName, Class.forName(result[0] as String))
                                        .invoke(null, value) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                interpreter.intArg = converted
                                applyArg = true
                            }
                            -5 -> {
                                interpreter.step(6)
                                // The only exit that returns. This value becomes getListener's
                                // result.
                                return interpreter.objectResult as Listener?
                            }
                            -4 -> { index = 539; continue }
                            -3 -> { index = 11; continue }
                            -2 -> {
                                // Runs the whole loadListener sequence and hands its result,
                                // possibly null, to the interpreter.
                                interpreter.objectArg = ListenerHolder.loadListener()
                                interpreter.step(2)
                            }
                            -1 -> { index = 4; continue }
                        }
                        if (applyArg) {
                            interpreter.step(10)
                        }
                        index = next
                    } catch (e: Throwable) {
                        // Only a failure inside the guarded range is handed back to the interpreter.
                        if (next < 571 || next > 574) {
                            throw e
                        }
                        // Failures raised while next is 571 through 574 go back to the interpreter
                        // through step 144, and execution resumes at code 569.
                        interpreter.objectArg = e
                        interpreter.step(144)
                        index = 569
                    }
                }
            }

            // Decodes an obfuscated string out of accessorData into result[0].
            private fun decodeStringB(length: Int, offset: Short, key: Byte, result: Array<Any?>) {
                // Reads start at accessorData[1872 - offset]: offset 93 reads from 1779 onward,
                // and offset 74 from 1798.
                var index = 1872 - offset
                val data = accessorData
                val first = key + 44
                // Output holds 1776 - length bytes: 1760 gives 16, 1759 gives 17, 1769 gives 7,
                // 1768 gives 8 and 1775 gives 1.
                val bytes = ByteArray(1776 - length)
                // Starts as the last position, 1775 - length, and is then reused as the running
                // byte value.
                var value = 1775 - length
                var position = -1
                run decode@{
                    var delta: Int
                    val last: Int
                    if (data == null) {
                        delta = first
                        last = value
                    } else {
                        // The first byte is key + 44. A one-byte string (length 1775) returns here
                        // without reading the table.
                        position++
                        bytes[position] = first.toByte()
                        if (position == value) {
                            return@decode
                        }
                        delta = data[index].toInt()
                        last = value
                        value = first
                    }
                    while (true) {
                        index++
                        value = value + -delta + 2
                        position++
                        bytes[position] = value.toByte()
                        if (position == last) {
                            break
                        }
                        delta = data!![index].toInt()
                    }
                }
                // ISO-8859-1 keeps one char per byte, so the result length equals the buffer size.
                result[0] = String(bytes, Charsets.ISO_8859_1)
            }
        }

        fun getListener(): Listener? {
            // The constants sum to 0, so dispatch runs getListenerImpl. The identity hash does not
            // affect the choice.
            return dispatch(arrayOf<Any?>(this), -2126505419, 2126505419, System.identityHashCode(this)) as Listener?
        }

        fun setListener(listener: Listener?) {
            // The constants sum to 1, so dispatch runs setListenerImpl. Its result is discarded,
            // and its -5 exit returns null.
            dispatch(arrayOf<Any?>(this, listener), 195624416, -195624415, System.identityHashCode(this))
        }
    }
}
