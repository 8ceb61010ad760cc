/*
 * Runs a caller-driven stack program one instruction per call, over parallel typed arrays that
 * share one index, so an int, a long, a float and an object can sit in the same slot at once. A
 * constructor first seeds the object and int locals from its arguments. The caller then feeds
 * opcodes in order and reads or writes the public fields between calls. Test results land in
 * getDisplayName as 1 or 0. The field values sets how many pushed items opcode 2 moves into an
 * argument window for later reads, and the other public fields carry single values in or out.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Small stack machine: each opcode passed to {@link #getDisplayName(int)} runs one step on
 * the typed operand stacks. Slots 11 and above of the stacks serve as local variables.
 * Handled opcodes return 0, unknown ones are returned unchanged.
 */
public class DocRequests {
    /**
     * Result register: opcodes 15, 33, 36, 53, 93 and 250 set it to 1 or 0, while opcodes 13, 58
     * and 111 copy a raw int into it.
     */
    public int getDisplayName;
    /**
     * Long output, filled from the argument window by opcode 75 or copied from the top long by
     * opcode 321.
     */
    public long AndroidKeystoreSecureArea;
    /**
     * Object output: opcode 3 moves the next window object here and opcode 8 moves the top object
     * here, and each clears the source reference.
     */
    public Object keyAgreement;
    /**
     * Count that opcode 2 uses to pull that many items off the stack into the argument window;
     * opcode 10 also pushes it as an int. With 0, opcode 2 leaves stackTop alone and the window
     * starts at the current top.
     */
    public int values;
    
    /**
     * Every stack has 22 slots, all addressed by the same index: the operand stack uses 0 to 10
     * and the locals use 11 to 21. A push of one type leaves what the other arrays hold at that
     * index untouched. Pushing past slot 10 writes into the locals, and going past 21 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack;
    private final long[] longStack;
    private final float[] floatStack;
    private final double[] doubleStack;
    private final Object[] objectStack;
    
    /**
     * Long input, pushed by opcode 39.
     */
    public long valueOf;
    /**
     * Float input, pushed by opcode 24.
     */
    public float getIdentifier;
    /**
     * Object input, pushed by opcode 4 and placed at slot 0 by the reset in opcode 114.
     */
    public Object createKey;
    /**
     * Index of the next free operand slot, with 0 meaning empty. The top value sits at stackTop -
     * 1, and pops lower this before reading.
     */
    private int stackTop;
    /**
     * Cursor into the argument window set by opcode 2; opcodes 3, 13 and 75 read at it and then
     * advance it. Its starting value of -1 makes any of those reads throw
     * ArrayIndexOutOfBoundsException until opcode 2 has run.
     */
    private int readIndex;
    public double sign;
    public float createKeyForExistingAlias;
    public double deleteKey;
    
