/*
 * A small stack interpreter that executes one opcode per call to run. Five parallel arrays of
 * twelve slots share one depth index sp, and a second index pc reads slots upward from a point
 * opcode 1 sets. Constructors seed fixed slots and leave sp at 0 and pc at -1. Opcodes push
 * constants or the public input fields objField, intField and longField, and combine the top int
 * entries. They also move objects between the stack top and seeded slots 8 and 9, or publish
 * values through intResult, longResult and objResult.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack-based interpreter; {@link #run(int)} executes a single opcode
 * against the typed operand stacks.
 */
public class StackMachine {

    /**
     * Seeds objStack 7, 8, 9 and 11 and intStack 10; the other constructors seed a prefix of slots
     * 7 to 9. Pushes that reach index 7 overwrite these seeded values.
     */
    public StackMachine(Object objParam1, Object objParam2, Object objParam3, int intParam4, Object objParam5) {
        objStack[7] = objParam1;
        objStack[8] = objParam2;
        objStack[9] = objParam3;
        intStack[10] = intParam4;
        objStack[11] = objParam5;
        sp = 0;
        pc = -1;
    }

    public StackMachine(Object objParam1, Object objParam2, Object objParam3) {
        objStack[7] = objParam1;
        objStack[8] = objParam2;
        objStack[9] = objParam3;
        sp = 0;
        pc = -1;
    }

    public StackMachine(Object objParam1) {
        objStack[7] = objParam1;
        sp = 0;
        pc = -1;
    }

    public StackMachine(Object objParam1, Object objParam2) {
        objStack[7] = objParam1;
        objStack[8] = objParam2;
        sp = 0;
        pc = -1;
    }

