/*
 * Turns byte arrays into Base58 text by repeated division by 58, using an alphabet built once in
 * the static initializer. The initializer first fills the byte and char tables, then decryptString
 * builds the alphabet text one character at a time. It does this through static methods looked up
 * by reflection and cached in ReflectionCache.methodCache, with decodeString supplying some of
 * their names. encode then calls encodeDigit once per output digit, and each call divides what
 * remains of the number by 58 and yields the next digit, least significant first.
 */
package com.fennevio.androidsdk.goid.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

// Base58 encoder whose alphabet is decrypted when the class is loaded.
public final class Base58Encoder {
   /**
    * Set once in the static initializer; each character's index is the digit value it writes.
    */
   private static char[] alphabet;
   /**
    * Maps a character code below 128 to its digit index, or -1 when that character is not in the
    * alphabet.
    */
   private static final int[] reverseAlphabet;
   /**
    * alphabet[0], the character for digit zero; it stands for each leading zero byte and is
    * stripped from the front of the division output.
    */
   private static final char paddingChar;
   /**
    * Read by decodeString as a table of signed byte steps.
    */
   private static byte[] scrambledBytes;
   private static int initialMarker;
   /**
    * Read with cipherChars by decryptString, so initCipherChars must run before it.
    */
   private static long cipherSeed;
   private static char[] cipherChars;
   private static int counterA;
   private static int counterB;
   private static int offsetA;
   private static int offsetB;

   /**
    * Sets the table and marker used by decodeString; the static initializer calls it before
    * anything reads them.
    */
   public static void initScrambledBytes() {
      scrambledBytes = new byte[]{};
      initialMarker = 226;
   }

   /**
    * Sets the char table and seed that decryptString reads; must run before decryptString.
    */
   public static void initCipherChars() {
      cipherChars = new char[]{};
      cipherSeed = 6188235995867097893L;
   }

   // Divides the big-endian number in place by 58 and returns the remainder.
   private static byte encodeDigit(byte[] digits58, int start) {
      int counter = offsetB + 77;
      offsetA = counter % 128;
      int carry;
      if (counter % 2 != 0) {
         carry = 1;
      } else {
         carry = 0;
      }

      for (; start < digits58.length; start++) {
         int next = offsetA + 121;
         offsetB = next % 128;
         int parity = next % 2;
         // With bytes {1, 0} from start 0 and an incoming carry of 0: 1/58 leaves quotient 0 and
         // carry 1, then 256/58 leaves quotient 4 and carry 24, so the array becomes {0, 4} and 24
         // is returned.
         int digit256 = (carry << 8) + (digits58[start] & 0xff);
         // The quotient always fits in a byte, because digit256 is below 58 * 256.
         digits58[start] = (byte) (digit256 / 58);
         carry = digit256 % 58;
      }

      return (byte) carry;
   }

   /**
    * Builds 1 - 3*lengthKey bytes: the first is seed + 99, and each later byte adds the next
    * signed entry of scrambledBytes, starting at index 4 - 4*offsetKey. new String(out, 0) then
    * makes one char per byte with a zero high byte. When lengthKey is 0, only the first byte is
    * written and the table is never read. A positive lengthKey gives a negative array size and
    * throws.
    */
   private static String decodeString(short seed, byte lengthKey, short offsetKey) {
      byte[] data = scrambledBytes;
      int scaled = lengthKey * 3;
      int value = seed + 99;
      int pos = 4 - offsetKey * 4;
      byte[] out = new byte[1 - scaled];
      int last = 0 - scaled;
      int index = -1;
      if (data == null) {
         value += pos;
         pos++;
         index = -1;
      }

      while (true) {
         index++;
         out[index] = (byte) value;
         // Stops right after writing index last, so out is filled exactly.
         if (index == last) {
            return new String(out, 0);
         }
         value += data[pos];
         pos++;
      }
   }

