/*
 * A small stack machine: valueOf(int) applies one opcode to an int stack and an Object stack that
 * share a single stackPointer, so every push or pop moves both. Four public fields act as
 * registers for input and output. Opcodes push constants, the valueOf field or an Object; combine
 * the top int slots with arithmetic, shifts and bitwise operators; or duplicate, swap and rotate
 * them. Other opcodes copy values out to getIdentifier and createKeyForExistingAlias. The arrays
 * hold eight slots and nothing checks bounds, so an opcode sequence has to keep stackPointer
 * within 0 to 8 with enough operands below it, or an ArrayIndexOutOfBoundsException is thrown.
 */
package com.fennevio.androidsdk.goid.internal;

public class setReturnedItems {
    public long AndroidKeystoreSecureArea;
    public double deleteKey;
    public double keyAgreement;
    public long getDisplayName;
    /**
     * Output register: opcode 30 copies stack[pc] here, 31 pops the top as 0 or 1, and 60 pops the
     * raw top.
     */
    public int getIdentifier;
    /**
     * Input read by opcode 6, which pushes it, and by opcode 29, which subtracts it from
     * stackPointer; a negative value moves the pointer up.
     */
    public int valueOf;

    public float sign;
    public float values;

    /**
     * Object pushed by opcode 1 and placed in Object slot 0 by opcode 62.
     */
    public Object createKey;
    /**
     * Receives the Object taken by opcode 5 from the top slot or by opcode 44 from slot pc; each
     * clears the slot it read.
     */
    public Object createKeyForExistingAlias;

    /**
     * Index i here and in objectStack refer to the same stack position, so opcodes that pop an int
     * often also null objectStack at the freed index.
     */
    private final int[] stack = new int[8];
    private final long[] longStack = new long[8];
    private final float[] floatStack = new float[8];
    private final double[] doubleStack = new double[8];
    private final Object[] objectStack = new Object[8];
    /**
     * Index of the next free slot; the top is at stackPointer - 1.
     */
    private int stackPointer;
    /**
     * Read cursor for opcodes 30 and 44, which use it and then add one; at its starting -1 either
     * of them throws, so opcode 29 must set it first.
     */
    private int pc;

    public setReturnedItems(Object objectValue) {
        // Slot 7 is reread by opcode 45; opcode 62 only clears slots below stackPointer, so this
        // value survives it unless stackPointer was 8.
        objectStack[7] = objectValue;
        stackPointer = 0;
        pc = -1;
    }

    /**
     * Without an argument slot 7 stays null, so opcode 45 pushes null.
     */
    public setReturnedItems() {
        stackPointer = 0;
        pc = -1;
    }

