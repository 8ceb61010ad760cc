/*
 * Runs a small stack machine one numbered step at a time: execute(int) works on five parallel
 * typed stacks that all share one top index. It reads inputs from public fields (primary, operand,
 * pendingLong) and leaves outputs in others (result, intValue, longValue). Object slots 4 to 6
 * hold the constructor arguments, so any push that reaches those slots overwrites them. Step 0 is
 * unknown yet also returns 0. A step that goes past slot 6 or below slot 0 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine: {@link #execute(int)} runs one numbered step on typed stacks
 * and returns 0, or the step number itself when it is not known.
 */
public class GOIDResponseItem {
    public long longValue;
    public double doubleKey;
    public Object result;
    /**
     * Pushed by step 1, and placed alone at the bottom by step 27.
     */
    public Object primary;
    public long pendingLong;
    public int intValue;
    public float floatValue;
    public double doubleValue;
    /**
     * Used both as the distance step 3 moves back and as the value step 5 pushes.
     */
    public int operand;
    public float floatArg;
    /**
     * All five arrays are indexed by the same top, so pushing an int also advances the object
     * stack; seven slots cap the depth.
     */
    private final int[] intStack = new int[7];
    private final long[] longStack = new long[7];
    private final float[] floatStack = new float[7];
    private final double[] doubleStack = new double[7];
    private final Object[] objectStack = new Object[7];
    /**
     * readIndex starts at -1, so steps 4, 9 and 18 throw until step 3 has set it.
     */
    private int top, readIndex;

    /**
     * Arguments go into object slots 4, 5 and 6, while the stack itself starts empty at top 0.
     */
    public GOIDResponseItem(Object value, Object preference, Object out) {
        objectStack[4] = value;
        objectStack[5] = preference;
        objectStack[6] = out;
        top = 0;
        readIndex = -1;
    }

    /**
     * Slot 6 stays null here, so step 28 pushes null for items built this way.
     */
    public GOIDResponseItem(Object value, Object preference) {
        objectStack[4] = value;
        objectStack[5] = preference;
        top = 0;
        readIndex = -1;
    }