    /**
     * sp indexes all five arrays at once, so the same depth can hold an int, a long and an object;
     * each opcode decides which array it reads. pc changes only in opcodes 1, 2, 14 and 64.
     */
    private int sp, pc;
    /**
     * Every array has twelve slots, so any index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[12];
    private final long[] longStack = new long[12];
    private final float[] floatStack = new float[12];
    private final double[] doubleStack = new double[12];
    private final Object[] objStack = new Object[12];

    public float floatField1;
    public double doubleField1;
    public Object objField;
    public float floatField2;
    public int intResult;
    public int intField;
    public Object objResult;
    public double doubleField2;
    public long longField;
    public long longResult;

    /**
     * Executes exactly one opcode and returns 0 when it is handled; any other code, including 0
     * itself, is returned unchanged with no effect, so a caller can only tell an unknown nonzero
     * code from success.
     */
    public int run(int next) {
        switch(next) {
            case 1:
            {
                // Drops intField entries without clearing them and points pc at the new top; for
                // example, sp 5 and intField 2 give sp 3 and pc 3.
                sp -= intField;
                pc = sp;
                break;
            }
            case 2:
            {
                // Hands objects out upward from pc, clearing each slot as it is read. pc must
                // already be non-negative, for example set by opcode 1, because the constructor
                // value -1 indexes out of range.
                int slot = pc++;
                Object value = objStack[slot];
                objStack[slot] = null;
                objResult = value;
                break;
            }
            case 3:
                objStack[sp++] = objField;
                break;
            case 4:
                objStack[sp++] = objStack[7];
                break;
            case 5:
                intStack[sp++] = 2;
                break;
            case 6:
            {
                // Pops the divisor and keeps the remainder in place; Java % takes the dividend's
                // sign, so -7 % 2 gives -1, and a zero divisor throws ArithmeticException.
                sp = sp - 1;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            }
            case 7:
            {
                objStack[--sp] = null;
                break;
            }
            case 8:
            {
                // Publishes the top object and nulls its slot, but sp is not lowered, so that
                // depth stays occupied by null.
                Object value = objStack[sp - 1];
                objStack[sp - 1] = null;
                objResult = value;
                break;
            }
            // Handled as a no-op that still returns 0.
            case 9:
                break;
            case 10:
                intStack[sp++] = intField;
                break;
            case 11:
                intStack[sp++] = 37;
                break;
            case 12:
            {
                // Pops the top int and adds it into the one below; overflow wraps silently.
                sp = sp - 1;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            }
            case 13:
            {
                // Pushes a copy of the top reduced mod 128 and keeps the original below it, so 300
                // becomes 300, 44; a negative top stays negative, as -5 gives -5.
                int top = sp;
                intStack[top] = intStack[top - 1];
                intStack[top + 1] = 128;
                sp = top + 1;
                intStack[top] %= intStack[top + 1];
                break;
            }
            case 14:
            {
                // Int counterpart of opcode 2; it reads at pc and advances pc without touching sp.
                intResult = intStack[pc++];
                break;
            }
            case 15:
            {
                // Logical not of the popped int: zero gives intResult 1, anything else gives 0.
                // Opcode 25 is the reverse.
                intResult = (intStack[--sp] != 0) ? 0 : 1;
                break;
            }
            case 16:
                objStack[sp++] = null;
                break;
            case 17:
            {
                // Writes the length of the top int[] into the int slot at the popped depth, then
                // lowers sp to that depth, so the length sits at index sp rather than below it.
                // Any non-int[] object throws ClassCastException.
                int top = sp;
                Object array = objStack[top - 1];
                objStack[top - 1] = null;
                intStack[top - 1] = ((int[]) array).length;
                sp = top - 1;
                objStack[top - 1] = null;
                break;
            }
            case 18:
            {
                // Pops the top int into intResult; opcode 74 reads the same value without popping.
                intResult = intStack[--sp];
                break;
            }
            case 19:
                intStack[sp++] = 0;
                break;
            case 20:
                intStack[sp++] = 1;
                break;
            case 21:
            {
                // Nulls every live object slot, leaving the int, long, float and double arrays
                // intact, then restarts the stack as the single entry objField. When sp has grown
                // past 7, this also clears seeded slots.
                for (int i = sp - 1; i >= 0; i--) {
                    objStack[i] = null;
                }
                sp = 1;
                objStack[0] = objField;
                break;
            }
            case 22:
            {
                // Writes 2 at index sp and at sp + 1, then reduces the lower one to 2 % 2, so the
                // net effect is pushing 0.
                int top = sp;
                intStack[top] = 2;
                intStack[top + 1] = 2;
                sp = top + 1;
                intStack[top] %= intStack[top + 1];
                break;
            }
            case 23:
                intStack[sp++] = 23;
                break;
            case 24:
            {
                // Sums the top two ints into both of their slots and pushes 128 above them, so 3,
                // 4 becomes 7, 7, 128.
                int top = sp;
                intStack[top - 2] = intStack[top - 2] + intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                sp = top + 1;
                intStack[top] = 128;
                break;
            }
            case 25:
            {
                intResult = (intStack[--sp] == 0) ? 0 : 1;
                break;
            }
            case 26:
            {
                int top = sp;
                intStack[top] = 68;
                intStack[top + 1] = 0;
                sp = top + 1;
                intStack[top] /= intStack[top + 1];
                break;
            }
            case 27:
                intStack[sp++] = 25;
                break;
            case 28:
            {
                // Duplicates the top and pushes 128 above it, so x becomes x, x, 128; following it
                // with opcode 6 leaves x, x % 128.
                int top = sp;
                intStack[top] = intStack[top - 1];
                sp = top + 2;
                intStack[top + 1] = 128;
                break;
            }
            case 29:
            {
                // Adds 33 to the top, then pushes a copy, so 5 becomes 38, 38. Opcodes 42, 54, 57
                // and 81 follow the same pattern with other constants.
                int top = sp;
                intStack[top] = 33;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                sp = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 30:
            {
                // Uses index sp as a scratch slot for the divisor and leaves sp unchanged,
                // replacing the top in place, so 200 becomes 72. Opcodes 31, 33 and 39 use the
                // same scratch-slot pattern.
                intStack[sp] = 128;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            }
            case 31:
            {
                intStack[sp] = 97;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            }
            case 32:
            {
                // Duplicates the top int.
                int top = sp;
                sp = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 33:
            {
                intStack[sp] = 2;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            }
            case 34:
                intStack[sp++] = 45;
                break;
            case 35:
                intStack[sp++] = 2;
                break;
            case 36:
                intStack[sp++] = 93;
                break;
            case 37:
            {
                // Sums the top two ints into both slots without moving sp, so 3, 4 becomes 7, 7.
                intStack[sp - 2] = intStack[sp - 2] + intStack[sp - 1];
                intStack[sp - 1] = intStack[sp - 2];
                break;
            }
            case 38:
                intStack[sp++] = 128;
                break;
            case 39:
            {
                intStack[sp] = 41;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            }
            case 40:
            {
                int top = sp;
                sp = top + 1;
                objStack[top] = null;
                Object array = objStack[top];
                objStack[top] = null;
                intStack[top] = ((int[]) array).length;
                sp = top;
                objStack[top] = null;
                break;
            }
            case 41:
            {
                int top = sp;
                // Pushes slot 8 and then slot 9, leaving slot 9 on top.
                objStack[top] = objStack[8];
                sp = top + 2;
                objStack[top + 1] = objStack[9];
                break;
            }
            case 42:
            {
                int top = sp;
                intStack[top] = 111;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                sp = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 43:
            {
                int top = sp;
                sp = top + 1;
                objStack[top] = null;
                Object array = objStack[top];
                objStack[top] = null;
                intStack[top] = ((int[]) array).length;
                break;
            }
            case 44:
                intStack[sp++] = 17;
                break;
            case 45:
                intStack[sp++] = 54;
                break;
            case 46:
                // Pushes the int seeded by the five-argument constructor.
                intStack[sp++] = intStack[10];
                break;
            case 47:
            {
                // Keeps only the top's low bit, using the scratch slot at sp: 7 gives 1 and 6
                // gives 0.
                intStack[sp] = 1;
                int a = intStack[sp - 1];
                intStack[sp - 1] = intStack[sp] & a;
                break;
            }
            case 48:
            {
                // Pops an object into slot 8; opcode 50 does the same for slot 9, and opcodes 51
                // and 52 push them back, so these slots act as registers.
                sp = sp - 1;
                Object value = objStack[sp];
                objStack[sp] = null;
                objStack[8] = value;
                break;
            }
            case 49:
            {
                sp = sp - 1;
                // Pops the top int and bitwise-ANDs it into the one below.
                intStack[sp - 1] = intStack[sp - 1] & intStack[sp];
                break;
            }
            case 50:
            {
                sp = sp - 1;
                Object value = objStack[sp];
                objStack[sp] = null;
                objStack[9] = value;
                break;
            }
            case 51:
                objStack[sp++] = objStack[8];
                break;
            case 52:
                objStack[sp++] = objStack[9];
                break;
            case 53:
            {
                // Reduces the top int mod 2 in place, then lowers sp and nulls that object slot,
                // so the int result remains at index sp, above the new top.
                intStack[sp] = 2;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                objStack[--sp] = null;
                break;
            }
            case 54:
            {
                int top = sp;
                intStack[top] = 73;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                sp = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 55:
            {
                int top = sp;
                // Pushes 25 and then 0.
                intStack[top] = 25;
                sp = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            case 56:
            {
                int top = sp;
                sp = top - 1;
                // Divides the second int by the top, truncating toward zero (-7 / 2 gives -3),
                // then drops both entries, so the quotient remains at index sp. Opcode 67 does the
                // same with a remainder.
                intStack[top - 2] = intStack[top - 2] / intStack[top - 1];
                sp = top - 2;
                objStack[top - 2] = null;
                break;
            }
            case 57:
            {
                int top = sp;
                intStack[top] = 93;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                sp = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 58:
            {
                int top = sp;
                // Pushes the seeded int from slot 10 and then 1.
                intStack[top] = intStack[10];
                sp = top + 2;
                intStack[top + 1] = 1;
                break;
            }
            case 59:
                intStack[sp++] = 98;
                break;
            case 60:
                intStack[sp++] = 99;
                break;
            case 61:
                // Long pushes share sp with every other array, so this depth's int and object
                // slots are left stale.
                longStack[sp++] = longField;
                break;
            case 62:
            {
                // Compares the top long with 0 through the scratch slot and replaces it, at the
                // same depth, with an int: -5 gives -1, 0 gives 0 and 9 gives 1.
                longStack[sp] = 0L;
                long left = longStack[sp - 1];
                long right = longStack[sp];
                intStack[sp - 1] = (left < right) ? -1 : (left == right) ? 0 : 1;
                break;
            }
            case 63:
                longStack[sp++] = 0L;
                break;
            case 64:
            {
                // Long counterpart of opcode 14.
                longResult = longStack[pc++];
                break;
            }
            case 65:
                intStack[sp++] = 41;
                break;
            case 66:
            {
                // Pushes 2 and then 2.
                int top = sp;
                intStack[top] = 2;
                sp = top + 2;
                intStack[top + 1] = 2;
                break;
            }
            case 67:
            {
                int top = sp;
                sp = top - 1;
                intStack[top - 2] = intStack[top - 2] % intStack[top - 1];
                sp = top - 2;
                objStack[top - 2] = null;
                break;
            }
            case 68:
                intStack[sp++] = 57;
                break;
            case 69:
                intStack[sp++] = 30;
                break;
            case 70:
                intStack[sp++] = 63;
                break;
            case 71:
            {
                // Pops an object; intResult is 1 when it was null and 0 otherwise.
                sp = sp - 1;
                Object value = objStack[sp];
                objStack[sp] = null;
                intResult = (value != null) ? 0 : 1;
                break;
            }
            case 72:
                intStack[sp++] = 31;
                break;
            case 73:
            {
                // Multiplies the second int by the top into the second slot without moving sp, so
                // 3, 4 leaves 12 below the 4, and puts seed slot 7 into the object slot at the top
                // depth.
                int a = sp - 1;
                intStack[sp - 2] = intStack[sp - 2] * intStack[a];
                objStack[a] = objStack[7];
                break;
            }
            case 74:
            {
                intResult = intStack[sp - 1];
                break;
            }
            case 75:
                intStack[sp++] = 71;
                break;
            case 76:
            {
                // Computes 2 << 4 through the scratch slot above, so the net effect is pushing 32.
                int top = sp;
                intStack[top] = 2;
                intStack[top + 1] = 4;
                sp = top + 1;
                intStack[top] <<= intStack[top + 1];
                break;
            }
            case 77:
                intStack[sp++] = 56;
                break;
            case 78:
                intStack[sp++] = 40;
                break;
            case 79:
            {
                int top = sp;
                // Pushes slot 7 and then slot 8.
                objStack[top] = objStack[7];
                sp = top + 2;
                objStack[top + 1] = objStack[8];
                break;
            }
            case 80:
            {
                // Pops two objects and sets intResult to 1 only when both are the same reference;
                // equal but distinct objects give 0 because == is used, not equals.
                int top = sp;
                sp = top - 2;
                Object first = objStack[top - 2];
                objStack[top - 2] = null;
                Object second = objStack[top - 1];
                objStack[top - 1] = null;
                intResult = (first != second) ? 0 : 1;
                break;
            }
            case 81:
            {
                int top = sp;
                intStack[top] = 37;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                sp = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 82:
                intStack[sp++] = 77;
                break;
            case 83:
                intStack[sp++] = 11;
                break;
            case 84:
                intStack[sp++] = 29;
                break;
            default:
                return next;
        }
        return 0;
    }

}
