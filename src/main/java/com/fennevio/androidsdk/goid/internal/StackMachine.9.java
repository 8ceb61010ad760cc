package com.fennevio.androidsdk.goid.internal;

/**
 * A stack machine with a result and an operand register for each supported type,
 * a 12-element stack for each supported type and a shared stack pointer.
 */
public class StackMachine {
    /** The int registers */
    public int intResult;
    public int intOperand;

    /** The long registers */
    public long longField;
    public long otherLongField;

    /** The float registers */
    public float floatField;
    public float otherFloatField;

    /** The double registers */
    public double doubleField;
    public double otherDoubleField;

    /** The registers for arrays and objects */
    public Object objectResult;
    public Object objectOperand;

    /** The int 12-element stack; slot 10 holds the int passed to the constructor */
    private final int[] intStack = new int[12];

    /** The long 12-element stack */
    private final long[] longStack = new long[12];

    /** The float 12-element stack */
    private final float[] floatStack = new float[12];

    /** The double 12-element stack */
    private final double[] doubleStack = new double[12];

    /** The array and object 12-element stack; slots 8, 9 and 11 hold the constructor's objects */
    private final Object[] objectStack = new Object[12];

    /** The stack pointer shared by the different type-specific stacks */
    private int stackTop;

    /** The read pointer, set by opcode 2 and advanced by the reads at it */
    private int readPointer;

    /**
     * Slots 8 to 11 share the index space of the operand stacks, so a stack deeper than 8
     * overwrites these constructor values. Any push past slot 11 throws
     * ArrayIndexOutOfBoundsException.
     */
    public StackMachine(Object self, Object element0, int element1, Object element2) {
        // initial state of the object fields
        objectStack[8] = self;
        objectStack[9] = element0;
        intStack[10] = element1;
        objectStack[11] = element2;

        // the initial stack is empty and no read pointer is set
        stackTop = 0;
        // A read pointer of -1 means opcodes 3 and 13 throw until opcode 2 has set the pointer.
        readPointer = -1;
    }

    public StackMachine(Object self, Object member) {
        // initial state of the object fields
        objectStack[8] = self;
        objectStack[9] = member;

        // the initial stack is empty and no read pointer is set
        stackTop = 0;
        readPointer = -1;
    }

    public StackMachine(Object self) {
        // initial state of the object fields
        objectStack[8] = self;

        // the initial stack is empty and no read pointer is set
        stackTop = 0;
        readPointer = -1;
    }