    /**
     * The caller supplies the sequence of steps and must keep top in range; for example, step 17
     * needs at least two ints already stacked.
     */
    public int execute(int method) {
        switch (method) {
            case 1:
                this.objectStack[this.top++] = primary;
                return 0x0000;
            case 2:
                // Replaces the top object with slot 4, leaving top where it started.
                --this.top;
                this.objectStack[this.top] = null;
                this.objectStack[this.top] = objectStack[4] ;
                ++this.top;
                return 0x0000;
            case 3:
                // Moves top down by operand and starts reading there: top 5 with operand 2 gives
                // top and readIndex 3, and later reads take slots 3, 4 and so on upward.
                this.readIndex = this.top -= operand;
                return 0;
            case 4:
                // Moves the object at readIndex into result and clears that slot, advancing one
                // slot per call.
                result = this.objectStack[this.readIndex];
                this.objectStack[this.readIndex++] = null;
                return 0;
            case 5:
                this.intStack[this.top++] = operand;
                return 0;
            case 6:
                this.objectStack[--this.top] = null;
                return 0x0000;
            case 7:
                this.objectStack[this.top++] = objectStack[5];
                return 0x0000;
            case 8:
                this.longStack[this.top++] = pendingLong;
                return 0x0000;
            case 9:
                longValue = this.longStack[this.readIndex++];
                return 0x0000;
            case 10:
                this.intStack[this.top++] = 0x0002;
                this.top++;
                this.intStack[this.top - 1] = 0x0002;
                return 0x0000;
            case 11:
                --this.top;
                this.intStack[this.top - 1] = this.intStack[this.top - 1] % this.intStack[this.top];
                this.objectStack[--this.top] = null;
                return 0x0000;
            case 12:
                // Copies the top object into result and clears its slot, but does not lower top.
                result = this.objectStack[this.top - 1];
                this.objectStack[this.top - 1] = null;
                return 0;
            case 13:
                // A no-op that still reports success, unlike the default case.
                return 0;
            case 14:
                this.intStack[this.top++] = 0x0017;
                return 0x0000;
            case 15:
                --this.top;
                this.intStack[this.top - 1] = this.intStack[this.top - 1] + this.intStack[this.top];
                return 0x0000;
            case 16:
                // Duplicates the top int and pushes 0x80 above it: 9 becomes 9, 9, 0x80.
                this.intStack[this.top] = this.intStack[this.top - 1];
                this.top += 2;
                this.intStack[this.top - 1] = 0x0080;
                return 0x0000;
            case 17:
                --this.top;
                // Pops the divisor and keeps the remainder: ints 7, 3 leave 1.
                this.intStack[this.top - 1] = this.intStack[this.top - 1] % this.intStack[this.top];
                return 0x0000;
            case 18:
                // Reads ints from readIndex upward, as step 4 does for objects.
                intValue = this.intStack[this.readIndex++];
                return 0x0000;
            case 19:
                this.intStack[this.top++] = 0x0002;
                return 0x0000;
            case 20:
                // Pops an int and sets intValue to 1 when it was zero, otherwise 0.
                intValue = this.intStack[--this.top] != 0 ? 0 : 1;
                return 0x0000;
            case 21:
                --this.top;
                this.objectStack[this.top] = null;
                this.objectStack[this.top] = objectStack[5];
                ++this.top;
                return 0x0000;
            case 22:
                this.intStack[this.top++] = 0x0034;
                return 0x0000;
            case 23:
                this.intStack[this.top] = 0;
                this.intStack[this.top - 1] = this.intStack[this.top - 1] / this.intStack[this.top];
                --this.top;
                this.objectStack[this.top] = null;
                return 0x0000;
            case 24:
                --this.top;
                intValue = this.intStack[this.top];
                return 0x0000;
            case 25:
                this.intStack[this.top++] = 0x0001;
                return 0x0000;
            case 26:
                this.intStack[this.top++] = 0x0000;
                return 0x0000;
            case 27:
                // Clears every object slot below top; when top is 5 or more, this also clears
                // constructor slots from 4 up to top-1, and the steps that copy those slots then
                // push null.
                for (int index = this.top - 1; index >= 0; index--) {
                    this.objectStack[index] = null;
                }
                this.top = 1;
                // Restarts the stack with primary as its only entry, at top 1.
                this.objectStack[0] = primary;
                return 0x0000;
            case 28:
                this.objectStack[this.top++] = objectStack[6];
                return 0x0000;
            case 29:
                this.intStack[this.top] = 0x0077;
                // Adds 0x77 to the top int in place and then duplicates it: 10 becomes 129, 129.
                this.intStack[this.top - 1] = this.intStack[this.top - 1] + this.intStack[this.top];
                this.top++;
                this.intStack[this.top - 1] = this.intStack[this.top - 2];
                return 0x0000;
            case 30:
                // Reduces the top int modulo 0x80 in place, using the slot above top as scratch
                // while top stays the same; 200 becomes 72.
                this.intStack[this.top] = 0x0080;
                this.intStack[this.top - 1] = this.intStack[this.top - 1] % this.intStack[this.top];
                return 0x0000;
            case 31:
                this.intStack[this.top] = 0x0002;
                this.intStack[this.top - 1] = this.intStack[this.top - 1] % this.intStack[this.top];
                return 0x0000;
            case 32:
                // Pops an int and sets intValue to 1 when it was non-zero, the reverse of step 20.
                intValue = this.intStack[--this.top] == 0 ? 0 : 1;
                return 0x0000;
            case 33:
                this.objectStack[this.top++] = null;
                return 0x0000;
            case 34:
                this.intStack[this.top - 1] =((int[])this.objectStack[this.top - 1]).length;
                this.objectStack[--this.top] = null;
                return 0x0000;
            case 35:
                // Pushes slot 4 and then slot 5, so slot 5 ends on top.
                this.objectStack[this.top] = objectStack[4];
                this.objectStack[this.top + 1] = objectStack[5];
                this.top+=2;
                return 0x0000;
            case 36:
                this.intStack[this.top++] = 0x0002;
                this.intStack[this.top] = 0x0002;
                this.intStack[this.top - 1] = this.intStack[this.top - 1] % this.intStack[this.top];
                return 0x0000;
            case 37:
                this.intStack[this.top] = 0x0035;
                // Adds 0x35 to the top int in place without changing top.
                this.intStack[this.top - 1] = this.intStack[this.top - 1] + this.intStack[this.top];
                return 0x0000;
            case 38:
                // Duplicates the top int.
                this.intStack[this.top] = this.intStack[this.top - 1];
                 this.top++;
                return 0x0000;
            case 39:
                this.intStack[this.top] = 0x0023;
                // Works like step 29 with 0x23 instead: 10 becomes 45, 45.
                this.intStack[this.top - 1] = this.intStack[this.top - 1] + this.intStack[this.top];
                ++this.top;
                this.intStack[this.top - 1] = this.intStack[this.top - 2];
                return 0x0000;
            case 40:
                this.intStack[this.top++] = 0x0057;
                return 0x0000;
            case 41:
                this.intStack[this.top++] = 0x0016;
                return 0x0000;
            case 42:
                this.objectStack[this.top++] = objectStack[4];
                return 0x0000;
            case 43:
                this.intStack[this.top++] = 0x0045;
                return 0x0000;
            case 44:
                --this.top;
                // Pops and adds, duplicates the sum, then pushes 0x80: ints 4, 6 become 10, 10,
                // 0x80.
                this.intStack[this.top - 1] = this.intStack[this.top - 1] + this.intStack[this.top];
                this.intStack[this.top] = this.intStack[this.top - 1];
                this.top += 2;
                this.intStack[this.top - 1] = 0x0080;
                return 0x0000;
            case 45:
                // Replaces the top object, which must be an int[], with its length in the int
                // stack at the same depth; a null or any other type throws.
                this.intStack[this.top - 1] =((int[])this.objectStack[this.top - 1]).length;
                this.objectStack[this.top - 1] = null;
                return 0x0000;
            default:
                // An unknown step changes no state before it returns.
                return method;
        }
    }

}
