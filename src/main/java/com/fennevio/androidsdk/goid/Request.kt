/*
 * Each public member of Request (the userConsent getter, component1, copy, equals, hashCode and
 * toString) computes its result by running a small instruction program instead of direct Kotlin
 * logic. A member first decodes its own program string and a shared separator from the companion's
 * byte table. It then splits the program and turns each piece into an int through reflected calls,
 * and steps an ExecutionFrame through the resulting opcode array. Negative results from
 * frame.execute make the host jump, read a field, call a reflected method, return or throw. The
 * companion holds the tables, the decoders and two static ints shared by every program and
 * instance, and its initializers must run before any member is called.
 */
package com.fennevio.androidsdk.goid

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.fennevio.androidsdk.goid.internal.CharCursor
import com.fennevio.androidsdk.goid.internal.ExecutionFrame
import com.fennevio.androidsdk.goid.internal.ReflectionCache
import com.fennevio.androidsdk.goid.model.UserConsent
import java.lang.reflect.Method

/**
 * Wraps one UserConsent on top of EventCallbackState; the wrapped value is read only inside the
 * instruction programs, through the consent field.
 */
class Request(
    userConsent: UserConsent
) : EventCallbackState() {

    /**
     * The programs reach this field by casting a frame value to Request and reading .consent, so
     * whichever Request the frame supplies has its field read, not necessarily this one.
     */
    private val consent: UserConsent = userConsent

    /**
     * Returns the wrapped consent by running a program. Each call rebuilds the opcode array from
     * scratch, so all the decoding and reflection below runs again on every read; nothing from the
     * opcode build is kept between calls.
     */
    val userConsent: UserConsent
        get() {
            // The frame is created with this instance only; copy and equals also pass their
            // argument, which is how that argument reaches their programs.
            val frame = ExecutionFrame(this)
            // The non-null assertion throws NullPointerException if tableBytes was never assigned;
            // the companion's second init block assigns it during class initialization.
            val table = tableBytes!!
            // Only the three arguments of the program decode differ between the six members; the
            // separator decode, the split and the opcode conversion that follow are identical in
            // each.
            val seed = table[8].toInt()
            val sign = signValue
            val programOut = arrayOfNulls<Any>(1)
            // With signValue 68 (0x44), sign or 0x4a0 gives 0x4e4 = 1252, so decodeToArray starts
            // reading at 1256 - 1252 = 4; sign or 0x1b gives 0x5f = 95, so the program string has
            // 96 characters.
            decodeToArray(seed, sign or 0x4a0, sign or 0x1b, programOut)
            val program = programOut[0] as String
            val separatorSeed = table[34].toInt()
            val separatorOut = arrayOfNulls<Any>(1)
            // The same seed is passed as all three arguments, and every member decodes the
            // separator this way, so all programs share one separator.
            decodeToArray(separatorSeed, separatorSeed or 0x485, separatorSeed, separatorOut)
            val separator = separatorOut[0] as String
            // Splits the encoded program into its instruction codes
            val parts = try {
                // The spread *args passes the separator as the single parameter of the reflected
                // call.
                val args = arrayOf<Any?>(separator)
                val classOut = arrayOfNulls<Any>(1)
                // The class name here and the parameter type name at 44 are decoded with identical
                // arguments, so both resolve to the same class; the method is looked up with that
                // class as its parameter type and is invoked on the program string.
                decodeToArray(table[103].toInt(), 1157, table[415].toInt(), classOut)
                val stringClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                // With signValue 68 the seed is 71; the toByte() wrap only matters if signValue is
                // moved near the top of the byte range.
                decodeToArray((sign + 3).toByte().toInt(), sign or 0x432, table[4].toInt(), nameOut)
                val name = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeToArray(table[103].toInt(), 1157, table[415].toInt(), paramOut)
                // The cast to Array<*> fixes the number of pieces, and each piece becomes exactly
                // one opcode, so the piece count is also the program length.
                stringClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(program, *args) as Array<*>
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown by the callee in InvocationTargetException;
                // rethrowing the cause surfaces the callee's own exception. Any other Throwable
                // that carries a cause is replaced by that cause as well.
                throw e.cause ?: e
            }
            // pc later indexes this array directly, so every jump target must stay below
            // parts.size, or the dispatch loop fails with ArrayIndexOutOfBoundsException.
            val opcodes = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                // Each piece is converted in two reflected steps on one class: a static method
                // parses the piece, then a no-argument getter on the same class turns the parsed
                // object into an Int.
                opcodes[index] = try {
                    val args = arrayOf<Any?>(part)
                    // The table is read again on every iteration instead of reusing table; both
                    // refer to the same companion field, so the values match unless loadTable runs
                    // in between.
                    val currentTable = tableBytes!!
                    val classOut = arrayOfNulls<Any>(1)
                    decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), classOut)
                    val parserClass = Class.forName(classOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeToArray(74, 1122, currentTable[12].toInt(), nameOut)
                    val name = nameOut[0] as String
                    val paramOut = arrayOfNulls<Any>(1)
                    decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                    // invoke(null) means the parsing method is static; a piece it cannot parse
                    // surfaces as the callee's own exception through the catch below.
                    val parsed = parserClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(null, *args)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val getterOut = arrayOfNulls<Any>(1)
                    // Subtracting 1 from a table byte gives an Int, and toByte() wraps it, so a
                    // table byte of -128 yields 127 here instead of -129.
                    decodeToArray((currentTable[103] - 1).toByte().toInt(), signValue or 0x418, currentTable[23].toInt(), getterOut)
                    // The reflected getter's boxed result must be an Integer; any other type fails
                    // the cast with ClassCastException.
                    valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                index++
            }
            // Runs the instruction stream
            var pc = 0
            // The loop has no step limit and ends only through a return or a throw inside one of
            // the branches.
            while (true) {
                val next = pc + 1
                // Any signal not listed advances to the next opcode; a listed negative signal
                // either jumps to an absolute index or performs a host action and then advances.
                // The mapping belongs to this getter alone: the same number means something
                // different in each of the other members.
                pc = when (frame.execute(opcodes[pc])) {
                    -15 -> 1
                    -14 -> 32
                    -13 -> {
                        // -13 and -8 are this program's two conditional branches; they differ only
                        // in whether execute(19) or execute(15) supplies the tested value, and in
                        // their targets 31 and 19.
                        frame.execute(19)
                        if (frame.intResult == 0) 31 else next
                    }
                    -12 -> {
                        // The count 1 given to execute(2) matches the single execute(13) read that
                        // follows; the int read is stored in the companion's valueOfState, where
                        // every later program run in any instance sees it.
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valueOfState = frame.intResult
                        next
                    }
                    -11 -> {
                        // Hands the companion's valuesState to the frame through intOperand and
                        // execute(10); together with -12, -7 and -6 this lets programs pass two
                        // ints across calls and across instances.
                        frame.intOperand = valuesState
                        frame.execute(10)
                        next
                    }
                    -10 -> 9
                    -9 -> 20
                    -8 -> {
                        frame.execute(15)
                        if (frame.intResult == 0) 19 else next
                    }
                    -7 -> {
                        // Same sequence as -12 but stores into valuesState, so each shared int has
                        // its own writing signal.
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valuesState = frame.intResult
                        next
                    }
                    -6 -> {
                        // Reads back the value the -12 signal stored, possibly in an earlier call
                        // or on another instance.
                        frame.intOperand = valueOfState
                        frame.execute(10)
                        next
                    }
                    -5 -> {
                        // execute(9) supplies the object that is returned; the cast fails with an
                        // exception if the program produced null or anything other than a
                        // UserConsent.
                        frame.execute(9)
                        return frame.objectResult as UserConsent
                    }
                    -4 -> 21
                    -3 -> 11
                    -2 -> {
                        // Reads one object from the frame, requires it to be a Request, and hands
                        // its consent back through execute(4); a non-Request object makes the cast
                        // throw ClassCastException, which ends the getter.
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as Request).consent
                        frame.execute(4)
                        next
                    }
                    -1 -> 4
                    else -> next
                }
            }
        }

    /**
     * Destructuring entry point, as in val (c) = request, that produces the consent through its
     * own program; unlike the getter, its signal table includes an explicit throw and a guarded
     * range of opcodes whose failures go to a handler inside the program instead of out of the
     * method.
     */
    operator fun component1(): UserConsent {
        val frame = ExecutionFrame(this)
        val table = tableBytes!!
        val seed = table[8].toInt()
        val sign = signValue
        val programOut = arrayOfNulls<Any>(1)
        // With signValue 68, sign or 0x3a gives 0x7e = 126, so this program string has 127
        // characters.
        decodeToArray(seed, seed or 0x454, sign or 0x3a, programOut)
        val program = programOut[0] as String
        val separatorSeed = table[34].toInt()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeToArray(separatorSeed, separatorSeed or 0x485, separatorSeed, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its instruction codes
        val parts = try {
            val args = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), classOut)
            val stringClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeToArray((sign + 3).toByte().toInt(), sign or 0x432, table[4].toInt(), nameOut)
            val name = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), paramOut)
            stringClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // This opcode build repeats the getter's line for line; a change to the conversion has to
        // be made in all six members to keep their programs readable.
        val opcodes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            opcodes[index] = try {
                val args = arrayOf<Any?>(part)
                val currentTable = tableBytes!!
                val classOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), classOut)
                val parserClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeToArray(74, 1122, currentTable[12].toInt(), nameOut)
                val name = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                val parsed = parserClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeToArray((currentTable[103] - 1).toByte().toInt(), signValue or 0x418, currentTable[23].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            index++
        }
        // Runs the instruction stream; failures inside the guarded range go to the handler at 20
        var pc = 0
        while (true) {
            val next = pc + 1
            // The try covers a whole step, host actions included, so an exception from a reflected
            // call, a failed cast or the explicit throw at -11 can be routed to the handler.
            try {
                pc = when (frame.execute(opcodes[pc])) {
                    -19 -> 37
                    -18 -> {
                        // execute(26) is compared with 46: exactly 46 jumps to 7, any other value
                        // jumps to 21. Unlike the zero tests, neither outcome falls through to the
                        // next opcode.
                        frame.execute(26)
                        if (frame.intResult != 46) 21 else 7
                    }
                    -17 -> 1
                    -16 -> 36
                    -15 -> {
                        frame.execute(15)
                        if (frame.intResult == 0) 35 else next
                    }
                    -14 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valuesState = frame.intResult
                        next
                    }
                    -13 -> {
                        frame.intOperand = valueOfState
                        frame.execute(10)
                        next
                    }
                    -12 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // The hash code of the object read from the frame goes back as an int
                        // through execute(10); if that object is a Request, this calls
                        // Request.hashCode and starts another program run.
                        frame.intOperand = frame.objectResult.hashCode()
                        frame.execute(10)
                        next
                    }
                    -11 -> {
                        // The cast requires a Throwable. When the current step's next index falls
                        // in the guarded range, the catch below takes this throw too and sends it
                        // to the handler instead of out of component1.
                        frame.execute(9)
                        throw frame.objectResult as Throwable
                    }
                    -10 -> 38
                    -9 -> 40
                    -8 -> {
                        frame.execute(19)
                        if (frame.intResult == 0) 19 else next
                    }
                    -7 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valueOfState = frame.intResult
                        next
                    }
                    -6 -> {
                        frame.intOperand = valuesState
                        frame.execute(10)
                        next
                    }
                    -5 -> {
                        frame.execute(9)
                        return frame.objectResult as UserConsent
                    }
                    -4 -> 26
                    -3 -> 9
                    -2 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as Request).consent
                        frame.execute(4)
                        next
                    }
                    -1 -> 4
                    else -> next
                }
            } catch (e: Throwable) {
                // next is pc + 1, so the guarded range is pc 21 through 25. For example, a failure
                // while pc is 23 gives next 24 and goes to the handler, while a failure at pc 26
                // gives next 27 and is rethrown.
                if (next < 22 || next > 26) throw e
                frame.objectOperand = e
                frame.execute(29)
                // pc is assigned only after execute(29) returns; an exception from execute(29) is
                // raised inside the catch block and leaves component1.
                pc = 20
            }
        }
    }

    /**
     * Returns a Request produced by the program; with no argument, the default makes copy() use
     * this instance's consent. The argument enters the frame as its second value, and the -4
     * signal is the only place in this program that constructs a Request.
     */
    fun copy(userConsent: UserConsent = this.consent): Request {
        val frame = ExecutionFrame(this, userConsent)
        val table = tableBytes!!
        val seed = table[8].toInt()
        val sign = signValue
        val programOut = arrayOfNulls<Any>(1)
        // The length argument is the literal 96 here, so this program has 97 characters regardless
        // of signValue.
        decodeToArray(seed, seed or 0x3d6, 96, programOut)
        val program = programOut[0] as String
        val separatorSeed = table[34].toInt()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeToArray(separatorSeed, separatorSeed or 0x485, separatorSeed, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its instruction codes
        val parts = try {
            val args = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), classOut)
            val stringClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeToArray((sign + 3).toByte().toInt(), sign or 0x432, table[4].toInt(), nameOut)
            val name = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), paramOut)
            stringClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            opcodes[index] = try {
                val args = arrayOf<Any?>(part)
                val currentTable = tableBytes!!
                val classOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), classOut)
                val parserClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeToArray(74, 1122, currentTable[12].toInt(), nameOut)
                val name = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                val parsed = parserClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeToArray((currentTable[103] - 1).toByte().toInt(), signValue or 0x418, currentTable[23].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            index++
        }
        // Runs the instruction stream; failures inside the guarded range go to the handler at 21
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                pc = when (frame.execute(opcodes[pc])) {
                    -15 -> 27
                    -14 -> {
                        frame.execute(26)
                        // Like component1's -18, but it compares with 26 and sends exactly 26 to
                        // 22 and anything else to 10.
                        if (frame.intResult != 26) 10 else 22
                    }
                    -13 -> {
                        frame.execute(9)
                        // An object thrown here goes to the handler at 21 only when next lies in
                        // 23 through 27; otherwise it leaves copy.
                        throw frame.objectResult as Throwable
                    }
                    -12 -> 28
                    -11 -> 30
                    -10 -> {
                        frame.execute(15)
                        if (frame.intResult == 0) 20 else next
                    }
                    -9 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valuesState = frame.intResult
                        next
                    }
                    -8 -> {
                        frame.intOperand = valueOfState
                        frame.execute(10)
                        next
                    }
                    -7 -> {
                        frame.execute(9)
                        // The object from execute(9) must be a non-null Request or the cast
                        // throws.
                        return frame.objectResult as Request
                    }
                    -6 -> 1
                    -5 -> 12
                    -4 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // Builds a new Request around the object read from the frame; the cast
                        // requires a non-null UserConsent, and the constructor stores it as given.
                        frame.objectOperand = Request(frame.objectResult as UserConsent)
                        frame.execute(4)
                        next
                    }
                    -3 -> {
                        // Reads two objects and passes them, in that order, to a static
                        // two-parameter method found by reflection. The result is discarded, so
                        // only the call's side effects or exceptions matter, and an exception here
                        // falls under the guarded-range rule below.
                        frame.intOperand = 2
                        frame.execute(2)
                        frame.execute(3)
                        val first = frame.objectResult
                        frame.execute(3)
                        val second = frame.objectResult
                        try {
                            val args = arrayOf<Any?>(first, second)
                            val currentTable = tableBytes!!
                            // Negating a Byte gives an Int, and toByte() wraps it back, so a table
                            // value of -128 becomes 128 and then -128 again.
                            val classSeed = (-currentTable[378]).toByte().toInt()
                            val currentSign = signValue
                            val classOut = arrayOfNulls<Any>(1)
                            // -currentTable[3] is already an Int, because unary minus on a Byte
                            // widens, so it is passed as the length without conversion.
                            decodeToArray(classSeed, currentSign or 0x333, -currentTable[3], classOut)
                            val targetClass = Class.forName(classOut[0] as String)
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeToArray(55, 858, -currentTable[1261], nameOut)
                            val name = nameOut[0] as String
                            val firstTypeOut = arrayOfNulls<Any>(1)
                            // The two parameter types are decoded with different offsets
                            // (currentSign or 0x302 and 1157), so they may name different classes;
                            // the second uses the same arguments as the class decoded for the
                            // split.
                            decodeToArray(currentTable[103].toInt(), currentSign or 0x302, currentTable[415].toInt(), firstTypeOut)
                            val firstType = Class.forName(firstTypeOut[0] as String)
                            val secondTypeOut = arrayOfNulls<Any>(1)
                            decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), secondTypeOut)
                            val secondType = Class.forName(secondTypeOut[0] as String)
                            // invoke(null) means the target method is static; the parameter types
                            // must match its declaration exactly, or getMethod throws
                            // NoSuchMethodException.
                            targetClass.getMethod(name, firstType, secondType).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        next
                    }
                    -2 -> {
                        frame.objectOperand = ""
                        frame.execute(4)
                        next
                    }
                    -1 -> 7
                    else -> next
                }
            } catch (e: Throwable) {
                // The guarded range here is pc 22 through 26 (next 23 through 27); a failure in it
                // hands the exception to the frame, runs execute(29) and resumes at 21.
                if (next < 23 || next > 27) throw e
                frame.objectOperand = e
                frame.execute(29)
                pc = 21
            }
        }
    }

    /**
     * Compares with other by running a program, with other as the frame's second value. The
     * program can test whether a value is a Request (-6), narrow it allowing null (-10), read a
     * Request's consent (-11) and compare two objects through a reflected static method (-12); the
     * answer is whether the int from execute(57) at -5 is nonzero.
     */
    override fun equals(other: Any?): Boolean {
        val frame = ExecutionFrame(this, other)
        val table = tableBytes!!
        val seed = table[8].toInt()
        val sign = signValue
        val programOut = arrayOfNulls<Any>(1)
        // Offset and length are both 270, so the read starts at 1256 - 270 = 986 and covers
        // table[986] through table[1255]; at 271 characters this is the longest of the six
        // programs.
        decodeToArray(seed, 270, 270, programOut)
        val program = programOut[0] as String
        val separatorSeed = table[34].toInt()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeToArray(separatorSeed, separatorSeed or 0x485, separatorSeed, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its instruction codes
        val parts = try {
            val args = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), classOut)
            val stringClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeToArray((sign + 3).toByte().toInt(), sign or 0x432, table[4].toInt(), nameOut)
            val name = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), paramOut)
            stringClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            opcodes[index] = try {
                val args = arrayOf<Any?>(part)
                val currentTable = tableBytes!!
                val classOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), classOut)
                val parserClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeToArray(74, 1122, currentTable[12].toInt(), nameOut)
                val name = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                val parsed = parserClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeToArray((currentTable[103] - 1).toByte().toInt(), signValue or 0x418, currentTable[23].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            index++
        }
        // Runs the instruction stream
        var pc = 0
        while (true) {
            val next = pc + 1
            pc = when (frame.execute(opcodes[pc])) {
                -36 -> 77
                -35 -> {
                    // Three comparisons on execute(26) appear in this program; this one jumps to
                    // 65 when intResult is 1 and to 26 otherwise, never falling through.
                    frame.execute(26)
                    if (frame.intResult == 1) 65 else 26
                }
                -34 -> 72
                -33 -> {
                    frame.execute(26)
                    if (frame.intResult != 30) 15 else 45
                }
                -32 -> 67
                -31 -> {
                    frame.execute(26)
                    if (frame.intResult == 1) 8 else 35
                }
                -30 -> 78
                -29 -> 80
                -28 -> {
                    frame.execute(15)
                    if (frame.intResult == 0) 64 else next
                }
                -27 -> 13
                -26 -> 54
                -25 -> {
                    frame.execute(15)
                    if (frame.intResult == 0) 53 else next
                }
                -24 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(13)
                    valuesState = frame.intResult
                    next
                }
                -23 -> {
                    frame.intOperand = valueOfState
                    frame.execute(10)
                    next
                }
                -22 -> 6
                -21 -> 44
                -20 -> {
                    frame.execute(19)
                    if (frame.intResult == 0) 43 else next
                }
                -19 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(13)
                    valueOfState = frame.intResult
                    next
                }
                -18 -> {
                    frame.intOperand = valuesState
                    frame.execute(10)
                    next
                }
                -17 -> 1
                -16 -> 33
                -15 -> 28
                -14 -> 55
                -13 -> {
                    frame.execute(15)
                    if (frame.intResult == 0) 25 else next
                }
                -12 -> {
                    frame.intOperand = 2
                    frame.execute(2)
                    frame.execute(3)
                    val first = frame.objectResult
                    frame.execute(3)
                    val second = frame.objectResult
                    // Both parameter types are decoded with the same arguments, so the static
                    // method takes two parameters of one type; the boxed result must be a non-null
                    // Boolean or the cast throws.
                    val equal = try {
                        val args = arrayOf<Any?>(first, second)
                        val currentTable = tableBytes!!
                        val classSeed = (-currentTable[378]).toByte().toInt()
                        val currentSign = signValue
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(classSeed, currentSign or 0x333, -currentTable[3], classOut)
                        val targetClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        // The class is decoded exactly as in copy's -3 call, but the method name
                        // uses different arguments, so the two calls can name different methods on
                        // the same class.
                        decodeToArray(53, currentTable[34].toInt(), currentTable[23].toInt(), nameOut)
                        val name = nameOut[0] as String
                        val firstTypeOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), currentSign or 0x302, currentTable[415].toInt(), firstTypeOut)
                        val firstType = Class.forName(firstTypeOut[0] as String)
                        val secondTypeOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), currentSign or 0x302, currentTable[415].toInt(), secondTypeOut)
                        val secondType = Class.forName(secondTypeOut[0] as String)
                        targetClass.getMethod(name, firstType, secondType).invoke(null, *args) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The Boolean goes back to the frame as an int, 1 for true and 0 for false,
                    // through intOperand and execute(10).
                    frame.intOperand = if (equal) 1 else 0
                    frame.execute(10)
                    next
                }
                -11 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(3)
                    frame.objectOperand = (frame.objectResult as Request).consent
                    frame.execute(4)
                    next
                }
                -10 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(3)
                    // The nullable cast lets null through unchanged, while a non-null object of
                    // any other type throws ClassCastException; -11, by contrast, needs a non-null
                    // Request.
                    frame.objectOperand = frame.objectResult as Request?
                    frame.execute(4)
                    next
                }
                -9 -> 73
                -8 -> 75
                -7 -> {
                    frame.execute(15)
                    if (frame.intResult == 0) 12 else next
                }
                -6 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(3)
                    // A type test with no cast: null or an object of another type yields 0 instead
                    // of an exception.
                    frame.intOperand = if (frame.objectResult is Request) 1 else 0
                    frame.execute(10)
                    next
                }
                -5 -> {
                    // Any nonzero int from execute(57) counts as equal; hashCode's -6 uses the
                    // same call for its return value.
                    frame.execute(57)
                    return frame.intResult != 0
                }
                -4 -> 68
                -3 -> 70
                -2 -> {
                    frame.execute(64)
                    if (frame.intResult == 0) 5 else next
                }
                -1 -> 30
                else -> next
            }
        }
    }

    /**
     * Computes the hash with a program whose result is the int from execute(57) at -6. The program
     * can take this instance's consent (-2) and the hash code of a frame object (-3), and two
     * separate guarded ranges send failures to handlers at 20 and 35.
     */
    override fun hashCode(): Int {
        val frame = ExecutionFrame(this)
        val table = tableBytes!!
        val seed = table[8].toInt()
        val sign = signValue
        val programOut = arrayOfNulls<Any>(1)
        // The length argument is the literal 165, so this program has 166 characters.
        decodeToArray(seed, seed or 0x1b2, 165, programOut)
        val program = programOut[0] as String
        val separatorSeed = table[34].toInt()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeToArray(separatorSeed, separatorSeed or 0x485, separatorSeed, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its instruction codes
        val parts = try {
            val args = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), classOut)
            val stringClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeToArray((sign + 3).toByte().toInt(), sign or 0x432, table[4].toInt(), nameOut)
            val name = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), paramOut)
            stringClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            opcodes[index] = try {
                val args = arrayOf<Any?>(part)
                val currentTable = tableBytes!!
                val classOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), classOut)
                val parserClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeToArray(74, 1122, currentTable[12].toInt(), nameOut)
                val name = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                val parsed = parserClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeToArray((currentTable[103] - 1).toByte().toInt(), signValue or 0x418, currentTable[23].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            index++
        }
        // Runs the instruction stream; failures inside the guarded ranges go to the handlers at 20 and 35
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                pc = when (frame.execute(opcodes[pc])) {
                    -21 -> 48
                    -20 -> {
                        // execute(26) is compared with 55: exactly 55 jumps to 21, any other value
                        // jumps to 8.
                        frame.execute(26)
                        if (frame.intResult != 55) 8 else 21
                    }
                    -19 -> 43
                    -18 -> {
                        frame.execute(26)
                        if (frame.intResult != 20) 1 else 36
                    }
                    -17 -> 44
                    -16 -> 46
                    -15 -> {
                        frame.execute(15)
                        if (frame.intResult == 0) 34 else next
                    }
                    -14 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valuesState = frame.intResult
                        next
                    }
                    -13 -> {
                        frame.intOperand = valueOfState
                        frame.execute(10)
                        next
                    }
                    -12 -> {
                        frame.execute(9)
                        // An object thrown here is caught below when next lies in 22 through 26 or
                        // 39 through 43, and then resumes at the matching handler.
                        throw frame.objectResult as Throwable
                    }
                    -11 -> 49
                    -10 -> 51
                    -9 -> {
                        frame.execute(19)
                        if (frame.intResult == 0) 19 else next
                    }
                    -8 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(13)
                        valueOfState = frame.intResult
                        next
                    }
                    -7 -> {
                        frame.intOperand = valuesState
                        frame.execute(10)
                        next
                    }
                    -6 -> {
                        frame.execute(57)
                        return frame.intResult
                    }
                    -5 -> 26
                    -4 -> 10
                    -3 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(3)
                        // When the object read here is the consent supplied by -2, this is where
                        // UserConsent.hashCode contributes; a Request read here would call this
                        // method again and start a new program.
                        frame.intOperand = frame.objectResult.hashCode()
                        frame.execute(10)
                        next
                    }
                    -2 -> {
                        frame.intOperand = 1
                        frame.execute(2)
                        frame.execute(3)
                        frame.objectOperand = (frame.objectResult as Request).consent
                        frame.execute(4)
                        next
                    }
                    -1 -> 5
                    else -> next
                }
            } catch (e: Throwable) {
                // Two guarded ranges share one catch: next 22 through 26 (pc 21 through 25)
                // resumes at 20, and next 39 through 43 (pc 38 through 42) resumes at 35; a
                // failure at any other pc is rethrown. For example, a failure at pc 40 gives next
                // 41 and resumes at 35.
                if (next >= 22 && next <= 26) {
                    pc = 20
                } else {
                    if (next < 39 || next > 43) throw e
                    pc = 35
                }
                // Here pc is assigned before the frame receives the exception; execute(29) still
                // runs before the loop continues, and an exception from it leaves hashCode.
                frame.objectOperand = e
                frame.execute(29)
            }
        }
    }

    /**
     * Builds the text with a program: -2 creates an object through a no-argument constructor, and
     * -9, -11 and -12 call a one-argument method on a builder read from the frame. -7 decodes text
     * from charTable, -6, -4 and -3 supply numbers from static calls, and -16 returns the String
     * from execute(9).
     */
    override fun toString(): String {
        val frame = ExecutionFrame(this)
        val table = tableBytes!!
        val seed = table[8].toInt()
        val sign = signValue
        val programOut = arrayOfNulls<Any>(1)
        // The offset is the literal 672, so the read starts at 1256 - 672 = 584; sign or 0x32
        // gives 0x76 = 118 with signValue 68, so the program has 119 characters.
        decodeToArray(seed, 672, sign or 0x32, programOut)
        val program = programOut[0] as String
        val separatorSeed = table[34].toInt()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeToArray(separatorSeed, separatorSeed or 0x485, separatorSeed, separatorOut)
        val separator = separatorOut[0] as String
        // Splits the encoded program into its instruction codes
        val parts = try {
            val args = arrayOf<Any?>(separator)
            val classOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), classOut)
            val stringClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decodeToArray((sign + 3).toByte().toInt(), sign or 0x432, table[4].toInt(), nameOut)
            val name = nameOut[0] as String
            val paramOut = arrayOfNulls<Any>(1)
            decodeToArray(table[103].toInt(), 1157, table[415].toInt(), paramOut)
            stringClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(program, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val opcodes = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            opcodes[index] = try {
                val args = arrayOf<Any?>(part)
                val currentTable = tableBytes!!
                val classOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), classOut)
                val parserClass = Class.forName(classOut[0] as String)
                val nameOut = arrayOfNulls<Any>(1)
                decodeToArray(74, 1122, currentTable[12].toInt(), nameOut)
                val name = nameOut[0] as String
                val paramOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                val parsed = parserClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(null, *args)
                val valueClassOut = arrayOfNulls<Any>(1)
                decodeToArray(currentTable[103].toInt(), 1138, currentTable[397].toInt(), valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decodeToArray((currentTable[103] - 1).toByte().toInt(), signValue or 0x418, currentTable[23].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            index++
        }
        // Runs the instruction stream
        var pc = 0
        while (true) {
            val next = pc + 1
            pc = when (frame.execute(opcodes[pc])) {
                -21 -> 26
                -20 -> 36
                -19 -> {
                    frame.execute(19)
                    if (frame.intResult == 0) 35 else next
                }
                -18 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(13)
                    valueOfState = frame.intResult
                    next
                }
                -17 -> {
                    frame.intOperand = valuesState
                    frame.execute(10)
                    next
                }
                -16 -> {
                    frame.execute(9)
                    return frame.objectResult as String
                }
                -15 -> 1
                -14 -> 28
                -13 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(3)
                    // If the object read here is a Request, toString() re-enters this method and
                    // runs a new program.
                    frame.objectOperand = frame.objectResult.toString()
                    frame.execute(4)
                    next
                }
                -12 -> {
                    // Reads a builder and then an int; the int is narrowed to a Char, which keeps
                    // only its low 16 bits, and the primitive char parameter type selects that
                    // overload.
                    frame.intOperand = 2
                    frame.execute(2)
                    frame.execute(3)
                    val builder = frame.objectResult
                    frame.execute(13)
                    val symbol = frame.intResult.toChar()
                    val appended = try {
                        val args = arrayOf<Any?>(symbol)
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), 554, -currentTable[138], classOut)
                        val builderClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(53, 440, currentTable[6].toInt(), nameOut)
                        // The class and method name match those decoded for -11 and -9, so all
                        // three signals call one method name on one class and differ only in
                        // parameter type.
                        builderClass.getMethod(nameOut[0] as String, Char::class.javaPrimitiveType).invoke(builder, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The call's return value, not the builder read earlier, goes back to the
                    // frame, so the program continues with whatever object the method returns.
                    frame.objectOperand = appended
                    frame.execute(4)
                    next
                }
                -11 -> {
                    frame.intOperand = 2
                    frame.execute(2)
                    frame.execute(3)
                    val builder = frame.objectResult
                    frame.execute(3)
                    val value = frame.objectResult
                    val appended = try {
                        val args = arrayOf<Any?>(value)
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), 554, -currentTable[138], classOut)
                        val builderClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(53, 440, currentTable[6].toInt(), nameOut)
                        val name = nameOut[0] as String
                        val paramOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), signValue or 0x302, currentTable[415].toInt(), paramOut)
                        builderClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(builder, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    frame.objectOperand = appended
                    frame.execute(4)
                    next
                }
                -10 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(3)
                    frame.objectOperand = (frame.objectResult as Request).consent
                    frame.execute(4)
                    next
                }
                -9 -> {
                    frame.intOperand = 2
                    frame.execute(2)
                    frame.execute(3)
                    val builder = frame.objectResult
                    frame.execute(3)
                    val value = frame.objectResult
                    val appended = try {
                        val args = arrayOf<Any?>(value)
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), 554, -currentTable[138], classOut)
                        val builderClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(53, 440, currentTable[6].toInt(), nameOut)
                        val name = nameOut[0] as String
                        val paramOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), paramOut)
                        builderClass.getMethod(name, Class.forName(paramOut[0] as String)).invoke(builder, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    frame.objectOperand = appended
                    frame.execute(4)
                    next
                }
                -8 -> {
                    frame.intOperand = 1
                    frame.execute(2)
                    frame.execute(3)
                    // Reads one object and calls a no-argument method on it, looked up on the
                    // class decoded with 1157; the result is handed back through execute(4).
                    val target = frame.objectResult
                    val text = try {
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), 1157, currentTable[415].toInt(), classOut)
                        val targetClass = Class.forName(classOut[0] as String)
                        val nameSeed = (currentTable[103] - 1).toByte().toInt()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(nameSeed, nameSeed or 0x180, currentTable[6].toInt(), nameOut)
                        // invoke with a null target throws NullPointerException for an instance
                        // method, and that exception has no cause to unwrap.
                        targetClass.getMethod(nameOut[0] as String).invoke(target)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    frame.objectOperand = text
                    frame.execute(4)
                    next
                }
                -7 -> {
                    // Reads three ints in order, the start index into charTable, the character
                    // count and the key, and narrows the key to a Char; decodeChars then reads
                    // charTable[start] through charTable[start + length - 1], so the program must
                    // keep that range inside the table.
                    frame.intOperand = 3
                    frame.execute(2)
                    frame.execute(13)
                    val start = frame.intResult
                    frame.execute(13)
                    val length = frame.intResult
                    frame.execute(13)
                    val key = frame.intResult.toChar()
                    val out = arrayOfNulls<Any>(1)
                    // decodeChars stores its String in out[0] only when its second pass finishes,
                    // so the cast needs that call to have returned normally.
                    decodeChars(start, length, key, out)
                    frame.objectOperand = out[0] as String
                    frame.execute(4)
                    next
                }
                -6 -> {
                    // classOffset is 53 or 0x1ca = 0x1ff = 511, so the class name is read from
                    // index 1256 - 511 = 745; -4 decodes the same class and calls a different
                    // static method.
                    val classSeed = 53
                    val classOffset = classSeed or 0x1ca
                    val longValue = try {
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(classSeed, classOffset, -currentTable[3], classOut)
                        val targetClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[379].toInt(), 466, currentTable[100].toInt(), nameOut)
                        targetClass.getMethod(nameOut[0] as String).invoke(null) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The long travels through longOperand and execute(51), a separate path from
                    // the int hand-off through intOperand and execute(10).
                    frame.longOperand = longValue
                    frame.execute(51)
                    next
                }
                -5 -> {
                    frame.intOperand = 33160
                    frame.execute(10)
                    next
                }
                -4 -> {
                    val classSeed = 53
                    val classOffset = classSeed or 0x1ca
                    // Uses the same class as -6 but a method name decoded with 482, and its boxed
                    // result must be an Integer.
                    val intValue = try {
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(classSeed, classOffset, -currentTable[3], classOut)
                        val targetClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[379].toInt(), 482, currentTable[397].toInt(), nameOut)
                        targetClass.getMethod(nameOut[0] as String).invoke(null) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    frame.intOperand = intValue
                    frame.execute(10)
                    next
                }
                -3 -> {
                    // Decodes a different class with seed 53 and offset 532, read from index 1256
                    // - 532 = 724, and calls a static no-argument method that must return an
                    // Integer.
                    val intValue = try {
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(53, 532, currentTable[410].toInt(), classOut)
                        val targetClass = Class.forName(classOut[0] as String)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[0].toInt(), 515, currentTable[4].toInt(), nameOut)
                        targetClass.getMethod(nameOut[0] as String).invoke(null) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    frame.intOperand = intValue
                    frame.execute(10)
                    next
                }
                -2 -> {
                    // The class decoded with 554 is the same one whose method -9, -11 and -12
                    // call, so those signals can work on the object created here; exceptions from
                    // getDeclaredConstructor or newInstance pass through the usual unwrap.
                    val instance = try {
                        val currentTable = tableBytes!!
                        val classOut = arrayOfNulls<Any>(1)
                        decodeToArray(currentTable[103].toInt(), 554, -currentTable[138], classOut)
                        Class.forName(classOut[0] as String).getDeclaredConstructor().newInstance()
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    frame.objectOperand = instance
                    frame.execute(4)
                    next
                }
                -1 -> 22
                else -> next
            }
        }
    }

    /**
     * Static state shared by every Request: the key and tables used to decode strings, the two
     * ints the programs exchange, and the decoders. Kotlin runs the companion's property
     * initializers and init blocks top to bottom during class initialization, so encodedBytes is
     * assigned by init() after its null initializer, and tableBytes by loadTable() before any
     * member reads it.
     */
    companion object {
        /**
         * Key bytes for decodeString, assigned by init(); decodeString reads it through a non-null
         * assertion once it needs more than one byte.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed: Int = 0
        /**
         * Read by decodeToArray and by the members at fixed indexes up to 1261, so it must hold at
         * least 1262 bytes; loadTable allocates 1263.
         */
        private var tableBytes: ByteArray? = null
        /**
         * Set to 68 by loadTable and ORed into many decode offsets and lengths; changing it moves
         * every one of those decodes.
         */
        private var signValue: Int = 0

        /**
         * Must stay after the encodedBytes and encodedSeed declarations: initializers run in
         * textual order, so declarations placed below this block would overwrite what init()
         * assigns.
         */
        init {
            init()
        }

        /**
         * decodeChars sets cursor to (cursorBase + 69) % 128 and (cursorBase + 109) % 128; with
         * cursorBase 0 those are 69 and 109.
         */
        private var cursorBase: Int = 0
        private var cursor = 1

        /**
         * Runs after cursorBase and cursor are initialized and before valueOfState, valuesState
         * and charTable, which still take their initializer values afterwards.
         */
        init {
            loadTable()
        }

        /**
         * Both ints start at fixed values (0 and 1) and then keep whatever the last program run
         * stored, across every instance and member.
         */
        private var valueOfState: Int = 0
        private var valuesState: Int = 1
        /**
         * Source of characters for decodeChars, indexed from the start value a program supplies;
         * it starts empty.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed unchanged, with each character's position and the key, to the reflected mixing
         * call in decodeChars.
         */
        private val longKey: Long = -2188037960534973126L

        /**
         * Builds count * 2 + 1 bytes: the first is seed + 99 cut to a byte, and each later byte
         * subtracts the next key byte from the running value. position starts at 3 - offset * 3
         * and is incremented before each store, so the first key byte read is at 4 - offset * 3.
         * With count 0 the loop returns after one byte and reads no key byte.
         */
        private fun decodeString(count: Byte, seed: Byte, offset: Byte): String {
            var current = seed + 99
            var position = 3 - offset * 3
            val key = encodedBytes
            val last = count * 2
            val encoded = ByteArray(last + 1)
            var index = 0
            if (key == null) {
                current = -last + position
            }
            while (true) {
                position++
                encoded[index] = current.toByte()
                if (index == last) {
                    return String(encoded, Charsets.ISO_8859_1)
                }
                // Read only after the length check, so the key is never touched for a single-byte
                // result.
                val delta = key!![position]
                index++
                current = -delta + current
            }
        }

        /**
         * Allocates a fresh 1263-byte array, copies 1263 bytes into it, stores it as tableBytes
         * and sets signValue to 68. It is public, so calling it again replaces both values for
         * every later decode.
         */
        @JvmStatic
        fun loadTable() {
            val bytes = ByteArray(1263)
            System.arraycopy("".toByteArray(Charsets.ISO_8859_1), 0, bytes, 0, 1263)
            tableBytes = bytes
            signValue = 68
        }

        // Decodes a string from the byte table into out[0]
        private fun decodeToArray(seed: Int, offset: Int, length: Int, out: Array<Any?>) {
            // Reads the table forward from index 1256 - offset: the first output byte is seed +
            // 44, and each later one adds the next table byte to the running value, for length + 1
            // bytes in all. For example, offset 1252 and length 95 read table[4] through
            // table[98].
            var position = 1256 - offset
            val table = tableBytes
            var current = seed + 44
            val size = length + 1
            val encoded = ByteArray(size)
            var index = 0
            if (table == null) {
                current = position + size
                position++
            }
            while (true) {
                val following = index + 1
                // toByte() keeps only the low 8 bits, so the running sum may leave the byte range
                // without error; ISO-8859-1 then maps each byte, read as unsigned, to one
                // character.
                encoded[index] = current.toByte()
                // The check comes after the store, so a length of 0 still produces one character
                // and reads no table byte.
                if (following == size) {
                    out[0] = String(encoded, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                index = following
                current += delta
            }
        }

        // Decodes a string from the char table into out[0]
        private fun decodeChars(start: Int, length: Int, key: Char, out: Array<Any?>) {
            // Works in two passes over length entries, both stepped by the shared CharCursor. The
            // first pass turns each charTable symbol into a long through two reflected static
            // calls, and the second narrows each long to a Char. The counter is advanced only by
            // the reflected call that receives it twice, so both loops end only if that call
            // increases counter.index.
            val counter = CharCursor()
            val codes = LongArray(length)
            counter.index = 0
            while (true) {
                val index = counter.index
                if (index >= length) {
                    val chars = CharArray(length)
                    counter.index = 0
                    // cursor is recomputed before the second pass and after each character from
                    // cursorBase alone, and the % 128 keeps it in 0 through 127.
                    val mixed = cursorBase + 69
                    cursor = mixed % 128
                    while (true) {
                        val position = counter.index
                        if (position >= length) {
                            out[0] = String(chars)
                            return
                        }
                        // The long is narrowed to Int and then to Char, which keeps its low 16
                        // bits.
                        chars[position] = codes[position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            // Resolved methods are cached in ReflectionCache.methodCache under
                            // fixed int keys, so each class lookup and getMethod runs only on a
                            // cache miss; this block and the one in the first pass share key
                            // -783778027, and whichever runs first fills it.
                            val cache = ReflectionCache.methodCache
                            var method = cache[-783778027]
                            if (method == null) {
                                // View.MeasureSpec.makeMeasureSpec(0, 0) returns 0, so the seed
                                // here is 54, the same value the first-pass lookup reaches when
                                // getTouchSlop() shr 8 is 0.
                                val classSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 54
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                // The second argument is the sign of elapsedRealtimeNanos() plus
                                // 51, which is 52 whenever that clock reading is positive.
                                method = (ReflectionCache.resolveClass(
                                    classSeed,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 51,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-783778027] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val step = cursorBase + 109
                        cursor = step % 128
                    }
                }
                // start + index must stay inside charTable, or the read throws
                // ArrayIndexOutOfBoundsException.
                val symbol = charTable[start + index]
                val cache = try {
                    ReflectionCache.methodCache
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Converts the symbol's code to a long through a static method that takes an int,
                // resolved once and cached under -712544348.
                val code = try {
                    val args = arrayOf<Any?>(symbol.code)
                    var method = cache[-712544348]
                    if (method == null) {
                        val classSeed = View.combineMeasuredStates(0, 0) + 47
                        // Both platform calls return zero for zero input, so their sign terms add
                        // nothing: the lookup receives 4193 and char 0.
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val targetClass = ReflectionCache.resolveClass(
                            classSeed,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4193,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        // decodeString(0, 0, 0) yields a one-byte name without reading any key
                        // byte, because count 0 makes its loop return on the first pass.
                        method = targetClass.getMethod(decodeString(zero, zero, zero), Int::class.javaPrimitiveType)
                        cache[-712544348] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = counter.index.toLong()
                val mask = longKey
                // Reflection passes arguments by position, so the order must match the resolved
                // method: the converted code, the position as a long, longKey, then the key char's
                // code as an int.
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = mask
                    args[1] = position
                    args[0] = code
                    var method = cache[-134958389]
                    if (method == null) {
                        // Each shift by 16 leaves 0 for platform values below 65536, in which case
                        // the three arguments are 45, 2543 and the char 11818.
                        val targetClass = ReflectionCache.resolveClass(
                            45 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2543,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 11818).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        // Again count 0 gives a single byte, here built from seed 1, so this name
                        // differs from the one decoded for the conversion call.
                        val name = decodeString(zero, one, (one - 1).toByte())
                        val longType = Long::class.javaPrimitiveType
                        method = targetClass.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-134958389] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The slot index equals the counter value read at the top of the pass; the
                // reflected call below must advance the counter, or the same slot is recomputed
                // forever.
                codes[index] = mixed
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = cache[-783778027]
                    if (method == null) {
                        // Second route to the shared cache slot; after either call site resolves
                        // the method, both use the cached entry and skip this lookup.
                        val classSeed = (ViewConfiguration.getTouchSlop() shr 8) + 54
                        val classOffset = 52 - View.resolveSizeAndState(0, 0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.resolveClass(
                            classSeed,
                            classOffset,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-783778027] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Assigns the key bytes and encodedSeed; it runs from the companion's first init block,
         * and because it is public, a later call replaces encodedBytes for every following
         * decodeString.
         */
        @JvmStatic
        fun init() {
            encodedBytes = byteArrayOf()
            encodedSeed = 110
        }
    }
}
