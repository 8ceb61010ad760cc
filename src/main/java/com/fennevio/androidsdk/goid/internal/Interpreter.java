/*
 * Runs one operation per execute call on fixed-size typed stacks that share a single stack
 * pointer, with the opcode chosen by the integer passed in. Callers set inputs such as pushValue,
 * stackDelta and longValue before a call and read result or objectResult after it. Slots 9 to 12
 * of the stack arrays hold the constructor arguments and are reached directly by some opcodes,
 * while pushes start at slot 0. A read pointer set by opcode 1 lets later calls walk upward
 * through values left on the stacks.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine: each opcode passed to {@link #execute(int)} works on the typed operand stacks.
 */
public class Interpreter {

    /**
     * Outputs of the latest opcode: result is written by 14, 16, 20, 24, 56 and 61, and
     * objectResult by 2 and 7.
     */
    public Object objectResult;
    public int result;
    public long longValue;
    public float floatResult;
    public double doubleResult;
    public long longResult;
    public float floatRegister;
    public double doubleRegister;
    /**
     * Consumed by opcodes 3 and 27.
     */
    public Object pushValue;
    /**
     * Opcode 1 subtracts it from the stack pointer and opcode 9 pushes it as an int.
     */
    public int stackDelta;

    /**
     * The arrays are parallel, so one index addresses a slot in each and an int and an object can
     * sit at the same depth. A push made while the pointer is 9 or more lands on the argument
     * slots, and index 13 throws ArrayIndexOutOfBoundsException.
     */
    private final Object objectStack[] = new Object[13];
    private final double doubleStack[] = new double[13];
    private final float floatStack[] = new float[13];
    private final long longStack[] = new long[13];
    private final int intStack[] = new int[13];
    /**
     * Next free slot, so the top is at stackPointer - 1.
     */
    private int stackPointer;
    /**
     * Starts at -1, so opcode 1 must run before 2 or 14, which would otherwise index -1 and throw.
     */
    private int readPointer;

    /**
     * Objects go to slots 9, 10 and 12 and the int to slot 11, where opcodes 4, 32, 40, 42 and 43
     * reach them.
     */
    public Interpreter( Object firstArg, Object secondArg, int intArg, Object thirdArg ) {
        objectStack[ 9 ] = firstArg;
        objectStack[ 10 ] = secondArg;
        intStack[ 11 ] = intArg;
        objectStack[ 12 ] = thirdArg;
        stackPointer = 0;
        readPointer = -1;
    }

    public Interpreter( Object firstArg, Object secondArg ) {
        objectStack[ 9 ] = firstArg;
        objectStack[ 10 ] = secondArg;
        stackPointer = 0;
        readPointer = -1;
    }

    /**
     * Object slots 10 and 12 stay null and int slot 11 stays 0.
     */
    public Interpreter( Object firstArg ) {
        objectStack[ 9 ] = firstArg;
        stackPointer = 0;
        readPointer = -1;
    }