    /**
     * Arguments fill the locals from slot 11 upward in argument order, the operand stack starts
     * empty and the window starts unset. Slots the arguments don't name keep Java defaults of null
     * and 0.
     */
    public DocRequests(Object o1, Object o2, Object o3, Object o4, Object o5) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.objectStack[13] = o3;
        this.objectStack[14] = o4;
        this.objectStack[15] = o5;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    /**
     * Int arguments go into intStack at their positional slot, here 13 and 15, so objectStack
     * stays null at those indices. Opcodes 242 and 259 read these ints, while object opcodes for
     * the same slots see null.
     */
    public DocRequests(Object o1, Object o2, int i1, Object o3, int i2, Object o4) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.intStack[13] = i1;
        this.objectStack[14] = o3;
        this.intStack[15] = i2;
        this.objectStack[16] = o4;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    /**
     * Same layout as the six-argument form without the last two arguments; the int sits in
     * intStack slot 13, where opcode 242 reads it.
     */
    public DocRequests(Object o1, Object o2, int i1, Object o3) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.intStack[13] = i1;
        this.objectStack[14] = o3;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    public DocRequests(Object o1, Object o2) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    /**
     * The int lands in slot 14 here rather than 13, so opcode 182, which pushes intStack[14], is
     * the matching reader.
     */
    public DocRequests(Object o1, Object o2, Object o3, int i1, Object o4) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.objectStack[13] = o3;
        this.intStack[14] = i1;
        this.objectStack[15] = o4;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    public DocRequests(Object o1, Object o2, Object o3, Object o4) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.objectStack[13] = o3;
        this.objectStack[14] = o4;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    public DocRequests(Object o1, Object o2, Object o3) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.objectStack[13] = o3;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    public DocRequests(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.objectStack[12] = o2;
        this.objectStack[13] = o3;
        this.objectStack[14] = o4;
        this.objectStack[15] = o5;
        this.objectStack[16] = o6;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    /**
     * Seeds only local 11, which opcode 1 pushes.
     */
    public DocRequests(Object o1) {
        this.intStack = new int[22];
        this.longStack = new long[22];
        this.floatStack = new float[22];
        this.doubleStack = new double[22];
        this.objectStack = new Object[22];
        this.objectStack[11] = o1;
        this.stackTop = 0;
        this.readIndex = -1;
    }
    
    /**
     * Dispatches on pc and changes this object's state with no synchronization, so one instance
     * must be driven from one thread at a time. Opcode 0 goes to the default branch and returns 0,
     * the same value a handled opcode returns, so a caller cannot tell it apart from success.
     */
    public int getDisplayName(int pc) {
        switch (pc) {
            case 1: {
                this.objectStack[this.stackTop++] = this.objectStack[11];
                return 0;
            }
            // Moves the top values items into the argument window. For example, with stackTop 7
            // and values 3, stackTop becomes 4 and readIndex 4, so slots 4, 5 and 6 are then read
            // in order by opcodes 3, 13 or 75. The slots keep their contents until read.
            case 2: {
                this.stackTop -= this.values;
                this.readIndex = this.stackTop;
                return 0;
            }
            // Takes the next window object into keyAgreement and nulls the slot so the stack drops
            // its reference; the cursor moves on by one.
            case 3: {
                this.keyAgreement = this.objectStack[this.readIndex];
                this.objectStack[this.readIndex++] = null;
                return 0;
            }
            case 4: {
                this.objectStack[this.stackTop++] = this.createKey;
                return 0;
            }
            case 5: {
                this.intStack[this.stackTop++] = 2;
                return 0;
            }
            // Writes 2 into the free slot as a scratch divisor without pushing it, then replaces
            // the top with its remainder. For example, 7 gives 1, and -7 gives -1 because Java's %
            // keeps the sign of the dividend.
            case 6: {
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                return 0;
            }
            // Drops the top item and clears its object reference; the int, long and float arrays
            // keep their old values at that index.
            case 7: {
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Copies the top object into keyAgreement and clears the slot without lowering
            // stackTop, so the top slot then reads as null.
            case 8: {
                this.keyAgreement = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                return 0;
            }
            // Does nothing but still reports success.
            case 9: {
                return 0;
            }
            case 10: {
                this.intStack[this.stackTop++] = this.values;
                return 0;
            }
            // Adds 23 to the top int and pushes a copy of the sum, so 5 becomes 28, 28.
            case 11: {
                this.intStack[this.stackTop] = 23;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pushes the constant 128 into intStack only; the other single-constant opcodes work
            // the same way with their own values.
            case 12: {
                this.intStack[this.stackTop++] = 128;
                return 0;
            }
            // Reads the next window slot as an int into the result register and advances the
            // cursor.
            case 13: {
                this.getDisplayName = this.intStack[this.readIndex];
                this.readIndex++;
                return 0;
            }
            // Pops the divisor and leaves the remainder of the value below it. A zero divisor
            // throws ArithmeticException after stackTop has already been lowered.
            case 14: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                return 0;
            }
            // Pops an int; the result register becomes 1 when that int was 0, and 0 otherwise.
            case 15: {
                this.stackTop--;
                this.getDisplayName = ((this.intStack[this.stackTop] == 0) ? 1 : 0);
                return 0;
            }
            case 16: {
                this.intStack[this.stackTop++] = 1;
                return 0;
            }
            case 17: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 18: {
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pushes object local 12; opcodes 20, 21 and 22 do the same for locals 14, 16 and 13.
            case 19: {
                this.objectStack[this.stackTop++] = this.objectStack[12];
                return 0;
            }
            case 20: {
                this.objectStack[this.stackTop++] = this.objectStack[14];
                return 0;
            }
            case 21: {
                this.objectStack[this.stackTop++] = this.objectStack[16];
                return 0;
            }
            case 22: {
                this.objectStack[this.stackTop++] = this.objectStack[13];
                return 0;
            }
            // Saves the top object into local 17 and replaces it in place with local 11, leaving
            // stackTop unchanged.
            case 23: {
                this.objectStack[17] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[11];
                return 0;
            }
            case 24: {
                this.floatStack[this.stackTop++] = this.getIdentifier;
                return 0;
            }
            case 25: {
                this.objectStack[this.stackTop++] = this.objectStack[17];
                return 0;
            }
            case 26: {
                this.floatStack[this.stackTop++] = 0.0f;
                return 0;
            }
            // Pops the right float and replaces the left with 1, 0 or -1 as the left is greater
            // than, equal to or less than it. A NaN fails both tests and yields -1; for example,
            // 1.5 against 2.0 gives -1, and NaN against 0.0 also gives -1.
            case 27: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] = ((this.floatStack[this.stackTop - 1] > this.floatStack[this.stackTop]) ? 1 : ((this.floatStack[this.stackTop - 1] == this.floatStack[this.stackTop]) ? 0 : -1));
                return 0;
            }
            // Pushes three int slots holding 8, 0 and 0.
            case 28: {
                this.intStack[this.stackTop] = 8;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 29: {
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 30: {
                this.intStack[this.stackTop++] = 0;
                return 0;
            }
            // Keeps the low 16 bits of the top int, so -1 becomes 65535 and 70000 becomes 4464.
            case 31: {
                this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1] & 0xFFFF);
                return 0;
            }
            // Duplicates the top object reference; the int, long and float values at the new slot
            // are not copied.
            case 32: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pops an object, sets the result register to 1 when it was non-null, and clears the
            // slot.
            case 33: {
                this.stackTop--;
                this.getDisplayName = ((this.objectStack[this.stackTop] != null) ? 1 : 0);
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Pops the top object into local 18.
            case 34: {
                this.stackTop--;
                this.objectStack[18] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 35: {
                this.objectStack[this.stackTop++] = this.objectStack[18];
                return 0;
            }
            // Pops an int; the result register is 1 for any non-zero value, negatives included.
            case 36: {
                this.stackTop--;
                this.getDisplayName = ((this.intStack[this.stackTop] != 0) ? 1 : 0);
                return 0;
            }
            case 37: {
                this.intStack[this.stackTop++] = 1;
                return 0;
            }
            // Pushes local 17 and then int -1 in the next slot.
            case 38: {
                this.objectStack[this.stackTop] = this.objectStack[17];
                this.stackTop++;
                this.intStack[this.stackTop] = -1;
                this.stackTop++;
                return 0;
            }
            case 39: {
                this.longStack[this.stackTop++] = this.valueOf;
                return 0;
            }
            case 40: {
                this.longStack[this.stackTop++] = 0L;
                return 0;
            }
            // Pops the right long and writes the comparison of the left against it (-1, 0 or 1)
            // into intStack at the left's slot; the longStack value there is left as it was. For
            // example, 3L against 10L gives -1.
            case 41: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] = ((this.longStack[this.stackTop - 1] < this.longStack[this.stackTop]) ? -1 : ((this.longStack[this.stackTop - 1] == this.longStack[this.stackTop]) ? 0 : 1));
                return 0;
            }
            case 42: {
                this.intStack[this.stackTop++] = 9;
                return 0;
            }
            // Compares the two top floats into the lower float's int slot, drops both, then
            // subtracts that result from the int under them. For example, int 10 with floats 2.0
            // and 1.0 compares to 1, so the int becomes 9.
            case 43: {
                this.intStack[this.stackTop - 2] = ((this.floatStack[this.stackTop - 2] > this.floatStack[this.stackTop - 1]) ? 1 : ((this.floatStack[this.stackTop - 2] == this.floatStack[this.stackTop - 1]) ? 0 : -1));
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                return 0;
            }
            // Copies the top object into local 18 without popping; the free slot above the top
            // serves as scratch and is cleared again.
            case 44: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.objectStack[18] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Copies local 18 into local 17 through the free slot, leaving the stack itself
            // unchanged.
            case 45: {
                this.objectStack[this.stackTop] = this.objectStack[18];
                this.objectStack[17] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Pops the top object into local 19.
            case 46: {
                this.stackTop--;
                this.objectStack[19] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 47: {
                // stores the top value into the array two slots below it, at the index between them
                final int top = this.stackTop;
                this.stackTop = top - 3;
                final Object target = this.objectStack[top - 3];
                this.objectStack[top - 3] = null;
                // The cast throws ClassCastException unless the target is an Object[]. A bad index
                // throws ArrayIndexOutOfBoundsException and an incompatible element throws
                // ArrayStoreException, in each case after stackTop was already lowered to top - 3.
                final Object[] array = (Object[]) target;
                final int index = this.intStack[top - 2];
                final Object value = this.objectStack[top - 1];
                this.objectStack[top - 1] = null;
                array[index] = value;
                // Net effect: three slots are consumed and local 19 is pushed in their place, so
                // stackTop ends at top - 2.
                this.stackTop = top - 2;
                this.objectStack[top - 3] = this.objectStack[19];
                return 0;
            }
            // Pushes int 1 and then local 14 in the next slot.
            case 48: {
                this.intStack[this.stackTop++] = 1;
                this.objectStack[this.stackTop++] = this.objectStack[14];
                return 0;
            }
            // Does the same array store as opcode 47 but pushes nothing: local 19 passes through
            // the freed slot into local 20, the slot is cleared, and stackTop ends at top - 3.
            case 49: {
                final int top = this.stackTop;
                this.stackTop = top - 3;
                final Object target = this.objectStack[top - 3];
                this.objectStack[top - 3] = null;
                final Object[] array = (Object[]) target;
                final int index = this.intStack[top - 2];
                final Object value = this.objectStack[top - 1];
                this.objectStack[top - 1] = null;
                array[index] = value;
                this.objectStack[top - 3] = this.objectStack[19];
                this.objectStack[20] = this.objectStack[top - 3];
                this.objectStack[top - 3] = null;
                return 0;
            }
            // Pops the top int into int local 21, which opcodes 52, 54 and 56 use as an index
            // counter.
            case 50: {
                this.stackTop--;
                this.intStack[21] = this.intStack[this.stackTop];
                return 0;
            }
            // Reads the length of the Object[] in local 20 into intStack at the free slot, while
            // stackTop comes back to where it started. The length is therefore not on the stack,
            // and the next int push at that slot replaces it. A null local 20 throws
            // NullPointerException, and a non-Object[] one throws ClassCastException.
            case 51: {
                this.objectStack[this.stackTop] = this.objectStack[20];
                this.stackTop++;
                final Object array = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = ((Object[]) array).length;
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 52: {
                this.intStack[this.stackTop++] = this.intStack[21];
                return 0;
            }
            // Pops two ints and sets the result register to 1 when the lower one is strictly less
            // than the upper one. For example, 3 and 5 give 1, while 5 and 5 give 0.
            case 53: {
                this.stackTop -= 2;
                this.getDisplayName = ((this.intStack[this.stackTop] < this.intStack[this.stackTop + 1]) ? 1 : 0);
                return 0;
            }
            // Pushes the local 20 array and the int local 21 index, the pair that opcode 55
            // consumes.
            case 54: {
                this.objectStack[this.stackTop] = this.objectStack[20];
                this.stackTop++;
                this.intStack[this.stackTop] = this.intStack[21];
                this.stackTop++;
                return 0;
            }
            // Pops the index and replaces the array beneath it with the element at that index, as
            // an Object[] load; for example, an array then 2 leaves array[2]. An out-of-range
            // index throws ArrayIndexOutOfBoundsException after stackTop has been lowered.
            case 55: {
                this.stackTop--;
                final Object array = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = ((Object[]) array)[this.intStack[this.stackTop]];
                return 0;
            }
            // Adds 1 to int local 21 in place, without touching the stack.
            case 56: {
                this.intStack[21]++;
                return 0;
            }
            case 57: {
                this.objectStack[this.stackTop++] = this.objectStack[19];
                return 0;
            }
            // Copies the top int into the result register without popping.
            case 58: {
                this.getDisplayName = this.intStack[this.stackTop - 1];
                return 0;
            }
            // Copies the top object into local 20 without popping, then pushes int 0 in the next
            // slot.
            case 59: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.objectStack[20] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            // Pushes local 20 and then int 1.
            case 60: {
                this.objectStack[this.stackTop] = this.objectStack[20];
                this.stackTop++;
                this.intStack[this.stackTop] = 1;
                this.stackTop++;
                return 0;
            }
            // Stores the top object in local 20 and replaces it with local 16.
            case 61: {
                this.objectStack[20] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[16];
                return 0;
            }
            case 62: {
                this.intStack[this.stackTop++] = 8;
                return 0;
            }
            case 63: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                return 0;
            }
            case 64: {
                this.intStack[this.stackTop++] = 13;
                return 0;
            }
            // Shifts the top int right by 16, keeping the sign, then pops it and subtracts it from
            // the int below. For example, 100 and 196608 give 100 - 3 = 97.
            case 65: {
                this.intStack[this.stackTop] = 16;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                return 0;
            }
            case 66: {
                this.intStack[this.stackTop++] = 16;
                return 0;
            }
            // Pops a shift count, shifts the int below arithmetically and keeps 16 bits. For
            // example, -65536 shifted by 16 is -1, which masks to 65535.
            case 67: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] &= 0xFFFF;
                return 0;
            }
            // Replaces the top object with local 16 and pushes int 21 above it.
            case 68: {
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = this.objectStack[16];
                this.intStack[this.stackTop] = 21;
                this.stackTop++;
                return 0;
            }
            // Pops and adds the top two ints, then pushes 14.
            case 69: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = 14;
                this.stackTop++;
                return 0;
            }
            // Pops and adds the top two ints, then pushes 17764.
            case 70: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = 17764;
                this.stackTop++;
                return 0;
            }
            // Takes ints a, b and c, stores (a + (b >> c)) & 0xFFFF in a's slot and drops b and c.
            // For example, 1, 256 and 4 give 17.
            case 71: {
                this.intStack[this.stackTop - 2] >>= this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] &= 0xFFFF;
                return 0;
            }
            case 72: {
                this.intStack[this.stackTop++] = 34;
                return 0;
            }
            case 73: {
                this.intStack[this.stackTop++] = 48;
                return 0;
            }
            case 74: {
                this.intStack[this.stackTop++] = -38;
                return 0;
            }
            // Reads the next window slot as a long into AndroidKeystoreSecureArea and advances the
            // cursor.
            case 75: {
                this.AndroidKeystoreSecureArea = this.longStack[this.readIndex];
                this.readIndex++;
                return 0;
            }
            case 76: {
                this.objectStack[this.stackTop++] = this.objectStack[20];
                return 0;
            }
            case 77: {
                this.intStack[this.stackTop] = 45;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 78: {
                this.intStack[this.stackTop++] = 20;
                return 0;
            }
            case 79: {
                this.intStack[this.stackTop++] = 6;
                return 0;
            }
            // From ints a, b and c, leaves a + (b >> c) and 11, one slot shorter than before. For
            // example, 5, 64 and 3 give 13 and 11.
            case 80: {
                this.intStack[this.stackTop - 2] >>= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] += this.intStack[this.stackTop - 2];
                this.stackTop--;
                this.intStack[this.stackTop - 1] = 11;
                return 0;
            }
            case 81: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                return 0;
            }
            case 82: {
                this.intStack[this.stackTop++] = 56;
                return 0;
            }
            // From ints a and b, leaves a + b, 9 and 0, so the stack grows by one.
            case 83: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 9;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = 0;
                return 0;
            }
            case 84: {
                this.intStack[this.stackTop++] = 5300;
                return 0;
            }
            case 85: {
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = this.objectStack[16];
                return 0;
            }
            case 86: {
                this.intStack[this.stackTop++] = 15;
                return 0;
            }
            case 87: {
                this.intStack[this.stackTop++] = 16737;
                return 0;
            }
            // Pushes 48 and then an int 0.
            case 88: {
                this.intStack[this.stackTop++] = 48;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = 0;
                return 0;
            }
            case 89: {
                this.intStack[this.stackTop++] = 80;
                return 0;
            }
            // From ints a, b and c, leaves a - (b >> c) and 8. For example, 20, 32 and 2 give 12
            // and 8.
            case 90: {
                this.intStack[this.stackTop - 2] >>= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] -= this.intStack[this.stackTop - 2];
                this.stackTop--;
                this.intStack[this.stackTop - 1] = 8;
                return 0;
            }
            case 91: {
                this.intStack[this.stackTop] = 16;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                return 0;
            }
            // Pushes local 15 twice.
            case 92: {
                this.objectStack[this.stackTop] = this.objectStack[15];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pops an object; the result register is 1 only when it was null.
            case 93: {
                this.stackTop--;
                this.getDisplayName = ((this.objectStack[this.stackTop] == null) ? 1 : 0);
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Uses the free slot as an int 0, then puts a byte[0] into that same slot's object
            // array, so the net push is an empty byte array.
            case 94: {
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                this.objectStack[this.stackTop - 1] = new byte[this.intStack[this.stackTop - 1]];
                return 0;
            }
            // Pops the top object into local 20.
            case 95: {
                this.stackTop--;
                this.objectStack[20] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Replaces the top object with local 11 without changing stackTop.
            case 96: {
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = this.objectStack[11];
                return 0;
            }
            // Pushes locals 11, 13 and 17 in that order.
            case 97: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.objectStack[this.stackTop + 1] = this.objectStack[13];
                this.stackTop += 2;
                this.objectStack[this.stackTop] = this.objectStack[17];
                this.stackTop++;
                return 0;
            }
            // Writes 2 into two scratch slots and leaves 2 % 2 as the new top, so the net push is
            // int 0 and the divisor can never be zero.
            case 98: {
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop + 1] = 2;
                this.stackTop++;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                return 0;
            }
            // Pushes two ints of 2.
            case 99: {
                this.intStack[this.stackTop] = 2;
                this.stackTop++;
                this.intStack[this.stackTop] = 2;
                this.stackTop++;
                return 0;
            }
            // Pops the divisor and takes the remainder, then pops that slot too and clears its
            // object. The remainder stays in intStack just above the new top rather than on the
            // stack.
            case 100: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 101: {
                this.intStack[this.stackTop++] = 101;
                return 0;
            }
            // Adds 105 to the top int in place, using the free slot as scratch.
            case 102: {
                this.intStack[this.stackTop] = 105;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Duplicates the top int and then pushes 128.
            case 103: {
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                this.intStack[this.stackTop] = 128;
                this.stackTop++;
                return 0;
            }
            // Pushes a slot whose object is null.
            case 104: {
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                return 0;
            }
            case 105: {
                this.intStack[this.stackTop] = 37;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Replaces the top int with its remainder by 128, so 300 gives 44 and -5 stays -5.
            case 106: {
                this.intStack[this.stackTop] = 128;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                return 0;
            }
            case 107: {
                this.intStack[this.stackTop++] = 3;
                return 0;
            }
            // Multiplies the two top ints into the lower slot, then drops both and clears the
            // object at the new top. The product remains only in intStack at that index.
            case 108: {
                this.intStack[this.stackTop - 2] *= this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 109: {
                this.intStack[this.stackTop] = 55;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Pops the top object into local 17.
            case 110: {
                this.stackTop--;
                this.objectStack[17] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Pops an int into the result register unchanged.
            case 111: {
                this.stackTop--;
                this.getDisplayName = this.intStack[this.stackTop];
                return 0;
            }
            case 112: {
                this.intStack[this.stackTop++] = 86;
                return 0;
            }
            case 113: {
                this.intStack[this.stackTop++] = 64;
                return 0;
            }
            // Clears every object slot from the top down to 0, then starts a new stack holding
            // only createKey. The int, long and float arrays keep their old values in those slots.
            case 114: {
                int i1 = this.stackTop - 1;
                while (i1 >= 0) {
                    this.objectStack[i1--] = null;
                }
                this.objectStack[0] = this.createKey;
                this.stackTop = 1;
                return 0;
            }
            // Copies the top object into local 14 without popping.
            case 115: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.objectStack[14] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 116: {
                this.intStack[this.stackTop++] = 87;
                return 0;
            }
            // Adds the top int into the one below and overwrites the top with 64, keeping the
            // depth.
            case 117: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 64;
                return 0;
            }
            case 118: {
                this.intStack[this.stackTop++] = 1963;
                return 0;
            }
            // From ints a, b and c, leaves (a - (b >> c)) & 0xFFFF. For example, 1, 32 and 4 give
            // 1 - 2 = -1, which masks to 65535.
            case 119: {
                this.intStack[this.stackTop - 2] >>= this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1] & 0xFFFF);
                return 0;
            }
            // Copies the top object into local 12 without popping.
            case 120: {
                this.objectStack[12] = this.objectStack[this.stackTop - 1];
                return 0;
            }
            // Moves the top object into local 13 and turns that slot into int 105, clearing its
            // object reference.
            case 121: {
                this.objectStack[13] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = 105;
                return 0;
            }
            case 122: {
                this.intStack[this.stackTop++] = 31;
                return 0;
            }
            case 123: {
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            // Adds the top int into the one below and overwrites the top with the sum, so the
            // stack holds the sum twice.
            case 124: {
                this.intStack[this.stackTop++] = 119;
                return 0;
            }
            case 125: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                return 0;
            }
            // Puts 87 in the free slot and 0 above it, then divides 87 by 0, which raises
            // ArithmeticException after stackTop has grown by one.
            case 126: {
                this.intStack[this.stackTop] = 87;
                this.intStack[this.stackTop + 1] = 0;
                this.stackTop++;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                return 0;
            }
            case 127: {
                this.intStack[this.stackTop++] = 291;
                return 0;
            }
            // Subtracts the top int from the one below and overwrites the top with 41.
            case 128: {
                this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 41;
                return 0;
            }
            case 129: {
                this.intStack[this.stackTop++] = 22;
                return 0;
            }
            // Compares the top float with 0.0 into its own int slot (1, 0 or -1, with NaN giving
            // -1), pops it and adds that to the int below. For example, 4 and -2.5f give 3.
            case 130: {
                this.floatStack[this.stackTop] = 0.0f;
                this.intStack[this.stackTop - 1] = ((this.floatStack[this.stackTop - 1] > this.floatStack[this.stackTop]) ? 1 : ((this.floatStack[this.stackTop - 1] == this.floatStack[this.stackTop]) ? 0 : -1));
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Pushes local 14 twice.
            case 131: {
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pops the top object into local 14.
            case 132: {
                this.stackTop--;
                this.objectStack[14] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 133: {
                this.intStack[this.stackTop++] = 136;
                return 0;
            }
            case 134: {
                this.intStack[this.stackTop++] = 14;
                return 0;
            }
            // Replaces the top long's int slot with its sign against 0L, without popping. For
            // example, -5L gives -1 and 0L gives 0.
            case 135: {
                this.longStack[this.stackTop] = 0L;
                this.intStack[this.stackTop - 1] = ((this.longStack[this.stackTop - 1] < this.longStack[this.stackTop]) ? -1 : ((this.longStack[this.stackTop - 1] == this.longStack[this.stackTop]) ? 0 : 1));
                return 0;
            }
            // Moves the top object into local 15 and nulls the slot without lowering stackTop.
            case 136: {
                this.objectStack[15] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                return 0;
            }
            case 137: {
                this.objectStack[this.stackTop++] = this.objectStack[15];
                return 0;
            }
            // Moves the top object into local 13 and turns the slot into int 149.
            case 138: {
                this.objectStack[13] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = 149;
                return 0;
            }
            // Pushes 34 and then 0.
            case 139: {
                this.intStack[this.stackTop] = 34;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            // Replaces the top int with its bits 16 to 31 as an unsigned 16-bit value, so -1 gives
            // 65535 and 131072 gives 2.
            case 140: {
                this.intStack[this.stackTop] = 16;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] &= 0xFFFF;
                return 0;
            }
            // Moves the top object into local 15 and turns the slot into int 183.
            case 141: {
                this.objectStack[15] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = 183;
                return 0;
            }
            // Narrows the top int to a signed byte and widens it back, so 200 gives -56 and 255
            // gives -1.
            case 142: {
                this.intStack[this.stackTop - 1] = (byte)this.intStack[this.stackTop - 1];
                return 0;
            }
            // Pops and subtracts the top int from the one below, then pushes 50.
            case 143: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.intStack[this.stackTop] = 50;
                this.stackTop++;
                return 0;
            }
            // Pops the top object into local 16.
            case 144: {
                this.stackTop--;
                this.objectStack[16] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Copies the top object into local 17 without popping.
            case 145: {
                this.objectStack[17] = this.objectStack[this.stackTop - 1];
                return 0;
            }
            // Pops and adds two longs; overflow wraps around, as in Java long arithmetic.
            case 146: {
                this.stackTop--;
                this.longStack[this.stackTop - 1] += this.longStack[this.stackTop];
                return 0;
            }
            // Pushes locals 15, 19 and 17 in that order.
            case 147: {
                this.objectStack[this.stackTop] = this.objectStack[15];
                this.objectStack[this.stackTop + 1] = this.objectStack[19];
                this.stackTop += 2;
                this.objectStack[this.stackTop] = this.objectStack[17];
                this.stackTop++;
                return 0;
            }
            // Pushes locals 18 and 16.
            case 148: {
                this.objectStack[this.stackTop] = this.objectStack[18];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[16];
                this.stackTop++;
                return 0;
            }
            // Pops the top object into local 12.
            case 149: {
                this.stackTop--;
                this.objectStack[12] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 150: {
                this.intStack[this.stackTop++] = 233;
                return 0;
            }
            // Pops and subtracts, then keeps 16 bits, so 3 - 5 = -2 becomes 65534.
            case 151: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] &= 0xFFFF;
                return 0;
            }
            case 152: {
                this.intStack[this.stackTop++] = 247;
                return 0;
            }
            case 153: {
                this.intStack[this.stackTop] = 24;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 154: {
                this.intStack[this.stackTop++] = 271;
                return 0;
            }
            // Subtracts the top int from the one below, then overwrites the top with 14.
            case 155: {
                this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 14;
                return 0;
            }
            // Narrows the top int to a byte, pops it and subtracts it from the int below. For
            // example, 10 and 255 give 10 - (-1) = 11.
            case 156: {
                this.intStack[this.stackTop - 1] = (byte)this.intStack[this.stackTop - 1];
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                return 0;
            }
            case 157: {
                this.intStack[this.stackTop++] = 23055;
                return 0;
            }
            // From int a and longs x and y, writes the long comparison into x's int slot, drops x
            // and y, adds the result to a and masks to 16 bits. For example, 0 with 1L and 2L
            // gives -1, which is stored as 65535.
            case 158: {
                this.intStack[this.stackTop - 2] = ((this.longStack[this.stackTop - 2] < this.longStack[this.stackTop - 1]) ? -1 : ((this.longStack[this.stackTop - 2] == this.longStack[this.stackTop - 1]) ? 0 : 1));
                this.stackTop -= 2;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] &= 0xFFFF;
                return 0;
            }
            // Stores the top object v in local 14, replaces it with local 12 and pushes v back, so
            // the top becomes local 12 followed by v.
            case 159: {
                this.objectStack[14] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[12];
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                return 0;
            }
            case 160: {
                this.intStack[this.stackTop] = 286;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 161: {
                this.intStack[this.stackTop++] = 5;
                return 0;
            }
            case 162: {
                this.intStack[this.stackTop] = 6356;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            // Stores the top object in local 12 and replaces it with local 14.
            case 163: {
                this.objectStack[12] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[14];
                return 0;
            }
            // Pops the top object into local 13.
            case 164: {
                this.stackTop--;
                this.objectStack[13] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Stores the top object in local 15 and replaces it with local 20.
            case 165: {
                this.objectStack[15] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[20];
                return 0;
            }
            // Pops the top object into local 15.
            case 166: {
                this.stackTop--;
                this.objectStack[15] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Pushes locals 20 and 15.
            case 167: {
                this.objectStack[this.stackTop] = this.objectStack[20];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[15];
                this.stackTop++;
                return 0;
            }
            // Adds 111 to the top int and pushes a copy, so 0 gives 111, 111.
            case 168: {
                this.intStack[this.stackTop] = 111;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 169: {
                this.intStack[this.stackTop++] = 42;
                return 0;
            }
            case 170: {
                this.intStack[this.stackTop++] = 88;
                return 0;
            }
            case 171: {
                this.intStack[this.stackTop++] = 332;
                return 0;
            }
            // From int a and long x, replaces x's int slot with the sign of x against 0L, pops it
            // and adds it to a. For example, 5 and -3L give 4.
            case 172: {
                this.longStack[this.stackTop] = 0L;
                this.intStack[this.stackTop - 1] = ((this.longStack[this.stackTop - 1] < this.longStack[this.stackTop]) ? -1 : ((this.longStack[this.stackTop - 1] == this.longStack[this.stackTop]) ? 0 : 1));
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 173: {
                this.intStack[this.stackTop++] = 14470;
                return 0;
            }
            // Replaces the top object with local 13.
            case 174: {
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = this.objectStack[13];
                return 0;
            }
            case 175: {
                this.intStack[this.stackTop] = 347;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 176: {
                this.intStack[this.stackTop++] = 30;
                return 0;
            }
            // Adds the top int into the one below and overwrites the top with 1.
            case 177: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 1;
                return 0;
            }
            case 178: {
                this.intStack[this.stackTop] = 65;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 179: {
                this.intStack[this.stackTop] = 7;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pushes locals 15 and 13.
            case 180: {
                this.objectStack[this.stackTop] = this.objectStack[15];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                return 0;
            }
            // Reads the length of the int[] on top, then pops it and clears the slot, so the
            // length stays in intStack just above the new top rather than on the stack. A
            // non-int[] top throws ClassCastException, and a null one throws NullPointerException.
            case 181: {
                final Object array = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = ((int[]) array).length;
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Pushes int local 14, which the constructor taking an int as its fourth argument
            // seeds.
            case 182: {
                this.intStack[this.stackTop++] = this.intStack[14];
                return 0;
            }
            // ANDs the top int with 2 in place, keeping only that bit, so 7 gives 2 and 5 gives 0.
            case 183: {
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                return 0;
            }
            case 184: {
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                return 0;
            }
            case 185: {
                this.intStack[this.stackTop] = 7;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Clears local 13 by copying the null just written into the free slot.
            case 186: {
                this.objectStack[this.stackTop] = null;
                this.objectStack[13] = this.objectStack[this.stackTop];
                return 0;
            }
            // Replaces the int[] on top with its length, so an int[4] becomes 4.
            case 187: {
                final Object array = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = ((int[]) array).length;
                return 0;
            }
            case 188: {
                this.intStack[this.stackTop++] = 71;
                return 0;
            }
            // Adds the top int into the one below, makes the top a copy of the sum, then pushes
            // 128.
            case 189: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 2];
                this.intStack[this.stackTop] = 128;
                this.stackTop++;
                return 0;
            }
            // Pops the top int and ANDs it into the one below.
            case 190: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
                return 0;
            }
            case 191: {
                this.intStack[this.stackTop++] = 40;
                return 0;
            }
            // Copies the top object into local 15 without popping.
            case 192: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.objectStack[15] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Copies the top object into local 16 without popping.
            case 193: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.objectStack[16] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 194: {
                this.intStack[this.stackTop++] = 377;
                return 0;
            }
            // Adds the top int into the one below and overwrites the top with 2.
            case 195: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 2;
                return 0;
            }
            // Adds 20 to the top int, then pushes 6, so 1 gives 21, 6.
            case 196: {
                this.intStack[this.stackTop] = 20;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = 6;
                this.stackTop++;
                return 0;
            }
            // Widens the top int into the long array at the same slot with sign extension, so -1
            // becomes -1L; the int copy stays where it is.
            case 197: {
                this.longStack[this.stackTop - 1] = this.intStack[this.stackTop - 1];
                return 0;
            }
            // Pushes local 16, then 379, then 0.
            case 198: {
                this.objectStack[this.stackTop] = this.objectStack[16];
                this.intStack[this.stackTop + 1] = 379;
                this.stackTop += 2;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            case 199: {
                this.intStack[this.stackTop] = 20;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Shifts the top int right by 6, pops it and subtracts it from the int below. For
            // example, 10 and 640 give 0.
            case 200: {
                this.intStack[this.stackTop] = 6;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                return 0;
            }
            case 201: {
                this.intStack[this.stackTop] = 14;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            // Adds the top int into the one below and overwrites the top with 25672.
            case 202: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 25672;
                return 0;
            }
            // Pops and adds, keeping 16 bits, so 65535 + 1 gives 0.
            case 203: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop - 1] = (this.intStack[this.stackTop - 1] & 0xFFFF);
                return 0;
            }
            case 204: {
                this.longStack[this.stackTop++] = 1L;
                return 0;
            }
            // Duplicates the top long.
            case 205: {
                this.longStack[this.stackTop] = this.longStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pops the top long into long local 17, which is separate from object local 17 at the
            // same index.
            case 206: {
                this.longStack[17] = this.longStack[--this.stackTop];
                return 0;
            }
            // Pushes local 16 and then 393.
            case 207: {
                this.objectStack[this.stackTop] = this.objectStack[16];
                this.intStack[this.stackTop + 1] = 393;
                this.stackTop += 2;
                return 0;
            }
            // Writes the sign of the top float against 0.0 into its own int slot without popping;
            // NaN gives -1.
            case 208: {
                this.floatStack[this.stackTop] = 0.0f;
                this.intStack[this.stackTop - 1] = ((this.floatStack[this.stackTop - 1] > this.floatStack[this.stackTop]) ? 1 : ((this.floatStack[this.stackTop - 1] == this.floatStack[this.stackTop]) ? 0 : -1));
                return 0;
            }
            case 209: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 7;
                return 0;
            }
            // Pushes long local 17.
            case 210: {
                this.longStack[this.stackTop++] = this.longStack[17];
                return 0;
            }
            // Pushes locals 14 and 15.
            case 211: {
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[15];
                this.stackTop++;
                return 0;
            }
            // Adds 11 to the top int and pushes a copy of the sum.
            case 212: {
                this.intStack[this.stackTop] = 11;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 213: {
                this.intStack[this.stackTop] = 115;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 214: {
                this.intStack[this.stackTop++] = 23;
                return 0;
            }
            case 215: {
                this.intStack[this.stackTop++] = 72;
                return 0;
            }
            case 216: {
                this.intStack[this.stackTop++] = 18;
                return 0;
            }
            // Pushes 400 and then 0.
            case 217: {
                this.intStack[this.stackTop] = 400;
                this.stackTop++;
                this.intStack[this.stackTop] = 0;
                this.stackTop++;
                return 0;
            }
            // Adds the top int into the one below and overwrites the top with 19.
            case 218: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 19;
                return 0;
            }
            // Shifts the top int right by 24, pops it and subtracts it from the int below. For
            // example, 10 and 50331648 give 10 - 3 = 7.
            case 219: {
                this.intStack[this.stackTop] = 24;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
                return 0;
            }
            // Shifts the top int right by 8, keeping the sign, so 512 gives 2 and -256 gives -1.
            case 220: {
                this.intStack[this.stackTop] = 8;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                return 0;
            }
            // Pushes locals 11 and 14.
            case 221: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                return 0;
            }
            // Moves the top object into local 13 and turns the slot into int 419.
            case 222: {
                this.objectStack[13] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = 419;
                return 0;
            }
            // Subtracts the top int from the one below and overwrites the top with 34.
            case 223: {
                this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 34;
                return 0;
            }
            // Pushes -48 and then 48.
            case 224: {
                this.intStack[this.stackTop] = -48;
                this.stackTop++;
                this.intStack[this.stackTop] = 48;
                this.stackTop++;
                return 0;
            }
            // Adds 29 to the top int and pushes a copy of the sum.
            case 225: {
                this.intStack[this.stackTop] = 29;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Stores the top object in local 12 and replaces it with local 11.
            case 226: {
                this.objectStack[12] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[11];
                return 0;
            }
            // Drops two slots and leaves local 14 holding the lower of the two objects. The first
            // store of the top into local 14 is overwritten, and both slot references are cleared.
            case 227: {
                this.objectStack[14] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.stackTop -= 2;
                this.objectStack[14] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Pushes locals 13 and 14.
            case 228: {
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                return 0;
            }
            case 229: {
                this.intStack[this.stackTop] = 77;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 230: {
                this.intStack[this.stackTop] = 13;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Pushes the top int's remainder by 128 above the int itself, so 300 becomes 300, 44.
            case 231: {
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop + 1] = 128;
                this.stackTop++;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                return 0;
            }
            // Divides 50 by the 0 written above it, which raises ArithmeticException after
            // stackTop has grown by one.
            case 232: {
                this.intStack[this.stackTop] = 50;
                this.intStack[this.stackTop + 1] = 0;
                this.stackTop++;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                return 0;
            }
            case 233: {
                this.intStack[this.stackTop++] = 12;
                return 0;
            }
            case 234: {
                this.intStack[this.stackTop++] = 24;
                return 0;
            }
            case 235: {
                this.intStack[this.stackTop++] = 75;
                return 0;
            }
            case 236: {
                this.intStack[this.stackTop++] = 84;
                return 0;
            }
            case 237: {
                this.intStack[this.stackTop++] = 3;
                return 0;
            }
            // Copies the top object into local 15 without popping.
            case 238: {
                this.objectStack[15] = this.objectStack[this.stackTop - 1];
                return 0;
            }
            // Copies the top object into local 17 through the free slot, without popping.
            case 239: {
                this.objectStack[this.stackTop] = this.objectStack[this.stackTop - 1];
                this.objectStack[17] = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Saves the top object in local 18 and overwrites the top with the object below it, so
            // the two top slots then hold the same reference.
            case 240: {
                this.objectStack[18] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[this.stackTop - 2];
                return 0;
            }
            // Stores the top object in local 19 and replaces it with local 18.
            case 241: {
                this.objectStack[19] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[18];
                return 0;
            }
            // Pushes int local 13, which the constructors taking an int as their third argument
            // seed and opcodes 260 and 263 set.
            case 242: {
                this.intStack[this.stackTop++] = this.intStack[13];
                return 0;
            }
            // Pushes a null object slot and then int 2.
            case 243: {
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                this.intStack[this.stackTop] = 2;
                this.stackTop++;
                return 0;
            }
            case 244: {
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[17];
                this.stackTop++;
                return 0;
            }
            case 245: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[18];
                this.stackTop++;
                return 0;
            }
            case 246: {
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[16];
                this.stackTop++;
                return 0;
            }
            case 247: {
                this.objectStack[this.stackTop] = this.objectStack[18];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[16];
                this.stackTop++;
                return 0;
            }
            case 248: {
                this.objectStack[this.stackTop] = this.objectStack[18];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                return 0;
            }
            case 249: {
                this.objectStack[this.stackTop] = this.objectStack[16];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[17];
                this.stackTop++;
                return 0;
            }
            // Pops two objects and sets the result register to 1 only when both are the same
            // reference, or both null; equal but distinct objects give 0.
            case 250: {
                this.stackTop -= 2;
                final Object first = this.objectStack[this.stackTop];
                this.objectStack[this.stackTop] = null;
                final Object second = this.objectStack[this.stackTop + 1];
                this.objectStack[this.stackTop + 1] = null;
                this.getDisplayName = ((first == second) ? 1 : 0);
                return 0;
            }
            // Takes the top int modulo 2 in place, then pops it and clears the slot, leaving the
            // remainder only in intStack above the new top.
            case 251: {
                this.intStack[this.stackTop] = 2;
                this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            // Adds 57 to the top int and pushes a copy of the sum.
            case 252: {
                this.intStack[this.stackTop] = 57;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 253: {
                this.intStack[this.stackTop++] = 4;
                return 0;
            }
            // Subtracts the top int from the one below, then drops both and clears the object at
            // the new top; the difference stays only in intStack.
            case 254: {
                this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 255: {
                this.intStack[this.stackTop] = 57;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 256: {
                this.intStack[this.stackTop] = 123;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 257: {
                this.intStack[this.stackTop++] = 93;
                return 0;
            }
            case 258: {
                this.intStack[this.stackTop++] = 68;
                return 0;
            }
            // Pushes int local 15, which the constructor taking an int as its fifth argument seeds
            // and opcode 294 sets.
            case 259: {
                this.intStack[this.stackTop++] = this.intStack[15];
                return 0;
            }
            // Sets int local 13 to 1 through the free slot without pushing anything.
            case 260: {
                this.intStack[this.stackTop] = 1;
                this.intStack[13] = this.intStack[this.stackTop];
                return 0;
            }
            // Pushes locals 11 and 12, then int local 13.
            case 261: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.intStack[this.stackTop] = this.intStack[13];
                this.stackTop++;
                return 0;
            }
            case 262: {
                this.intStack[this.stackTop++] = 53;
                return 0;
            }
            // Sets int local 13 to 0, the counterpart of opcode 260.
            case 263: {
                this.intStack[this.stackTop] = 0;
                this.intStack[13] = this.intStack[this.stackTop];
                return 0;
            }
            case 264: {
                this.intStack[this.stackTop++] = 61;
                return 0;
            }
            // Pushes locals 11 and 13.
            case 265: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                return 0;
            }
            // Replaces the top object with local 15.
            case 266: {
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = this.objectStack[15];
                return 0;
            }
            case 267: {
                this.intStack[this.stackTop] = 79;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 268: {
                this.intStack[this.stackTop++] = 99;
                return 0;
            }
            case 269: {
                this.intStack[this.stackTop] = 9;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 270: {
                this.intStack[this.stackTop++] = 25;
                return 0;
            }
            // Pushes locals 11 and 12.
            case 271: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                return 0;
            }
            case 272: {
                this.intStack[this.stackTop++] = 107;
                return 0;
            }
            case 273: {
                this.intStack[this.stackTop] = 11;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Pushes a null and reads its length as an int[], which raises NullPointerException
            // after stackTop has grown.
            case 274: {
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                final Object array = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                this.intStack[this.stackTop - 1] = ((int[]) array).length;
                return 0;
            }
            case 275: {
                this.intStack[this.stackTop++] = 17;
                return 0;
            }
            case 276: {
                this.intStack[this.stackTop++] = 43;
                return 0;
            }
            // Replaces the top object with local 12.
            case 277: {
                this.objectStack[this.stackTop - 1] = null;
                this.objectStack[this.stackTop - 1] = this.objectStack[12];
                return 0;
            }
            // Stores the top object in local 14 and replaces it with local 11.
            case 278: {
                this.objectStack[14] = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[11];
                return 0;
            }
            case 279: {
                this.intStack[this.stackTop++] = 453;
                return 0;
            }
            // From ints a, b and c, leaves a - (b >> c) and 12. For example, 9, 16 and 2 give 5
            // and 12.
            case 280: {
                this.intStack[this.stackTop - 2] >>= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 3] -= this.intStack[this.stackTop - 2];
                this.stackTop--;
                this.intStack[this.stackTop - 1] = 12;
                return 0;
            }
            // Pushes locals 13 and 12.
            case 281: {
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                return 0;
            }
            case 282: {
                this.intStack[this.stackTop] = 117;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 283: {
                this.intStack[this.stackTop++] = 97;
                return 0;
            }
            case 284: {
                this.intStack[this.stackTop] = 71;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 285: {
                this.intStack[this.stackTop] = 95;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 286: {
                this.intStack[this.stackTop++] = 38;
                return 0;
            }
            case 287: {
                this.intStack[this.stackTop++] = 29;
                return 0;
            }
            // Pushes locals 14, 15 and 12 in that order.
            case 288: {
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[15];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                return 0;
            }
            case 289: {
                this.intStack[this.stackTop++] = 465;
                return 0;
            }
            // Shifts the top int right by 24 in place, so 50331648 gives 3.
            case 290: {
                this.intStack[this.stackTop] = 24;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                return 0;
            }
            // From ints a and b, leaves a + b, 28 and 0, growing the stack by one.
            case 291: {
                this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 28;
                this.stackTop++;
                this.intStack[this.stackTop - 1] = 0;
                return 0;
            }
            // Subtracts the top int from the one below and overwrites the top with 28.
            case 292: {
                this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 28;
                return 0;
            }
            // Narrows the top long to its low 32 bits in the int slot, so 4294967297L gives 1.
            case 293: {
                this.intStack[this.stackTop - 1] = (int)this.longStack[this.stackTop - 1];
                return 0;
            }
            // Copies the top int into int local 15 and sets the same slot's object to local 11, so
            // that slot now holds both values.
            case 294: {
                this.intStack[15] = this.intStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[11];
                return 0;
            }
            case 295: {
                this.intStack[this.stackTop++] = 115;
                return 0;
            }
            case 296: {
                this.intStack[this.stackTop++] = 19;
                return 0;
            }
            case 297: {
                this.intStack[this.stackTop++] = 0;
                return 0;
            }
            // Divides the int below by the top int, drops both and clears the object at the new
            // top. A zero divisor throws ArithmeticException while stackTop is still unchanged.
            case 298: {
                this.intStack[this.stackTop - 2] /= this.intStack[this.stackTop - 1];
                this.stackTop -= 2;
                this.objectStack[this.stackTop] = null;
                return 0;
            }
            case 299: {
                this.intStack[this.stackTop++] = 81;
                return 0;
            }
            case 300: {
                this.intStack[this.stackTop++] = 90;
                return 0;
            }
            case 301: {
                this.intStack[this.stackTop++] = 82;
                return 0;
            }
            case 302: {
                // pushes local 12 and swaps it with the value below
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                // Needs at least one value beneath the pushed local; on an empty stack, index -1
                // throws ArrayIndexOutOfBoundsException.
                final Object o = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = this.objectStack[this.stackTop - 2];
                this.objectStack[this.stackTop - 2] = o;
                return 0;
            }
            // Replaces the top int with a zero-filled byte array of that length, stored in the
            // object array at the same slot; a negative length throws NegativeArraySizeException.
            case 303: {
                this.objectStack[this.stackTop - 1] = new byte[this.intStack[this.stackTop - 1]];
                return 0;
            }
            case 304: {
                this.intStack[this.stackTop++] = 33;
                return 0;
            }
            case 305: {
                this.intStack[this.stackTop] = 91;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 306: {
                this.intStack[this.stackTop++] = 37;
                return 0;
            }
            // Divides the top int by 0 in place, which raises ArithmeticException.
            case 307: {
                this.intStack[this.stackTop] = 0;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                return 0;
            }
            case 308: {
                this.intStack[this.stackTop++] = 493;
                return 0;
            }
            // Shifts the top int right by 16, pops it and adds it to the int below. For example, 1
            // and 196608 give 4.
            case 309: {
                this.intStack[this.stackTop] = 16;
                this.intStack[this.stackTop - 1] >>= this.intStack[this.stackTop];
                this.stackTop--;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Drops the top object and reuses its slot for int 557, so the depth is unchanged.
            case 310: {
                this.stackTop--;
                this.objectStack[this.stackTop] = null;
                this.intStack[this.stackTop] = 557;
                this.stackTop++;
                return 0;
            }
            // Subtracts the top int from the one below and overwrites the top with 65.
            case 311: {
                this.intStack[this.stackTop - 2] -= this.intStack[this.stackTop - 1];
                this.intStack[this.stackTop - 1] = 65;
                return 0;
            }
            case 312: {
                this.intStack[this.stackTop] = 5;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 313: {
                this.intStack[this.stackTop] = 93;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            case 314: {
                this.intStack[this.stackTop++] = 65;
                return 0;
            }
            case 315: {
                this.intStack[this.stackTop++] = 92;
                return 0;
            }
            // Pushes local 12 and then a null slot.
            case 316: {
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                return 0;
            }
            // Pushes int 1 and then a null object slot.
            case 317: {
                this.intStack[this.stackTop] = 1;
                this.stackTop++;
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                return 0;
            }
            case 318: {
                this.intStack[this.stackTop] = 69;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Pushes a null slot and then local 11.
            case 319: {
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                return 0;
            }
            case 320: {
                this.intStack[this.stackTop] = 37;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Copies the top long into AndroidKeystoreSecureArea without popping, unlike opcode
            // 75, which reads from the window.
            case 321: {
                this.AndroidKeystoreSecureArea = this.longStack[this.stackTop - 1];
                return 0;
            }
            case 322: {
                this.intStack[this.stackTop] = 3;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Pushes locals 11 and 12, then a null slot.
            case 323: {
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.objectStack[this.stackTop] = null;
                this.stackTop++;
                return 0;
            }
            case 324: {
                this.intStack[this.stackTop] = 121;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 325: {
                this.objectStack[this.stackTop] = this.objectStack[12];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[11];
                this.stackTop++;
                return 0;
            }
            case 326: {
                this.intStack[this.stackTop++] = 39;
                return 0;
            }
            case 327: {
                this.intStack[this.stackTop++] = 77;
                return 0;
            }
            case 328: {
                this.objectStack[this.stackTop] = this.objectStack[14];
                this.stackTop++;
                this.objectStack[this.stackTop] = this.objectStack[13];
                this.stackTop++;
                return 0;
            }
            case 329: {
                this.intStack[this.stackTop] = 85;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            case 330: {
                this.intStack[this.stackTop++] = 63;
                return 0;
            }
            case 331: {
                this.intStack[this.stackTop++] = 27;
                return 0;
            }
            case 332: {
                this.intStack[this.stackTop] = 89;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                this.stackTop++;
                return 0;
            }
            // Puts 89 in the free slot and 0 above it, then divides, which raises
            // ArithmeticException after stackTop has grown by one.
            case 333: {
                this.intStack[this.stackTop] = 89;
                this.intStack[this.stackTop + 1] = 0;
                this.stackTop++;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                return 0;
            }
            case 334: {
                this.intStack[this.stackTop++] = 54;
                return 0;
            }
            case 335: {
                this.intStack[this.stackTop] = 23;
                this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
                return 0;
            }
            // Pops the divisor and divides the int below, truncating toward zero, so -7 and 2 give
            // -3; a zero divisor throws ArithmeticException.
            case 336: {
                this.stackTop--;
                this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
                return 0;
            }
            case 337: {
                this.intStack[this.stackTop++] = 78;
                return 0;
            }
            // Any opcode not matched above, including 0 and negatives, comes back as its own value
            // with no state changed.
            default: {
                return pc;
            }
        }
    }
}
