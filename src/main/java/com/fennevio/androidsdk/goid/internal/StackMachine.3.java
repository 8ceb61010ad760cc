/*
 * Runs one numbered operation per execute call against eight-slot int and object arrays that share
 * a single top index, so each depth is one slot in both arrays. Callers set input or operand
 * before a call and read intResult or result after it. Object slots 5 to 7 act as registers that
 * hold the constructor arguments and that several operations copy from or into, so pushing past
 * depth 5 overwrites them. Operation 2 must run before 3 or 10, which read upward from readIndex.
 */
package com.fennevio.androidsdk.goid.internal;

public class StackMachine {

    public int intResult;

    public int operand;

    public long longValue;

    public double doubleValue;

    public float floatValue;

    public Object input;

    public Object result;

    public double doubleOperand;

    public long counter;

    public float floatResult;

    private final int[] intStack;

    private final long[] longStack;

    private final float[] floatStack;

    private final double[] doubleStack;

    private final Object[] objectStack;

    /**
     * Next free depth: pushes write here and pops decrement it first, and any depth above 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    private int stackTop;

    /**
     * Start of the window dropped by operation 2. It is -1 until then, so operation 3 or 10 run
     * first throws.
     */
    private int readIndex;

    
    /**
     * Starts with an empty stack and the arguments in registers 5 and 6; register 7 stays null
     * until operation 5 fills it.
     */
    public StackMachine(Object obj1, Object obj2) {

        intStack = new int[8];
        longStack = new long[8];
        floatStack = new float[8];
        doubleStack = new double[8];
        objectStack = new Object[8];
        objectStack[5] = obj1;
        objectStack[6] = obj2;
        stackTop = 0;
        readIndex = -1;
    }

    
    /**
     * Same as the two-argument form, but also seeds register 7 with the third argument.
     */
    public StackMachine(Object obj1, Object obj2, Object obj3) {

        intStack = new int[8];
        longStack = new long[8];
        floatStack = new float[8];
        doubleStack = new double[8];
        objectStack = new Object[8];
        objectStack[5] = obj1;
        objectStack[6] = obj2;
        objectStack[7] = obj3;
        stackTop = 0;
        readIndex = -1;
    }


