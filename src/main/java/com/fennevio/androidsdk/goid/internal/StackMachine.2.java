/*
 * Runs one opcode per call to execute, using stackTop as a single index into both the int and
 * object stacks, so a push or pop of one kind moves the other too. Opcodes 2 and 4 read operand,
 * so it must be set before them. Opcodes 3, 9, 24, 26, 27 and 41 leave their output in result or
 * objectResult. Each array has nine slots, so a push past index 8 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack-based interpreter: each opcode passed to {@link #execute(int)} pushes,
 * pops or combines values on the int and object stacks.
 */
public class StackMachine {
    private final int[] intStack = new int[9];
    public long longValue2;
    public long longValue1;
    private final long[] longStack = new long[9];
    /**
     * Starts at -1, so opcodes 3 and 24 need opcode 2 to run first; otherwise they read index -1
     * and throw.
     */
    private int pointer;
    public float floatValue1;
    public float floatValue2;
    private final float[] floatStack = new float[9];
    public double doubleValue1;
    public double doubleValue2;
    private final double[] doubleStack = new double[9];
    public int result;
    public Object objectResult;
    /**
     * Opcode 44 places this at object slot 0; it stays null until a caller sets it.
     */
    public Object initialObject;
    private final Object[] objectStack = new Object[9];
    private int stackTop;
    /**
     * Opcode 2 reads this as a count of entries to drop, and opcode 4 pushes it as a value.
     */
    public int operand;

    public StackMachine(Object obj) {
        // Opcode 1 copies this last slot; a stack that grows to nine entries overwrites it.
        objectStack[8] = obj;
        stackTop = 0;
        pointer = -1;
    }

