/*
 * Runs one opcode per execute call against small fixed stacks, with the caller writing operand
 * beforehand and reading result or value afterwards. The typed arrays share the single stackTop
 * index; opcodes push constants or operand, add, take remainders, duplicate, pop, and copy values
 * out. Opcode 9 followed by repeated opcode 10 or 18 reads back a dropped block starting at
 * readPos. execute returns 0 when it handled the opcode, which lets the caller tell handled codes
 * from others.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack-based interpreter working on int and object slots.
 */
public class StackMachine {

    /**
     * Input for opcode 1, which pushes it, and opcode 9, which uses it as the number of slots to
     * drop.
     */
    public int operand;
    /**
     * Output of the opcodes that pop or read an int: 5, 10, 11, 0x14 and 0x1c.
     */
    public int result;
    /**
     * Pushed by opcodes 0x17 and 0x1e; the constructors do not set this field, they put their
     * argument in object slot 4.
     */
    public Object argument;
    /**
     * Receives objects taken out of the stack by opcodes 17 and 18.
     */
    public Object value;
    /**
     * Each typed array is six slots deep and shares the single stackTop index; pushing past slot 5
     * throws ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[6];
    private final long[] longStack = new long[6];
    private final float[] floatStack = new float[6];
    private final double[] doubleStack = new double[6];
    private final Object[] objectStack = new Object[6];
    private int stackTop;
    /**
     * Start of the block dropped by opcode 9; opcodes 10 and 18 read forward from it. It stays -1
     * until opcode 9 runs.
     */
    private int readPos;
    public long longValue;
    public double doubleValue;
    public float floatValue;
    public double doubleValue2;
    public long longValue2;
    public float floatValue2;

    public StackMachine( Object argument ) {
        objectStack[4] = argument;
        stackTop = 0;
        readPos = -1;
    }

    public StackMachine( Object argument, int value ) {
        objectStack[4] = argument;
        // Opcode 0x18 pushes a copy of int slot 5, which holds this value until a push reaches
        // that slot.
        intStack[5] = value;
        stackTop = 0;
        readPos = -1;
    }

