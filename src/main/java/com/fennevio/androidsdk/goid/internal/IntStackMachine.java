/*
 * Runs integer and object stack operations for a caller that feeds opcodes one at a time. It keeps
 * parallel five-slot stacks that share one stack pointer, so an int and an object can sit at the
 * same depth. The caller sets operand or input before the opcodes that read them, and reads
 * intResult or result after the opcodes that write them. Opcode 9 marks a frame that opcode 10
 * then reads upward, one slot per call. Bounds are not checked, so going below zero or pushing a
 * sixth entry throws ArrayIndexOutOfBoundsException.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine. Each call of {@link #execute(int)} runs one opcode and
 * returns 0, or returns the opcode itself when it is not known.
 */
public class IntStackMachine {
    public double doubleResult;
    public float floatResult;
    public int intResult;
    /**
     * Slot 4 also holds the constructor value, so a fifth pushed entry overwrites it.
     */
    private final int[] intStack = new int[5];
    public int operand;
    public float floatValue;
    public long longResult;
    public Object result;
    private final long[] longStack = new long[5];
    public double doubleValue;
    public long longValue;
    /**
     * Index of the next free slot in every stack; opcodes that only use this index as scratch
     * leave it unchanged.
     */
    private int stackPointer;
    private final float[] floatStack = new float[5];
    /**
     * Stays -1 until opcode 9 runs, so opcode 10 run before opcode 9 reads index -1 and throws.
     */
    private int frameBase;
    private final double[] doubleStack = new double[5];
    /**
     * Object that opcodes 22 and 33 place on the object stack.
     */
    public Object input;
    private final Object[] objectStack = new Object[5];

    /**
     * Keeps i so that opcode 23 can push it any number of times.
     */
    public IntStackMachine(int i) {
        this.intStack[4] = i;
        this.stackPointer = 0;
        this.frameBase = -1;
    }

