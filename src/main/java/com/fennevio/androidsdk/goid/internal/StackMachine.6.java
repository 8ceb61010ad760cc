/*
 * Runs one opcode per call to execute against five typed arrays that share a single top index, so
 * each slot's meaningful value sits in whichever array the last opcode wrote there. The caller
 * sets the public input fields before a call and reads the result fields after it. The
 * constructors seed object registers 8 to 11 and long register 9. Opcode 2 sets a frame start that
 * opcodes 3, 15 and 65 then read upward one slot at a time, so it must run before them.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine with separate int, long, float, double and object stacks.
 * Slots 8 to 13 of the stacks double as registers.
 */
public class StackMachine {
    /**
     * Operand for opcode 43, which pushes it onto the float array; the caller sets it before that
     * call.
     */
    public float floatInput;
    /**
     * Written by no opcode shown here, so it keeps its default of 0.0 unless a caller assigns it.
     */
    public double doubleResult;
    /**
     * Operand for opcode 4 (push) and opcode 29 (reset the stack to hold only this object).
     */
    public Object objectInput;
    /**
     * Set by opcode 3 (next frame slot) and opcode 7 (top slot); in both cases the slot it came
     * from is cleared to null.
     */
    public Object objectResult;
    /**
     * Set only by opcode 65, which reads the long at frameIndex and then moves frameIndex up by
     * one.
     */
    public long longResult;
    /**
     * Shared output of the test and read opcodes: 17, 34, 72 and 86 give 0 or 1, 47 and 56 give 0
     * or 1 from reference checks, and 15, 24 and 88 give the int they read.
     */
    public int intResult;
    /**
     * Written by no opcode shown here, so it stays 0.0f unless a caller assigns it.
     */
    public float floatResult;
    /**
     * Operand for opcode 59, which pushes it onto the double array.
     */
    public double doubleInput;
    /**
     * Operand for opcode 9 (push) and also the slot count that opcode 2 drops from the top to
     * start a frame.
     */
    public int intInput;
    /**
     * Operand for opcode 63, which pushes it onto the long array.
     */
    public long longInput;
    /**
     * With 14 entries, any push that takes stackTop past 13 throws ArrayIndexOutOfBoundsException;
     * a stack that grows to index 8 or higher also overwrites the register slots in every array.
     */
    private final int[] intStack = new int[14];
    private final long[] longStack = new long[14];
    private final float[] floatStack = new float[14];
    private final double[] doubleStack = new double[14];
    private final Object[] objectStack = new Object[14];
    /**
     * One index for all five arrays: each push writes only one array at that index, and the same
     * slot in the other arrays keeps whatever it held before.
     */
    private int stackTop;
    /**
     * Starts at -1, so opcodes 3, 15 and 65 throw ArrayIndexOutOfBoundsException until opcode 2
     * has set a real frame start.
     */
    private int frameIndex;

    /**
     * Leaves every register at null or zero; only the two indices are set.
     */
    public StackMachine() {
        this.stackTop = 0;
        this.frameIndex = -1;
    }

    /**
     * The long written to slot 9 is the value that opcodes 85 and 96 push from the long registers.
     */
    public StackMachine(Object pMessage, long pTimeout) {
        this.objectStack[8] = pMessage;
        this.longStack[9] = pTimeout;
        this.stackTop = 0;
        this.frameIndex = -1;
    }

    /**
     * Only object register 8 is seeded, so register-reading opcodes such as 42 or 31 push null.
     */
    public StackMachine(Object pObject) {
        this.objectStack[8] = pObject;
        this.stackTop = 0;
        this.frameIndex = -1;
    }

    /**
     * Seeds object registers 8, 9 and 10 in argument order; opcode 114 later pushes all three in
     * that same order.
     */
    public StackMachine(Object pObject, Object pObject1, Object pObject2) {
        this.objectStack[8] = pObject;
        this.objectStack[9] = pObject1;
        this.objectStack[10] = pObject2;
        this.stackTop = 0;
        this.frameIndex = -1;
    }

