/*
 * A stack machine of the same kind as IntStackMachine, running one opcode per call, but the value
 * kept from its constructor is an object and its results go to other fields. Comparisons and int
 * frame reads write operand, object reads write objectResult, and opcode 10 takes the frame size
 * from intResult. The caller sets result or intResult before the opcodes that push them. The
 * five-slot stacks share one unchecked pointer, so going below zero or pushing a sixth entry
 * throws ArrayIndexOutOfBoundsException.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine. Each call of {@link #execute(int)} runs one opcode and
 * returns 0, or returns the opcode itself when it is not known.
 */
public class ObjectStackMachine {
    public double doubleOperand;
    public float floatOperand;
    public float floatResult;
    public int intResult;
    private final int[] intStack = new int[5];
    public Object objectResult;
    private final long[] longStack = new long[5];
    public double doubleResult;
    public long longOperand;
    private int stackPointer;
    private final float[] floatStack = new float[5];
    /**
     * Stays -1 until opcode 10 runs; opcodes 11 and 19 read from this index upward.
     */
    private int frameBase;
    private final double[] doubleStack = new double[5];
    /**
     * Slot 4 holds the constructor object for opcode 18, so a fifth pushed entry overwrites it.
     */
    private final Object[] objectStack = new Object[5];
    public long longResult;
    public int operand;
    public Object result;

    public ObjectStackMachine(Object obj) {
        this.objectStack[4] = obj;
        this.stackPointer = 0;
        this.frameBase = -1;
    }

    public int execute(int i) {
        switch (i) {
            case 1:
                this.objectStack[this.stackPointer++] = this.result;
                return 0;
            // Net push of 0: writes 2 into two scratch slots, raises sp by one, and stores 2 % 2
            // in the lower slot.
            case 2: {
                int sp = this.stackPointer;
                this.intStack[sp] = 2;
                this.intStack[sp + 1] = 2;
                int top = this.stackPointer = sp + 1;
                this.intStack[sp] %= this.intStack[top];
                return 0;
            }
            case 3: {
                int top = --this.stackPointer;
                this.objectStack[top] = null;
                return 0;
            }
            case 4:
                break;
            // Moves the top object into objectResult and clears its slot without lowering sp.
            case 5: {
                int sp = this.stackPointer;
                Object value = this.objectStack[sp - 1];
                this.objectStack[sp - 1] = null;
                this.objectResult = value;
                break;
            }
            case 6:
                this.intStack[this.stackPointer++] = this.intResult;
                return 0;
            case 7:
                this.intStack[this.stackPointer++] = 43;
                return 0;
            // Writes the sum of the top two into both slots, so [3, 4] becomes [7, 7].
            case 8: {
                int sp = this.stackPointer;
                int top = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] + this.intStack[top];
                this.stackPointer = sp;
                this.intStack[top] = this.intStack[sp - 2];
                return 0;
            }
            case 9:
                this.intStack[this.stackPointer++] = 128;
                return 0;
            // The frame size comes from intResult, not operand: with [a, b, c] and intResult 2, sp
            // and frameBase both become 1.
            case 10:
                this.frameBase = this.stackPointer -= this.intResult;
                return 0;
            case 11:
                this.operand = this.intStack[this.frameBase++];
                return 0;
            // Pops the divisor and leaves the remainder; a zero divisor throws
            // ArithmeticException.
            case 12: {
                int sp = this.stackPointer;
                int top = this.stackPointer = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] % this.intStack[top];
                return 0;
            }
            case 13:
                this.intStack[this.stackPointer++] = 2;
                return 0;
            // Pops; operand becomes 1 only for zero, the reverse of opcode 17.
            case 14: {
                int top = --this.stackPointer;
                this.operand = this.intStack[top] != 0 ? 0 : 1;
                return 0;
            }
            case 15:
                this.intStack[this.stackPointer++] = 79;
                return 0;
            // Adds the top two into both slots, then pushes 128, so [3, 4] becomes [7, 7, 128].
            case 16: {
                int sp = this.stackPointer;
                int top = sp - 1;
                this.intStack[sp - 2] = this.intStack[sp - 2] + this.intStack[top];
                this.intStack[top] = this.intStack[sp - 2];
                this.stackPointer = sp + 1;
                this.intStack[sp] = 128;
                return 0;
            }
            case 17: {
                int top = --this.stackPointer;
                this.operand = this.intStack[top] == 0 ? 0 : 1;
                return 0;
            }
            case 18:
                this.objectStack[this.stackPointer++] = this.objectStack[4];
                return 0;
            // Takes the object at frameBase into objectResult, clears that slot and moves
            // frameBase up by one.
            case 19: {
                int base = this.frameBase;
                this.frameBase = base + 1;
                Object value = this.objectStack[base];
                this.objectStack[base] = null;
                this.objectResult = value;
                return 0;
            }
            // Adds 39 to the top, then duplicates it, so [10] becomes [49, 49].
            case 20: {
                int sp = this.stackPointer;
                this.intStack[sp] = 39;
                this.intStack[sp - 1] = this.intStack[sp - 1] + this.intStack[sp];
                this.stackPointer = sp + 1;
                this.intStack[sp] = this.intStack[sp - 1];
                return 0;
            }
            // Uses the free slot as scratch; a top of 300 becomes 44, and negative values keep
            // their sign.
            case 21: {
                int sp = this.stackPointer;
                this.intStack[sp] = 128;
                this.stackPointer = sp;
                this.intStack[sp - 1] = this.intStack[sp - 1] % this.intStack[sp];
                return 0;
            }
            // Reduces the top modulo 2, giving -1 for odd negative values.
            case 22: {
                int sp = this.stackPointer;
                this.intStack[sp] = 2;
                this.stackPointer = sp;
                this.intStack[sp - 1] = this.intStack[sp - 1] % this.intStack[sp];
                return 0;
            }
            case 23:
                this.intStack[this.stackPointer++] = 89;
                return 0;
            default:
                return i;
        }
        return 0;
    }

    /**
     * No object is stored, so opcode 18 pushes null.
     */
    public ObjectStackMachine() {
        this.stackPointer = 0;
        this.frameBase = -1;
    }
}
