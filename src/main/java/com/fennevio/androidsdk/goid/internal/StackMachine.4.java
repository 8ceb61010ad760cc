/*
 * Runs a small stack interpreter one opcode at a time. The caller picks a constructor to seed
 * slots 8 and 9, sets inputs such as constantValue, argument and longValue, then calls step
 * repeatedly and reads intResult, longResult or objectResult after the opcodes that publish them.
 * Five parallel arrays of length 11 share a single top index, so an entry at index i lives in
 * whichever array its opcode uses, while the other arrays keep whatever was last written there.
 * Opcode 3 must run before the sequential reads 4, 16 and 50, because it sets the read cursor they
 * advance. Depth is not checked: an index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack interpreter: every opcode passed to {@link #step(int)} pushes constants,
 * combines or rearranges entries of the typed stacks, or publishes a result field.
 */
public class StackMachine {
    /**
     * Input read by opcode 10, which pushes it, and by opcode 3, which drops that many entries;
     * set it before calling step with either.
     */
    public int constantValue;
    private final double[] doubleStack;
    public double doubleValue;
    public double doubleResult;
    public float floatValue;
    public float floatResult;
    private final float[] floatStack;
    /**
     * Written only by opcodes 16, 17, 21, 40 and 99; it keeps its last value until one of them
     * runs again.
     */
    public int intResult;
    /**
     * Holds the int entries most arithmetic opcodes work on; slot 9 holds the int constructor
     * argument that opcode 25 pushes.
     */
    private final int[] intStack;
    public long longValue;
    /**
     * Written only by opcodes 50 and 86.
     */
    public long longResult;
    /**
     * Slot 9 holds the long constructor argument, which opcode 68 pushes and opcode 51 copies.
     */
    private final long[] longStack;
    /**
     * Slot 8 holds target and slot 9 the two-object constructor's second value; both share index
     * space with ordinary entries.
     */
    private final Object[] objectStack;
    /**
     * Written only by opcodes 4 and 18.
     */
    public Object objectResult;
    /**
     * Next free index, shared by all five arrays and starting at 0. Slots 8 and 9 lie in the same
     * range, so a push landing at index 8 or 9 overwrites the values the constructor stored there.
     */
    private int stackTop;
    /**
     * Stays -1 until opcode 3 runs; opcodes 4, 16 and 50 read at it and then advance it, so
     * reading before opcode 3 throws ArrayIndexOutOfBoundsException.
     */
    private int readPos;
    /**
     * Pushed by opcode 1 and made the only entry by opcode 24.
     */
    public Object argument;

    /**
     * Allocates the five arrays with 11 slots each and places target in object slot 8, where
     * opcodes 5, 19 and 51 read it; every constructor starts with an empty stack and no valid read
     * cursor.
     */
    public StackMachine(Object target) {
        this.intStack = new int[11];
        this.longStack = new long[11];
        this.floatStack = new float[11];
        this.doubleStack = new double[11];
        this.objectStack = new Object[11];
        this.objectStack[8] = target;
        this.stackTop = 0;
        this.readPos = -1;
    }

    /**
     * Also stores longArgument in long slot 9, where opcodes 51 and 68 read it.
     */
    public StackMachine(Object target, long longArgument) {
        this.intStack = new int[11];
        this.longStack = new long[11];
        this.floatStack = new float[11];
        this.doubleStack = new double[11];
        this.objectStack = new Object[11];
        this.objectStack[8] = target;
        this.longStack[9] = longArgument;
        this.stackTop = 0;
        this.readPos = -1;
    }

    /**
     * Also stores intArgument in int slot 9, where opcode 25 reads it.
     */
    public StackMachine(Object target, int intArgument) {
        this.intStack = new int[11];
        this.longStack = new long[11];
        this.floatStack = new float[11];
        this.doubleStack = new double[11];
        this.objectStack = new Object[11];
        this.objectStack[8] = target;
        this.intStack[9] = intArgument;
        this.stackTop = 0;
        this.readPos = -1;
    }