    /**
     * Execute a single opcode
     * @return 0 if the opcode was handled, otherwise the opcode itself
     */
    public int execute( int opcode ) {
        // Handled opcodes return 0 directly, or set opcode to 0 and loop so that the default case
        // returns 0; any other value is handed back unchanged.
        int stackBottom = 0;
        for ( ; ; )
            switch ( opcode ) {
                case 1:
                    intStack[stackTop++] = operand;
                    return 0;
                case 2:
                    // Writes two slots and keeps one: the pushed value becomes 2 % 2, so the net
                    // effect pushes 0 and needs two free slots.
                    intStack[stackTop] = 2;
                    intStack[stackTop + 1] = 2;
                    stackTop++;
                    intStack[stackTop - 1] %= intStack[stackTop];
                    return 0;
                case 3:
                    stackTop--;
                    objectStack[stackTop] = null;
                    return 0;
                case 4:
                    opcode = 0;
                    continue;
                case 5:
                    result = intStack[stackTop - 1];
                    opcode = 0;
                    continue;
                case 6:
                    // Adds 35 to the top and duplicates it: [10] becomes [45, 45].
                    intStack[stackTop] = 35;
                    intStack[stackTop - 1] += intStack[stackTop];
                    stackTop++;
                    intStack[stackTop - 1] = intStack[stackTop - 2];
                    return 0;
                case 7:
                    intStack[stackTop++] = 128;
                    return 0;
                case 8:
                    // Pops the divisor and leaves the remainder: [17, 5] becomes [2].
                    intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[--stackTop];
                    return 0;
                case 9:
                    // Drops operand slots without clearing them and marks where they start, so
                    // opcode 10 can return them one by one in push order; with [4, 7, 9] and
                    // operand 2, readPos points at 7.
                    stackTop -= operand;
                    readPos = stackTop;
                    return 0;
                case 10:
                    result = intStack[readPos++];
                    opcode = 0;
                    continue;
                case 11:
                    // Pops the top and reports 1 if it was nonzero; opcode 0x1c reports the
                    // opposite.
                    result = intStack[--stackTop] == 0 ? 0 : 1;
                    return 0;
                case 12:
                    intStack[stackTop] = 2;
                    intStack[stackTop - 1] %= intStack[stackTop];
                    return 0;
                case 13:
                    // Adds 123 to the top in place; the constant goes into the free slot above
                    // without raising stackTop.
                    intStack[stackTop] = 123;
                    intStack[stackTop - 1] += intStack[stackTop];
                    return 0;
                case 0x0e:
                    intStack[stackTop] = intStack[stackTop - 1];
                    stackTop++;
                    return 0;
                case 0x0f:
                    intStack[stackTop] = 128;
                    intStack[stackTop - 1] %= intStack[stackTop];
                    return 0;
                case 16:
                    intStack[stackTop++] = 2;
                    return 0;
                case 17:
                    value = objectStack[stackTop - 1];
                    objectStack[stackTop - 1] = null;
                    return 0;
                case 18:
                    stackBottom = readPos;
                    readPos++;
                    value = objectStack[stackBottom];
                    objectStack[stackBottom] = null;
                    return 0;
                case 19:
                    stackBottom = stackTop;
                    stackTop++;
                    objectStack[stackBottom] = null;
                    return 0;
                case 0x14:
                    result = intStack[--stackTop];
                    return 0;
                case 0x15:
                    intStack[stackTop++] = 1;
                    return 0;
                case 0x16:
                    intStack[stackTop++] = 0;
                    return 0;
                case 0x17:
                    // Clears every used object slot, then restarts with one slot holding argument;
                    // int slots keep their values.
                    for ( int slot = stackTop - 1; slot >= 0; slot-- ) {
                        objectStack[slot] = null;
                    }
                    stackTop = 1;
                    objectStack[0] = argument;
                    return 0;
                case 0x18:
                    intStack[stackTop] = intStack[5];
                    stackTop++;
                    return 0;
                case 0x19:
                    intStack[stackTop++] = 41;
                    return 0;
                case 0x1a:
                    // Pops the top and adds it to the one below: [3, 4] becomes [7].
                    intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[--stackTop];
                    return 0;
                case 0x1b:
                    intStack[stackTop] = intStack[stackTop - 1];
                    // Keeps the original and pushes its remainder mod 128: [300] becomes [300,
                    // 44].
                    intStack[stackTop + 1] = 128;
                    stackTop++;
                    intStack[stackTop - 1] %= intStack[stackTop];
                    return 0;
                case 0x1c:
                    result = intStack[--stackTop] != 0 ? 0 : 1;
                    return 0;
                case 0x1d:
                    intStack[stackTop] = 39;
                    intStack[stackTop - 1] += intStack[stackTop];
                    stackTop++;
                    intStack[stackTop - 1] = intStack[stackTop - 2];
                    return 0;
                case 0x1e:
                    objectStack[stackTop++] = argument;
                    opcode = 0;
                    continue;
                case 0x1f:
                    intStack[stackTop] = 57;
                    intStack[stackTop - 1] += intStack[stackTop];
                    return 0;
                case 0x20:
                    stackTop++;
                    objectStack[stackTop - 1] = null;
                    Object array = objectStack[stackTop - 1];
                    objectStack[stackTop - 1] = null;
                    intStack[stackTop - 1] = ((int[]) array).length;
                    stackTop--;
                    objectStack[stackTop] = null;
                    return 0;
                case 0x21:
                    intStack[stackTop++] = 96;
                    return 0;
                case 0x22:
                    intStack[stackTop++] = 62;
                    return 0;
                // Unknown opcodes, and 0 itself, come back unchanged so the caller can handle
                // them.
                default:
                    return opcode;
            }
    }

}
