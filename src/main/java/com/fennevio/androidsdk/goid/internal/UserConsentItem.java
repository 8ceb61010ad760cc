/*
 * A small stack machine. Callers set registers such as delta and constant, then call execute once
 * per opcode. Each opcode pushes, pops or combines values on parallel int, long and object arrays
 * that share one top index, and some opcodes copy a value into pending, result or longResult. The
 * constructors put their arguments in object slot 6 and int or long slot 7, which opcodes 4, 6 and
 * 39 push. Opcode 1 rewinds the top by delta and starts a read cursor that opcodes 2, 5 and 38
 * advance.
 */
package com.fennevio.androidsdk.goid.internal;

public class UserConsentItem {
    public float scale;
    public Object pending;
    public float ratio;
    public long longResult;
    public Object constant;
    public double factor;
    public double weight;
    public int result;
    public long longOperand;
    public int delta;
    /**
     * Each array has nine slots indexed by the shared top, so a push past index 8 throws
     * ArrayIndexOutOfBoundsException. Slots 6 and 7 also hold constructor arguments, which pushes
     * that reach them overwrite.
     */
    private final int[] intStack = new int[9];
    private final long[] longStack = new long[9];
    private final float[] floatStack = new float[9];
    private final double[] doubleStack = new double[9];
    private final Object[] objectStack = new Object[9];
    /**
     * Next free slot, shared by all five arrays, so an int push also moves the object top.
     */
    private int stackTop = 0;
    /**
     * Starts at -1, so a read opcode run before opcode 1 throws ArrayIndexOutOfBoundsException.
     */
    private int readPos = -1;

    public UserConsentItem(Object argument) {
        // Slot 6 keeps the argument so that opcode 4 can push it later. The stack itself starts
        // empty at index 0.
        this.objectStack[6] = argument;
    }

    public UserConsentItem(Object argument, int intArgument) {
        this.objectStack[6] = argument;
        // Opcode 6 reads the int argument back from slot 7.
        this.intStack[7] = intArgument;
    }

    public UserConsentItem(Object argument, long longArgument) {
        this.objectStack[6] = argument;
        // Opcode 39 reads the long argument back from slot 7.
        this.longStack[7] = longArgument;
    }