    /**
     * Also stores other in object slot 9, where opcodes 2 and 5 read it.
     */
    public StackMachine(Object target, Object other) {
        this.intStack = new int[11];
        this.longStack = new long[11];
        this.floatStack = new float[11];
        this.doubleStack = new double[11];
        this.objectStack = new Object[11];
        this.objectStack[8] = target;
        this.objectStack[9] = other;
        this.stackTop = 0;
        this.readPos = -1;
    }

    /**
     * Executes one opcode. Returns 0 when the opcode is known, otherwise the opcode itself.
     */
    public int step(int opcode) {
        // Each case assumes the stack already holds the entries it touches; a case that reads
        // below index 0 or writes past index 10 throws instead of returning the opcode.
        switch (opcode) {
            // Pushes the value argument holds at this moment; reassigning argument later leaves
            // the pushed entry unchanged.
            case 1:
                this.objectStack[this.stackTop] = this.argument;
                this.stackTop++;
                break;
            // Pushes the object kept in slot 9; with the other constructors that slot holds null
            // unless a push has overwritten it.
            case 2:
                this.objectStack[this.stackTop] = this.objectStack[9];
                this.stackTop++;
                break;
            // Discards constantValue entries and points the read cursor at the lowest discarded
            // slot, so 4, 16 and 50 then replay them bottom-up. With stackTop 5 and constantValue
            // 2, both become 3, a following 16 reads intStack[3] and a second reads intStack[4]. A
            // negative constantValue raises stackTop instead.
            case 3:
                this.stackTop -= this.constantValue;
                this.readPos = this.stackTop;
                break;
            // Takes the object at the read cursor, clears that slot so the array no longer
            // references it, and advances the cursor by one.
            case 4: {
                Object value = this.objectStack[this.readPos];
                int index = this.readPos;
                this.readPos = index + 1;
                this.objectStack[index] = null;
                this.objectResult = value;
                break;
            }
            // Pushes target and the slot-9 object, in that order, as two entries.
            case 5:
                this.objectStack[this.stackTop] = this.objectStack[8];
                this.objectStack[this.stackTop + 1] = this.objectStack[9];
                this.stackTop += 2;
                break;
            case 6:
                this.intStack[this.stackTop] = 2;
                this.stackTop++;
                break;
            // Replaces the top int with its remainder by 2 without changing depth; 2 is written
            // one slot above the top only as the divisor. Java's % keeps the dividend's sign, so 7
            // gives 1 and -7 gives -1.
            case 7:
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
                break;
            // Pops an object entry and clears its slot.
            case 8:
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop--;
                break;
            // Known opcode with no effect; it still returns 0.
            case 9:
                break;
            case 10:
                this.intStack[this.stackTop] = this.constantValue;
                this.stackTop++;
                break;
            // With a on top, writes 5 and then copies a and 5, leaving a, 5, a, 5 and growing the
            // stack by three.
            case 11:
                this.intStack[this.stackTop] = 5;
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop + 2] = this.intStack[this.stackTop];
                this.stackTop += 3;
                break;
            // With w, x, y, z on top, ANDs y and z into r, copies r, then rotates so one r sits
            // under w and x and drops one entry: the four become r, w, x. Example w=1, x=2, y=6,
            // z=3 gives r=2 and leaves 2, 1, 2.
            case 12: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] & this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = saved;
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop--;
                break;
            }
            // With a, b, c on top, computes a + (b | c), pops one entry and leaves that sum in
            // both remaining slots: 1, 4, 2 becomes 7, 7.
            case 13:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] | this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 3] + this.intStack[this.stackTop - 2];
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            case 14:
                this.intStack[this.stackTop] = 128;
                this.stackTop++;
                break;
            // Pops the divisor and replaces the new top with the remainder: 9, 4 becomes 1. A zero
            // divisor throws ArithmeticException.
            case 15:
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
                break;
            // Reads entries in the order they were pushed, one per step.
            case 16:
                this.intResult = this.intStack[this.readPos];
                this.readPos++;
                break;
            // Pops the top int and publishes 1 for any nonzero value and 0 for zero; opcode 40
            // publishes the opposite.
            case 17:
                this.stackTop--;
                this.intResult = this.intStack[this.stackTop] == 0 ? 0 : 1;
                break;
            // Publishes the top object and clears its slot but leaves stackTop unchanged, so the
            // entry still counts toward depth and a later pop of it sees null.
            case 18: {
                Object value = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.objectResult = value;
                break;
            }
            case 19:
                this.objectStack[this.stackTop] = this.objectStack[8];
                this.stackTop++;
                break;
            case 20: {
                int top = this.stackTop;
                this.stackTop = top + 1;
                this.objectStack[top] = null;
                Object value = this.objectStack[top];
                this.objectStack[top] = null;
                this.intStack[top] = ((int[]) value).length;
                this.stackTop = top;
                this.objectStack[top] = null;
                break;
            }
            // Pops the top int into intResult; unlike 99 this shrinks the stack.
            case 21:
                this.stackTop--;
                this.intResult = this.intStack[this.stackTop];
                break;
            case 22:
                this.intStack[this.stackTop] = 32;
                this.stackTop++;
                break;
            case 23:
                this.intStack[this.stackTop] = 14;
                this.stackTop++;
                break;
            // Clears every object slot below the current top, then restarts the stack with
            // argument as its only entry; int and long slots keep their old values. Slots 8 and 9
            // are cleared too when stackTop exceeds their index at this point.
            case 24:
                for (int index = this.stackTop - 1; index >= 0; index--) {
                    this.objectStack[index] = null;
                }
                this.stackTop = 1;
                this.objectStack[0] = this.argument;
                break;
            // Pushes the int kept in slot 9; with the other constructors that slot is 0 unless a
            // push has overwritten it.
            case 25:
                this.intStack[this.stackTop] = this.intStack[9];
                this.stackTop++;
                break;
            case 26:
                this.intStack[this.stackTop] = 121;
                this.stackTop++;
                break;
            // Negates the top int in place; Integer.MIN_VALUE stays unchanged because its negation
            // overflows.
            case 27:
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] * -1;
                break;
            // With a, b on top, pushes a ^ -b and keeps a and b: 5, 1 becomes 5, 1, -6, since -1
            // has every bit set. The extra copy of a written at the top slot is the operand the
            // XOR overwrites.
            case 28:
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop + 1] * -1;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                break;
            // Copies the top under the next two: a, b, c becomes c, a, b, c, growing by one.
            case 29: {
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = saved;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = saved;
                this.stackTop++;
                break;
            }
            // Duplicates the top pair and pushes -1: a, b becomes a, b, a, b, -1.
            case 30:
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop + 2] = -1;
                this.stackTop += 3;
                break;
            case 31:
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                break;
            // With a, b on top, computes a ^ b into the lower slot and then drops both entries, so
            // the result sits at the slot just above the new top, where the next push overwrites
            // it; the object slot at the new top is cleared.
            case 32:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.objectStack[this.stackTop] = null;
                break;
            case 33:
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // Doubles the top int by shifting left one place, writing 1 above the top only as the
            // shift count: 3 becomes 6.
            case 34:
                this.intStack[this.stackTop] = 1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] << this.intStack[this.stackTop];
                break;
            // Duplicates the top pair: a, b becomes a, b, a, b.
            case 35:
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.stackTop += 2;
                break;
            // Replaces a, b with a & b and 1, keeping the depth.
            case 36:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] & this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 1;
                break;
            // Pops the shift count and shifts the new top left; Java uses only the low five bits
            // of the count, so a count of 33 shifts by 1.
            case 37:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] << this.intStack[this.stackTop - 1];
                this.stackTop--;
                break;
            case 38:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] + this.intStack[this.stackTop - 1];
                this.stackTop--;
                break;
            case 39:
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                break;
            // Pops the top int and publishes 1 only when it is zero.
            case 40:
                this.stackTop--;
                this.intResult = this.intStack[this.stackTop] != 0 ? 0 : 1;
                break;
            // With a on top, writes 35 and copies so the stack ends a, 35, a, 35, a, 35, growing
            // by five; opcode 100 does the same with 13.
            case 41:
                this.intStack[this.stackTop] = 35;
                this.intStack[this.stackTop + 2] = this.intStack[this.stackTop];
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.stackTop += 5;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            case 42:
                this.intStack[this.stackTop] = -1;
                this.stackTop++;
                break;
            // With a, b, c on top, leaves a ^ b ^ c and drops two entries.
            case 43:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                break;
            // With a, b, c on top, first copies c under a and b, then duplicates a and b above it:
            // the stack ends c, a, b, a, b, two deeper than before. The copy of c first written at
            // the top slot is overwritten by a.
            case 44: {
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = saved;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = saved;
                this.objectStack[this.stackTop] = null;
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.stackTop += 2;
                break;
            }
            case 45:
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
                break;
            // Flips every bit of the top and swaps it with the entry below: a, b becomes ~b, a, so
            // 1, 0 becomes -1, 1. The -1 mask is written above the top and not pushed.
            case 46: {
                this.intStack[this.stackTop] = -1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = saved;
                break;
            }
            // Pops b and replaces a with a - b, so 10, 3 becomes 7.
            case 47:
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] - this.intStack[this.stackTop];
                break;
            // Decrements the top and duplicates it: 5 becomes 4, 4.
            case 48:
                this.intStack[this.stackTop] = 1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] - this.intStack[this.stackTop];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            // Replaces the top with its remainder by 128, keeping its sign: 300 gives 44 and -300
            // gives -44.
            case 49:
                this.intStack[this.stackTop] = 128;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
                break;
            // Publishes the long at the read cursor and advances it, the long counterpart of 16.
            case 50:
                this.longResult = this.longStack[this.readPos];
                this.readPos++;
                break;
            // Pushes target as an object entry and the long slot-9 value as a long entry above it;
            // the two live in different arrays but take consecutive stack indices.
            case 51:
                this.objectStack[this.stackTop] = this.objectStack[8];
                this.longStack[this.stackTop + 1] = this.longStack[9];
                this.stackTop += 2;
                break;
            case 52:
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop + 1] = 2;
                this.stackTop += 2;
                break;
            case 53:
                this.intStack[this.stackTop] = 57;
                this.intStack[this.stackTop] = -1 * this.intStack[this.stackTop];
                this.stackTop++;
                break;
            // With a, b on top, appends a, -b twice: the stack ends a, b, a, -b, a, -b, four
            // deeper.
            case 54:
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop + 1] * -1;
                this.intStack[this.stackTop + 3] = this.intStack[this.stackTop + 1];
                this.intStack[this.stackTop + 2] = this.intStack[this.stackTop];
                this.stackTop += 4;
                break;
            // Complements the top in place, since XOR with -1 flips every bit: 5 becomes -6.
            case 55:
                this.intStack[this.stackTop] = -1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                break;
            // With a, b, c on top, drops c and its object slot, then replaces a with a | -b and
            // removes b, two shallower in all.
            case 56:
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 2] = 0 - this.intStack[this.stackTop - 2];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
                break;
            // Pushes the complement of the top and keeps the original: a becomes a, ~a.
            case 57:
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop + 1] = -1;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                break;
            // Removes the entry under the top and keeps the top: a, b becomes b. The object slot
            // at the old top index is cleared.
            case 58: {
                int saved = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = saved;
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop--;
                break;
            }
            // Replaces a, b with a - b and 1, keeping the depth.
            case 59:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] - this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 1;
                break;
            // Replaces a, b with two copies of a - b.
            case 60:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] - this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                break;
            case 61:
                this.intStack[this.stackTop] = 57;
                this.stackTop++;
                break;
            // Same rotation as 12 but with XOR: w, x, y, z becomes r, w, x where r = y ^ z.
            case 62: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = saved;
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop--;
                break;
            }
            // With a, b, c on top, leaves a | (b & c) and 1, one shallower.
            case 63:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] & this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 3] | this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = 1;
                this.stackTop--;
                break;
            // With w, x, y, z on top, computes r = y << z and leaves r, w, x, r at the same depth;
            // 90 and 93 follow the same path with AND and XOR.
            case 64: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] << this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = saved;
                break;
            }
            // With a, b, c on top, ends as c, a | b, one shallower: the top is first copied under
            // a and b, then a and b are ORed.
            case 65: {
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = saved;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = saved;
                this.objectStack[this.stackTop] = null;
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
                break;
            }
            // With a, b on top, pushes a & -b and keeps both; for b = 4 this clears the low two
            // bits of a, since -4 has only those two bits clear.
            case 66:
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop + 1] * -1;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // With a, b, c on top, leaves a + (b | c), two shallower.
            case 67:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] | this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] + this.intStack[this.stackTop];
                break;
            // Pushes the long kept in long slot 9.
            case 68:
                this.longStack[this.stackTop] = this.longStack[9];
                this.stackTop++;
                break;
            case 69:
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                break;
            case 70:
                this.intStack[this.stackTop] = 1;
                this.stackTop++;
                break;
            case 71:
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                break;
            // Pushes 0: writes 2 twice above the top, then keeps the remainder 2 % 2.
            case 72:
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop + 1] = 2;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
                break;
            // With a, b on top, ends a, -b, a, b, two deeper: b is negated in place, the pair is
            // copied, and the copy's second value is negated back.
            case 73:
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] * -1;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] * -1;
                break;
            // With v, w, x, y, z on top, computes r = x & (y ^ z) and ends r, v, w, r, one
            // shallower; 103 follows the same path with r = x | (y & z).
            case 74: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 3] & this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                int saved = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = this.intStack[this.stackTop - 5];
                this.intStack[this.stackTop - 5] = saved;
                this.stackTop--;
                break;
            }
            // Swaps the top pair and complements the new top: a, b becomes b, ~a.
            case 75: {
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = saved;
                this.intStack[this.stackTop] = -1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                break;
            }
            // With a, b, c on top, leaves a | (b & c), two shallower.
            case 76:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] & this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
                break;
            // With a, b, c on top, clears c's object slot and ends a, -b, a, -b, one deeper.
            case 77:
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 2] = 0 - this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.stackTop++;
                break;
            // With w, x, y, z on top, leaves w & x and removes the other three; the XOR of y and z
            // lands in a slot that is dropped with them.
            case 78:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 2] = null;
                this.stackTop -= 3;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // Doubles the top and duplicates it: 3 becomes 6, 6.
            case 79:
                this.intStack[this.stackTop] = 1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] << this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                break;
            case 80: {
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = saved;
                break;
            }
            // With a, b, c on top, drops c and its object slot and leaves a - b.
            case 81:
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] - this.intStack[this.stackTop];
                break;
            // Decrements the top in place: 5 becomes 4.
            case 82:
                this.intStack[this.stackTop] = 1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] - this.intStack[this.stackTop];
                break;
            case 83:
                this.intStack[this.stackTop] = 33;
                this.stackTop++;
                break;
            case 84:
                this.intStack[this.stackTop] = 12;
                this.stackTop++;
                break;
            // Pushes whatever longValue holds when this step runs.
            case 85:
                this.longStack[this.stackTop] = this.longValue;
                this.stackTop++;
                break;
            // Publishes the top long without popping it.
            case 86:
                this.longResult = this.longStack[this.stackTop - 1];
                break;
            case 87:
                this.intStack[this.stackTop] = 35;
                this.intStack[this.stackTop] = -1 * this.intStack[this.stackTop];
                this.stackTop++;
                break;
            // With a, b on top, pushes a & b and keeps both.
            case 88:
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // Complements the top, then copies it under the next two: a, b, c becomes ~c, a, b,
            // ~c.
            case 89: {
                this.intStack[this.stackTop] = -1;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = saved;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = saved;
                this.stackTop++;
                break;
            }
            case 90: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] & this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = saved;
                break;
            }
            // With a, b, c on top, drops c and its object slot and leaves a & b.
            case 91:
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // With a, b on top, ends a, -b, a, -b, two deeper; unlike 73 the copied value stays
            // negated.
            case 92:
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] * -1;
                this.stackTop += 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            case 93: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = saved;
                break;
            }
            // Negates the top, pops it and ANDs it into the entry below: a, 8 becomes a & -8,
            // clearing a's low three bits.
            case 94:
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] * -1;
                this.stackTop--;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // Pushes the top's remainder by 128 and keeps the original: 300 becomes 300, 44.
            case 95:
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop + 1] = 128;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
                break;
            case 96:
                this.intStack[this.stackTop] = 63;
                this.stackTop++;
                break;
            case 97:
                this.intStack[this.stackTop] = 53;
                this.stackTop++;
                break;
            case 98:
                this.intStack[this.stackTop] = 31;
                this.stackTop++;
                break;
            // Publishes the top int without popping it, unlike 21.
            case 99:
                this.intResult = this.intStack[this.stackTop - 1];
                break;
            case 100:
                this.intStack[this.stackTop] = 13;
                this.intStack[this.stackTop + 2] = this.intStack[this.stackTop];
                this.intStack[this.stackTop + 1] = this.intStack[this.stackTop - 1];
                this.stackTop += 5;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 4];
                break;
            // With a, b, c on top, leaves a & (b ^ c), two shallower.
            case 101:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] ^ this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
                break;
            // Moves the top under the next two without changing depth: a, b, c becomes c, a, b. A
            // copy of c remains in the slot above the top, and that slot's object entry is
            // cleared.
            case 102: {
                int saved = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop] = saved;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                this.intStack[this.stackTop - 3] = saved;
                this.objectStack[this.stackTop] = null;
                break;
            }
            case 103: {
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] & this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 3] | this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 3];
                int saved = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 3] = this.intStack[this.stackTop - 4];
                this.intStack[this.stackTop - 4] = this.intStack[this.stackTop - 5];
                this.intStack[this.stackTop - 5] = saved;
                this.stackTop--;
                break;
            }
            // With a, b, c on top, replaces c with copies so the stack ends a, b, a, b, one
            // deeper; c's object slot is cleared.
            case 104:
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 3];
                this.stackTop++;
                break;
            // Replaces a, b with two copies of a + b and pushes 128, one deeper.
            case 105:
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] + this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop] = 128;
                this.stackTop++;
                break;
            // Treats the top object as an int array, writes its length into the int slot at that
            // same index and then removes the entry, so the length sits in the slot just above the
            // new top. A top that is not an int[] throws ClassCastException, and a null one throws
            // NullPointerException.
            case 106: {
                Object value = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = ((int[]) value).length;
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                break;
            }
            case 107:
                this.intStack[this.stackTop] = 17;
                this.stackTop++;
                break;
            case 108:
                this.intStack[this.stackTop] = 79;
                this.stackTop++;
                break;
            // Unknown opcodes are returned unchanged; opcode 0 lands here too, so it also yields
            // 0, as a known opcode does.
            default:
                return opcode;
        }
        return 0;
    }
}