    /**
     * Execute a single operation.
     * @param instruction The instruction to execute
     * @return 0 if the instruction is known, otherwise the instruction itself
     */
    public int execute(int instruction) {
        // An unknown instruction is returned unchanged, so any nonzero return signals it was not
        // run. Instruction 0 is not handled but also returns 0.
        int returnValue = instruction;
        switch(instruction) {
            // [1] a_load (slot 8)
            case 1:
                objectStack[stackTop++] = objectStack[8];
                returnValue = 0;
                break;

            // [2] sbs
            case 2:
                // Drops intOperand entries at once, and the later reads at the read pointer walk
                // them upward from the oldest. With the top at 5 and intOperand 3, the reads start
                // at slot 2.
                stackTop -= intOperand;
                readPointer = stackTop;
                returnValue = 0;
                break;

            // [3] a_pop
            case 3:
                // The read pointer moves up while the stack pointer stays put, so repeated reads
                // go from the bottom of the dropped block toward its top.
                objectResult = objectStack[readPointer];
                objectStack[readPointer++] = null;
                returnValue = 0;
                break;

            // [4] a_push
            case 4:
                objectStack[stackTop++] = objectOperand;
                returnValue = 0;
                break;

            // [5] c2
            case 5:
                intStack[stackTop++] = 2;
                returnValue = 0;
                break;

            // [6] i_mod
            case 6:
                // Java's % takes the sign of the dividend, so -5 % 2 gives -1. A divisor of 0
                // throws ArithmeticException.
                intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[stackTop - 1];
                stackTop--;
                returnValue = 0;
                break;

            // [7] a_clear
            case 7:
                objectStack[--stackTop] = null;
                returnValue = 0;
                break;

            // [8] nop
            case 8:
                returnValue = 0;
                break;

            // [9] a_return (top slot is cleared, the pointer is kept)
            case 9:
                // Unlike a pop, the stack depth is unchanged, so the now-null slot still counts as
                // an entry.
                objectResult = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                returnValue = 0;
                break;

            // [10] i_push
            case 10:
                intStack[stackTop++] = intOperand;
                returnValue = 0;
                break;

            // [11] add 79 to the top and duplicate it
            case 11:
                // With x on top, the result is [x+79, x+79] and the stack is one deeper. For
                // example, 1 becomes [80, 80].
                intStack[stackTop++] = 79;
                intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                returnValue = 0;
                break;

            // [12] c128
            case 12:
                intStack[stackTop++] = 128;
                returnValue = 0;
                break;

            // [13] i_read at the read pointer
            case 13:
                intResult = intStack[readPointer++];
                returnValue = 0;
                break;

            // [14] i_mod2
            case 14:
                // The 2 is written above the top without moving the pointer, so the top x becomes
                // x % 2 and the depth is unchanged.
                intStack[stackTop] = 2;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                returnValue = 0;
                break;

            // [15] i_not
            case 15:
                intResult = intStack[--stackTop] == 0 ? 1 : 0;
                returnValue = 0;
                break;

            // [16] c13
            case 16:
                intStack[stackTop++] = 13;
                returnValue = 0;
                break;

            // [17] i_add
            case 17:
                intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[stackTop - 1];
                stackTop--;
                returnValue = 0;
                break;

            // [18] duplicate the top and push 128
            case 18:
                // This turns [x] into [x, x, 128], two entries deeper.
                intStack[stackTop] = intStack[stackTop - 1];
                intStack[stackTop + 1] = 128;
                stackTop += 2;
                returnValue = 0;
                break;

            // [19] b_return
            case 19:
                intResult = intStack[--stackTop] != 0 ? 1 : 0;
                returnValue = 0;
                break;

            // [20] push 2 % 2
            case 20:
                // This pushes 2 % 2, which is always 0.
                intStack[stackTop + 1] = 2;
                intStack[stackTop] = 2;
                intStack[stackTop] = intStack[stackTop] % intStack[stackTop + 1];
                stackTop++;
                returnValue = 0;
                break;

            // [21] c39
            case 21:
                intStack[stackTop++] = 39;
                returnValue = 0;
                break;

            // [22] i_dup
            case 22:
                // The left index is taken before stackTop++ runs, so the old top is copied one
                // slot up and the pointer then moves: [x] becomes [x, x].
                intStack[stackTop] = intStack[stackTop++ - 1];
                returnValue = 0;
                break;

            // [23] i_mod128
            case 23:
                intStack[stackTop] = 128;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                returnValue = 0;
                break;

            // [24] a_null
            case 24:
                objectStack[stackTop++] = null;
                returnValue = 0;
                break;

            // [25] add 47 to the top and duplicate it
            case 25:
                // This turns [x] into [x+47, x+47]. The index is read before the increment, as in
                // opcode 22.
                intStack[stackTop] = 47;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop] = intStack[stackTop++ - 1];
                returnValue = 0;
                break;

            // [26] i_pop
            case 26:
                intResult = intStack[--stackTop];
                returnValue = 0;
                break;

            // [27] c46
            case 27:
                intStack[stackTop++] = 46;
                returnValue = 0;
                break;

            // [28] c87
            case 28:
                intStack[stackTop++] = 87;
                returnValue = 0;
                break;

            // [29] a_reassign
            case 29:
                // Every live object slot is nulled before objectOperand becomes the only entry.
                // The int, long, float and double slots keep their old values.
                for (int i = stackTop - 1; i >= 0; --i) {
                    objectStack[i] = null;
                }

                stackTop = 1;
                objectStack[0] = objectOperand;
                returnValue = 0;
                break;

            // [30] a_load (slot 9)
            case 30:
                objectStack[stackTop++] = objectStack[9];
                returnValue = 0;
                break;

            // [31] a_clear2
            case 31:
                intStack[stackTop] = 2;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                objectStack[--stackTop] = null;
                returnValue = 0;
                break;

            // [32] c17
            case 32:
                intStack[stackTop++] = 17;
                returnValue = 0;
                break;

            // [33] add, duplicate and push 128
            case 33:
                intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                returnValue = 0;
                break;

            // [34] push 86 and 0
            case 34:
                intStack[stackTop++] = 86;
                intStack[stackTop++] = 0;
                returnValue = 0;
                break;

            // [35] i_div
            case 35:
                // The left index uses the old stackTop before --stackTop, so [a, b] becomes [a /
                // b]. The quotient rounds toward zero, so -7 / 2 is -3. A divisor of 0 throws
                // ArithmeticException.
                intStack[stackTop - 2] = intStack[stackTop - 2] / intStack[--stackTop];
                returnValue = 0;
                break;

            // [36] c47
            case 36:
                intStack[stackTop++] = 47;
                returnValue = 0;
                break;

            // [37] c26
            case 37:
                intStack[stackTop++] = 26;
                returnValue = 0;
                break;

            // [38] i_load (slot 10)
            case 38:
                intStack[stackTop++] = intStack[10];
                returnValue = 0;
                break;

            // [39] c1
            case 39:
                intStack[stackTop++] = 1;
                returnValue = 0;
                break;

            // [40] i_and
            case 40:
                // This uses the same index order as opcode 35: [a, b] becomes [a & b].
                intStack[stackTop - 2] = intStack[stackTop - 2] & intStack[--stackTop];
                returnValue = 0;
                break;

            // [41] a_store (slot 9)
            case 41: {
                // The popped slot is nulled so the stack keeps no second reference to the value
                // now held in slot 9.
                Object value = objectStack[--stackTop];
                objectStack[stackTop] = null;
                objectStack[9] = value;
                returnValue = 0;
                break;
            }

            // [42] a_load2 (slots 8 and 9)
            case 42:
                objectStack[stackTop] = objectStack[8];
                objectStack[stackTop + 1] = objectStack[9];
                stackTop += 2;
                returnValue = 0;
                break;

            // [43] add 117 to the top
            case 43:
                intStack[stackTop] = 117;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                returnValue = 0;
                break;

            // [44] c115
            case 44:
                intStack[stackTop++] = 115;
                returnValue = 0;
                break;

            // [45] c55
            case 45:
                intStack[stackTop++] = 55;
                returnValue = 0;
                break;

            // [46] c80
            case 46:
                intStack[stackTop++] = 80;
                returnValue = 0;
                break;

            // [47] c22
            case 47:
                intStack[stackTop++] = 22;
                returnValue = 0;
                break;

            // [48] i_shr, then the top is replaced by 20
            case 48:
                // The shift count uses only its low 5 bits, so a shift of 33 acts like 1. [a, b]
                // becomes [a >> b, 20] with the depth unchanged.
                intStack[stackTop - 2] = intStack[stackTop - 2] >> intStack[stackTop - 1];
                intStack[stackTop - 1] = 20;
                returnValue = 0;
                break;

            // [49] c16
            case 49:
                intStack[stackTop++] = 16;
                returnValue = 0;
                break;

            // [50] i_shr then i_sub
            case 50:
                // This turns [a, b, c] into [a - (b >> c)], two entries shallower. For example,
                // [100, 8, 2] gives 98.
                intStack[stackTop - 2] = intStack[stackTop - 2] >> intStack[stackTop - 1];
                intStack[stackTop - 3] = intStack[stackTop - 3] - intStack[stackTop - 2];
                stackTop -= 2;
                returnValue = 0;
                break;

            // [51] l_load
            case 51:
                longStack[stackTop++] = otherLongField;
                returnValue = 0;
                break;

            // [52] l_cmp against 0
            case 52:
                // The 0 is placed above the top without a push. The -1/0/1 result overwrites the
                // int slot at the same depth as the compared long, so the depth is unchanged.
                longStack[stackTop] = 0;
                intStack[stackTop - 1] = (longStack[stackTop - 1] < longStack[stackTop] ? -1
                        : (longStack[stackTop - 1] == longStack[stackTop] ? 0 : 1));
                returnValue = 0;
                break;

            // [53] i_sub to char
            case 53:
                // This turns [a, b] into [a - b]. The char cast keeps only the low 16 bits, so -1
                // becomes 65535.
                intStack[stackTop - 2] = intStack[stackTop - 2] - intStack[--stackTop];
                intStack[stackTop - 1] = (char) (intStack[stackTop - 1]);
                returnValue = 0;
                break;

            // [54] c41
            case 54:
                intStack[stackTop++] = 41;
                returnValue = 0;
                break;

            // [55] i_mod and a_clear
            case 55:
                // The int divisor is popped first, then the object slot below it is cleared, so
                // the depth drops by two.
                intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[--stackTop];
                objectStack[--stackTop] = null;
                returnValue = 0;
                break;

            // [56] add 87 to the top and duplicate it
            case 56:
                // This turns [x] into [x+87, x+87], one entry deeper.
                intStack[stackTop] = 87;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop] = intStack[stackTop++ - 1];
                returnValue = 0;
                break;

