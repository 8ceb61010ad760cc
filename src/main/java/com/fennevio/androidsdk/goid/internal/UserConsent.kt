/*
 * Keeps a consent record made of a long value, a SharableItems object and an active flag,
 * reachable only through accessors that pass their arguments, two key integers and the identity
 * hash to a static dispatch. The dispatch adds the two keys to pick one of six private handlers.
 * Each handler decodes an opcode program from a byte table, turns it into ints by reflection, and
 * steps a ConsentFrame through it, touching the private fields at fixed opcodes. The nested Entry
 * builds a record the same way with its own table and UserConsentItem, and calls back into
 * UserConsent.dispatch to set items, flag and value.
 */
package com.fennevio.androidsdk.goid.internal

import java.nio.charset.Charset

class UserConsent {
    /**
     * Backing value for valueLong. Only readValue reads it and only writeValue writes it, both
     * from inside their opcode loops.
     */
    private var storedValue: Long = 0
    /**
     * Backing object for items. It stays SharableItems(0) until writeItems replaces it, and
     * Entry's constructor triggers that for each record it creates.
     */
    private var storedItems: SharableItems = SharableItems(0)
    /**
     * Backing flag for isActive and setActive. It starts true, so a record reports active until
     * writeActive stores a zero flag.
     */
    private var activeFlag: Boolean = true

    /**
     * The getter's keys sum to 4, so reads run readItems; the setter's keys sum to 3, so writes
     * run writeItems. The identity hash only fills the salt argument, which the selector does not
     * use.
     */
    var items: SharableItems
        get() = dispatch(arrayOf<Any?>(this), -1575118520, 1575118524, System.identityHashCode(this)) as SharableItems
        set(value) {
            dispatch(arrayOf<Any?>(this, value), -553526446, 553526449, System.identityHashCode(this))
        }

    /**
     * The getter's keys sum to 0, which falls into the else branch of dispatch and runs readValue.
     * The setter's keys sum to 2 and run writeValue. The handler's boxed result is cast back to
     * Long here.
     */
    var valueLong: Long
        get() = dispatch(arrayOf<Any?>(this), -535334100, 535334100, System.identityHashCode(this)) as Long
        set(value) {
            dispatch(arrayOf<Any?>(this, value), 1257977027, -1257977025, System.identityHashCode(this))
        }

    /**
     * The keys sum to 1, which selects readActive. That handler returns true when the frame's
     * final int result is nonzero.
     */
    fun isActive(): Boolean = dispatch(arrayOf<Any?>(this), 289712106, -289712105, System.identityHashCode(this)) as Boolean

    /**
     * The keys sum to 5, which selects writeActive. That handler turns the Boolean into 1 or 0
     * before the frame sees it.
     */
    fun setActive(activated: Boolean) {
        dispatch(arrayOf<Any?>(this, activated), -1183512334, 1183512339, System.identityHashCode(this))
    }