    // Runs one instruction of the stack machine; returns 0 when handled, otherwise the opcode.
    public int execute(int opcode) {
        // No case checks the stack bounds, so callers must keep pushes and pops balanced. A pop on
        // an empty stack throws.
        switch (opcode) {
            case 1:
                // Drops delta slots and points readPos at the lowest dropped slot, so later reads
                // walk upward through them. For example, top 5 with delta 2 gives top 3 and cursor
                // 3.
                this.stackTop -= this.delta;
                this.readPos = this.stackTop;
                return 0;
            case 2: {
                Object[] objects = this.objectStack;
                int pos = this.readPos;
                this.readPos = pos + 1;
                // Moves the object at the cursor into pending and nulls the slot, so the stack
                // stops holding that reference.
                Object value = objects[pos];
                objects[pos] = null;
                this.pending = value;
                return 0;
            }
            case 3: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                objects[top] = this.constant;
                return 0;
            }
            case 4: {
                Object[] target = this.objectStack;
                Object[] source = this.objectStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                // The argument also stays in slot 6, so it can be pushed more than once.
                target[top] = source[6];
                return 0;
            }
            case 5: {
                int[] ints = this.intStack;
                int pos = this.readPos;
                this.readPos = pos + 1;
                // Copies the int at the cursor into result without clearing the slot.
                int value = ints[pos];
                this.result = value;
                return 0;
            }
            case 6: {
                int[] target = this.intStack;
                int top = this.stackTop;
                int[] source = this.intStack;
                this.stackTop = top + 1;
                target[top] = source[7];
                return 0;
            }
            case 7:
                // This push, like those of opcodes 12, 15, 26, 35, 36, 41, 59, 60, 61 and 62,
                // writes only the int slot. The object slot at that index keeps any old reference.
                this.intStack[this.stackTop++] = 2;
                return 0;
            case 8: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 2;
                this.stackTop = top;
                // Takes the top modulo 2 and lowers the count by one, so the remainder is left
                // just above the new top. With top 4 and ints[3] = 7, ints[3] becomes 1 and top
                // becomes 3. Java keeps the sign of the dividend, so -7 gives -1.
                ints[top - 1] = ints[top - 1] % ints[this.stackTop];
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 9:
                // Does nothing but still reports the opcode as handled.
                return 0;
            case 10: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                // Copies the top object into pending and nulls it, but leaves stackTop unchanged.
                Object value = objects[top - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.pending = value;
                return 0;
            }
            case 11:
                this.intStack[this.stackTop] = this.delta;
                this.stackTop++;
                return 0;
            case 12:
                this.intStack[this.stackTop++] = 3;
                return 0;
            case 13: {
                int[] ints = this.intStack;
                // Negation overflows for Integer.MIN_VALUE, so that value stays the same.
                ints[this.stackTop - 1] = -ints[this.stackTop - 1];
                return 0;
            }
            case 14: {
                // Duplicates the top and negates the copy, so [5] becomes [5, -5].
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                int[] ints = this.intStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                ints[top] = -ints[top];
                return 0;
            }
            case 15:
                this.intStack[this.stackTop++] = -1;
                return 0;
            case 16: {
                // Pops two ints and pushes their XOR, so [6, 3] gives [5].
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                ints[index] = ints[index] ^ this.intStack[this.stackTop];
                return 0;
            }
            case 17: {
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Swaps the top two ints, then lowers the count by one and nulls that object slot.
                // [a, b] becomes [b], with a left in the slot just above the top.
                int swapped = ints[index];
                ints[index] = this.intStack[this.stackTop - 2];
                int top = this.stackTop;
                this.stackTop = top - 1;
                ints[top - 2] = swapped;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 18: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Negates the top, then duplicates the top pair: [w, x] becomes [w, -x, w, -x].
                ints[top - 1] = -ints[top - 1];
                this.stackTop = top + 2;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                return 0;
            }
            case 19: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // [a, b] becomes [a | b, 1] with the count unchanged, so [4, 1] gives [5, 1].
                ints[top - 2] = ints[top - 2] | ints[top - 1];
                ints[top - 1] = 1;
                return 0;
            }
            case 20: {
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Java shifts by the low five bits of the popped count only, so a count of 33
                // shifts by 1.
                ints[index] = ints[index] << this.intStack[this.stackTop];
                return 0;
            }
            case 21: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                // Duplicates the top and buries the copy under the next two: [a, b, c] becomes [c,
                // a, b, c].
                int copy = ints[top - 1];
                ints[top] = copy;
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = copy;
                return 0;
            }
            case 22:
                // Pops one slot and nulls its object reference. The int value stays in the array.
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            case 23: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // [a, b] becomes [a - b, 1] with the count unchanged, so [9, 4] gives [5, 1].
                ints[top - 2] = ints[top - 2] - ints[top - 1];
                ints[top - 1] = 1;
                return 0;
            }
            case 24: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Duplicates the top pair: [a, b] becomes [a, b, a, b].
                this.stackTop = top + 2;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                return 0;
            }
            case 25: {
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Pops two ints and pushes their OR, so [4, 1] gives [5].
                ints[index] = ints[index] | this.intStack[this.stackTop];
                return 0;
            }
            case 26:
                this.intStack[this.stackTop++] = 1;
                return 0;
            case 27: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Rotates the top three with the count unchanged, so [a, b, c] becomes [c, a, b].
                // It also writes c into the slot above and nulls that object slot.
                int copy = ints[top - 1];
                ints[top] = copy;
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = copy;
                this.objectStack[top] = null;
                return 0;
            }
            case 28: {
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Pops two ints and pushes a - b, wrapping on overflow.
                ints[index] = ints[index] - this.intStack[this.stackTop];
                return 0;
            }
            case 29: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Duplicates the top and pushes 128: [x] becomes [x, x, 128].
                ints[top] = ints[top - 1];
                this.stackTop = top + 2;
                ints[top + 1] = 128;
                return 0;
            }
            case 30: {
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Pops the divisor and replaces the next int with the remainder. A divisor of 0
                // throws ArithmeticException.
                ints[index] = ints[index] % this.intStack[this.stackTop];
                return 0;
            }
            case 31: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 2;
                this.stackTop = top;
                // Replaces the top in place with its remainder mod 2, so 7 gives 1 and -7 gives
                // -1. A 2 is left in the slot above.
                ints[top - 1] = ints[top - 1] % this.intStack[this.stackTop];
                return 0;
            }
            case 32:
                this.stackTop--;
                // Pops an int and sets result to 1 if it is nonzero and to 0 otherwise. Opcode 58
                // gives the opposite.
                this.result = this.intStack[this.stackTop] != 0 ? 1 : 0;
                return 0;
            case 33: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                // Pushes a null object. The int slot at that index keeps whatever it held.
                objects[top] = null;
                return 0;
            }
            case 34:
                this.stackTop--;
                // Pops the top int into result.
                this.result = this.intStack[this.stackTop];
                return 0;
            case 35:
                this.intStack[this.stackTop++] = 6;
                return 0;
            case 36:
                this.intStack[this.stackTop++] = 39;
                return 0;
            case 37: {
                int index = this.stackTop - 1;
                // Nulls every object slot up to the old top, which also clears the argument in
                // slot 6 if the top was above it. The stack then restarts with constant as its
                // only entry, and the int and long slots keep their old values.
                while (index >= 0) {
                    this.objectStack[index] = null;
                    index--;
                }
                Object[] objects = this.objectStack;
                this.stackTop = 1;
                objects[0] = this.constant;
                return 0;
            }
            case 38: {
                long[] longs = this.longStack;
                int pos = this.readPos;
                this.readPos = pos + 1;
                // Copies the long at the cursor into longResult and advances the cursor.
                long value = longs[pos];
                this.longResult = value;
                return 0;
            }
            case 39: {
                long[] target = this.longStack;
                int top = this.stackTop;
                long[] source = this.longStack;
                this.stackTop = top + 1;
                // Pushes the long argument from slot 7. The int and object slots at that index are
                // left as they were.
                target[top] = source[7];
                return 0;
            }
            case 40: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Pushes two copies of 2.
                ints[top] = 2;
                this.stackTop = top + 1;
                this.intStack[this.stackTop] = 2;
                this.stackTop++;
                return 0;
            }
            case 41:
                this.intStack[this.stackTop++] = 47;
                return 0;
            case 42: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Like opcode 18, but the second copy is negated back: [w, x] becomes [w, -x, w,
                // x].
                ints[top - 1] = -ints[top - 1];
                this.stackTop = top + 2;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                ints[top + 1] = -ints[top + 1];
                return 0;
            }
            case 43: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Doubles the top and buries a copy under the next two: [a, b, c] becomes [2c, a,
                // b, 2c], so [1, 2, 3] gives [6, 1, 2, 3 * 2].
                ints[top] = 1;
                ints[top - 1] = ints[top - 1] << ints[top];
                this.stackTop = top + 1;
                int copy = ints[top - 1];
                ints[top] = copy;
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = copy;
                return 0;
            }
            case 44: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Pushes the AND of the top pair while keeping the pair: [a, b] becomes [a, b, a &
                // b], so [12, 10] gives [12, 10, 8].
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                this.stackTop = top + 1;
                ints[top] = ints[top + 1] & ints[top];
                return 0;
            }
            case 45: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // XOR with -1 complements the top, then the result is buried under the next two:
                // [a, b, c] becomes [~c, a, b, ~c], so c = 0 gives -1.
                ints[top] = -1;
                ints[top - 1] = ints[top - 1] ^ ints[top];
                this.stackTop = top + 1;
                int copy = ints[top - 1];
                ints[top] = copy;
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = copy;
                return 0;
            }
            case 46: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Drops the top and ORs the next two: [a, b, c] becomes [a | b], lowering the
                // count by two.
                this.objectStack[top - 1] = null;
                this.stackTop = top - 2;
                ints[top - 3] = ints[top - 3] | ints[top - 2];
                return 0;
            }
            case 47: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // [x, a, b] becomes [x, a & b, x, a & b], so [1, 6, 3] gives [1, 2, 1, 2].
                ints[top - 2] = ints[top - 2] & ints[top - 1];
                this.stackTop = top + 1;
                ints[top] = ints[top - 2];
                ints[top - 1] = ints[top - 3];
                return 0;
            }
            case 48: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // a & -b keeps the lowest set bit of b that a also has. [w, x, a, b] becomes [r,
                // w, x, r] with r = a & -b, so a = b = 12 gives r = 4.
                ints[top - 1] = -ints[top - 1];
                ints[top - 2] = ints[top - 2] & ints[top - 1];
                int copy = ints[top - 2];
                ints[top - 1] = copy;
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = ints[top - 4];
                ints[top - 4] = copy;
                return 0;
            }
            case 49: {
                // [a, b, c] becomes [a | -b], lowering the count by two. For example, [1, 4, c]
                // gives 1 | -4 = -3.
                this.objectStack[this.stackTop - 1] = null;
                int[] ints = this.intStack;
                int index = this.stackTop - 2;
                ints[index] = -ints[index];
                int newTop = this.stackTop - 2;
                this.stackTop = newTop;
                ints[newTop - 1] = ints[newTop - 1] | this.intStack[this.stackTop];
                return 0;
            }
            case 50: {
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Pops two ints and pushes their sum, wrapping on overflow.
                ints[index] = ints[index] + this.intStack[this.stackTop];
                return 0;
            }
            case 51: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Pushes the top's remainder mod 128 while keeping the top: [x] becomes [x, x %
                // 128], so 300 gives 44 and -1 gives -1.
                ints[top] = ints[top - 1];
                ints[top + 1] = 128;
                this.stackTop = top + 1;
                ints[top] = ints[top] % ints[top + 1];
                return 0;
            }
            case 52: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Pops an object and writes its length as an int array into the freed slot, just
                // above the new top. Anything other than an int array throws ClassCastException,
                // and null throws NullPointerException.
                Object value = this.objectStack[top - 1];
                this.objectStack[this.stackTop - 1] = null;
                ints[this.stackTop - 1] = ((int[]) value).length;
                Object[] objects = this.objectStack;
                int newTop = this.stackTop - 1;
                this.stackTop = newTop;
                objects[newTop] = null;
                return 0;
            }
            case 53: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Pushes two copies of 17.
                ints[top] = 17;
                this.stackTop = top + 2;
                ints[top + 1] = ints[top];
                return 0;
            }
            case 54: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // XOR with -1 complements the top in place, so 5 becomes -6. A -1 is left in the
                // slot above.
                ints[top] = -1;
                this.stackTop = top;
                ints[top - 1] = ints[top] ^ ints[top - 1];
                return 0;
            }
            case 55: {
                this.stackTop--;
                int[] ints = this.intStack;
                int index = this.stackTop - 1;
                // Pops two ints and pushes their AND, so [12, 10] gives [8].
                ints[index] = ints[index] & this.intStack[this.stackTop];
                return 0;
            }
            case 56: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Swaps the top two ints without changing the count.
                int swapped = ints[top - 1];
                ints[this.stackTop - 1] = ints[this.stackTop - 2];
                ints[this.stackTop - 2] = swapped;
                return 0;
            }
            case 57: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // [a, b, c] becomes [a - b, 1], lowering the count by one, so [9, 4, c] gives [5,
                // 1].
                this.objectStack[top - 1] = null;
                ints[top - 3] = ints[top - 3] - ints[top - 2];
                this.stackTop = top - 1;
                ints[top - 2] = 1;
                return 0;
            }
            case 58:
                this.stackTop--;
                // Pops an int and sets result to 1 only if it is zero.
                this.result = this.intStack[this.stackTop] == 0 ? 1 : 0;
                return 0;
            case 59:
                this.intStack[this.stackTop++] = 26;
                return 0;
            case 60:
                this.intStack[this.stackTop++] = 60;
                return 0;
            case 61:
                this.intStack[this.stackTop++] = 0;
                return 0;
            case 62:
                this.intStack[this.stackTop++] = 71;
                return 0;
            case 63: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // Pushes the XOR of the top pair while keeping the pair: [a, b] becomes [a, b, a ^
                // b].
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                this.stackTop = top + 1;
                ints[top] = ints[top + 1] ^ ints[top];
                return 0;
            }
            case 64: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                // [a, b] becomes [a + b, a + b, 128].
                ints[top - 2] = ints[top - 2] + ints[top - 1];
                ints[top - 1] = ints[top - 2];
                this.stackTop = top + 1;
                ints[top] = 128;
                return 0;
            }
            case 65: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                objects[top] = null;
                Object value = objects[top];
                objects[top] = null;
                this.intStack[top] = ((int[]) value).length;
                this.stackTop = top;
                objects[top] = null;
                return 0;
            }
            default:
                // Unknown opcodes come back unchanged so the caller can act on them. Opcode 0 also
                // lands here and returns 0, the same value a handled opcode returns.
                return opcode;
        }
    }
}