            // [57] i_peek
            case 57:
                intResult = intStack[stackTop - 1];
                returnValue = 0;
                break;

            // [58] c101
            case 58:
                intStack[stackTop++] = 101;
                returnValue = 0;
                break;

            // [59] add 109 to the top
            case 59:
                intStack[stackTop] = 109;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                returnValue = 0;
                break;

            // [60] i_length
            case 60: {
                // The object slot is cleared and the int slot at the same depth takes the length.
                // Anything other than an int[] throws ClassCastException, and null throws
                // NullPointerException.
                Object array = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = ((int[]) array).length;
                returnValue = 0;
                break;
            }

            // [61] c54
            case 61:
                intStack[stackTop++] = 54;
                returnValue = 0;
                break;

            // [62] c20
            case 62:
                intStack[stackTop++] = 20;
                returnValue = 0;
                break;

            // [63] c82
            case 63:
                intStack[stackTop++] = 82;
                returnValue = 0;
                break;

            // [64] a_cmp
            case 64:
                // Compares the two top entries by reference identity, not equals(). Both slots are
                // nulled and the result goes only to intResult.
                stackTop -= 2;
                Object first = objectStack[stackTop];
                objectStack[stackTop] = null;
                Object second = objectStack[stackTop + 1];
                objectStack[stackTop + 1] = null;
                intResult = first == second ? 1 : 0;
                returnValue = 0;
                break;

            // [65] c0
            case 65:
                intStack[stackTop++] = 0;
                returnValue = 0;
                break;

            // [66] add 115 to the top and duplicate it
            case 66:
                // This turns [x] into [x+115, x+115], one entry deeper.
                intStack[stackTop] = 115;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop] = intStack[stackTop++ - 1];
                returnValue = 0;
                break;

            // [67] c111
            case 67:
                intStack[stackTop++] = 111;
                returnValue = 0;
                break;

            // [68] c36
            case 68:
                intStack[stackTop++] = 36;
                returnValue = 0;
                break;

            // [69] c30
            case 69:
                intStack[stackTop++] = 30;
                returnValue = 0;
                break;
        }
        return returnValue;
    }
}
