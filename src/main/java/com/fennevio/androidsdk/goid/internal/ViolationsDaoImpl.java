/*
 * Implements the Room data-access interface for violation records with two suspending operations.
 * insertViolation hands an InsertViolationCallable to CoroutinesRoom.execute, and that callable
 * inserts through the EntityInsertionAdapter built in the constructor. getAllViolations runs a
 * parameterless query through a nested Callable and maps each cursor row into a Violations object.
 * The SQL text and column names are not stored literally: decryptString and decryptChars rebuild
 * them at run time, and their per-character steps are methods fetched reflectively and kept in
 * ClassResolver.methodCache. Static counters such as flowState and flowTurn are shared by every
 * instance and stored modulo 128 on many paths.
 */
package com.fennevio.androidsdk.goid.internal;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViolationsDaoImpl implements ViolationsDao {
   /**
    * Byte table read by decodeString, which takes the difference between one output byte and the
    * next from it. initKeys assigns it in the static initializer, before any decoding can run.
    */
   private static byte[] stringKeys = null;
   private static int keySeed = 0;
   /**
    * Two pairs of counters: decodeState and decodeTurn are advanced by the decoding routines,
    * flowState and flowTurn by the data-access paths. Each write stores a sum of non-negative
    * values reduced modulo 128, so the values stay in 0..127.
    */
   private static int decodeState;
   private static int decodeTurn;
   private static int flowState;
   private static int flowTurn;
   /**
    * Round keys for decryptString. key0 and key2 are mixed into the shifted-left term of a round,
    * and key1 and key3 are passed as the fourth argument to the reflective round method.
    */
   private static char key2;
   private static char key3;
   private static char key0;
   private static char key1;
   /**
    * Room database this DAO was built for. InsertViolationCallable and the query callable reach it
    * through getDatabase.
    */
   private final RoomDatabase database;
   /**
    * Created once in the constructor and bound to the same database. insertAndReturnId on it
    * prepares the statement from createQuery and fills it through bind.
    */
   private final EntityInsertionAdapter<com.fennevio.androidsdk.goid.violations.Violations> insertionAdapter;

   static {
      // Runs once when the class is initialized, so stringKeys is set before any instance can
      // reach decryptString or decodeString.
      initKeys();
      decodeState = 0;
      decodeTurn = 1;
      flowState = 0;
      flowTurn = 1;
      key2 = '\u7a4d';
      key3 = '\u86fe';
      key0 = '\uf1fb';
      key1 = '\u9f00';
   }

   public static EntityInsertionAdapter getInsertionAdapter(ViolationsDaoImpl dao) {
      // Static accessor that hands the private adapter to InsertViolationCallable. The counter
      // arithmetic around it changes only flowState and flowTurn, never the returned value. With
      // flowState 0, flowTurn becomes 35 and flowState then becomes (35 + 117) % 128 = 24.
      int i = flowState + 35;
      int i1 = flowTurn = i % 128;
      int i2 = i % 2;
      EntityInsertionAdapter<com.fennevio.androidsdk.goid.violations.Violations> insertionAdapter = dao.insertionAdapter;
      int i3 = i1 + 117;
      flowState = i3 % 128;
      int i4 = i3 % 2;
      return insertionAdapter;
   }

   public static Object dispatch(Object[] args, int i, int i1, int i2) {
      // All four arguments are ignored. The method only updates the counters and returns the
      // immutable list from Collections.emptyList.
      int i3 = flowTurn + 23;
      flowState = i3 % 128;
      int i4 = i3 % 2;
      List list = Collections.emptyList();
      int i5 = flowTurn + 97;
      flowState = i5 % 128;
      int i6 = i5 % 2;
      return list;
   }

   private static String decodeString(byte b, byte b1, byte b2) {
      // Builds a byte string one byte at a time. The first byte is 115 - 3 * b, and each later
      // byte is the previous one minus the next stringKeys entry, read from index b1 + 5 onward.
      // The buffer holds 1 - 2 * b2 bytes, so b2 must be zero or negative. With b2 = -2 the buffer
      // holds 5 bytes, the loop stops after writing index 4, and it reads four key bytes, at
      // indices b1 + 5 through b1 + 8.
      int i = b1 + 4;
      int i1 = 115 - b * 3;
      byte[] keys = stringKeys;
      int i2 = b2 * 2;
      byte[] out = new byte[1 - i2];
      int i3 = 0 - i2;
      int i4;
      if (keys == null) {
         i1 += -i3;
         i4 = 0;
      } else {
         i4 = 0;
      }
      while (true) {
         i++;
         out[i4] = (byte) i1;
         if (i4 == i3) {
            // new String(bytes, 0) is the String(byte[], int hibyte) constructor. Each byte
            // becomes a char whose high byte is zero, so no charset takes part.
            return new String(out, 0);
         }
         i4++;
         i1 += -keys[i];
      }
   }

   public ViolationsDaoImpl(@NonNull RoomDatabase database) {
      // The adapter is an anonymous subclass. Its createQuery supplies the statement text and its
      // bind copies a Violations object's fields into the statement. Both run later, inside
      // insertAndReturnId, not during construction.
      this.database = database;
      ViolationsDaoImpl dao = this;
      this.insertionAdapter = new EntityInsertionAdapter(database) {
         // The adapter keeps its own key table, counters and round keys, separate from the outer
         // class's. Its static initializer gives them different key values, so its decryptString
         // copy uses keys of its own.
         private static byte[] stringKeys = null;
         private static int keySeed = 0;
         private static int decodeState;
         private static int decodeTurn;
         private static int flowTurn;
         private static int flowState;
         private static char key2;
         private static char key3;
         private static char key0;
         private static char key1;

         static {
            initKeys();
            decodeState = 0;
            decodeTurn = 1;
            flowTurn = 0;
            flowState = 1;
            key2 = '\ubb09';
            key3 = '\u0229';
            key0 = '\u4ffa';
            key1 = '\u1908';
         }

         private static String decodeString(int i, int i1, byte b) {
            // Same scheme as the outer decodeString with a different layout. The length is 2 * b +
            // 1, the first byte is 115 - 3 * i1, and key bytes are subtracted starting at index 2
            // * i + 4. For b = 1 it produces three bytes and reads keys at 2 * i + 4 and 2 * i +
            // 5.
            byte[] keys = stringKeys;
            int i2 = b * 2;
            int i3 = 115 - i1 * 3;
            int i4 = i * 2 + 4;
            byte[] out = new byte[i2 + 1];
            int i5;
            if (keys == null) {
               int i6 = i4;
               i6++;
               i5 = 0;
               i3 = -i4 + i2;
               i4 = i6;
            } else {
               i5 = 0;
            }
            while (true) {
               out[i5] = (byte) i3;
               if (i5 == i2) {
                  return new String(out, 0);
               }
               i5++;
               byte b1 = keys[i4];
               i4++;
               i3 = -b1 + i3;
            }
         }

         // Decrypts character pairs with 16 TEA-like rounds, the round function being looked up reflectively.
         private static void decryptString(String input, int length, Object[] out) {
            try {
               int i1 = decodeTurn + 67;
               decodeState = i1 % 128;
               int i2 = i1 % 2;
               char[] chars = (char[]) (input != null ? input.toCharArray() : input);
               Response response = new Response();
               char[] output = new char[chars.length];
               response.position = 0;
               char[] block = new char[2];
               int i3 = decodeState + 1;
               decodeTurn = i3 % 128;
               int i4 = i3 % 2;
               // Each pass treats two neighbouring input chars as one block, so the input length
               // must be even. The length argument then trims the finished output.
               blocks: while (true) {
                  int position = response.position;
                  if (position >= chars.length) {
                     break;
                  }
                  int i5 = decodeState + 13;
                  decodeTurn = i5 % 128;
                  int i6 = i5 % 2;
                  // i7 is the running round sum. It starts at 58224 and drops by 40503 after each
                  // round, so every block sees the same sequence of sums.
                  int i7 = 58224;
                  if (i6 == 0) {
                     block[1] = chars[position];
                     block[1] = chars[position % 1];
                  } else {
                     block[0] = chars[position];
                     position++;
                     block[1] = chars[position];
                  }
                  // i8 counts the 16 rounds of a block. A reflective failure in any round leaves
                  // this loop with e set, and the block is never written to output.
                  int i8 = 0;
                  Throwable e;
                  while (true) {
                     if (i8 < 16) {
                        char c = block[1];
                        char c1 = block[0];
                        // Precedence makes this (c1 + i7) ^ ((c1 << 4) + k): both additions happen
                        // before the XOR. The long constant is cast to int and then to char, so
                        // only its low 16 bits reach k.
                        int i9 = c1 + i7 ^ (c1 << 4) + (char) (int) (key0 ^ 0xa5d06d402c23e749L);
                        int i10 = c1 >>> 5;
                        char roundKey = key1;
                        Map methodCache;
                        char charValue;
                        try {
                           Object[] args = new Object[4];
                           args[3] = (int) roundKey;
                           args[2] = i10;
                           args[1] = i9;
                           args[0] = (int) c;
                           methodCache = ClassResolver.methodCache;
                           // Cache lookup keyed by a fixed integer. On a miss, the class is
                           // resolved through ClassResolver, its static four-int method is looked
                           // up and stored, and later rounds and blocks reuse the cached Method.
                           // invoke with a null target works only because the method is static.
                           Object o = methodCache.get(1435839067);
                           if (o == null) {
                              Class c2 = (Class) ClassResolver.resolveClass(65 - Color.blue(0),
                                    4962 - Color.argb(0, 0, 0, 0),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                              Class[] paramTypes = new Class[4];
                              Class<Integer> c3 = int.class;
                              paramTypes[0] = c3;
                              paramTypes[1] = c3;
                              paramTypes[2] = c3;
                              paramTypes[3] = c3;
                              o = c2.getMethod("", paramTypes);
                              methodCache.put(1435839067, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        block[1] = charValue;
                        char c2 = block[0];
                        int i11 = charValue + i7
                              ^ (charValue << 4) + (char) (int) (key2 ^ 0xa5d06d402c23e749L);
                        int i12 = charValue >>> 5;
                        char secondRoundKey = key3;
                        char charValue1;
                        try {
                           Object[] args = new Object[4];
                           args[3] = (int) secondRoundKey;
                           args[2] = i12;
                           args[1] = i11;
                           args[0] = (int) c2;
                           // Same cache key as the first step, so within one round this lookup
                           // finds the Method that was found or stored just above.
                           Object o = methodCache.get(1435839067);
                           if (o == null) {
                              Class c3 = (Class) ClassResolver.resolveClass(65
                                    - (ViewConfiguration.getTapTimeout() >> 16),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 4962,
                                    (char) (-1 - MotionEvent.axisFromString("")));
                              Class[] paramTypes = new Class[4];
                              Class<Integer> c4 = int.class;
                              paramTypes[0] = c4;
                              paramTypes[1] = c4;
                              paramTypes[2] = c4;
                              paramTypes[3] = c4;
                              o = c3.getMethod("", paramTypes);
                              methodCache.put(1435839067, o);
                           }
                           charValue1 = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        block[0] = charValue1;
                        i7 -= 40503;
                        i8++;
                        continue;
                     }
                     // After 16 rounds the block is written back at the position it was read from,
                     // so output keeps the input's layout two chars at a time.
                     int position1 = response.position;
                     output[position1] = block[0];
                     output[position1 + 1] = block[1];
                     try {
                        // Nothing in this method moves response.position forward. Ending the outer
                        // loop depends on this reflective call, which receives the Response object
                        // in both argument slots.
                        Object[] args = {response, response};
                        Map methodCache = ClassResolver.methodCache;
                        Object o = methodCache.get(-518528509);
                        if (o == null) {
                           int i9 = MotionEvent.axisFromString("") + 70;
                           float minVolume = AudioTrack.getMinVolume();
                           Class c = (Class) ClassResolver.resolveClass(i9,
                                 1254 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                 (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           o = c.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                           methodCache.put(-518528509, o);
                        }
                        ((Method) o).invoke(null, args);
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                     int i9 = decodeState + 81;
                     decodeTurn = i9 % 128;
                     int i10 = i9 % 2;
                     continue blocks;
                  }
                  // Failures from every reflective step land here. Method.invoke wraps exceptions
                  // thrown by its target in InvocationTargetException, so the cause is thrown when
                  // present and the original throwable otherwise.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               // The String constructor copies only the first length chars of output. A length
               // larger than the input would make it throw IndexOutOfBoundsException.
               out[0] = new String(output, 0, length);
            } catch (Throwable undeclared) {
               // rethrow throws any Throwable, checked or not, without wrapping it, by casting to
               // an inferred unchecked type parameter.
               throw rethrow(undeclared);
            }
         }

         // Fills the statement's placeholders in order. The first value comes from
         // Violations.dispatch and is fetched again for binding; identifier, value, the flag as 1
         // or 0, details, signature and key follow, and the numeric id comes last. String fields
         // bind SQL NULL when their getter returns null, not the text null.
         private static void bindFields(@NonNull SupportSQLiteStatement statement,
               @NonNull com.fennevio.androidsdk.goid.violations.Violations violations) {
            int i = flowTurn + 125;
            flowState = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if (i1 == 0) {
               String first = (String) com.fennevio.androidsdk.goid.violations.Violations.dispatch(new Object[]{violations},
                     -99956536, 99956537, System.identityHashCode(violations));
               int i3 = 67 / 0;
               if (first != null) {
                  statement.bindString(1,
                        (String) com.fennevio.androidsdk.goid.violations.Violations.dispatch(new Object[]{violations},
                        -99956536, 99956537, System.identityHashCode(violations)));
               } else {
                  statement.bindNull(1);
               }
            } else if ((String) com.fennevio.androidsdk.goid.violations.Violations.dispatch(new Object[]{violations},
                  -99956536, 99956537, System.identityHashCode(violations)) != null) {
               statement.bindString(1,
                     (String) com.fennevio.androidsdk.goid.violations.Violations.dispatch(new Object[]{violations},
                     -99956536, 99956537, System.identityHashCode(violations)));
            } else {
               statement.bindNull(1);
            }
            if (violations.getIdentifier() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, violations.getIdentifier());
            }
            if (violations.getValue() == null) {
               int i3 = flowTurn + 19;
               flowState = i3 % 128;
               int i4 = i3 % 2;
               statement.bindNull(3);
            } else {
               statement.bindString(3, violations.getValue());
            }
            // SQLite has no boolean type. i2 stays 0 unless isFlagged() is true, in which case it
            // becomes 1 and is bound at index 4; the query side reads any non-zero value back as
            // true.
            if (violations.isFlagged()) {
               int i3 = flowTurn + 115;
               flowState = i3 % 128;
               int i4 = i3 % 2;
               i2 = 1;
            }
            statement.bindLong(4, i2);
            if (violations.getDetails() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, violations.getDetails());
            }
            if (violations.getSignature() == null) {
               int i3 = flowState + 21;
               flowTurn = i3 % 128;
               int i4 = i3 % 2;
               statement.bindNull(6);
            } else {
               statement.bindString(6, violations.getSignature());
               int i3 = flowTurn + 53;
               flowState = i3 % 128;
               int i4 = i3 % 2;
            }
            if (violations.getKey() == null) {
               int i3 = flowState + 23;
               flowTurn = i3 % 128;
               if (i3 % 2 != 0) {
                  statement.bindNull(110);
               } else {
                  statement.bindNull(7);
               }
            } else {
               statement.bindString(7, violations.getKey());
            }
            // The id is bound as a long and unconditionally, after all nullable columns.
            statement.bindLong(8, violations.getId());
         }

         public static void initKeys() {
            // Resets the adapter's key table and seed. The static initializer calls it, so it runs
            // before any adapter decoding.
            stringKeys = new byte[]{};
            keySeed = 254;
         }

         @Override
         public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object o) {
            // Room calls bind with the entity given to insertAndReturnId. The Object is cast to
            // Violations, so an entity of any other type raises ClassCastException.
            int i = flowTurn + 39;
            flowState = i % 128;
            int i1 = i % 2;
            bindFields(statement, (com.fennevio.androidsdk.goid.violations.Violations) o);
            int i2 = flowTurn + 95;
            flowState = i2 % 128;
            int i3 = i2 % 2;
         }

         @Override
         @NonNull
         public final String createQuery() {
            int i = flowTurn + 125;
            flowState = i % 128;
            int i1 = i % 2;
            // i2 is the decoded length passed to decryptString. The jump-tap timeout, shifted
            // right by 16, changes it only when that timeout is 65536 ms or more.
            int i2 = 203 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out = new Object[1];
            decryptString("",
                  i2, out);
            // intern() returns the canonical pooled instance, so repeated calls hand Room the same
            // String object.
            String s = ((String) out[0]).intern();
            int i3 = flowState + 69;
            flowTurn = i3 % 128;
            int i4 = i3 % 2;
            return s;
         }
      };
   }

   // Decrypts character pairs with 16 TEA-like rounds, the round function being looked up reflectively.
   private static void decryptString(String input, int length, Object[] out) {
      try {
         // Same block scheme as the adapter's copy, but with this class's key0 to key3. Within
         // this class only getAllViolations calls it, to rebuild its query text.
         int i1 = decodeTurn + 89;
         decodeState = i1 % 128;
         if (i1 % 2 != 0) {
            throw null;
         }
         Object o;
         if (input != null) {
            o = input.toCharArray();
            int i2 = decodeTurn + 83;
            decodeState = i2 % 128;
            int i3 = i2 % 2;
         } else {
            o = input;
         }
         char[] chars = (char[]) o;
         Response response = new Response();
         char[] output = new char[chars.length];
         response.position = 0;
         char[] block = new char[2];
         blocks: while (true) {
            int position = response.position;
            if (position >= chars.length) {
               break;
            }
            // The chars at position and position + 1 form one block. An odd-length input would
            // read past the end on the last block.
            block[0] = chars[position];
            position++;
            block[1] = chars[position];
            int i2 = 58224;
            int i3 = 0;
            Throwable e;
            while (true) {
               if (i3 < 16) {
                  int i4 = decodeState + 69;
                  decodeTurn = i4 % 128;
                  int i5 = i4 % 2;
                  char c = block[1];
                  char c1 = block[0];
                  // Each round first derives a new block[1] from block[0] and then a new block[0]
                  // from the updated block[1], alternating halves in the manner of a Feistel step.
                  int i6 = c1 + i2 ^ (c1 << 4) + (char) (int) (key0 ^ 0xa5d06d402c23e749L);
                  int i7 = c1 >>> 5;
                  char firstRoundKey = ViolationsDaoImpl.key1;
                  Map methodCache;
                  char charValue;
                  try {
                     Object[] args = new Object[4];
                     args[3] = (int) firstRoundKey;
                     args[2] = i7;
                     args[1] = i6;
                     args[0] = (int) c;
                     methodCache = ClassResolver.methodCache;
                     Object o1 = methodCache.get(1435839067);
                     if (o1 == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class c2 = (Class) ClassResolver.resolveClass(65
                              - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                              (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4962,
                              (char) TextUtils.getOffsetBefore("", 0));
                        Class[] paramTypes = new Class[4];
                        Class<Integer> c3 = int.class;
                        paramTypes[0] = c3;
                        paramTypes[1] = c3;
                        paramTypes[2] = c3;
                        paramTypes[3] = c3;
                        o1 = c2.getMethod("", paramTypes);
                        methodCache.put(1435839067, o1);
                     }
                     charValue = (Character) ((Method) o1).invoke(null, args);
                  } catch (Throwable e1) {
                     e = e1;
                     break;
                  }
                  block[1] = charValue;
                  char c2 = block[0];
                  int i8 = charValue + i2
                        ^ (charValue << 4) + (char) (int) (key2 ^ 0xa5d06d402c23e749L);
                  int i9 = charValue >>> 5;
                  char secondRoundKey = ViolationsDaoImpl.key3;
                  char charValue1;
                  try {
                     Object[] args = new Object[4];
                     args[3] = (int) secondRoundKey;
                     args[2] = i9;
                     args[1] = i8;
                     args[0] = (int) c2;
                     Object o1 = methodCache.get(1435839067);
                     if (o1 == null) {
                        Class c3 = (Class) ClassResolver.resolveClass(65 - View.resolveSize(0, 0),
                              ExpandableListView.getPackedPositionGroup(0L) + 4962,
                              (char) (AndroidCharacter.getMirror('0') - 48));
                        Class[] paramTypes = new Class[4];
                        Class<Integer> c4 = int.class;
                        paramTypes[0] = c4;
                        paramTypes[1] = c4;
                        paramTypes[2] = c4;
                        paramTypes[3] = c4;
                        o1 = c3.getMethod("", paramTypes);
                        methodCache.put(1435839067, o1);
                     }
                     charValue1 = (Character) ((Method) o1).invoke(null, args);
                  } catch (Throwable e1) {
                     e = e1;
                     break;
                  }
                  block[0] = charValue1;
                  i2 -= 40503;
                  i3++;
                  int i10 = decodeState + 85;
                  decodeTurn = i10 % 128;
                  int i11 = i10 % 2;
                  continue;
               }
               int position1 = response.position;
               output[position1] = block[0];
               output[position1 + 1] = block[1];
               try {
                  Object[] args = {response, response};
                  Map methodCache = ClassResolver.methodCache;
                  Object o1 = methodCache.get(-518528509);
                  if (o1 == null) {
                     Class c = (Class) ClassResolver.resolveClass(69
                           - ExpandableListView.getPackedPositionType(0L), 1254 - Color.blue(0),
                           (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                     // This branch reads stringKeys[3], so the method name can be built only when
                     // the key table holds at least four entries. Once the Method is cached, the
                     // branch is skipped.
                     byte b = stringKeys[3];
                     byte b1 = (byte) -b;
                     o1 = c.getMethod(decodeString((byte) (b - 1), b1, (byte) (b1 + 1)), Object.class, Object.class);
                     methodCache.put(-518528509, o1);
                  }
                  ((Method) o1).invoke(null, args);
                  // A successful call jumps straight to the next block. Only a caught failure
                  // falls through to the break and the rethrow below.
                  continue blocks;
               } catch (Throwable e1) {
                  e = e1;
               }
               break;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // Only after every block has been processed is the trimmed string stored into the
         // caller's one-element array. Callers read it from out[0].
         out[0] = new String(output, 0, length);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public static void initKeys() {
      stringKeys = new byte[]{};
      keySeed = 35;
   }

   @NonNull
   public static List<Class<?>> getClassList() {
      // The timestamp is truncated to int and passed along, but dispatch ignores its arguments, so
      // the result is always the same empty list.
      return (List) dispatch(new Object[0], 544367554, -544367554, (int) System.currentTimeMillis());
   }

   public static RoomDatabase getDatabase(ViolationsDaoImpl dao) {
      // Static accessor used by InsertViolationCallable and the query callable. With flowTurn at
      // 1, i is 72 and flowState becomes 72.
      int i = flowTurn + 71;
      flowState = i % 128;
      int i1 = i % 2;
      RoomDatabase database = dao.database;
      if (i1 != 0) {
         throw null;
      }
      return database;
   }

   @Override
   public final Object getAllViolations(Continuation<? super List<com.fennevio.androidsdk.goid.violations.Violations>> continuation) {
      // The indexOf result is discarded. i is 24 plus the sign of the converted value.
      // convertQuartSecToDecDegrees(0) divides zero and gives 0.0, so i is 24, the length passed
      // to decryptString.
      TextUtils.indexOf("", '0', 0, 0);
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int i = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 24;
      Object[] out = new Object[1];
      decryptString("",
            i, out);
      // RoomSQLiteQuery.acquire takes the SQL text and the number of bind arguments, here 0, and
      // draws a query object from a shared pool. The callable returns it with release after
      // closing the cursor.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
      // The false flag runs the callable outside a transaction. The signal goes to CoroutinesRoom,
      // which cancels it when the coroutine is cancelled.
      CancellationSignal signal = DBUtil.createCancellationSignal();
      ViolationsDaoImpl dao = this;
      Object o = CoroutinesRoom.execute(database, false, signal, new Callable() {
         // The callable keeps its own counters and key table. chars is the source text that
         // decryptChars works from; the string arguments passed to decryptChars are only masks.
         private static byte[] stringKeys = null;
         private static int keySeed = 0;
         private static int decodeState;
         private static int decodeTurn;
         private static int flowState;
         private static int flowTurn;
         private static char[] chars;

         static {
            initKeys();
            decodeState = 0;
            decodeTurn = 1;
            flowState = 0;
            flowTurn = 1;
            chars = new char[]{};
         }

         private static String decodeString(int i, short s, short s1) {
            // First byte is 111 - s, the length is 3 * s1 + 1, and key bytes are subtracted
            // starting at index 4 - 4 * i. For s1 = 1 and i = 0 it produces four bytes and reads
            // keys at indices 4, 5 and 6.
            byte[] keys = stringKeys;
            int i1 = 3 - i * 4;
            int i2 = 111 - s;
            int i3 = s1 * 3;
            byte[] out = new byte[i3 + 1];
            int i4;
            if (keys == null) {
               i2 = i1 + -i3;
               i4 = 0;
            } else {
               i4 = 0;
            }
            while (true) {
               out[i4] = (byte) i2;
               if (i4 == i3) {
                  return new String(out, 0);
               }
               i1++;
               i4++;
               i2 += -keys[i1];
            }
         }

         // params holds offset, length, shift and rotation; mask selects the per-character transform.
         private static void decryptChars(int[] params, boolean reverse, String mask, Object[] out) throws Throwable {
            byte[] bs = (byte[]) (mask != null ? mask.getBytes("") : mask);
            DocumentDatabase database = new DocumentDatabase();
            // Stages run in order, each feeding the next. Every char of the static table is
            // mapped, then params[1] chars are cut out starting at params[0]. The masked transform
            // follows, then rotation by params[3], optional reversal, and finally subtraction of
            // params[2].
            int i = params[0];
            int i1 = params[1];
            int i2 = params[2];
            int i3 = params[3];
            char[] source = chars;
            Throwable e;
            decode: {
               // The per-char mapping fills a new array. The static chars table is never changed,
               // so later calls start from the same source.
               if (source != null) {
                  int i4 = decodeState + 103;
                  decodeTurn = i4 % 128;
                  int length;
                  char[] cs;
                  int i5;
                  if (i4 % 2 == 0) {
                     length = source.length;
                     cs = new char[length];
                     i5 = 1;
                  } else {
                     length = source.length;
                     cs = new char[length];
                     i5 = 0;
                  }
                  for (; i5 < length; i5++) {
                     char c = source[i5];
                     char charValue;
                     try {
                        Object[] args = {(int) c};
                        Map methodCache = ClassResolver.methodCache;
                        Object o = methodCache.get(1682279717);
                        if (o == null) {
                           long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                           double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           Class c1 = (Class) ClassResolver.resolveClass((packedPositionForChild
                                 < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 53,
                                 950 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                 (char) (51628 - Color.alpha(0)));
                           byte b = (byte) stringKeys.length;
                           o = c1.getMethod(decodeString((byte) 0, b, (byte) (b - 4)), int.class);
                           methodCache.put(1682279717, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, args);
                     } catch (Throwable e1) {
                        e = e1;
                        break decode;
                     }
                     cs[i5] = charValue;
                  }
                  source = cs;
               }
               char[] cs = new char[i1];
               // System.arraycopy throws IndexOutOfBoundsException when params[0] + params[1]
               // exceeds the source length or either value is negative.
               System.arraycopy(source, i, cs, 0, i1);
               // With a mask, each position picks one of two cached two-int methods, depending on
               // whether its mask byte is 1. Both methods also receive c, the previous output
               // char, which is '\0' for the first position, so each output depends on the one
               // before it. The mask must hold at least params[1] bytes.
               if (bs != null) {
                  char[] cs1 = new char[i1];
                  database.position = 0;
                  char c = '\0';
                  while (true) {
                     int position = database.position;
                     if (position >= i1) {
                        cs = cs1;
                        break;
                     }
                     if (bs[position] == 1) {
                        int i4 = decodeTurn + 47;
                        decodeState = i4 % 128;
                        int i5 = i4 % 2;
                        char c1 = cs[position];
                        char charValue;
                        try {
                           Object[] args = new Object[2];
                           args[1] = (int) c;
                           args[0] = (int) c1;
                           Map methodCache = ClassResolver.methodCache;
                           Object o = methodCache.get(279516471);
                           if (o == null) {
                              Class c2 = (Class) ClassResolver.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 46,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3727,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                              byte b = (byte) 0;
                              byte b1 = (byte) (b + 1);
                              String name = decodeString(b, b1, (byte) (b1 - 1));
                              Class[] paramTypes = new Class[2];
                              paramTypes[1] = paramTypes[0] = int.class;
                              o = c2.getMethod(name, paramTypes);
                              methodCache.put(279516471, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                           e = e1;
                           break decode;
                        }
                        cs1[position] = charValue;
                     } else {
                        char c1 = cs[position];
                        char charValue;
                        try {
                           Object[] args = new Object[2];
                           args[1] = (int) c;
                           args[0] = (int) c1;
                           Map methodCache = ClassResolver.methodCache;
                           Object o = methodCache.get(-1296087790);
                           if (o == null) {
                              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                              Class c2 = (Class) ClassResolver.resolveClass(46
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    3450 - TextUtils.indexOf("", '0'),
                                    (char) (64855 - TextUtils.indexOf("", "", 0)));
                              byte b = (byte) 0;
                              byte b1 = (byte) b;
                              String name = decodeString(b, b1, (byte) b1);
                              Class[] paramTypes = new Class[2];
                              paramTypes[1] = paramTypes[0] = int.class;
                              o = c2.getMethod(name, paramTypes);
                              methodCache.put(-1296087790, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                           e = e1;
                           break decode;
                        }
                        cs1[position] = charValue;
                     }
                     c = cs1[database.position];
                     try {
                        // As in decryptString, database.position is only read in this loop. Moving
                        // to the next position depends on this reflective call, which receives the
                        // DocumentDatabase object.
                        Object[] args = {database, database};
                        Map methodCache = ClassResolver.methodCache;
                        Object o = methodCache.get(-55787313);
                        if (o == null) {
                           int i4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50;
                           float length = PointF.length(0.0F, 0.0F);
                           o = ((Class) ClassResolver.resolveClass(i4,
                                 (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 526, (char) Color.green(0)))
                                 .getMethod("", Object.class, Object.class);
                           methodCache.put(-55787313, o);
                        }
                        ((Method) o).invoke(null, args);
                     } catch (Throwable e1) {
                        e = e1;
                        break decode;
                     }
                  }
               }
               int i4;
               // A rotation of zero or less leaves the slice as it is. i4 is reset to 0 on every
               // path because the reverse loop below uses it as its index.
               if (i3 > 0) {
                  int i5 = decodeTurn + 15;
                  decodeState = i5 % 128;
                  if (i5 % 2 != 0) {
                     char[] cs1 = new char[i1];
                     i4 = 0;
                     System.arraycopy(cs, 1, cs1, 0, i1);
                     int i6 = i1 - i3;
                     System.arraycopy(cs1, 1, cs, i6, i3);
                     System.arraycopy(cs1, i3, cs, 0, i6);
                  } else {
                     i4 = 0;
                     char[] cs1 = new char[i1];
                     // The slice is rotated left by i3. With i1 = 5 and i3 = 2, the text abcde
                     // becomes cdeab: cs1[2..4] moves to the front and cs1[0..1] to the tail.
                     System.arraycopy(cs, 0, cs1, 0, i1);
                     int i6 = i1 - i3;
                     System.arraycopy(cs1, 0, cs, i6, i3);
                     System.arraycopy(cs1, i3, cs, 0, i6);
                  }
               } else {
                  i4 = 0;
               }
               // Reversal writes cs[i1 - k - 1] into position k, so abc becomes cba. On each pass
               // the index makes a round trip through database.position.
               if (reverse) {
                  char[] cs1 = new char[i1];
                  while (true) {
                     database.position = i4;
                     i4 = database.position;
                     if (i4 >= i1) {
                        break;
                     }
                     cs1[i4] = cs[i1 - i4 - 1];
                     i4++;
                  }
                  cs = cs1;
               }
               // The shift stage runs only for a positive params[2] and subtracts it from each
               // char it visits. With params[2] = 3, a d becomes an a.
               if (i2 > 0) {
                  int i5 = decodeState + 39;
                  decodeTurn = i5 % 128;
                  database.position = i5 % 2 == 0 ? 1 : 0;
                  while (true) {
                     int position = database.position;
                     if (position >= i1) {
                        break;
                     }
                     cs[position] -= params[2];
                     position++;
                     database.position = position;
                  }
               }
               String s1 = new String(cs);
               int i5 = decodeTurn + 39;
               decodeState = i5 % 128;
               int i6 = i5 % 2;
               out[0] = s1;
               return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         @NonNull
         private List<com.fennevio.androidsdk.goid.violations.Violations> queryViolations() throws Exception {
            try {
               // DBUtil.query runs the prepared query with no cancellation signal. The false
               // argument means the cursor is not copied into memory first.
               Cursor cursor = DBUtil.query(ViolationsDaoImpl.getDatabase(dao),
                     query, false, null);
               int columnIndexOrThrow;
               int columnIndexOrThrow1;
               int columnIndexOrThrow2;
               int columnIndexOrThrow3;
               int columnIndexOrThrow4;
               int columnIndexOrThrow5;
               int columnIndexOrThrow6;
               int columnIndexOrThrow7;
               ArrayList<com.fennevio.androidsdk.goid.violations.Violations> list;
               Throwable e;
               try {
                  // Each column index is found by name. decryptChars rebuilds the name into a
                  // one-element array, intern() canonicalises it, and getColumnIndexOrThrow raises
                  // IllegalArgumentException when the result set lacks that column.
                  int[] is = {};
                  Object[] os1 = new Object[1];
                  decryptChars(is, true,
                        "",
                        os1);
                  columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                  int[] is1 = {};
                  Object[] os2 = new Object[1];
                  decryptChars(is1, true, "", os2);
                  columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                  int[] is2 = {};
                  Object[] os3 = new Object[1];
                  decryptChars(is2, false, "",
                        os3);
                  columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                  int[] is3 = {};
                  Object[] os4 = new Object[1];
                  decryptChars(is3, true, "",
                        os4);
                  columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                  int[] is4 = {};
                  Object[] os5 = new Object[1];
                  decryptChars(is4, true, "", os5);
                  columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                  int[] is5 = {};
                  Object[] os6 = new Object[1];
                  decryptChars(is5, true, "", os6);
                  columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                  int[] is6 = {};
                  Object[] os7 = new Object[1];
                  decryptChars(is6, true, null, os7);
                  columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os7[0]).intern());
                  int[] is7 = {};
                  Object[] os8 = new Object[1];
                  decryptChars(is7, false, "", os8);
                  columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                  // Pre-sizing the list from getCount() avoids regrowth while rows are appended.
                  list = new ArrayList<>(cursor.getCount());
               } catch (Throwable e1) {
                  e = e1;
                  // A failure while resolving columns closes the cursor and hands the pooled query
                  // back before the exception propagates.
                  cursor.close();
                  query.release();
                  throw e;
               }
               // In the row loop, each labelled block reads one column and leaves early with its
               // value when the column is not NULL; otherwise it assigns null. Any exception
               // breaks out to the cleanup after the loop, which closes the cursor, releases the
               // query and rethrows.
               while (true) {
                  readRows: {
                     String first;
                     firstColumn: {
                        try {
                           // When moveToNext returns false reading is finished, so an empty result
                           // returns the empty pre-sized list.
                           if (!cursor.moveToNext()) {
                              break readRows;
                           }
                           if (!cursor.isNull(columnIndexOrThrow)) {
                              first = cursor.getString(columnIndexOrThrow);
                              break firstColumn;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowState + 57;
                        flowTurn = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           first = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     String identifier;
                     String value;
                     boolean flagged;
                     flagColumn: {
                        try {
                           identifier = cursor.isNull(columnIndexOrThrow1) ? null
                                 : cursor.getString(columnIndexOrThrow1);
                           value = cursor.isNull(columnIndexOrThrow2) ? null
                                 : cursor.getString(columnIndexOrThrow2);
                           // The flag column is read as an int and any non-zero value counts as
                           // true, matching the 1 or 0 that bindFields writes.
                           if (cursor.getInt(columnIndexOrThrow3) != 0) {
                              flagged = true;
                              break flagColumn;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowState + 125;
                        flowTurn = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           flagged = false;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     String details;
                     detailsColumn: {
                        try {
                           if (!cursor.isNull(columnIndexOrThrow4)) {
                              details = cursor.getString(columnIndexOrThrow4);
                              break detailsColumn;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowState + 55;
                        flowTurn = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           if (i3 == 0) {
                              int i4 = 50 / 0;
                           }
                           details = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     String signature;
                     signatureColumn: {
                        try {
                           if (!cursor.isNull(columnIndexOrThrow5)) {
                              signature = cursor.getString(columnIndexOrThrow5);
                              break signatureColumn;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowTurn + 9;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           if (i3 != 0) {
                              int i4 = 27 / 0;
                           }
                           signature = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     String key;
                     keyColumn: {
                        try {
                           if (!cursor.isNull(columnIndexOrThrow6)) {
                              key = cursor.getString(columnIndexOrThrow6);
                              break keyColumn;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowTurn + 81;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           key = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     try {
                        // The constructor takes the seven column values in the order they were
                        // read. The id is not a constructor argument and is set afterwards from
                        // the last column.
                        com.fennevio.androidsdk.goid.violations.Violations violations = new com.fennevio.androidsdk.goid.violations.Violations(first,
                              identifier, value, flagged, details, signature, key);
                        violations.setId(cursor.getInt(columnIndexOrThrow7));
                        list.add(violations);
                        continue;
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                  }
                  // On a normal end the cursor is closed and the query released before the list is
                  // handed back. The returned objects hold plain values and no longer depend on
                  // the cursor.
                  cursor.close();
                  query.release();
                  return list;
               }
               cursor.close();
               query.release();
               throw e;
            } catch (Throwable undeclared) {
               throw rethrow(undeclared);
            }
         }

         public static void initKeys() {
            stringKeys = new byte[]{};
            keySeed = 50;
         }

         @Override
         @NonNull
         public final Object call() throws Exception {
            int i = flowTurn + 29;
            flowState = i % 128;
            int i1 = i % 2;
            // CoroutinesRoom.execute invokes call() and resumes the caller's continuation with the
            // list it returns.
            List<com.fennevio.androidsdk.goid.violations.Violations> violations = queryViolations();
            int i2 = flowTurn + 81;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
               throw null;
            }
            return violations;
         }

         // The unchecked cast to T lets a checked Throwable escape a method that does not declare
         // it. The RuntimeException return type only lets callers write throw rethrow(...).
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }, continuation);
      int i1 = flowTurn + 35;
      flowState = i1 % 128;
      if (i1 % 2 != 0) {
         throw null;
      }
      return o;
   }

   @Override
   public final Object insertViolation(com.fennevio.androidsdk.goid.violations.Violations violations,
         Continuation<? super Long> continuation) {
      // The true flag tells CoroutinesRoom that the callable writes in a transaction. The begin,
      // commit and end calls themselves are inside InsertViolationCallable, and the awaited result
      // is the new row id as a Long.
      Object o = CoroutinesRoom.execute(database, true, new InsertViolationCallable(this, violations),
            continuation);
      int i = flowTurn + 25;
      flowState = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
      return o;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Used by the outer decryptString and by the adapter's copy. It never returns normally.
      throw (T) thrown;
   }
}