   // Encodes the bytes as Base58; leading zero bytes become leading zero characters.
   public static String encode(byte[] input) {
      int counter = offsetA + 25;
      offsetB = counter % 128;
      if (counter % 2 == 0) {
         int length = input.length;
         throw null;
      }
      // Empty input gives an empty string, not a padding character.
      if (input.length == 0) {
         return "";
      }

      int zeros;
      // Counts the leading zero bytes. Each one becomes a single paddingChar later instead of
      // going through the division; for {0, 0, 5}, zeros is 2 and division starts at index 2.
      for (zeros = 0; zeros < input.length && input[zeros] == 0; zeros++) {
      }

      // The division rewrites the array in place, so it works on a copy and the caller's array is
      // not modified.
      byte[] number = Arrays.copyOf(input, input.length);
      // Twice the input length is enough room, since each byte needs at most about 1.37 Base58
      // digits.
      int capacity = number.length << 1;
      char[] chars = new char[capacity];
      int pos = zeros;
      // Digits come out least significant first, so chars is filled from the end and out moves
      // left.
      int out = capacity;
      // pos moves past a leading byte once the division has reduced it to zero, so the loop ends
      // when the whole number is zero.
      while (pos < number.length) {
         int next = offsetA + 19;
         offsetB = next % 128;
         int parity = next % 2;
         out--;
         chars[out] = alphabet[encodeDigit(number, pos)];
         if (number[pos] == 0) {
            int step = offsetA + 11;
            offsetB = step % 128;
            int stepParity = step % 2;
            pos++;
         }
      }

      // Drops digit-zero characters the division left at the front, so only the counted leading
      // zero bytes produce padding.
      while (out < capacity && chars[out] == paddingChar) {
         int step = offsetB + 57;
         offsetA = step % 128;
         if (step % 2 != 0) {
            out += 107;
            continue;
         }
         out++;
      }

      // Prepends one paddingChar per leading zero byte into the free slots left of out.
      while (--zeros >= 0) {
         out--;
         chars[out] = paddingChar;
      }

      // Returns only the filled tail of chars, from out to capacity.
      return new String(chars, out, capacity - out);
   }

