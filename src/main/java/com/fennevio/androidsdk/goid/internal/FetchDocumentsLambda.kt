/*
 * Runs a suspend lambda that loads documents from its provider, with every step driven by an
 * integer program. Each of the four members decodes its own program text from the shared byte
 * table, splits it on a decoded separator and turns each piece into an int through reflection. It
 * then steps an InterpreterFrame through those ints and handles the negative codes the frame
 * returns. The calls nest: invoke reaches fetchItems, whose branches call create and
 * invokeSuspend. invokeSuspend keeps its resume point in label and calls DocumentSource.load. The
 * file-level suppression lets invokeSuspend read Result's internal value property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.fennevio.androidsdk.goid.document.Document

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that yields the provider's documents. Each member runs an encoded
 * instruction stream through an [InterpreterFrame].
 */
internal class FetchDocumentsLambda(
    private val items: DocumentProvider?,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. invokeSuspend's -3 branch pushes it onto the frame and
     * its -9 branch overwrites it with a popped int. The -4 branch then switches on a popped
     * value: 0 jumps to 6, 1 jumps to 23 and anything else jumps to 28.
     */
    private var label = 0

    /**
     * Called from invoke's -4 branch with the lambda, scope and continuation popped off that
     * frame, and the new frame starts from those same three values. A negative code asks the host
     * for work, using one convention: push a count, call execute(4), then pop that many values
     * with execute(5) for objects or execute(9) for ints. The host then pushes a result and calls
     * execute(1) for an object or execute(6) for an int.
     */
    fun fetchItems(scope: CoroutineScope?, continuation: Continuation<in List<Document>>?): Any? {
        val frame = InterpreterFrame(this, scope, continuation)
        // The table comes from the companion's init block, which runs before any instance can
        // exist, so the non-null assertion holds once that block has run.
        val table = stringTable!!
        val b = table[110]
        val out = arrayOfNulls<Any>(1)
        // The seed, offset and last index pick which run of the byte table becomes the program
        // text. The last index fixes its length: a last index of 142 gives 143 characters.
        decodeString(b.toShort(), 618, 142, out)
        val encodedProgram = out[0] as String
        val b1 = table[218]
        val out1 = arrayOfNulls<Any>(1)
        // The same three arguments appear in all four members, so every program is split on the
        // same separator.
        decodeString(b1.toShort(), (b1.toInt() or 0x137).toShort(), b1.toShort(), out1)
        val separator = out1[0] as String
        val nameOffset: Short = 311
        // Looks up a decoded method name on a decoded class and invokes it on the program text
        // with the separator, expecting an array back. Each array element becomes one instruction.
        val parts = try {
            val out2 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out2)
            val ownerClass = Class.forName(out2[0] as String)
            val out3 = arrayOfNulls<Any>(1)
            decodeString(71, 326, table[6].toShort(), out3)
            val methodName = out3[0] as String
            val out4 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
            ownerClass.getMethod(methodName, Class.forName(out4[0] as String))
                .invoke(encodedProgram, separator) as Array<*>
        } catch (t: Throwable) {
            // Reflective calls wrap any exception from the target in a wrapper exception, so the
            // cause is rethrown to surface the original. When the cause is null, the caught
            // throwable itself is thrown.
            throw t.cause ?: t
        }
        // The program has one slot per split piece, and pc indexes into it, so a jump target past
        // the last piece would fail with an index error.
        val program = IntArray(parts.size)
        for (i in parts.indices) {
            val part = parts[i]
            program[i] = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out2)
                val numberClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(74, (74 or 0x110).toShort(), table[70].toShort(), out3)
                val parseName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
                // A static method on the decoded class takes the piece and returns an object. The
                // next step calls a no-argument method on that object and casts the result to Int.
                val parsed = numberClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                val out5 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out5)
                val valueClass = Class.forName(out5[0] as String)
                val out6 = arrayOfNulls<Any>(1)
                decodeString((-table[369]).toByte().toShort(), 352, table[4].toShort(), out6)
                valueClass.getMethod(out6[0] as String).invoke(parsed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // Failures at instructions 37..39 resume at the handler at 35.
        var pc = 0
        // next is the fall-through target. Branches that jump set pc themselves and use continue,
        // which skips the final pc = next.
        while (true) {
            val next = pc + 1
            try {
                // The frame returns a code for each instruction. Codes not listed, including every
                // non-negative one, land in else and advance to next.
                when (frame.execute(program[pc])) {
                    -19 -> { pc = 39; continue }
                    -18 -> {
                        // execute(7) leaves a selector to pop. A popped 1 jumps to 12, and any
                        // other value, such as 0 or 5, jumps to 36.
                        frame.execute(7)
                        val value = frame.poppedInt
                        if (value != 0 && value == 1) {
                            pc = 12
                            continue
                        }
                        pc = 36
                        continue
                    }
                    -17 -> {
                        // execute(14) exposes the value to throw. The throw sits inside the try,
                        // so when next falls in 37..39 the handler below catches it instead of the
                        // caller.
                        frame.execute(14)
                        throw frame.poppedObject as Throwable
                    }
                    -16 -> { pc = 40; continue }
                    -15 -> { pc = 42; continue }
                    -14 -> {
                        // Conditional branch: execute(26) yields a test value, and 0 jumps to 34.
                        // Any other value leaves the when and advances to next.
                        frame.execute(26)
                        if (frame.poppedInt == 0) {
                            pc = 34
                            continue
                        }
                    }
                    -13 -> { pc = 1; continue }
                    -12 -> { pc = 23; continue }
                    -11 -> {
                        frame.execute(26)
                        if (frame.poppedInt == 0) {
                            pc = 22
                            continue
                        }
                    }
                    -10 -> {
                        // Writes the popped int into the companion's flag2, which is shared by
                        // every instance and every member that touches it.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(9)
                        flag2 = frame.poppedInt
                    }
                    -9 -> {
                        // Pushes the companion's flag as an int result for the frame.
                        frame.pushedInt = flag
                        frame.execute(6)
                    }
                    -8 -> {
                        // Returns whatever value the frame exposes as the method's result, ending
                        // the loop.
                        frame.execute(14)
                        return frame.poppedObject
                    }
                    -7 -> { pc = 14; continue }
                    -6 -> { pc = 24; continue }
                    -5 -> {
                        // Pops the lambda and then the argument, and calls invokeSuspend with the
                        // argument wrapped as a successful Result. Its return value is pushed back
                        // as an object.
                        frame.pushedInt = 2
                        frame.execute(4)
                        frame.execute(5)
                        val lambda = frame.poppedObject as FetchDocumentsLambda
                        frame.execute(5)
                        frame.pushedObject = lambda.invokeSuspend(Result.success<Any?>(frame.poppedObject))
                        frame.execute(1)
                    }
                    -4 -> {
                        // Reads a static field named by a decoded string from a decoded class. A
                        // null receiver in field.get works only for static fields.
                        val out2 = arrayOfNulls<Any>(1)
                        decodeString((stateKey or 0x23).toByte().toShort(), 760, table[11].toShort(), out2)
                        val holder = Class.forName(out2[0] as String)
                        val out3 = arrayOfNulls<Any>(1)
                        decodeString(table[415].toShort(), 770, table[4].toShort(), out3)
                        val field = holder.getField(out3[0] as String)
                        frame.pushedObject = field.get(null)
                        frame.execute(1)
                    }
                    -3 -> {
                        // Pops one object and pushes it back. The nullable cast throws
                        // ClassCastException if the object is neither null nor a
                        // FetchDocumentsLambda.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = frame.poppedObject as FetchDocumentsLambda?
                        frame.execute(1)
                    }
                    -2 -> {
                        // Pops the lambda, a value and a continuation in that order, then pushes
                        // the continuation that create builds from them.
                        frame.pushedInt = 3
                        frame.execute(4)
                        frame.execute(5)
                        val lambda = frame.poppedObject as FetchDocumentsLambda
                        frame.execute(5)
                        val value = frame.poppedObject
                        frame.execute(5)
                        frame.pushedObject = lambda.create(value, frame.poppedObject as Continuation<*>)
                        frame.execute(1)
                    }
                    -1 -> { pc = 8; continue }
                    else -> {}
                }
                pc = next
            } catch (t: Throwable) {
                // next is the failing pc plus one. For example, a failure at pc 37 gives next 38,
                // which is in range, so the throwable is handed to the frame and the run resumes
                // at 35. A failure at pc 39 gives next 40, which is out of range, so it is
                // rethrown.
                if (next < 37 || next > 39) {
                    throw t
                }
                frame.pushedObject = t
                frame.execute(36)
                pc = 35
            }
        }
    }

    /**
     * Builds a fresh continuation for the given value and completion. It follows the same
     * decode-then-interpret scheme but uses its own program, and it returns the object exposed by
     * execute(14) cast to Continuation<Unit>.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val frame = InterpreterFrame(this, value, completion)
        val table = stringTable!!
        val b = table[110]
        val out = arrayOfNulls<Any>(1)
        // The middle argument is the base byte with 0x208 set. This selects a different program
        // from the one fetchItems uses, while the separator and the int conversion stay the same.
        decodeString(b.toShort(), (b.toInt() or 0x208).toShort(), 97, out)
        val encodedProgram = out[0] as String
        val b1 = table[218]
        val out1 = arrayOfNulls<Any>(1)
        decodeString(b1.toShort(), (b1.toInt() or 0x137).toShort(), b1.toShort(), out1)
        val separator = out1[0] as String
        val nameOffset: Short = 311
        // Split step, as in fetchItems, with any exception raised inside the reflective call
        // rethrown as itself.
        val parts = try {
            val out2 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out2)
            val ownerClass = Class.forName(out2[0] as String)
            val out3 = arrayOfNulls<Any>(1)
            decodeString(71, 326, table[6].toShort(), out3)
            val methodName = out3[0] as String
            val out4 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
            ownerClass.getMethod(methodName, Class.forName(out4[0] as String))
                .invoke(encodedProgram, separator) as Array<*>
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val program = IntArray(parts.size)
        for (i in parts.indices) {
            val part = parts[i]
            // Converts each piece to an int through the same pair of reflective calls used in
            // fetchItems.
            program[i] = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out2)
                val numberClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(74, (74 or 0x110).toShort(), table[70].toShort(), out3)
                val parseName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
                val parsed = numberClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                val out5 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out5)
                val valueClass = Class.forName(out5[0] as String)
                val out6 = arrayOfNulls<Any>(1)
                decodeString((-table[369]).toByte().toShort(), 352, table[4].toShort(), out6)
                valueClass.getMethod(out6[0] as String).invoke(parsed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // Failures at instructions 23..26 resume at the handler at 21.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                // Dispatch for create's program, whose codes run from -15 to -1.
                when (frame.execute(program[pc])) {
                    -15 -> { pc = 26; continue }
                    -14 -> {
                        // Selector switch: any popped value other than 5 jumps to 22, and exactly
                        // 5 jumps to 10.
                        frame.execute(7)
                        if (frame.poppedInt != 5) {
                            pc = 22
                            continue
                        }
                        pc = 10
                        continue
                    }
                    -13 -> {
                        // Throws the exposed value. Inside 23..26 of next, the handler below
                        // catches it.
                        frame.execute(14)
                        throw frame.poppedObject as Throwable
                    }
                    -12 -> { pc = 27; continue }
                    -11 -> { pc = 29; continue }
                    -10 -> {
                        // execute(39) supplies the test here. A 0 jumps to 20, and anything else
                        // falls through to next.
                        frame.execute(39)
                        if (frame.poppedInt == 0) {
                            pc = 20
                            continue
                        }
                    }
                    -9 -> {
                        // Stores the popped int in flag, the reverse of fetchItems, which writes
                        // flag2 and reads flag.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(9)
                        flag = frame.poppedInt
                    }
                    -8 -> {
                        // Pushes flag2 as an int result.
                        frame.pushedInt = flag2
                        frame.execute(6)
                    }
                    -7 -> {
                        frame.execute(14)
                        // The returned object must really be a Continuation. Because of erasure,
                        // the cast checks only the raw type and not its Unit argument.
                        return frame.poppedObject as Continuation<Unit>
                    }
                    -6 -> { pc = 1; continue }
                    -5 -> { pc = 12; continue }
                    -4 -> {
                        // Pops one object and pushes it back unchanged.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = frame.poppedObject
                        frame.execute(1)
                    }
                    -3 -> {
                        // Pops a provider and then a continuation, and pushes a new
                        // FetchDocumentsLambda holding them. This is the only place in this file
                        // that constructs one.
                        frame.pushedInt = 2
                        frame.execute(4)
                        frame.execute(5)
                        val provider = frame.poppedObject as DocumentProvider?
                        frame.execute(5)
                        frame.pushedObject = FetchDocumentsLambda(provider, frame.poppedObject as Continuation<*>?)
                        frame.execute(1)
                    }
                    -2 -> {
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        // Pushes the popped lambda's provider. The cast is non-null, so a null on
                        // the frame throws.
                        frame.pushedObject = (frame.poppedObject as FetchDocumentsLambda).items
                        frame.execute(1)
                    }
                    -1 -> { pc = 7; continue }
                    else -> {}
                }
                pc = next
            } catch (t: Throwable) {
                // A failure with next 23..26 resumes at 21 after the throwable is handed to the
                // frame. Any other failure propagates to the caller.
                if (next < 23 || next > 26) {
                    throw t
                }
                frame.pushedObject = t
                frame.execute(36)
                pc = 21
            }
        }
    }

    /**
     * Entry point for the two-argument call. Its own program eventually reaches the -4 branch,
     * which forwards to fetchItems.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val frame = InterpreterFrame(this, p1, p2)
        val table = stringTable!!
        val b = table[110]
        // One past table[1] becomes the last index, which fixes the length of invoke's program
        // text.
        val last = (table[1] + 1).toShort()
        val out = arrayOfNulls<Any>(1)
        // The base byte with 0x308 set chooses invoke's program within the table.
        decodeString(b.toShort(), (b.toInt() or 0x308).toShort(), last, out)
        val encodedProgram = out[0] as String
        val b1 = table[218]
        val out1 = arrayOfNulls<Any>(1)
        decodeString(b1.toShort(), (b1.toInt() or 0x137).toShort(), b1.toShort(), out1)
        val separator = out1[0] as String
        val nameOffset: Short = 311
        // Same split step as the other members.
        val parts = try {
            val out2 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out2)
            val ownerClass = Class.forName(out2[0] as String)
            val out3 = arrayOfNulls<Any>(1)
            decodeString(71, 326, table[6].toShort(), out3)
            val methodName = out3[0] as String
            val out4 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
            ownerClass.getMethod(methodName, Class.forName(out4[0] as String))
                .invoke(encodedProgram, separator) as Array<*>
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val program = IntArray(parts.size)
        // Same reflective conversion of each piece to an int.
        for (i in parts.indices) {
            val part = parts[i]
            program[i] = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out2)
                val numberClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(74, (74 or 0x110).toShort(), table[70].toShort(), out3)
                val parseName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
                val parsed = numberClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                val out5 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out5)
                val valueClass = Class.forName(out5[0] as String)
                val out6 = arrayOfNulls<Any>(1)
                decodeString((-table[369]).toByte().toShort(), 352, table[4].toShort(), out6)
                valueClass.getMethod(out6[0] as String).invoke(parsed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // Failures at instructions 29..32 resume at the handler at 23.
        var pc = 0
        while (true) {
            val next = pc + 1
            try {
                // Dispatch for invoke's program, whose codes run from -15 to -1.
                when (frame.execute(program[pc])) {
                    -15 -> { pc = 32; continue }
                    -14 -> {
                        // A nonzero selector jumps to 24, and 0 jumps to 1.
                        frame.execute(7)
                        if (frame.poppedInt != 0) {
                            pc = 24
                            continue
                        }
                        pc = 1
                        continue
                    }
                    -13 -> {
                        // Throws the exposed value, which the handler catches when next is 29..32.
                        frame.execute(14)
                        throw frame.poppedObject as Throwable
                    }
                    -12 -> { pc = 33; continue }
                    -11 -> { pc = 35; continue }
                    -10 -> {
                        // execute(26) yields the test, and 0 jumps to 22.
                        frame.execute(26)
                        if (frame.poppedInt == 0) {
                            pc = 22
                            continue
                        }
                    }
                    -9 -> {
                        // Writes flag2 from the frame, as in fetchItems.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(9)
                        flag2 = frame.poppedInt
                    }
                    -8 -> {
                        // Pushes flag as an int result.
                        frame.pushedInt = flag
                        frame.execute(6)
                    }
                    -7 -> {
                        // Returns the exposed value as the result of invoke.
                        frame.execute(14)
                        return frame.poppedObject
                    }
                    -6 -> { pc = 13; continue }
                    -5 -> { pc = 11; continue }
                    -4 -> {
                        // Pops three values in this order: the lambda, then the scope, then the
                        // continuation. fetchItems receives them in that order, and its result is
                        // pushed.
                        frame.pushedInt = 3
                        frame.execute(4)
                        frame.execute(5)
                        val lambda = frame.poppedObject as FetchDocumentsLambda
                        frame.execute(5)
                        val scope = frame.poppedObject as CoroutineScope?
                        frame.execute(5)
                        frame.pushedObject = lambda.fetchItems(scope, frame.poppedObject as Continuation<Any?>?)
                        frame.execute(1)
                    }
                    -3 -> {
                        // Pops one object and pushes it back unchanged.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = frame.poppedObject
                        frame.execute(1)
                    }
                    -2 -> {
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = frame.poppedObject
                        frame.execute(1)
                    }
                    -1 -> { pc = 8; continue }
                    else -> {}
                }
                pc = next
            } catch (t: Throwable) {
                // next 29..32 resumes at 23. For example, a failure at pc 30 gives next 31, which
                // resumes at 23, while a failure at pc 32 gives next 33 and is rethrown.
                if (next < 29 || next > 32) {
                    throw t
                }
                frame.pushedObject = t
                frame.execute(36)
                pc = 23
            }
        }
    }

    /**
     * Runs the state machine body. Result.value is the raw content: it holds the success value, or
     * the failure wrapper when the Result failed, and reading it here neither unwraps nor throws.
     */
    public override fun invokeSuspend(identifier: Result<Any?>): Any? {
        val frame = InterpreterFrame(this, identifier.value)
        val table = stringTable!!
        val b = table[110]
        val offset = table[39].toShort()
        val out = arrayOfNulls<Any>(1)
        // The offset comes from table[39], and the last index is that offset masked with 0x138, so
        // both the start and the length of this program depend on table bytes.
        decodeString(b.toShort(), offset, (offset.toInt() and 0x138).toShort(), out)
        val encodedProgram = out[0] as String
        val b1 = table[218]
        val out1 = arrayOfNulls<Any>(1)
        decodeString(b1.toShort(), (b1.toInt() or 0x137).toShort(), b1.toShort(), out1)
        val separator = out1[0] as String
        val nameOffset: Short = 311
        // Same split step as the other members.
        val parts = try {
            val out2 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out2)
            val ownerClass = Class.forName(out2[0] as String)
            val out3 = arrayOfNulls<Any>(1)
            decodeString(71, 326, table[6].toShort(), out3)
            val methodName = out3[0] as String
            val out4 = arrayOfNulls<Any>(1)
            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
            ownerClass.getMethod(methodName, Class.forName(out4[0] as String))
                .invoke(encodedProgram, separator) as Array<*>
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val program = IntArray(parts.size)
        // Same reflective conversion of each piece to an int.
        for (i in parts.indices) {
            val part = parts[i]
            program[i] = try {
                val out2 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out2)
                val numberClass = Class.forName(out2[0] as String)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(74, (74 or 0x110).toShort(), table[70].toShort(), out3)
                val parseName = out3[0] as String
                val out4 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out4)
                val parsed = numberClass.getMethod(parseName, Class.forName(out4[0] as String)).invoke(null, part)
                val out5 = arrayOfNulls<Any>(1)
                decodeString(table[381].toShort(), 330, table[322].toShort(), out5)
                val valueClass = Class.forName(out5[0] as String)
                val out6 = arrayOfNulls<Any>(1)
                decodeString((-table[369]).toByte().toShort(), 352, table[4].toShort(), out6)
                valueClass.getMethod(out6[0] as String).invoke(parsed) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // Failures at instructions 55..59 resume at 53, those at 81..83 at 79.
        var pc = 0
        while (true) {
            // next is a var here because the handler rewrites it, and the single pc = next after
            // the try applies both to normal steps and to recovery.
            var next = pc + 1
            try {
                when (frame.execute(program[pc])) {
                    -39 -> { pc = 88; continue }
                    -38 -> {
                        // Only a popped 60 jumps to 27, and every other value jumps to 69.
                        frame.execute(7)
                        val value = frame.poppedInt
                        if (value != 23 && value == 60) {
                            pc = 27
                            continue
                        }
                        pc = 69
                        continue
                    }
                    -37 -> { pc = 83; continue }
                    -36 -> {
                        // Only a popped 76 jumps to 80, and every other value jumps to 21.
                        frame.execute(7)
                        val value = frame.poppedInt
                        if (value != 47 && value == 76) {
                            pc = 80
                            continue
                        }
                        pc = 21
                        continue
                    }
                    -35 -> { pc = 84; continue }
                    -34 -> { pc = 86; continue }
                    -33 -> {
                        // execute(26) test: 0 jumps to 78, and anything else falls through to
                        // next.
                        frame.execute(26)
                        if (frame.poppedInt == 0) {
                            pc = 78
                            continue
                        }
                    }
                    -32 -> { pc = 1; continue }
                    -31 -> { pc = 68; continue }
                    -30 -> {
                        // execute(26) test: 0 jumps to 67.
                        frame.execute(26)
                        if (frame.poppedInt == 0) {
                            pc = 67
                            continue
                        }
                    }
                    -29 -> {
                        // Pops an object and pushes its hashCode as an int. A null object throws
                        // NullPointerException from the assertion.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedInt = frame.poppedObject!!.hashCode()
                        frame.execute(6)
                    }
                    -28 -> { pc = 41; continue }
                    -27 -> { pc = 54; continue }
                    -26 -> {
                        // execute(26) test: 0 jumps to 52.
                        frame.execute(26)
                        if (frame.poppedInt == 0) {
                            pc = 52
                            continue
                        }
                    }
                    -25 -> {
                        // Writes flag2 from the frame.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(9)
                        flag2 = frame.poppedInt
                    }
                    -24 -> {
                        // Pushes flag as an int result.
                        frame.pushedInt = flag
                        frame.execute(6)
                    }
                    -23 -> { pc = 59; continue }
                    -22 -> {
                        // Throws the exposed value. If next is 55..59 or 81..83, the handler
                        // catches it and redirects.
                        frame.execute(14)
                        throw frame.poppedObject as Throwable
                    }
                    -21 -> {
                        // Pops one argument and builds an instance of a decoded class through its
                        // single-parameter constructor. getDeclaredConstructor also finds
                        // non-public constructors, but newInstance can still fail on access
                        // checks.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        val argument = frame.poppedObject
                        val created = try {
                            val out2 = arrayOfNulls<Any>(1)
                            decodeString(table[381].toShort(), 491, table[344].toShort(), out2)
                            val target = Class.forName(out2[0] as String)
                            val out3 = arrayOfNulls<Any>(1)
                            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out3)
                            target.getDeclaredConstructor(Class.forName(out3[0] as String)).newInstance(argument)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        frame.pushedObject = created
                        frame.execute(1)
                    }
                    -20 -> {
                        // Pops a receiver and invokes a decoded no-argument method on it, pushing
                        // whatever that method returns.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        val receiver = frame.poppedObject
                        val result = try {
                            val out2 = arrayOfNulls<Any>(1)
                            decodeString(table[381].toShort(), nameOffset, table[19].toShort(), out2)
                            val target = Class.forName(out2[0] as String)
                            val out3 = arrayOfNulls<Any>(1)
                            decodeString((-table[369]).toByte().toShort(), 486, table[51].toShort(), out3)
                            target.getMethod(out3[0] as String).invoke(receiver)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        frame.pushedObject = result
                        frame.execute(1)
                    }
                    -19 -> {
                        // Pops a text and an int key, and pushes the text that decryptString
                        // produces from them. A null text reaches decryptString and fails there.
                        frame.pushedInt = 2
                        frame.execute(4)
                        frame.execute(5)
                        val text = frame.poppedObject as String?
                        frame.execute(9)
                        val key = frame.poppedInt
                        val out2 = arrayOfNulls<Any>(1)
                        decryptString(text, key, out2)
                        frame.pushedObject = out2[0] as String?
                        frame.execute(1)
                    }
                    -18 -> {
                        // Pops four ints in order and passes them to a static method that takes
                        // four int parameters. The Int result is pushed back.
                        frame.pushedInt = 4
                        frame.execute(4)
                        frame.execute(9)
                        val first = frame.poppedInt
                        frame.execute(9)
                        val second = frame.poppedInt
                        frame.execute(9)
                        val third = frame.poppedInt
                        frame.execute(9)
                        val fourth = frame.poppedInt
                        val result = try {
                            val out2 = arrayOfNulls<Any>(1)
                            decodeString((table[518] - 1).toByte().toShort(), 462, (table[432] - 1).toShort(), out2)
                            val target = Class.forName(out2[0] as String)
                            val out3 = arrayOfNulls<Any>(1)
                            decodeString((table[518] - 1).toByte().toShort(), 483, table[48].toShort(), out3)
                            val methodName = out3[0] as String
                            val intClass = Int::class.javaPrimitiveType
                            target.getMethod(methodName, intClass, intClass, intClass, intClass)
                                .invoke(null, first, second, third, fourth) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        frame.pushedInt = result
                        frame.execute(6)
                    }
                    -17 -> {
                        // Pushes an empty string as an object result.
                        frame.pushedObject = ""
                        frame.execute(1)
                    }
                    -16 -> { pc = 43; continue }
                    -15 -> { pc = 27; continue }
                    -14 -> {
                        frame.execute(14)
                        return frame.poppedObject
                    }
                    -13 -> { pc = 89; continue }
                    -12 -> { pc = 91; continue }
                    -11 -> {
                        // execute(12) supplies the test here, and 0 jumps to 20.
                        frame.execute(12)
                        if (frame.poppedInt == 0) {
                            pc = 20
                            continue
                        }
                    }
                    -10 -> {
                        // Pops a DocumentSource and then a continuation, and pushes the result of
                        // load. For a suspending call that result may be the value itself or a
                        // marker that the call suspended.
                        frame.pushedInt = 2
                        frame.execute(4)
                        frame.execute(5)
                        val source = frame.poppedObject as DocumentSource
                        frame.execute(5)
                        frame.pushedObject = source.load(frame.poppedObject as Continuation<Any?>?)
                        frame.execute(1)
                    }
                    -9 -> {
                        // Pops the lambda and an int and stores the int as its resume point. The
                        // -3 branch reads it back.
                        frame.pushedInt = 2
                        frame.execute(4)
                        frame.execute(5)
                        val lambda = frame.poppedObject as FetchDocumentsLambda
                        frame.execute(9)
                        lambda.label = frame.poppedInt
                    }
                    -8 -> {
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = frame.poppedObject
                        frame.execute(1)
                    }
                    -7 -> {
                        // Pops a provider and pushes the result of DocumentProvider.accessState on
                        // it. The provider may be null here.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = DocumentProvider.accessState(frame.poppedObject as DocumentProvider?)
                        frame.execute(1)
                    }
                    -6 -> {
                        // Pushes the popped lambda's provider, as create's -2 branch does.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedObject = (frame.poppedObject as FetchDocumentsLambda).items
                        frame.execute(1)
                    }
                    -5 -> {
                        // Invokes a decoded static method with the popped argument and discards
                        // its result. Only exceptions from it reach the handler.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        val argument = frame.poppedObject
                        try {
                            val out2 = arrayOfNulls<Any>(1)
                            decodeString((stateKey or 0x23).toByte().toShort(), 420, table[35].toShort(), out2)
                            val target = Class.forName(out2[0] as String)
                            val out3 = arrayOfNulls<Any>(1)
                            decodeString(72, 434, table[30].toShort(), out3)
                            val methodName = out3[0] as String
                            val b4 = table[381]
                            val out4 = arrayOfNulls<Any>(1)
                            decodeString(b4.toShort(), (b4.toInt() or 0x181).toShort(), table[19].toShort(), out4)
                            target.getMethod(methodName, Class.forName(out4[0] as String)).invoke(null, argument)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    -4 -> {
                        // Dispatches on a popped selector: 0 jumps to 6, 1 jumps to 23, and any
                        // other value jumps to 28.
                        frame.execute(7)
                        val value = frame.poppedInt
                        if (value != 0) {
                            if (value != 1) {
                                pc = 28
                                continue
                            }
                            pc = 23
                            continue
                        }
                        pc = 6
                        continue
                    }
                    -3 -> {
                        // Pushes the popped lambda's label as an int result.
                        frame.pushedInt = 1
                        frame.execute(4)
                        frame.execute(5)
                        frame.pushedInt = (frame.poppedObject as FetchDocumentsLambda).label
                        frame.execute(6)
                    }
                    -2 -> {
                        // Invokes a decoded static method with no arguments and pushes its result.
                        val loaded = try {
                            val out2 = arrayOfNulls<Any>(1)
                            decodeString((stateKey or 0x23).toByte().toShort(), 359, table[325].toShort(), out2)
                            val target = Class.forName(out2[0] as String)
                            val out3 = arrayOfNulls<Any>(1)
                            decodeString((table[474] - 1).toByte().toShort(), 399, (table[432] - 1).toShort(), out3)
                            target.getMethod(out3[0] as String).invoke(null)
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        frame.pushedObject = loaded
                        frame.execute(1)
                    }
                    -1 -> { pc = 37; continue }
                    else -> {}
                }
            } catch (t: Throwable) {
                // A failure at pc 54..58 gives next 55..59 and resumes at 53. A failure at pc
                // 80..82 gives next 81..83 and resumes at 79. Anything else is rethrown. In both
                // recovered cases the throwable is pushed and execute(36) runs before the jump.
                if (next in 55..59) {
                    next = 53
                } else {
                    if (next < 81 || next > 83) {
                        throw t
                    }
                    next = 79
                }
                frame.pushedObject = t
                frame.execute(36)
            }
            pc = next
        }
    }

    /**
     * Static state shared by every instance, set once by the init block. Each member reads
     * stringTable, and flag and flag2 pass values between programs.
     */
    companion object {

        /**
         * Source bytes for unscrambleString, set by initKeyBytes.
         */
        private var keyBytes: ByteArray? = null

        private var keyOffset = 0

        /**
         * Byte table that decodeString reads from and that every member indexes directly, filled
         * by initStringData.
         */
        private var stringTable: ByteArray? = null

        /**
         * Feeds decodeString seeds through stateKey or 0x23. With the 28 set by initStringData
         * this is 0x1C or 0x23, which is 63.
         */
        private var stateKey = 0

        /**
         * Read by decryptString to compute the step it stores in cursorB. No shown code assigns it
         * after the init block.
         */
        private var cursorA = 0

        private var cursorB = 0

        /**
         * Int exchanged with the frames. fetchItems and invoke read it, and create writes it.
         */
        private var flag = 0

        /**
         * Counterpart of flag. fetchItems, invoke and invokeSuspend write it, and create reads it.
         */
        private var flag2 = 0

        /**
         * Combined with a fixed constant in decryptString to mask each 64-bit value before it
         * becomes a character.
         */
        private var xorKey = 0L

        /**
         * Order matters: the key bytes are set first, and then the string data call replaces the
         * stateKey of 0 with 28. The remaining fields are set afterwards.
         */
        init {
            stateKey = 0
            initKeyBytes()
            cursorA = 0
            cursorB = 1
            initStringData()
            flag = 0
            flag2 = 1
            xorKey = -4542850460996614989L
        }

        @JvmStatic
        fun initStringData() {
            // Builds a fixed 896-byte buffer and publishes it as stringTable. arraycopy throws if
            // the source has fewer than 896 bytes.
            val bytes = ByteArray(896)
            System.arraycopy("".toByteArray(charset("")), 0, bytes, 0, 896)
            stringTable = bytes
            stateKey = 28
        }

        @JvmStatic
        fun initKeyBytes() {
            // Resets the key bytes that unscrambleString reads and sets keyOffset.
            keyBytes = byteArrayOf()
            keyOffset = 89
        }

        /**
         * Builds k1 * 3 + 1 bytes. The first byte is 106 - 2 * k3, and each later byte subtracts
         * the next key byte from the previous one, reading from index 4 - 2 * k2 onward. Every
         * call in this file passes k1 = 0, so the loop stops after the first byte and never reads
         * the key bytes.
         */
        private fun unscrambleString(k1: Short, k2: Byte, k3: Int): String {
            val table = keyBytes
            var value = 106 - k3 * 2
            val last = k1 * 3
            var index = 4 - k2 * 2
            val bytes = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                index++
                pos = 0
                value = -last + value
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                val nextPos = pos + 1
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = table!![index]
                index++
                pos = nextPos
                value = -b + value
            }
        }

        // Rebuilds a string from the scrambled byte table into out[0].
        private fun decodeString(seed: Short, offset: Short, lastIndex: Short, out: Array<Any?>) {
            // Produces lastIndex + 1 bytes. The first byte is seed + 44, and each later byte adds
            // table[index] - 3 to the previous one, reading from offset + 5 upward. For example,
            // seed 10, offset 0 and lastIndex 2 give 3 bytes, starting at 54, that read table[5]
            // and table[6]. Each value is narrowed with toByte, so sums wrap modulo 256.
            val length = lastIndex + 1
            var index = offset + 4
            val table = stringTable
            var value = seed + 44
            val bytes = ByteArray(length)
            var pos: Int
            // Both branches start pos at 0. Only the missing-table branch changes the starting
            // value, to length + offset + 1.
            if (table == null) {
                pos = 0
                value = length + index - 3
            } else {
                pos = 0
            }
            while (true) {
                // The index is incremented before the read, which is why the first read lands at
                // offset + 5 rather than offset + 4.
                index++
                val nextPos = pos + 1
                bytes[pos] = value.toByte()
                if (nextPos == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b = table!![index]
                pos = nextPos
                value = value + b - 3
            }
        }

        // Decrypts stringArgs with key i into object[0].
        private fun decryptString(stringArgs: String?, i: Int, `object`: Array<Any?>) {
            val charArray: CharArray?
            if (stringArgs != null) {
                // cursorA stays 0, so step is 41 and cursorB becomes 41. Because 41 is odd, the
                // branch that throws is not taken.
                val step = cursorA + 41
                cursorB = step % 128
                if (step % 2 == 0) {
                    stringArgs.toCharArray()
                    throw NullPointerException()
                }
                charArray = stringArgs.toCharArray()
            } else {
                charArray = null
            }
            // The cipher state carries the key and the current index, and the same object is
            // passed to both reflective calls.
            val state = CipherState()
            state.key = i
            val length = charArray!!.size
            val longs = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= charArray.size) {
                    break
                }
                val c = charArray[index]
                // Methods are cached under fixed int keys. Only the first use loads the class and
                // looks up the method, and later calls reuse the cached Method.
                val methodCache = DynamicClasses.methodCache
                val value = try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    var method = methodCache[-103802758]
                    if (method == null) {
                        // The platform calls here return their defaults for zero inputs, so the
                        // class-loading arguments are effectively fixed offsets.
                        val target = DynamicClasses.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 70,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1184,
                            (51726 - Color.red(0)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = target.getMethod(
                            unscrambleString(b.toShort(), b1, b1.toInt()),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        methodCache[-103802758] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // Masks the returned value with xorKey xored with a fixed constant. Only the low
                // bits survive when the value is later narrowed to a char.
                longs[index] = value xor (xorKey xor 0xf2962187a8b38346uL.toLong())
                // Nothing else in this loop changes state.index, so the loop ends only because
                // this call advances the index on the state it receives.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = methodCache[1825843104]
                    if (method == null) {
                        val target = DynamicClasses.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 54,
                            4141 - AndroidCharacter.getMirror('0').code,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = target.getMethod(
                            unscrambleString(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        methodCache[1825843104] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val result = CharArray(length)
            state.index = 0
            // cursorA is 0, so step is 19 and cursorB becomes 19.
            val step = cursorA + 19
            cursorB = step % 128
            val parity = step % 2
            while (true) {
                val index = state.index
                if (index >= charArray.size) {
                    `object`[0] = String(result)
                    return
                }
                // toInt then toChar keeps the low 16 bits of the masked value.
                result[index] = longs[index].toInt().toChar()
                try {
                    // Second pass over the same state: it relies on the same index-advancing call,
                    // under the same cache key, to move through the result.
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = DynamicClasses.methodCache
                    var method = methodCache[1825843104]
                    if (method == null) {
                        // These platform calls also return fixed values for zero inputs, so this
                        // lookup resolves the same cache entry as the first loop.
                        val target = DynamicClasses.loadClass(
                            Color.green(0) + 54,
                            View.resolveSize(0, 0) + 4093,
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = target.getMethod(
                            unscrambleString(b.toShort(), b1, (b1 + 1).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        methodCache[1825843104] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }
    }
}