    // Runs one stack operation; returns 0 when the opcode is known, otherwise the opcode itself.
    public int execute(int id) {
        // Serves as the true value 1 for the tests in operations 11, 23 and 25.
        int retVal = 1;
        Object objVal;
        switch (id) {
            case 1:
                objectStack[stackTop++] = input;
                return 0;

            case 2:
                // Drops operand entries and points readIndex at the first dropped one, so
                // operations 3 and 10 then read them bottom-up; with stackTop 4 and operand 2,
                // both become 2 and reads take depth 2, then 3.
                stackTop -= operand;
                readIndex = stackTop;
                return 0;

            case 3:
                objVal = objectStack[readIndex];
                // Clears the slot after reading it and advances, so each dropped object is taken
                // once.
                objectStack[readIndex++] = null;
                result = objVal;
                return 0;

            case 4:
                intStack[stackTop++] = operand;
                return 0;

            case 5:
                // Swaps the top object for register 5 and keeps the old top in register 7.
                objVal = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                objectStack[7] = objVal;
                objectStack[stackTop - 1] = objectStack[5];
                return 0;

            case 6:
                intResult = intStack[--stackTop];
                return 0;

            case 7:
                objectStack[stackTop++] = objectStack[6];
                return 0;

            case 8:
                objectStack[stackTop++] = objectStack[5];
                return 0;

            case 9:
                intStack[stackTop++] = 1;
                return 0;

            case 10:
                intResult = intStack[readIndex++];
                return 0;

            case 11:
                int position = stackTop;
                // Pops two objects and sets intResult to 1 only when both are the same reference,
                // else 0; equals is not called.
                objVal = objectStack[position - 2];
                objectStack[stackTop -= 2] = null;
                Object obj = objectStack[position - 1];
                objectStack[position - 1] = null;
                intResult = objVal != obj ? 0 : retVal;
                return 0;

            case 12:
                // Duplicates the top object, then pushes register 7 over it, raising the depth by
                // two; at top 3, depth 3 gets the copy of depth 2 and depth 4 gets register 7.
                objectStack[stackTop] = objectStack[stackTop - 1];
                stackTop += 2;
                objectStack[stackTop - 1] = objectStack[7];
                return 0;

            case 13:
                objVal = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                result = objVal;
                return 0;

            case 14:
                objectStack[stackTop++] = objectStack[7];
                return 0;

            case 15:
                intStack[stackTop++] = 2;
                return 0;

            case 16:
                position = stackTop;
                // Pops the divisor and replaces the next int with the remainder; a zero divisor
                // throws ArithmeticException.
                intStack[position - 2] = intStack[position - 2] % intStack[--stackTop];
                return 0;

            case 17:
                objectStack[--stackTop] = null;
                return 0;

            case 18:
                // Does nothing and still returns 0.
                break;

            case 19:
                // Net effect is a push of 2 % 2, which is 0, with the slot above used as scratch.
                intStack[stackTop] = 2;
                intStack[stackTop + 1] = 2;
                position = ++stackTop;
                intStack[position - 1] = intStack[position - 1] % intStack[position];
                break;

            case 20:
                intStack[stackTop++] = 117;
                return 0;

            case 21:
                position = stackTop;
                // Adds the top two ints and leaves the sum in both at the same depth, so [5, 3]
                // becomes [8, 8].
                intStack[position - 2] = intStack[position - 2] + intStack[position - 1];
                intStack[position - 1] = intStack[(stackTop = position) - 2];
                return 0;

            case 22:
                // Reduces the top in place modulo 128, with the free slot as scratch; Java keeps
                // the sign, so -130 becomes -2.
                intStack[stackTop] = 128;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;

            case 23:
                // Pops an int and sets intResult to 1 when it was zero; operation 25 gives the
                // inverse.
                intResult = intStack[--stackTop] != 0 ? 0 : retVal;
                return 0;

            case 24:
                // Adds 79 to the top and pushes a copy, so [10] becomes [89, 89]; operation 27
                // does the same with 29.
                intStack[stackTop] = 79;
                position = stackTop + 1;

                intStack[position - 2] = intStack[position - 2] + intStack[position - 1];
                stackTop = position;
                intStack[position - 1] = intStack[position - 2];
                return 0;

            case 25:
                intResult = intStack[--stackTop] == 0 ? 0 : retVal;
                return 0;

            case 26:
                intStack[stackTop++] = 0;
                return 0;

            case 27:
                intStack[stackTop] = 29;
                position = stackTop + 1;

                intStack[position - 2] = intStack[position - 2] + intStack[position - 1];
                stackTop = position;
                intStack[position - 1] = intStack[position - 2];
                return 0;

            case 28:
                intStack[stackTop++] = 128;
                return 0;

            case 29:
                // Reduces the top modulo 2 in place without moving stackTop.
                intStack[stackTop] = 2;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;

            case 30:
                intStack[stackTop] = 2;
                stackTop++;
                intStack[stackTop] = 2;
                stackTop++;
                return 0;

            case 31:
                position = stackTop;
                // Stores the remainder at depth top-2, then lowers the top by two and clears the
                // object at the new top.
                intStack[position - 2] = intStack[position - 2] % intStack[--stackTop];
                objectStack[--stackTop] = null;
                return 0;

            case 32:
                intStack[stackTop++] = 107;
                return 0;

            case 33:
                // Turns [a, b] into [a+b, a+b, 128], one deeper than before.
                position = stackTop;
                intStack[position - 2] = intStack[position - 2] + intStack[position - 1];
                intStack[position - 1] = intStack[position - 2];
                intStack[position] = 128;
                stackTop = position + 1;
                return 0;

            case 34:
                objectStack[stackTop] = null;
                Object arr = objectStack[stackTop];
                objectStack[stackTop] = null;
                intStack[stackTop] = ((int[]) arr).length;

                objectStack[stackTop] = null;
                return 0;

            case 35:
                // Adds 51 to the top in place; operations 39 and 41 do the same with 125 and 29,
                // each writing its constant just above the top.
                intStack[stackTop] = 51;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;

            case 36:
                position = stackTop;
                intStack[position] = intStack[position - 1];
                stackTop = position + 1;
                return 0;

            case 37:
                // Clears every object below the top, then restarts the stack with only input; int
                // entries are left as they were.
                position = stackTop - 1;
                while (position >= 0) {
                    objectStack[position--] = null;
                }
                stackTop = 1;
                objectStack[0] = input;
                return 0;

            case 38:
                objectStack[stackTop] = objectStack[5];
                position = stackTop + 1;

                objectStack[position] = objectStack[6];
                stackTop = position + 1;
                return 0;

            case 39:
                intStack[stackTop] = 125;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;

            case 40:
                // Turns [x] into [x, x % 128], so 300 gives [300, 44].
                intStack[stackTop] = intStack[stackTop - 1];
                intStack[stackTop + 1] = 128;
                stackTop++;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;

            case 41:
                intStack[stackTop] = 29;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;

            case 42:
                intStack[stackTop++] = 42;
                return 0;

            case 43:
                intStack[stackTop++] = 52;
                return 0;

            default:
                return id;
        }
        return 0;
    }
}
