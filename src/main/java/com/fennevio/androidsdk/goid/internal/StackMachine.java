/*
 * Interprets integer opcodes over parallel fixed-size arrays that share one stack pointer, so the
 * int and object entries at a given depth sit at the same index. The operand region grows upward
 * from index 0, while some fixed high indices act as named registers: object slots 12 and 13 hold
 * the constructor inputs, object slot 20 holds a saved value, and int slots 13 to 19 and 21 hold
 * values parked by dedicated store opcodes. A caller sets input or intValue, issues opcodes in
 * sequence, and then reads output or result. Opcode 8 must run before 9 or 137, because those read
 * through the frame pointer that 8 sets. A push that reaches index 13 overwrites those registers,
 * and any index past 21 throws ArrayIndexOutOfBoundsException.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine: each call to {@link #execute(int)} runs one opcode
 * against the typed operand stacks.
 */
public class StackMachine {

    /**
     * Operand stack for int values. Indices 13 through 19 and 21 also serve as registers that
     * particular opcodes store and load; for example, 12 and 13 park and restore index 19. Operand
     * depth has to stay below 13 to leave them intact.
     */
    private final int [] intStack = new int[22];
    private final long [] longStack = new long[22];
    private final float [] floatStack = new float[22];
    private final double [] doubleStack = new double[22];
    /**
     * Object operand stack. Index 12 holds the first constructor input, 13 the second, and 20 a
     * value that opcode 1 stores and opcode 11 pushes back.
     */
    private final Object [] objectStack = new Object[22];

    /**
     * Index of the next free slot, shared by every typed array. A value pushed at depth n lands at
     * index n in whichever array the opcode uses. The object entry at a depth where an int opcode
     * works may therefore still hold an older reference, which is why several int opcodes null
     * objectStack at the slot they discard.
     */
    private int stackPointer;
    /**
     * Read cursor over a block of slots released by opcode 8; opcodes 9 and 137 read at it and
     * step it upward. Because it starts at -1, a read before opcode 8 has run indexes -1 and
     * throws.
     */
    private int framePointer;

    /**
     * Pushed by opcode 2, and made the sole stack entry by opcode 144.
     */
    public Object input;
    /**
     * Receives the object taken from the stack by opcodes 6 and 9.
     */
    public Object output;

    /**
     * Number of slots released by opcode 8, and the value opcode 10 pushes.
     */
    public int intValue;
    public long longValue;
    public long longValue2;
    public float floatValue;
    public float floatValue2;
    public double doubleValue;
    public double doubleValue2;

    /**
     * Set by opcodes 131, 137, 139, 142 and 151. Other opcodes leave it unchanged, so it keeps the
     * last such value.
     */
    public int result;

    /**
     * Places both inputs in the fixed object registers 12 and 13 rather than on the stack, leaving
     * the operand stack empty at depth 0.
     */
    public StackMachine(Object input1, Object input2){
        this.objectStack[12] = input1;
        this.objectStack[13] = input2;
        stackPointer = 0;
        framePointer = -1;
    }

    /**
     * Same layout as the two-argument form, but object slot 13 stays null, so opcode 145 pushes
     * null on a machine built this way.
     */
    public StackMachine(Object input1){
        this.objectStack[12] = input1;
        stackPointer = 0;
        framePointer = -1;
    }