   /**
    * Throws any Throwable without a checked declaration: the cast to T is erased at runtime. The
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Decrypts a run of the cipher table through reflectively loaded helpers and stores the text in result[0].
   private static void decryptString(int start, int length, char key, Object[] result) {
      try {
         // holder.index is the cursor for both passes. This method only resets it to 0, so
         // progress depends on the reflective call that receives holder.
         HolderBase holder = new HolderBase();
         // Keeps one long per output character until every position has been processed.
         long[] decoded = new long[length];
         holder.index = 0;
         Throwable error;
         while (true) {
            int index = holder.index;
            if (index >= length) {
               char[] chars = new char[length];
               holder.index = 0;
               int counter = counterA + 31;
               counterB = counter % 128;
               int parity = counter % 2;
               // Second pass narrows each long to a char; result[0] is set only after every
               // position has been converted.
               while (true) {
                  int charIndex = holder.index;
                  if (charIndex >= length) {
                     result[0] = new String(chars);
                     return;
                  }
                  chars[charIndex] = (char) (int) decoded[charIndex];
                  try {
                     Object[] args = {holder, holder};
                     Map methodCache = ReflectionCache.methodCache;
                     // Each method is resolved once per key and kept in the shared methodCache, so
                     // later characters and later calls skip the class load and lookup.
                     Object method = methodCache.get(-783778027);
                     if (method == null) {
                        int nameStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 54;
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(nameStart,
                              (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 51,
                              (char) ((threadTime < -1L ? -1
                              : threadTime == -1L ? 0 : 1) - 1)))
                              .getMethod("", Object.class, Object.class);
                        methodCache.put(-783778027, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     error = e;
                     break;
                  }
               }
               break;
            }

            int counter = counterA + 125;
            counterB = counter % 128;
            int parity = counter % 2;
            // Reads cipherChars from offset start, so start + length must stay within the table.
            char cipherChar = Base58Encoder.cipherChars[start + index];
            Map methodCache;
            long mixed;
            try {
               Object[] args = {(int) cipherChar};
               methodCache = ReflectionCache.methodCache;
               Object method = methodCache.get(-712544348);
               if (method == null) {
                  int nameStart = View.resolveSizeAndState(0, 0, 0) + 47;
                  int nameLength = 4193 - Color.red(0);
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class target = (Class) ReflectionCache.loadClass(nameStart, nameLength,
                        (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = target.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), int.class);
                  methodCache.put(-712544348, method);
               }
               // The first helper turns the cipher character into a long.
               mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               error = e;
               break;
            }

            // The second helper combines that long with the position, cipherSeed and key to give
            // the character's value.
            long position = holder.index;
            long seed = Base58Encoder.cipherSeed;
            long next;
            try {
               Object[] args = new Object[4];
               args[3] = (int) key;
               args[2] = seed;
               args[1] = position;
               args[0] = mixed;
               Object method = methodCache.get(-134958389);
               if (method == null) {
                  int nameStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 45;
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class target = (Class) ReflectionCache.loadClass(nameStart,
                        2544 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 11819));
                  byte one = (byte) 1;
                  byte zero = (byte) (one - 1);
                  String name = decodeString(one, zero, (byte) zero);
                  Class[] types = new Class[4];
                  Class<Long> longType = long.class;
                  types[0] = longType;
                  types[1] = longType;
                  types[2] = longType;
                  types[3] = int.class;
                  method = target.getMethod(name, types);
                  methodCache.put(-134958389, method);
               }
               next = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               error = e;
               break;
            }

            decoded[index] = next;
            try {
               Object[] args = {holder, holder};
               Object method = methodCache.get(-783778027);
               if (method == null) {
                  int nameStart = TextUtils.indexOf("", "", 0, 0) + 54;
                  int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 52;
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  method = ((Class) ReflectionCache.loadClass(nameStart, nameLength,
                        (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)))
                        .getMethod("", Object.class, Object.class);
                  methodCache.put(-783778027, method);
               }
               ((Method) method).invoke(null, args);
               // The loop continues only after the cursor call succeeds; any failure leaves with
               // error set.
               continue;
            } catch (Throwable e) {
               error = e;
            }
            break;
         }

         // Reflective calls wrap failures in InvocationTargetException, so the underlying cause is
         // thrown when present, otherwise the error itself.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable thrown) {
         // Passed through rethrow so checked exceptions leave a method that declares none.
         throw rethrow(thrown);
      }
   }

   static {
      // The tables and counters must be set before decryptString and decodeString read them, so
      // these steps come first.
      initScrambledBytes();
      int position = 0;
      counterA = 0;
      counterB = 1;
      offsetA = 0;
      offsetB = 1;
      initCipherChars();
      long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int start = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1;
      int length = 58 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 22627);
      Object[] result = new Object[1];
      // result[0] receives the alphabet text, whose characters in order give digit values by
      // index.
      decryptString(start, length, key, result);
      alphabet = ((String) result[0]).intern().toCharArray();
      paddingChar = alphabet[0];
      reverseAlphabet = new int[128];
      // Every slot starts at -1, so a character outside the alphabet maps to no digit.
      Arrays.fill(reverseAlphabet, -1);
      int counter = offsetA + 41;
      offsetB = counter % 128;
      while (true) {
         int parity = counter % 2;
         char[] chars = alphabet;
         if (position >= chars.length) {
            break;
         }
         // An alphabet character at or above 128 would fall outside the table and throw
         // ArrayIndexOutOfBoundsException.
         reverseAlphabet[chars[position]] = position;
         position++;
         counter = offsetB + 109;
         offsetA = counter % 128;
      }
   }
}
