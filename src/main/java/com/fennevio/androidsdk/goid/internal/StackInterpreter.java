/*
 * Runs a small stack machine one opcode at a time, with each call to execute changing the
 * machine's state in place. An int stack and an object stack share a single stack pointer, so a
 * slot index holds whichever kind of value was last pushed there. Object slots 8 to 13 also act as
 * fixed registers: the constructor fills 8 and 9, and opcodes move values between those registers
 * and the top of the stack. The caller sets argument or operand before an opcode that needs them,
 * and reads intResult or objectResult after an opcode that writes them. Opcode 3 must run before
 * opcodes 4 and 44, which read upward from the index it records.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine: each opcode passed to {@link #execute(int)} manipulates the
 * int and object stacks; unknown opcodes are returned unchanged.
 */
public class StackInterpreter {

    /**
     * Input object for opcodes 2 and 135, which push it or place it at slot 0; set it before
     * calling execute.
     */
    public Object argument;
    /**
     * Input count or value: opcode 3 drops this many entries, and opcode 5 pushes it as an int.
     */
    public int operand;

    /**
     * Holds 14 slots and has no bounds checks, so pushing past index 13 or popping below 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[14];
    private final long[] longStack = new long[14];
    private final float[] floatStack = new float[14];
    private final double[] doubleStack = new double[14];
    /**
     * Stack positions 8 to 13 are the same slots as the registers, so object pushes that reach
     * depth 8 overwrite register values.
     */
    private final Object[] objectStack = new Object[14];

    /**
     * Written by opcodes 6, 17, 44, 45 and 125. objectResult is written by opcodes 4 and 84.
     */
    public int intResult;
    public long longResult;
    public float floatResult;
    public double doubleResult;
    public Object objectResult;

    public long longValue;
    public float floatValue;
    public double doubleValue;

    /**
     * Index of the next free slot, used by both the int stack and the object stack.
     */
    private int stackPointer;
    /**
     * Starts at -1, so running opcode 4 or 44 before opcode 3 indexes slot -1 and throws.
     */
    private int readIndex;

    /**
     * Stores the two objects in register slots 8 and 9. Opcode 8 pushes slot 8; opcode 1 pushes
     * slot 9, and opcode 7 can replace slot 9.
     */
    public StackInterpreter(Object obj1, Object obj2) {
        objectStack[8] = obj1;
        objectStack[9] = obj2;
        stackPointer = 0;
        readIndex = -1;
    }


