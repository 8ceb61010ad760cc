/*
 * Steps an eight-slot stack interpreter one opcode at a time: callers set operand or input, call
 * runOp, and read intResult or output. One stackPointer indexes both the int and object arrays,
 * and the constructor argument sits in object slot 7 for opcode 4 to push. Most opcodes rearrange
 * or combine the top two to four ints with bitwise and arithmetic operators, so each needs that
 * many entries already present. Opcode 1 rewinds the pointer and sets readIndex for opcodes 2 and
 * 28.
 */
package com.fennevio.androidsdk.goid.internal;

public class ItemInfo {
  /**
   * Opcode 9 pushes this value and opcode 1 drops this many slots; set it before calling runOp.
   */
  public int operand;
  public Object input;
  public Object output;
  public int intResult;
  /**
   * Several opcodes write as far as index stackPointer + 2 as scratch, so they need that much room
   * above the top.
   */
  private final int[] intStack = new int[8];
  private final long[] longStack = new long[8];
  private final float[] floatStack = new float[8];
  /**
   * Slot 7 holds the constructor argument until a push reaches that index.
   */
  private final Object[] objectStack = new Object[8];
  private final double[] doubleStack = new double[8];
  private int stackPointer;
  /**
   * Stays -1 until opcode 1 runs; opcodes 2 or 28 at -1 throw ArrayIndexOutOfBoundsException.
   */
  private int readIndex;
  public long longScratch;
  public long longScratch2;
  public float floatScratch;
  public float floatScratch2;
  public double doubleScratch;
  public double doubleScratch2;

  public ItemInfo(Object input) {
    this.objectStack[7] = input;
    this.stackPointer = 0;
    this.readIndex = -1;
  }