    // Executes one stack-machine instruction; returns 0 when handled, otherwise the unknown code.
    public int valueOf(int code) {
        // Opcode 0 and any value outside 1..62 fall to default; since 0 is returned unchanged, it
        // cannot be told apart from a handled opcode.
        switch (code) {
            case 1:
                // Only the Object slot is written; the int slot at that index keeps whatever it
                // held.
                objectStack[stackPointer++] = createKey;
                return 0;
            case 2:
                stack[stackPointer++] = 2;
                return 0;
            // 2 goes into the free slot without advancing; the remainder lands in the old top slot
            // and stackPointer then drops by one, so with [..., 7] the slot just above the new top
            // holds 1.
            case 3: {
                int sp = stackPointer;
                stack[sp] = 2;
                stackPointer = sp;
                stack[sp - 1] = stack[sp - 1] % stack[sp];
                int top = stackPointer = sp - 1;
                objectStack[top] = null;
                return 0;
            }
            case 4:
                break;
            // The Object is moved out and its slot cleared, but stackPointer is not lowered, and
            // control leaves by break to the final return 0.
            case 5: {
                int sp = stackPointer;
                Object tempObjectPrimary = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                createKeyForExistingAlias = tempObjectPrimary;
                break;
            }
            case 6:
                stack[stackPointer++] = valueOf;
                return 0;
            // Pushes -123 twice.
            case 7: {
                int sp = stackPointer;
                stack[sp] = 123;
                stack[sp] = -stack[sp];
                stackPointer = sp + 2;
                stack[sp + 1] = stack[sp];
                return 0;
            }
            case 8: {
                int sp = stackPointer;
                stack[sp - 1] = -stack[sp - 1];
                return 0;
            }
            // Stack [a] becomes [a, -1, a, -1]: -1 is written first and then copied two slots up.
            case 9: {
                int sp = stackPointer;
                stack[sp] = -1;
                stackPointer = sp + 3;
                stack[sp + 2] = stack[sp];
                stack[sp + 1] = stack[sp - 1];
                return 0;
            }
            case 10:
                stack[stackPointer++] = -1;
                return 0;
            // Needs five ints. With [a, b, c, d, e] = [1, 2, 6, 3, 5], d becomes e ^ d = 6 and c
            // becomes 6 & 6 = 6; after dropping one slot the four left rotate right, giving [6, 1,
            // 2, 6].
            case 11: {
                int sp = stackPointer;
                int second = stack[sp - 2];
                stack[sp - 2] = stack[sp - 1] ^ second;
                int index = sp - 2;
                stack[sp - 3] = stack[sp - 3] & stack[index];
                stackPointer = sp - 1;
                int rotated = stack[index] = stack[sp - 3];
                stack[sp - 3] = stack[sp - 4];
                stack[sp - 4] = stack[sp - 5];
                stack[sp - 5] = rotated;
                return 0;
            }
            case 12: {
                int top = --stackPointer;
                objectStack[top] = null;
                return 0;
            }
            case 13: {
                int sp = stackPointer;
                int temp = stack[sp - 1];
                stack[sp - 1] = stack[sp - 2];
                stack[sp - 2] = temp;
                return 0;
            }
            // Computes a | (b & (c ^ d)) from [a, b, c, d] and leaves it as the only one of the
            // four; with 8, 3, 1, 2 that is 8 | (3 & 3) = 11.
            case 14: {
                int sp = stackPointer;
                int second = stack[sp - 2];
                stack[sp - 2] = stack[sp - 1] ^ second;
                int third = stack[sp - 3];
                stack[sp - 3] = stack[sp - 2] & third;
                int top = stackPointer = sp - 3;
                stack[sp - 4] = stack[sp - 4] | stack[top];
                return 0;
            }
            // Needs three ints: [x, a, b] becomes [x, b, x, b], since after the swap the
            // second-from-top is overwritten with x.
            case 15: {
                int sp = stackPointer;
                int temp = stack[sp - 1];
                stack[sp - 1] = stack[sp - 2];
                stack[sp - 2] = temp;
                int index = sp - 1;
                objectStack[index] = null;
                stackPointer = sp + 1;
                stack[sp] = stack[sp - 2];
                stack[index] = stack[sp - 3];
                return 0;
            }
            // [a, b] becomes [a | -b, 1] with the count unchanged; with a = 4 and b = 1 the first
            // slot is 4 | -1 = -1.
            case 16: {
                int sp = stackPointer;
                stack[sp - 1] = -stack[sp - 1];
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] | stack[index];
                stackPointer = sp;
                stack[index] = 1;
                return 0;
            }
            case 17: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] << stack[top];
                return 0;
            }
            // Duplicates the top and rotates the four top slots right: [a, b, c] becomes [c, a, b,
            // c].
            case 18: {
                int sp = stackPointer;
                stackPointer = sp + 1;
                int rotated = stack[sp] = stack[sp - 1];
                stack[sp - 1] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = rotated;
                return 0;
            }
            // [a, b, c] leaves a ^ -b as the top and drops b and c; c's Object slot is cleared.
            case 19: {
                int sp = stackPointer;
                objectStack[sp - 1] = null;
                stack[sp - 2] = -stack[sp - 2];
                int top = stackPointer = sp - 2;
                stack[sp - 3] = stack[sp - 3] ^ stack[top];
                return 0;
            }
            // [a, b] becomes [a - b, 1, a - b, 1].
            case 20: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] - stack[index];
                stack[index] = 1;
                stackPointer = sp + 2;
                stack[sp + 1] = stack[sp - 1];
                stack[sp] = stack[sp - 2];
                return 0;
            }
            case 21: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] | stack[top];
                return 0;
            }
            case 22:
                stack[stackPointer++] = 1;
                return 0;
            // [x, y, a, b] becomes [a << b, x, y, a << b] with the count unchanged; Java uses only
            // the low five bits of b as the shift.
            case 23: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] << stack[index];
                stackPointer = sp;
                int rotated = stack[index] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = stack[sp - 4];
                stack[sp - 4] = rotated;
                return 0;
            }
            case 24: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                objectStack[top] = null;
                stack[sp - 2] = -stack[sp - 2];
                return 0;
            }
            case 25: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] ^ stack[top];
                return 0;
            }
            case 26: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] - stack[top];
                return 0;
            }
            // Duplicates the top and pushes 128.
            case 27: {
                int sp = stackPointer;
                stack[sp] = stack[sp - 1];
                stackPointer = sp + 2;
                stack[sp + 1] = 128;
                return 0;
            }
            // Java's remainder keeps the sign of the dividend, and a zero divisor throws
            // ArithmeticException.
            case 28: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] % stack[top];
                return 0;
            }
            // Moves stackPointer down by valueOf and sets pc to the same value: with stackPointer
            // 5 and valueOf 2 both become 3, so opcode 30 next reads stack[3].
            case 29:
                pc = stackPointer -= valueOf;
                return 0;
            case 30:
                getIdentifier = stack[pc++];
                return 0;
            // Pops and normalizes to 0 or 1: -7 gives 1, 0 gives 0.
            case 31: {
                int top = --stackPointer;
                getIdentifier = stack[top] == 0 ? 0 : 1;
                return 0;
            }
            // [a] becomes [a, 23, a, 23, a, 23], five new slots, so it fits only when stackPointer
            // is at most 3.
            case 32: {
                int sp = stackPointer;
                stack[sp] = 23;
                stack[sp + 2] = stack[sp];
                stack[sp + 1] = stack[sp - 1];
                stackPointer = sp + 5;
                stack[sp + 4] = stack[sp + 2];
                stack[sp + 3] = stack[sp + 1];
                return 0;
            }
            // [x, y, a, b] becomes [a ^ b, x, y]: the XOR result is rotated to the bottom of four,
            // then the top copy is popped.
            case 33: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] ^ stack[index];
                int rotated = stack[index] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = stack[sp - 4];
                stack[sp - 4] = rotated;
                int top = stackPointer = sp - 1;
                objectStack[top] = null;
                return 0;
            }
            case 34: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] & stack[top];
                return 0;
            }
            // [x, y, z] becomes [z, x, y, x, y]: a rotate as in opcode 18, then the two middle
            // slots are copied on top.
            case 35: {
                int sp = stackPointer;
                int rotated = stack[sp] = stack[sp - 1];
                stack[sp - 1] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = rotated;
                objectStack[sp] = null;
                stackPointer = sp + 2;
                stack[sp + 1] = stack[sp - 1];
                stack[sp] = stack[sp - 2];
                return 0;
            }
            case 36: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] & stack[index];
                stackPointer = sp;
                int rotated = stack[index] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = stack[sp - 4];
                stack[sp - 4] = rotated;
                return 0;
            }
            // Drops the top and swaps the two beneath it.
            case 37: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                objectStack[top] = null;
                int temp = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = temp;
                return 0;
            }
            // [a, b, c] reduces to a & (c ^ b).
            case 38: {
                int sp = stackPointer;
                int second = stack[sp - 2];
                stack[sp - 2] = stack[sp - 1] ^ second;
                int top = stackPointer = sp - 2;
                stack[sp - 3] = stack[sp - 3] & stack[top];
                return 0;
            }
            // [a, b] becomes [a, b, a ^ -b], and -b is left just above the new top; with 5 and 1
            // the new top is -6.
            case 39: {
                int sp = stackPointer;
                stack[sp + 1] = stack[sp - 1];
                stack[sp] = stack[sp - 2];
                stack[sp + 1] = -stack[sp + 1];
                int top = stackPointer = sp + 1;
                int current = stack[sp];
                stack[sp] = stack[top] ^ current;
                return 0;
            }
            // Rotates the top three right in place, [x, y, z] to [z, x, y], using the free slot as
            // scratch and clearing its Object.
            case 40: {
                int sp = stackPointer;
                int rotated = stack[sp] = stack[sp - 1];
                stack[sp - 1] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = rotated;
                stackPointer = sp;
                objectStack[sp] = null;
                return 0;
            }
            // [a, b] reduces to (a & b) << 1, because 1 is stored as the shift before the pop;
            // with 6 and 3 that is 2 << 1 = 4.
            case 41: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] & stack[index];
                stack[index] = 1;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] << stack[top];
                return 0;
            }
            // [a, b] becomes [a + b, a + b], with overflow wrapping as Java int addition does.
            case 42: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] + stack[index];
                stackPointer = sp;
                stack[index] = stack[sp - 2];
                return 0;
            }
            // Like opcode 54 but with 128: the divisor is only written to the free slot; 300 gives
            // 44 and -300 gives -44.
            case 43: {
                int sp = stackPointer;
                stack[sp] = 128;
                stackPointer = sp;
                stack[sp - 1] = stack[sp - 1] % stack[sp];
                return 0;
            }
            // Takes the Object at slot pc, clears it and advances pc, leaving stackPointer alone.
            case 44: {
                int frame = pc;
                pc = frame + 1;
                Object tempObject = objectStack[frame];
                objectStack[frame] = null;
                createKeyForExistingAlias = tempObject;
                return 0;
            }
            // Pushes the Object given to the constructor.
            case 45:
                objectStack[stackPointer++] = objectStack[7];
                return 0;
            case 46: {
                int sp = stackPointer;
                stack[sp] = 2;
                stackPointer = sp + 2;
                stack[sp + 1] = 2;
                return 0;
            }
            // [a] becomes [a, 69, a, 69].
            case 47: {
                int sp = stackPointer;
                stack[sp] = 69;
                stackPointer = sp + 3;
                stack[sp + 2] = stack[sp];
                stack[sp + 1] = stack[sp - 1];
                return 0;
            }
            // Duplicates the top pair.
            case 48: {
                int sp = stackPointer;
                stackPointer = sp + 2;
                stack[sp + 1] = stack[sp - 1];
                stack[sp] = stack[sp - 2];
                return 0;
            }
            // [a, b] becomes [a & b, -1] with the count unchanged.
            case 49: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] & stack[index];
                stackPointer = sp;
                stack[index] = -1;
                return 0;
            }
            case 50: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] ^ stack[index];
                stackPointer = sp;
                int rotated = stack[index] = stack[sp - 2];
                stack[sp - 2] = stack[sp - 3];
                stack[sp - 3] = stack[sp - 4];
                stack[sp - 4] = rotated;
                return 0;
            }
            // [w, x, y, z] reduces to w & (x | y); z is dropped and its Object slot cleared.
            case 51: {
                int sp = stackPointer;
                objectStack[sp - 1] = null;
                int third = stack[sp - 3];
                stack[sp - 3] = stack[sp - 2] | third;
                int top = stackPointer = sp - 3;
                stack[sp - 4] = stack[sp - 4] & stack[top];
                return 0;
            }
            case 52: {
                int sp = stackPointer;
                int index = sp - 1;
                stack[sp - 2] = stack[sp - 2] - stack[index];
                stackPointer = sp;
                stack[index] = stack[sp - 2];
                return 0;
            }
            case 53:
                stack[stackPointer++] = 128;
                return 0;
            case 54: {
                int sp = stackPointer;
                stack[sp] = 2;
                stackPointer = sp;
                stack[sp - 1] = stack[sp - 1] % stack[sp];
                return 0;
            }
            case 55:
                stack[stackPointer++] = 43;
                return 0;
            // [a, b, c] reduces to a + (b << c): with 1, 3, 2 that is 1 + 12 = 13.
            case 56: {
                int sp = stackPointer;
                stack[sp - 2] = stack[sp - 2] << stack[sp - 1];
                int top = stackPointer = sp - 2;
                stack[sp - 3] = stack[sp - 3] + stack[top];
                return 0;
            }
            case 57: {
                int sp = stackPointer;
                stackPointer = sp + 1;
                stack[sp] = stack[sp - 1];
                return 0;
            }
            case 58: {
                int sp = stackPointer;
                stack[sp] = 75;
                stackPointer = sp + 2;
                stack[sp + 1] = 0;
                return 0;
            }
            // Integer division truncates toward zero, so -7 / 2 is -3; a zero divisor throws
            // ArithmeticException.
            case 59: {
                int sp = stackPointer;
                int top = stackPointer = sp - 1;
                stack[sp - 2] = stack[sp - 2] / stack[top];
                return 0;
            }
            case 60:
                getIdentifier = stack[--stackPointer];
                return 0;
            case 61:
                stack[stackPointer++] = 0;
                return 0;
            // Resets to a single entry: every Object slot below stackPointer is cleared and
            // createKey becomes slot 0, while int slots are left as they were.
            case 62: {
                for (int i = stackPointer - 1; i >= 0; i--) {
                    objectStack[i] = null;
                }
                stackPointer = 1;
                objectStack[0] = createKey;
                return 0;
            }
            default:
                return code;
        }
        return 0;
    }
}