    public int execute( int branch ) {
        switch( branch ) {
            // Drops stackDelta slots and aims the read pointer at the new top, so 2 and 14 then
            // read the dropped values bottom up; with stackPointer 3 and stackDelta 2, both
            // pointers become 1.
            case 1: {
                readPointer = stackPointer -= stackDelta;

                return 0;
            }
            case 2: {
                objectResult = objectStack[ readPointer++ ];
                objectStack[ readPointer - 1 ] = null;

                return 0;
            }
            case 3: {
                objectStack[ stackPointer++ ] = pushValue;

                return 0;
            }
            case 4: {
                objectStack[ stackPointer++ ] = objectStack[ 9 ];

                return 0;
            }
            case 5: {
                intStack[ stackPointer++ ] = 2;

                return 0;
            }
            // Unhandled opcodes return their own value, so a nonzero return tells the caller
            // nothing ran.
            default:
                return branch;

            // Clears the top object's slot without moving the pointer, so the slot stays counted.
            case 7: {
                objectResult = objectStack[ -1 + stackPointer ];
                objectStack[ -1 + stackPointer ] = null;

                return 0;
            }
            case 10: {
                intStack[ stackPointer++ ] = 5;

                return 0;
            }
            // [3, 5] becomes [8].
            case 11: {
                intStack[ -2 + stackPointer ] += intStack[ stackPointer - 1 ];
                stackPointer--;

                return 0;
            }
            case 12: {
                intStack[ stackPointer ] = intStack[ -1 + stackPointer ];
                stackPointer++;

                return 0;
            }
            // Uses the free slot above the top as scratch for the divisor, so the pointer stays
            // put: 300 becomes 44, and -5 stays -5 because Java's % keeps the dividend's sign.
            case 13: {
                intStack[ stackPointer ] = 128;
                intStack[ -1 + stackPointer ] %= intStack[ stackPointer ];

                return 0;
            }
            // Reads without clearing the slot.
            case 14: {
                result = intStack[ readPointer++ ];

                return 0;
            }
            case 15: {
                intStack[ stackPointer ] = 2;
                intStack[ -1 + stackPointer ] %= intStack[ stackPointer ];

                return 0;
            }
            // Pops the top int and sets result to 1 when it was nonzero.
            case 16: {
                stackPointer--;
                result = intStack[ stackPointer ] == 0 ? 0 : 1;

                return 0;
            }
            case 17: {
                intStack[ stackPointer++ ] = 3;

                return 0;
            }
            // [a, b] becomes [a + b, a + b, 128].
            case 18: {
                intStack[ stackPointer - 2 ] += intStack[ stackPointer - 1 ];
                intStack[ stackPointer - 1 ] = intStack[ stackPointer - 2 ];
                intStack[ stackPointer++ ] = 128;

                return 0;
            }
            // Reduces the top int modulo 2 via the scratch slot, then pops that slot's object,
            // leaving the remainder just above the new top.
            case 6: {
                intStack[ stackPointer ] = 2;
                intStack[ -1 + stackPointer ] %= intStack[ stackPointer ];
                objectStack[ --stackPointer ] = null;

                return 0;
            }
            case 8: {
                return 0;
            }
            case 9: {
                intStack[ stackPointer++ ] = stackDelta;

                return 0;
            }
            // Lower modulo upper, one int dropped; a zero divisor throws ArithmeticException.
            case 19: {
                intStack[ -2 + stackPointer ] %= intStack[ stackPointer - 1 ];
                stackPointer--;

                return 0;
            }
            // Pops and sets result to 1 only when the int was zero.
            case 20: {
                stackPointer--;
                result = intStack[ stackPointer ] != 0 ? 0 : 1;

                return 0;
            }
            case 21: {
                objectStack[ stackPointer++ ] = null;

                return 0;
            }
            // Swaps the top object for its length in the int array at the same index; a non-int[]
            // throws ClassCastException and null throws NullPointerException.
            case 22: {
                Object array = objectStack[ -1 + stackPointer ];
                objectStack[ -1 + stackPointer ] = null;
                intStack[ -1 + stackPointer ] = ( (int[]) array ).length;

                return 0;
            }
            case 23: {
                objectStack[ --stackPointer ] = null;

                return 0;
            }
            case 24: {
                result = intStack[ --stackPointer ];

                return 0;
            }
            case 25: {
                intStack[ stackPointer++ ] = 1;

                return 0;
            }
            case 26: {
                intStack[ stackPointer++ ] = 0;

                return 0;
            }
            // Clears object slots from the top down to 0 and restarts the stack with pushValue as
            // its only entry; int slots, and argument slots unless the pointer was above 9, are
            // untouched.
            case 27: {
                for( int i = stackPointer; --i >= 0; objectStack[ i ] = null );
                stackPointer = 1;
                objectStack[ 0 ] = pushValue;

                return 0;
            }
            // Java reads the left-hand element before the right side increments the pointer, so 3
            // is added to the old top and the sum is then copied up: [10] becomes [13, 13].
            case 28: {
                intStack[ stackPointer ] = 3;
                intStack[ stackPointer - 1 ] += intStack[ stackPointer++ ];
                intStack[ stackPointer - 1 ] = intStack[ -2 + stackPointer ];

                return 0;
            }
            case 29: {
                intStack[ stackPointer++ ] = 128;

                return 0;
            }
            case 30: {
                intStack[ stackPointer++ ] = 23;

                return 0;
            }
            // Adds 27 in place through the scratch slot.
            case 54: {
                intStack[ stackPointer ] = 27;
                intStack[ -1 + stackPointer ] += intStack[ stackPointer ];

                return 0;
            }
            // [x] becomes [x, x, 128].
            case 55: {
                intStack[ stackPointer ] = intStack[ -1 + stackPointer ];
                intStack[ stackPointer + 1 ] = 128;
                stackPointer += 2;

                return 0;
            }
            // Peeks without popping.
            case 56: {
                result = intStack[ -1 + stackPointer ];

                return 0;
            }
            // [a, b] becomes [a + b, a + b]; unlike 18 nothing is pushed.
            case 31: {
                intStack[ -2 + stackPointer ] += intStack[ stackPointer - 1 ];
                intStack[ stackPointer - 1 ] = intStack[ -2 + stackPointer ];

                return 0;
            }
            case 32: {
                objectStack[ stackPointer++ ] = objectStack[ 10 ];

                return 0;
            }
            // Pushes 2 then reduces it modulo 2, so the net effect is pushing 0.
            case 33: {
                intStack[ stackPointer++ ] = 2;
                intStack[ stackPointer ] = 2;
                intStack[ stackPointer - 1 ] %= intStack[ stackPointer ];

                return 0;
            }
            // Same pattern as 28 with 17: [10] becomes [27, 27].
            case 34: {
                intStack[ stackPointer ] = 17;
                intStack[ -1 + stackPointer ] += intStack[ stackPointer++ ];
                intStack[ stackPointer - 1 ] = intStack[ -2 + stackPointer ];

                return 0;
            }
            case 35: {
                intStack[ stackPointer++ ] = 49;

                return 0;
            }
            case 36: {
                intStack[ stackPointer++ ] = 0;

                return 0;
            }
            // Truncates toward zero, so [7, 2] gives [3] and [-7, 2] gives [-3]; a zero divisor
            // throws.
            case 37: {
                intStack[ -2 + stackPointer ] /= intStack[ stackPointer - 1 ];
                stackPointer--;

                return 0;
            }
            case 38: {
                intStack[ stackPointer++ ] = 24;

                return 0;
            }
            case 39: {
                intStack[ stackPointer++ ] = 78;

                return 0;
            }
            // Followed by 41 this yields the int argument's lowest bit, e.g. 7 gives 1 and 6 gives
            // 0.
            case 40: {
                intStack[ stackPointer++ ] = intStack[ 11 ];
                intStack[ stackPointer++ ] = 1;

                return 0;
            }
            case 41: {
                intStack[ -2 + stackPointer ] &= intStack[ stackPointer - 1 ];
                stackPointer--;

                return 0;
            }
            // Pops the top object into slot 10, replacing the constructor's second argument or an
            // earlier 42's value.
            case 42: {
                Object obj = objectStack[ stackPointer - 1 ];
                objectStack[ stackPointer - 1 ] = null;
                objectStack[ 10 ] = obj;
                stackPointer--;

                return 0;
            }
            // Slot 10 ends on top.
            case 43: {
                objectStack[ stackPointer++ ] = objectStack[ 9 ];
                objectStack[ stackPointer++ ] = objectStack[ 10 ];

                return 0;
            }
            case 44: {
                intStack[ stackPointer ] = 85;
                intStack[ -1 + stackPointer ] += intStack[ stackPointer++ ];
                intStack[ stackPointer - 1 ] = intStack[ -2 + stackPointer ];

                return 0;
            }
            // Like 22, then pops, leaving the length just above the new top.
            case 45: {
                Object array = objectStack[ -1 + stackPointer ];
                objectStack[ -1 + stackPointer ] = null;
                intStack[ -1 + stackPointer ] = ( (int[]) array ).length;
                objectStack[ --stackPointer ] = null;

                return 0;
            }
            case 46: {
                intStack[ stackPointer ] = 99;
                intStack[ -1 + stackPointer ] += intStack[ stackPointer ];

                return 0;
            }
            case 47: {
                intStack[ stackPointer++ ] = 97;

                return 0;
            }
            case 48: {
                intStack[ stackPointer++ ] = 38;

                return 0;
            }
            case 49: {
                longStack[ stackPointer++ ] = longValue;

                return 0;
            }
            // Compares the top long with 0 in the scratch slot and writes -1, 0 or 1 to the int
            // slot at the same index: -7 gives -1.
            case 50: {
                longStack[ stackPointer ] = 0L;
                intStack[ stackPointer - 1 ] =
                    longStack[ stackPointer - 1 ] < longStack[ stackPointer ] ? -1 : ( longStack[ stackPointer - 1 ] == longStack[ stackPointer ] ? 0 : 1 );

                return 0;
            }
            // [a, b] becomes [a - b].
            case 51: {
                intStack[ -2 + stackPointer ] -= intStack[ stackPointer - 1 ];
                stackPointer--;

                return 0;
            }
            // Keeps the low 16 bits unsigned: -1 becomes 65535 and 70000 becomes 4464.
            case 52: {
                intStack[ stackPointer - 1 ] = (char) intStack[ -1 + stackPointer ];

                return 0;
            }
            case 53: {
                intStack[ stackPointer++ ] = 41;

                return 0;
            }
            case 57: {
                intStack[ stackPointer++ ] = 25;

                return 0;
            }
            case 58: {
                intStack[ stackPointer++ ] = 18;
                intStack[ stackPointer++ ] = 0;

                return 0;
            }
            case 59: {
                intStack[ stackPointer++ ] = 7;

                return 0;
            }
            case 60: {
                intStack[ stackPointer++ ] = 96;

                return 0;
            }
            // Pops two objects, clearing both slots, and sets result to 1 only for the same
            // reference; equals is not used.
            case 61: {
                stackPointer -= 2;
                Object first = objectStack[ stackPointer ];
                objectStack[ stackPointer ] = null;
                Object second = objectStack[ stackPointer + 1 ];
                objectStack[ stackPointer + 1 ] = null;
                result = first != second ? 0 : 1;

                return 0;
            }
            case 62: {
                intStack[ stackPointer++ ] = 2;
                intStack[ stackPointer++ ] = 2;

                return 0;
            }
            // The left index is taken before the post-decrement, so the lower int becomes lower
            // modulo upper; the second decrement pops one more slot, leaving the remainder just
            // above the new top.
            case 63: {
                intStack[ -2 + stackPointer ] %= intStack[ stackPointer-- - 1 ];
                objectStack[ --stackPointer ] = null;

                return 0;
            }
            case 64: {
                intStack[ stackPointer++ ] = 93;

                return 0;
            }
            case 65: {
                intStack[ stackPointer++ ] = 11;

                return 0;
            }
            case 66: {
                intStack[ stackPointer++ ] = 81;

                return 0;
            }
            case 67: {
                intStack[ stackPointer++ ] = 42;

                return 0;
            }
        }
    }
}