    /**
     * Returns 0 for every opcode from 1 to 135, including the no-op 23, and returns any other
     * value unchanged so the caller can tell an opcode was not handled. A prefix decrement in an
     * index keeps its new value even when the array access then throws.
     */
    public int execute(int opcode) {
        int tmp;
        Object obj;
        switch(opcode) {
            case 1:
                // Pushes register 9, which holds the constructor's second object until opcode 7
                // replaces it.
                objectStack[stackPointer++] = objectStack[9];
                break;
            case 2:
                objectStack[stackPointer++] = argument;
                break;
            case 3:
                // Drops operand entries and marks the new top as the start point for reads.
                // Example: with stackPointer 5 and operand 2, both stackPointer and readIndex
                // become 3, and reads then take slot 3 and then slot 4. Later pushes reuse those
                // slots, so read them first.
                stackPointer -= operand;
                readIndex = stackPointer;
                break;
            case 4:
                // Reads the marked slots in push order and clears each object slot after reading
                // it.
                tmp = readIndex++;
                objectResult = objectStack[tmp];
                objectStack[tmp]=null;
                break;
            case 5:
                intStack[stackPointer++]=operand;
                break;
            case 6:
                // Pops an int and sets intResult to 1 for any non-zero value, so both -5 and 7
                // give 1.
                intResult = intStack[--stackPointer]==0 ? 0 : 1;
                break;
            case 7:
                // Moves the top object into register 9, so the next opcode 1 pushes it.
                obj = objectStack[--stackPointer];
                objectStack[stackPointer]=null;
                objectStack[9]=obj;
                break;
            case 8:
                objectStack[stackPointer++] = objectStack[8];
                break;
            case 9:
                // Moves the top object into register 10, which opcode 11 reads.
                obj = objectStack[--stackPointer];
                objectStack[stackPointer]=null;
                objectStack[10]=obj;
                break;
            case 10:
                // Pushes a copy of the top and pops it straight into register 11. Net effect: the
                // top object stays, stackPointer is unchanged, and register 11 holds a copy.
                objectStack[stackPointer]=objectStack[stackPointer-1];
                stackPointer++;
                obj = objectStack[--stackPointer];
                objectStack[stackPointer]=null;
                objectStack[11]=obj;
                break;
            case 11:
                objectStack[stackPointer++]=objectStack[10];
                break;
            case 12:
                objectStack[stackPointer++]=objectStack[11];
                break;
            case 13:
                objectStack[stackPointer]=objectStack[stackPointer-1];
                stackPointer++;
                break;
            case 14:
                // With a below b on top: b goes to register 12 and a to register 11, both slots
                // are cleared, and the stack shrinks by one, with b written where a was. Example:
                // stackPointer 3 with a at slot 1 and b at slot 2 ends with b at slot 1 and
                // stackPointer 2.
                obj = objectStack[stackPointer-1];
                objectStack[stackPointer-1]=null;
                objectStack[12]=obj;
                obj = objectStack[stackPointer-2];
                objectStack[stackPointer-2]=null;
                objectStack[11]=obj;
                stackPointer--;
                objectStack[stackPointer-1]=objectStack[12];
                break;
            case 15:
                // The cleared slot is overwritten at once, so the top object is simply replaced by
                // register 12.
                objectStack[stackPointer-1]=null;
                objectStack[stackPointer-1]=objectStack[12];
                break;
            case 16:
                // Same copy-and-pop pattern as opcode 10, but the target is register 13.
                objectStack[stackPointer]=objectStack[stackPointer-1];
                stackPointer++;
                obj = objectStack[--stackPointer];
                objectStack[stackPointer]=null;
                objectStack[13]=obj;
                break;
            case 17:
                // Unlike opcode 6, only a strictly positive value gives 1, so -3 and 0 both give
                // 0.
                intResult = intStack[--stackPointer]<=0 ? 0 : 1;
                break;
            case 18:
                intStack[stackPointer++] = 1;
                break;
            case 19:
                intStack[stackPointer++] = 0;
                break;
            case 20:
                // Pushes register 13 and then register 12, leaving register 12 on top.
                objectStack[stackPointer]=objectStack[13];
                stackPointer++;
                objectStack[stackPointer]=objectStack[12];
                stackPointer++;
                break;
            case 21:
                objectStack[--stackPointer]=null;
                break;
            case 22:
                // Pushes 2 twice and reduces them with %, so the net effect is a single pushed 0
                // and stackPointer up by one.
                intStack[stackPointer]=2;
                stackPointer++;
                intStack[stackPointer]=2;
                stackPointer++;
                intStack[stackPointer-2]%=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 23:
                break;
            case 24:
                intStack[stackPointer++] = 2;
                intStack[stackPointer++] = 2;
                break;
            case 25:
                // Pops b and leaves a % b, whose sign follows a, so -7 % 2 gives -1; a b of 0
                // throws ArithmeticException.
                intStack[stackPointer-2]%=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 26:
                // Example: with a at slot 1 and b at slot 2 (stackPointer 3), slot 1 gets a % b
                // and then stackPointer falls to 1, so two entries go and the remainder sits in
                // the freed slot 1.
                intStack[stackPointer-2]%=intStack[stackPointer-1];
                stackPointer--;
                objectStack[stackPointer-1]=null;
                stackPointer--;
                break;
            case 27:
                // Writes -47 at the free slot and copies it two slots up. The old top x is copied
                // between them, so x becomes x, -47, x, -47.
                intStack[stackPointer] = 47;
                intStack[stackPointer] = -intStack[stackPointer];
                intStack[stackPointer+2]=intStack[stackPointer];
                intStack[stackPointer+1]=intStack[stackPointer-1];
                stackPointer+=3;
                break;
            case 28:
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                break;
            case 29:
                // Duplicates the top pair: a, b becomes a, b, a, b.
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer+=2;
                break;
            case 30:
                intStack[stackPointer++] = -1;
                break;
            case 31:
                // a, b, c becomes a & (b ^ c) in two pops. Example: a=6, b=5, c=3 gives 5^3=6,
                // then 6&6=6.
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                stackPointer--;
                intStack[stackPointer-2]&=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 32:
                // Rotates the top three, so a, b, c becomes c, a, b. A copy of c is left in the
                // free slot above, and that slot's object reference is cleared.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                objectStack[stackPointer]=null;
                break;
            case 33:
                tmp=intStack[stackPointer-1];
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=tmp;
                break;
            case 34:
                intStack[stackPointer-2]|=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 35:
                // Same rotation as opcode 32, then negates the new top. Example: 1, 2, 3 becomes
                // 3, 1, -2.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                objectStack[stackPointer]=null;
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                break;
            case 36:
                // a, b becomes a, b, a, b, -1, with stackPointer up by three.
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer+2]=-1;
                stackPointer+=3;
                break;
            case 37:
                // a, b, c: slot b becomes b^c and slot a becomes a^b^c, then all three are popped,
                // leaving the results above the stack pointer.
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                intStack[stackPointer-3]^=intStack[stackPointer-2];
                stackPointer-=3;
                objectStack[stackPointer]=null;
                break;
            case 38:
                // a, b becomes (a & b) << 1. The 1 is written over b as the shift distance and
                // then popped. Example: 6 and 3 give 2 << 1 = 4.
                intStack[stackPointer-2]&=intStack[stackPointer-1];
                intStack[stackPointer-1] = 1;
                intStack[stackPointer-2] = intStack[stackPointer-2]<<intStack[--stackPointer];
                break;
            case 39:
                intStack[stackPointer-2]&=intStack[--stackPointer];
                break;
            case 40:
                // a, b becomes a | -b. Example: a=0, b=1 gives -1.
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                intStack[stackPointer-2]|=intStack[--stackPointer];
                break;
            case 41:
                intStack[stackPointer-2]+=intStack[--stackPointer];
                break;
            case 42:
                intStack[stackPointer] = intStack[stackPointer-1];
                stackPointer++;
                break;
            case 43:
                intStack[stackPointer++] = 128;
                break;
            case 44:
                // Unlike opcode 4, this leaves the slot's value in place and only advances
                // readIndex.
                intResult = intStack[readIndex++];
                break;
            case 45:
                intResult = intStack[--stackPointer]==0 ? 1 : 0;
                break;
            case 46:
                // The 2 goes into the free slot without a push, so only the top changes, to top %
                // 2. Example: 7 gives 1 and -7 gives -1.
                intStack[stackPointer]=2;
                intStack[stackPointer-1]%=intStack[stackPointer];
                break;
            case 47:
                // x becomes x, 83, x, 83, x, 83, with stackPointer up by five.
                intStack[stackPointer] = 83;
                intStack[stackPointer + 2] = intStack[stackPointer];
                intStack[stackPointer + 1] = intStack[stackPointer-1];
                intStack[stackPointer + 4] = intStack[stackPointer + 2];
                intStack[stackPointer + 3] = intStack[stackPointer + 1];
                stackPointer+=5;
                break;
            case 48:
                // a, b, c, d becomes t, a, b, t with t = c ^ d, and the depth is unchanged.
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                tmp=intStack[stackPointer-2];
                intStack[stackPointer-1]=tmp;
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=intStack[stackPointer-4];
                intStack[stackPointer-4]=tmp;
                break;
            case 49:
                // Same as opcode 38 but with OR: a, b becomes (a | b) << 1.
                intStack[stackPointer-2]|=intStack[stackPointer-1];
                intStack[stackPointer-1] = 1;
                intStack[stackPointer-2] = intStack[stackPointer-2]<<intStack[--stackPointer];
                break;
            case 50:
                // a, b, c becomes c, a, b, c, because the copy left above the rotation is kept by
                // the push.
                tmp = intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                stackPointer++;
                break;
            case 51:
                // a, b, c becomes -(a ^ b), and c's object slot is cleared. Example: a=5, b=3
                // gives -6.
                objectStack[stackPointer-1]=null;
                stackPointer-=2;
                intStack[stackPointer-1]^=intStack[stackPointer];
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                break;
            case 52:
                intStack[stackPointer-2]^=intStack[--stackPointer];
                break;
            case 53:
                // a, b becomes a + (b << 1), with the 1 written above the top as the shift
                // distance. Example: a=1, b=3 gives 7.
                intStack[stackPointer] = 1;
                intStack[stackPointer-1]=intStack[stackPointer-1]<<intStack[stackPointer];
                intStack[stackPointer-2]+=intStack[--stackPointer];
                break;
            case 54:
                // x becomes x, x % 128, with the 128 left above the top. Example: 300 gives 44; a
                // negative x gives a negative or zero remainder.
                intStack[stackPointer]=intStack[stackPointer-1];
                stackPointer++;
                intStack[stackPointer] = 128;
                intStack[stackPointer-1]%=intStack[stackPointer];
                break;
            case 55:
                intStack[stackPointer++] = 2;
                break;
            case 56:
                intStack[stackPointer++] = 41;
                break;
            case 57:
                // Duplicates the top pair twice: a, b becomes a, b, a, b, a, b.
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer+=2;
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer+=2;
                break;
            case 58:
                // Same as opcode 48, then drops the trailing copy: a, b, c, d becomes c ^ d, a, b.
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                tmp=intStack[stackPointer-2];
                intStack[stackPointer-1]=tmp;
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=intStack[stackPointer-4];
                intStack[stackPointer-4]=tmp;
                stackPointer--;
                objectStack[stackPointer]=null;
                break;
            case 59:
                // a, b, c becomes c<<1, a, b, c<<1, using the same rotate-and-keep-copy steps as
                // opcode 50.
                intStack[stackPointer] = 1;
                intStack[stackPointer-1]=intStack[stackPointer-1]<<intStack[stackPointer];
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                stackPointer++;
                break;
            case 60:
                // a, b, c becomes a, b, a, b. The old top is overwritten by the copy of a and its
                // object slot is cleared.
                objectStack[stackPointer-1]=null;
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer-1]=intStack[stackPointer-3];
                stackPointer++;
                break;
            case 61:
                // Drops the top, then ORs: a, b, c becomes a | b.
                objectStack[stackPointer-1]=null;
                stackPointer--;
                intStack[stackPointer-2]|=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 62:
                // a, b becomes a, b, a ^ -b, leaving -b in the free slot. Example: a=1, b=1 gives
                // 1 ^ -1 = -2.
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer+1] = -intStack[stackPointer+1];
                stackPointer++;
                intStack[stackPointer-1]^=intStack[stackPointer];
                break;
            case 63:
                // a, b becomes a & -b. Example: 7 & -4 = 4.
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                intStack[stackPointer-2]&=intStack[--stackPointer];
                break;
            case 64:
                // a, b, c becomes a + (b << c). Java uses only the low five bits of c as the shift
                // distance.
                intStack[stackPointer-2] = intStack[stackPointer-2]<<intStack[stackPointer-1];
                intStack[stackPointer-3]+=intStack[stackPointer-2];
                stackPointer-=2;
                break;
            case 65:
                // x becomes x, x, 128.
                intStack[stackPointer]=intStack[stackPointer-1];
                stackPointer++;
                intStack[stackPointer] = 128;
                stackPointer++;
                break;
            case 66:
                intStack[stackPointer++] = 3;
                break;
            case 67:
                // x becomes x, 2, x, 2.
                intStack[stackPointer] = 2;
                intStack[stackPointer + 2] = intStack[stackPointer];
                intStack[stackPointer + 1] = intStack[stackPointer-1];
                stackPointer+=3;
                break;
            case 68:
                // XOR with -1 is bitwise NOT. The top c becomes ~c and is then rotated, so a, b, c
                // becomes ~c, a, b, ~c.
                intStack[stackPointer] = -1;
                intStack[stackPointer-1]^=intStack[stackPointer];
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                stackPointer++;
                break;
            case 69:
                // Same as opcode 48 with AND: a, b, c, d becomes c & d, a, b, c & d.
                intStack[stackPointer-2]&=intStack[stackPointer-1];
                tmp=intStack[stackPointer-2];
                intStack[stackPointer-1]=tmp;
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=intStack[stackPointer-4];
                intStack[stackPointer-4]=tmp;
                break;
            case 70:
                // Top x becomes -(x << 1). Example: 3 gives -6.
                intStack[stackPointer] = 1;
                intStack[stackPointer-1]=intStack[stackPointer-1]<<intStack[stackPointer];
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                break;
            case 71:
                // x becomes x, -x, -1.
                intStack[stackPointer]=intStack[stackPointer-1];
                intStack[stackPointer]=-intStack[stackPointer];
                stackPointer++;
                intStack[stackPointer]=-1;
                stackPointer++;
                break;
            case 72:
                // a, b becomes a - b, 1.
                intStack[stackPointer-2]-=intStack[--stackPointer];
                intStack[stackPointer] = 1;
                stackPointer++;
                break;
            case 73:
                // Stores a - b in slot a, then pops both, so the difference sits above the new
                // top.
                intStack[stackPointer-2]-=intStack[stackPointer-1];
                stackPointer-=2;
                objectStack[stackPointer]=null;
                break;
            case 74:
                intStack[stackPointer++] = 123;
                break;
            case 75:
                objectStack[stackPointer-1]=null;
                // a, b, c, d becomes a | (b & c). The top d is dropped and its object slot is
                // cleared.
                intStack[stackPointer-3]&=intStack[stackPointer-2];
                stackPointer-=3;
                intStack[stackPointer-1]|=intStack[stackPointer];
                break;
            case 76:
                intStack[stackPointer] = 1;
                intStack[stackPointer-1]=intStack[stackPointer-1]<<intStack[stackPointer];
                break;
            case 77:
                // Rotates the top three and then duplicates the top pair: a, b, c becomes c, a, b,
                // a, b.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                objectStack[stackPointer]=null;
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer+=2;
                break;
            case 78:
                // Replaces the top with its bitwise NOT. Example: 5 gives -6.
                intStack[stackPointer] = -1;
                intStack[stackPointer-1]^=intStack[stackPointer];
                break;
            case 79:
                // Same as opcode 69, then drops the trailing copy: a, b, c, d becomes c & d, a, b.
                intStack[stackPointer-2]&=intStack[stackPointer-1];
                tmp=intStack[stackPointer-2];
                intStack[stackPointer-1]=tmp;
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=intStack[stackPointer-4];
                intStack[stackPointer-4]=tmp;
                stackPointer--;
                objectStack[stackPointer]=null;
                break;
            case 80:
                // a, b becomes b, a, -1.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=tmp;
                intStack[stackPointer] = -1;
                stackPointer++;
                break;
            case 81:
                // a, b, c becomes a, b | c, a, b | c.
                intStack[stackPointer-2]|=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer-1]=intStack[stackPointer-3];
                stackPointer++;
                break;
            case 82:
                // a, b, c becomes a & -b, and c's object slot is cleared.
                objectStack[stackPointer-1]=null;
                intStack[stackPointer-2] = -intStack[stackPointer-2];
                stackPointer-=2;
                intStack[stackPointer-1]&=intStack[stackPointer];
                break;
            case 83:
                // Like opcode 54 but without the copy: the top becomes top % 128 and the depth is
                // unchanged.
                intStack[stackPointer] = 128;
                intStack[stackPointer-1]%=intStack[stackPointer];
                break;
            case 84:
                // Takes the top object without popping it: the slot is cleared but stackPointer is
                // unchanged.
                objectResult = objectStack[stackPointer-1];
                objectStack[stackPointer-1]=null;
                break;
            case 85:
                intStack[stackPointer++] = 18;
                break;
            case 86:
                intStack[stackPointer] = 0;
                intStack[stackPointer-1]/=intStack[stackPointer];
                break;
            case 87:
                intStack[stackPointer++] = 55;
                break;
            case 88:
                // x becomes x, x, -1, x, -1.
                intStack[stackPointer]=intStack[stackPointer-1];
                intStack[stackPointer+1] = -1;
                intStack[stackPointer+3]=intStack[stackPointer+1];
                intStack[stackPointer+2]=intStack[stackPointer];
                stackPointer+=4;
                break;
            case 89:
                // a, b becomes a & ~b. Example: 6 & ~3 = 4.
                intStack[stackPointer] = -1;
                intStack[stackPointer-1]^=intStack[stackPointer];
                intStack[stackPointer-2]&=intStack[--stackPointer];
                break;
            case 90:
                // a, b, c becomes b, a, -1: the lower two swap and the top is overwritten.
                objectStack[stackPointer-1]=null;
                tmp=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                intStack[stackPointer-1] = -1;
                break;
            case 91:
                // a, b, c becomes b | c, a.
                intStack[stackPointer-2]|=intStack[--stackPointer];
                tmp=intStack[stackPointer-1];
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=tmp;
                break;
            case 92:
                // a, b becomes a, -b, a & -b.
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer++;
                intStack[stackPointer-1]&=intStack[stackPointer];
                break;
            case 93:
                // Rotates and then ORs: a, b, c becomes c, a | b.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                objectStack[stackPointer]=null;
                intStack[stackPointer-2]|=intStack[--stackPointer];
                break;
            case 94:
                // a, b becomes a + b, -1.
                intStack[stackPointer-2]+=intStack[stackPointer-1];
                intStack[stackPointer-1] = 1;
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                break;
            case 95:
                // a, b, c becomes a & b, 1.
                objectStack[stackPointer-1]=null;
                stackPointer--;
                intStack[stackPointer-2]&=intStack[stackPointer-1];
                stackPointer--;
                intStack[stackPointer] = 1;
                stackPointer++;
                break;
            case 96:
                intStack[stackPointer++] = 125;
                break;
            case 97:
                // a, b becomes a, -b, a, b, because the copy of -b is negated back.
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer+1] = -intStack[stackPointer+1];
                stackPointer+=2;
                break;
            case 98:
                // a, b, c becomes a, -b, a, -b.
                objectStack[stackPointer-1]=null;
                intStack[stackPointer-2] = -intStack[stackPointer-2];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer-1]=intStack[stackPointer-3];
                stackPointer++;
                break;
            case 99:
                // With a, b, c, d, e on top, t = c & (d ^ e), and the five become t, a, b, t.
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                intStack[stackPointer-3]&=intStack[stackPointer-2];
                tmp=intStack[stackPointer-3];
                intStack[stackPointer-2]=tmp;
                intStack[stackPointer-3]=intStack[stackPointer-4];
                intStack[stackPointer-4]=intStack[stackPointer-5];
                intStack[stackPointer-5]=tmp;
                stackPointer--;
                break;
            case 100:
                // a, b becomes -(a | b).
                intStack[stackPointer-2]|=intStack[--stackPointer];
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                break;
            case 101:
                objectStack[stackPointer-1]=null;
                stackPointer--;
                // Drops the top, then XORs: a, b, c becomes a ^ b.
                intStack[stackPointer-2]^=intStack[--stackPointer];
                break;
            case 102:
                intStack[stackPointer-2]-=intStack[--stackPointer];
                break;
            case 103:
                intStack[stackPointer] = 87;
                intStack[stackPointer] = -intStack[stackPointer];
                stackPointer++;
                break;
            case 104:
                // a, b, c becomes a ^ b ^ c in two pops.
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                stackPointer--;
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 105:
                objectStack[stackPointer-1]=null;
                stackPointer--;
                // Drops the top, then ANDs: a, b, c becomes a & b.
                intStack[stackPointer-2]&=intStack[--stackPointer];
                break;
            case 106:
                // Rotates and then ANDs: a, b, c becomes c, a & b.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer]=tmp;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=intStack[stackPointer-3];
                intStack[stackPointer-3]=tmp;
                objectStack[stackPointer]=null;
                intStack[stackPointer-2]&=intStack[--stackPointer];
                break;
            case 107:
                // a, b becomes a + b, a + b, 128.
                intStack[stackPointer-2]+=intStack[stackPointer-1];
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer] = 128;
                stackPointer++;
                break;
            case 108:
                intStack[stackPointer] = 77;
                intStack[stackPointer] = -intStack[stackPointer];
                stackPointer++;
                break;
            case 109:
                // a, b becomes a, b, a, -b, a, -b.
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer+1]=-intStack[stackPointer+1];
                intStack[stackPointer+3]=intStack[stackPointer+1];
                intStack[stackPointer+2]=intStack[stackPointer];
                stackPointer+=4;
                break;
            case 110:
                // a, b becomes a ^ ~b.
                intStack[stackPointer] = -1;
                intStack[stackPointer-1]^=intStack[stackPointer];
                intStack[stackPointer-2]^=intStack[--stackPointer];
                break;
            case 111:
                // a, b becomes a, -b, a, -b.
                intStack[stackPointer-1] = -intStack[stackPointer-1];
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer+=2;
                break;
            case 112:
                // Java uses only the low five bits of the popped distance, so shifting by 33 is
                // the same as shifting by 1.
                intStack[stackPointer-2] = intStack[stackPointer-2]<<intStack[--stackPointer];
                break;
            case 113:
                // a, b, c becomes d, d with d = a - (b ^ c).
                intStack[stackPointer-2]^=intStack[stackPointer-1];
                intStack[stackPointer-3]-=intStack[stackPointer-2];
                stackPointer--;
                intStack[stackPointer-1]=intStack[stackPointer-2];
                break;
            case 114:
                // Unlike opcode 10, this removes the top object while copying it into register 11.
                obj = objectStack[--stackPointer];
                objectStack[stackPointer]=null;
                objectStack[11]=obj;
                break;
            case 115:
                objectStack[stackPointer++] = null;
                break;
            case 116:
                intStack[stackPointer++] = 59;
                break;
            case 117:
                // a, b becomes a, b, a, b, a, b, -1.
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                stackPointer+=2;
                intStack[stackPointer+1]=intStack[stackPointer-1];
                intStack[stackPointer]=intStack[stackPointer-2];
                intStack[stackPointer+2]=-1;
                stackPointer+=3;
                break;
            case 118:
                // Same layout as opcode 99 with t = c | (d & e): a, b, c, d, e becomes t, a, b, t.
                intStack[stackPointer-2]&=intStack[stackPointer-1];
                intStack[stackPointer-3]|=intStack[stackPointer-2];
                tmp=intStack[stackPointer-3];
                intStack[stackPointer-2]=tmp;
                intStack[stackPointer-3]=intStack[stackPointer-4];
                intStack[stackPointer-4]=intStack[stackPointer-5];
                intStack[stackPointer-5]=tmp;
                stackPointer--;
                break;
            case 119:
                // x becomes x, 91, x, 91.
                intStack[stackPointer] = 91;
                intStack[stackPointer + 2] = intStack[stackPointer];
                intStack[stackPointer + 1] = intStack[stackPointer-1];
                stackPointer+=3;
                break;
            case 120:
                // a, b becomes b, ~a.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=tmp;
                intStack[stackPointer] = -1;
                intStack[stackPointer-1]^=intStack[stackPointer];
                break;
            case 121:
                intStack[stackPointer]=intStack[stackPointer-1];
                intStack[stackPointer]=-intStack[stackPointer];
                stackPointer++;
                break;
            case 122:
                // Swaps, drops the new top and subtracts: a, b, c becomes a - c.
                tmp=intStack[stackPointer-1];
                intStack[stackPointer-1]=intStack[stackPointer-2];
                intStack[stackPointer-2]=tmp;
                objectStack[stackPointer-1]=null;
                stackPointer--;
                intStack[stackPointer-2]-=intStack[stackPointer-1];
                stackPointer--;
                break;
            case 123:
                // x becomes x - 1, x - 1.
                intStack[stackPointer] = 1;
                intStack[stackPointer-1]-=intStack[stackPointer];
                intStack[stackPointer]=intStack[stackPointer-1];
                stackPointer++;
                break;
            case 124:
                intStack[stackPointer++] = 5;
                break;
            case 125:
                // Pops the top int into intResult without changing it.
                intResult = intStack[--stackPointer];
                break;
            case 126:
                intStack[stackPointer++] = 91;
                break;
            case 127:
                intStack[stackPointer++] = 16;
                break;
            case 128:
                intStack[stackPointer++] = 40;
                break;
            case 129:
                intStack[stackPointer++] = 93;
                break;
            case 130:
                intStack[stackPointer++] = 32;
                break;
            case 131:
                intStack[stackPointer++] = 46;
                break;
            case 132:
                intStack[stackPointer++] = 37;
                break;
            case 133:
                intStack[stackPointer++] = 34;
                break;
            case 134:
                intStack[stackPointer++] = 98;
                break;
            case 135:
                // Clears every object slot below the stack pointer and restarts the stack with
                // argument at slot 0. Registers above the old top keep their values, and readIndex
                // is not reset.
                for (int i = stackPointer-1; i>=0; i--) {
                    objectStack[i] = null;
                }
                stackPointer=1;
                objectStack[0] = argument;
                break;
            default:
                return opcode;
        }
        return 0;
    }
}