    /**
     * Also fills object register 11, which opcodes 36, 58 and 62 read.
     */
    public StackMachine(Object pObject, Object pObject1, Object pObject2, Object pObject3) {
        this.objectStack[8] = pObject;
        this.objectStack[9] = pObject1;
        this.objectStack[10] = pObject2;
        this.objectStack[11] = pObject3;
        this.stackTop = 0;
        this.frameIndex = -1;
    }

    /**
     * Runs a single opcode. Returns 0 when the opcode was handled, otherwise the opcode itself.
     */
    public int execute(int pCaseValue) {
        // Each handled case sets value to 0 and breaks out of the switch, so the loop runs again,
        // reaches default with 0 and returns 0. Any opcode without a case, including 0 itself,
        // goes straight to default and is returned unchanged.
        int value = pCaseValue;
        while (true) {
            switch (value) {
                default:
                    return value;
                case 1:
                    // Pushes object register 8 onto the stack.
                    this.objectStack[this.stackTop++] = this.objectStack[8];
                    value = 0;
                    break;
                case 2:
                    // Drops intInput slots from the top and starts the frame at the new top.
                    // Example: with stackTop 5 and intInput 3, both stackTop and frameIndex become
                    // 2, so the next frame reads start at the dropped slot 2.
                    this.frameIndex = this.stackTop -= this.intInput;
                    value = 0;
                    break;
                case 3:
                    // Takes the object at the frame index, clears that slot so the array does not
                    // keep the reference, then moves to the next frame slot.
                    this.objectResult = this.objectStack[this.frameIndex];
                    this.objectStack[this.frameIndex++] = null;
                    value = 0;
                    break;
                case 4:
                    this.objectStack[this.stackTop++] = this.objectInput;
                    value = 0;
                    break;
                case 5:
                    // Pushes two int 2s by writing the lower slot, moving the top up by two, then
                    // writing the upper slot.
                    this.intStack[this.stackTop] = 2;
                    this.stackTop += 2;
                    this.intStack[this.stackTop - 1] = 2;
                    value = 0;
                    break;
                case 6:
                    // Pops the divisor and takes the remainder into the slot below. The top then
                    // drops once more and that slot's object is cleared, so the remainder ends up
                    // just above the new top. Example: ints [7, 3] at slots 0 and 1 with top 2
                    // leave 1 in slot 0 and top 0. A zero divisor throws ArithmeticException.
                    this.stackTop -= 1;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1] % this.intStack[this.stackTop]);
                    this.objectStack[(this.stackTop -= 1)] = null;
                    value = 0;
                    break;
                case 7:
                    // Hands the top object to objectResult and clears the slot, but stackTop does
                    // not change, so the emptied slot still counts as part of the stack.
                    this.objectResult = this.objectStack[this.stackTop - 1];
                    this.objectStack[this.stackTop - 1] = null;
                    value = 0;
                    break;
                // No-op that only returns 0.
                case 8:
                    value = 0;
                    break;
                case 9:
                    this.intStack[this.stackTop++] = this.intInput;
                    value = 0;
                    break;
                case 10:
                    // Pushes a fixed int literal, as do the other single-assignment cases with a
                    // constant; none of them touch the other arrays at that slot.
                    this.intStack[this.stackTop++] = 69;
                    value = 0;
                    break;
                case 11:
                    // Pops the right operand and adds it into the slot below, with ordinary int
                    // wraparound: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                    this.stackTop -= 1;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 12:
                    // Duplicates the top int; only the int array is copied into the new slot.
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 13:
                    this.intStack[this.stackTop++] = 128;
                    value = 0;
                    break;
                case 14:
                    this.stackTop -= 1;
                    // Java's % takes the sign of the dividend: -7 % 3 leaves -1 and 7 % -3 leaves
                    // 1. The result stays on the stack, unlike opcode 6.
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1] % this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 15:
                    // Reads the int at the frame index into intResult and moves the frame up one
                    // slot; the stack top does not change.
                    this.intResult = this.intStack[this.frameIndex++];
                    value = 0;
                    break;
                case 16:
                    this.intStack[this.stackTop++] = 2;
                    value = 0;
                    break;
                case 17:
                    // Pops an int and gives 1 for non-zero, 0 for zero; opcode 34 is the inverse
                    // test.
                    this.intResult = (this.intStack[--this.stackTop] == 0 ? 0 : 1);
                    value = 0;
                    break;
                case 18:
                    // Pushes a null object reference.
                    this.objectStack[this.stackTop++] = null;
                    value = 0;
                    break;
                case 19: {
                    // Replaces the top object, which must be an int[], with its length in the int
                    // array at the same slot. A null throws NullPointerException and any other
                    // type throws ClassCastException.
                    Object array = this.objectStack[this.stackTop - 1];
                    this.objectStack[this.stackTop - 1] = null;
                    this.intStack[this.stackTop - 1] = ((int[]) array).length;
                    value = 0;
                    break;
                }
                case 20:
                    // Pops the top slot and clears its object reference.
                    this.objectStack[--this.stackTop] = null;
                    value = 0;
                    break;
                case 21:
                    this.intStack[this.stackTop++] = 105;
                    value = 0;
                    break;
                case 22:
                    // Pushes 76 and then 0 in one step; the 0 is the new top.
                    this.intStack[this.stackTop] = 76;
                    this.stackTop += 2;
                    this.intStack[this.stackTop - 1] = 0;
                    value = 0;
                    break;
                case 23:
                    this.stackTop -= 1;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1] / this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 24:
                    // Pops the top int into intResult.
                    this.intResult = this.intStack[--this.stackTop];
                    value = 0;
                    break;
                case 25:
                    this.intStack[this.stackTop++] = 0;
                    value = 0;
                    break;
                case 26:
                    this.intStack[this.stackTop++] = 1;
                    value = 0;
                    break;
                case 27:
                    this.intStack[this.stackTop++] = 5;
                    value = 0;
                    break;
                case 28:
                    this.intStack[this.stackTop++] = 66;
                    value = 0;
                    break;
                case 29:
                    // Clears every object slot below the current top, then makes objectInput the
                    // only entry. Int, long, float and double values left in those slots are not
                    // cleared.
                    for (int loopIndex = this.stackTop - 1; loopIndex >= 0; loopIndex--) {
                        this.objectStack[loopIndex] = null;
                    }
                    this.stackTop = 1;
                    this.objectStack[0] = this.objectInput;
                    value = 0;
                    break;
                case 30:
                    // Pushes object register 9 and then a null above it, raising the top by two.
                    this.objectStack[this.stackTop] = this.objectStack[9];
                    this.stackTop += 2;
                    this.objectStack[this.stackTop - 1] = null;
                    value = 0;
                    break;
                case 31:
                    // Pushes object register 10.
                    this.objectStack[this.stackTop++] = this.objectStack[10];
                    value = 0;
                    break;
                case 32:
                    this.intStack[this.stackTop++] = 81;
                    value = 0;
                    break;
                case 33:
                    // Adds the top two ints and writes the sum to both slots without popping.
                    // Example: [4, 6] becomes [10, 10].
                    this.intStack[this.stackTop - 2] = (this.intStack[this.stackTop - 2]
                            + this.intStack[this.stackTop - 1]);
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 34:
                    // Pops an int and gives 1 only when it was zero.
                    this.intResult = (this.intStack[--this.stackTop] != 0 ? 0 : 1);
                    value = 0;
                    break;
                case 35:
                    // Copies object register 10 into register 11, using the free slot at stackTop
                    // as a scratch cell that it clears afterwards; stackTop does not change.
                    this.objectStack[this.stackTop] = this.objectStack[10];
                    this.objectStack[11] = this.objectStack[this.stackTop];
                    this.objectStack[this.stackTop] = null;
                    value = 0;
                    break;
                case 36:
                    // Pushes object register 11.
                    this.objectStack[this.stackTop++] = this.objectStack[11];
                    value = 0;
                    break;
                case 37:
                    // Copies the top object into register 11 through the scratch slot above the
                    // top, leaving the stack itself unchanged.
                    this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                    this.objectStack[11] = this.objectStack[this.stackTop];
                    this.objectStack[this.stackTop] = null;
                    value = 0;
                    break;
                case 38:
                    // Moves the top object into register 12 and puts register 8 in its place, so
                    // the depth stays the same.
                    this.objectStack[12] = this.objectStack[this.stackTop - 1];
                    this.objectStack[this.stackTop - 1] = null;
                    this.objectStack[this.stackTop - 1] = this.objectStack[8];
                    value = 0;
                    break;
                case 39:
                    // Another fixed int literal push; its value is used as it stands.
                    this.intStack[this.stackTop++] = 29527;
                    value = 0;
                    break;
                case 40:
                    // Stores the shift count 16 in the free slot, then shifts the top int right by
                    // it in place. The shift is arithmetic: 0x12340000 becomes 0x1234 and -65536
                    // becomes -1.
                    this.intStack[this.stackTop] = 16;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            >> this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 41:
                    // Pops the right operand and subtracts it from the slot below: [10, 3] becomes
                    // [7].
                    this.stackTop -= 1;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            - this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 42:
                    // Pushes object register 9.
                    this.objectStack[this.stackTop++] = this.objectStack[9];
                    value = 0;
                    break;
                case 43:
                    // Pushes floatInput onto the float array.
                    this.floatStack[this.stackTop++] = this.floatInput;
                    value = 0;
                    break;
                case 44:
                    // Compares the top float with 0.0f in place and writes -1, 0 or 1 to the int
                    // array at the same slot. A NaN is neither greater nor equal, so it gives -1;
                    // -0.0f equals 0.0f and gives 0.
                    this.floatStack[this.stackTop] = 0.0f;
                    this.intStack[this.stackTop - 1] = ((this.floatStack[this.stackTop - 1]
                            > this.floatStack[this.stackTop]) ? 1 : (
                            this.floatStack[this.stackTop - 1] == this.floatStack[this.stackTop]
                            ? 0 : -1));
                    value = 0;
                    break;
                case 45:
                    // Pushes object register 12 and then object register 8 above it.
                    this.objectStack[this.stackTop] = this.objectStack[12];
                    this.stackTop += 2;
                    this.objectStack[this.stackTop - 1] = this.objectStack[8];
                    value = 0;
                    break;
                case 46:
                    this.stackTop += 1;
                    // Duplicates the top object reference; the object is shared, not copied.
                    this.objectStack[this.stackTop - 1] = this.objectStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 47: {
                    // Pops two objects, clears both slots and sets intResult to 1 only when they
                    // are the same reference; equal but distinct objects give 0.
                    this.stackTop -= 2;
                    Object first = this.objectStack[this.stackTop];
                    this.objectStack[this.stackTop] = null;
                    Object second = this.objectStack[this.stackTop + 1];
                    this.objectStack[this.stackTop + 1] = null;
                    this.intResult = (first == second) ? 1 : 0;
                    value = 0;
                    break;
                }
                case 48:
                    // Takes the top int modulo 2 in place, then drops the top and clears that
                    // slot's object, so the remainder sits just above the new top. Example: -5
                    // leaves -1 there.
                    this.intStack[this.stackTop] = 2;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            % this.intStack[this.stackTop]);
                    this.objectStack[(this.stackTop -= 1)] = null;
                    value = 0;
                    break;
                case 49:
                    // Writes 2 to the two free slots above the top and reduces them to 2 % 2, so
                    // the net effect is pushing a single 0.
                    this.intStack[this.stackTop] = 2;
                    this.intStack[this.stackTop + 1] = 2;
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            % this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 50:
                    this.intStack[this.stackTop++] = 59;
                    value = 0;
                    break;
                case 51:
                    // Takes the top int modulo 2 in place without a push: 9 becomes 1 and -9
                    // becomes -1.
                    this.intStack[this.stackTop] = 2;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            % this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 52:
                    this.intStack[this.stackTop++] = 19;
                    value = 0;
                    break;
                case 53:
                    // Adds the top two ints into both slots, as opcode 33 does, then pushes 128.
                    // Example: [4, 6] becomes [10, 10, 128].
                    this.intStack[this.stackTop - 2] = (this.intStack[this.stackTop - 2]
                            + this.intStack[this.stackTop - 1]);
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = 128;
                    value = 0;
                    break;
                case 54:
                    this.intStack[this.stackTop++] = 6;
                    value = 0;
                    break;
                case 55:
                    this.intStack[this.stackTop++] = 41;
                    value = 0;
                    break;
                case 56: {
                    this.stackTop -= 1;
                    // Pops an object, clears its slot and sets intResult to 1 for non-null, 0 for
                    // null.
                    Object popped = this.objectStack[this.stackTop];
                    this.objectStack[this.stackTop] = null;
                    this.intResult = (popped == null ? 0 : 1);
                    value = 0;
                    break;
                }
                case 57:
                    // Pushes 0 and also sets int register 12 to 0.
                    this.intStack[this.stackTop] = 0;
                    this.intStack[12] = this.intStack[this.stackTop++];
                    this.intStack[this.stackTop - 1] = 0;
                    value = 0;
                    break;
                case 58:
                    // Copies the top int into int register 13 and puts object register 11 into the
                    // object array at the same slot; the depth does not change.
                    this.intStack[13] = this.intStack[this.stackTop - 1];
                    this.objectStack[this.stackTop - 1] = this.objectStack[11];
                    value = 0;
                    break;
                case 59:
                    // Pushes doubleInput onto the double array.
                    this.doubleStack[this.stackTop++] = this.doubleInput;
                    value = 0;
                    break;
                case 60:
                    // Pushes 0.0 onto the double array.
                    this.doubleStack[this.stackTop++] = 0.0;
                    value = 0;
                    break;
                case 61:
                    // Compares the doubles at top-2 and top-1 into a -1, 0 or 1 int at top-2 (NaN
                    // gives -1), drops both, and subtracts that result from the int just below.
                    // Example: int 5 under doubles 1.0 and 2.0 gives 5 - (-1) = 6.
                    this.intStack[this.stackTop - 2] = ((this.doubleStack[this.stackTop - 2]
                            > this.doubleStack[this.stackTop - 1]) ? 1
                            : (this.doubleStack[this.stackTop - 2]
                            == this.doubleStack[this.stackTop - 1] ? 0 : -1));
                    this.stackTop -= 2;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            - this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 62:
                    // Pushes object register 8 and then object register 11.
                    this.objectStack[this.stackTop] = this.objectStack[8];
                    this.stackTop += 2;
                    this.objectStack[this.stackTop - 1] = this.objectStack[11];
                    value = 0;
                    break;
                case 63:
                    // Pushes longInput onto the long array.
                    this.longStack[this.stackTop++] = this.longInput;
                    value = 0;
                    break;
                case 64:
                    // Compares the top long with 0 in place using the free slot for the zero:
                    // negative gives -1, zero gives 0 and positive gives 1.
                    this.longStack[this.stackTop] = 0L;
                    this.intStack[this.stackTop - 1] = ((this.longStack[this.stackTop - 1]
                            < this.longStack[this.stackTop]) ? -1
                            : (this.longStack[this.stackTop - 1]
                                    == this.longStack[this.stackTop] ? 0 : 1));
                    value = 0;
                    break;
                case 65:
                    // Reads the long at the frame index into longResult and moves the frame up one
                    // slot.
                    this.longResult = this.longStack[this.frameIndex++];
                    value = 0;
                    break;
                case 66:
                    // Pops the top int into int register 12.
                    this.intStack[12] = this.intStack[--this.stackTop];
                    value = 0;
                    break;
                case 67:
                    // Pushes two int 0s.
                    this.intStack[this.stackTop] = 0;
                    this.stackTop += 2;
                    this.intStack[this.stackTop - 1] = 0;
                    value = 0;
                    break;
                case 68:
                    // Pops the top int into int register 13.
                    this.intStack[13] = this.intStack[--this.stackTop];
                    value = 0;
                    break;
                case 69:
                    this.intStack[this.stackTop++] = 16183;
                    value = 0;
                    break;
                case 70:
                    this.stackTop -= 1;
                    // Pops the top object into object register 9 and clears the stack slot.
                    this.objectStack[9] = this.objectStack[this.stackTop];
                    this.objectStack[this.stackTop] = null;
                    value = 0;
                    break;
                case 71:
                    // Copies the top object into register 9 through the scratch slot, leaving the
                    // stack unchanged.
                    this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                    this.objectStack[9] = this.objectStack[this.stackTop];
                    this.objectStack[this.stackTop] = null;
                    value = 0;
                    break;
                case 72:
                    // Pops an int and gives 1 only for a strictly positive value, so 0 gives 0.
                    this.intResult = (this.intStack[--this.stackTop] > 0 ? 1 : 0);
                    value = 0;
                    break;
                case 73:
                    this.intStack[this.stackTop++] = 48;
                    value = 0;
                    break;
                case 74:
                    // Pushes int register 13, as set by opcodes 58 or 68.
                    this.intStack[this.stackTop++] = this.intStack[13];
                    value = 0;
                    break;
                case 75:
                    // Pushes int register 12, as set by opcodes 57 or 66.
                    this.intStack[this.stackTop++] = this.intStack[12];
                    value = 0;
                    break;
                case 76:
                    this.intStack[this.stackTop++] = 119;
                    value = 0;
                    break;
                case 77:
                    this.intStack[this.stackTop++] = 5;
                    value = 0;
                    break;
                case 78:
                    // Adds 4 to the top int in place, using the free slot for the constant.
                    this.intStack[this.stackTop] = 4;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 79:
                    this.intStack[this.stackTop++] = 83;
                    value = 0;
                    break;
                case 80:
                    // Duplicates the top int, then reduces the copy modulo 128. Example: 300
                    // becomes [300, 44]; a negative value keeps its sign, so -5 becomes [-5, -5].
                    this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                    this.intStack[this.stackTop + 1] = 128;
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            % this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 81:
                    // Pushes 1 and then 0.
                    this.intStack[this.stackTop] = 1;
                    this.stackTop += 2;
                    this.intStack[this.stackTop - 1] = 0;
                    value = 0;
                    break;
                case 82:
                    // Adds 75 to the top int and then duplicates the sum: [10] becomes [85, 85].
                    // The same add-then-duplicate pattern appears with other constants in opcodes
                    // 83, 89, 102, 112, 115 and 119.
                    this.intStack[this.stackTop] = 75;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 83:
                    this.intStack[this.stackTop] = 37;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 84:
                    this.intStack[this.stackTop] = 105;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 85:
                    // Pushes long register 9, which the timeout constructor sets.
                    this.longStack[this.stackTop++] = this.longStack[9];
                    value = 0;
                    break;
                case 86:
                    // Pops an int and gives 1 only when it was negative.
                    this.intResult = (this.intStack[--this.stackTop] >= 0 ? 0 : 1);
                    value = 0;
                    break;
                case 87:
                    // Compares the two top longs into one int at the lower slot, popping one
                    // entry. Example: 3 and 7 give -1.
                    this.stackTop -= 1;
                    this.intStack[this.stackTop - 1] = ((this.longStack[this.stackTop - 1]
                            < this.longStack[this.stackTop]) ? -1
                            : (this.longStack[this.stackTop - 1]
                                    == this.longStack[this.stackTop] ? 0 : 1));
                    value = 0;
                    break;
                case 88:
                    // Copies the top int into intResult without popping.
                    this.intResult = this.intStack[this.stackTop - 1];
                    value = 0;
                    break;
                case 89:
                    this.intStack[this.stackTop] = 51;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 90:
                    // Takes the top int modulo 128 in place: 300 becomes 44.
                    this.intStack[this.stackTop] = 128;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            % this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 91:
                    this.intStack[this.stackTop++] = 35;
                    value = 0;
                    break;
                case 92:
                    this.intStack[this.stackTop++] = 0;
                    value = 0;
                    break;
                case 93:
                    this.stackTop -= 1;
                    // Pops the divisor, divides the slot below and then drops that slot too,
                    // clearing its object, so the truncated quotient sits just above the new top.
                    // Example: -7 / 2 gives -3, and a zero divisor throws ArithmeticException.
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            / this.intStack[this.stackTop]);
                    this.objectStack[(this.stackTop -= 1)] = null;
                    value = 0;
                    break;
                case 94:
                    this.intStack[this.stackTop++] = 57;
                    value = 0;
                    break;
                case 95:
                    // Duplicates the top int and pushes 128 above it, ready for a remainder or
                    // division step.
                    this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                    this.intStack[this.stackTop + 1] = 128;
                    this.stackTop += 2;
                    value = 0;
                    break;
                case 96:
                    // Pushes long register 9 and then 0L, which opcode 87 can compare.
                    this.longStack[this.stackTop] = this.longStack[9];
                    this.stackTop += 1;
                    this.longStack[this.stackTop] = 0L;
                    this.stackTop += 1;
                    value = 0;
                    break;
                case 97:
                    this.intStack[this.stackTop++] = 61;
                    value = 0;
                    break;
                case 98:
                    this.intStack[this.stackTop++] = 31;
                    value = 0;
                    break;
                case 99:
                    this.intStack[this.stackTop++] = 67;
                    value = 0;
                    break;
                case 100:
                    this.intStack[this.stackTop++] = 36;
                    value = 0;
                    break;
                case 101:
                    this.intStack[this.stackTop++] = 44;
                    value = 0;
                    break;
                case 102:
                    this.intStack[this.stackTop] = 107;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 103:
                    // Pushes 45 and then 0.
                    this.intStack[this.stackTop] = 45;
                    this.stackTop += 2;
                    this.intStack[this.stackTop - 1] = 0;
                    value = 0;
                    break;
                case 104:
                    this.intStack[this.stackTop++] = 77;
                    value = 0;
                    break;
                case 105:
                    this.intStack[this.stackTop++] = 111;
                    value = 0;
                    break;
                case 106:
                    this.intStack[this.stackTop++] = 12;
                    value = 0;
                    break;
                case 107:
                    this.intStack[this.stackTop++] = 71;
                    value = 0;
                    break;
                case 108:
                    // Pushes object register 8 and then object register 9.
                    this.objectStack[this.stackTop] = this.objectStack[8];
                    this.stackTop += 2;
                    this.objectStack[this.stackTop - 1] = this.objectStack[9];
                    value = 0;
                    break;
                case 109:
                    this.intStack[this.stackTop] = 37;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 110:
                    // Pushes object register 9 and then object register 10.
                    this.objectStack[this.stackTop] = this.objectStack[9];
                    this.stackTop += 2;
                    this.objectStack[this.stackTop - 1] = this.objectStack[10];
                    value = 0;
                    break;
                case 111: {
                    // Replaces the top int[] with its length, as opcode 19 does, then drops the
                    // slot, so the length sits just above the new top.
                    Object array = this.objectStack[this.stackTop - 1];
                    this.objectStack[this.stackTop - 1] = null;
                    this.intStack[this.stackTop - 1] = ((int[]) array).length;
                    this.stackTop -= 1;
                    this.objectStack[this.stackTop] = null;
                    value = 0;
                    break;
                }
                case 112:
                    this.intStack[this.stackTop] = 105;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 113:
                    // Adds 9 to the top int in place.
                    this.intStack[this.stackTop] = 9;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 114:
                    // Pushes object registers 8, 9 and 10 in that order, raising the top by three.
                    this.objectStack[this.stackTop] = this.objectStack[8];
                    this.objectStack[this.stackTop + 1] = this.objectStack[9];
                    this.stackTop += 3;
                    this.objectStack[this.stackTop - 1] = this.objectStack[10];
                    value = 0;
                    break;
                case 115:
                    this.intStack[this.stackTop] = 103;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 116:
                    // Adds 19 to the top int in place; opcodes 84 and 109 do the same with other
                    // constants.
                    this.intStack[this.stackTop] = 19;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    value = 0;
                    break;
                case 117:
                    this.intStack[this.stackTop++] = 45;
                    value = 0;
                    break;
                case 118:
                    this.intStack[this.stackTop++] = 89;
                    value = 0;
                    break;
                case 119:
                    this.intStack[this.stackTop] = 39;
                    this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1]
                            + this.intStack[this.stackTop]);
                    this.stackTop += 1;
                    this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                    value = 0;
                    break;
                case 120:
                    this.intStack[this.stackTop++] = 87;
                    value = 0;
                    break;
                case 121:
                    // Last literal push; like the rest it writes only the int array at the slot.
                    this.intStack[this.stackTop++] = 91;
                    value = 0;
                    break;
            }
        }
    }
}
