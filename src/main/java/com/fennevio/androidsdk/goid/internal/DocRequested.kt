/*
 * Holds a flag, two counters and a list of seven status codes, and exposes them through
 * setEnabled, isEnabled and getStatusCodes, each of which rebuilds a program string, splits it
 * into integer ops and runs those ops on an interpreter whose step results decide jumps, field
 * updates, throws and the return. Class names, method names and program texts are rebuilt on
 * demand from byte or char tables by several decoders. The platform classes they name are reached
 * by reflection, and resolved methods are kept in ClassCache.methods under integer keys.
 * StringHolder offers the same three calls through its own interpreter and tables, and its
 * programs call into DocRequested. Its companion's checkContext builds a four-slot result array
 * from a Context, or from null, and ends by filling slot 3 with an int from a reflectively called
 * method that takes three ints.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Method

object DocRequested {
    /**
     * Base mixed into the decode arguments of the three public methods; initTable sets it to 128,
     * so for example seed or 0x21 becomes 161 and seed + 4 becomes 132.
     */
    private var seed: Int = 0
    /**
     * Assigned only by initConstants.
     */
    private var longSeed2: Long = 0
    /**
     * Byte table behind decode: each rebuilt string is read as a run of deltas from a chosen
     * offset, and the program setup also reads fixed positions such as 7, 10, 21, 24, 28, 32, 46
     * and 90 to form further decode arguments.
     */
    private var table: ByteArray? = null
    /**
     * charSeed, intSeed and longSeed, like longSeed2, are assigned only in initConstants.
     */
    private var charSeed: Char = '\u0000'
    private var intSeed: Int = 0
    private var longSeed: Long = 0
    /**
     * Programs read counter through vm.argument before step(1) and overwrite it with vm.result
     * after step(9) and step(10); it starts at 0.
     */
    private var counter: Int = 0
    /**
     * Handled the same way as counter; init sets it to 1 and then to 63 at the end of the init
     * block.
     */
    private var remainder: Int = 0
    /**
     * Single StringHolder built during object initialization; constructing it also runs the
     * StringHolder companion's init, so the holder tables are filled before holder is assigned.
     */
    @JvmField
    val holder: StringHolder
    /**
     * isEnabled's program receives this flag as 1 or 0 through vm.argument, and setEnabled's
     * program overwrites it from vm.result; it becomes true during init.
     */
    private var enabled: Boolean = false
    /**
     * Read only by getStatusCodes, in its branch -2.
     */
    private val knownStatusCodes: List<Int>

    /**
     * Runs once when DocRequested is first used. initTable has to run before anything calls
     * decode, because decode and all three public methods read table and seed.
     */
    init {
        seed = 0
        table = null
        initTable()
        counter = 0
        remainder = 1
        initConstants()
        // These platform calls run before holder, enabled and knownStatusCodes are set, so an
        // exception from any of them makes initialization of DocRequested fail as a whole and the
        // object cannot be used afterwards.
        ViewConfiguration.getEdgeSlop()
        Process.getGidForName("")
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getMaximumFlingVelocity()
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        ViewConfiguration.getMaximumDrawingCacheSize()
        TypedValue.complexToFloat(0)
        ExpandableListView.getPackedPositionGroup(0L)
        Drawable.resolveOpacity(0, 0)
        AndroidCharacter.getMirror('0')
        Process.getGidForName("")
        SystemClock.uptimeMillis()
        TextUtils.indexOf("", "")
        ViewConfiguration.getEdgeSlop()
        PointF.length(0.0f, 0.0f)
        KeyEvent.keyCodeFromString("")
        Color.alpha(0)
        View.resolveSize(0, 0)
        AudioTrack.getMaxVolume()
        SystemClock.uptimeMillis()
        KeyEvent.getDeadChar(0, 0)
        ViewConfiguration.getScrollFriction()
        KeyEvent.getModifierMetaStateMask()
        ViewConfiguration.getZoomControlsTimeout()
        TextUtils.indexOf("", "", 0, 0)
        View.resolveSizeAndState(0, 0, 0)
        Color.red(0)
        View.MeasureSpec.getSize(0)
        Color.argb(0, 0, 0, 0)
        Color.alpha(0)
        KeyEvent.normalizeMetaState(0)
        ViewConfiguration.getScrollFriction()
        Color.argb(0, 0, 0, 0)
        ViewConfiguration.getMinimumFlingVelocity()
        TextUtils.lastIndexOf("", '0', 0, 0)
        ImageFormat.getBitsPerPixel(0)
        TextUtils.indexOf("", "", 0, 0)
        AndroidCharacter.getMirror('0')
        ViewConfiguration.getKeyRepeatTimeout()
        View.combineMeasuredStates(0, 0)
        TextUtils.getOffsetAfter("", 0)
        TextUtils.getCapsMode("", 0, 0)
        Color.red(0)
        TextUtils.indexOf("", '0', 0, 0)
        ViewConfiguration.getMaximumDrawingCacheSize()
        ViewConfiguration.getEdgeSlop()
        KeyEvent.normalizeMetaState(0)
        KeyEvent.getModifierMetaStateMask()
        View.combineMeasuredStates(0, 0)
        ViewConfiguration.getKeyRepeatTimeout()
        ExpandableListView.getPackedPositionType(0L)
        Color.alpha(0)
        ImageFormat.getBitsPerPixel(0)
        TextUtils.getCapsMode("", 0, 0)
        ViewConfiguration.getFadingEdgeLength()
        View.getDefaultSize(0, 0)
        MotionEvent.axisFromString("")
        // Creating the holder here is what triggers the StringHolder companion's init, which fills
        // opTable, nameTable, methodNameTable and charTable.
        holder = StringHolder(0)
        enabled = true
        // The order written here is the order the getStatusCodes program receives through
        // vm.input.
        knownStatusCodes = listOf(500, 502, 503, 504, 408, 429, 1100)
        // Worked example: with counter at 0, next is 63 and remainder becomes 63 % 128 = 63,
        // replacing the 1 set at the start of init.
        val next = counter + 63
        remainder = next % 128
        val parity = next % 2
    }

    /**
     * Assigns the four constants in one place; init calls it after initTable and after counter and
     * remainder have been reset.
     */
    @JvmStatic
    fun initConstants() {
        longSeed = 8329014907102390098L
        intSeed = 804527002
        charSeed = '\u6752'
        longSeed2 = 3498392369998172627L
    }

    /**
     * Sets the enabled flag by way of the interpreter. Interpreter is given 1 for true or 0 for
     * false, the decoded program runs, and when step returns -2 the flag is set from vm.result
     * after steps 9 and 10. The call ends when step returns -5. It ends early if an exception
     * escapes the run loop.
     */
    @JvmStatic
    fun setEnabled(z: Boolean) {
        // Each call builds a new Interpreter seeded with z as an int.
        val vm = Interpreter(if (z) 1 else 0)
        val base = seed
        val programOut = arrayOfNulls<Any>(1)
        // Rebuilds the program text. With seed 128 the offset argument is 161, so reading starts
        // at table[165], and the length argument is 132, so the string has 133 bytes.
        decode(73, (base or 0x21).toShort().toInt(), (base + 4).toShort().toInt(), programOut)
        var pc = 0
        val program = programOut[0] as String
        val bytes = table!!
        val delimiterOut = arrayOfNulls<Any>(1)
        // Rebuilds the delimiter that separates op tokens in the program; all three outer methods
        // pass the same arguments here, so their programs share one delimiter.
        decode(74, 113, bytes[90].toInt(), delimiterOut)
        val delimiter = delimiterOut[0] as String
        // Splits the program by calling a reflectively resolved instance method on the program
        // string with the delimiter. The owner class and the parameter type come from identical
        // decode calls, so they name the same class, and the result has to be an array or the cast
        // fails.
        val parts = try {
            val classOut = arrayOfNulls<Any>(1)
            decode((-bytes[28]).toByte().toInt(), 113, -bytes[46], classOut)
            val owner = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decode(bytes[7].toInt(), base.toShort().toInt(), bytes[10].toInt(), nameOut)
            val typeOut = arrayOfNulls<Any>(1)
            decode((-bytes[28]).toByte().toInt(), 113, -bytes[46], typeOut)
            owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                .invoke(program, delimiter) as Array<*>
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException;
            // rethrowing the cause surfaces the original exception, while failures without a
            // cause, such as a class that cannot be found, are rethrown as they are.
            throw e.cause ?: e
        }
        // Each token becomes one integer op: a static method on a decoded class converts the
        // token, and a no-argument getter on the decoded value class returns the Int. Both class
        // names come from identical decode calls, so the converter and the value class are the
        // same class.
        val ops = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val op = try {
                val current = table!!
                val currentBase = seed
                val classOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), (currentBase + 4).toShort().toInt(), 16, classOut)
                val owner = Class.forName(classOut[0] as String)
                val first = current[90].toInt()
                val nameOut = arrayOfNulls<Any>(1)
                decode(first, (first or 0x94).toShort().toInt(), current[24].toInt(), nameOut)
                val typeOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), 113, -current[46], typeOut)
                val parsed = owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                    .invoke(null, part)
                val valueClassOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), (currentBase + 4).toShort().toInt(), 16, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decode((-current[32]).toByte().toInt(), (currentBase or 0x1a).toShort().toInt(), current[21].toInt(), getterOut)
                // The getter's result has to be an Int; any other type fails the cast, and the
                // catch below rethrows that failure.
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ops[index] = op
            index++
            pc = 0
        }
        // Runs the decoded program until it returns.
        while (true) {
            // next is fixed before the step runs, so the exception handler below judges the
            // failing op by its own index plus one, not by any jump chosen in the when.
            val next = pc + 1
            try {
                // The Int that step returns picks the action: negative codes jump, branch on
                // vm.result, move values between fields and the interpreter, throw or return, and
                // any other code moves on to next.
                val op = vm.step(ops[pc])
                // pc is preset to 19, so a code whose branch leaves pc alone continues at op 19;
                // here that is only -9.
                pc = 19
                when (op) {
                    -18 -> pc = 37
                    -17 -> {
                        vm.step(19)
                        val result = vm.result
                        // result != 46 && result == 52 reduces to result == 52: a result of 52
                        // jumps to op 31, and any other result, 46 included, goes to op 1.
                        pc = if (result != 46 && result == 52) 31 else 1
                    }
                    -16 -> {
                        vm.step(13)
                        // After step(13), vm.returnValue has to hold a Throwable. It is thrown
                        // inside the try, so it reaches the handler below and is processed there
                        // if its op lies in the handled range.
                        throw vm.returnValue as Throwable
                    }
                    -15 -> pc = 38
                    -14 -> pc = 40
                    -13 -> {
                        vm.step(28)
                        pc = if (vm.result == 0) 29 else next
                    }
                    -12 -> {
                        // Branches -12, -7 and -2 share one pattern: argument 1, then steps 9 and
                        // 10, then vm.result is copied into counter, remainder or enabled
                        // respectively, with enabled true for any nonzero result.
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        counter = vm.result
                        pc = next
                    }
                    -11 -> {
                        // Branches -11 and -6 hand remainder or counter to the interpreter and run
                        // step(1) before moving on to next.
                        vm.argument = remainder
                        vm.step(1)
                        pc = next
                    }
                    -10 -> pc = 7
                    -9 -> {}
                    -8 -> {
                        vm.step(12)
                        pc = if (vm.result == 0) 18 else next
                    }
                    -7 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        remainder = vm.result
                        pc = next
                    }
                    -6 -> {
                        vm.argument = counter
                        vm.step(1)
                        pc = next
                    }
                    -5 -> return
                    -4 -> pc = 20
                    -3 -> pc = 9
                    -2 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        enabled = vm.result != 0
                        pc = next
                    }
                    -1 -> pc = 4
                    else -> pc = next
                }
            } catch (e: Throwable) {
                // Only failures of ops 32 to 36 (next 33 to 37) are handled: the exception goes to
                // vm.input, step(22) processes it and execution resumes at op 30. For example, a
                // failure at op 32 gives next 33 and is handled, while one at op 37 leaves
                // setEnabled.
                if (next < 33 || next > 37) throw e
                vm.input = e
                vm.step(22)
                pc = 30
            }
        }
    }

    /**
     * Runs its own program to produce a list. Branch -2 passes knownStatusCodes to the interpreter
     * through vm.input and runs step(33). Branch -5 runs step(13) and returns vm.returnValue cast
     * to a nullable list, so null is a possible result.
     */
    @JvmStatic
    fun getStatusCodes(): List<*>? {
        val vm = Interpreter()
        val base = seed
        val programOut = arrayOfNulls<Any>(1)
        // Here the offset is fixed at 293, so reading starts at table[297], and the length is seed
        // or 0x1d, 157 with seed 128, so the program string has 158 bytes.
        decode(73, 293, (base or 0x1d).toShort().toInt(), programOut)
        var pc = 0
        val program = programOut[0] as String
        val bytes = table!!
        val delimiterOut = arrayOfNulls<Any>(1)
        decode(74, 113, bytes[90].toInt(), delimiterOut)
        val delimiter = delimiterOut[0] as String
        val parts = try {
            val classOut = arrayOfNulls<Any>(1)
            decode((-bytes[28]).toByte().toInt(), 113, -bytes[46], classOut)
            val owner = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decode(bytes[7].toInt(), base.toShort().toInt(), bytes[10].toInt(), nameOut)
            val typeOut = arrayOfNulls<Any>(1)
            decode((-bytes[28]).toByte().toInt(), 113, -bytes[46], typeOut)
            owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                .invoke(program, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val ops = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val op = try {
                val current = table!!
                val currentBase = seed
                val classOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), (currentBase + 4).toShort().toInt(), 16, classOut)
                val owner = Class.forName(classOut[0] as String)
                val first = current[90].toInt()
                val nameOut = arrayOfNulls<Any>(1)
                decode(first, (first or 0x94).toShort().toInt(), current[24].toInt(), nameOut)
                val typeOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), 113, -current[46], typeOut)
                val parsed = owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                    .invoke(null, part)
                val valueClassOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), (currentBase + 4).toShort().toInt(), 16, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decode((-current[32]).toByte().toInt(), (currentBase or 0x1a).toShort().toInt(), current[21].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ops[index] = op
            index++
        }
        // Runs the decoded program until it returns.
        while (true) {
            // next is a var because the exception handler may replace it with a resume point
            // before the shared pc = next at the bottom of the loop.
            var next = pc + 1
            try {
                // There is no preset pc here: branches that jump use continue to skip the final pc
                // = next, while branches without continue, and codes not listed, advance to next.
                when (vm.step(ops[pc])) {
                    -20 -> { pc = 45; continue }
                    -19 -> {
                        vm.step(19)
                        // A nonzero result from step(19) jumps to op 35, and zero jumps to op 1.
                        pc = if (vm.result != 0) 35 else 1
                        continue
                    }
                    -18 -> { pc = 40; continue }
                    -17 -> {
                        vm.step(19)
                        // A result of 36 goes to op 7, and any other result to op 20.
                        pc = if (vm.result != 36) 20 else 7
                        continue
                    }
                    -16 -> { pc = 46; continue }
                    -15 -> { pc = 48; continue }
                    -14 -> {
                        // Codes -14 and -8 branch only on a zero result, to op 33 and op 18
                        // respectively; a nonzero result falls through to next.
                        vm.step(12)
                        if (vm.result == 0) {
                            pc = 33
                            continue
                        }
                    }
                    -13 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        remainder = vm.result
                    }
                    -12 -> {
                        vm.argument = counter
                        vm.step(1)
                    }
                    -11 -> {
                        vm.step(13)
                        throw vm.returnValue as Throwable
                    }
                    -10 -> { pc = 41; continue }
                    -9 -> { pc = 43; continue }
                    -8 -> {
                        vm.step(28)
                        if (vm.result == 0) {
                            pc = 18
                            continue
                        }
                    }
                    -7 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        counter = vm.result
                    }
                    -6 -> {
                        vm.argument = remainder
                        vm.step(1)
                    }
                    -5 -> {
                        vm.step(13)
                        return vm.returnValue as List<*>?
                    }
                    -4 -> { pc = 24; continue }
                    -3 -> { pc = 9; continue }
                    -2 -> {
                        // Branch -2 is the only place the fixed status code list enters the
                        // program, and step(33) runs right after it is handed over.
                        vm.input = knownStatusCodes
                        vm.step(33)
                    }
                    -1 -> { pc = 3; continue }
                }
            } catch (e: Throwable) {
                // Failures at ops 20 to 23 (next 21 to 24) resume at op 19, and failures at ops 35
                // to 39 (next 36 to 40) resume at op 34. In both cases the exception goes to
                // step(22) first, and any other failure leaves the method.
                if (next >= 21 && next <= 24) {
                    next = 19
                } else {
                    if (next < 36 || next > 40) throw e
                    next = 34
                }
                vm.input = e
                vm.step(22)
            }
            // This line is shared by the fall-through branches and by handled exceptions; the
            // jumping branches skip it with continue.
            pc = next
        }
    }

    // Rebuilds an encoded string from the lookup table.
    private fun decode(start: Int, offset: Int, length: Int, out: Array<Any?>) {
        // Reading begins four bytes past offset, so an offset of 161 starts at table[165].
        var index = offset + 4
        // length is one less than the output size, so a length of 0 yields a one-byte string.
        val size = length + 1
        // The first output byte is 118 - start, narrowed to a byte. Each later byte is the
        // previous running value plus the next table byte plus 2, and the running value stays an
        // Int, so only its low 8 bits are kept in each byte.
        var value = 118 - start
        val source = table
        val bytes = ByteArray(size)
        var pos: Int
        if (source == null) {
            value = value + index + 2
            index++
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            val next = pos + 1
            bytes[pos] = value.toByte()
            if (next == size) {
                // The bytes are read as ISO-8859-1, which maps each byte to exactly one char, so
                // the string length equals length + 1.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Worked example: with start 100 the first byte is 18; if the next two table bytes are
            // 5 and -3, the following bytes are 18 + 5 + 2 = 25 and then 25 - 3 + 2 = 24.
            value = value + source!![index] + 2
            index++
            pos = next
        }
    }

    /**
     * Resets table and sets seed to 128, the base behind the offset arithmetic in setEnabled,
     * getStatusCodes and isEnabled.
     */
    @JvmStatic
    fun initTable() {
        table = byteArrayOf()
        seed = 128
    }

    /**
     * Returns a Boolean computed by its program. Branch -2 passes the enabled flag in as 1 or 0
     * through vm.argument and runs step(1). Branch -5 runs step(4) and returns false when
     * vm.result is 0, and true otherwise.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        val vm = Interpreter()
        val bytes = table!!
        val first = bytes[90].toInt()
        // z starts true and is cleared only in branch -5, just before it is returned.
        var z = true
        val programOut = arrayOfNulls<Any>(1)
        // Both the offset and the length come from table[90]; the length is that byte ORed with
        // 0x71. If the byte were 2, the length would be 0x73 = 115 and the program would have 116
        // bytes.
        decode(73, first, (first or 0x71).toShort().toInt(), programOut)
        var pc = 0
        val program = programOut[0] as String
        val delimiterOut = arrayOfNulls<Any>(1)
        decode(74, 113, bytes[90].toInt(), delimiterOut)
        val delimiter = delimiterOut[0] as String
        val parts = try {
            val classOut = arrayOfNulls<Any>(1)
            decode((-bytes[28]).toByte().toInt(), 113, -bytes[46], classOut)
            val owner = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            decode(bytes[7].toInt(), seed.toShort().toInt(), bytes[10].toInt(), nameOut)
            val typeOut = arrayOfNulls<Any>(1)
            decode((-bytes[28]).toByte().toInt(), 113, -bytes[46], typeOut)
            owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                .invoke(program, delimiter) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val ops = IntArray(parts.size)
        var index = 0
        while (index < parts.size) {
            val part = parts[index]
            val op = try {
                val current = table!!
                val currentBase = seed
                val classOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), (currentBase + 4).toShort().toInt(), 16, classOut)
                val owner = Class.forName(classOut[0] as String)
                val firstByte = current[90].toInt()
                val nameOut = arrayOfNulls<Any>(1)
                decode(firstByte, (firstByte or 0x94).toShort().toInt(), current[24].toInt(), nameOut)
                val typeOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), 113, -current[46], typeOut)
                val parsed = owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                    .invoke(null, part)
                val valueClassOut = arrayOfNulls<Any>(1)
                decode((-current[28]).toByte().toInt(), (currentBase + 4).toShort().toInt(), 16, valueClassOut)
                val valueClass = Class.forName(valueClassOut[0] as String)
                val getterOut = arrayOfNulls<Any>(1)
                decode((-current[32]).toByte().toInt(), (currentBase or 0x1a).toShort().toInt(), current[21].toInt(), getterOut)
                valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            ops[index] = op
            index++
            pc = 0
        }
        // Runs the decoded program until it returns.
        while (true) {
            val next = pc + 1
            try {
                // As in getStatusCodes, there is no preset pc: each listed branch sets pc itself,
                // and unlisted codes go to next.
                when (vm.step(ops[pc])) {
                    -16 -> pc = 33
                    -15 -> {
                        // Result 41 continues at op 19, and any other result at op 7.
                        pc = 19
                        vm.step(19)
                        if (vm.result != 41) pc = 7
                    }
                    -14 -> pc = 1
                    -13 -> pc = 32
                    -12 -> {
                        vm.step(12)
                        // A zero result from step(12) jumps to op 31, and a nonzero result moves
                        // on to next; branch -8 does the same with op 17.
                        pc = if (vm.result == 0) 31 else next
                    }
                    -11 -> {
                        vm.step(13)
                        throw vm.returnValue as Throwable
                    }
                    -10 -> pc = 34
                    -9 -> pc = 36
                    -8 -> {
                        vm.step(12)
                        pc = if (vm.result == 0) 17 else next
                    }
                    -7 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        remainder = vm.result
                        pc = next
                    }
                    -6 -> {
                        vm.argument = counter
                        vm.step(1)
                        pc = next
                    }
                    -5 -> {
                        vm.step(4)
                        if (vm.result == 0) {
                            z = false
                        }
                        return z
                    }
                    -4 -> pc = 22
                    -3 -> pc = 9
                    -2 -> {
                        // Branch -2 reads the enabled flag at the moment it is reached, so the
                        // answer reflects the last value stored by setEnabled's program or by
                        // init.
                        vm.argument = if (enabled) 1 else 0
                        vm.step(1)
                        pc = next
                    }
                    -1 -> pc = 3
                    else -> pc = next
                }
            } catch (e: Throwable) {
                // Failures at ops 19 to 21 (next 20 to 22) are passed to step(22) and resume at op
                // 18; any other failure leaves isEnabled.
                if (next < 20 || next > 22) throw e
                vm.input = e
                vm.step(22)
                pc = 18
            }
        }
    }

    /**
     * Offers the outer object's three calls, backed by HolderInterpreter and the companion's
     * opTable; its programs reach DocRequested.setEnabled, isEnabled and getStatusCodes from
     * branch -2. The no-argument constructor is private, so instances come from the Byte
     * constructor, which does not keep its argument.
     */
    class StringHolder private constructor() {

        constructor(marker: Byte) : this()

        /**
         * Branch -2 forwards vm.result, after argument 1 and steps 9 and 10, to
         * DocRequested.setEnabled as true when it is nonzero. This run loop has no try, so an
         * exception from any step, or from the forwarded call, propagates straight to the caller.
         */
        fun setEnabled(z: Boolean) {
            // The interpreter is given this holder and 1 or 0 for z.
            val vm = HolderInterpreter(this, if (z) 1 else 0)
            val base = opSeed
            val programOut = arrayOfNulls<Any>(1)
            // Parameter order for decodeOps is count, offset, start: count 86 gives 87 bytes,
            // offset 165 starts reading at opTable[169], and base or 8, which is 73 with opSeed
            // 65, is the start value.
            decodeOps(86, 165, (base or 8).toByte().toInt(), programOut)
            var pc = 0
            val program = programOut[0] as String
            val bytes = opTable!!
            val first = bytes[57]
            val delimiterOut = arrayOfNulls<Any>(1)
            // Delimiter: the count comes from opTable[57], the offset is that byte ORed with 0x75,
            // and the start is fixed at 74; all three holder methods build it this way.
            decodeOps(first, (first.toInt() or 0x75).toShort(), 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                // The class and the parameter type for the split come from identical decodeOps
                // calls, as in the outer methods, so they name the same class.
                decodeOps(bytes[44], (base or 0x34).toShort(), bytes[26].toInt(), classOut)
                val owner = Class.forName(classOut[0] as String)
                val nameByte = bytes[132]
                val nameOut = arrayOfNulls<Any>(1)
                decodeOps(nameByte, (nameByte.toInt() or 0x80).toShort(), bytes[47].toInt(), nameOut)
                val typeOut = arrayOfNulls<Any>(1)
                decodeOps(bytes[44], (base or 0x34).toShort(), bytes[26].toInt(), typeOut)
                owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                    .invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val op = try {
                    val currentBase = opSeed
                    val current = opTable!!
                    val classOut = arrayOfNulls<Any>(1)
                    // With opSeed 65, currentBase ushr 2 is 16, the count for the converter class
                    // name, so that name has 17 bytes read from opTable[140] onward.
                    decodeOps((currentBase ushr 2).toByte(), 136, current[26].toInt(), classOut)
                    val owner = Class.forName(classOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeOps(current[48], 152, current[57].toInt(), nameOut)
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeOps(current[44], (currentBase or 0x34).toShort(), current[26].toInt(), typeOut)
                    val parsed = owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                        .invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeOps((currentBase ushr 2).toByte(), 136, current[26].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val getterOut = arrayOfNulls<Any>(1)
                    decodeOps(current[5], 158, current[30].toInt(), getterOut)
                    valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[index] = op
                index++
                pc = 0
            }
            // Runs the decoded program until it returns.
            while (true) {
                var next = pc + 1
                // No preset pc and no handler here: jumping branches continue, and -11 and -8
                // replace next with 27 or 17 only when step(28) returns 0, before the shared pc =
                // next.
                when (vm.step(ops[pc])) {
                    -13 -> { pc = 7; continue }
                    -12 -> { pc = 28; continue }
                    -11 -> {
                        vm.step(28)
                        if (vm.result == 0) {
                            next = 27
                        }
                    }
                    -10 -> { pc = 1; continue }
                    -9 -> { pc = 18; continue }
                    -8 -> {
                        vm.step(28)
                        if (vm.result == 0) {
                            next = 17
                        }
                    }
                    -7 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        // Branches -7 and -6 work on the companion's stepRemainder and stepCounter
                        // rather than on the outer counter and remainder.
                        stepRemainder = vm.result
                    }
                    -6 -> {
                        vm.argument = stepCounter
                        vm.step(1)
                    }
                    -5 -> return
                    -4 -> { pc = 9; continue }
                    -3 -> { pc = 19; continue }
                    -2 -> {
                        vm.argument = 1
                        vm.step(9)
                        vm.step(10)
                        // This forwarding starts a full run of the outer setEnabled program from
                        // within this one.
                        DocRequested.setEnabled(vm.result != 0)
                    }
                    -1 -> { pc = 4; continue }
                }
                pc = next
            }
        }

        /**
         * Returns a Boolean from its own program. Branch -2 feeds DocRequested.isEnabled() in as 1
         * or 0 and runs step(1). Branch -5 runs step(5) and returns false when vm.result is 0, and
         * true otherwise.
         */
        fun isEnabled(): Boolean {
            val vm = HolderInterpreter(this)
            val base = opSeed
            val bytes = opTable!!
            val first = bytes[57].toShort()
            var z = true
            val programOut = arrayOfNulls<Any>(1)
            // The program's count is opSeed or 0x34, which is 117 with opSeed 65, so it has 118
            // bytes; the offset is opTable[57] as a short, and the start is that byte ORed with
            // 0x49 and narrowed to a byte.
            decodeOps((base or 0x34).toByte(), first, (first.toInt() or 0x49).toByte().toInt(), programOut)
            val program = programOut[0] as String
            val delimiterByte = bytes[57]
            val delimiterOut = arrayOfNulls<Any>(1)
            decodeOps(delimiterByte, (delimiterByte.toInt() or 0x75).toShort(), 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeOps(bytes[44], (base or 0x34).toShort(), bytes[26].toInt(), classOut)
                val owner = Class.forName(classOut[0] as String)
                val nameByte = bytes[132]
                val nameOut = arrayOfNulls<Any>(1)
                decodeOps(nameByte, (nameByte.toInt() or 0x80).toShort(), bytes[47].toInt(), nameOut)
                val typeOut = arrayOfNulls<Any>(1)
                decodeOps(bytes[44], (base or 0x34).toShort(), bytes[26].toInt(), typeOut)
                owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                    .invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val op = try {
                    val currentBase = opSeed
                    val current = opTable!!
                    val classOut = arrayOfNulls<Any>(1)
                    decodeOps((currentBase ushr 2).toByte(), 136, current[26].toInt(), classOut)
                    val owner = Class.forName(classOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeOps(current[48], 152, current[57].toInt(), nameOut)
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeOps(current[44], (currentBase or 0x34).toShort(), current[26].toInt(), typeOut)
                    val parsed = owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                        .invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeOps((currentBase ushr 2).toByte(), 136, current[26].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val getterOut = arrayOfNulls<Any>(1)
                    decodeOps(current[5], 158, current[30].toInt(), getterOut)
                    valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[index] = op
                index++
            }
            // pc is declared only after the ops are built here, but it still starts at op 0.
            var pc = 0
            // Runs the decoded program until it returns.
            while (true) {
                val next = pc + 1
                try {
                    val op = vm.step(ops[pc])
                    // Preset to 17, so -9, which only continues, resumes at op 17.
                    pc = 17
                    when (op) {
                        -17 -> { pc = 34; continue }
                        -16 -> {
                            // A nonzero result jumps to op 1, and zero jumps to op 29.
                            vm.step(20)
                            pc = if (vm.result != 0) 1 else 29
                            continue
                        }
                        -15 -> {
                            vm.argument = 1
                            vm.step(9)
                            vm.step(18)
                            // The value given to step(1) is the hash code of whatever step(18)
                            // left in returnValue; a null returnValue throws NullPointerException
                            // inside the try, which the handler treats like any other failure.
                            vm.argument = vm.returnValue!!.hashCode()
                            vm.step(1)
                        }
                        -14 -> {
                            vm.step(17)
                            throw vm.returnValue as Throwable
                        }
                        -13 -> { pc = 35; continue }
                        -12 -> { pc = 37; continue }
                        -11 -> {
                            vm.step(11)
                            // Codes -11 and -8 jump to op 27 or op 16 only when step(11) returns
                            // 0; a nonzero result reaches the shared pc = next.
                            if (vm.result == 0) {
                                pc = 27
                                continue
                            }
                        }
                        -10 -> { pc = 6; continue }
                        -9 -> continue
                        -8 -> {
                            vm.step(11)
                            if (vm.result == 0) {
                                pc = 16
                                continue
                            }
                        }
                        -7 -> {
                            vm.argument = 1
                            vm.step(9)
                            vm.step(10)
                            stepCounter = vm.result
                        }
                        -6 -> {
                            vm.argument = stepRemainder
                            vm.step(1)
                        }
                        -5 -> {
                            vm.step(5)
                            if (vm.result == 0) {
                                z = false
                            }
                            return z
                        }
                        -4 -> { pc = 18; continue }
                        -3 -> { pc = 8; continue }
                        -2 -> {
                            // Each time the program reaches -2, the outer isEnabled runs its own
                            // full program.
                            vm.argument = if (DocRequested.isEnabled()) 1 else 0
                            vm.step(1)
                        }
                        -1 -> { pc = 3; continue }
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Failures at ops 29 to 33 (next 30 to 34) go to step(23), not step(22) as in
                    // DocRequested, and resume at op 28; any other failure leaves the method.
                    if (next < 30 || next > 34) throw e
                    vm.input = e
                    vm.step(23)
                    pc = 28
                }
            }
        }

        /**
         * Returns the list produced by its program as List<Int>. The element types are not
         * checked, and a null returnValue fails the non-null cast. Branch -2 hands
         * DocRequested.getStatusCodes() to the interpreter through vm.input and runs step(30).
         * Branch -5 returns vm.returnValue after step(17).
         */
        fun getStatusCodes(): List<Int> {
            val vm = HolderInterpreter(this)
            val base = opSeed
            // With opSeed 65, base or 0xba is 251 and serves as the offset, and 251 and 0x14d is
            // 73, the start value. The count is base or 0x16, which is 87, so the program has 88
            // bytes.
            val first = (base or 0xba).toShort()
            val programOut = arrayOfNulls<Any>(1)
            decodeOps((base or 0x16).toByte(), first, (first.toInt() and 0x14d).toByte().toInt(), programOut)
            var pc = 0
            val program = programOut[0] as String
            val bytes = opTable!!
            val delimiterByte = bytes[57]
            val delimiterOut = arrayOfNulls<Any>(1)
            decodeOps(delimiterByte, (delimiterByte.toInt() or 0x75).toShort(), 74, delimiterOut)
            val delimiter = delimiterOut[0] as String
            val parts = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeOps(bytes[44], (base or 0x34).toShort(), bytes[26].toInt(), classOut)
                val owner = Class.forName(classOut[0] as String)
                val nameByte = bytes[132]
                val nameOut = arrayOfNulls<Any>(1)
                decodeOps(nameByte, (nameByte.toInt() or 0x80).toShort(), bytes[47].toInt(), nameOut)
                val typeOut = arrayOfNulls<Any>(1)
                decodeOps(bytes[44], (base or 0x34).toShort(), bytes[26].toInt(), typeOut)
                owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                    .invoke(program, delimiter) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val ops = IntArray(parts.size)
            var index = 0
            while (index < parts.size) {
                val part = parts[index]
                val op = try {
                    val currentBase = opSeed
                    val current = opTable!!
                    val classOut = arrayOfNulls<Any>(1)
                    decodeOps((currentBase ushr 2).toByte(), 136, current[26].toInt(), classOut)
                    val owner = Class.forName(classOut[0] as String)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeOps(current[48], 152, current[57].toInt(), nameOut)
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeOps(current[44], (currentBase or 0x34).toShort(), current[26].toInt(), typeOut)
                    val parsed = owner.getMethod(nameOut[0] as String, Class.forName(typeOut[0] as String))
                        .invoke(null, part)
                    val valueClassOut = arrayOfNulls<Any>(1)
                    decodeOps((currentBase ushr 2).toByte(), 136, current[26].toInt(), valueClassOut)
                    val valueClass = Class.forName(valueClassOut[0] as String)
                    val getterOut = arrayOfNulls<Any>(1)
                    decodeOps(current[5], 158, current[30].toInt(), getterOut)
                    valueClass.getMethod(getterOut[0] as String).invoke(parsed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ops[index] = op
                index++
                pc = 0
            }
            // Runs the decoded program until it returns.
            while (true) {
                var next = pc + 1
                try {
                    val op = vm.step(ops[pc])
                    // Preset to 20; branch -8 keeps that value by continuing when step(28) returns
                    // 0.
                    pc = 20
                    when (op) {
                        -13 -> { pc = 25; continue }
                        -12 -> {
                            vm.step(20)
                            val result = vm.result
                            next = 22
                            // next is set to 22 first, so a result of 96 jumps to op 1 and any
                            // other result reaches op 22 through the shared assignment; result !=
                            // 62 && result == 96 reduces to result == 96.
                            if (result != 62 && result == 96) {
                                pc = 1
                                continue
                            }
                        }
                        -11 -> {
                            vm.step(17)
                            throw vm.returnValue as Throwable
                        }
                        -10 -> { pc = 26; continue }
                        -9 -> { pc = 28; continue }
                        -8 -> {
                            vm.step(28)
                            if (vm.result == 0) {
                                continue
                            }
                        }
                        -7 -> {
                            vm.argument = 1
                            vm.step(9)
                            vm.step(10)
                            stepRemainder = vm.result
                        }
                        -6 -> {
                            vm.argument = stepCounter
                            vm.step(1)
                        }
                        -5 -> {
                            vm.step(17)
                            @Suppress("UNCHECKED_CAST")
                            return vm.returnValue as List<Int>
                        }
                        -4 -> { pc = 10; continue }
                        -3 -> { pc = 8; continue }
                        -2 -> {
                            // The outer getStatusCodes may return null, and whatever it returns is
                            // handed on as vm.input before step(30).
                            vm.input = DocRequested.getStatusCodes()
                            vm.step(30)
                        }
                        -1 -> { pc = 3; continue }
                    }
                    pc = next
                } catch (e: Throwable) {
                    // Failures at ops 22 to 24 (next 23 to 25) are passed to step(23) and resume
                    // at op 21; any other failure leaves the method.
                    if (next < 23 || next > 25) throw e
                    vm.input = e
                    vm.step(23)
                    pc = 21
                }
            }
        }

        /**
         * Holds the tables, seeds and counters used by the holder's decoders. The init block below
         * fills them before any holder method or checkContext can run.
         */
        companion object {
            /**
             * Byte deltas read by decodeMethodName, where offsets are scaled by 3.
             */
            private var methodNameTable: ByteArray? = null
            private var methodNameSeed: Int = 0
            /**
             * Byte deltas read by decodeName, where offsets are scaled by 2.
             */
            private var nameTable: ByteArray? = null
            private var nameSeed: Int = 0
            /**
             * Byte deltas read by decodeOps, and also the source of the fixed positions 5, 26, 30,
             * 44, 47, 48, 57 and 132 that the holder methods read.
             */
            private var opTable: ByteArray? = null
            /**
             * Set to 65 by initOpTable; the holder methods derive counts and offsets from it, for
             * example opSeed ushr 2 = 16 and opSeed or 0x34 = 117.
             */
            private var opSeed: Int = 0
            /**
             * charCounter is only ever set to (charRemainder + 19) % 128, while charRemainder is
             * set to charCounter plus 33, 75, 103 or 119, modulo 128. They start at 0 and 1.
             */
            private var charCounter: Int = 0
            private var charRemainder: Int = 0
            /**
             * Exchanged with the holder's interpreters in the same way as counter and remainder in
             * DocRequested, and started at 0 and 1.
             */
            private var stepCounter: Int = 0
            private var stepRemainder: Int = 0
            /**
             * Char source indexed by decodeChars.
             */
            private var charTable: CharArray? = null
            /**
             * Passed as the third argument to the four-argument method in decodeChars.
             */
            private var charKey: Long = 0
            /**
             * Passed to each per-char call in decodeString, and XORed with a fixed 64-bit constant
             * before DecodeState.prepare.
             */
            private var stringKey: Long = 0

            /**
             * Order matters: opSeed is cleared before the table init functions run, and all three
             * tables are set before any decoder can be called.
             */
            init {
                opSeed = 0
                initNameTable()
                charCounter = 0
                charRemainder = 1
                initMethodNameTable()
                initOpTable()
                stepCounter = 0
                stepRemainder = 1
                charTable = charArrayOf()
                charKey = -3231831410466191142L
                stringKey = 724636112165092502L
            }

            /**
             * Sets opTable and sets opSeed to 65, the value behind the offset arithmetic worked
             * through in the holder methods.
             */
            @JvmStatic
            fun initOpTable() {
                opTable = byteArrayOf()
                opSeed = 65
            }

            /**
             * Returns a four-slot array: slot 0 holds value, slot 1 holds value or, on a match,
             * value xor 1, slot 2 is null, and slot 3 receives an int from a cached static method
             * taking three ints. A null context skips the comparison. Otherwise two expected
             * objects are built, an array reached through the context is walked, and each entry's
             * parsed form is compared with both. A failure during the walk is caught and the
             * default result is built instead.
             */
            @JvmStatic
            fun checkContext(context: Context?, value: Int, argument: Int): Array<Any?> {
                // Key under which the resolved three-int method is cached in ClassCache.methods;
                // all three result paths share it, so whichever path runs first resolves the
                // method and the others reuse it.
                val methodKey: Int = -644733809
                val zero: Int = 0
                if (context == null) {
                    // Shape used for a missing context: value twice, then null, then a one-element
                    // int array filled below.
                    val result = arrayOf<Any?>(intArrayOf(value), intArrayOf(value), null, IntArray(1))
                    val inverted = value.inv()
                    // mixed depends only on value through fixed bitwise operations; it becomes the
                    // third argument of the cached method, after argument and 0.
                    val mixed = ((value or 0x2659b4b6).inv() or ((inverted or 0xc4b1b479.toInt()).inv() or (0x3b4e4b86 or value).inv())) * 831 +
                        ((0xfbee4bcf.toInt() or value).inv() * -1662 +
                            (((0xd9a64b49.toInt() or inverted).inv() or (0x3f5fffb6 or value).inv()) * -831 + 1538421516))
                    val code = try {
                        val args = arrayOf<Any?>(argument, zero, mixed)
                        val cache = ClassCache.methods
                        // On a cache miss, the owner class comes from ClassCache.loadClass and the
                        // method name from decodeMethodName, and the resolved Method is stored so
                        // later calls skip the lookup.
                        var method = cache[methodKey]
                        if (method == null) {
                            val owner = ClassCache.loadClass(
                                66 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                3773 - (Process.myPid() shr 22),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31594).toChar()
                            ) as Class<*>
                            // methodNameTable[10] + 1 is narrowed to a byte, so 127 would become
                            // -128. If the table byte were 1, nameByte would be 2, and
                            // decodeMethodName would read from index 10, start at 103 - 6 = 97 and
                            // produce 18 bytes.
                            val nameByte = (methodNameTable!![10] + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt(), nameOut)
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(nameOut[0] as String, intType, intType, intType)
                            cache[methodKey] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result[3] as IntArray)[0] = code
                    return result
                }
                // found stays null unless an entry matches one of the two expected objects.
                var found: Array<Any?>? = null
                // Every step of the comparison is inside this try, so a class, method or field
                // that cannot be found, or a call that fails, leads to the default result instead
                // of an exception.
                try {
                    val floatZero = TypedValue.complexToFloat(0)
                    val typeOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        if (floatZero > 0.0f) 1 else if (floatZero == 0.0f) 0 else -1,
                        MotionEvent.axisFromString("") + 39,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        typeOut
                    )
                    // An array of two elements of a decoded class, filled below with instances
                    // built through a String constructor from two rebuilt strings.
                    val expected = java.lang.reflect.Array.newInstance(Class.forName((typeOut[0] as String).intern()), 2) as Array<Any?>
                    val firstOut = arrayOfNulls<Any>(1)
                    decodeString("", -TextUtils.indexOf("", '0', 0, 0), firstOut)
                    val firstText = (firstOut[0] as String).intern()
                    val firstItem = try {
                        val args = arrayOf<Any?>(firstText)
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(
                            KeyEvent.getModifierMetaStateMask().toByte() + 1,
                            Color.alpha(0) + 38,
                            View.MeasureSpec.getMode(0).toChar(),
                            classOut
                        )
                        Class.forName((classOut[0] as String).intern())
                            .getDeclaredConstructor(String::class.java).newInstance(*args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expected[0] = firstItem
                    val secondOut = arrayOfNulls<Any>(1)
                    decodeString("", -MotionEvent.axisFromString(""), secondOut)
                    val secondText = (secondOut[0] as String).intern()
                    val secondItem = try {
                        val args = arrayOf<Any?>(secondText)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(
                            if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1,
                            38 - (Process.myPid() shr 22),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            classOut
                        )
                        Class.forName((classOut[0] as String).intern())
                            .getDeclaredConstructor(String::class.java).newInstance(*args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expected[1] = secondItem
                    // Two no-argument methods are called on the context. The first result is the
                    // receiver of the lookup call, and the second has to be a String because it
                    // becomes that call's String argument.
                    val contextTarget = try {
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(
                            38 - Color.red(0),
                            23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (Color.rgb(0, 0, 0) + 16790765).toChar(),
                            classOut
                        )
                        val owner = Class.forName((classOut[0] as String).intern())
                        val floatZero1 = TypedValue.complexToFloat(0)
                        val nameStart = 61 - (if (floatZero1 > 0.0f) 1 else if (floatZero1 == 0.0f) 0 else -1)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val nameLength = 18 - nanos.compareTo(0L)
                        val length = PointF.length(0.0f, 0.0f)
                        val nameKey = (13451 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeChars(nameStart, nameLength, nameKey, nameOut)
                        owner.getMethod((nameOut[0] as String).intern()).invoke(context)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val contextValue = try {
                        val classStart = View.resolveSize(0, 0) + 38
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val classLength = 24 - timeout.compareTo(0L)
                        val classKey = (View.MeasureSpec.makeMeasureSpec(0, 0) + 13549).toChar()
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(classStart, classLength, classKey, classOut)
                        val owner = Class.forName((classOut[0] as String).intern())
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString("", -TextUtils.lastIndexOf("", '0', 0, 0), nameOut)
                        owner.getMethod((nameOut[0] as String).intern()).invoke(context)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Calls a (String, int) method on contextTarget with contextValue and 64; the
                    // result is the object whose array field is scanned.
                    val lookup = try {
                        val args = arrayOf<Any?>(contextValue, 64)
                        val classStart = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 78
                        val friction = ViewConfiguration.getScrollFriction()
                        val classLength = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 32
                        val classKey = KeyEvent.keyCodeFromString("").toChar()
                        val classOut = arrayOfNulls<Any>(1)
                        decodeChars(classStart, classLength, classKey, classOut)
                        val owner = Class.forName((classOut[0] as String).intern())
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString("", View.MeasureSpec.getMode(0) + 1, nameOut)
                        owner.getMethod((nameOut[0] as String).intern(), String::class.java, Int::class.javaPrimitiveType)
                            .invoke(contextTarget, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val holderStart = 111 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                    val holderLength = 29 - TextUtils.indexOf("", '0', 0, 0)
                    val holderKey = Drawable.resolveOpacity(0, 0).toChar()
                    val holderOut = arrayOfNulls<Any>(1)
                    decodeChars(holderStart, holderLength, holderKey, holderOut)
                    val holderClass = Class.forName((holderOut[0] as String).intern())
                    val fieldOut = arrayOfNulls<Any>(1)
                    decodeString("", 1 - TextUtils.getOffsetBefore("", 0), fieldOut)
                    // Reads a public field of the decoded class from lookup; the value has to be
                    // an array, and its size bounds the scan.
                    val entries = holderClass.getField((fieldOut[0] as String).intern()).get(lookup) as Array<*>
                    val count = entries.size
                    var index = 0
                    // Labelled, so a match in the inner loop can stop both loops at once.
                    outer@ while (index < count) {
                        val entry = entries[index]
                        val typeStart = 141 - KeyEvent.getDeadChar(0, 0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val typeLength = timeout.compareTo(0L) + 4
                        val typeKey = (18931 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        val entryTypeOut = arrayOfNulls<Any>(1)
                        decodeChars(typeStart, typeLength, typeKey, entryTypeOut)
                        val entryType = (entryTypeOut[0] as String).intern()
                        // For each entry, a factory object comes from a static (String) method
                        // given a rebuilt type name; this lookup is repeated for every entry
                        // rather than cached.
                        val streamHandler = try {
                            val args = arrayOf<Any?>(entryType)
                            val classStart = TextUtils.getOffsetBefore("", 0) + 146
                            val maxVolume = AudioTrack.getMaxVolume()
                            val classLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 36
                            val classKey = (9860 - Color.blue(0)).toChar()
                            val classOut = arrayOfNulls<Any>(1)
                            decodeChars(classStart, classLength, classKey, classOut)
                            val owner = Class.forName((classOut[0] as String).intern())
                            val nameStart = 183 - (KeyEvent.getMaxKeyCode() shr 16)
                            val nameLength = Color.blue(0) + 11
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val nameKey = (62452 - nanos.compareTo(0L)).toChar()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeChars(nameStart, nameLength, nameKey, nameOut)
                            owner.getMethod((nameOut[0] as String).intern(), String::class.java).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The entry's bytes come from a no-argument method and are wrapped in a
                        // ByteArrayInputStream for the factory's InputStream method, whose result
                        // is the parsed object.
                        val entryBytes = try {
                            val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val classCount = 1 - (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1)
                            val classOut = arrayOfNulls<Any>(1)
                            decodeString("", classCount, classOut)
                            val owner = Class.forName((classOut[0] as String).intern())
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString("", View.MeasureSpec.getMode(0) + 1, nameOut)
                            owner.getMethod((nameOut[0] as String).intern()).invoke(entry) as ByteArray
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val stream = ByteArrayInputStream(entryBytes)
                        val parsed = try {
                            val args = arrayOf<Any?>(stream)
                            val classStart = ((Process.getThreadPriority(0) + 20) shr 6) + 146
                            val classLength = View.resolveSize(0, 0) + 37
                            val classKey = (9908 - AndroidCharacter.getMirror('0').code).toChar()
                            val classOut = arrayOfNulls<Any>(1)
                            decodeChars(classStart, classLength, classKey, classOut)
                            val owner = Class.forName((classOut[0] as String).intern())
                            val nameStart = 194 - ExpandableListView.getPackedPositionType(0L)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameLength = 20 - threadTime.compareTo(-1L)
                            val cpuTime = Process.getElapsedCpuTime()
                            val nameKey = (cpuTime.compareTo(0L) - 1).toChar()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeChars(nameStart, nameLength, nameKey, nameOut)
                            owner.getMethod((nameOut[0] as String).intern(), InputStream::class.java)
                                .invoke(streamHandler, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Compares the result of a no-argument method on the parsed object with
                        // each expected object in turn; after both slots the scan moves to the
                        // next entry.
                        var slot = 0
                        while (true) {
                            if (slot >= 2) {
                                index++
                                break
                            }
                            val expectedItem = expected[slot]
                            val candidate = try {
                                val classStart = 212 - TextUtils.lastIndexOf("", '0', 0)
                                val classLength = MotionEvent.axisFromString("") + 35
                                val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                val classOut = arrayOfNulls<Any>(1)
                                decodeChars(classStart, classLength, classKey, classOut)
                                val owner = Class.forName((classOut[0] as String).intern())
                                val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val nameCount = (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1) + 1
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString("", nameCount, nameOut)
                                owner.getMethod((nameOut[0] as String).intern()).invoke(parsed)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // == calls equals on the expected object, which is non-null because
                            // both slots were filled before the scan.
                            if (expectedItem!! == candidate) {
                                // A match keeps value in slot 0 and flips its lowest bit in slot
                                // 1: for example, 6 gives 7 and 7 gives 6.
                                found = arrayOf<Any?>(intArrayOf(value), intArrayOf(value xor 1), null, IntArray(1))
                                break@outer
                            }
                            slot++
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure falls back to the default result below.
                }
                // On a match, slot 3 comes from the same cached method with 16 as its second
                // argument and a mixed value from a_2.b; if that call fails, the default result
                // below is built instead.
                val match = found
                if (match != null) {
                    val mixed = a_2.b(
                        (0xeafeb3ef.toInt() or value).inv(),
                        -1504,
                        ((0xc8feb36f.toInt() or value).inv() or 0x22000080) * 1504 - 2077798404,
                        494780480
                    )
                    try {
                        val code = try {
                            val args = arrayOf<Any?>(argument, 16, mixed)
                            val cache = ClassCache.methods
                            var method = cache[methodKey]
                            if (method == null) {
                                val classStart = 66 - TextUtils.getOffsetAfter("", 0)
                                val classLength = 3773 - TextUtils.indexOf("", "", 0, 0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ClassCache.loadClass(
                                    classStart,
                                    classLength,
                                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 31594).toChar()
                                ) as Class<*>
                                val nameByte = (methodNameTable!![10] + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt(), nameOut)
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(nameOut[0] as String, intType, intType, intType)
                                cache[methodKey] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (match[3] as IntArray)[0] = code
                        return match
                    } catch (e: Throwable) {
                        // Falls back to the default result below.
                    }
                }
                // Default result, used when nothing matched or the match path failed: value in
                // both of the first slots, and 0 as the cached call's second argument. This call
                // has no surrounding catch, so a failure here propagates to the caller.
                val result = arrayOf<Any?>(intArrayOf(value), intArrayOf(value), null, IntArray(1))
                val mixed = ((value or 0x60c1b8a).inv() or ((0xa4641b4d.toInt() or value).inv() or 0x5993e430)) * 623 +
                    ((value.inv() or 0x4041b08) * -623 + ((0xa66c1bcf.toInt() or value).inv() * 623 + 683505636))
                val code = try {
                    val args = arrayOf<Any?>(argument, zero, mixed)
                    val cache = ClassCache.methods
                    var method = cache[methodKey]
                    if (method == null) {
                        val owner = ClassCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 67,
                            View.getDefaultSize(0, 0) + 3773,
                            (Color.argb(0, 0, 0, 0) + 31594).toChar()
                        ) as Class<*>
                        val nameByte = (methodNameTable!![10] + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt(), nameOut)
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(nameOut[0] as String, intType, intType, intType)
                        cache[methodKey] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[3] as IntArray)[0] = code
                return result
            }

            // Rebuilds a reflective member name from the name table.
            private fun decodeName(start: Int, offset: Int, count: Int): String {
                // The output has count * 2 + 1 bytes; count 0, which every call here passes,
                // yields one byte.
                val last = count * 2
                // The first byte is 100 - start, and each later byte subtracts the next table
                // byte, reading from offset * 2 + 4 onward. For example, decodeName(5, 1, 1) would
                // give three bytes: 95, then 95 minus nameTable[6], then that result minus
                // nameTable[7].
                var value = 100 - start
                val source = nameTable
                var index = offset * 2 + 4
                val bytes = ByteArray(last + 1)
                var pos = -1
                if (source == null) {
                    var next = index
                    next++
                    value += -index
                    index = next
                    pos = -1
                }
                while (true) {
                    pos++
                    bytes[pos] = value.toByte()
                    // For a one-byte result this returns before any table byte is read.
                    if (pos == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = source!![index]
                    index++
                    value += -delta
                }
            }

            // Rebuilds an encoded string from the op table.
            private fun decodeOps(count: Byte, offset: Short, start: Int, out: Array<Any?>) {
                // Parameter order differs from decode: count comes first and start last. The
                // output has count + 1 bytes; the first is 118 - start, and each later byte is the
                // previous one minus the next opTable byte plus 2, reading from offset + 4.
                val first = 118 - start
                var value = count + 1
                val source = opTable
                var index = offset + 4
                // count has to be 0 or more: -1 leaves no room for the first byte, and lower
                // values give a negative array size, and either case throws.
                val bytes = ByteArray(value)
                var delta: Int
                var pos: Int
                val size: Int
                if (source == null) {
                    delta = first
                    pos = 0
                    size = value
                } else {
                    pos = 1
                    bytes[0] = first.toByte()
                    // A count of 0 returns the one-byte string here without reading the table.
                    if (pos == value) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    delta = source[index].toInt()
                    size = value
                    value = first
                }
                while (true) {
                    index++
                    val current = pos
                    // Worked example: with start 100 and table bytes 5 and then -3 at offset + 4
                    // and offset + 5, the bytes are 18, then 18 - 5 + 2 = 15, then 15 + 3 + 2 =
                    // 20.
                    value = value + -delta + 2
                    pos = current + 1
                    bytes[current] = value.toByte()
                    if (pos == size) {
                        break
                    }
                    delta = source!![index].toInt()
                }
                // As in the other decoders, ISO-8859-1 keeps one char per byte.
                out[0] = String(bytes, Charsets.ISO_8859_1)
            }

            // Rebuilds a method name from the method name table.
            private fun decodeMethodName(offset: Int, count: Int, start: Int, out: Array<Any?>) {
                // Offsets are scaled by 3, so reading begins at offset * 3 + 4.
                var index = offset * 3 + 4
                // The first byte is 103 - start * 3, and each later byte subtracts the next table
                // byte and then 5 more.
                var value = 103 - start * 3
                // Output size is count * 2 + 14, so even a count of 0 gives 14 bytes.
                val size = count * 2 + 14
                val source = methodNameTable
                val bytes = ByteArray(size)
                var pos: Int
                if (source == null) {
                    val next = size + -index
                    index++
                    value = next - 5
                    pos = 0
                } else {
                    pos = 0
                }
                while (true) {
                    val next = pos + 1
                    bytes[pos] = value.toByte()
                    if (next == size) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    // Worked example: with start 1 the first byte is 100, and a table byte of 3
                    // makes the next byte 100 - 3 - 5 = 92.
                    val delta = source!![index]
                    index++
                    value = value + -delta - 5
                    pos = next
                }
            }

            // Decodes characters from the char table through reflectively loaded mixers.
            private fun decodeChars(start: Int, length: Int, key: Char, out: Array<Any?>) {
                // LoopState carries the index for both passes. Nothing in this method increments
                // state.index, so each pass ends only once the cached (state, state) call has
                // moved it to length.
                val state = LoopState()
                // The first pass fills one Long per output char; the second narrows each Long to
                // Int and then to Char, which keeps its low 16 bits.
                val values = LongArray(length)
                state.index = 0
                while (true) {
                    val position = state.index
                    // Once the first pass has produced length values, the second pass turns them
                    // into chars.
                    if (position >= length) {
                        val chars = CharArray(length)
                        state.index = 0
                        while (true) {
                            val current = state.index
                            if (current >= length) {
                                val result = String(chars)
                                // Exit check: charCounter + 75 is stored modulo 128 in
                                // charRemainder, and an even sum throws NullPointerException
                                // instead of writing out. For example, charCounter 20 gives 95,
                                // which is odd, so the string is written and charRemainder becomes
                                // 95.
                                val step = charCounter + 75
                                charRemainder = step % 128
                                if (step % 2 == 0) {
                                    throw NullPointerException()
                                }
                                out[0] = result
                                return
                            }
                            // Each converted char also sets charRemainder to (charCounter + 33) %
                            // 128, so with charCounter at 20 it becomes 53.
                            val step = charCounter + 33
                            charRemainder = step % 128
                            val parity = step % 2
                            chars[current] = values[current].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = ClassCache.methods
                                var method = cache[-783778027]
                                if (method == null) {
                                    val classStart = 54 - (KeyEvent.getMaxKeyCode() shr 16)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    method = (ClassCache.loadClass(
                                        classStart,
                                        packed.compareTo(0L) + 52,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    cache[-783778027] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // Each first-pass step sets charCounter to (charRemainder + 19) % 128 and
                    // picks the source char by its parity: odd reads charTable[start shr
                    // position], even reads charTable[start + position]. With charRemainder 1 the
                    // sum is 20, which is even, so position 2 with start 39 reads charTable[41].
                    val step = charRemainder + 19
                    charCounter = step % 128
                    if (step % 2 != 0) {
                        val source = charTable!![start shr position]
                        val cache = ClassCache.methods
                        val code = try {
                            // The source char's code goes through a cached static one-int method
                            // that returns a Long. That Long, the position, charKey and key then
                            // go through a cached four-argument method, whose Long is stored in
                            // values[position].
                            val args = arrayOf<Any?>(source.code)
                            var method = cache[-712544348]
                            if (method == null) {
                                val classStart = (ViewConfiguration.getScrollBarSize() shr 8) + 47
                                val classLength = KeyEvent.keyCodeFromString("") + 4193
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ClassCache.loadClass(
                                    classStart,
                                    classLength,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                // The method name is the one-byte string from decodeName(1, 0, 0);
                                // the four-argument method below is named by decodeName(0, 0, 0).
                                method = owner.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                                cache[-712544348] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val currentIndex = state.index.toLong()
                        val mixKey = charKey
                        val mixed = try {
                            val args = arrayOf<Any?>(code, currentIndex, mixKey, key.code)
                            var method = cache[-134958389]
                            if (method == null) {
                                val owner = ClassCache.loadClass(
                                    TextUtils.indexOf("", '0') + 46,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 2543,
                                    (Color.green(0) + 11818).toChar()
                                ) as Class<*>
                                val name = decodeName(0, 0, 0)
                                val longType = Long::class.javaPrimitiveType
                                method = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                                cache[-134958389] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = mixed
                        // Advances the loop; the same cached key is used in both branches and in
                        // the second pass.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = cache[-783778027]
                            if (method == null) {
                                method = (ClassCache.loadClass(
                                    View.MeasureSpec.getSize(0) + 54,
                                    52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-783778027] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Even branch: it makes the same cached calls as the odd branch and
                        // differs only in the char index and in the arguments used on a cache
                        // miss, so once a method is cached both branches call the same Method
                        // object.
                        val source = charTable!![start + position]
                        val cache = ClassCache.methods
                        val code = try {
                            val args = arrayOf<Any?>(source.code)
                            var method = cache[-712544348]
                            if (method == null) {
                                val owner = ClassCache.loadClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 47,
                                    4193 - TextUtils.getCapsMode("", 0, 0),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                                cache[-712544348] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val currentIndex = state.index.toLong()
                        val mixKey = charKey
                        val mixed = try {
                            val args = arrayOf<Any?>(code, currentIndex, mixKey, key.code)
                            var method = cache[-134958389]
                            if (method == null) {
                                val classStart = TextUtils.getOffsetBefore("", 0) + 45
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ClassCache.loadClass(
                                    classStart,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2543,
                                    (Color.green(0) + 11818).toChar()
                                ) as Class<*>
                                val name = decodeName(0, 0, 0)
                                val longType = Long::class.javaPrimitiveType
                                method = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                                cache[-134958389] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = mixed
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = cache[-783778027]
                            if (method == null) {
                                method = (ClassCache.loadClass(
                                    TextUtils.indexOf("", "") + 54,
                                    52 - Drawable.resolveOpacity(0, 0),
                                    (-1 - Process.getGidForName("")).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-783778027] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }

            // Decodes an encoded string through reflectively loaded mixers.
            private fun decodeString(text: String?, count: Int, out: Array<Any?>) {
                // Entry step: charRemainder becomes (charCounter + 103) % 128; with charCounter 20
                // that is 123.
                val step = charCounter + 103
                charRemainder = step % 128
                val parity = step % 2
                // text may be null, in which case null is passed on as chars.
                val chars = text?.toCharArray()
                val state = DecodeState()
                // DecodeState.prepare builds the working char array from the adjusted key, the
                // chars and count. Its first four chars act as a repeating mask, and the chars
                // after them are decoded in place.
                val decoded = DecodeState.prepare(stringKey xor 0x9b262ef3c3fd57bfUL.toLong(), chars, count)
                // Decoding starts at index 4, just after the mask.
                state.position = 4
                while (true) {
                    val position = state.position
                    if (position >= decoded.size) {
                        break
                    }
                    // state.offset is the payload index, position - 4, and the same index is
                    // passed to the per-char method as a Long.
                    val offset = position - 4
                    state.offset = offset
                    // Worked example: at position 9 the char is XORed with decoded[1], since 9 % 4
                    // is 1.
                    val mixedChar = (decoded[position].code xor decoded[position % 4].code).toLong()
                    val offsetLong = offset.toLong()
                    val key = stringKey
                    val cache = ClassCache.methods
                    // The cached three-Long method, named by decodeName(3, 0, 0), turns the masked
                    // char, the payload index and stringKey into the final char, which overwrites
                    // decoded[position]. Overwriting leaves later masks unchanged, because the
                    // mask reads only positions 0 to 3.
                    val decodedChar = try {
                        val args = arrayOf<Any?>(mixedChar, offsetLong, key)
                        var method = cache[-930291476]
                        if (method == null) {
                            val classStart = ExpandableListView.getPackedPositionType(0L) + 45
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolume1 = AudioTrack.getMinVolume()
                            val owner = ClassCache.loadClass(
                                classStart,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3212,
                                (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val name = decodeName(3, 0, 0)
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod(name, longType, longType, longType)
                            cache[-930291476] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                    // As in decodeChars, the loop advances only through the cached (state, state)
                    // call, named here by decodeName(2, 0, 0).
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = cache[-2142199933]
                        if (method == null) {
                            val owner = ClassCache.loadClass(
                                70 - Color.alpha(0),
                                View.MeasureSpec.getMode(0) + 1184,
                                (AndroidCharacter.getMirror('0').code + 51678).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                            cache[-2142199933] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is the payload alone, without the four mask chars.
                val result = String(decoded, 4, decoded.size - 4)
                // Exit check: (charCounter + 119) % 128 goes to charRemainder, and an even sum
                // throws NullPointerException; charCounter 20 gives 139, which is odd, so the
                // result is written and charRemainder becomes 11.
                val step2 = charCounter + 119
                charRemainder = step2 % 128
                if (step2 % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = result
            }

            /**
             * Sets methodNameTable, which decodeMethodName reads, and sets methodNameSeed to 241.
             */
            @JvmStatic
            fun initMethodNameTable() {
                methodNameTable = byteArrayOf()
                methodNameSeed = 241
            }

            /**
             * Sets nameTable, which decodeName reads, and sets nameSeed to 188.
             */
            @JvmStatic
            fun initNameTable() {
                nameTable = byteArrayOf()
                nameSeed = 188
            }
        }
    }
}