    companion object {
        /**
         * Every handler and parseProgram take this table with !!, so a handler that ran before it
         * was set would fail with a NullPointerException.
         */
        private var consentTable: ByteArray? = null
        private var tableKey: Int = 0

        /**
         * This runs when the companion is first initialised. Kotlin runs companion initialisers in
         * textual order, so it runs after consentTable and tableKey are set and before stateA and
         * stateB get their values.
         */
        init {
            initTable()
        }

        /**
         * These counters are shared by every instance and every call. At one opcode a handler
         * copies one of them into its frame, and at another it overwrites the other from the
         * frame's int result, so values carry over from one accessor call to the next.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1

        // Selects the implementation from the key arguments.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
            // Bit by bit, the weighted terms add up to the key bit plus the check bit. Checking
            // all eight combinations of key, check and salt bits gives 0, 1 or 2 with the salt bit
            // never counting. The selector is therefore key + check with Int wrap-around, and salt
            // has no effect.
            val notKey = key.inv()
            val selector = ((key or check.inv()).inv() or (check or notKey or salt).inv()) * 235 +
                    ((notKey or salt).inv() or check) * -470 +
                    ((salt.inv() or notKey).inv() or check) * -235 +
                    check * 471 + key * 236
            // Example: isActive passes key 289712106 and check -289712105, whose sum is 1, so
            // readActive runs. Any sum outside 1 to 5 lands on readValue.
            return when (selector) {
                1 -> readActive(args)
                2 -> writeValue(args)
                3 -> writeItems(args)
                4 -> readItems(args)
                5 -> writeActive(args)
                else -> readValue(args)
            }
        }

        // Fills the byte table used by decodeString.
        @JvmStatic
        fun initTable() {
            val tableBytes = ByteArray(1082)
            System.arraycopy("".toByteArray(Charset.forName("ISO-8859-1")), 0, tableBytes, 0, 1082)
            consentTable = tableBytes
            tableKey = 57
        }

        // Splits the decoded program into opcodes through reflective calls.
        private fun parseProgram(program: String): IntArray {
            // Reflection wraps an exception thrown by the invoked method in an
            // InvocationTargetException. The catch rethrows its cause, so callers see the method's
            // own exception; a throwable with no cause is rethrown unchanged.
            try {
                val t = consentTable!!
                val separatorLength = t[61].toShort()
                val separatorBase = separatorLength.toByte()
                // The separator and every class and method name below come from decodeString with
                // fixed arguments. Changing a table byte or one of these offsets changes which
                // names are looked up.
                val separator = decodeString(separatorLength, separatorBase, (separatorBase.toInt() or 0x33e).toShort())
                val targetClass = Class.forName(
                    decodeString((-t[152]).toShort(), (-t[171]).toByte(), ((-t[171]).toByte().toInt() or 0x300).toShort())
                )
                val nameLength = t[49].toShort()
                val methodName = decodeString(nameLength, (nameLength.toInt() or 0x43).toByte(), 815.toShort())
                val argClass = Class.forName(
                    decodeString((-t[152]).toShort(), (-t[171]).toByte(), ((-t[171]).toByte().toInt() or 0x300).toShort())
                )
                // The call runs on the program string with the separator as its argument. Its
                // result must be an array, and that array's size fixes the length of ops.
                val parts = targetClass.getMethod(methodName, argClass).invoke(program, separator) as Array<*>
                val ops = IntArray(parts.size)
                for (index in parts.indices) {
                    // The class and method lookups are repeated for every part. Each part goes to
                    // a static method, and the object it returns is turned into an Int by a
                    // no-argument instance method; that Int fills ops at the same index.
                    val parserClass = Class.forName(decodeString(t[208].toShort(), (-t[171]).toByte(), 811.toShort()))
                    val parseName = decodeString(t[9].toShort(), 74.toByte(), 795.toShort())
                    val parseArgClass = Class.forName(
                        decodeString((-t[152]).toShort(), (-t[171]).toByte(), ((-t[171]).toByte().toInt() or 0x300).toShort())
                    )
                    val parsed = parserClass.getMethod(parseName, parseArgClass).invoke(null, parts[index])
                    val resultClass = Class.forName(decodeString(t[208].toShort(), (-t[171]).toByte(), 811.toShort()))
                    ops[index] = resultClass.getMethod(decodeString(t[6].toShort(), t[168], 789.toShort())).invoke(parsed) as Int
                }
                return ops
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Stores a long into a record's storedValue. The loop runs ops from index 0. Each step
         * result either jumps to a fixed index, runs a fixed series of frame steps, or falls
         * through to the next opcode. A result of -5 ends the call with null.
         */
        private fun writeValue(args: Array<Any?>): Any? {
            var index = 0
            val consent = args[0] as UserConsent?
            val value = (args[1] as Number).toLong()
            // The frame starts out holding the record and the value. The record is read back from
            // the frame at -2, so a null consent fails only at the !! there.
            val status = ConsentFrame(consent, value)
            val t = consentTable!!
            val program = decodeString(217.toShort(), t[40], 534.toShort())
            val ops = parseProgram(program)
            while (true) {
                // next defaults to index + 1. Branches that do not continue end at index = next,
                // which lets -16 change where the loop goes after it.
                var next = index + 1
                try {
                    when (status.step(ops[index])) {
                        -17 -> { index = 67; continue }
                        -16 -> {
                            status.step(21)
                            val result = status.intResult
                            // Example: if step 21 leaves 1, the loop continues at 1; for any other
                            // result it falls through to the next assignment and moves to 60.
                            next = 60
                            if (result != 0 && result == 1) {
                                index = 1
                                continue
                            }
                        }
                        -15 -> {
                            // The long slot is set to 1 before steps 3 and 4. It is then replaced
                            // by the hash of the object those steps leave in objectResult; the !!
                            // throws if that object is null.
                            status.longSlot = 1
                            status.step(3)
                            status.step(4)
                            status.longSlot = status.objectResult!!.hashCode().toLong()
                            status.step(10)
                        }
                        -14 -> {
                            status.step(18)
                            throw status.objectResult as Throwable
                        }
                        -13 -> { index = 68; continue }
                        -12 -> { index = 70; continue }
                        -11 -> {
                            status.step(17)
                            if (status.intResult == 0) {
                                index = 58
                                continue
                            }
                        }
                        -10 -> { index = 8; continue }
                        -9 -> { index = 30; continue }
                        -8 -> {
                            status.step(17)
                            if (status.intResult == 0) {
                                index = 29
                                continue
                            }
                        }
                        -7 -> {
                            // After steps 3 and 16, the frame's int result is saved in the shared
                            // stateA. readItems and readValue later copy stateA back into their
                            // own frames.
                            status.longSlot = 1
                            status.step(3)
                            status.step(16)
                            stateA = status.intResult
                        }
                        -6 -> {
                            // Loads the shared stateB into the frame as a long. Whatever an
                            // earlier readItems, readValue or writeActive call left there reaches
                            // this frame.
                            status.longSlot = stateB.toLong()
                            status.step(10)
                        }
                        -5 -> return null
                        -4 -> { index = 31; continue }
                        -3 -> { index = 10; continue }
                        -2 -> {
                            // Long slot 2 comes before steps 3 and 4, after which objectResult is
                            // the target record; step 50 then leaves the value to store in
                            // longResult. target!! throws a NullPointerException when the frame
                            // yields null.
                            status.longSlot = 2
                            status.step(3)
                            status.step(4)
                            val target = status.objectResult as UserConsent?
                            status.step(50)
                            target!!.storedValue = status.longResult
                        }
                        -1 -> { index = 4; continue }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Only failures while next is 63 to 67 are handled. The throwable goes into
                    // the frame's object slot, step 24 runs, and the loop resumes at 59. Example:
                    // a throw at index 64 gives next 65, so the loop goes on at 59; a throw at
                    // index 10 propagates.
                    if (next < 63 || next > 67) {
                        throw e
                    }
                    status.objectSlot = e
                    status.step(24)
                    index = 59
                }
            }
        }

        /**
         * Reads activeFlag for a record. At opcode -5 it returns whether the frame's int after
         * step 99 is nonzero. Results the when does not list move on to the next opcode.
         */
        private fun readActive(args: Array<Any?>): Any? {
            val consent = args[0] as UserConsent?
            val status = ConsentFrame(consent)
            val t = consentTable!!
            val program = decodeString(138.toShort(), t[40], t[61].toShort())
            val ops = parseProgram(program)
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (status.step(ops[index])) {
                        -13 -> { index = 39; continue }
                        -12 -> {
                            // -12 always continues: to 34 when step 21 leaves 79, and to 1 for any
                            // other value.
                            status.step(21)
                            val result = status.intResult
                            if (result != 17 && result == 79) {
                                index = 34
                                continue
                            }
                            index = 1
                            continue
                        }
                        -11 -> {
                            status.step(18)
                            throw status.objectResult as Throwable
                        }
                        -10 -> { index = 40; continue }
                        -9 -> { index = 42; continue }
                        -8 -> {
                            status.step(17)
                            if (status.intResult == 0) {
                                index = 32
                                continue
                            }
                        }
                        -7 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(16)
                            stateA = status.intResult
                        }
                        -6 -> {
                            status.longSlot = stateB.toLong()
                            status.step(10)
                        }
                        -5 -> {
                            status.step(99)
                            return status.intResult != 0
                        }
                        -4 -> { index = 10; continue }
                        -3 -> { index = 8; continue }
                        -2 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(4)
                            // Loads the record's activeFlag into the frame as 1 or 0 before step
                            // 10. The cast to non-null UserConsent throws if the frame yields
                            // null.
                            status.longSlot = if ((status.objectResult as UserConsent).activeFlag) 1 else 0
                            status.step(10)
                        }
                        -1 -> { index = 4; continue }
                    }
                    index = next
                } catch (e: Throwable) {
                    // Only throws while next is 36 to 39 are caught; they resume at 33 after step
                    // 24. Example: a throw at index 37 gives next 38, so the loop goes on at 33.
                    if (next < 36 || next > 39) {
                        throw e
                    }
                    status.objectSlot = e
                    status.step(24)
                    index = 33
                }
            }
        }

        /**
         * Returns the record's storedItems. The value travels through the frame and is returned at
         * -5, after step 18, as a nullable SharableItems.
         */
        private fun readItems(args: Array<Any?>): Any? {
            var index = 0
            val consent = args[0] as UserConsent?
            val status = ConsentFrame(consent)
            val t = consentTable!!
            val base = t[40]
            val program = decodeString(140.toShort(), base, (base.toInt() or 0x13c).toShort())
            val ops = parseProgram(program)
            while (true) {
                val next = index + 1
                // jump is reset to 42 on every pass. Only branches that neither continue nor
                // return use it, such as -13 and a failed -12 check, and -12 lowers it to 38
                // first. So -13 always moves to 42.
                var jump = 42
                try {
                    when (status.step(ops[index])) {
                        -13 -> {}
                        -12 -> {
                            status.step(21)
                            val result = status.intResult
                            jump = 38
                            if (result != 12 && result == 33) {
                                index = 1
                                continue
                            }
                        }
                        -11 -> {
                            status.step(18)
                            throw status.objectResult as Throwable
                        }
                        -10 -> { index = 43; continue }
                        -9 -> { index = 45; continue }
                        -8 -> {
                            status.step(40)
                            if (status.intResult == 0) {
                                index = 36
                                continue
                            }
                            index = next
                            continue
                        }
                        -7 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(16)
                            stateB = status.intResult
                            index = next
                            continue
                        }
                        -6 -> {
                            status.longSlot = stateA.toLong()
                            status.step(10)
                            index = next
                            continue
                        }
                        -5 -> {
                            status.step(18)
                            return status.objectResult as SharableItems?
                        }
                        -4 -> { index = 9; continue }
                        -3 -> { index = 7; continue }
                        -2 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(4)
                            // Puts the record's storedItems into the object slot and runs step 1.
                            // From then on the frame, not this code, carries the value to the
                            // return at -5.
                            status.objectSlot = (status.objectResult as UserConsent).storedItems
                            status.step(1)
                            index = next
                            continue
                        }
                        -1 -> { index = 4; continue }
                        else -> {
                            // Results the when does not list, including any non-negative ones, go
                            // to the next opcode rather than to jump.
                            index = next
                            continue
                        }
                    }
                    index = jump
                } catch (e: Throwable) {
                    // Throws while next is 40 to 42 are stored in the frame, step 24 runs, and the
                    // loop resumes at 37. All others propagate.
                    if (next < 40 || next > 42) {
                        throw e
                    }
                    status.objectSlot = e
                    status.step(24)
                    index = 37
                }
            }
        }

        /**
         * Returns storedValue as the frame's long result after step 86. The branches cover -18 to
         * -1, so this program uses more distinct results than readItems.
         */
        private fun readValue(args: Array<Any?>): Any? {
            var index = 0
            val consent = args[0] as UserConsent?
            val status = ConsentFrame(consent)
            val t = consentTable!!
            val base = t[40]
            val program = decodeString(177.toShort(), base, (base.toInt() or 0xb0).toShort())
            val ops = parseProgram(program)
            while (true) {
                val next = index + 1
                // Example for -17: step 21 leaves a result. If it is 53 the loop goes to 8;
                // otherwise jump has become 39 and the bottom assignment moves there. -4 does
                // nothing and so moves to the default 42.
                var jump = 42
                try {
                    when (status.step(ops[index])) {
                        -18 -> { index = 54; continue }
                        -17 -> {
                            status.step(21)
                            val result = status.intResult
                            jump = 39
                            if (result != 31 && result == 53) {
                                index = 8
                                continue
                            }
                        }
                        -16 -> { index = 1; continue }
                        -15 -> { index = 53; continue }
                        -14 -> {
                            status.step(40)
                            if (status.intResult == 0) {
                                index = 52
                                continue
                            }
                            index = next
                            continue
                        }
                        -13 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(16)
                            stateB = status.intResult
                            index = next
                            continue
                        }
                        -12 -> {
                            status.longSlot = stateA.toLong()
                            status.step(10)
                            index = next
                            continue
                        }
                        -11 -> {
                            status.step(18)
                            throw status.objectResult as Throwable
                        }
                        -10 -> { index = 55; continue }
                        -9 -> { index = 57; continue }
                        -8 -> {
                            status.step(17)
                            if (status.intResult == 0) {
                                index = 37
                                continue
                            }
                            index = next
                            continue
                        }
                        -7 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(16)
                            stateA = status.intResult
                            index = next
                            continue
                        }
                        -6 -> {
                            status.longSlot = stateB.toLong()
                            status.step(10)
                            index = next
                            continue
                        }
                        -5 -> {
                            status.step(86)
                            return status.longResult
                        }
                        -4 -> {}
                        -3 -> { index = 10; continue }
                        -2 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(4)
                            // Hands the record's storedValue to the frame as its long input and
                            // runs step 85. The final step 86 at -5 then produces the returned
                            // long.
                            status.longInput = (status.objectResult as UserConsent).storedValue
                            status.step(85)
                            index = next
                            continue
                        }
                        -1 -> { index = 4; continue }
                        else -> {
                            index = next
                            continue
                        }
                    }
                    index = jump
                } catch (e: Throwable) {
                    // Uses the same catch window as readItems, next 40 to 42, but resumes at 38
                    // instead of 37.
                    if (next < 40 || next > 42) {
                        throw e
                    }
                    status.objectSlot = e
                    status.step(24)
                    index = 38
                }
            }
        }

        /**
         * Stores a SharableItems into a record. Entry's constructor reaches here with the new
         * record and the builder's items, and -7 ends the call with null.
         */
        private fun writeItems(args: Array<Any?>): Any? {
            val consent = args[0] as UserConsent?
            val items = args[1] as SharableItems?
            val status = ConsentFrame(consent, items)
            val t = consentTable!!
            val program = decodeString(110.toShort(), t[40], 940.toShort())
            val ops = parseProgram(program)
            var index = 0
            while (true) {
                val next = index + 1
                try {
                    when (status.step(ops[index])) {
                        -15 -> { index = 33; continue }
                        -14 -> {
                            status.step(21)
                            val result = status.intResult
                            // The loop continues at 1 only when step 21 leaves 32; for any other
                            // result it goes to 25.
                            if (result != 14 && result == 32) {
                                index = 1
                                continue
                            }
                            index = 25
                            continue
                        }
                        -13 -> {
                            status.step(18)
                            throw status.objectResult as Throwable
                        }
                        -12 -> { index = 34; continue }
                        -11 -> { index = 36; continue }
                        -10 -> {
                            status.step(17)
                            if (status.intResult == 0) {
                                index = 23
                                continue
                            }
                        }
                        -9 -> {
                            status.longSlot = 1
                            status.step(3)
                            status.step(16)
                            stateA = status.intResult
                        }
                        -8 -> {
                            status.longSlot = stateB.toLong()
                            status.step(10)
                        }
                        -7 -> return null
                        -6 -> { index = 13; continue }
                        -5 -> { index = 11; continue }
                        -4 -> {
                            // Same store pattern as writeValue. Slot 2 and steps 3 and 4 yield the
                            // target record, and a second step 4 yields the items. Both target!!
                            // and the cast to non-null SharableItems throw when the frame yields
                            // null.
                            status.longSlot = 2
                            status.step(3)
                            status.step(4)
                            val target = status.objectResult as UserConsent?
                            status.step(4)
                            target!!.storedItems = status.objectResult as SharableItems
                        }
                        -3 -> {
                            status.longSlot = 2
                            status.step(3)
                            status.step(4)
                            // The two values come from consecutive step 4 calls after slot 2, in
                            // that order. They become the first and second arguments of the method
                            // looked up below.
                            val first = status.objectResult
                            status.step(4)
                            val second = status.objectResult
                            // Reflective static call on the two popped values
                            try {
                                // The class and parameter types come from decodeString. The inner
                                // catch strips the reflective wrapper, so the called method's own
                                // exception is what reaches the loop's handler.
                                val checkClass = Class.forName(decodeString((-t[157]).toShort(), t[118], 782.toShort()))
                                val nameLength = t[221].toShort()
                                val checkName = decodeString(nameLength, (nameLength.toInt() or 0x23).toByte(), 753.toShort())
                                val firstParam = Class.forName(
                                    decodeString((-t[152]).toShort(), (-t[171]).toByte(), 733.toShort())
                                )
                                val secondParam = Class.forName(
                                    decodeString((-t[152]).toShort(), (-t[171]).toByte(), ((-t[171]).toByte().toInt() or 0x300).toShort())
                                )
                                checkClass.getMethod(checkName, firstParam, secondParam).invoke(null, first, second)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        -2 -> {
                            status.objectSlot = ""
                            status.step(1)
                        }
                        -1 -> { index = 7; continue }
                    }
                    index = next
                    continue
                } catch (e: Throwable) {
                    // Throws while next is 31 to 33 are stored in the object slot, and the loop
                    // resumes at 24 after step 24. If that step throws, the exception leaves the
                    // method, because it runs outside the try.
                    if (next < 31 || next > 33) {
                        throw e
                    }
                    status.objectSlot = e
                    index = 24
                    status.step(24)
                }
            }
        }

        /**
         * Stores a flag into activeFlag. The loop has no try block, so any exception from a step,
         * a cast or target!! leaves the method directly; -5 returns null.
         */
        private fun writeActive(args: Array<Any?>): Any? {
            val consent = args[0] as UserConsent?
            val flag = if (args[1] as Boolean) 1 else 0
            // The frame gets the flag as the Int 1 or 0, not as a Boolean.
            val status = ConsentFrame(consent, flag)
            val t = consentTable!!
            val program = decodeString(184.toShort(), t[40], 718.toShort())
            val ops = parseProgram(program)
            var index = 0
            while (true) {
                var next = index + 1
                // next can be overridden by -14 (to 62), by -13 when the int is 0 (to 61), by -9
                // (to 38) and by -8 when the int is 0 (to 37). The loop then moves to next.
                when (status.step(ops[index])) {
                    -15 -> { index = 9; continue }
                    -14 -> next = 62
                    -13 -> {
                        status.step(17)
                        if (status.intResult == 0) {
                            next = 61
                        }
                    }
                    -12 -> {
                        status.longSlot = 1
                        status.step(3)
                        status.step(16)
                        stateA = status.intResult
                    }
                    -11 -> {
                        status.longSlot = stateB.toLong()
                        status.step(10)
                    }
                    -10 -> { index = 1; continue }
                    -9 -> next = 38
                    -8 -> {
                        status.step(40)
                        if (status.intResult == 0) {
                            next = 37
                        }
                    }
                    -7 -> {
                        status.longSlot = 1
                        status.step(3)
                        status.step(16)
                        stateB = status.intResult
                    }
                    -6 -> {
                        status.longSlot = stateA.toLong()
                        status.step(10)
                    }
                    -5 -> return null
                    -4 -> { index = 11; continue }
                    -3 -> { index = 39; continue }
                    -2 -> {
                        status.longSlot = 2
                        status.step(3)
                        status.step(4)
                        val target = status.objectResult as UserConsent?
                        status.step(16)
                        // After step 16, any nonzero int counts as true, so only 0 clears the
                        // flag.
                        target!!.activeFlag = status.intResult != 0
                    }
                    -1 -> { index = 5; continue }
                }
                index = next
            }
        }

        // Decodes a string from the byte table.
        private fun decodeString(length: Short, base: Byte, offset: Short): String {
            // Builds length + 1 bytes. The first byte is base + 44, and each later byte is the
            // previous sum plus a table byte minus 1, read upward from index 944 - offset. Example
            // with length 2: out[0] = base + 44, out[1] = out[0] + t[944 - offset] - 1, out[2] =
            // out[1] + t[945 - offset] - 1.
            val data = consentTable
            var counter = 944 - offset
            var prev = base + 44
            val buf = ByteArray(length + 1)
            var storeIndex = 0
            if (data == null) {
                prev = counter + length - 1
                counter++
            }
            while (true) {
                // The byte is stored before the length check, so slot length is also written and
                // the table is read exactly length times. toByte keeps only the low 8 bits, and
                // ISO-8859-1 maps each byte to the char with the same code from 0 to 255.
                buf[storeIndex] = prev.toByte()
                if (storeIndex == length.toInt()) {
                    return String(buf, Charset.forName("ISO-8859-1"))
                }
                val b = data!![counter]
                storeIndex++
                prev = prev + b - 1
                counter++
            }
        }
    }

    /**
     * Builds a UserConsent. The constructor creates a record and stores the items in it, the with
     * methods change the flag or value and return the builder from their frames, and getConsent
     * returns the record from its frame. Every call after the constructor goes through Entry's own
     * dispatch with keys chosen for the wanted handler.
     */
    class Entry(items: SharableItems) {
        private val consent: UserConsent = UserConsent()

        init {
            val args: Array<Any?> = arrayOf(consent, items)
            // The call is qualified, because an unqualified dispatch inside Entry resolves to
            // Entry's companion. Keys -553526446 and 553526449 sum to 3, which in UserConsent
            // selects writeItems, storing items in the new record.
            UserConsent.dispatch(args, -553526446, 553526449, System.identityHashCode(consent))
        }

        /**
         * The keys sum to 1 and select applyFlag. That handler passes the flag to the record under
         * UserConsent's setActive keys.
         */
        fun withFlag(active: Boolean): Entry =
            dispatch(arrayOf<Any?>(this, active), -619337532, 619337533, System.identityHashCode(this)) as Entry

        /**
         * The keys sum to 2 and select applyValue. That handler passes the value to UserConsent's
         * writeValue.
         */
        fun withValue(valueLong: Long): Entry =
            dispatch(arrayOf<Any?>(this, valueLong), 968613312, -968613310, System.identityHashCode(this)) as Entry

        /**
         * The keys sum to 0, which falls through to buildConsent. The non-null cast here throws if
         * that handler returns null.
         */
        fun getConsent(): UserConsent =
            dispatch(arrayOf<Any?>(this), 11662309, -11662309, System.identityHashCode(this)) as UserConsent

        companion object {
            private var tableIdx: Int = 0
            private var table: ByteArray? = null

            init {
                initTable()
            }

            /**
             * These play the same role as stateA and stateB, shared by all builders. buildConsent,
             * applyFlag and applyValue write flagA; applyValue writes flagB; each handler also
             * loads one of them back into its frame.
             */
            private var flagA: Int = 0
            private var flagB: Int = 1

            // Selects the implementation from the key arguments.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
                // As in the outer selector, the terms give the key bit plus the check bit for
                // every bit combination, so the selector is key + check and salt is ignored.
                // Example: withValue passes 968613312 and -968613310, whose sum is 2, so
                // applyValue runs.
                val notCheck = check.inv()
                val notSalt = salt.inv()
                val selector = ((key or check or salt).inv() or (notCheck or notSalt or key).inv()) * 318 +
                        ((notCheck or salt).inv() or (notSalt or key or check).inv()) * 318 +
                        ((key.inv() or salt).inv() or notCheck) * -318 +
                        check * -317 + key * 319
                // Any sum other than 1 or 2 runs buildConsent.
                return when (selector) {
                    1 -> applyFlag(args)
                    2 -> applyValue(args)
                    else -> buildConsent(args)
                }
            }

            // Fills the byte table used by decodeString.
            @JvmStatic
            fun initTable() {
                val tableBytes = ByteArray(560)
                System.arraycopy("".toByteArray(Charset.forName("ISO-8859-1")), 0, tableBytes, 0, 560)
                table = tableBytes
                // parseProgram, applyFlag and applyValue all read tableIdx and OR it with small
                // constants to build decodeString arguments. Changing it changes every program and
                // name those calls decode.
                tableIdx = 192
            }

            // Splits the decoded program into opcodes through reflective calls.
            private fun parseProgram(program: String): IntArray {
                // Works like UserConsent.parseProgram, but with this table and this decodeString's
                // argument order: start, lengthKey, seedKey. The catch again rethrows the invoked
                // method's own exception.
                try {
                    val key = tableIdx
                    val separator = decodeString(285.toShort(), (key or 0x2d).toShort(), 74.toByte())
                    val t = table!!
                    val targetClass = Class.forName(decodeString(285.toShort(), (key or 0x1e).toShort(), t[12]))
                    val methodName = decodeString(270.toShort(), (key or 0x29).toShort(), t[64])
                    val argClass = Class.forName(decodeString(285.toShort(), (key or 0x1e).toShort(), t[12]))
                    val parts = targetClass.getMethod(methodName, argClass).invoke(program, separator) as Array<*>
                    val ops = IntArray(parts.size)
                    for (index in parts.indices) {
                        val parserClass = Class.forName(decodeString(266.toShort(), (key or 0x1d).toShort(), t[12]))
                        val parseName = decodeString((key or 0x3a).toShort(), (key or 0x27).toShort(), t[40])
                        val parseArgClass = Class.forName(decodeString(285.toShort(), (key or 0x1e).toShort(), t[12]))
                        val parsed = parserClass.getMethod(parseName, parseArgClass).invoke(null, parts[index])
                        val resultClass = Class.forName(decodeString(266.toShort(), (key or 0x1d).toShort(), t[12]))
                        ops[index] = resultClass.getMethod(
                            decodeString((key or 0x34).toShort(), (key or 0x26).toShort(), t[22])
                        ).invoke(parsed) as Int
                    }
                    return ops
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /**
             * Returns the builder's record. The frame is seeded with the builder, -2 moves its
             * consent field into the object slot through step 3, and -5 returns the object result
             * after step 10.
             */
            private fun buildConsent(args: Array<Any?>): Any? {
                var index = 0
                val entry = args[0] as Entry?
                val item = UserConsentItem(entry)
                val t = table!!
                val lengthKey = t[40].toShort()
                val program = decodeString(lengthKey, (lengthKey.toInt() or 0x85).toShort(), 73.toByte())
                val ops = parseProgram(program)
                while (true) {
                    val next = index + 1
                    try {
                        when (item.step(ops[index])) {
                            -13 -> { index = 30; continue }
                            -12 -> {
                                // When step 34 leaves a nonzero int the loop goes to 1; when it
                                // leaves 0 the loop goes to 26.
                                item.step(34)
                                if (item.intResult != 0) {
                                    index = 1
                                    continue
                                }
                                index = 26
                                continue
                            }
                            -11 -> {
                                item.step(10)
                                throw item.objectResult as Throwable
                            }
                            -10 -> { index = 31; continue }
                            -9 -> { index = 33; continue }
                            -8 -> {
                                item.step(32)
                                if (item.intResult == 0) {
                                    index = 24
                                    continue
                                }
                            }
                            -7 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(5)
                                flagA = item.intResult
                            }
                            -6 -> {
                                item.intSlot = flagB
                                item.step(11)
                            }
                            -5 -> {
                                item.step(10)
                                return item.objectResult as UserConsent?
                            }
                            -4 -> { index = 10; continue }
                            -3 -> { index = 8; continue }
                            -2 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(2)
                                item.objectSlot = (item.objectResult as Entry).consent
                                item.step(3)
                            }
                            -1 -> { index = 4; continue }
                        }
                        index = next
                    } catch (e: Throwable) {
                        // Throws while next is 28 to 30 are stored in the object slot, step 37
                        // runs, and the loop resumes at 25. Any other throw propagates.
                        if (next < 28 || next > 30) {
                            throw e
                        }
                        item.objectSlot = e
                        item.step(37)
                        index = 25
                    }
                }
            }

            /**
             * Sets the flag on the builder's record and returns the builder from the frame at -6.
             * The record is changed by calling UserConsent.dispatch with keys summing to 5, so
             * writeActive does the store.
             */
            private fun applyFlag(args: Array<Any?>): Any? {
                val entry = args[0] as Entry?
                val flag = if (args[1] as Boolean) 1 else 0
                val item = UserConsentItem(entry, flag)
                val key = tableIdx
                val lengthKey = 70.toShort()
                val program = decodeString((key or 0x104).toShort(), lengthKey, (lengthKey + 3).toByte())
                val ops = parseProgram(program)
                var index = 0
                while (true) {
                    val next = index + 1
                    try {
                        when (item.step(ops[index])) {
                            -15 -> { index = 52; continue }
                            -14 -> {
                                // This check is inverted compared with the other handlers: any int
                                // other than 6 goes to 43, and only 6 goes back to 1.
                                item.step(34)
                                if (item.intResult != 6) {
                                    index = 43
                                    continue
                                }
                                index = 1
                                continue
                            }
                            -13 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(2)
                                // The object's hash becomes the int slot before step 11. The !!
                                // throws if the frame yields null.
                                item.intSlot = item.objectResult!!.hashCode()
                                item.step(11)
                            }
                            -12 -> {
                                item.step(10)
                                throw item.objectResult as Throwable
                            }
                            -11 -> { index = 53; continue }
                            -10 -> { index = 55; continue }
                            -9 -> {
                                item.step(32)
                                if (item.intResult == 0) {
                                    index = 41
                                    continue
                                }
                            }
                            -8 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(5)
                                flagA = item.intResult
                            }
                            -7 -> {
                                item.intSlot = flagB
                                item.step(11)
                            }
                            -6 -> {
                                item.step(10)
                                return item.objectResult as Entry?
                            }
                            -5 -> { index = 12; continue }
                            -4 -> { index = 10; continue }
                            -3 -> {
                                item.intSlot = 2
                                item.step(1)
                                item.step(2)
                                val target = item.objectResult as UserConsent?
                                item.step(5)
                                // Any nonzero int from step 5 counts as true. The identity hash
                                // passed with the pair only fills the salt, which the selector
                                // ignores.
                                val active = item.intResult != 0
                                val callArgs = arrayOf<Any?>(target, active)
                                UserConsent.dispatch(callArgs, -1183512334, 1183512339, System.identityHashCode(target))
                            }
                            -2 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(2)
                                item.objectSlot = (item.objectResult as Entry).consent
                                item.step(3)
                            }
                            -1 -> { index = 7; continue }
                        }
                        index = next
                    } catch (e: Throwable) {
                        // Throws while next is 48 to 52 go into the object slot and resume at 42
                        // after step 37. All others propagate.
                        if (next < 48 || next > 52) {
                            throw e
                        }
                        item.objectSlot = e
                        item.step(37)
                        index = 42
                    }
                }
            }

            /**
             * Sets the value on the builder's record and returns the builder at -6. The store goes
             * through UserConsent.dispatch with keys summing to 2, which runs writeValue.
             */
            private fun applyValue(args: Array<Any?>): Any? {
                val entry = args[0] as Entry?
                val value = (args[1] as Number).toLong()
                val item = UserConsentItem(entry, value)
                val key = tableIdx
                val t = table!!
                val lengthKey = t[40].toShort()
                val program = decodeString((key or 0x2d).toShort(), lengthKey, (lengthKey.toInt() or 0x49).toByte())
                val ops = parseProgram(program)
                var index = 0
                while (true) {
                    val next = index + 1
                    try {
                        when (item.step(ops[index])) {
                            -21 -> { index = 72; continue }
                            -20 -> {
                                // -20 moves to 34 when step 34 leaves 1 and to 11 otherwise. -18
                                // below moves to 59 unless the int is 26.
                                item.step(34)
                                val result = item.intResult
                                if (result != 0 && result == 1) {
                                    index = 34
                                    continue
                                }
                                index = 11
                                continue
                            }
                            -19 -> { index = 67; continue }
                            -18 -> {
                                item.step(34)
                                if (item.intResult != 26) {
                                    index = 59
                                    continue
                                }
                                index = 1
                                continue
                            }
                            -17 -> { index = 68; continue }
                            -16 -> { index = 70; continue }
                            -15 -> {
                                item.step(58)
                                if (item.intResult == 0) {
                                    index = 57
                                    continue
                                }
                            }
                            -14 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(5)
                                flagB = item.intResult
                            }
                            -13 -> {
                                item.intSlot = flagA
                                item.step(11)
                            }
                            -12 -> {
                                item.step(10)
                                throw item.objectResult as Throwable
                            }
                            -11 -> { index = 73; continue }
                            -10 -> { index = 75; continue }
                            -9 -> {
                                // index is set to 32 before the check. A zero int continues at 32,
                                // while a nonzero int falls out of the when, and the bottom
                                // assignment overwrites index with next.
                                index = 32
                                item.step(32)
                                if (item.intResult == 0) {
                                    continue
                                }
                            }
                            -8 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(5)
                                flagA = item.intResult
                            }
                            -7 -> {
                                item.intSlot = flagB
                                item.step(11)
                            }
                            -6 -> {
                                item.step(10)
                                return item.objectResult as Entry?
                            }
                            -5 -> { index = 38; continue }
                            -4 -> { index = 13; continue }
                            -3 -> {
                                item.intSlot = 2
                                item.step(1)
                                item.step(2)
                                val target = item.objectResult as UserConsent?
                                item.step(38)
                                // The long left by step 38 becomes the value argument. writeValue
                                // reads it back with Number.toLong.
                                val storedValue = item.longResult
                                val callArgs = arrayOf<Any?>(target, storedValue)
                                UserConsent.dispatch(callArgs, 1257977027, -1257977025, System.identityHashCode(target))
                            }
                            -2 -> {
                                item.intSlot = 1
                                item.step(1)
                                item.step(2)
                                item.objectSlot = (item.objectResult as Entry).consent
                                item.step(3)
                            }
                            -1 -> { index = 7; continue }
                        }
                        index = next
                    } catch (e: Throwable) {
                        // There are two catch windows: next 35 to 38 resumes at 33, and next 64 to
                        // 67 resumes at 58; anything else is rethrown. Example: a throw at index
                        // 65 gives next 66, so the loop stores the throwable, runs step 37 and
                        // continues at 58.
                        val resume = if (next in 35..38) {
                            33
                        } else if (next < 64 || next > 67) {
                            throw e
                        } else {
                            58
                        }
                        item.objectSlot = e
                        item.step(37)
                        index = resume
                    }
                }
            }

            // Decodes a string from the byte table.
            private fun decodeString(start: Short, lengthKey: Short, seedKey: Byte): String {
                // Produces 238 - lengthKey bytes. Byte 0 is 118 - seedKey, and each later byte is
                // the previous value minus a table byte plus 2, read upward from index 456 -
                // start. Example with length 3: out[0] = s, out[1] = s - t[456 - start] + 2,
                // out[2] = out[1] - t[457 - start] + 2.
                val length = 238 - lengthKey
                val seed = 118 - seedKey
                var current = 456 - start
                val data = table
                val buf = ByteArray(length)
                var step: Int
                var count: Int
                var cursor: Int
                if (data == null) {
                    step = seed
                    count = 0
                    cursor = current
                } else {
                    count = 1
                    buf[0] = seed.toByte()
                    // A length of 1 returns here, holding only the seed byte, before the table is
                    // read.
                    if (count == length) {
                        return String(buf, Charset.forName("ISO-8859-1"))
                    }
                    step = data[current].toInt()
                    cursor = current
                    current = seed
                }
                while (true) {
                    cursor++
                    val position = count
                    current = current - step + 2
                    count = position + 1
                    // Only the low 8 bits are stored, so sums outside the byte range wrap around,
                    // while current keeps the full Int for the next subtraction.
                    buf[position] = current.toByte()
                    if (count == length) {
                        break
                    }
                    step = data!![cursor].toInt()
                }
                return String(buf, Charset.forName("ISO-8859-1"))
            }
        }
    }
}
