/*
 * Runs a small stack interpreter: each call to execute applies one numbered opcode to an int stack
 * and an object stack that share a single stackTop counter. The constructors seed object slots 8
 * to 10, and in the five-argument form int slot 11 and object slot 12; opcodes later push copies
 * of these or overwrite some of them with popped values, and object slots 11 to 15 also act as
 * save slots. Callers set operandCount and signature before the opcodes that read them, and read
 * intResult or resultObject after opcodes 14, 19, 23, 33, 42 and 61. Opcode 18 must run before 19
 * or 33, because it sets readIndex, which starts at -1.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine: each call to {@link #execute(int)} runs one opcode
 * against an int stack and an object stack. Slots 8 and up of the object
 * stack hold the constructor arguments and saved values.
 */
public class StackInterpreter {

    /**
     * Set by opcodes 14 and 42 to a 0 or 1 truth value, and by opcodes 33 and 61 to a raw int
     * taken from the stack.
     */
    public int intResult;
    /**
     * Receives the object taken by opcode 19 (at readIndex) or opcode 23 (at the top); in both
     * cases the source slot is nulled.
     */
    public Object resultObject;
    public double doubleResult;
    public float floatResult;
    public long longResult;
    /**
     * Number of entries that opcode 18 pops in one step and hands to readIndex; opcode 26 pushes
     * it as an int. A value larger than stackTop makes stackTop negative, so the next stack access
     * throws ArrayIndexOutOfBoundsException.
     */
    public int operandCount;
    public double altDoubleResult;
    /**
     * Object pushed by opcode 20 and left as the only stack entry, at slot 0, by the reset in
     * opcode 68.
     */
    public Object signature;
    public float altFloatResult;
    public long altLongResult;

    /**
     * Shares stackTop with objectStack, so one push or pop moves both views at once, and many
     * popping opcodes also null the matching object slot. Slot 11 holds the int constructor
     * argument read by opcode 1.
     */
    private final int[] intStack = new int[16];
    private final long[] longStack = new long[16];
    private final float[] floatStack = new float[16];
    private final double[] doubleStack = new double[16];
    /**
     * Entries below slot 8 serve as the operand stack. Slots 8 to 10 hold the constructor objects,
     * and slots 11 to 15 are save slots written by opcodes 69, 71 to 74, 78 and 83 and read back
     * by opcodes 75 to 84. Because the stack grows in the same array, a depth above eight
     * overwrites those slots, and index 16 throws ArrayIndexOutOfBoundsException.
     */
    private final Object[] objectStack = new Object[16];
    /**
     * Index of the next free slot in both stacks; no opcode checks it against the array bounds.
     */
    private int stackTop;
    /**
     * Cursor for opcodes 19 and 33, which read upward from the base set by opcode 18 and
     * post-increment it.
     */
    private int readIndex;

    /**
     * Starts with an empty stack and an unset read cursor; int slot 11 keeps its default 0, so
     * opcode 1 pushes 0 after this constructor.
     */
    public StackInterpreter(Object first, Object second, Object third) {
        objectStack[8] = first;
        objectStack[9] = second;
        objectStack[10] = third;
        this.stackTop = 0;
        this.readIndex = -1;
    }

    /**
     * Also stores intArg in int slot 11 for opcode 1, and fourth in object slot 12, which opcodes
     * 75, 78, 81 and 84 copy and opcodes 71 and 83 overwrite.
     */
    public StackInterpreter(Object first, Object second, Object third, int intArg, Object fourth) {
        objectStack[8] = first;
        objectStack[9] = second;
        objectStack[10] = third;
        intStack[11] = intArg;
        objectStack[12] = fourth;
        this.stackTop = 0;
        this.readIndex = -1;
    }

