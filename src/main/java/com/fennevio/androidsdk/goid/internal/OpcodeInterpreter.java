/*
 * Runs one opcode per execute call against five parallel arrays (int, long, float, double and
 * object) that share one index space, so whether a cell holds an int, float or object depends only
 * on which opcode reads or writes it. Callers set operand, argument or floatValue before a call
 * and read intResult, floatResult or objectResult after it, since state carries between calls only
 * in the fields. Object cells 8 to 31 act as fixed registers that opcodes copy to and from the
 * stack top; the constructors seed cells 8 to 10. Op 3 must run before ops 4, 25 and 76, which
 * read upward from the cursor that op 3 sets.
 */
package com.fennevio.androidsdk.goid.internal;

/**
 * Stack machine that runs one opcode per call of {@link #execute(int)}.
 * Returns 0 for a handled opcode and the opcode itself for an unknown one.
 */
public class OpcodeInterpreter {
    /**
     * Int view of the shared cells. Besides stack use, cells 20 and 21 work as int registers: op
     * 66 zeroes 20, 68 pushes it, 85 adds one to it, 67 pops into 21 and 70 pushes 21. With cell
     * 20 at 2 and cell 21 at 5, running 68, 70 and then 69 sets intResult to 1; after three more
     * 85 calls the same test gives 0.
     */
    private final int[] intStack= new int[32];
    private final long[] longStack= new long[32];
    /**
     * Float view of the shared cells: ops 74, 75 and 77 push floats, 78 tests the sign of the top
     * float and 76 reads one float through cursor.
     */
    private final float[] floatStack= new float[32];
    private final double[] doubleStack= new double[32];
    /**
     * Object view: the operand stack grows upward from cell 0, while cells 8 to 31 are named
     * registers. A stack deeper than eight cells would therefore write over register 8 and the
     * ones above it. Only the constructors assign cell 8 by its index; cell 31 is filled by op 2
     * and pushed back by ops 50 and 117.
     */
    private final Object[] objectStack= new Object[32];
    /**
     * Index of the next free cell, shared by all five arrays: a push writes at stackTop and then
     * increments it, and a pop decrements it and then reads. It starts at 0 for an empty stack,
     * and a pop at 0 reaches index -1 and throws ArrayIndexOutOfBoundsException.
     */
    private int stackTop;
    /**
     * Read position for ops 4, 25 and 76. It starts at -1, so any of those ops run before op 3 has
     * set it indexes -1 and throws ArrayIndexOutOfBoundsException.
     */
    private int cursor;
    /**
     * Written by op 7 and by the tests, which store 1 for true and 0 for false.
     */
    public int intResult;
    public long longResult;
    /**
     * Written only by op 76.
     */
    public float floatResult;
    public double doubleResult;
    /**
     * Written by op 4, which reads at cursor, and by op 52, which takes the top of the stack.
     */
    public Object objectResult;
    /**
     * Input to op 5, which pushes it as an int, and to op 3, which drops that many cells. It is
     * not reset after use.
     */
    public int operand;
    /**
     * Object input, pushed by op 1 and placed at cell 0 by op 164. Like operand, it keeps its
     * value across calls.
     */
    public Object argument;
    public double doubleValue;
    /**
     * Pushed as a float by op 77.
     */
    public float floatValue;
    public long longValue;

    /**
     * Seeds registers 8 and 9. Register 10 stays null until op 9 or op 58 stores into it, and the
     * cursor at -1 means no read path is open until op 3 runs.
     */
    public OpcodeInterpreter(Object obj, Object obj2) {
        this.objectStack[8]= obj;
        this.objectStack[9]= obj2;
        this.stackTop= 0;
        this.cursor= -1;
    }

    /**
     * Same start state as the two-argument form, but register 10 is seeded as well; ops 40 and 109
     * push it.
     */
    public OpcodeInterpreter(Object obj, Object obj2, Object obj3) {
        this.objectStack[8]= obj;
        this.objectStack[9]= obj2;
        this.objectStack[10]= obj3;
        this.stackTop= 0;
        this.cursor= -1;
    }