    /**
     * Runs one opcode. Returns 0 when the opcode was handled, otherwise the opcode itself.
     */
    public int execute(int ins) {
        // Notes below write stacks bottom to top, with the last value on top. XOR with 0xFFFFFFFF
        // (all bits set, -1) gives the bitwise complement, and int arithmetic wraps on overflow.
        // Several opcodes use a rotate pattern: copy the top to slot sp, shift the three values
        // below it up one, and write the copy beneath them, turning x, y, v into v, x, y, v.
        switch (ins){
            // Moves the first constructor input into object slot 20 by way of the free slot at sp,
            // which is cleared again, so depth is unchanged. Opcode 11 later pushes this value.
            case 1: {
                this.objectStack[stackPointer] = this.objectStack[12];
                Object value = this.objectStack[stackPointer];
                this.objectStack[stackPointer] = null;
                this.objectStack[20] = value;
                break;
            }
            // Pushes the input field as an object.
            case 2:
                this.objectStack[stackPointer++] = this.input;
                break;
            // Pushes the constant 2.
            case 3:
                this.intStack[stackPointer++] = 0x2;
                break;
            // Pops the divisor and leaves the remainder of the value beneath it. A zero divisor
            // throws ArithmeticException, and the sign follows the dividend, so 7, -2 gives 1 and
            // -7, 2 gives -1.
            case 4:
                stackPointer--;
                this.intStack[stackPointer-1] %= this.intStack[stackPointer];
                break;
            // Pops one object slot and clears the reference.
            case 5:
                this.objectStack[--stackPointer] = null;
                break;
            // Copies the top object into output and clears that slot without lowering
            // stackPointer, so depth is unchanged.
            case 6:
                this.output = this.objectStack[stackPointer-1];
                this.objectStack[stackPointer-1] = null;
                break;
            // Accepted as a no-op, so execute returns 0 for it.
            case 7:
                break;
            // Releases intValue slots and points the frame cursor at the lowest of them, so 9 and
            // 137 then read them bottom first. With stackPointer 5 and intValue 2, both pointers
            // become 3, and reads see slot 3 and then slot 4. The slots are not cleared, so a
            // later push overwrites what the frame still points to.
            case 8:
                stackPointer-=this.intValue;
                framePointer=stackPointer;
                break;
            // Takes the object at the frame cursor, clears it and advances the cursor.
            case 9:
                this.output = this.objectStack[framePointer++];
                this.objectStack[framePointer-1] = null;
                break;
            // Pushes intValue.
            case 10:
                this.intStack[stackPointer++] = this.intValue;
                break;
            // Pushes the value saved by opcode 1, or null if opcode 1 has not run.
            case 11:
                this.objectStack[stackPointer++] = this.objectStack[20];
                break;
            // Opcode 12 pops into register 19, and 13 pushes it back; the push leaves the register
            // unchanged.
            case 12:
                this.intStack[19] = this.intStack[--stackPointer];
                break;
            case 13:
                intStack[stackPointer++] = intStack[19];
                break;
            // Pops into register 15, which opcodes 49, 56 and 78 read.
            case 14:
                this.intStack[15] = this.intStack[--stackPointer];
                break;
            // Multiplies the top two, pops both and copies the product into register 13, which 18,
            // 43 and 59 read. For example, 3, 4 leaves the stack two shallower and register 13
            // holding 12.
            case 15:
                intStack[stackPointer-2] *= intStack[stackPointer-1];
                stackPointer -= 2;
                intStack[13] = intStack[stackPointer];
                break;
            // Pops the top and multiplies it into the value beneath.
            case 16:
                stackPointer--;
                this.intStack[stackPointer-1] *= this.intStack[stackPointer];
                break;
            // Opcode 17 pops into register 14, 19 pushes it back, and 18 pushes register 13.
            case 17:
                this.intStack[14] = this.intStack[--stackPointer];
                break;
            case 18:
                this.intStack[stackPointer++] = this.intStack[13];
                break;
            case 19:
                this.intStack[stackPointer++] = this.intStack[14];
                break;
            // Leaves the negated product, so 3, 4 becomes -12. Negating Integer.MIN_VALUE yields
            // Integer.MIN_VALUE again.
            case 20:
                stackPointer--;
                this.intStack[stackPointer-1] *= this.intStack[stackPointer];
                this.intStack[stackPointer-1] = -this.intStack[stackPointer-1];
                break;
            // Copies the top two above themselves and negates the new top, so 5, 7 becomes 5, 7,
            // 5, -7.
            case 21: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp + 1] = -this.intStack[sp + 1];
                break;
            }
            // Duplicates the top pair, so 5, 7 becomes 5, 7, 5, 7.
            case 22: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                break;
            }
            // Pushes -1, the all-ones mask that the complement opcodes use.
            case 23:
                this.intStack[stackPointer++] = 0xFFFFFFFF;
                break;
            // Pops and XORs into the value beneath.
            case 24:
                stackPointer--;
                this.intStack[stackPointer-1] ^= this.intStack[stackPointer];
                break;
            // Discards the top slot, ANDs the two values below it and applies the rotate pattern,
            // ending one slot shallower. Traced: 1, 2, 6, 3, x becomes 2, 1, 2, 2, since 6 AND 3
            // is 2.
            case 25: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                this.stackPointer = sp - 1;
                int rotated = this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = this.intStack[sp - 5];
                this.intStack[sp - 5] = rotated;
                break;
            }
            // Discards the top slot, negates the value below it and duplicates the resulting pair.
            // For example, 4, 9, x becomes 4, -9, 4, -9, one slot deeper.
            case 26: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 2] = -this.intStack[sp - 2];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                break;
            }
            // Rotates the top three without changing depth, moving the top to third place, so 1,
            // 2, 3 becomes 3, 1, 2. The copy at slot sp stays above the stack, and its object
            // entry is cleared.
            case 27: {
                int sp = this.stackPointer;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                this.objectStack[sp] = null;
                break;
            }
            // Pops and ANDs into the value beneath; opcode 29 does the same with OR.
            case 28:
                stackPointer--;
                this.intStack[stackPointer-1] &= this.intStack[stackPointer];
                break;
            case 29:
                stackPointer--;
                this.intStack[stackPointer - 1] |= this.intStack[stackPointer];
                break;
            // Places a AND b beneath copies of a and b and pushes it again. For example, 6, 3
            // becomes 2, 6, 3, 2, two slots deeper.
            case 30: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp] &= this.intStack[sp + 1];
                this.stackPointer = sp + 2;
                int rotated = this.intStack[sp + 1] = this.intStack[sp];
                this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = rotated;
                break;
            }
            // Pops and adds into the value beneath.
            case 31:
                stackPointer--;
                this.intStack[stackPointer-1] += this.intStack[stackPointer];
                break;
            // Duplicates the top pair, then pushes -1, the top and -1. For example, 6, 3 becomes
            // 6, 3, 6, 3, -1, 3, -1, five slots deeper.
            case 32: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp + 2] = 0xFFFFFFFF;
                this.stackPointer = sp + 5;
                this.intStack[sp + 4] = this.intStack[sp + 2];
                this.intStack[sp + 3] = this.intStack[sp + 1];
                break;
            }
            // With c, b, a on top, computes c AND (b XOR a) and tucks it under the two values
            // below c, ending one slot shallower. Traced with 1, 2, 7, 5, 3: 5 XOR 3 is 6, and 7
            // AND 6 is 6, giving 6, 1, 2, 6.
            case 33: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                this.stackPointer = sp - 1;
                int rotated = this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = this.intStack[sp - 5];
                this.intStack[sp - 5] = rotated;
                break;
            }
            // Swaps the top two.
            case 34: {
                int sp = this.stackPointer;
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                break;
            }
            // Complements the top in place, using slot sp as scratch, so 5 becomes -6.
            case 35:
                intStack[stackPointer] = 0xFFFFFFFF;
                intStack[stackPointer - 1] ^= intStack[stackPointer];
                break;
            // Copies the top beneath the two values below it and keeps it on top, so 1, 2, 3
            // becomes 3, 1, 2, 3.
            case 36: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                break;
            }
            // Duplicates the top pair and pushes -1.
            case 37: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.stackPointer = sp + 3;
                this.intStack[sp + 2] = 0xFFFFFFFF;
                break;
            }
            // Reduces c, b, a to c AND (b XOR a), two slots shallower, so 7, 5, 3 gives 6.
            case 38: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                break;
            }
            // Swaps the top two, then pushes -1.
            case 39: {
                int sp = this.stackPointer;
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                this.stackPointer = sp + 1;
                this.intStack[sp] = 0xFFFFFFFF;
                break;
            }
            // ORs the top two and duplicates the result together with the value beneath, so c, b,
            // a becomes c, b OR a, c, b OR a.
            case 40: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                break;
            }
            // Discards the top slot and ANDs the next two.
            case 41: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                break;
            }
            // Works like opcode 30 but with XOR, so 6, 3 becomes 5, 6, 3, 5.
            case 42: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp] ^= this.intStack[sp + 1];
                this.stackPointer = sp + 2;
                int rotated = this.intStack[sp + 1] = this.intStack[sp];
                this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = rotated;
                break;
            }
            // ORs the top two, pushes register 13 and duplicates that pair, so b, a becomes v, r,
            // v, r, with v the OR and r register 13.
            case 43: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[13];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                break;
            }
            // Replaces a, b with a AND b, -1 at the same depth.
            case 44: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                this.intStack[sp - 1] = 0xFFFFFFFF;
                break;
            }
            // XORs the top two and tucks the result under the two values below, keeping the depth.
            // For example, d, c, b, a becomes b XOR a, d, c, b XOR a.
            case 45: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] ^= this.intStack[sp - 1];
                int rotated = this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = rotated;
                break;
            }
            // Reduces c, b, a to c AND (b OR a).
            case 46: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] | this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                break;
            }
            // Discards the top slot, ANDs the next two and duplicates the result with the value
            // below. For example, d, c, b, x becomes d, c AND b, d, c AND b.
            case 47: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                this.intStack[sp - 2] = this.intStack[sp - 4];
                break;
            }
            // Discards the top slot and reduces d, c, b to d OR (c AND b).
            case 48: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 3] = this.intStack[sp - 2] & this.intStack[sp - 3];
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] |= this.intStack[sp - 3];
                break;
            }
            // ORs register 15 into the top, using slot sp as scratch.
            case 49: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[15];
                this.intStack[sp - 1] = this.intStack[sp] | this.intStack[sp - 1];
                break;
            }
            // Rotates the top three as opcode 27 does, then ORs the top two, so 1, 2, 4 becomes 4,
            // 3.
            case 50: {
                int sp = this.stackPointer;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                this.objectStack[sp] = null;
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                break;
            }
            // Negates the top in place; opcode 52 instead pushes the negation as a copy, so 5
            // becomes 5, -5.
            case 51:
                this.intStack[stackPointer - 1] = -this.intStack[stackPointer - 1];
                break;
            case 52: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp] = -this.intStack[sp];
                break;
            }
            // Drops the second value and subtracts the top from the third, so 10, 3, 4 leaves 6.
            case 53: {
                int sp = this.stackPointer;
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                this.objectStack[sp - 1] = null;
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] -= this.intStack[sp - 2];
                break;
            }
            // Opcode 54 pushes 1; opcode 55 pops and subtracts the popped value from the value
            // beneath.
            case 54:
                this.intStack[stackPointer++] = 1;
                break;
            case 55:
                stackPointer--;
                this.intStack[stackPointer - 1] -= this.intStack[stackPointer];
                break;
            // Pushes register 15, then -1.
            case 56: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[15];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // Pushes a AND b above a and b, so 6, 3 becomes 6, 3, 2.
            case 57: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp + 1] & this.intStack[sp];
                break;
            }
            // Discards the top slot and reduces d, c, b to d AND (c OR b).
            case 58: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 3] = this.intStack[sp - 2] | this.intStack[sp - 3];
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] &= this.intStack[sp - 3];
                break;
            }
            // Pushes register 13, then -1.
            case 59: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[13];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // ANDs the second value with the complement of the top, one slot shallower, so 6, 3
            // gives 4.
            case 60: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp - 1] ^= this.intStack[sp];
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                break;
            }
            // ANDs the top two and tucks the result under the two values below, keeping the depth.
            case 61: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                int rotated = this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = rotated;
                break;
            }
            // Appends -1, a copy of the top and -1, so a becomes a, -1, a, -1.
            case 62: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.stackPointer = sp + 3;
                this.intStack[sp + 2] = this.intStack[sp];
                this.intStack[sp + 1] = this.intStack[sp - 1];
                break;
            }
            // Reduces d, c, b, a to d AND c AND (b OR a).
            case 63: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] | this.intStack[sp - 2];
                this.intStack[sp - 3] = this.intStack[sp - 2] & this.intStack[sp - 3];
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] &= this.intStack[sp - 3];
                break;
            }
            // Pushes a XOR b above a and b.
            case 64: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp + 1] ^ this.intStack[sp];
                break;
            }
            // Duplicates the top pair twice, so a, b becomes a, b, a, b, a, b.
            case 65: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.stackPointer = sp + 4;
                this.intStack[sp + 3] = this.intStack[sp + 1];
                this.intStack[sp + 2] = this.intStack[sp];
                break;
            }
            // Reverses the top three, so 1, 2, 3 becomes 3, 2, 1.
            case 66: {
                int sp = this.stackPointer;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                this.objectStack[sp] = null;
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                break;
            }
            // ORs the top two and tucks the result under the next two, keeping the depth.
            case 67: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                int rotated = this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = rotated;
                break;
            }
            // Reduces c, b, a to c OR (b AND a) and puts -1 on top, one slot shallower overall.
            case 68: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] & this.intStack[sp - 2];
                this.intStack[sp - 3] |= this.intStack[sp - 2];
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] = 0xFFFFFFFF;
                break;
            }
            // Swaps the top two and complements the new top, so x, y becomes y, NOT x.
            case 69: {
                int sp = this.stackPointer;
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp - 1] = this.intStack[sp] ^ this.intStack[sp - 1];
                break;
            }
            // With d, c, b, a on top, forms v = c OR (b AND a) and writes d, v above it, so the
            // stack becomes d, v, d, v at the same depth.
            case 70: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] & this.intStack[sp - 2];
                this.intStack[sp - 3] |= this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                this.intStack[sp - 2] = this.intStack[sp - 4];
                break;
            }
            // XORs the top two, tucks the result under the next two, then drops the top. For
            // example, d, c, b, a becomes b XOR a, d, c.
            case 71: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] ^= this.intStack[sp - 1];
                int rotated = this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = rotated;
                this.stackPointer = sp - 1;
                this.objectStack[sp - 1] = null;
                break;
            }
            // Discards the top slot, duplicates the pair below and pushes -1. For example, c, b, x
            // becomes c, b, c, b, -1.
            case 72: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // Given d, c, b, a, ends with d AND c on top, three slots shallower.
            case 73: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.objectStack[sp - 2] = null;
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] &= this.intStack[sp - 3];
                break;
            }
            // Reduces c, b, a to c times (b OR a).
            case 74: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] | this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] *= this.intStack[sp - 2];
                break;
            }
            // Duplicates the top pair with the copy of the top complemented, so 6, 3 becomes 6, 3,
            // 6, -4.
            case 75: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp + 2] = 0xFFFFFFFF;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] ^= this.intStack[sp + 2];
                break;
            }
            // Rotates the top three as opcode 27 does, then duplicates the new top pair, so 1, 2,
            // 3 becomes 3, 1, 2, 1, 2.
            case 76: {
                int sp = this.stackPointer;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                this.objectStack[sp] = null;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                break;
            }
            // Discards the top slot and reduces d, c, b to d plus (c OR b).
            case 77: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 3] = this.intStack[sp - 2] | this.intStack[sp - 3];
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] += this.intStack[sp - 3];
                break;
            }
            // Pushes register 15 and repeats the pair of the old top and that register. For
            // example, a becomes a, r, a, r, a, r, five slots deeper.
            case 78: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[15];
                this.intStack[sp + 2] = this.intStack[sp];
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.stackPointer = sp + 5;
                this.intStack[sp + 4] = this.intStack[sp + 2];
                this.intStack[sp + 3] = this.intStack[sp + 1];
                break;
            }
            // Replaces a, b with a AND b, -1 and duplicates that pair.
            case 79: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                this.intStack[sp - 1] = 0xFFFFFFFF;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                break;
            }
            // Complements the top and applies the rotate pattern. For example, c, b, a becomes NOT
            // a, c, b, NOT a.
            case 80: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp - 1] ^= this.intStack[sp];
                this.stackPointer = sp + 1;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                break;
            }
            // Discards the top slot and ORs the next two.
            case 81: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] |= this.intStack[sp - 2];
                break;
            }
            // Discards the top slot and duplicates the pair below, so c, b, x becomes c, b, c, b.
            case 82: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                break;
            }
            // Rotates as opcode 27 does, then ANDs the top two.
            case 83: {
                int sp = this.stackPointer;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                this.objectStack[sp] = null;
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                break;
            }
            // ORs the top two, duplicates the result with the value below and pushes -1. For
            // example, c, b, a becomes c, v, c, v, -1.
            case 84: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // Net effect is removing the top two entries.
            case 85: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.objectStack[sp - 2] = null;
                break;
            }
            // Reduces c, b, a to c OR (b AND a).
            case 86: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] & this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] |= this.intStack[sp - 2];
                break;
            }
            // Reduces b, a to b XOR (NOT a).
            case 87: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp - 1] ^= this.intStack[sp];
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] ^= this.intStack[sp - 1];
                break;
            }
            // ORs the top two, pairs the result with -1 and duplicates that pair.
            case 88: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.intStack[sp - 1] = 0xFFFFFFFF;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                break;
            }
            // Reduces b, a to NOT (b AND a), so 6, 3 gives -3.
            case 89: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                this.intStack[sp - 1] = 0xFFFFFFFF;
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] ^= this.intStack[sp - 1];
                break;
            }
            // Pushes a AND b and then -1 above a, b.
            case 90: {
                int sp = this.stackPointer;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp] &= this.intStack[sp + 1];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // Reduces c, b, a to c XOR b XOR a.
            case 91: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] ^= this.intStack[sp - 2];
                break;
            }
            // With c, b, a on top, yields c, b AND a, c XOR (b AND a) at the same depth.
            case 92: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                this.intStack[sp - 1] = this.intStack[sp] ^ this.intStack[sp - 1];
                break;
            }
            // Discards the top slot and negates the value below it.
            case 93: {
                int sp = this.stackPointer;
                this.stackPointer = sp - 1;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 2] = -this.intStack[sp - 2];
                break;
            }
            // Pops a shift count and leaves the negated left shift of the value beneath; opcode 95
            // does the same without negation. Java uses only the low five bits of the count, so a
            // count of 33 shifts by 1.
            case 94:
                stackPointer--;
                this.intStack[stackPointer-1] = this.intStack[stackPointer-1] << this.intStack[stackPointer];
                this.intStack[stackPointer-1] = -this.intStack[stackPointer-1];
                break;
            case 95:
                stackPointer--;
                this.intStack[stackPointer-1] = this.intStack[stackPointer-1] << this.intStack[stackPointer];
                break;
            // Reduces c, b, a to c minus (b XOR a).
            case 96: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] -= this.intStack[sp - 2];
                break;
            }
            // Opcode 97 pops into register 21. Opcode 98 copies register 21 into register 18
            // without changing depth, using slot sp as scratch, and opcode 117 pushes register 18.
            case 97:
                this.intStack[21] = this.intStack[--stackPointer];
                break;
            case 98:
                this.intStack[stackPointer] = this.intStack[21];
                this.intStack[18] = this.intStack[stackPointer];
                break;
            // Multiplies the top two, pops both and copies the product into register 16, which
            // opcodes 101 and 124 push.
            case 99:
                this.intStack[stackPointer-2] *= this.intStack[stackPointer-1];
                stackPointer -= 2;
                this.intStack[16] = this.intStack[stackPointer];
                break;
            // Pops into register 17, which opcodes 102, 108 and 126 push.
            case 100:
                this.intStack[17] = this.intStack[--stackPointer];
                break;
            case 101:
                this.intStack[stackPointer++] = this.intStack[16];
                break;
            case 102:
                this.intStack[stackPointer++] = this.intStack[17];
                break;
            // Duplicates the top.
            case 103: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 1];
                break;
            }
            // Leaves a, -1, a, because the copy is ANDed with all ones and so stays unchanged.
            case 104: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp + 2] = this.intStack[sp];
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] &= this.intStack[sp + 2];
                break;
            }
            // Forms v = c AND (b OR a) and swaps it with the value below, so d, c, b, a becomes v,
            // d, with d on top.
            case 105: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] | this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] = this.intStack[sp - 2] & this.intStack[sp - 3];
                int swap = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = swap;
                break;
            }
            // Discards the top slot, subtracts the next two and puts 1 on top. For example, c, b,
            // x becomes c minus b, 1.
            case 106: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 3] -= this.intStack[sp - 2];
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] = 1;
                break;
            }
            // Replaces a, b with a OR b, 1 at the same depth.
            case 107: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.intStack[sp - 1] = 1;
                break;
            }
            // Works like opcode 78 but with register 17.
            case 108: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[17];
                this.intStack[sp + 2] = this.intStack[sp];
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.stackPointer = sp + 5;
                this.intStack[sp + 4] = this.intStack[sp + 2];
                this.intStack[sp + 3] = this.intStack[sp + 1];
                break;
            }
            // Reduces c, b, a to c AND (b OR a) and tucks it under the two values below c, as
            // opcode 33 does with XOR.
            case 109: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] | this.intStack[sp - 2];
                this.intStack[sp - 3] &= this.intStack[sp - 2];
                this.stackPointer = sp - 1;
                int rotated = this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = this.intStack[sp - 5];
                this.intStack[sp - 5] = rotated;
                break;
            }
            // Appends -1, a copy of the top, -1 and -1, so a becomes a, -1, a, -1, -1.
            case 110: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp + 2] = this.intStack[sp];
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.stackPointer = sp + 4;
                this.intStack[sp + 3] = 0xFFFFFFFF;
                break;
            }
            // Reduces d, c, b, a to d AND (c OR (b AND a)).
            case 111: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] & this.intStack[sp - 2];
                this.intStack[sp - 3] = this.intStack[sp - 2] | this.intStack[sp - 3];
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] &= this.intStack[sp - 3];
                break;
            }
            // Reduces d, c, b, a to d OR (c AND (b XOR a)).
            case 112: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                this.intStack[sp - 3] = this.intStack[sp - 2] & this.intStack[sp - 3];
                this.stackPointer = sp - 3;
                this.intStack[sp - 4] |= this.intStack[sp - 3];
                break;
            }
            // ANDs the top two and duplicates the result with the value below, so c, b, a becomes
            // c, v, c, v.
            case 113: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 3];
                break;
            }
            // Reduces b, a to (b OR a) shifted left by one, so 4, 1 gives 10.
            case 114: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.intStack[sp - 1] = 1;
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] <<= this.intStack[sp - 1];
                break;
            }
            // Complements the top and swaps, so b, a becomes NOT a, b.
            case 115: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp - 1] ^= this.intStack[sp];
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                break;
            }
            // Reduces b, a to b minus a minus 1, so 10, 3 gives 6.
            case 116: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] -= this.intStack[sp - 1];
                this.intStack[sp - 1] = 1;
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] -= this.intStack[sp - 1];
                break;
            }
            case 117:
                this.intStack[stackPointer++] = this.intStack[18];
                break;
            // ANDs the top two, tucks the result under the next two and drops the top. For
            // example, d, c, b, a becomes b AND a, d, c.
            case 118: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] &= this.intStack[sp - 1];
                int rotated = this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = rotated;
                this.stackPointer = sp - 1;
                this.objectStack[sp - 1] = null;
                break;
            }
            // Replaces both top values with their negated product, so 3, 4 becomes -12, -12.
            case 119: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] *= this.intStack[sp - 1];
                this.intStack[sp - 2] = -this.intStack[sp - 2];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                break;
            }
            // Swaps the top two and pops, which drops the second value, so 7, 9 becomes 9.
            case 120: {
                int sp = this.stackPointer;
                int swap = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = swap;
                this.stackPointer = sp - 1;
                this.objectStack[sp - 1] = null;
                break;
            }
            // Duplicates the top and pushes -1.
            case 121: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[sp - 1];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // Reduces c, b, a to b XOR a, dropping c.
            case 122: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] ^ this.intStack[sp - 2];
                int swap = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = swap;
                this.stackPointer = sp - 2;
                this.objectStack[sp - 2] = null;
                break;
            }
            // Decrements the top.
            case 123:
                this.intStack[stackPointer] = 1;
                this.intStack[stackPointer - 1] -= this.intStack[stackPointer];
                break;
            // Pushes register 16, then -1.
            case 124: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[16];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 0xFFFFFFFF;
                break;
            }
            // Reduces c, b, a to c OR (b AND a) and tucks it under the two values below c.
            case 125: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] & this.intStack[sp - 2];
                this.intStack[sp - 3] |= this.intStack[sp - 2];
                this.stackPointer = sp - 1;
                int rotated = this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = this.intStack[sp - 4];
                this.intStack[sp - 4] = this.intStack[sp - 5];
                this.intStack[sp - 5] = rotated;
                break;
            }
            // Pushes register 17 and -1, then duplicates that pair.
            case 126: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[17];
                this.intStack[sp + 1] = 0xFFFFFFFF;
                this.stackPointer = sp + 4;
                this.intStack[sp + 3] = this.intStack[sp + 1];
                this.intStack[sp + 2] = this.intStack[sp];
                break;
            }
            // Complements the top and duplicates the top pair, so b, a becomes b, NOT a, b, NOT a.
            case 127: {
                int sp = this.stackPointer;
                this.intStack[sp] = 0xFFFFFFFF;
                this.intStack[sp - 1] ^= this.intStack[sp];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp - 1];
                this.intStack[sp] = this.intStack[sp - 2];
                break;
            }
            // Clears the top slot's object, swaps the two values below and writes -1 on top,
            // keeping the depth. For example, c, b, x becomes b, c, -1.
            case 128: {
                int sp = this.stackPointer;
                this.objectStack[sp - 1] = null;
                int swap = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = swap;
                this.intStack[sp - 1] = 0xFFFFFFFF;
                break;
            }
            // Reduces b, a to NOT (b OR a).
            case 129: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] |= this.intStack[sp - 1];
                this.intStack[sp - 1] = 0xFFFFFFFF;
                this.stackPointer = sp - 1;
                this.intStack[sp - 2] ^= this.intStack[sp - 1];
                break;
            }
            // Reduces c, b, a to c plus (b OR a).
            case 130: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] = this.intStack[sp - 1] | this.intStack[sp - 2];
                this.stackPointer = sp - 2;
                this.intStack[sp - 3] += this.intStack[sp - 2];
                break;
            }
            // Pops two and sets result to 0 when the lower value is greater than the top,
            // otherwise 1. So 5, 3 gives 0, while 3, 5 and 4, 4 give 1.
            case 131: {
                int sp = this.stackPointer;
                this.stackPointer = sp - 2;
                result = this.intStack[sp - 2] > this.intStack[sp - 1] ? 0 : 1;
                break;
            }
            // Pushes the negated constant 87 twice.
            case 132: {
                int sp = this.stackPointer;
                this.intStack[sp] = 87;
                this.intStack[sp] = -this.intStack[sp];
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = this.intStack[sp];
                break;
            }
            // Replaces a, b with a minus b, 1.
            case 133: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] -= this.intStack[sp - 1];
                this.intStack[sp - 1] = 1;
                break;
            }
            // Negates the top, pops it and XORs it into the value beneath, so 5, 1 gives 5 XOR -1,
            // which is -6.
            case 134:
                this.intStack[stackPointer - 1] = -this.intStack[stackPointer - 1];
                stackPointer--;
                this.intStack[stackPointer - 1] ^= this.intStack[stackPointer];
                break;
            // Rotates the top three as opcode 27 does, then negates the new top, so 1, 2, 3
            // becomes 3, 1, -2.
            case 135: {
                int sp = this.stackPointer;
                int rotated = this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                this.intStack[sp - 2] = this.intStack[sp - 3];
                this.intStack[sp - 3] = rotated;
                this.objectStack[sp] = null;
                this.intStack[sp - 1] = -this.intStack[sp - 1];
                break;
            }
            // Pushes the top's remainder modulo 128 above it. The remainder takes the dividend's
            // sign, so -130 gives -2 and 300 gives 44.
            case 136: {
                int sp = this.stackPointer;
                this.intStack[sp] = this.intStack[sp - 1];
                this.intStack[sp + 1] = 128;
                this.stackPointer = sp + 1;
                this.intStack[sp] %= this.intStack[sp + 1];
                break;
            }
            // Reads the int at the frame cursor into result and advances the cursor.
            case 137:
                result = this.intStack[framePointer++];
                break;
            // Replaces the top with its remainder modulo 2, which is -1 for negative odd values.
            case 138:
                this.intStack[stackPointer] = 2;
                this.intStack[stackPointer - 1] %= this.intStack[stackPointer];
                break;
            // Pops and sets result to 0 for zero and 1 otherwise; opcode 151 is the inverse.
            case 139:
                result = this.intStack[--stackPointer] == 0 ? 0 : 1;
                break;
            // Pushes an empty object slot.
            case 140:
                this.objectStack[stackPointer++] = null;
                break;
            case 141: {
                int sp = this.stackPointer;
                Object value = this.objectStack[sp - 1];
                this.objectStack[sp - 1] = null;
                this.intStack[sp - 1] = ((int[]) value).length;
                this.stackPointer = sp - 1;
                this.objectStack[sp - 1] = null;
                break;
            }
            // Pops the top into result.
            case 142:
                result = this.intStack[--stackPointer];
                break;
            // Pushes 0.
            case 143:
                this.intStack[stackPointer++] = 0;
                break;
            // Clears object slots from the top down to index 0, then restarts the stack with input
            // as its only entry. Only object slots below the old depth are cleared, and int slots
            // keep their values.
            case 144:
                for (int i = stackPointer-1; i>=0; i--){
                    this.objectStack[i] = null;
                }
                this.stackPointer = 1;
                this.objectStack[0] = this.input;
                break;
            // Pushes the second constructor input.
            case 145:
                this.objectStack[stackPointer++] = this.objectStack[13];
                break;
            // Pushes 2 twice.
            case 146: {
                int sp = this.stackPointer;
                this.intStack[sp] = 2;
                this.stackPointer = sp + 2;
                this.intStack[sp + 1] = 2;
                break;
            }
            // Appends the constant 105, a copy of the top and 105 again, so a becomes a, 105, a,
            // 105.
            case 147: {
                int sp = this.stackPointer;
                this.intStack[sp] = 105;
                this.stackPointer = sp + 3;
                this.intStack[sp + 2] = this.intStack[sp];
                this.intStack[sp + 1] = this.intStack[sp - 1];
                break;
            }
            // Shifts the top left by one, doubling it with wraparound.
            case 148:
                this.intStack[stackPointer] = 1;
                this.intStack[stackPointer - 1] <<= this.intStack[stackPointer];
                break;
            // Replaces a, b with their sum, twice.
            case 149: {
                int sp = this.stackPointer;
                this.intStack[sp - 2] += this.intStack[sp - 1];
                this.intStack[sp - 1] = this.intStack[sp - 2];
                break;
            }
            // Replaces the top with its remainder modulo 128.
            case 150:
                this.intStack[stackPointer] = 128;
                this.intStack[stackPointer - 1] %= this.intStack[stackPointer];
                break;
            case 151:
                result = this.intStack[--stackPointer] != 0 ? 0 : 1;
                break;
            case 152: {
                int sp = this.stackPointer;
                this.stackPointer = sp + 1;
                this.objectStack[sp] = null;
                Object value = this.objectStack[sp];
                this.objectStack[sp] = null;
                this.intStack[sp] = ((int[]) value).length;
                break;
            }
            // Opcodes 153 and 154 each push a fixed constant.
            case 153:
                this.intStack[stackPointer++] = 37;
                break;
            case 154:
                this.intStack[stackPointer++] = 24;
                break;
            // Unknown opcodes come back unchanged. Opcode 0 also ends here and returns 0, the same
            // value as a handled opcode.
            default:
                return ins;
        }
        return 0;
    }
}