    /**
     * Runs one opcode. Returns 0 when the opcode was handled, otherwise the opcode itself.
     */
    public int execute(int opcode) {
        // Stack pictures below list entries from bottom to top. Int arithmetic wraps on overflow,
        // and % by zero throws ArithmeticException. Opcodes 24 and 25 leave the switch with break
        // and reach the final return 0.
        switch (opcode) {
            // Pushes the int constructor argument from slot 11; no opcode writes slot 11 by fixed
            // index, so the value stays as passed in.
            case 1: {
                int[] ints = this.intStack;
                ints[this.stackTop++] = ints[11];
                return 0;
            }
            case 2:
                this.intStack[this.stackTop++] = 2;
                return 0;
            // Duplicates the top pair: [a, b] becomes [a, b, a, b]. Both copies go into free
            // slots, so no source is overwritten before it is read.
            case 3: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                this.stackTop = top + 2;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                return 0;
            }
            // Pushes -1 and then a copy of the top: [b] becomes [b, -1, b]. The AND uses the -1
            // left just above the new top and leaves b unchanged, e.g. 5 & -1 = 5.
            case 4: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = -1;
                ints[top + 2] = ints[top];
                ints[top + 1] = ints[top - 1];
                int newTop = this.stackTop = top + 2;
                ints[top + 1] = ints[top + 1] & ints[newTop];
                return 0;
            }
            // Inverts the top and copies the result under the two entries below it: [a, b, c]
            // becomes [~c, a, b, ~c]. With c = 0 that gives [-1, a, b, -1]. The -1 written at the
            // old top is only the XOR mask and is then overwritten by the copy.
            case 5: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = -1;
                ints[top - 1] = ints[top - 1] ^ ints[top];
                this.stackTop = top + 1;
                int moved = ints[top] = ints[top - 1];
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = moved;
                return 0;
            }
            // Pops z from [w, x, y, z], nulls its object slot and folds the rest into one entry, w
            // & (x | y). With w = 6, x = 1 and y = 2 the result is 6 & 3 = 2, and the depth drops
            // by three.
            case 6: {
                int top = this.stackTop;
                this.objectStack[top - 1] = null;
                int[] ints = this.intStack;
                int low = ints[top - 3];
                ints[top - 3] = ints[top - 2] | low;
                int newTop = this.stackTop = top - 3;
                ints[top - 4] = ints[top - 4] & ints[newTop];
                return 0;
            }
            // Copies the top pair, ANDs the copies and pushes -1: [a, b] becomes [a, b, a & b,
            // -1], and a = 12, b = 10 gives 8. The -1 must be stored after the AND, because it
            // lands in the slot the AND read b from.
            case 7: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                int next = top + 1;
                ints[top] &= ints[next];
                this.stackTop = top + 2;
                ints[next] = -1;
                return 0;
            }
            // Keeps the depth: XORs the top into the entry below, then moves that result under the
            // next two. [a, b, c, d] becomes [c ^ d, a, b, c ^ d], so c = 5, d = 3 leaves both
            // copies at 6.
            case 8: {
                int top = this.stackTop;
                int below = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] ^ ints[below];
                this.stackTop = top;
                int moved = ints[below] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = ints[top - 4];
                ints[top - 4] = moved;
                return 0;
            }
            // Drops the top entry and its object, then ORs the next two: [a, b, c] becomes [a |
            // b].
            case 9: {
                int top = this.stackTop;
                this.objectStack[top - 1] = null;
                int newTop = this.stackTop = top - 2;
                int[] ints = this.intStack;
                ints[top - 3] = ints[top - 3] | ints[newTop];
                return 0;
            }
            case 10: {
                int top = this.stackTop;
                int newTop = this.stackTop = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] & ints[newTop];
                return 0;
            }
            // Pops one entry and nulls its object slot, so the array does not keep the stale
            // reference.
            case 11: {
                int newTop = --this.stackTop;
                this.objectStack[newTop] = null;
                return 0;
            }
            case 12:
                this.intStack[this.stackTop++] = -1;
                return 0;
            // Folds three entries into one by XOR: [a, b, c] becomes [a ^ b ^ c], e.g. 1, 2 and 4
            // give 7.
            case 13: {
                int top = this.stackTop;
                int[] ints = this.intStack;
                int low = ints[top - 2];
                ints[top - 2] = ints[top - 1] ^ low;
                int newTop = this.stackTop = top - 2;
                ints[top - 3] = ints[top - 3] ^ ints[newTop];
                return 0;
            }
            // Pops the top and stores 1 in intResult for any nonzero value and 0 for zero; opcode
            // 42 is the inverse test.
            case 14: {
                int newTop = --this.stackTop;
                intResult = this.intStack[newTop] == 0 ? 0 : 1;
                return 0;
            }
            case 15: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                objects[top] = null;
                this.stackTop = top;
                Object value = objects[top];
                objects[top] = null;
                objects[10] = value;
                return 0;
            }
            // Pushes the first two constructor objects from slots 8 and 9; no opcode writes those
            // slots by fixed index.
            case 16: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                objects[top] = objects[8];
                this.stackTop = top + 2;
                objects[top + 1] = objects[9];
                return 0;
            }
            // Pushes slot 10, which holds the third constructor object unless opcode 15 or 36 has
            // stored into it.
            case 17: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[10];
                return 0;
            }
            // Pops operandCount entries at once and points readIndex at the lowest of them, so
            // opcodes 19 and 33 read them in push order. With stackTop 5 and operandCount 2, both
            // become 3 and the reads come from slot 3, then slot 4. The values stay in the arrays
            // until they are read or overwritten.
            case 18:
                this.readIndex = this.stackTop -= operandCount;
                return 0;
            // Takes the object at readIndex into resultObject, nulls that slot and advances the
            // cursor. Running it before opcode 18 indexes -1 and throws
            // ArrayIndexOutOfBoundsException.
            case 19: {
                Object[] objects = this.objectStack;
                int index = this.readIndex;
                this.readIndex = index + 1;
                Object value = objects[index];
                objects[index] = null;
                resultObject = value;
                return 0;
            }
            // Pushes whatever signature holds at call time, null included.
            case 20:
                this.objectStack[this.stackTop++] = signature;
                return 0;
            case 21: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 2;
                this.stackTop = top + 2;
                ints[top + 1] = 2;
                return 0;
            }
            // Writes a % b from [a, b] into the first free slot and pops both entries, nulling the
            // object slot at the new top. If b is 0 the ArithmeticException comes after stackTop
            // has already dropped by one.
            case 22: {
                int top = this.stackTop;
                int newTop = this.stackTop = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] % ints[newTop];
                int lowerTop = this.stackTop = top - 2;
                this.objectStack[lowerTop] = null;
                return 0;
            }
            // Moves the top object into resultObject and nulls its slot without lowering stackTop,
            // so the int entry at that position stays on the stack.
            case 23: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                Object value = objects[top - 1];
                objects[top - 1] = null;
                resultObject = value;
                return 0;
            }
            // No operation; the break reaches the final return 0.
            case 24:
                break;
            // Pushes 2 % 2, a single 0; the second 2 stays just above the new top and is not
            // counted.
            case 25: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 2;
                ints[top + 1] = 2;
                int newTop = this.stackTop = top + 1;
                ints[top] %= ints[newTop];
                break;
            }
            case 26:
                this.intStack[this.stackTop++] = operandCount;
                return 0;
            case 27:
                this.intStack[this.stackTop++] = 27;
                return 0;
            // Like opcode 7, but with OR and a trailing 1: [a, b] becomes [a, b, a | b, 1], and a
            // = 12, b = 10 gives 14.
            case 28: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                int next = top + 1;
                ints[top] |= ints[next];
                this.stackTop = top + 2;
                ints[next] = 1;
                return 0;
            }
            // Shifts c left by d, rotates the result under the two entries below and drops one
            // slot: [a, b, c, d] becomes [c << d, a, b]. Java uses only the low five bits of d, so
            // c = 1, d = 33 gives 2. The object slot at the new top is nulled.
            case 29: {
                int top = this.stackTop;
                int below = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] << ints[below];
                int moved = ints[below] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = ints[top - 4];
                ints[top - 4] = moved;
                int newTop = this.stackTop = top - 1;
                this.objectStack[newTop] = null;
                return 0;
            }
            // [a, b, c] becomes [a - (b ^ c)]; a = 10, b = 3, c = 1 gives 10 - 2 = 8.
            case 30: {
                int top = this.stackTop;
                int[] ints = this.intStack;
                int low = ints[top - 2];
                ints[top - 2] = ints[top - 1] ^ low;
                int newTop = this.stackTop = top - 2;
                ints[top - 3] = ints[top - 3] - ints[newTop];
                return 0;
            }
            case 31: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                ints[top] = ints[top - 1];
                return 0;
            }
            // Replaces the top x with x % 128, using a constant written above the top and not
            // pushed. The remainder keeps the sign of x, so -130 gives -2.
            case 32: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 128;
                this.stackTop = top;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            // Reads the int at readIndex into intResult and advances the cursor; unlike opcode 19,
            // it leaves the slot unchanged.
            case 33:
                intResult = this.intStack[this.readIndex++];
                return 0;
            // Pops b and replaces a with a % b; if b is 0 the ArithmeticException comes after
            // stackTop has already dropped.
            case 34: {
                int top = this.stackTop;
                int newTop = this.stackTop = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] % ints[newTop];
                return 0;
            }
            case 35:
                this.objectStack[this.stackTop++] = null;
                return 0;
            // Pops an object into slot 10, replacing the third constructor object, and nulls the
            // stack slot.
            case 36: {
                int newTop = this.stackTop - 1;
                this.stackTop = newTop;
                Object[] objects = this.objectStack;
                Object value = objects[newTop];
                objects[newTop] = null;
                objects[10] = value;
                return 0;
            }
            // Pushes three ints: 39, 39 and -1.
            case 37: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 39;
                ints[top + 1] = ints[top];
                this.stackTop = top + 3;
                ints[top + 2] = -1;
                return 0;
            }
            case 38: {
                int top = this.stackTop;
                int newTop = this.stackTop = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] ^ ints[newTop];
                return 0;
            }
            // Swaps the top two, drops both and subtracts the former top from the entry below: [a,
            // b, c] becomes [a - c], so b is discarded. With a = 9, b = 4, c = 2 the result is 7.
            case 39: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                int upper = ints[top - 1];
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = upper;
                this.objectStack[top - 1] = null;
                int newTop = this.stackTop = top - 2;
                ints[top - 3] = ints[top - 3] - ints[newTop];
                return 0;
            }
            // Decrements the top by a 1 written above it; 0 becomes -1, and Integer.MIN_VALUE
            // wraps to Integer.MAX_VALUE.
            case 40: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 1;
                this.stackTop = top;
                ints[top - 1] = ints[top - 1] - ints[top];
                return 0;
            }
            case 41:
                this.intStack[this.stackTop++] = 128;
                return 0;
            // Pops the top and sets intResult to 1 only when it was zero.
            case 42: {
                int newTop = --this.stackTop;
                intResult = this.intStack[newTop] != 0 ? 0 : 1;
                return 0;
            }
            case 43:
                this.intStack[this.stackTop++] = 3;
                return 0;
            // Pushes five entries from [a, b]: the stack becomes [a, b, a, b, -1, b, -1].
            case 44: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                ints[top + 2] = -1;
                this.stackTop = top + 5;
                ints[top + 4] = ints[top + 2];
                ints[top + 3] = ints[top + 1];
                return 0;
            }
            // Keeps the depth: [a, b] becomes [a & b, -1], so a = 6, b = 3 gives 2.
            case 45: {
                int top = this.stackTop;
                int below = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] & ints[below];
                this.stackTop = top;
                ints[below] = -1;
                return 0;
            }
            // Copies the top under the next two: [a, b, c] becomes [c, a, b, c]. The copy is
            // written first and each entry then moves up one, so the order of the assignments
            // matters.
            case 46: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                this.stackTop = top + 1;
                int moved = ints[top] = ints[top - 1];
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = moved;
                return 0;
            }
            // [x, a, b] becomes [x, a & b, x, a & b, -1]. The AND replaces a, then x and the AND
            // are copied above it and -1 is pushed.
            case 47: {
                int top = this.stackTop;
                int below = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] & ints[below];
                ints[top] = ints[top - 2];
                ints[below] = ints[top - 3];
                this.stackTop = top + 2;
                ints[top + 1] = -1;
                return 0;
            }
            // Computes r = a & (b ^ c) from [p, q, a, b, c], drops one slot and places r both at
            // the top and under p and q, giving [r, p, q, r]. With a = 6, b = 3, c = 5, r = 6 & 6
            // = 6.
            case 48: {
                int top = this.stackTop;
                int[] ints = this.intStack;
                int low = ints[top - 2];
                ints[top - 2] = ints[top - 1] ^ low;
                int second = top - 2;
                ints[top - 3] = ints[top - 3] & ints[second];
                this.stackTop = top - 1;
                int moved = ints[second] = ints[top - 3];
                ints[top - 3] = ints[top - 4];
                ints[top - 4] = ints[top - 5];
                ints[top - 5] = moved;
                return 0;
            }
            // Drops the top, nulling its object slot, then swaps the remaining top two: [a, b, c]
            // becomes [b, a].
            case 49: {
                int top = this.stackTop;
                int newTop = this.stackTop = top - 1;
                this.objectStack[newTop] = null;
                int[] ints = this.intStack;
                int upper = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = upper;
                return 0;
            }
            // Flips every bit of the top by XOR with a -1 written above it and not pushed; 5
            // becomes -6.
            case 50: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = -1;
                this.stackTop = top;
                int low = ints[top - 1];
                ints[top - 1] = ints[top] ^ low;
                return 0;
            }
            // Pops both entries of [a, b] and nulls the object slot at the new top; the OR result
            // lands in the first free slot.
            case 51: {
                int top = this.stackTop;
                int[] ints = this.intStack;
                int low = ints[top - 2];
                ints[top - 2] = ints[top - 1] | low;
                int newTop = this.stackTop = top - 2;
                this.objectStack[newTop] = null;
                return 0;
            }
            // [a, b] becomes [a ^ ~b]; equal entries give -1, and a = 0 gives ~b.
            case 52: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = -1;
                ints[top - 1] = ints[top - 1] ^ ints[top];
                int newTop = this.stackTop = top - 1;
                ints[top - 2] = ints[top - 2] ^ ints[newTop];
                return 0;
            }
            case 53:
                this.intStack[this.stackTop++] = 89;
                return 0;
            // Negates in place; Integer.MIN_VALUE stays Integer.MIN_VALUE because of wraparound.
            case 54: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top - 1] = -ints[top - 1];
                return 0;
            }
            // [a, b] becomes [a, b, a, -b]: the pair is copied and the new top negated.
            case 55: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                this.stackTop = top + 2;
                ints[top + 1] = ints[top - 1];
                ints[top] = ints[top - 2];
                ints[top + 1] = -ints[top + 1];
                return 0;
            }
            // Like opcode 9, but with AND: [a, b, c] becomes [a & b].
            case 56: {
                int top = this.stackTop;
                this.objectStack[top - 1] = null;
                int newTop = this.stackTop = top - 2;
                int[] ints = this.intStack;
                ints[top - 3] = ints[top - 3] & ints[newTop];
                return 0;
            }
            // Rotates the top three without changing the depth: [a, b, c] becomes [c, a, b]. A
            // copy of c stays in the int slot at stackTop, and the object slot there is nulled.
            case 57: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                int moved = ints[top] = ints[top - 1];
                ints[top - 1] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = moved;
                this.stackTop = top;
                this.objectStack[top] = null;
                return 0;
            }
            // Opcode 6 with the operators swapped: [w, x, y, z] becomes [w | (x & y)], dropping z
            // and its object. With w = 8, x = 3, y = 6 the result is 8 | 2 = 10.
            case 58: {
                int top = this.stackTop;
                this.objectStack[top - 1] = null;
                int[] ints = this.intStack;
                int low = ints[top - 3];
                ints[top - 3] = ints[top - 2] & low;
                int newTop = this.stackTop = top - 3;
                ints[top - 4] = ints[top - 4] | ints[newTop];
                return 0;
            }
            // Pops b and adds it to a, wrapping on overflow.
            case 59: {
                int top = this.stackTop;
                int newTop = this.stackTop = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] + ints[newTop];
                return 0;
            }
            // Replaces x with x % 2, so a negative odd value gives -1, not 1.
            case 60: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 2;
                this.stackTop = top;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            case 61:
                intResult = this.intStack[--this.stackTop];
                return 0;
            case 62:
                this.intStack[this.stackTop++] = 23;
                return 0;
            case 63:
                this.intStack[this.stackTop++] = 26;
                return 0;
            case 64:
                this.intStack[this.stackTop++] = 1;
                return 0;
            case 65:
                this.intStack[this.stackTop++] = 0;
                return 0;
            case 66:
                this.intStack[this.stackTop++] = 12;
                return 0;
            case 67:
                this.intStack[this.stackTop++] = 28;
                return 0;
            // Resets the stack: nulls each object slot from the top down to 0, then leaves
            // signature as the only entry. Int slots keep their old values, and a stackTop above 8
            // would also null the constructor and save slots.
            case 68: {
                int index = this.stackTop - 1;
                while (index >= 0) {
                    this.objectStack[index] = null;
                    index--;
                }
                Object[] objects = this.objectStack;
                this.stackTop = 1;
                objects[0] = signature;
                return 0;
            }
            // Opcodes 69 and 71 to 73 share one pattern: pop the top object into save slot 11, 12,
            // 13 or 14 and null the stack slot.
            case 69: {
                int newTop = this.stackTop - 1;
                this.stackTop = newTop;
                Object[] objects = this.objectStack;
                Object value = objects[newTop];
                objects[newTop] = null;
                objects[11] = value;
                return 0;
            }
            case 70: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[9];
                return 0;
            }
            case 71: {
                int newTop = this.stackTop - 1;
                this.stackTop = newTop;
                Object[] objects = this.objectStack;
                Object value = objects[newTop];
                objects[newTop] = null;
                objects[12] = value;
                return 0;
            }
            case 72: {
                int newTop = this.stackTop - 1;
                this.stackTop = newTop;
                Object[] objects = this.objectStack;
                Object value = objects[newTop];
                objects[newTop] = null;
                objects[13] = value;
                return 0;
            }
            case 73: {
                int newTop = this.stackTop - 1;
                this.stackTop = newTop;
                Object[] objects = this.objectStack;
                Object value = objects[newTop];
                objects[newTop] = null;
                objects[14] = value;
                return 0;
            }
            // Saves the top object in slot 15 and replaces it with slot 9, leaving the depth
            // unchanged.
            case 74: {
                int top = this.stackTop;
                int below = top - 1;
                Object[] objects = this.objectStack;
                Object value = objects[below];
                objects[below] = null;
                objects[15] = value;
                this.stackTop = top;
                objects[below] = objects[9];
                return 0;
            }
            // Pushes save slots 11, 12 and 13 in that order.
            case 75: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                objects[top] = objects[11];
                objects[top + 1] = objects[12];
                this.stackTop = top + 3;
                objects[top + 2] = objects[13];
                return 0;
            }
            case 76: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[14];
                return 0;
            }
            case 77: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[15];
                return 0;
            }
            // From [x], saves x in slot 11, puts slot 12 in its place and pushes x again, giving
            // [slot 12, x]. Slot 11 is read only after the store, so the push sees x.
            case 78: {
                int top = this.stackTop;
                int below = top - 1;
                Object[] objects = this.objectStack;
                Object value = objects[below];
                objects[below] = null;
                objects[11] = value;
                objects[below] = objects[12];
                this.stackTop = top + 1;
                objects[top] = objects[11];
                return 0;
            }
            case 79: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[13];
                return 0;
            }
            case 80: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[11];
                return 0;
            }
            case 81: {
                Object[] objects = this.objectStack;
                objects[this.stackTop++] = objects[12];
                return 0;
            }
            // Replaces the top object with slot 15 without changing the depth.
            case 82: {
                int top = this.stackTop;
                int below = top - 1;
                Object[] objects = this.objectStack;
                objects[below] = null;
                this.stackTop = top;
                objects[below] = objects[15];
                return 0;
            }
            // Saves the top object in slot 12 and replaces it with slot 11, keeping the depth.
            case 83: {
                int top = this.stackTop;
                int below = top - 1;
                Object[] objects = this.objectStack;
                Object value = objects[below];
                objects[below] = null;
                objects[12] = value;
                this.stackTop = top;
                objects[below] = objects[11];
                return 0;
            }
            // Pushes slot 9, then slot 12.
            case 84: {
                Object[] objects = this.objectStack;
                int top = this.stackTop;
                objects[top] = objects[9];
                this.stackTop = top + 2;
                objects[top + 1] = objects[12];
                return 0;
            }
            // Writes x % 2 into the top slot, then pops that slot and nulls its object; the net
            // effect is to remove the top entry.
            case 85: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 2;
                this.stackTop = top;
                ints[top - 1] = ints[top - 1] % ints[top];
                int newTop = this.stackTop = top - 1;
                this.objectStack[newTop] = null;
                return 0;
            }
            // [a] becomes [a, 117, a, 117].
            case 86: {
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 117;
                this.stackTop = top + 3;
                ints[top + 2] = ints[top];
                ints[top + 1] = ints[top - 1];
                return 0;
            }
            // Like opcode 29, with AND instead of shift: [a, b, c, d] becomes [c & d, a, b], and
            // the object slot at the new top is nulled.
            case 87: {
                int top = this.stackTop;
                int below = top - 1;
                int[] ints = this.intStack;
                ints[top - 2] = ints[top - 2] & ints[below];
                int moved = ints[below] = ints[top - 2];
                ints[top - 2] = ints[top - 3];
                ints[top - 3] = ints[top - 4];
                ints[top - 4] = moved;
                int newTop = this.stackTop = top - 1;
                this.objectStack[newTop] = null;
                return 0;
            }
            // [a, b, c] becomes [a + (b | c)]; 1, 2 and 4 give 7.
            case 88: {
                int top = this.stackTop;
                int[] ints = this.intStack;
                int low = ints[top - 2];
                ints[top - 2] = ints[top - 1] | low;
                int newTop = this.stackTop = top - 2;
                ints[top - 3] = ints[top - 3] + ints[newTop];
                return 0;
            }
            case 89: {
                // divides by the pushed zero, so this opcode throws ArithmeticException
                int[] ints = this.intStack;
                int top = this.stackTop;
                ints[top] = 10;
                ints[top + 1] = 0;
                int newTop = this.stackTop = top + 1;
                ints[top] /= ints[newTop];
                return 0;
            }
            case 90:
                this.intStack[this.stackTop++] = 71;
                return 0;
            case 91:
                this.intStack[this.stackTop++] = 0;
                return 0;
            // A nonzero return means the opcode did not run. Opcode 0 also lands here and returns
            // 0, the same value a handled opcode returns.
            default:
                return opcode;
        }
        return 0;
    }
}
