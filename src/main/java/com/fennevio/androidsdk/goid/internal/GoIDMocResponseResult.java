/*
 * Steps a small interpreter one opcode at a time over seven-slot int and object stacks: the caller
 * sets operand or input, calls runOp, then reads intResult or output. One stackPointer indexes
 * both arrays, so a push or pop moves the int and object views together. The constructor's two
 * arguments sit in object slots 5 and 6 for opcodes 5, 1 and 29 to copy. Opcode 3 rewinds the
 * pointer so that opcodes 4 and 12 can read the dropped slots back upward.
 */
package com.fennevio.androidsdk.goid.internal;

public class GoIDMocResponseResult {
  /**
   * Opcode 9 pushes this value and opcode 3 drops this many slots; set it before calling runOp.
   */
  public int operand;
  public Object input;
  public Object output;
  public int intResult;
  public float floatResult;
  public double doubleResult;
  /**
   * A push that reaches index 7 throws ArrayIndexOutOfBoundsException, and opcodes 11 and 30 use
   * the slot at the new pointer as scratch.
   */
  private final int[] intStack = new int[7];
  private final long[] longStack = new long[7];
  private final float[] floatStack = new float[7];
  /**
   * Slots 5 and 6 hold the constructor arguments, so a push that reaches index 5 replaces them.
   */
  private final Object[] objectStack = new Object[7];
  private final double[] doubleStack = new double[7];
  private int stackPointer;
  /**
   * Cursor for opcodes 4 and 12; it stays -1 until opcode 3 runs, and reading at -1 throws
   * ArrayIndexOutOfBoundsException.
   */
  private int readIndex;
  public long scratchLong;
  public long otherLong;
  public float scratchFloat;
  public double scratchDouble;

  public GoIDMocResponseResult(Object input, Object output) {
    // The arguments go into the top two object slots, not into the input and output fields, and
    // opcodes 5 and 1 push copies of them.
    this.objectStack[5] = input;
    this.objectStack[6] = output;
    this.stackPointer = 0;
    this.readIndex = -1;
  }

