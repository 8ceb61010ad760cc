/*
 * Implements a small interpreter that applies one numbered opcode per call to fixed-size stacks.
 * An int stack and an object stack share one stack pointer, so index i in each belongs to the same
 * entry. Object slots 8 to 12 also act as registers that opcodes load from and store to. Callers
 * set operand or signature before an opcode that reads them, and read result or popped after one
 * that writes them. Opcode 3 sets the read cursor that opcodes 4 and 40 advance, so it must run
 * before either of them.
 */
package com.fennevio.androidsdk.goid.internal;

public class StackMachine {
   /**
    * Holds the integer entries that every arithmetic and bitwise opcode works on. Some opcodes
    * write scratch values just above the top, and any write outside indices 0 to 12 throws
    * ArrayIndexOutOfBoundsException.
    */
   private final int[] intStack = new int[13];
   private final long[] longStack = new long[13];
   private final float[] floatStack = new float[13];
   private final double[] doubleStack = new double[13];
   /**
    * Sized to match intStack. Indices 8 to 12 serve as registers, so the registers stay intact
    * only while the object stack holds at most eight entries.
    */
   private final Object[] objectStack;
   /**
    * Index of the next free slot in both stacks, so the top entry is at sp - 1. Most pops null the
    * vacated object slot.
    */
   private int sp;
   /**
    * Read cursor for opcodes 4 and 40, set only by opcode 3. It starts at -1, so running either of
    * those before opcode 3 indexes -1 and throws.
    */
   private int base;
   /**
    * Input for opcode 3, which uses it as the number of entries to drop, and for opcode 8, which
    * pushes it.
    */
   public int operand;
   /**
    * Object pushed by opcode 1 and placed at slot 0 by the reset opcode 72.
    */
   public Object signature;
   public float scaleFactor;
   public double ratio;
   public double offset;
   /**
    * Receives the object taken by opcode 4 or 17.
    */
   public Object popped;
   public long marker;
   /**
    * Written by opcodes 9, 15, 40 and 70.
    */
   public int result;
   public long counter;
   public float threshold;

   /**
    * Places the two arguments in register slots 8 and 9 and starts with empty stacks. Register 9
    * can later be pushed by opcode 2 and replaced by opcodes 7 and 16.
    */
   public StackMachine(Object one, Object two) {
      this.objectStack = new Object[this.intStack.length];
      this.objectStack[8] = one;
      this.objectStack[9] = two;
      this.sp = 0;
      this.base = -1;
   }