  // Executes one stack-machine instruction; returns 0 when handled, otherwise the opcode itself.
  public int runOp(int programCounter) {
    switch (programCounter) {
      // Combines three ints into a | (b & c), where c is the top: 1, 6, 3 give 6 & 3 = 2, then 1 |
      // 2 = 3, and the pointer drops by 2.
      case 22:
        int[] stack = this.intStack;
        int stackIndex = this.stackPointer;
        stack[(stackIndex - 2)] = (stack[(stackIndex - 1)] & stack[(stackIndex - 2)]);
        stackIndex = (stackIndex - 2);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] | stack[stackIndex]);
        break;
      case 2:
        Object[] ta = this.objectStack;
        stackIndex = this.readIndex;
        this.readIndex = (stackIndex + 1);
        Object out = ta[stackIndex];
        ta[stackIndex] = null;
        this.output = out;
        break;
      // Drops the top slot, clearing its object entry, then negates the new top: 5 under 9 leaves
      // -5.
      case 35:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        this.stackPointer = (stackIndex - 1);
        ta[(stackIndex - 1)] = null;
        stack = this.intStack;
        stack[(stackIndex - 2)] = (-stack[(stackIndex - 2)]);
        break;
      case 11:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[(stackIndex - 1)] = (-stack[(stackIndex - 1)]);
        break;
      case 31:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        this.intResult = ((stack[stackIndex] == 0) ? 1 : 0);
        break;
      case 30:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 2;
        this.stackPointer = stackIndex;
        stack[stackIndex - 1] = (stack[stackIndex - 1] % stack[stackIndex]);
        break;
      case 5:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = 2;
        stackIndex = (stackIndex + 2);
        this.stackPointer = stackIndex;
        stack[stackIndex - 1] = 2;
        break;
      // Drops operand slots at once and points readIndex at the lowest of them, so opcodes 2 and
      // 28 read them back in push order.
      case 1:
        this.stackPointer = (this.stackPointer - this.operand);
        this.readIndex = this.stackPointer;
        break;
      case 19:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        int top = stack[(stackIndex - 1)];
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        stack[(stackIndex - 2)] = top;
        break;
      // Rotates the top three so a, b, c become c, a, b, then pops and ANDs the new top pair: 6,
      // 3, 9 end as 9 and 6 & 3 = 2.
      case 24:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = stack[(stackIndex - 1)];
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        stack[(stackIndex - 2)] = stack[(stackIndex - 3)];
        stack[(stackIndex - 3)] = stack[stackIndex];
        this.objectStack[stackIndex] = null;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] & stack[stackIndex]);
        break;
      // Pops the divisor and takes the remainder into the next slot, then pops that slot too and
      // clears its object entry, so the remainder sits at the new pointer; a zero divisor throws
      // ArithmeticException.
      case 6:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] %= stack[stackIndex];
        this.stackPointer = (stackIndex - 1);
        this.objectStack[(stackIndex - 1)] = null;
        break;
      // Copies the top under the two below it and keeps the copy on top: a, b, c become c, a, b,
      // c.
      case 34:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        this.stackPointer = (stackIndex + 1);
        stack[stackIndex] = stack[(stackIndex - 1)];
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        stack[(stackIndex - 2)] = stack[(stackIndex - 3)];
        stack[(stackIndex - 3)] = stack[stackIndex];
        break;
      // Pushes a copy of the second int, then the bitwise NOT of the top, formed as XOR with -1:
      // with 5 under 3 it pushes 5 and -4.
      case 17:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[(stackIndex + 1)] = stack[(stackIndex - 1)];
        stack[stackIndex] = stack[(stackIndex - 2)];
        stack[(stackIndex + 2)] = -1;
        stackIndex = (stackIndex + 2);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] ^= stack[stackIndex];
        break;
      case 29:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] %= stack[stackIndex];
        break;
      case 7:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        out = ta[(stackIndex - 1)];
        ta[(stackIndex - 1)] = null;
        this.output = out;
        break;
      // Reads the int at readIndex into intResult and advances the cursor, leaving the slot as it
      // was.
      case 28:
        stack = this.intStack;
        stackIndex = this.readIndex;
        this.readIndex = (stackIndex + 1);
        this.intResult = stack[stackIndex];
        break;
      case 4:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        ta[(stackIndex - 1)] = ta[7];
        break;
      // Pushes a copy of the second int, then the negated top: with 5 under 3 it pushes 5 and -3.
      case 12:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        this.stackPointer = (stackIndex + 2);
        stack[(stackIndex + 1)] = stack[(stackIndex - 1)];
        stack[stackIndex] = stack[(stackIndex - 2)];
        stack[(stackIndex + 1)] = -stack[(stackIndex + 1)];
        break;
      // ANDs the top two, then moves the result under the two entries below them, so z, a, b, c
      // become b & c, z, a: 1, 2, 6, 3 end as 2, 1, 2. It needs at least four ints.
      case 18:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] & stack[stackIndex]);
        stack[stackIndex] = stack[(stackIndex - 1)];
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        stack[(stackIndex - 2)] = stack[(stackIndex - 3)];
        stack[(stackIndex - 3)] = stack[stackIndex];
        this.stackPointer = stackIndex;
        this.objectStack[stackIndex] = null;
        break;
      // Opcodes 10, 32, 39, 38 and 20 each push one fixed int, and opcode 9 pushes operand.
      case 10:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 27;
        break;
      case 32:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 17;
        stack[(stackIndex - 1)] = -stack[(stackIndex - 1)];
        break;
      case 39:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 2;
        break;
      case 38:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = 128;
        break;
      // Pops two ints and pushes (a | b) << 1: 5 and 2 give 7, then 14.
      case 15:
        stackIndex = this.stackPointer;
        stack = this.intStack;
        stack[(stackIndex - 2)] = (stack[(stackIndex - 2)] | stack[(stackIndex - 1)]);
        stack[(stackIndex - 1)] = 1;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] << stack[stackIndex]);
        break;
      // Negates the top, then pushes the second XOR that negated top: with 5 under 3 the stack
      // ends 5, -3, -8, since 0xFFFFFFFD ^ 5 is 0xFFFFFFF8.
      case 23:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[(stackIndex - 1)] = -stack[(stackIndex - 1)];
        stack[(stackIndex + 1)] = stack[(stackIndex - 1)];
        stack[stackIndex] = stack[(stackIndex - 2)];
        this.stackPointer = (stackIndex + 1);
        stack[stackIndex] = (stack[(stackIndex + 1)] ^ stack[stackIndex]);
        break;
      case 27:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = stack[(stackIndex - 1)];
        this.stackPointer = (stackIndex + 2);
        stack[(stackIndex + 1)] = 128;
        break;
      case 3:
        ta = this.objectStack;
        stackIndex = this.stackPointer;
        ta[stackIndex] = this.input;
        this.stackPointer = (stackIndex + 1);
        break;
      case 36:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] | stack[stackIndex]);
        break;
      case 26:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack[stackIndex - 1] = (stack[stackIndex - 1] + stack[stackIndex]);
        break;
      // Turns b, c into b ^ c, b, c, b ^ c by XORing copies of the top two and rotating one result
      // beneath them: 5, 3 become 6, 5, 3, 6.
      case 13:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[(stackIndex + 1)] = stack[(stackIndex - 1)];
        stack[stackIndex] = stack[(stackIndex - 2)];
        stack[stackIndex] ^= stack[(stackIndex + 1)];
        this.stackPointer = (stackIndex + 2);
        stack[(stackIndex + 1)] = stack[stackIndex];
        stack[stackIndex] = stack[(stackIndex - 1)];
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        stack[(stackIndex - 2)] = stack[(stackIndex + 1)];
        break;
      // Shifts the top int left by one in place; bit 31 is lost, so 0x40000000 becomes
      // Integer.MIN_VALUE.
      case 25:
        stackIndex = this.stackPointer;
        stack = this.intStack;
        stack[stackIndex] = 1;
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] << stack[stackIndex]);
        break;
      case 33:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] & stack[stackIndex]);
        break;
      case 21:
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] ^ stack[stackIndex]);
        break;
      case 37:
        stackIndex = this.stackPointer;
        stack = this.intStack;
        stack[(stackIndex - 2)] += stack[(stackIndex - 1)];
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        break;
      case 20:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        this.stackPointer = (stackIndex + 1);
        stack[stackIndex] = -1;
        break;
      case 9:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stackIndex = (stackIndex + 1);
        this.stackPointer = stackIndex;
        stack[(stackIndex - 1)] = this.operand;
        break;
      // Rotates the top three to c, a, b, clears the object entry at the pointer, and negates the
      // new top: 1, 2, 3 become 3, 1, -2.
      case 16:
        stack = this.intStack;
        stackIndex = this.stackPointer;
        stack[stackIndex] = stack[(stackIndex - 1)];
        stack[(stackIndex - 1)] = stack[(stackIndex - 2)];
        stack[(stackIndex - 2)] = stack[(stackIndex - 3)];
        stack[(stackIndex - 3)] = stack[stackIndex];
        this.stackPointer = stackIndex;
        this.objectStack[stackIndex] = null;
        stack[(stackIndex - 1)] = (-stack[(stackIndex - 1)]);
        break;
      // Discards the top, clearing its object entry, then pops again and ANDs: 6, 3, 9 end as 6 &
      // 3 = 2, with the pointer down by 2.
      case 14:
        stackIndex = this.stackPointer;
        this.objectStack[(stackIndex - 1)] = null;
        stackIndex = (stackIndex - 1 - 1);
        this.stackPointer = stackIndex;
        stack = this.intStack;
        stack[(stackIndex - 1)] = (stack[(stackIndex - 1)] & stack[stackIndex]);
        break;
      case 8:
        break;
      default:
        return programCounter;
    }
    return 0;
  }
}