    /**
     * Decodes and runs exactly one opcode, touching only the fields. A sequence of calls makes up
     * the program, so operand, argument and floatValue must be set before the call that consumes
     * them, and results must be read before a later call overwrites them.
     */
    public int execute(int i) {
        // Scratch locals shared between cases; none of them keeps a value from one call to the
        // next.
        Object[] objArr;
        float[] floatArr;
        Object obj;
        Object obj2;
        int top;
        // Every value from 1 to 176 has a case; 0, negatives and values above 176 reach default.
        switch (i) {
            // Pushes argument as an object. The field is left unchanged, so repeating op 1 pushes
            // the same reference again.
            case 1:
                this.objectStack[this.stackTop]= this.argument;
                this.stackTop++;
                break;
            // Pops into register 31. The vacated cell is nulled, as the object pops here do, so
            // the array does not keep a stale reference above the live stack.
            case 2:
                this.stackTop--;
                objArr= this.objectStack;
                obj= objArr[this.stackTop];
                objArr[this.stackTop]= null;
                objArr[31]= obj;
                break;
            // Drops operand cells in one step without clearing them and points cursor at the
            // lowest dropped cell, so ops 4, 25 and 76 can read the block back from bottom to top.
            // With stackTop 5 and operand 3, both become 2 and the reads visit cells 2, 3 and 4; a
            // push made before those reads would overwrite cell 2.
            case 3:
                this.stackTop-= this.operand;
                this.cursor= this.stackTop;
                break;
            // Reads the object at cursor into objectResult, nulls that cell and moves cursor up
            // one, so each dropped object can be taken only once.
            case 4:
                objArr= this.objectStack;
                top= this.cursor;
                this.cursor= top + 1;
                obj2= objArr[top];
                objArr[top]= null;
                this.objectResult= obj2;
                break;
            // Pushes operand as an int; the object cell at that index keeps whatever it held
            // before.
            case 5:
                int[] iArr= this.intStack;
                int i5= this.stackTop;
                this.stackTop= i5 + 1;
                iArr[i5]= this.operand;
                break;
            // Pushes register 8. Ops 8, 16, 22, 27, 29, 33, 36, 40 to 42, 44, 50, 73, 100, 102,
            // 103, 113 and 120 likewise push a single register without changing it.
            case 6:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.stackTop++;
                break;
            // Pops the top int into intResult; the int cell is not cleared.
            case 7:
                this.stackTop--;
                intResult= this.intStack[this.stackTop];
                break;
            case 8:
                this.objectStack[this.stackTop]= this.objectStack[9];
                this.stackTop++;
                break;
            // Pops into register 10. Ops 13 to 15, 18 to 21, 26, 28, 31, 32, 65, 72, 86, 91, 93,
            // 99 and 101 follow the same pop-into-register shape with other target cells.
            case 9:
                this.stackTop--;
                objArr= this.objectStack;
                obj= objArr[this.stackTop];
                objArr[this.stackTop]= null;
                objArr[10]= obj;
                break;
            // Duplicates the top object without clearing anything; on an empty stack it reads cell
            // -1 and throws.
            case 10:
                Object[] objArr3= this.objectStack;
                int i6= this.stackTop;
                this.stackTop= i6 + 1;
                objArr3[i6]= this.objectStack[i6 - 1];
                break;
            // Pops an object and sets intResult to 1 when it is non-null and 0 when it is null; op
            // 108 gives the opposite answer.
            case 11:
                this.stackTop--;
                obj2= this.objectStack[this.stackTop];
                this.objectStack[this.stackTop]= null;
                this.intResult= obj2 == null ? 0 : 1;
                break;
            // Stores the top object into register 9 and puts register 8 in its place, so the depth
            // stays the same. Ops 38, 53 to 59, 87, 118, 119 and 123 use this save-and-replace
            // shape with other register pairs.
            case 12:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[9]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            // Register 11, filled here, is pushed by ops 41 and 64 and replaces the top in op 38.
            case 13:
                this.stackTop--;
                objArr= this.objectStack;
                int i7= this.stackTop;
                obj2= objArr[i7];
                objArr[i7]= null;
                objArr[11]= obj2;
                break;
            // Register 12, filled here, is pushed by ops 42, 64 and 110 and swapped in by op 59.
            case 14:
                this.stackTop--;
                objArr= this.objectStack;
                int i8= this.stackTop;
                obj2= objArr[i8];
                objArr[i8]= null;
                objArr[12]= obj2;
                break;
            // Register 13, filled here, is read back by ops 16 and 111.
            case 15:
                this.stackTop--;
                objArr= this.objectStack;
                int i9= this.stackTop;
                obj2= objArr[i9];
                objArr[i9]= null;
                objArr[13]= obj2;
                break;
            case 16:
                this.objectStack[this.stackTop]= this.objectStack[13];
                this.stackTop++;
                break;
            // Pops an int and sets intResult to 1 when it is nonzero; op 126 gives the opposite
            // answer.
            case 17:
                this.stackTop--;
                iArr= this.intStack;
                this.intResult= iArr[this.stackTop] == 0 ? 0 : 1;
                break;
            // Register 14, filled here, feeds ops 22, 43, 87 and 124.
            case 18:
                this.stackTop--;
                objArr= this.objectStack;
                int i10= this.stackTop;
                obj2= objArr[i10];
                objArr[i10]= null;
                objArr[14]= obj2;
                break;
            // Register 15, filled here, feeds ops 44, 112, 122 and 124.
            case 19:
                this.stackTop--;
                objArr= this.objectStack;
                int i11= this.stackTop;
                obj2= objArr[i11];
                objArr[i11]= null;
                objArr[15]= obj2;
                break;
            // Register 16, filled here, feeds ops 45 and 113; op 37 also sets it without popping.
            case 20:
                this.stackTop--;
                objArr= this.objectStack;
                int i12= this.stackTop;
                obj2= objArr[i12];
                objArr[i12]= null;
                objArr[16]= obj2;
                break;
            // Register 17, filled here, feeds ops 39, 46 and 123.
            case 21:
                this.stackTop--;
                objArr= this.objectStack;
                int i13= this.stackTop;
                obj2= objArr[i13];
                objArr[i13]= null;
                objArr[17]= obj2;
                break;
            case 22:
                this.objectStack[this.stackTop]= this.objectStack[14];
                this.stackTop++;
                break;
            // Pops two objects at once: the top goes to register 9 and the one beneath it to
            // register 18. With [a, b] on the stack, register 9 gets b, register 18 gets a and the
            // stack loses both. Ops 104, 121 and 142 split a pair the same way into other
            // registers.
            case 23:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[9]= obj2;
                this.stackTop= top - 2;
                obj= objArr[top - 2];
                objArr[top - 2]= null;
                objArr[18]= obj;
                break;
            // Pushes register 9 as an object and then the int 10 in the next cell. stackTop moves
            // before the int write, so the two land in adjacent cells and the depth grows by two.
            case 24:
                Object[] objArr4= this.objectStack;
                int i15= this.stackTop;
                objArr4[i15]= objArr4[9];
                this.stackTop= i15 + 1;
                this.intStack[this.stackTop]= 10;
                this.stackTop++;
                break;
            // Int counterpart of op 4: reads the int at cursor into intResult and advances,
            // leaving the cell as it was.
            case 25:
                iArr= this.intStack;
                int i16= this.cursor;
                this.cursor= i16 + 1;
                this.intResult= iArr[i16];
                break;
            // Register 19, filled here, is pushed by ops 36, 84 and 107 and placed by op 30.
            case 26:
                this.stackTop--;
                objArr= this.objectStack;
                int i17= this.stackTop;
                obj2= objArr[i17];
                objArr[i17]= null;
                objArr[19]= obj2;
                break;
            case 27:
                this.objectStack[this.stackTop]= this.objectStack[18];
                this.stackTop++;
                break;
            // Register 21, filled here, feeds ops 29, 88, 89 and 95.
            case 28:
                this.stackTop--;
                objArr= this.objectStack;
                int i18= this.stackTop;
                obj2= objArr[i18];
                objArr[i18]= null;
                objArr[21]= obj2;
                break;
            case 29:
                this.objectStack[this.stackTop]= this.objectStack[21];
                this.stackTop++;
                break;
            // Turns [x] into [register 19, x] and stores x in register 22 on the way; the depth
            // grows by one. Op 88 does the same with register 21.
            case 30:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[22]= obj2;
                objArr[top - 1]= objArr[19];
                this.stackTop= top + 1;
                objArr[top]= objArr[22];
                break;
            // Register 23, filled here, feeds ops 33, 83 and 149.
            case 31:
                this.stackTop--;
                objArr= this.objectStack;
                int i20= this.stackTop;
                obj2= objArr[i20];
                objArr[i20]= null;
                objArr[23]= obj2;
                break;
            // Ops 12, 23, 59, 90, 121 and 142 also set register 9, so its value depends on which
            // of these ran last.
            case 32:
                this.stackTop--;
                objArr= this.objectStack;
                int i21= this.stackTop;
                obj2= objArr[i21];
                objArr[i21]= null;
                objArr[9]= obj2;
                break;
            case 33:
                this.objectStack[this.stackTop]= this.objectStack[23];
                this.stackTop++;
                break;
            // Pushes register 9 and swaps it under the old top, so [a] becomes [register 9, a].
            // The nulling in between only moves references through obj3 and obj4.
            case 34:
                Object[] objArr5= this.objectStack;
                int i22= this.stackTop;
                this.stackTop= i22 + 1;
                objArr5[i22]= objArr5[9];
                Object obj3= objArr5[i22];
                objArr5[i22]= null;
                Object obj4= objArr5[i22 - 1];
                objArr5[i22 - 1]= null;
                objArr5[i22]= obj4;
                objArr5[i22 - 1]= obj3;
                break;
            // Discards the top object.
            case 35:
                this.stackTop--;
                this.objectStack[this.stackTop]= null;
                break;
            case 36:
                this.objectStack[this.stackTop]= this.objectStack[19];
                this.stackTop++;
                break;
            // Copies the top object into register 16 while leaving it on the stack. The cell at
            // stackTop serves as a temporary and ends up null, and stackTop is written back
            // unchanged.
            case 37:
                Object[] objArr6= this.objectStack;
                int i23= this.stackTop;
                objArr6[i23]= objArr6[i23 - 1];
                this.stackTop= i23;
                obj2= objArr6[i23];
                objArr6[i23]= null;
                objArr6[16]= obj2;
                break;
            case 38:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[17]= obj2;
                objArr[top - 1]= objArr[11];
                break;
            // Pushes three objects: register 17, then register 8 twice. The third cell is copied
            // from the second after both are written, so the order of these writes matters.
            case 39:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top]= objArr[17];
                objArr[top + 1]= objArr[8];
                this.stackTop= top + 3;
                objArr[top + 2]= objArr[top + 1];
                break;
            case 40:
                this.objectStack[this.stackTop]= this.objectStack[10];
                this.stackTop++;
                break;
            case 41:
                this.objectStack[this.stackTop]= this.objectStack[11];
                this.stackTop++;
                break;
            case 42:
                this.objectStack[this.stackTop]= this.objectStack[12];
                this.stackTop++;
                break;
            // Ops 43, 45, 46, 110 to 112, 114 and 115 push register 8 followed by a second
            // register, growing the stack by two. Op 47 pairs register 8 with null, and op 175
            // pairs it with register 9.
            case 43:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[14];
                this.stackTop+= 2;
                break;
            case 44:
                this.objectStack[this.stackTop]= this.objectStack[15];
                this.stackTop++;
                break;
            case 45:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[16];
                this.stackTop+= 2;
                break;
            case 46:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[17];
                this.stackTop+= 2;
                break;
            case 47:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= null;
                this.stackTop+= 2;
                break;
            // Pushes null, which op 11 reports as 0 and op 108 as 1.
            case 48:
                this.objectStack[this.stackTop]= null;
                this.stackTop++;
                break;
            // Pushes register 8 as an object and the int 1 in the next cell; op 116 does the same
            // with 2.
            case 49:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.intStack[this.stackTop + 1]= 1;
                this.stackTop+= 2;
                break;
            case 50:
                this.objectStack[this.stackTop]= this.objectStack[31];
                this.stackTop++;
                break;
            // Pops two objects and sets intResult to 1 when they are the same reference, compared
            // with != rather than equals(); two nulls count as the same. Op 125 gives the opposite
            // answer.
            case 51:
                this.stackTop-= 2;
                objArr= this.objectStack;
                obj2= objArr[this.stackTop];
                objArr[this.stackTop]= null;
                Object obj5= objArr[this.stackTop + 1];
                objArr[this.stackTop + 1]= null;
                this.intResult= obj2 != obj5 ? 0 : 1;
                break;
            // Moves the top object into objectResult without lowering stackTop, so the cell stays
            // counted in the stack and now holds null.
            case 52:
                objArr= this.objectStack;
                obj2= objArr[this.stackTop - 1];
                objArr[this.stackTop - 1]= null;
                this.objectResult= obj2;
                break;
            case 53:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[17]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            case 54:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[15]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            case 55:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[14]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            case 56:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[12]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            case 57:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[11]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            // Saves the top in register 10 and puts register 9 in its place. Register 10 is
            // otherwise set by op 9 and by the three-argument constructor.
            case 58:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[10]= obj2;
                objArr[top - 1]= objArr[9];
                break;
            case 59:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[9]= obj2;
                objArr[top - 1]= objArr[12];
                break;
            // Ops 60 to 62, 81, 97, 127, 128, 133, 137, 139, 144, 146, 147, 153, 155, 158 to 163,
            // 171, 173 and 174 each push one fixed int and touch nothing else. Op 60, for
            // instance, leaves 8 at the old stackTop and raises stackTop by one.
            case 60:
                int[] iArr3= this.intStack;
                int i33= this.stackTop;
                this.stackTop= i33 + 1;
                iArr3[i33]= 8;
                break;
            case 61:
                int[] iArr4= this.intStack;
                int i34= this.stackTop;
                this.stackTop= i34 + 1;
                iArr4[i34]= 48;
                break;
            case 62:
                int[] iArr5= this.intStack;
                int i35= this.stackTop;
                this.stackTop= i35 + 1;
                iArr5[i35]= 0;
                break;
            // Ops 63, 82, 129, 132 and 169 pop the top int b and replace the int beneath it, a,
            // with a+b, a-b, a>>b, a%b or a/b. With [7, 3] they leave 10, 4, 0, 1 or 2. Overflow
            // wraps in two's complement, >> keeps the sign and uses only the low five bits of b,
            // and a zero divisor in 132 or 169 throws ArithmeticException.
            case 63:
                iArr= this.intStack;
                top= this.stackTop;
                this.stackTop= top - 1;
                iArr[top - 2]= iArr[top - 2] + iArr[top - 1];
                break;
            // Pushes register 12 and then register 11. stackTop is updated after each write and
            // ends two cells higher.
            case 64:
                Object[] objArr8= this.objectStack;
                int i37= this.stackTop;
                objArr8[i37]= objArr8[12];
                this.stackTop= i37 + 1;
                objArr8[i37 + 1]= objArr8[11];
                this.stackTop= i37 + 2;
                break;
            case 65:
                this.stackTop--;
                objArr= this.objectStack;
                int i38= this.stackTop;
                obj2= objArr[i38];
                objArr[i38]= null;
                objArr[18]= obj2;
                break;
            // Sets int register 20 to 0 and pushes object register 18. The 0 first written to the
            // int cell at top only serves as the source for register 20; the object half of that
            // cell then receives register 18.
            case 66:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 0;
                iArr[20]= iArr[top];
                this.stackTop= top + 1;
                this.objectStack[top]= this.objectStack[18];
                break;
            // Pops an int into register 21, which op 70 pushes back.
            case 67:
                this.stackTop--;
                iArr= this.intStack;
                int i40= this.stackTop;
                iArr[21]= iArr[i40];
                break;
            case 68:
                this.intStack[this.stackTop]= this.intStack[20];
                this.stackTop++;
                break;
            // Pops two ints and sets intResult to 1 when the lower one is strictly less than the
            // top one. With 3 pushed before 4 the result is 1; with 4 pushed before 4 it is 0.
            case 69:
                this.stackTop--;
                this.stackTop--;
                iArr= this.intStack;
                int i41= this.stackTop;
                this.intResult= iArr[i41] >= iArr[i41 + 1] ? 0 : 1;
                break;
            case 70:
                this.intStack[this.stackTop]= this.intStack[21];
                this.stackTop++;
                break;
            // Pushes object register 18 and then int register 20 in the next cell.
            case 71:
                this.objectStack[this.stackTop]= this.objectStack[18];
                this.intStack[this.stackTop + 1]= this.intStack[20];
                this.stackTop+= 2;
                break;
            case 72:
                this.stackTop--;
                objArr= this.objectStack;
                int i42= this.stackTop;
                obj2= objArr[i42];
                objArr[i42]= null;
                objArr[22]= obj2;
                break;
            case 73:
                this.objectStack[this.stackTop]= this.objectStack[22];
                this.stackTop++;
                break;
            // Pushes three cells at once: the ints 13 and 0, then a float 0.0 in the third. Each
            // value goes into the array that matches its type.
            case 74:
                int[] iArr8= this.intStack;
                int i43= this.stackTop;
                iArr8[i43]= 13;
                iArr8[i43 + 1]= 0;
                this.floatStack[i43 + 2]= 0.0f;
                this.stackTop= i43 + 3;
                break;
            case 75:
                this.floatStack[this.stackTop]= 0.0f;
                this.stackTop++;
                break;
            // Float counterpart of op 4: reads the float at cursor into floatResult and advances.
            case 76:
                floatArr= this.floatStack;
                int i44= this.cursor;
                this.cursor= i44 + 1;
                this.floatResult= floatArr[i44];
                break;
            case 77:
                this.floatStack[this.stackTop]= this.floatValue;
                this.stackTop++;
                break;
            // Takes [n, f], with n an int and f a float, compares f with 0.0 to get 1, 0 or -1,
            // and leaves n minus that result one cell lower. With n at 5, f of 2.5 gives 4, -1.0
            // gives 6 and 0.0 gives 5. A NaN fails both tests and counts as -1, giving 6. The 0.0
            // is written one cell above the stack as scratch.
            case 78:
                floatArr= this.floatStack;
                iArr= this.intStack;
                top= this.stackTop;
                floatArr[top]= 0.0f;
                iArr[top - 1]= floatArr[top - 1] > floatArr[top] ? 1 : floatArr[top - 1] == floatArr[top] ? 0 : -1;
                this.stackTop= top - 1;
                iArr[top - 2]= iArr[top - 2] - iArr[top - 1];
                break;
            // Copies the top object into register 23 without popping it. The cell at stackTop
            // serves as a temporary and is left null. Op 90 does the same for register 9.
            case 79:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top]= objArr[top - 1];
                obj2= objArr[top];
                objArr[top]= null;
                objArr[23]= obj2;
                break;
            // Pops an int and sets intResult to 1 only when it is strictly positive, so 0 and
            // negatives give 0.
            case 80:
                this.stackTop--;
                iArr= this.intStack;
                this.intResult= iArr[this.stackTop] <= 0 ? 0 : 1;
                break;
            case 81:
                int[] iArr10= this.intStack;
                int i48= this.stackTop;
                this.stackTop= i48 + 1;
                iArr10[i48]= 1;
                break;
            case 82:
                iArr= this.intStack;
                top= this.stackTop;
                this.stackTop= top - 1;
                iArr[top - 2]= iArr[top - 2] - iArr[top - 1];
                break;
            // Copies register 23 into register 22 by way of the cell at stackTop, which ends up
            // null; the stack depth does not change.
            case 83:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top]= objArr[23];
                obj2= objArr[top];
                objArr[top]= null;
                objArr[22]= obj2;
                break;
            // Pushes register 19 and then register 22. Ops 92, 95, 122, 124 and 149 push other
            // register pairs the same way.
            case 84:
                this.objectStack[this.stackTop]= this.objectStack[19];
                this.objectStack[this.stackTop + 1]= this.objectStack[22];
                this.stackTop+= 2;
                break;
            // Adds one to int register 20 in place, leaving the stack alone.
            case 85:
                int[] iArr12= this.intStack;
                iArr12[20]= iArr12[20] + 1;
                break;
            case 86:
                this.stackTop--;
                objArr= this.objectStack;
                int i51= this.stackTop;
                obj2= objArr[i51];
                objArr[i51]= null;
                objArr[20]= obj2;
                break;
            case 87:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[21]= obj2;
                objArr[top - 1]= objArr[14];
                break;
            // Turns [x] into [register 21, x] and stores x in register 22, as op 30 does with
            // register 19.
            case 88:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[22]= obj2;
                objArr[top - 1]= objArr[21];
                this.stackTop= top + 1;
                objArr[top]= objArr[22];
                break;
            // Turns [x] into [register 18, register 21] and stores x in register 19; the depth
            // grows by one.
            case 89:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[19]= obj2;
                objArr[top - 1]= objArr[18];
                this.stackTop= top + 1;
                objArr[top]= objArr[21];
                break;
            case 90:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top]= objArr[top - 1];
                obj2= objArr[top];
                objArr[top]= null;
                objArr[9]= obj2;
                break;
            case 91:
                this.stackTop--;
                objArr= this.objectStack;
                int i55= this.stackTop;
                obj2= objArr[i55];
                objArr[i55]= null;
                objArr[24]= obj2;
                break;
            case 92:
                this.objectStack[this.stackTop]= this.objectStack[9];
                this.objectStack[this.stackTop + 1]= this.objectStack[24];
                this.stackTop+= 2;
                break;
            // Register 25, filled here, is read by ops 94 and 105.
            case 93:
                this.stackTop--;
                objArr= this.objectStack;
                int i56= this.stackTop;
                obj2= objArr[i56];
                objArr[i56]= null;
                objArr[25]= obj2;
                break;
            // Turns [x] into [register 25, register 25], saving x in register 26. The second cell
            // is copied from the first after the first is set.
            case 94:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[26]= obj2;
                objArr[top - 1]= objArr[25];
                this.stackTop= top + 1;
                objArr[top]= objArr[top - 1];
                break;
            case 95:
                this.objectStack[this.stackTop]= this.objectStack[21];
                this.objectStack[this.stackTop + 1]= this.objectStack[24];
                this.stackTop+= 2;
                break;
            // Pops a pair and pushes back the former top: [a, b] becomes [b], with register 27
            // holding b and register 28 holding a.
            case 96:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[27]= obj2;
                obj= objArr[top - 2];
                objArr[top - 2]= null;
                objArr[28]= obj;
                this.stackTop= top - 1;
                objArr[top - 2]= objArr[27];
                break;
            case 97:
                int[] iArr13= this.intStack;
                int i60= this.stackTop;
                this.stackTop= i60 + 1;
                iArr13[i60]= 10;
                break;
            // Saves the top in register 27 and puts register 28 in its place; run right after op
            // 96, it turns [b] into [a].
            case 98:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[27]= obj2;
                objArr[top - 1]= objArr[28];
                break;
            case 99:
                this.stackTop--;
                objArr= this.objectStack;
                int i62= this.stackTop;
                obj2= objArr[i62];
                objArr[i62]= null;
                objArr[28]= obj2;
                break;
            case 100:
                this.objectStack[this.stackTop]= this.objectStack[28];
                this.stackTop++;
                break;
            case 101:
                this.stackTop--;
                objArr= this.objectStack;
                int i63= this.stackTop;
                obj2= objArr[i63];
                objArr[i63]= null;
                objArr[29]= obj2;
                break;
            case 102:
                this.objectStack[this.stackTop]= this.objectStack[27];
                this.stackTop++;
                break;
            case 103:
                this.objectStack[this.stackTop]= this.objectStack[29];
                this.stackTop++;
                break;
            // Pops a pair: the top goes into register 29 and the one beneath it into register 30.
            // Ops 103 and 106 bring those values back.
            case 104:
                this.stackTop--;
                objArr= this.objectStack;
                int i64= this.stackTop;
                obj2= objArr[i64];
                objArr[i64]= null;
                objArr[29]= obj2;
                this.stackTop--;
                objArr= this.objectStack;
                int i65= this.stackTop;
                obj2= objArr[i65];
                objArr[i65]= null;
                objArr[30]= obj2;
                break;
            // Pushes registers 26, 29 and 25 in that order; op 107 pushes registers 19, 24 and 26.
            case 105:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top]= objArr[26];
                objArr[top + 1]= objArr[29];
                this.stackTop= top + 3;
                objArr[top + 2]= objArr[25];
                break;
            // Replaces the top object with register 30 without changing the depth; the null write
            // is overwritten at once.
            case 106:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top - 1]= null;
                objArr[top - 1]= objArr[30];
                break;
            case 107:
                objArr= this.objectStack;
                top= this.stackTop;
                objArr[top]= objArr[19];
                objArr[top + 1]= objArr[24];
                this.stackTop= top + 3;
                objArr[top + 2]= objArr[26];
                break;
            // Pops an object and sets intResult to 1 when it is null.
            case 108:
                this.stackTop--;
                objArr= this.objectStack;
                int i68= this.stackTop;
                obj2= objArr[i68];
                objArr[i68]= null;
                this.intResult= obj2 != null ? 0 : 1;
                break;
            // Pushes register 8 twice, reading the second copy from the cell just written, then
            // pushes register 10. stackTop advances before the last write, so the three values
            // land in consecutive cells.
            case 109:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[this.stackTop];
                this.stackTop= this.stackTop + 2;
                this.objectStack[this.stackTop]= this.objectStack[10];
                this.stackTop++;
                break;
            case 110:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[12];
                this.stackTop+= 2;
                break;
            case 111:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[13];
                this.stackTop+= 2;
                break;
            case 112:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[15];
                this.stackTop+= 2;
                break;
            case 113:
                this.objectStack[this.stackTop]= this.objectStack[16];
                this.stackTop++;
                break;
            case 114:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[20];
                this.stackTop+= 2;
                break;
            case 115:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[18];
                this.stackTop+= 2;
                break;
            case 116:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.intStack[this.stackTop + 1]= 2;
                this.stackTop+= 2;
                break;
            // Turns [a] into [a, a, register 31], placing the object saved by op 2 above a copy of
            // the top.
            case 117:
                this.objectStack[this.stackTop]= this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop + 1]= this.objectStack[31];
                this.stackTop+= 2;
                break;
            case 118:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[18]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            case 119:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[13]= obj2;
                objArr[top - 1]= objArr[8];
                break;
            case 120:
                this.objectStack[this.stackTop]= this.objectStack[20];
                this.stackTop++;
                break;
            case 121:
                this.stackTop--;
                objArr= this.objectStack;
                int i71= this.stackTop;
                obj2= objArr[i71];
                objArr[i71]= null;
                objArr[15]= obj2;
                this.stackTop--;
                objArr= this.objectStack;
                int i72= this.stackTop;
                obj2= objArr[i72];
                objArr[i72]= null;
                objArr[9]= obj2;
                break;
            case 122:
                this.objectStack[this.stackTop]= this.objectStack[9];
                this.objectStack[this.stackTop + 1]= this.objectStack[15];
                this.stackTop+= 2;
                break;
            case 123:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[15]= obj2;
                objArr[top - 1]= objArr[17];
                break;
            case 124:
                this.objectStack[this.stackTop]= this.objectStack[14];
                this.objectStack[this.stackTop + 1]= this.objectStack[15];
                this.stackTop+= 2;
                break;
            // Pops two objects and sets intResult to 1 when they are different references.
            case 125:
                this.stackTop--;
                this.stackTop--;
                objArr= this.objectStack;
                obj2= objArr[this.stackTop];
                objArr[this.stackTop]= null;
                Object obj7= objArr[this.stackTop + 1];
                objArr[this.stackTop + 1]= null;
                this.intResult= obj2 == obj7 ? 0 : 1;
                break;
            // Pops an int and sets intResult to 1 when it is zero.
            case 126:
                this.stackTop--;
                iArr= this.intStack;
                this.intResult= iArr[this.stackTop] != 0 ? 0 : 1;
                break;
            case 127:
                int[] iArr14= this.intStack;
                int i74= this.stackTop;
                this.stackTop= i74 + 1;
                iArr14[i74]= 47;
                break;
            case 128:
                int[] iArr15= this.intStack;
                int i75= this.stackTop;
                this.stackTop= i75 + 1;
                iArr15[i75]= 24;
                break;
            case 129:
                iArr= this.intStack;
                top= this.stackTop;
                this.stackTop= top - 1;
                iArr[top - 2]= iArr[top - 2] >> iArr[top - 1];
                break;
            // Computes 2 % 2 in scratch cells and leaves the result, 0, as one pushed int;
            // stackTop ends one higher.
            case 130:
                int[] iArr17= this.intStack;
                int i77= this.stackTop;
                iArr17[i77]= 2;
                iArr17[i77 + 1]= 2;
                this.stackTop= i77 + 1;
                iArr17[i77]= iArr17[i77] % iArr17[this.stackTop];
                break;
            // Pushes the int 2 twice.
            case 131:
                int[] iArr18= this.intStack;
                int i78= this.stackTop;
                iArr18[i78]= 2;
                this.stackTop= i78 + 1;
                iArr18[i78 + 1]= 2;
                this.stackTop= i78 + 2;
                break;
            case 132:
                iArr= this.intStack;
                top= this.stackTop;
                this.stackTop= top - 1;
                iArr[top - 2]= iArr[top - 2] % iArr[top - 1];
                break;
            case 133:
                int[] iArr20= this.intStack;
                int i80= this.stackTop;
                this.stackTop= i80 + 1;
                iArr20[i80]= 2;
                break;
            // Adds 17 to the top int in place and then duplicates it, so [3] becomes [20, 20]. Ops
            // 136, 156, 157 and 170 do the same with 33, 75, 125 and 7.
            case 134:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 17;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                this.stackTop= top + 1;
                iArr[top]= iArr[top - 1];
                break;
            // Replaces the top int with its remainder by 128, in place. Java's % keeps the sign of
            // the dividend, so 300 gives 44 and -130 gives -2. Op 141 does the same with 2.
            case 135:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 128;
                iArr[top - 1]= iArr[top - 1] % iArr[top];
                break;
            case 136:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 33;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                this.stackTop= top + 1;
                iArr[top]= iArr[top - 1];
                break;
            case 137:
                int[] iArr24= this.intStack;
                int i84= this.stackTop;
                this.stackTop= i84 + 1;
                iArr24[i84]= 128;
                break;
            // Multiplies 2 by 5 in scratch cells and leaves 10 as one pushed int.
            case 138:
                int[] iArr25= this.intStack;
                int i85= this.stackTop;
                iArr25[i85]= 2;
                iArr25[i85 + 1]= 5;
                this.stackTop= i85 + 1;
                iArr25[i85]= iArr25[i85] * iArr25[this.stackTop];
                break;
            case 139:
                int[] iArr26= this.intStack;
                int i86= this.stackTop;
                this.stackTop= i86 + 1;
                iArr26[i86]= 51;
                break;
            // Duplicates the top int.
            case 140:
                int[] iArr27= this.intStack;
                int i87= this.stackTop;
                this.stackTop= i87 + 1;
                iArr27[i87]= iArr27[i87 - 1];
                break;
            case 141:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 2;
                iArr[top - 1]= iArr[top - 1] % iArr[top];
                break;
            case 142:
                objArr= this.objectStack;
                top= this.stackTop;
                obj2= objArr[top - 1];
                objArr[top - 1]= null;
                objArr[23]= obj2;
                this.stackTop= top - 2;
                obj= objArr[top - 2];
                objArr[top - 2]= null;
                objArr[9]= obj;
                break;
            case 143:
                Object[] objArr11= this.objectStack;
                int i89= this.stackTop;
                this.stackTop= i89 + 1;
                objArr11[i89]= null;
                Object obj8= objArr11[i89];
                objArr11[i89]= null;
                this.intStack[i89]= ((int[]) obj8).length;
                this.stackTop= i89;
                this.objectStack[i89]= null;
                break;
            case 144:
                int[] iArr29= this.intStack;
                int i90= this.stackTop;
                this.stackTop= i90 + 1;
                iArr29[i90]= 13;
                break;
            // Replaces the top object with the length of the int array it holds, stored as an int
            // in the same cell. The object must be an int[], or the cast throws
            // ClassCastException; a null throws NullPointerException.
            case 145:
                iArr= this.intStack;
                int i91= this.stackTop;
                objArr= this.objectStack;
                obj2= objArr[i91 - 1];
                objArr[i91 - 1]= null;
                iArr[i91 - 1]= ((int[]) obj2).length;
                break;
            case 146:
                int[] iArr30= this.intStack;
                int i92= this.stackTop;
                this.stackTop= i92 + 1;
                iArr30[i92]= 89;
                break;
            case 147:
                int[] iArr31= this.intStack;
                int i93= this.stackTop;
                this.stackTop= i93 + 1;
                iArr31[i93]= 113;
                break;
            // Adds the top int into the one beneath and then overwrites the top with the sum, so
            // the depth stays the same: [4, 6] becomes [10, 10].
            case 148:
                this.stackTop--;
                iArr= this.intStack;
                int i94= this.stackTop;
                iArr[i94 - 1]= iArr[i94 - 1] + iArr[i94];
                int[] iArr32= this.intStack;
                iArr32[i94]= iArr32[i94 - 1];
                this.stackTop++;
                break;
            case 149:
                this.objectStack[this.stackTop]= this.objectStack[23];
                this.objectStack[this.stackTop + 1]= this.objectStack[9];
                this.stackTop+= 2;
                break;
            case 150:
                int[] iArr33= this.intStack;
                int i95= this.stackTop;
                iArr33[i95]= 90;
                iArr33[i95 + 1]= 0;
                this.stackTop= i95 + 1;
                iArr33[i95]= iArr33[i95] / iArr33[this.stackTop];
                break;
            // Adds 25 to the top int in place, with no duplicate; ops 166 and 176 add 117 and 121
            // the same way. The constant is written one cell above the stack as scratch.
            case 151:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 25;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                break;
            // Pushes the remainder of the top int by 128 above it and keeps the original: [300]
            // becomes [300, 44].
            case 152:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= iArr[top - 1];
                iArr[top + 1]= 128;
                this.stackTop= top + 1;
                iArr[top]= iArr[top] % iArr[top + 1];
                break;
            case 153:
                int[] iArr36= this.intStack;
                int i98= this.stackTop;
                this.stackTop= i98 + 1;
                iArr36[i98]= 94;
                break;
            case 154:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 0;
                iArr[top - 1]= iArr[top - 1] / iArr[top];
                break;
            case 155:
                int[] iArr38= this.intStack;
                int i100= this.stackTop;
                this.stackTop= i100 + 1;
                iArr38[i100]= 25;
                break;
            case 156:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 75;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                this.stackTop= top + 1;
                iArr[top]= iArr[top - 1];
                break;
            case 157:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 125;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                this.stackTop= top + 1;
                iArr[top]= iArr[top - 1];
                break;
            case 158:
                int[] iArr41= this.intStack;
                int i103= this.stackTop;
                this.stackTop= i103 + 1;
                iArr41[i103]= 68;
                break;
            case 159:
                int[] iArr42= this.intStack;
                int i104= this.stackTop;
                this.stackTop= i104 + 1;
                iArr42[i104]= 77;
                break;
            case 160:
                int[] iArr43= this.intStack;
                int i105= this.stackTop;
                this.stackTop= i105 + 1;
                iArr43[i105]= 46;
                break;
            case 161:
                int[] iArr44= this.intStack;
                int i106= this.stackTop;
                this.stackTop= i106 + 1;
                iArr44[i106]= 5;
                break;
            case 162:
                int[] iArr45= this.intStack;
                int i107= this.stackTop;
                this.stackTop= i107 + 1;
                iArr45[i107]= 12;
                break;
            case 163:
                int[] iArr46= this.intStack;
                int i108= this.stackTop;
                this.stackTop= i108 + 1;
                iArr46[i108]= 49;
                break;
            // Resets the stack to a single object: nulls each object cell below stackTop, then
            // puts argument at cell 0 with stackTop at 1. Int and float cells are left as they
            // were, and if stackTop was above 8 the clearing also reaches the registers.
            case 164:
                for (int i109= this.stackTop - 1; i109 >= 0; i109--) {
                    this.objectStack[i109]= null;
                }
                objArr= this.objectStack;
                this.stackTop= 1;
                objArr[0]= this.argument;
                break;
            // Does nothing, but still counts as handled.
            case 165:
                break;
            case 166:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 117;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                break;
            // Turns [n] into [n, n, 128] without dividing, unlike op 152.
            case 167:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= iArr[top - 1];
                this.stackTop= top + 2;
                iArr[top + 1]= 128;
                break;
            // Pushes 94 and then 0 as two ints.
            case 168:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 94;
                this.stackTop= top + 2;
                iArr[top + 1]= 0;
                break;
            case 169:
                iArr= this.intStack;
                top= this.stackTop;
                this.stackTop= top - 1;
                iArr[top - 2]= iArr[top - 2] / iArr[top - 1];
                break;
            case 170:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 7;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                this.stackTop= top + 1;
                iArr[top]= iArr[top - 1];
                break;
            case 171:
                this.intStack[this.stackTop]= 23;
                this.stackTop++;
                break;
            case 172:
                objArr= this.objectStack;
                top= this.stackTop;
                this.stackTop= top + 1;
                objArr[top]= null;
                obj2= objArr[top];
                objArr[top]= null;
                this.intStack[top]= ((int[]) obj2).length;
                break;
            case 173:
                this.intStack[this.stackTop]= 20;
                this.stackTop++;
                break;
            case 174:
                this.intStack[this.stackTop]= 65;
                this.stackTop++;
                break;
            case 175:
                this.objectStack[this.stackTop]= this.objectStack[8];
                this.objectStack[this.stackTop + 1]= this.objectStack[9];
                this.stackTop+= 2;
                break;
            case 176:
                iArr= this.intStack;
                top= this.stackTop;
                iArr[top]= 121;
                iArr[top - 1]= iArr[top - 1] + iArr[top];
                break;
            default:
                // unknown opcode: hand it back to the caller
                return i;
        }
        // Each case that breaks out reports 0 here, the no-op 165 included. Default returns the
        // opcode itself, so an opcode of 0 also comes back as 0.
        return 0;
    }
}