  // Executes one stack-machine instruction; returns 0 when handled, otherwise the opcode itself.
  public int runOp(int programCounter) {
    switch (programCounter) {
      case 9:
        int[] stack = this.intStack;
        int stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stackIndex = (stackIndex - 1);
        stack[stackIndex] = this.operand;
        break;
      case 6:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stackIndex = (stackIndex - 1);
        stack[stackIndex] = 2;
        break;
      // Reduces the top int modulo 2, drops it, then clears the object slot at the new top: with
      // sp 3 and 7 on top, slot 2 becomes 1, sp becomes 2 and objectStack[2] is nulled.
      case 7:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 2;
        this.stackPointer = stackIndex;
        stack[stackIndex - 1] = (stack[stackIndex - 1] % stack[stackIndex]);
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        this.objectStack[stackIndex] = null;
        break;
      // Clears the object slots below the pointer and leaves one entry, the input field, at slot
      // 0; the int stack and any slot at or above the old pointer keep their values.
      case 26:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        Object[] ta = this.objectStack;
        while (stackIndex >= 0) {
          ta[stackIndex] = null;
          stackIndex = (stackIndex - 1);
        }
        this.stackPointer = 1;
        this.objectStack[0] = this.input;
        break;
      // Computes 2 % 2 in place, so the net effect is a push of 0: from sp 2, slot 2 ends as 0, sp
      // becomes 3, and slot 3 keeps a leftover 2.
      case 30:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 2;
        stack[stackIndex + 1] = 2;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[stackIndex - 1] = (stack[stackIndex - 1] % stack[stackIndex]);
        break;
      case 16:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        ta[(stackIndex - 1)] = null;
        break;
      // Opcodes 18, 35, 21, 24, 36, 31, 34 and 25 each push one fixed int, the same way opcode 9
      // pushes operand.
      case 18:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 51;
        break;
      case 35:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 52;
        break;
      case 21:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 128;
        break;
      case 24:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 86;
        break;
      case 36:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 61;
        break;
      case 17:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        this.stackPointer = (stackIndex - 1);
        ta[(stackIndex - 1)] = null;
        break;
      // Replaces the top int with its remainder modulo 2 without moving the pointer; Java's %
      // keeps the sign, so -3 becomes -1.
      case 14:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 2;
        this.stackPointer = stackIndex;
        stack[stackIndex - 1] = (stack[stackIndex - 1] % stack[stackIndex]);
        break;
      // Pushes a copy of the top reduced modulo 128: with 300 on top, the stack gains 44 and 300
      // stays beneath it.
      case 11:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = stack[(stackIndex - 1)];
        stack[(stackIndex + 1)] = 128;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] %= stack[stackIndex];
        break;
      // Pops the divisor and replaces the next int with the remainder; a zero divisor throws
      // ArithmeticException.
      case 22:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] %= stack[stackIndex];
        break;
      case 31:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 29;
        break;
      case 10:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 117;
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] + stack[stackIndex]);
        break;
      case 27:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 21089;
        stack[stackIndex + 1] = 0;
        stackIndex = (stackIndex + 3);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 0;
        break;
      case 28:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 22974;
        stackIndex = (stackIndex + 2);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 2 + 1)] = 0;
        break;
      case 34:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 71;
        break;
      // Pops the top int and sets intResult to 1 when it was zero, else 0; opcode 13 makes the
      // opposite test.
      case 33:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        this.intResult = ((stack[stackIndex] == 0) ? 1 : 0);
        break;
      case 20:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        break;
      // Drops operand slots at once and points readIndex at the lowest of them: with sp 5 and
      // operand 2, readIndex becomes 3.
      case 3:
        this.stackPointer = (this.stackPointer - this.operand);
        this.readIndex = this.stackPointer;
        break;
      case 2:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        ta[stackIndex] = this.input;
        this.stackPointer = (stackIndex + 1);
        break;
      case 5:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        ta[stackIndex] = ta[5];
        this.stackPointer = (stackIndex + 1);
        break;
      case 1:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        ta[stackIndex] = ta[6];
        this.stackPointer = (stackIndex + 1);
        break;
      case 4:
        ta = this.objectStack;
        stackIndex = this.readIndex;
        this.readIndex = (stackIndex + 1);
        Object out = ta[stackIndex];
        ta[stackIndex] = null;
        this.output = out;
        break;
      // Unlike opcode 4, this read leaves its slot in place.
      case 12:
        stackIndex = this.readIndex;
        this.readIndex = (stackIndex + 1);
        this.intResult = this.intStack[stackIndex];
        break;
      // Moves the top object into output and clears its slot but keeps the pointer, so the slot
      // still counts as in use.
      case 15:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        out = ta[(stackIndex - 1)];
        ta[(stackIndex - 1)] = null;
        this.output = out;
        break;
      case 23:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        this.intResult = this.intStack[stackIndex];
        break;
      case 13:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        this.intResult = ((stack[stackIndex] != 0) ? 1 : 0);
        break;
      case 29:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        ta = this.objectStack;
        ta[stackIndex] = null;
        this.stackPointer = (stackIndex + 1);
        ta[stackIndex] = ta[5];
        break;
      case 25:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 48;
        break;
      // Adds the top two ints and stores the sum in both slots without popping: 3 and 4 become 7
      // and 7.
      case 32:
        stackIndex = this.stackPointer;
        stack = this.intStack;
        stack[(stackIndex - 2)] = (stack[(stackIndex - 2)] + stack[(stackIndex - 1)]);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        break;
      case 19:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] + stack[stackIndex]);
        break;
      case 8:
        break;
      // Unknown opcodes come back unchanged, which the caller can tell apart from the 0 of a
      // handled opcode.
      default:
        return programCounter;
    }
    return 0;
  }
}