    /**
     * Returns 0 for opcodes 1 to 44 and returns any other value unchanged; execute(0) also returns
     * 0.
     */
    public int execute(int val) {
        switch (val) {
            case 1:
                objectStack[stackTop++] = objectStack[8];
                return 0;
            case 2:
                // Drops operand entries and points pointer at the lowest dropped slot, so opcodes
                // 3 and 24 then read them in push order; stackTop 5 with operand 2 gives 3 for
                // both.
                stackTop -= operand;
                pointer = stackTop;
                return 0;
            case 3:
                objectResult = objectStack[pointer];
                objectStack[pointer++] = null;
                return 0;
            case 4:
                intStack[stackTop++] = operand;
                return 0;
            case 5:
                intStack[stackTop++] = 2;
                return 0;
            case 6:
                // Puts the divisor 2 in the free slot above the top without moving stackTop, so
                // top % 2 follows Java's sign rule: 7 gives 1 and -7 gives -1.
                intStack[stackTop] = 2;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] % intStack[stackTop];
                return 0;
            case 7:
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            case 8:
                return 0;
            case 9:
                // Copies the top into result without popping, unlike opcode 41.
                result = intStack[stackTop - 1];
                return 0;
            case 10:
                intStack[stackTop++] = 15;
                return 0;
            case 11:
                intStack[(stackTop - 1)] = -intStack[(stackTop - 1)];
                return 0;
            case 12:
                // Duplicates the top pair: [a, b] becomes [a, b, a, b].
                intStack[(stackTop + 1)] = intStack[(stackTop - 1)];
                intStack[stackTop] = intStack[(stackTop - 2)];
                stackTop += 2;
                return 0;
            case 13:
                // [a, b] becomes [a, -b, a, -b, -1], so the depth grows by three.
                intStack[(stackTop - 1)] = -intStack[(stackTop - 1)];
                intStack[(stackTop + 1)] = intStack[(stackTop - 1)];
                intStack[stackTop] = intStack[(stackTop - 2)];
                stackTop += 3;
                intStack[(stackTop - 1)] = -1;
                return 0;
            case 14:
                stackTop--;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] ^ intStack[stackTop];
                return 0;
            case 15:
                // [d, c, a, b] becomes [a & b, d, c]; for example, [9, 8, 6, 3] gives [2, 9, 8].
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] & intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = intStack[(stackTop - 2)];
                intStack[(stackTop - 2)] = intStack[(stackTop - 3)];
                intStack[(stackTop - 3)] = intStack[(stackTop - 4)];
                intStack[(stackTop - 4)] = intStack[(stackTop - 1)];
                stackTop--;
                objectStack[stackTop] = null;
                return 0;
            case 16:
                int swapped = intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = intStack[(stackTop - 2)];
                intStack[(stackTop - 2)] = swapped;
                return 0;
            case 17:
                // XOR with -1 flips every bit, so [a, b] becomes [a & ~b]; 12 and 10 give 4.
                intStack[stackTop] = -1;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] ^ intStack[stackTop];
                stackTop--;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] & intStack[stackTop];
                return 0;
            case 18:
                stackTop--;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] | intStack[stackTop];
                return 0;
            case 19:
                // Uses the slot above the top as scratch to rotate the top three: [a, b, c]
                // becomes [c, a, b].
                intStack[stackTop] = intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = intStack[(stackTop - 2)];
                intStack[(stackTop - 2)] = intStack[(stackTop - 3)];
                intStack[(stackTop - 3)] = intStack[stackTop];
                objectStack[stackTop] = null;
                return 0;
            case 20:
                // [a, b] becomes [a, -b, a, -b].
                intStack[(stackTop - 1)] = -intStack[(stackTop - 1)];
                intStack[(stackTop + 1)] = intStack[(stackTop - 1)];
                intStack[stackTop] = intStack[(stackTop - 2)];
                stackTop += 2;
                return 0;
            case 21:
                // [a, b] becomes [a ^ ~b], which equals ~(a ^ b); 5 and 3 give -7.
                intStack[stackTop] = -1;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] ^ intStack[stackTop];
                stackTop--;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] ^ intStack[stackTop];
                return 0;
            case 22:
                // [a, b] becomes [(a & b) << 1]; 6 and 3 give 4.
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] & intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = 1;
                stackTop--;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] << intStack[stackTop];
                return 0;
            case 23:
                // [a, b] becomes [a + b, a + b, 128], and the sum wraps on int overflow.
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] + intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = intStack[(stackTop - 2)];
                intStack[stackTop] = 128;
                stackTop++;
                return 0;
            case 24:
                result = intStack[pointer++];
                return 0;
            case 25:
                stackTop--;
                // A zero divisor popped here throws ArithmeticException.
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] % intStack[stackTop];
                return 0;
            case 26:
                // Pops into result, then turns it into a flag: 0 becomes 1 and anything else
                // becomes 0.
                result = intStack[--stackTop];
                result = result != 0 ? 0 : 1;
                return 0;
            case 27:
                objectResult = objectStack[(stackTop - 1)];
                objectStack[(stackTop - 1)] = null;
                return 0;
            case 28:
                objectStack[stackTop++] = null;
                return 0;
            case 29:
                // The top object must be an int[]; its length replaces the int at that index. A
                // null throws NullPointerException and any other type throws ClassCastException.
                Object array = objectStack[(stackTop - 1)];
                objectStack[(stackTop - 1)] = null;
                intStack[(stackTop - 1)] = ((int[]) array).length;
                return 0;
            case 30:
                intStack[(stackTop++)] = 35;
                return 0;
            case 31:
                // The copied -b is negated back, so [a, b] becomes [a, -b, a, b].
                intStack[(stackTop - 1)] = -intStack[(stackTop - 1)];
                intStack[(stackTop + 1)] = intStack[(stackTop - 1)];
                intStack[stackTop] = intStack[(stackTop - 2)];
                intStack[(stackTop + 1)] = -intStack[(stackTop + 1)];
                stackTop += 2;
                return 0;
            case 32:
                // Rotates as opcode 19 does, then negates the new top: [a, b, c] becomes [c, a,
                // -b].
                intStack[stackTop] = intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = intStack[(stackTop - 2)];
                intStack[(stackTop - 2)] = intStack[(stackTop - 3)];
                intStack[(stackTop - 3)] = intStack[stackTop];
                objectStack[stackTop] = null;
                intStack[(stackTop - 1)] = -intStack[stackTop - 1];
                return 0;
            case 33:
                intStack[stackTop++] = -1;
                return 0;
            case 34:
                // Drops c from [a, b, c] and leaves [a & b, 1], so a following opcode 35 yields (a
                // & b) << 1.
                stackTop--;
                objectStack[stackTop] = null;
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] & intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = 1;
                return 0;
            case 35:
                stackTop--;
                // Only the low five bits of the count apply, so a shift by 33 acts as a shift by
                // 1.
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] << intStack[stackTop];
                return 0;
            case 36:
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] | intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = 1;
                return 0;
            case 37:
                // Works like opcode 15 with a shift and no pop: [d, c, a, b] becomes [x, d, c, x],
                // where x is a << b.
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] << intStack[(stackTop - 1)];
                intStack[(stackTop - 1)] = intStack[(stackTop - 2)];
                intStack[(stackTop - 2)] = intStack[(stackTop - 3)];
                intStack[(stackTop - 3)] = intStack[(stackTop - 4)];
                intStack[(stackTop - 4)] = intStack[(stackTop - 1)];
                return 0;
            case 38:
                intStack[(stackTop - 2)] = intStack[(stackTop - 2)] - intStack[(stackTop - 1)];
                stackTop--;
                return 0;
            case 39:
                intStack[stackTop] = intStack[(stackTop - 1)];
                stackTop++;
                return 0;
            case 40:
                // Works like opcode 6 with divisor 128: 300 gives 44, and -5 stays -5.
                intStack[stackTop] = 128;
                intStack[(stackTop - 1)] = intStack[(stackTop - 1)] % intStack[stackTop];
                return 0;
            case 41:
                result = intStack[--stackTop];
                return 0;
            case 42:
                intStack[stackTop++] = 0;
                return 0;
            case 43:
                intStack[stackTop++] = 1;
                return 0;
            case 44:
                // Clears the object slots from stackTop - 1 down to 0 and then leaves
                // initialObject as the only entry. Int slots keep their values, and slot 8 is
                // cleared only when stackTop is 9.
                int i = stackTop - 1;
                while (i >= 0) {
                    stackTop = i--;
                    objectStack[stackTop] = null;
                }
                stackTop = 1;
                objectStack[0] = initialObject;
                return 0;
            default:
                return val;
        }
    }
}
