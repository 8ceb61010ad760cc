/*
 * Executes one opcode per execute call against parallel int and object stacks that share a single
 * height index, stackTop, and a separate read cursor, readIndex. Callers place inputs in
 * intOperand or objectInput before a call and collect outputs from intResult or objectResult
 * afterwards, so state carries from call to call and the order of opcodes decides the outcome.
 * Several arithmetic opcodes work in place on the top entry and use the free entry at stackTop as
 * scratch without counting it. Opcode 0x02 must come before reads through 0x03 or 0x0e, because
 * the cursor starts at -1.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack interpreter: each opcode works on an int stack and an object stack.
 * Slots 5 to 8 of the stacks hold the constructor arguments.
 */
public class StackMachine {
    public long longResult;
    /**
     * Set by 0x03 and 0x07.
     */
    public Object objectResult;
    public double doubleResult;
    /**
     * Callers set this before execute; 0x04 pushes it, and 0x19 places it at index 0.
     */
    public Object objectInput;
    /**
     * Written by 0x0e, 0x10, 0x13, 0x16, 0x37, 0x38 and 0x41; the flag opcodes among them write 1
     * or 0.
     */
    public int intResult;
    /**
     * Callers set this before execute; 0x02 reads it as the count to drop and 0x09 as the value to
     * push.
     */
    public int intOperand;
    /**
     * Nine entries: indices 0 to 4 serve as the working stack, and 7 holds the debugId constructor
     * argument that 0x22 and 0x29 read.
     */
    private final int[] intStack = new int[9];
    private final long[] longStack = new long[9];
    public float floatOperand;
    private final float[] floatStack = new float[9];
    public long longOperand;
    private final double[] doubleStack = new double[9];
    private final Object[] objectStack = new Object[9];
    public double doubleOperand;
    /**
     * Index of the next free entry, shared by intStack and objectStack. It starts at 0, so pushes
     * fill indices 0 to 4 before they reach the argument slots at 5 and up, and a push at height 9
     * runs past the arrays.
     */
    private int stackTop;
    public float floatResult;
    /**
     * -1 means no read window has been opened yet; 0x02 sets it, and 0x03 and 0x0e then read
     * upward from it one entry per call.
     */
    private int readIndex;
    /**
     * debugId goes to intStack[7], the only int argument; the three objects take object slots 5, 6
     * and 8.
     */
    public StackMachine(Object obj1, Object aObject2, int debugId, Object debugAware) {
        this.objectStack[5] = obj1;
        this.objectStack[6] = aObject2;
        this.intStack[7] = debugId;
        this.objectStack[8] = debugAware;
        this.stackTop = 0;
        // Reading through 0x03 or 0x0e before 0x02 has run would index -1 and throw
        // ArrayIndexOutOfBoundsException.
        this.readIndex = -1;
    }
    /**
     * Slots 7 and 8 keep their defaults, 0 and null, so 0x22 and 0x29 push 0 on a machine built
     * this way.
     */
    public StackMachine(Object handler, Object loggerObj) {
        this.objectStack[5] = handler;
        this.objectStack[6] = loggerObj;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    /**
     * Only slot 5 is set; slot 6 stays null until 0x23 or 0x42 writes it, so 0x1f pushes null
     * before that.
     */
    public StackMachine(Object handler) {
        this.objectStack[5] = handler;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    /**
     * Returns 0 when resultId matches a case, including the no-op 0x08; any other value is
     * returned unchanged, so a non-zero return shows the code was not handled here, and 0 itself
     * also yields 0.
     */
    public int execute(int resultId) {
        switch (resultId) {
            case 0x01: {
                //push slot 5
                this.objectStack[this.stackTop++] = this.objectStack[5];
                break;
            }
            case 0x02: {
                //drop intOperand entries and start reading from the new top
                this.stackTop = this.stackTop - this.intOperand;
                // Example: with stackTop 4 and intOperand 2, both stackTop and readIndex become 2,
                // so the next 0x03 or 0x0e reads the entry that sat at height 2.
                this.readIndex = this.stackTop;
                break;
            }
            case 0x03: {
                //take the object at the read index, then clear it
                int index = this.readIndex++;
                Object value = this.objectStack[index];
                this.objectStack[index] = null;
                this.objectResult = value;
                break;
            }
            case 0x04: {
                //push the object input
                this.objectStack[this.stackTop++] = this.objectInput;
                break;
            }
            case 0x05: {
                // Constant pushes like this one write only intStack and leave the object entry at
                // that height as it was.
                this.intStack[this.stackTop++] = 2;
                break;
            }
            case 0x06: {
                //remainder of the top two values, pops two entries
                int top = this.stackTop;
                this.stackTop = top - 1;
                // With 7 and 3 on top, entry top-2 becomes 1; since stackTop ends at top-2, that
                // result sits just past the new top and is not counted.
                this.intStack[top - 2] = this.intStack[top - 2] % this.intStack[top - 1];
                this.stackTop = top - 2;
                this.objectStack[top - 2] = null;
                break;
            }
            case 0x07: {
                //read from position stack top -1, then clear it
                this.objectResult = this.objectStack[this.stackTop - 1];
                // stackTop does not change, so the emptied entry still counts toward the height.
                this.objectStack[this.stackTop - 1] = null;
                break;
            }
            case 0x08:
                // Does nothing but still returns 0, so it counts as a handled opcode.
                break;
            case 0x09: {
                //push value to slot stack
                this.intStack[this.stackTop++] = this.intOperand;
                break;
            }
            case 0x0a: {
                this.intStack[this.stackTop++] = 13;
                break;
            }
            case 0x0b: {
                //pop and add to the new top
                int top = this.stackTop;
                this.stackTop = top - 1;
                // Stack [5, 9] becomes [14] and the height drops by one; overflow wraps as in
                // normal Java int addition.
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                break;
            }
            case 0x0c: {
                //duplicate the top value
                int top = this.stackTop;
                this.stackTop = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                break;
            }
            case 0x0d: {
                int top = this.stackTop;
                // Writes 128 into the uncounted entry at stackTop, then reduces the top modulo 128
                // in place without changing the height. Example: 300 becomes 44, while -5 keeps
                // its sign and stays -5.
                this.intStack[top] = 128;
                this.intStack[top - 1] = this.intStack[top - 1] % this.intStack[top];
                break;
            }
            case 0x0e: {
                // read int result
                this.intResult = intStack[readIndex];
                this.readIndex++;
                break;
            }
            case 0x0f: {
                //pop and take the remainder into the new top
                int top = this.stackTop;
                this.stackTop = top - 1;
                // Unlike 0x06, the remainder stays on the stack: [17, 5] becomes [2]. A zero
                // divisor throws ArithmeticException.
                this.intStack[top - 2] = this.intStack[top - 2] % this.intStack[top - 1];
                break;
            }
            case 0x10: {
                // Pops the top int and sets intResult to 1 if it was 0, otherwise 0; 0x13 gives
                // the opposite flag.
                int v1 = this.intStack[--this.stackTop];
                this.intResult = (v1 == 0) ? 1 : 0;
                break;
            }
            case 0x11: {
                int top = this.stackTop;
                // Adds 7 to the top in place, using the entry at stackTop as scratch while the
                // height stays the same; 10 becomes 17.
                this.intStack[top] = 7;
                this.intStack[top - 1] = this.intStack[top - 1] + this.intStack[top];
                break;
            }
            case 0x12: {
                this.intStack[this.stackTop++] = 128;
                break;
            }
            case 0x13: {
                int v1 = this.intStack[--this.stackTop];
                this.intResult = (v1 != 0) ? 1 : 0;
                break;
            }
            case 0x14: {
                // Pushes a null object; the int entry at that height keeps whatever it held.
                this.objectStack[this.stackTop++] = null;
                break;
            }
            case 0x15: {
                // Pops one entry and nulls its object slot.
                this.objectStack[--this.stackTop] = null;
                break;
            }
            case 0x16: {
                //pop into the int result
                this.intResult = this.intStack[--this.stackTop];
                break;
            }
            case 0x17: {
                this.intStack[this.stackTop++] = 0;
                break;
            }
            case 0x18: {
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0x19: {
                //clear slot stack till index 0, then push the object input
                for (int i = this.stackTop - 1; i >= 0; i--) {
                    this.objectStack[i] = null;
                }
                // stackTop becomes 1 whatever its previous value, so objectInput is the only live
                // object; int entries keep their old values.
                this.stackTop = 1;
                this.objectStack[0] = this.objectInput;
                break;
            }
            case 0x1a: {
                int top = this.stackTop;
                // Adds 71 to the top in place, then duplicates the sum: [4] becomes [75, 75].
                this.intStack[top] = 71;
                this.intStack[top - 1] = this.intStack[top - 1] + this.intStack[top];
                this.stackTop = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                break;
            }
            case 0x1b: {
                this.intStack[this.stackTop++] = 55;
                break;
            }
            case 0x1c: {
                int top = this.stackTop;
                // Adds the top two values into top-2, copies the sum into top-1 and pushes 128, so
                // the height grows by one: [3, 5] becomes [8, 8, 128].
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                this.stackTop = top + 1;
                this.intStack[top] = 128;
                break;
            }
            case 0x1d: {
                //push 10 into slot stack
                this.intStack[this.stackTop++] = 10;
                break;
            }
            case 0x1e: {
                this.intStack[this.stackTop++] = 63;
                break;
            }
            case 0x1f: {
                //push slot 6
                this.objectStack[this.stackTop++] = this.objectStack[6];
                break;
            }
            case 0x20: {
                int top = this.stackTop;
                // Pushes two 2s at once: [x] becomes [x, 2, 2].
                this.intStack[top] = 2;
                this.stackTop = top + 2;
                this.intStack[top + 1] = 2;
                break;
            }
            case 0x21: {
                int top = this.stackTop;
                // Adds 47 to the top in place; the height is unchanged.
                this.intStack[top] = 47;
                this.intStack[top - 1] = this.intStack[top - 1] + this.intStack[top];
                break;
            }
            case 0x22: {
                //push the lowest bit of slot 7
                int top = this.stackTop;
                // The result is debugId & 1, so an odd debugId pushes 1 and an even one pushes 0;
                // entry top+1 serves as uncounted scratch.
                this.intStack[top] = this.intStack[7];
                this.intStack[top + 1] = 1;
                this.stackTop = top + 1;
                this.intStack[top] = this.intStack[top + 1] & this.intStack[top];
                break;
            }
            case 0x23: {
                //pop into slot 6
                int top = --this.stackTop;
                Object value = this.objectStack[top];
                this.objectStack[top] = null;
                // Every later 0x1f pushes this value instead of the constructor's second argument.
                this.objectStack[6] = value;
                break;
            }
            case 0x24: {
                int top = this.stackTop;
                this.intStack[top] = 2;
                // Reduces the top modulo 2 in place: 7 becomes 1 and -7 becomes -1.
                this.intStack[top - 1] = this.intStack[top - 1] % this.intStack[top];
                break;
            }
            case 0x25: {
                this.intStack[this.stackTop++] = 69;
                break;
            }
            case 0x26: {
                int top = this.stackTop;
                // Duplicates the top and pushes 128 above it: [x] becomes [x, x, 128].
                this.intStack[top] = this.intStack[top - 1];
                this.stackTop = top + 2;
                this.intStack[top + 1] = 128;
                break;
            }
            case 0x27: {
                this.intStack[this.stackTop++] = 87;
                break;
            }
            case 0x28: {
                int top = this.stackTop;
                // Same as 0x1c without the push of 128: [3, 5] becomes [8, 8], and the height
                // stays the same.
                this.intStack[top - 2] = this.intStack[top - 2] + this.intStack[top - 1];
                this.intStack[top - 1] = this.intStack[top - 2];
                break;
            }
            case 0x29: {
                //push slot 7
                this.intStack[this.stackTop++] = this.intStack[7];
                break;
            }
            case 0x2a: {
                int top = this.stackTop;
                this.intStack[top] = 0;
                // ANDing with 0 turns the top into 0 whatever it held, and the height stays the
                // same.
                this.intStack[top - 1] = this.intStack[top] & this.intStack[top - 1];
                break;
            }
            case 0x2b: {
                this.intStack[this.stackTop++] = 18;
                break;
            }
            case 0x2c: {
                this.intStack[this.stackTop++] = 8;
                break;
            }
            case 0x2d: {
                this.intStack[this.stackTop++] = 2;
                break;
            }
            case 0x2e: {
                this.intStack[this.stackTop++] = 90;
                break;
            }
            case 0x2f: {
                this.intStack[this.stackTop++] = 40;
                break;
            }
            case 0x30: {
                this.intStack[this.stackTop++] = 16;
                break;
            }
            case 0x31: {
                int top = this.stackTop;
                this.stackTop = top - 1;
                // Pops the shift count and arithmetic-shifts the new top right by it, with Java
                // using only the count's low five bits: [-16, 2] becomes [-4].
                this.intStack[top - 2] = this.intStack[top - 2] >> this.intStack[top - 1];
                break;
            }
            case 0x32: {
                int top = this.stackTop;
                this.stackTop = top - 1;
                // Subtracts the top from the value below it: [10, 3] becomes [7].
                this.intStack[top - 2] = this.intStack[top - 2] - this.intStack[top - 1];
                break;
            }
            case 0x33: {
                int top = this.stackTop;
                // Narrows the top to a signed byte, then pushes 12: 200 becomes -56, giving [-56,
                // 12].
                this.intStack[top - 1] = (byte) this.intStack[top - 1];
                this.stackTop = top + 1;
                this.intStack[top] = 12;
                break;
            }
            case 0x34: {
                this.intStack[this.stackTop++] = 41;
                break;
            }
            case 0x35: {
                int top = this.stackTop;
                this.intStack[top] = 2;
                this.intStack[top + 1] = 2;
                this.stackTop = top + 1;
                // Computes 2 % 2 in the entry at stackTop and counts that entry, so the net effect
                // is a push of 0; entry top+1 is left as uncounted scratch.
                this.intStack[top] %= this.intStack[top + 1];
                break;
            }
            case 0x36: {
                // Pushes 1, the same as 0x18.
                this.intStack[this.stackTop++] = 1;
                break;
            }
            case 0x37: {
                //pop an object and check it for null
                int top = --this.stackTop;
                Object value = this.objectStack[top];
                this.objectStack[top] = null;
                this.intResult = (value == null) ? 1 : 0;
                break;
            }
            case 0x38: {
                // Copies the top int into intResult without popping it, unlike 0x16.
                this.intResult = this.intStack[this.stackTop - 1];
                break;
            }
            case 0x39: {
                int top = this.stackTop;
                this.intStack[top] = 2;
                // Reduces the top modulo 2, then drops that entry and nulls its object slot, so
                // the remainder is left just past the new top.
                this.intStack[top - 1] = this.intStack[top - 1] % this.intStack[top];
                this.stackTop = top - 1;
                this.objectStack[top - 1] = null;
                break;
            }
            case 0x3a: {
                this.intStack[this.stackTop++] = 53;
                break;
            }
            case 0x3b: {
                int top = this.stackTop;
                this.intStack[top] = 91;
                // Adds 91 to the top in place; the height is unchanged.
                this.intStack[top - 1] = this.intStack[top - 1] + this.intStack[top];
                break;
            }
            case 0x3c: {
                //replace the top object by the length of its int array
                int top = this.stackTop;
                Object value = this.objectStack[top - 1];
                this.objectStack[top - 1] = null;
                // The object must be an int[]: any other type throws ClassCastException, and null
                // throws NullPointerException. The height then drops by one, so the length sits
                // just past the new top.
                this.intStack[top - 1] = ((int[]) value).length;
                this.stackTop = top - 1;
                this.objectStack[top - 1] = null;
                break;
            }
            case 0x3d: {
                this.intStack[this.stackTop++] = 107;
                break;
            }
            case 0x3e: {
                this.intStack[this.stackTop++] = 33;
                break;
            }
            case 0x3f: {
                //the divisor is always zero, so this throws ArithmeticException
                int top = this.stackTop;
                this.intStack[top] = 0;
                this.intStack[top - 1] = this.intStack[top - 1] / this.intStack[top];
                break;
            }
            case 0x40: {
                this.intStack[this.stackTop++] = 77;
                break;
            }
            case 0x41: {
                //pop two objects and compare them by reference
                int top = this.stackTop;
                this.stackTop = top - 2;
                Object first = this.objectStack[top - 2];
                this.objectStack[top - 2] = null;
                Object second = this.objectStack[top - 1];
                this.objectStack[top - 1] = null;
                // The test uses ==, so two distinct objects that are equal in content give 0.
                this.intResult = (first == second) ? 1 : 0;
                break;
            }
            case 0x42: {
                //move the top object into slot 6 and put slot 5 in its place
                int top = this.stackTop;
                Object value = this.objectStack[top - 1];
                this.objectStack[top - 1] = null;
                this.objectStack[6] = value;
                // The height is unchanged: the top object is now slot 5, and slot 6 holds what was
                // on top, which a later 0x1f pushes.
                this.objectStack[top - 1] = this.objectStack[5];
                break;
            }
            case 0x43: {
                this.intStack[this.stackTop++] = 19;
                break;
            }
            case 0x44: {
                int top = this.stackTop;
                // Adds 99, then duplicates the sum: [1] becomes [100, 100].
                this.intStack[top] = 99;
                this.intStack[top - 1] = this.intStack[top - 1] + this.intStack[top];
                this.stackTop = top + 1;
                this.intStack[top] = this.intStack[top - 1];
                break;
            }
            case 0x45: {
                this.intStack[this.stackTop++] = 11;
                break;
            }
            default:
                // Unknown opcodes leave all state untouched.
                return resultId;
        }
        return 0;
    }
}