   // Runs one opcode on the stacks; returns 0 when handled, otherwise the opcode itself.
   public int execute(int opcode) {
      switch(opcode) {
      case 1:
         this.objectStack[this.sp++] = this.signature;
         break;
      case 2:
         this.objectStack[this.sp++] = this.objectStack[9];
         break;
      // Drops operand entries and points base at the new top slot, so the dropped values can still
      // be read in push order. Example: with sp 5 and operand 2, sp and base both become 3, and
      // opcode 40 then returns intStack[3] and moves base to 4.
      case 3:
         this.base = this.sp -= this.operand;
         break;
      // Takes the object at base into popped, nulls its slot and advances base; sp does not
      // change.
      case 4:
         Object temp = this.objectStack[this.base];
         this.objectStack[this.base++] = null;
         this.popped = temp;
         break;
      // Pops the top object into register 10. Opcodes 7 and 12 do the same for registers 9 and 11,
      // and opcodes 2, 13 and 14 push registers 9, 10 and 12.
      case 5:
         --this.sp;
         Object slot10Value = this.objectStack[this.sp];
         this.objectStack[this.sp] = null;
         this.objectStack[10] = slot10Value;
         break;
      // The left-hand index is taken before sp++ runs, so slot sp gets a copy of slot sp - 1 and
      // the top object is duplicated.
      case 6:
         this.objectStack[this.sp] = this.objectStack[this.sp++ - 1];
         break;
      case 7:
         --this.sp;
         Object slot9Value = this.objectStack[this.sp];
         this.objectStack[this.sp] = null;
         this.objectStack[9] = slot9Value;
         break;
      case 8:
         this.intStack[this.sp++] = this.operand;
         break;
      // Pops an int and sets result to 1 for any nonzero value and 0 for zero; opcode 15 gives the
      // inverse.
      case 9:
         --this.sp;
         this.result = this.intStack[this.sp] == 0?0:1;
         break;
      // Copies the top object into register 11 without moving sp; the copy written at slot sp is
      // cleared again at once.
      case 10:
         this.objectStack[this.sp] = this.objectStack[this.sp - 1];
         Object slot11Value = this.objectStack[this.sp];
         this.objectStack[this.sp] = null;
         this.objectStack[11] = slot11Value;
         break;
      // Moves the top object into register 12 and puts register 11 in its place.
      case 11:
         Object slot12Value = this.objectStack[this.sp - 1];
         this.objectStack[this.sp - 1] = null;
         this.objectStack[12] = slot12Value;
         this.objectStack[this.sp - 1] = this.objectStack[11];
         break;
      case 12:
         --this.sp;
         Object poppedSlot11 = this.objectStack[this.sp];
         this.objectStack[this.sp] = null;
         this.objectStack[11] = poppedSlot11;
         break;
      case 13:
         this.objectStack[this.sp++] = this.objectStack[10];
         break;
      case 14:
         this.objectStack[this.sp++] = this.objectStack[12];
         break;
      case 15:
         --this.sp;
         this.result = this.intStack[this.sp] != 0?0:1;
         break;
      // Stores the top object in register 9 and also leaves it on the stack.
      case 16:
         Object peekedSlot9 = this.objectStack[this.sp - 1];
         this.objectStack[this.sp - 1] = null;
         this.objectStack[9] = peekedSlot9;
         this.objectStack[this.sp - 1] = peekedSlot9;
         break;
      // Moves the top object to popped and nulls its slot, but sp stays the same, so an empty slot
      // remains at the top.
      case 17:
         Object topValue = this.objectStack[this.sp - 1];
         this.objectStack[this.sp - 1] = null;
         this.popped = topValue;
         break;
      // Pushes register 11 and also copies it into register 12.
      case 18:
         this.objectStack[this.sp++] = this.objectStack[11];
         this.objectStack[this.sp] = this.objectStack[this.sp - 1];
         Object copiedSlot12 = this.objectStack[this.sp];
         this.objectStack[this.sp] = null;
         this.objectStack[12] = copiedSlot12;
         break;
      case 19:
         this.objectStack[--this.sp] = null;
         break;
      case 20:
         this.intStack[this.sp++] = 2;
         this.intStack[this.sp++] = 2;
         break;
      // Pops the divisor, writes the remainder over the dividend and then pops that too, so two
      // int entries leave the stack. A zero divisor throws ArithmeticException.
      case 21:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] % this.intStack[this.sp];
         this.objectStack[--this.sp] = null;
         break;
      case 22:
         break;
      // The net effect is a push of 0: the pushed 2 becomes 2 % 2, using the 2 written just above
      // it.
      case 23:
         this.intStack[this.sp++] = 2;
         this.intStack[this.sp] = 2;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] % this.intStack[this.sp];
         break;
      case 24:
         this.intStack[this.sp++] = 2;
         break;
      // With a on top, writes 7, a, 7, a, 7 into the next five slots, so the top six entries read
      // a, 7, a, 7, a, 7. This needs sp of 8 or less.
      case 25:
         this.intStack[this.sp] = 7;
         this.intStack[this.sp + 2] = this.intStack[this.sp];
         this.intStack[this.sp + 1] = this.intStack[this.sp - 1];
         this.sp += 5;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
         break;
      // Pushes -1 and XORs it into the top to get ~b, then ANDs that into the entry below, so a, b
      // becomes a & ~b. Example: 7 and 5 give 2.
      case 26:
         this.intStack[this.sp++] = -1;
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] & this.intStack[this.sp];
         break;
      // Rotates x, y, z into z, x, y and also writes z into the free slot above the top without
      // pushing it.
      case 27:
         int rotated = this.intStack[this.sp - 1];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = rotated;
         this.intStack[this.sp] = rotated;
         this.objectStack[this.sp] = null;
         break;
      case 28:
         int swapped = this.intStack[this.sp - 1];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = swapped;
         break;
      case 29:
         this.intStack[this.sp++] = -1;
         break;
      case 30:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         break;
      case 31:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] & this.intStack[this.sp];
         break;
      case 32:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] | this.intStack[this.sp];
         break;
      // Duplicates the top pair: a, b becomes a, b, a, b.
      case 33:
         this.sp += 2;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
         break;
      // Leaves a ^ ~b as one entry. Example: 6 and 3 give 6 ^ -4 = -6.
      case 34:
         this.intStack[this.sp++] = -1;
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         break;
      // Discards the top z and turns x, y into x & y, 1.
      case 35:
         this.objectStack[this.sp - 1] = null;
         --this.sp;
         this.intStack[this.sp - 2] = this.intStack[this.sp - 2] & this.intStack[this.sp - 1];
         this.intStack[this.sp - 1] = 1;
         break;
      // With x, a, b on top, the result is x, -(a << b), x, -(a << b), one entry deeper. Example:
      // a 3 and b 2 give -12. Opcode 65 does the same with -(a & b).
      case 36:
         this.intStack[this.sp - 2] = this.intStack[this.sp - 2] << this.intStack[this.sp - 1];
         this.intStack[this.sp - 2] = -this.intStack[this.sp - 2];
         ++this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
         break;
      // Pops b and leaves a & -b. With both values 6, that is 6 & -6 = 2.
      case 37:
         this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] & this.intStack[this.sp];
         break;
      // Rotates like opcode 27, then negates the new top, so x, y, z becomes z, x, -y.
      case 38:
         int rotatedNegated = this.intStack[this.sp - 1];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = rotatedNegated;
         this.intStack[this.sp] = rotatedNegated;
         this.objectStack[this.sp] = null;
         this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
         break;
      // With c, a, b on top, drops one entry and leaves two copies of c + (a | b). Example: 1, 4,
      // 2 gives 7, 7.
      case 39:
         this.intStack[this.sp - 2] = this.intStack[this.sp - 1] | this.intStack[this.sp - 2];
         this.intStack[this.sp - 3] = this.intStack[this.sp - 2] + this.intStack[this.sp - 3];
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         break;
      case 40:
         this.result = this.intStack[this.base++];
         break;
      // Replaces the top with top % 128 and leaves 128 above it as scratch. Java keeps the
      // dividend's sign, so -130 becomes -2.
      case 41:
         this.intStack[this.sp] = 128;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] % 128;
         break;
      // Pops b and leaves a % b; opcode 57 does the same with a fixed 2.
      case 42:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] % this.intStack[this.sp];
         break;
      case 43:
         this.objectStack[this.sp++] = null;
         this.intStack[this.sp - 1] = ((int[])this.objectStack[this.sp - 1]).length;
         this.objectStack[this.sp - 1] = null;
         break;
      case 44:
         this.intStack[this.sp++] = 93;
         break;
      // Grows the stack by three: a, b becomes a, b, a, b, a ^ b. Example: 5, 3 gives 5, 3, 5, 3,
      // 6.
      case 45:
         this.intStack[this.sp + 1] = this.intStack[this.sp - 1];
         this.intStack[this.sp] = this.intStack[this.sp - 2];
         this.intStack[this.sp + 3] = this.intStack[this.sp + 1];
         this.intStack[this.sp + 2] = this.intStack[this.sp];
         this.sp += 3;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         break;
      // Rotates like opcode 27 and then pushes z: x, y, z becomes z, x, y, z.
      case 46:
         int duplicated = this.intStack[this.sp - 1];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = duplicated;
         this.intStack[this.sp++] = duplicated;
         break;
      // With c, a, b on top, leaves c | (a & b) as one entry.
      case 47:
         this.intStack[this.sp - 2] = this.intStack[this.sp - 1] & this.intStack[this.sp - 2];
         this.sp -= 2;
         this.intStack[this.sp - 1] = this.intStack[this.sp] | this.intStack[this.sp - 1];
         break;
      case 48:
         this.intStack[this.sp++] = 1;
         break;
      case 49:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] << this.intStack[this.sp];
         break;
      // Drops the top z and adds one entry, copying the pair below it: x, y, z becomes x, y, x, y.
      case 50:
         this.objectStack[this.sp - 1] = null;
         ++this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
         break;
      // XOR with -1 flips every bit of the top, so 5 becomes -6.
      case 51:
         this.intStack[this.sp] = -1;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         break;
      // Folds the top pair into r = a & b and moves r below the next two entries: w, x, a, b
      // becomes r, w, x.
      case 52:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] & this.intStack[this.sp];
         int andResult = this.intStack[this.sp - 1];
         this.intStack[this.sp] = andResult;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = andResult;
         this.objectStack[this.sp] = null;
         break;
      case 53:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] | this.intStack[this.sp];
         this.intStack[this.sp - 1] = -this.intStack[this.sp - 1];
         break;
      // Turns a, b into a & b, a, b, a & b. Example: 6, 3 gives 2, 6, 3, 2.
      case 54:
         this.intStack[this.sp + 1] = this.intStack[this.sp - 1];
         this.intStack[this.sp] = this.intStack[this.sp - 2];
         this.intStack[this.sp] = this.intStack[this.sp] & this.intStack[this.sp + 1];
         this.sp += 2;
         int maskedValue = this.intStack[this.sp - 2];
         this.intStack[this.sp - 1] = maskedValue;
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
         this.intStack[this.sp - 4] = maskedValue;
         break;
      // Discards the top z and leaves w + (x | y). Opcode 61 leaves w | (x & y) the same way.
      case 55:
         this.objectStack[this.sp - 1] = null;
         this.sp -= 3;
         this.intStack[this.sp] = this.intStack[this.sp + 1] | this.intStack[this.sp];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] + this.intStack[this.sp];
         break;
      case 56:
         this.intStack[this.sp] = this.intStack[this.sp - 1];
         this.sp += 2;
         this.intStack[this.sp - 1] = 128;
         break;
      case 57:
         this.intStack[this.sp] = 2;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] % this.intStack[this.sp];
         break;
      case 58:
         this.intStack[this.sp++] = 11;
         break;
      // Adds two more copies of the top pair: a, b becomes a, b, a, b, a, b.
      case 59:
         this.intStack[this.sp + 1] = this.intStack[this.sp - 1];
         this.intStack[this.sp] = this.intStack[this.sp - 2];
         this.sp += 4;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
         break;
      // Replaces the top pair with r = a ^ b and places a copy of r below the next two: w, x, a, b
      // becomes r, w, x, r.
      case 60:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] ^ this.intStack[this.sp];
         ++this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
         this.intStack[this.sp - 4] = this.intStack[this.sp - 1];
         break;
      case 61:
         this.objectStack[this.sp - 1] = null;
         this.sp -= 3;
         this.intStack[this.sp] = this.intStack[this.sp + 1] & this.intStack[this.sp];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] | this.intStack[this.sp];
         break;
      // With r = a << b, turns w, x, a, b into r, w, x; the extra copy of r on top is then
      // dropped.
      case 62:
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] << this.intStack[this.sp];
         ++this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 3] = this.intStack[this.sp - 4];
         this.intStack[this.sp - 4] = this.intStack[this.sp - 1];
         --this.sp;
         this.objectStack[this.sp] = null;
         break;
      // Keeps a, b and pushes a & b, then -1.
      case 63:
         this.intStack[this.sp + 1] = this.intStack[this.sp - 1];
         this.intStack[this.sp] = this.intStack[this.sp - 2];
         this.intStack[this.sp] = this.intStack[this.sp] & this.intStack[this.sp + 1];
         this.sp += 2;
         this.intStack[this.sp - 1] = -1;
         break;
      // Discards the top z and leaves x | y.
      case 64:
         this.objectStack[this.sp - 1] = null;
         this.sp -= 2;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] | this.intStack[this.sp];
         break;
      case 65:
         this.intStack[this.sp - 2] = this.intStack[this.sp - 2] & this.intStack[this.sp - 1];
         this.intStack[this.sp - 2] = -this.intStack[this.sp - 2];
         ++this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 3];
         this.intStack[this.sp - 2] = this.intStack[this.sp - 4];
         break;
      // Replaces a, b with two copies of a + b and pushes 128. Example: 2, 3 gives 5, 5, 128.
      case 66:
         this.intStack[this.sp - 2] = this.intStack[this.sp - 2] + this.intStack[this.sp - 1];
         this.intStack[this.sp - 1] = this.intStack[this.sp - 2];
         ++this.sp;
         this.intStack[this.sp - 1] = 128;
         break;
      case 67:
         this.intStack[this.sp++] = 65;
         --this.sp;
         this.intStack[this.sp - 1] = this.intStack[this.sp - 1] + this.intStack[this.sp];
         break;
      case 68:
         this.intStack[this.sp] = this.intStack[this.sp - 1];
         ++this.sp;
         break;
      case 69:
         this.intStack[this.sp++] = 128;
         break;
      case 70:
         this.result = this.intStack[--this.sp];
         break;
      case 71:
         this.intStack[this.sp++] = 0;
         break;
      // Nulls every object slot below sp, then leaves one entry holding signature. Register slots
      // are cleared only if sp was above them, and the int stack and base keep their values.
      case 72:
         for(int i = this.sp - 1; i >= 0; --i) {
            this.objectStack[i] = null;
         }

         this.sp = 1;
         this.objectStack[0] = this.signature;
         break;
      // Returning the opcode instead of 0 marks it as not handled. Opcode 0 also lands here and so
      // returns 0, the same value as a handled opcode.
      default:
         return opcode;
      }

      return 0;
   }
}