    public int execute(int i) {
        switch (i) {
            case 1:
                this.intStack[this.stackPointer++] = this.operand;
                return 0;
            case 2:
                this.intStack[this.stackPointer++] = 2;
                return 0;
            // Consumes both entries: the remainder is written to the lower slot, then the pointer
            // drops below it, so the result is left in a free slot; with [7, 3], sp goes from 2 to
            // 0 and slot 0 holds 1.
            case 3: {
                int sp = this.stackPointer;
                int top = this.stackPointer = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] % this.intStack[top];
                int newTop = this.stackPointer = sp - 2;
                this.objectStack[newTop] = null;
                return 0;
            }
            // Reads the top without popping it.
            case 4:
                this.intResult = this.intStack[this.stackPointer - 1];
                return 0;
            case 5:
                break;
            case 6:
                this.intStack[this.stackPointer++] = 17;
                break;
            // Adds the top two without popping and writes the sum into both slots, so [3, 4]
            // becomes [7, 7].
            case 7: {
                int sp = this.stackPointer;
                int top = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] + this.intStack[top];
                this.stackPointer = sp;
                this.intStack[top] = this.intStack[sp - 2];
                return 0;
            }
            // Uses the free slot as scratch for 128, so at least one slot must be free; a top of
            // 300 becomes 44, and -5 stays -5 because Java's remainder keeps the sign.
            case 8: {
                int sp = this.stackPointer;
                this.intStack[sp] = 128;
                this.stackPointer = sp;
                this.intStack[sp - 1] = this.intStack[sp - 1] % this.intStack[sp];
                return 0;
            }
            // Drops operand entries and marks them as a frame: with [a, b, c] and operand 2, sp
            // and frameBase both become 1, and opcode 10 then yields b, then c.
            case 9:
                this.frameBase = this.stackPointer -= this.operand;
                return 0;
            case 10:
                this.intResult = this.intStack[this.frameBase++];
                return 0;
            // Reduces the top modulo 2, giving 0 or 1 for non-negative values and -1 for odd
            // negative ones.
            case 11: {
                int sp = this.stackPointer;
                this.intStack[sp] = 2;
                this.stackPointer = sp;
                this.intStack[sp - 1] = this.intStack[sp - 1] % this.intStack[sp];
                return 0;
            }
            // Pops and yields 1 only when the popped value is zero; opcode 28 gives the reverse.
            case 12: {
                int top = --this.stackPointer;
                this.intResult = this.intStack[top] != 0 ? 0 : 1;
                return 0;
            }
            // Moves the top object into result and clears its slot but keeps sp, so the int at
            // that depth stays on the stack.
            case 13: {
                int sp = this.stackPointer;
                Object value = this.objectStack[sp - 1];
                this.objectStack[sp - 1] = null;
                this.result = value;
                return 0;
            }
            case 14: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                this.objectStack[sp] = null;
                Object value = this.objectStack[sp];
                this.objectStack[sp] = null;
                this.intStack[sp] = ((int[]) value).length;
                this.stackPointer = sp;
                this.objectStack[sp] = null;
                return 0;
            }
            // Adds 107 to the top in place; like opcodes 26 and 37, it wraps on int overflow.
            case 15: {
                int sp = this.stackPointer;
                this.intStack[sp] = 107;
                this.stackPointer = sp;
                this.intStack[sp - 1] = this.intStack[sp - 1] + this.intStack[sp];
                return 0;
            }
            // Duplicates the top entry.
            case 16: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 1];
                return 0;
            }
            case 17:
                this.intStack[this.stackPointer++] = 128;
                return 0;
            // Pops the divisor and leaves the remainder on top; a zero divisor throws
            // ArithmeticException.
            case 18: {
                int sp = this.stackPointer;
                int top = this.stackPointer = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] % this.intStack[top];
                return 0;
            }
            case 19:
                this.intResult = this.intStack[--this.stackPointer];
                return 0;
            case 20:
                this.intStack[this.stackPointer++] = 96;
                return 0;
            case 21:
                this.intStack[this.stackPointer++] = 41;
                return 0;
            // Clears every object slot below sp, then restarts with a single entry holding input;
            // the int slots keep their old values.
            case 22: {
                for (int index = this.stackPointer - 1; index >= 0; index--) {
                    this.objectStack[index] = null;
                }
                this.stackPointer = 1;
                this.objectStack[0] = this.input;
                return 0;
            }
            case 23:
                this.intStack[this.stackPointer++] = this.intStack[4];
                return 0;
            // Net push of 0: both scratch slots get 2, sp rises by one, and the lower slot becomes
            // 2 % 2; starting from sp 1, slot 1 ends as 0 and sp becomes 2. Two free slots are
            // needed.
            case 24: {
                int sp = this.stackPointer;
                this.intStack[sp] = 2;
                this.intStack[sp + 1] = 2;
                int top = this.stackPointer = sp + 1;
                this.intStack[sp] %= this.intStack[top];
                return 0;
            }
            case 25: {
                int top = --this.stackPointer;
                this.objectStack[top] = null;
                return 0;
            }
            // Adds 83 to the top, then duplicates it, so [10] becomes [93, 93].
            case 26: {
                int sp = this.stackPointer;
                this.intStack[sp] = 83;
                this.intStack[sp - 1] = this.intStack[sp - 1] + this.intStack[sp];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 1];
                return 0;
            }
            case 27:
                this.intStack[this.stackPointer++] = 37;
                return 0;
            case 28: {
                int top = --this.stackPointer;
                this.intResult = this.intStack[top] == 0 ? 0 : 1;
                return 0;
            }
            // Pushes an empty object slot.
            case 29:
                this.objectStack[this.stackPointer++] = null;
                return 0;
            // Replaces the top object, which must be an int[], with its length in the int slot at
            // the same depth, leaving sp unchanged; any other type throws ClassCastException.
            case 30: {
                int sp = this.stackPointer;
                Object value = this.objectStack[sp - 1];
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 1] = ((int[]) value).length;
                return 0;
            }
            case 31:
                this.intStack[this.stackPointer++] = 46;
                return 0;
            case 32:
                this.intStack[this.stackPointer++] = 52;
                return 0;
            case 33:
                this.objectStack[this.stackPointer++] = this.input;
                return 0;
            case 34:
                this.intStack[this.stackPointer++] = 115;
                return 0;
            // Pops and adds into the next entry, so [2, 5] becomes [7].
            case 35: {
                int sp = this.stackPointer;
                int top = this.stackPointer = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] + this.intStack[top];
                return 0;
            }
            case 36: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                this.objectStack[sp] = null;
                Object value = this.objectStack[sp];
                this.objectStack[sp] = null;
                this.intStack[sp] = ((int[]) value).length;
                return 0;
            }
            case 37: {
                int sp = this.stackPointer;
                this.intStack[sp] = 49;
                this.stackPointer = sp;
                this.intStack[sp - 1] = this.intStack[sp - 1] + this.intStack[sp];
                return 0;
            }
            // Duplicates the top and pushes 128 above it, so [x] becomes [x, x, 128].
            case 38: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[sp - 1];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 128;
                return 0;
            }
            case 39:
                this.intStack[this.stackPointer++] = 14;
                return 0;
            case 40:
                this.intStack[this.stackPointer++] = 0;
                return 0;
            // Works like opcode 3 but divides, truncating toward zero: [7, 2] leaves 3 in slot 0
            // with sp 0, and a zero divisor throws ArithmeticException.
            case 41: {
                int sp = this.stackPointer;
                int top = this.stackPointer = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] / this.intStack[top];
                int newTop = this.stackPointer = sp - 2;
                this.objectStack[newTop] = null;
                return 0;
            }
            case 42:
                this.intStack[this.stackPointer++] = 36;
                return 0;
            case 43:
                this.intStack[this.stackPointer++] = 64;
                return 0;
            case 44:
                this.intStack[this.stackPointer++] = 0;
                return 0;
            case 45:
                this.intStack[this.stackPointer++] = 1;
                return 0;
            // Opcode 0 also lands here and returns 0, the same value that success returns.
            default:
                return i;
        }
        return 0;
    }

    /**
     * Slot 4 stays 0, so opcode 23 pushes 0.
     */
    public IntStackMachine() {
        this.stackPointer = 0;
        this.frameBase = -1;
    }
}
