/*
 * Implements DocumentDao on Room. It keeps one RoomDatabase, and the constructor builds an
 * insertion adapter, a deletion adapter and three shared statements against that database. No SQL
 * text or column name is a literal: each is produced at run time by a decryptString routine, which
 * writes its result into a one-element Object array that the caller then interns. getAll,
 * findValue and deleteById hand a Callable and the caller's Continuation to
 * CoroutinesRoom.execute, and the Callable does the cursor or statement work. The decrypt helpers
 * resolve reflective Method objects once and keep them in ReflectionCache.methods under integer
 * keys, and most methods step static counters modulo 128.
 */
package com.fennevio.androidsdk.goid.internal;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevio.androidsdk.goid.document.Document;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each instance is bound to one RoomDatabase, and every adapter and statement built in the
 * constructor compiles against it. The static accessors getDatabase and getDeleteByIdStatement let
 * the anonymous Callables reach private fields through an instance passed to them.
 */
public final class DocumentDao_Impl implements DocumentDao {
   /**
    * Byte table walked by this class's decodeString to build the method names used in reflective
    * lookups. The static initializer calls initStatics first, so the table is assigned before any
    * decode runs. Each anonymous class below declares its own field of the same name, so no tables
    * are shared between classes.
    */
   private static byte[] decodeTable = null;
   /**
    * Set by initStatics together with decodeTable.
    */
   private static int decodeSeed;
   /**
    * toggleA and toggleB are stepped by the decrypt routine as (other + constant) % 128. Both
    * start non-negative and only positive constants are added, so each write lands in 0..127.
    */
   private static int toggleA;
   private static int toggleB;
   /**
    * flowCounter and flowState are stepped the same way by the DAO methods and the static
    * accessors. As statics they are shared by every instance and every calling thread, and no
    * synchronization is used around them.
    */
   private static int flowCounter;
   private static int flowState;
   /**
    * Source of the round keys for the Feistel decryptString. That routine maps each entry through
    * a reflected call, copies the result into a working array and reads indices 0 through 17 of
    * it.
    */
   private static int[] keySchedule;
   /**
    * Database that every query, update and explicit transaction in this class runs on.
    */
   private final RoomDatabase __db;
   /**
    * Binds a Document to the eight positional parameters of the statement text returned by its
    * createQuery.
    */
   private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;
   /**
    * Binds only the document id, at parameter 1.
    */
   private final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;
   /**
    * deleteByIdInternal's Callable reaches this statement through getDeleteByIdStatement, acquires
    * it, binds the id at index 1 and releases it again.
    */
   private final SharedSQLiteStatement deleteByIdStatement;
   /**
    * The SQL comes from this statement's own createQuery. Room's SharedSQLiteStatement reuses one
    * compiled statement while no other acquire holds it.
    */
   private final SharedSQLiteStatement sharedStatement;
   /**
    * Second shared statement of the same kind; its SQL is produced by its own seeded decrypt
    * routine.
    */
   private final SharedSQLiteStatement otherSharedStatement;

   static {
      // Must run before the counter resets and before any decode, because decodeString
      // dereferences decodeTable.
      initStatics();
      toggleA = 0;
      toggleB = 1;
      flowCounter = 0;
      flowState = 1;
      // decryptString reads and copies this array but never writes into it, so the stored schedule
      // stays as assigned here.
      keySchedule = new int[]{};
   }

   /**
    * Static accessor so the anonymous Callable in deleteByIdInternal can read the private
    * statement field of the instance it was given. It also advances the counters: with flowCounter
    * at 0, i is 117 and flowState becomes 117, then i1 becomes 117 + 123 = 240 and flowCounter
    * becomes 240 % 128 = 112.
    */
   public static SharedSQLiteStatement getDeleteByIdStatement(DocumentDao_Impl dao) {
      int i = flowCounter + 117;
      int i1 = i % 128;
      flowState = i1;
      int i2 = i % 2;
      SharedSQLiteStatement statement = dao.deleteByIdStatement;
      if (i2 == 0) {
         int i3 = 32 / 0;
      }
      i1 += 123;
      flowCounter = i1 % 128;
      if (i1 % 2 != 0) {
         throw null;
      }
      return statement;
   }

   /**
    * Does the work behind deleteById. The array holds the instance at 0, the id at 1 and the
    * Continuation at 2; a wrong type in any slot fails with ClassCastException before anything
    * runs. The return value is what CoroutinesRoom.execute gives a Java caller of a suspend
    * function: the Integer row count if it completes at once, otherwise the coroutine suspension
    * marker.
    */
   public static Object deleteByIdInternal(Object[] args, int i, int i1, int i2) {
      final DocumentDao_Impl dao = (DocumentDao_Impl) args[0];
      final String id = (String) args[1];
      Continuation continuation = (Continuation) args[2];
      // Passing true for inTransaction makes Room run the Callable on its transaction executor.
      // The Callable also opens an explicit transaction around the update.
      Object o = CoroutinesRoom.execute(dao.__db, true, new Callable<Integer>() {
         @Override
         @NonNull
         public Integer call() throws Exception {
            // acquire returns the shared compiled statement, or a fresh one if the shared one is
            // in use. The outer finally pairs it with release, so the shared statement becomes
            // free again even when the delete throws.
            SharedSQLiteStatement statement = getDeleteByIdStatement(dao);
            SupportSQLiteStatement compiled = statement.acquire();
            // SQLite parameter indexes are 1-based. A null id is bound as SQL NULL rather than as
            // text.
            if (id == null) {
               compiled.bindNull(1);
            } else {
               compiled.bindString(1, id);
            }
            try {
               RoomDatabase database = getDatabase(dao);
               // The inner finally ends the transaction. If executeUpdateDelete throws,
               // setTransactionSuccessful is skipped and endTransaction rolls the change back.
               database.beginTransaction();
               try {
                  // The count of rows changed by the statement, boxed as the Integer the
                  // Continuation receives.
                  Integer result = compiled.executeUpdateDelete();
                  database.setTransactionSuccessful();
                  return result;
               } finally {
                  // endTransaction runs before the outer finally, so the statement is released
                  // only after the transaction has closed.
                  database.endTransaction();
               }
            } finally {
               statement.release(compiled);
            }
         }
      }, continuation);
      // Counter step after execute has been called; o is returned untouched.
      int i3 = flowCounter + 53;
      flowState = i3 % 128;
      int i4 = i3 % 2;
      return o;
   }

   /**
    * Maps the rows returned by the query built below to Documents. The query takes no bind
    * arguments (count 0) and is read outside a transaction (false). The CancellationSignal is
    * handed to CoroutinesRoom.execute together with the Callable.
    */
   @Override
   public final Object getAll(Continuation<? super List<Document>> continuation) {
      // The result of this call is discarded.
      android.os.Process.getGidForName("");
      int[] is = {};
      // Output length for decryptString. The right shift gives 0 for any timeout below 65536,
      // which makes the length 22.
      int i = 22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      Object[] os = new Object[1];
      // decryptString returns nothing. It writes the decrypted text into os[0], which the next
      // line casts and interns.
      decryptString(is, i, os);
      // acquire borrows a pooled RoomSQLiteQuery. queryDocuments releases it after closing the
      // cursor, and it must not be touched after that release.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      // Captured so the Callable, a separate anonymous class, can pass this instance to the static
      // getDatabase accessor.
      final DocumentDao_Impl dao = this;
      Object o = CoroutinesRoom.execute(__db, false, signal, new Callable<List<Document>>() {
         // These statics belong to the anonymous Callable class and are independent of the outer
         // fields with the same names. The Callable's decodeString and decryptString read only
         // these.
         private static byte[] decodeTable = null;
         private static int decodeSeed;
         private static int toggleA;
         private static int toggleB;
         private static int flowCounter;
         private static int flowState;
         private static char[] alphabet;

         static {
            // Runs before any decodeString call can happen, so this class's decodeTable is set
            // first.
            initStatics();
            toggleA = 0;
            toggleB = 1;
            flowCounter = 0;
            flowState = 1;
            alphabet = new char[]{};
         }

         // Builds s2 * 3 + 1 bytes; for example, s2 = 2 gives seven. With a table present, the
         // first byte is s1 + 107 and each later byte is the previous one minus the next table
         // entry, read from index s * 2 + 4 onward. new String(bytes, 0) is the legacy high-byte
         // constructor, so each char is its byte's low 8 bits under a zero high byte.
         private static String decodeString(short s, short s1, short s2) {
            byte[] bs = decodeTable;
            int i = s1 + 107;
            int i1 = s2 * 3;
            int i2 = s * 2 + 4;
            byte[] bs1 = new byte[i1 + 1];
            int i3;
            if (bs == null) {
               i3 = 0;
               i = i2++ + -i;
            } else {
               i3 = 0;
            }
            while (true) {
               bs1[i3] = (byte) i;
               // The check follows the write, so exactly s2 * 3 + 1 bytes are stored, the last at
               // index s2 * 3.
               if (i3 == i1) {
                  return new String(bs1, 0);
               }
               i3++;
               int i4 = -bs[i2];
               i2++;
               i += i4;
            }
         }

         // Decrypts a protected string by substitution, rotation, reversal and shifting.
         private static void decryptString(int[] is, boolean z, String s, Object[] os) throws Throwable {
            // s becomes a per-position flag array; a null s skips the flag-driven stage below
            // entirely.
            byte[] bs = s != null ? s.getBytes("") : null;
            ShiftState state = new ShiftState();
            // Four header ints: is[0] is the start offset into the alphabet, is[1] the result
            // length, is[2] the amount later subtracted from every char, and is[3] the rotation
            // count. is must hold at least four entries.
            int i = is[0];
            int i1 = is[1];
            int i2 = is[2];
            int i3 = is[3];
            // Working copy of the alphabet. When it is non-null, every char is first mapped
            // through a reflected int-to-char method into a new array, so the stored alphabet is
            // left as it was.
            char[] source = alphabet;
            Throwable e;
            // Any reflective failure inside this block breaks out of l1 to the code after it,
            // which rethrows the underlying cause.
            l1: {
               if (source != null) {
                  int i4 = toggleB + 89;
                  toggleA = i4 % 128;
                  int i5 = i4 % 2;
                  int length = source.length;
                  char[] cs = new char[length];
                  for (int i6 = 0; i6 < length; i6++) {
                     int i7 = toggleA + 115;
                     toggleB = i7 % 128;
                     int i8 = i7 % 2;
                     char c = source[i6];
                     char charValue;
                     try {
                        Object[] os1 = {(int) c};
                        // The lookup is memoised. ReflectionCache.methods is checked by integer
                        // key, and only on a miss is the class loaded, the method found by name
                        // and stored. Later chars and later calls reuse the same Method.
                        Map methods = ReflectionCache.methods;
                        Object o = methods.get(1682279717);
                        if (o == null) {
                           // The loadClass arguments mix constants with platform values. A value
                           // below 65536 shifted right by 16 contributes 0.
                           Class c1 = (Class) ReflectionCache.loadClass(52
                                 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                 950 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                 (char) (51628 - Color.red(0)));
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           o = c1.getMethod(decodeString(b, b1, (byte) b1), int.class);
                           methods.put(1682279717, o);
                        }
                        // invoke is called with a null receiver, so the target must be static. The
                        // boxed result is cast to Character, which fails with ClassCastException
                        // if the method returns any other type.
                        charValue = (Character) ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break l1;
                     }
                     cs[i6] = charValue;
                  }
                  int i6 = toggleB + 55;
                  toggleA = i6 % 128;
                  int i7 = i6 % 2;
                  source = cs;
               }
               // Takes the window of is[1] chars starting at is[0]. System.arraycopy throws if
               // that window runs past the end of the alphabet.
               char[] cs = new char[i1];
               System.arraycopy(source, i, cs, 0, i1);
               // Flag-driven stage: at each position the flag byte picks one of two reflected
               // two-int transforms. Each transform receives the current char and the previous
               // output char.
               if (bs != null) {
                  int i4 = toggleA + 103;
                  toggleB = i4 % 128;
                  int i5 = i4 % 2;
                  char[] cs1 = new char[i1];
                  state.index = 0;
                  // Previous output char, starting at 0. Each position's transform depends on the
                  // one before it, so the stage must run from index 0 upward.
                  char c = '\0';
                  while (true) {
                     int index = state.index;
                     if (index >= i1) {
                        break;
                     }
                     // A flag of exactly 1 selects the first transform; any other byte value
                     // selects the second.
                     if (bs[index] == 1) {
                        char c1 = cs[index];
                        char charValue;
                        try {
                           Object[] os1 = new Object[2];
                           os1[1] = (int) c;
                           os1[0] = (int) c1;
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(279516471);
                           if (o == null) {
                              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                              long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                              Class c2 = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                    ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 45,
                                    (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 3726,
                                    (char) (complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1));
                              byte b = (byte) 0;
                              byte b1 = (byte) (b + 3);
                              String s1 = decodeString(b, b1, (byte) (b1 - 3));
                              Class[] cs2 = new Class[2];
                              cs2[1] = cs2[0] = int.class;
                              o = c2.getMethod(s1, cs2);
                              methods.put(279516471, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break l1;
                        }
                        cs1[index] = charValue;
                     } else {
                        char c1 = cs[index];
                        char charValue;
                        try {
                           Object[] os1 = new Object[2];
                           os1[1] = (int) c;
                           os1[0] = (int) c1;
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(-1296087790);
                           if (o == null) {
                              int i6 = 44 - MotionEvent.axisFromString("");
                              int i7 = KeyEvent.normalizeMetaState(0) + 3451;
                              long elapsedRealtime = SystemClock.elapsedRealtime();
                              Class c2 = (Class) ReflectionCache.loadClass(i6, i7,
                                    (char) (64856
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                              // The argument passed to decodeString here is decodeTable's length,
                              // truncated to a byte.
                              byte b = (byte) decodeTable.length;
                              String s1 = decodeString((byte) 0, b, (byte) (b - 4));
                              Class[] cs2 = new Class[2];
                              cs2[1] = cs2[0] = int.class;
                              o = c2.getMethod(s1, cs2);
                              methods.put(-1296087790, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break l1;
                        }
                        cs1[index] = charValue;
                     }
                     // Feeds the char just written into the transform for the next position.
                     c = cs1[state.index];
                     // The reflected method receives the state object twice and is relied on to
                     // move state.index forward. The enclosing loop ends only when state.index
                     // reaches the length, so a call that did not advance it would keep the loop
                     // running.
                     try {
                        Object[] os1 = {state, state};
                        Map methods = ReflectionCache.methods;
                        Object o = methods.get(-55787313);
                        if (o == null) {
                           long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                           o = ((Class) ReflectionCache.loadClass(51 - (currentThreadTimeMillis
                                 < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                 (ViewConfiguration.getFadingEdgeLength() >> 16) + 526,
                                 (char) Color.alpha(0))).getMethod("", Object.class, Object.class);
                           methods.put(-55787313, o);
                        }
                        ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break l1;
                     }
                     int i6 = toggleB + 9;
                     toggleA = i6 % 128;
                     int i7 = i6 % 2;
                  }
                  // From here on cs holds the flag-transformed text.
                  cs = cs1;
               }
               // Rotates left by is[3]. With length 5, rotation 2 and text ABCDE, the first two
               // chars move to positions 3 and 4 and the rest shift to 0..2, giving CDEAB. A
               // rotation larger than the length makes a copy length negative, and arraycopy
               // throws.
               if (i3 > 0) {
                  char[] cs1 = new char[i1];
                  System.arraycopy(cs, 0, cs1, 0, i1);
                  int i4 = i1 - i3;
                  System.arraycopy(cs1, 0, cs, i4, i3);
                  System.arraycopy(cs1, i3, cs, 0, i4);
               }
               // Reverses the text when z is true. Starting from index 0, position k receives the
               // char at length - 1 - k, so ABCD becomes DCBA.
               if (z) {
                  int i4 = toggleA + 33;
                  toggleB = i4 % 128;
                  char[] cs1;
                  if (i4 % 2 == 0) {
                     cs1 = new char[i1];
                     state.index = 1;
                  } else {
                     cs1 = new char[i1];
                     state.index = 0;
                  }
                  while (true) {
                     int index = state.index;
                     if (index >= i1) {
                        break;
                     }
                     cs1[index] = cs[i1 - index - 1];
                     index++;
                     state.index = index;
                  }
                  cs = cs1;
               }
               // Subtracts is[2] from every char. Char arithmetic wraps modulo 65536, so D (68)
               // minus 3 gives A (65), and a char smaller than the shift wraps to the top of the
               // range.
               if (i2 > 0) {
                  int i4 = 0;
                  while (true) {
                     state.index = i4;
                     i4 = state.index;
                     if (i4 >= i1) {
                        break;
                     }
                     cs[i4] -= is[2];
                     i4++;
                  }
               }
               // The finished text goes into os[0]; the caller interns it.
               os[0] = new String(cs);
               return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException. The original
            // cause is rethrown when there is one, and the raw throwable otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         // Runs the borrowed query on the DAO's database and maps each cursor row to a Document.
         // Eight column indexes are resolved by name once, before the loop, and the list is
         // pre-sized to the row count. Once the cursor is open, it is closed and the query
         // released on the normal return and on each failing path.
         @NonNull
         private List<Document> queryDocuments() throws Exception {
            try {
               // maybeCopy is false and no cancellation signal is passed here, so rows are read
               // straight from the returned cursor.
               Cursor cursor = DBUtil.query(DocumentDao_Impl.getDatabase(dao), query, false, null);
               int indexOfDocumentNumber;
               int indexOfDisplayName;
               int indexOfDocumentType;
               int indexOfIssuer;
               int indexOfIdentifier;
               int indexOfActive;
               int indexOfData;
               int indexOfId;
               ArrayList<Document> list;
               Throwable e;
               try {
                  int[] is1 = {};
                  Object[] os1 = new Object[1];
                  decryptString(is1, false, "", os1);
                  // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no
                  // column of that name, and that lands in the catch below. Each name comes from
                  // its own decryptString call, and the resolved index is kept for every row.
                  indexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                  int[] is2 = {};
                  Object[] os2 = new Object[1];
                  decryptString(is2, true, null, os2);
                  indexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                  int[] is3 = {};
                  Object[] os3 = new Object[1];
                  decryptString(is3, false, "", os3);
                  indexOfDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                  int[] is4 = {};
                  Object[] os4 = new Object[1];
                  decryptString(is4, true, "", os4);
                  indexOfIssuer = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                  int[] is5 = {};
                  Object[] os5 = new Object[1];
                  decryptString(is5, false, "", os5);
                  indexOfIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                  int[] is6 = {};
                  Object[] os6 = new Object[1];
                  decryptString(is6, false, "", os6);
                  indexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                  int[] is7 = {};
                  Object[] os7 = new Object[1];
                  decryptString(is7, false, "", os7);
                  indexOfData = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os7[0]).intern());
                  int[] is8 = {};
                  Object[] os8 = new Object[1];
                  decryptString(is8, false, "", os8);
                  indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                  // Pre-sizing to the row count means no growth is needed while rows are appended.
                  list = new ArrayList<>(cursor.getCount());
               } catch (Throwable e1) {
                  e = e1;
                  cursor.close();
                  query.release();
                  throw e;
               }
               // Each labelled block reads one or more columns and jumps past its null fallback
               // when a value is present. An exception breaks out of this while to the
               // close-and-rethrow after it. Running out of rows breaks out of l2 to the
               // close-and-return path.
               while (true) {
                  l2: {
                     String documentNumber;
                     l3: {
                        try {
                           if (!cursor.moveToNext()) {
                              break l2;
                           }
                           // isNull is checked first; if the column is NULL, the fallback after
                           // the block assigns null to documentNumber.
                           if (!cursor.isNull(indexOfDocumentNumber)) {
                              documentNumber = cursor.getString(indexOfDocumentNumber);
                              break l3;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowState + 21;
                        flowCounter = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           documentNumber = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     String displayName;
                     String documentType;
                     String issuer;
                     l4: {
                        try {
                           // displayName and documentType map SQL NULL to a Java null inline.
                           // issuer uses the same jump-past-fallback pattern as documentNumber.
                           displayName = cursor.isNull(indexOfDisplayName) ? null
                                 : cursor.getString(indexOfDisplayName);
                           documentType = !cursor.isNull(indexOfDocumentType) ? cursor.getString(indexOfDocumentType)
                                 : null;
                           if (!cursor.isNull(indexOfIssuer)) {
                              issuer = cursor.getString(indexOfIssuer);
                              break l4;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowCounter + 125;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                           issuer = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     String identifier;
                     boolean active;
                     byte[] data;
                     l5: {
                        try {
                           identifier = cursor.isNull(indexOfIdentifier) ? null
                                 : cursor.getString(indexOfIdentifier);
                           // active is stored as an integer; any nonzero value reads as true and 0
                           // as false.
                           active = cursor.getInt(indexOfActive) != 0;
                           // A NULL blob leaves data null; otherwise the raw bytes are returned.
                           if (!cursor.isNull(indexOfData)) {
                              data = cursor.getBlob(indexOfData);
                              break l5;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        int i2 = flowState + 3;
                        int i3 = flowCounter = i2 % 128;
                        int i4 = i2 % 2;
                        int i5 = i3 + 5;
                        flowState = i5 % 128;
                        int i6 = i5 % 2;
                        try {
                           data = null;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     try {
                        // The seven values go to the constructor in this order: documentNumber,
                        // displayName, documentType, issuer, identifier, active, data. The id is
                        // not a constructor argument and is applied afterwards.
                        Document document = new Document(documentNumber, displayName, documentType, issuer,
                              identifier, active, data);
                        // The id column is read as an int. It is passed boxed, together with the
                        // document, to Document.invokeIdAccessor.
                        int id = cursor.getInt(indexOfId);
                        // Sets the document's id.
                        Document.invokeIdAccessor(new Object[]{document, Integer.valueOf(id)}, -913239217,
                              913239217, id);
                        // Documents are appended in cursor order, so the list keeps whatever
                        // ordering the query produces.
                        list.add(document);
                        continue;
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                  }
                  // Normal end of rows: the cursor is closed, then the query released, then the
                  // list returned.
                  cursor.close();
                  query.release();
                  return list;
               }
               // Row failure path: the same close and release happen before the saved throwable is
               // rethrown.
               cursor.close();
               query.release();
               throw e;
            } catch (Throwable undeclared$) {
               throw sneakyThrow(undeclared$);
            }
         }

         // Assigns this class's decode table and seed; the static initializer calls it before
         // anything else.
         public static void initStatics() {
            decodeTable = new byte[]{};
            decodeSeed = 166;
         }

         // Entry point Room invokes on its executor. It returns the list built by queryDocuments,
         // which CoroutinesRoom delivers to the Continuation.
         @Override
         @NonNull
         public final List<Document> call() throws Exception {
            int i = flowCounter + 105;
            flowState = i % 128;
            if (i % 2 == 0) {
               queryDocuments();
               throw null;
            }
            List<Document> documents = queryDocuments();
            int i1 = flowCounter + 111;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            return documents;
         }

         // Rethrows a checked throwable without declaring it.
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the throwable propagates as it is. The
            // method never returns; the RuntimeException return type only lets callers write throw
            // sneakyThrow(e).
            throw (T) thrown;
         }
      }, continuation);
      // Counter step after execute; o is returned untouched.
      int i1 = flowState + 7;
      flowCounter = i1 % 128;
      if (i1 % 2 != 0) {
         throw null;
      }
      return o;
   }

   /**
    * Static accessor the anonymous classes use to reach the private __db of the instance they were
    * given. It also advances flowState and flowCounter.
    */
   public static RoomDatabase getDatabase(DocumentDao_Impl dao) {
      int i = flowCounter + 105;
      int i1 = flowState = i % 128;
      int i2 = i % 2;
      RoomDatabase database = dao.__db;
      int i3 = i1 + 15;
      flowCounter = i3 % 128;
      if (i3 % 2 != 0) {
         int i4 = 96 / 0;
      }
      return database;
   }

   /**
    * Room asks each DAO for the type converters it needs. An empty list means none, since every
    * Document column here is bound and read as text, integer or blob.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      int i = flowCounter + 23;
      flowState = i % 128;
      if (i % 2 == 0) {
         Collections.emptyList();
         throw null;
      }
      return Collections.emptyList();
   }

   /**
    * Produces s1 * 3 + 1 bytes; for example, s1 = 1 gives four. With the table present, the first
    * byte is s + 102 and each later byte is the previous one minus the table entry read from index
    * 4 - b * 2 onward. The bytes become chars through the zero-high-byte String constructor.
    */
   private static String decodeString(short s, byte b, short s1) {
      int i = 4 - b * 2;
      byte[] bs = decodeTable;
      int i1 = s1 * 3;
      int i2 = s + 102;
      byte[] bs1 = new byte[i1 + 1];
      int i3;
      if (bs == null) {
         i2 += -i;
         i++;
         i3 = 0;
      } else {
         i3 = 0;
      }
      while (true) {
         bs1[i3] = (byte) i2;
         int i4 = i3 + 1;
         // i3 is compared before it is replaced, so the byte at index s1 * 3 is the last one
         // written.
         if (i3 == i1) {
            return new String(bs1, 0);
         }
         i2 += -bs[i];
         i++;
         i3 = i4;
      }
   }

   /**
    * Builds the five helpers in declaration order, each bound to the same RoomDatabase that the
    * DAO's query methods use.
    */
   public DocumentDao_Impl(@NonNull RoomDatabase __db) {
      this.__db = __db;
      // Insertion adapter: Room takes the SQL from createQuery and calls bind for each entity
      // inserted.
      this.__insertionAdapterOfDocument = new EntityInsertionAdapter(__db) {
         private static byte[] decodeTable = null;
         private static int decodeSeed;
         private static int toggleA;
         private static int toggleB;
         private static int flowCounter;
         private static int flowState;
         // The four key chars feed the paired rounds in decryptString. key0 and key2 are mixed
         // into the arithmetic directly, while key1 and key3 are passed to the reflected round
         // method.
         private static char key2;
         private static char key3;
         private static char key0;
         private static char key1;

         static {
            initStatics();
            toggleA = 0;
            toggleB = 1;
            flowCounter = 0;
            flowState = 1;
            key2 = '\u8c3d';
            key3 = '\ucec5';
            key0 = '\u6c12';
            key1 = '\u036d';
         }

         // Produces 1 - b2 * 4 bytes, so b2 = -1 gives five. With the table present, the first
         // byte is b * 3 + 115 and each following byte subtracts the next table entry, read from
         // index 4 - b1 * 4 onward.
         private static String decodeString(byte b, byte b1, byte b2) {
            int i = b * 3 + 115;
            int i1 = 4 - b1 * 4;
            int i2 = 1 - b2 * 4;
            byte[] bs = decodeTable;
            byte[] bs1 = new byte[i2];
            int i3;
            if (bs == null) {
               i = i1 + -i2;
               i1++;
               i3 = 0;
            } else {
               i3 = 0;
            }
            while (true) {
               int i4 = i3 + 1;
               bs1[i3] = (byte) i;
               if (i4 == i2) {
                  return new String(bs1, 0);
               }
               byte b3 = bs[i1];
               i1++;
               i3 = i4;
               i += -b3;
            }
         }

         // Decrypts a protected string with a TEA-style block cipher.
         private static void decryptString(String s, int i, Object[] os) {
            try {
               int i1 = toggleB + 85;
               toggleA = i1 % 128;
               int i2 = i1 % 2;
               // The input string is processed as chars, two at a time.
               char[] cs = s != null ? s.toCharArray() : null;
               TeaState state = new TeaState();
               // The output buffer matches the input length. The input length must be even,
               // because each step also reads the char after the current one.
               char[] cs1 = new char[cs.length];
               state.index = 0;
               char[] cs2 = new char[2];
               // Outer loop over char pairs. l1 lets the inner code go on to the next pair once
               // the reflected step has moved state.index.
               l1: while (true) {
                  int index = state.index;
                  if (index >= cs.length) {
                     break;
                  }
                  cs2[0] = cs[index];
                  index++;
                  cs2[1] = cs[index];
                  // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                  // In int arithmetic it can go negative without error.
                  int i3 = 58224;
                  int i4 = 0;
                  Throwable e;
                  while (true) {
                     if (i4 < 16) {
                        char c = cs2[1];
                        char c1 = cs2[0];
                        // Because + binds tighter than ^, this is (c1 + sum) ^ ((c1 << 4) + k).
                        // Here k is key0 XORed with the long constant and truncated to 16 bits, so
                        // only the constant's low 16 bits matter.
                        int i5 = c1 + i3 ^ (c1 << 4) + (char) (int) (key0 ^ 0xa5d06d402c23e749L);
                        // c1 >>> 5 goes to the reflected method as the third argument and key1 as
                        // the fourth. Its char result replaces the second half of the pair.
                        int i6 = c1 >>> 5;
                        char firstKey = key1;
                        Map methods;
                        char charValue;
                        try {
                           Object[] os1 = new Object[4];
                           os1[3] = (int) firstKey;
                           os1[2] = i6;
                           os1[1] = i5;
                           os1[0] = (int) c;
                           methods = ReflectionCache.methods;
                           Object o = methods.get(1435839067);
                           if (o == null) {
                              Class c2 = (Class) ReflectionCache.loadClass(View.getDefaultSize(0,
                                    0) + 65, (ViewConfiguration.getScrollBarSize() >> 8) + 4962,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                              Class[] cs3 = new Class[4];
                              Class<Integer> c3 = int.class;
                              cs3[0] = c3;
                              cs3[1] = c3;
                              cs3[2] = c3;
                              cs3[3] = c3;
                              o = c2.getMethod("", cs3);
                              methods.put(1435839067, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        // The second half is updated first, and its new value drives the update of
                        // the first half. The two steps within a round must stay in this order.
                        cs2[1] = charValue;
                        char c2 = cs2[0];
                        // Same shape as the first mix, using the freshly updated half and key2;
                        // key3 goes to the reflected call.
                        int i7 = charValue + i3
                              ^ (charValue << 4) + (char) (int) (key2 ^ 0xa5d06d402c23e749L);
                        int i8 = charValue >>> 5;
                        char secondKey = key3;
                        char charValue1;
                        try {
                           Object[] os1 = new Object[4];
                           os1[3] = (int) secondKey;
                           os1[2] = i8;
                           os1[1] = i7;
                           os1[0] = (int) c2;
                           Object o = methods.get(1435839067);
                           if (o == null) {
                              Class c3 = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0,
                                    0) + 65, 4962 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                              Class[] cs3 = new Class[4];
                              Class<Integer> c4 = int.class;
                              cs3[0] = c4;
                              cs3[1] = c4;
                              cs3[2] = c4;
                              cs3[3] = c4;
                              o = c3.getMethod("", cs3);
                              methods.put(1435839067, o);
                           }
                           charValue1 = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        cs2[0] = charValue1;
                        // Moves the sum to the next round's value before repeating.
                        i3 -= 40503;
                        i4++;
                        continue;
                     }
                     // After 16 rounds the pair is written back at the positions it was read from.
                     int position = state.index;
                     cs1[position] = cs2[0];
                     cs1[position + 1] = cs2[1];
                     try {
                        // The reflected method receives the state twice and must advance
                        // state.index. Only then does the outer loop reach the next pair and
                        // eventually stop.
                        Object[] os1 = {state, state};
                        Map methods = ReflectionCache.methods;
                        Object o = methods.get(-518528509);
                        if (o == null) {
                           Class c = (Class) ReflectionCache.loadClass(69
                                 - (android.os.Process.myPid() >> 22),
                                 1254 - ExpandableListView.getPackedPositionType(0L),
                                 (char) Color.argb(0, 0, 0, 0));
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           o = c.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                           methods.put(-518528509, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue l1;
                     } catch (Throwable e1) {
                        e = e1;
                     }
                     break;
                  }
                  // Reached only after a failed reflective step; the wrapped cause is rethrown
                  // when present.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               // Keeps the first i chars of the output; an i larger than the buffer makes the
               // String constructor throw.
               String s1 = new String(cs1, 0, i);
               int i3 = toggleA + 53;
               toggleB = i3 % 128;
               if (i3 % 2 == 0) {
                  throw null;
               }
               // The result goes to os[0] for the caller to intern.
               os[0] = s1;
            } catch (Throwable undeclared$) {
               throw sneakyThrow(undeclared$);
            }
         }

         public static void initStatics() {
            decodeTable = new byte[]{};
            decodeSeed = 44;
         }

         // Fills the insert statement's eight parameters: 1 documentNumber, 2 displayName, 3
         // documentType, 4 issuer, 5 identifier, 6 active as 1 or 0, 7 data as a blob, 8 the id.
         // Null strings and a null blob are bound as SQL NULL. The binding depends only on
         // parameter positions in the SQL from createQuery.
         private static void bindDocument(@NonNull SupportSQLiteStatement statement,
               @NonNull Document document) {
            String s = document.getDocumentNumber();
            // Value for parameter 6: stays 1 for an active document and is set to 0 otherwise.
            int i = 1;
            if (s == null) {
               int i1 = flowState + 27;
               flowCounter = i1 % 128;
               int i2 = i1 % 2;
               statement.bindNull(1);
            } else {
               statement.bindString(1, document.getDocumentNumber());
               int i1 = flowCounter + 89;
               flowState = i1 % 128;
               int i2 = i1 % 2;
            }
            if (document.getDisplayName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, document.getDisplayName());
            }
            if (document.getDocumentType() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, document.getDocumentType());
            }
            if (document.getIssuer() == null) {
               int i1 = flowCounter + 113;
               flowState = i1 % 128;
               if (i1 % 2 == 0) {
                  statement.bindNull(5);
               } else {
                  statement.bindNull(4);
               }
            } else {
               statement.bindString(4, document.getIssuer());
            }
            if (document.getIdentifier() == null) {
               int i1 = flowState + 49;
               flowCounter = i1 % 128;
               int i2 = i1 % 2;
               statement.bindNull(5);
            } else {
               statement.bindString(5, document.getIdentifier());
            }
            if (document.isActive()) {
               int i1 = flowCounter + 97;
               flowState = i1 % 128;
               int i2 = i1 % 2;
            } else {
               i = 0;
            }
            // Booleans are stored as integers; getAll's mapper reads any nonzero value back as
            // true.
            statement.bindLong(6, i);
            if (document.getData() == null) {
               int i1 = flowState + 111;
               flowCounter = i1 % 128;
               if (i1 % 2 != 0) {
                  statement.bindNull(65);
               } else {
                  statement.bindNull(7);
               }
            } else {
               statement.bindBlob(7, document.getData());
            }
            // Binds the document's id.
            statement.bindLong(8,
                  ((Integer) Document.invokeIdAccessor(new Object[]{document},
                  1513456178, -1513456177, System.identityHashCode(document))).intValue());
            int i1 = flowCounter + 111;
            flowState = i1 % 128;
            int i2 = i1 % 2;
         }

         // Room passes the entity as Object. The cast fails with ClassCastException for anything
         // that is not a Document.
         @Override
         public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object o) {
            int i = flowState + 99;
            flowCounter = i % 128;
            int i1 = i % 2;
            bindDocument(statement, (Document) o);
            if (i1 != 0) {
               throw null;
            }
            int i2 = flowCounter + 89;
            flowState = i2 % 128;
            int i3 = i2 % 2;
         }

         // Supplies the insert SQL, decrypted on every call and interned so repeated calls yield
         // the same String instance.
         @Override
         @NonNull
         public final String createQuery() {
            int i = flowCounter + 117;
            flowState = i % 128;
            Object o;
            if (i % 2 == 0) {
               float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 1.0F);
               int i1 = 5474 / (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1);
               Object[] os = new Object[1];
               decryptString("", i1, os);
               o = os[0];
            } else {
               // TypedValue.complexToFraction with data 0 returns 0, so the sign expression is 0
               // and the length passed to decryptString is 195.
               float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
               int i1 = 195 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
               Object[] os = new Object[1];
               decryptString("", i1, os);
               o = os[0];
            }
            // Interning makes equal SQL strings share one instance.
            return ((String) o).intern();
         }
      };
      // Deletion adapter: Room takes the SQL from createQuery and calls bind once per entity, and
      // only the id is bound.
      this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter(__db) {
         private static byte[] decodeTable = null;
         private static int decodeSeed;
         private static int toggleA;
         private static int toggleB;
         private static int flowCounter;
         private static int flowState;
         private static char[] alphabet;
         // decryptString maps this char through the same reflected int-to-char method as the
         // alphabet to obtain the table width.
         private static char encodedWidth;

         static {
            initStatics();
            toggleA = 0;
            toggleB = 1;
            flowCounter = 0;
            flowState = 1;
            alphabet = new char[]{};
            encodedWidth = '\u995e';
         }

         // Writes 1 - i * 4 bytes, so i = -1 gives five. With the table present, the first byte is
         // b * 2 + 114 and each later byte subtracts the next table entry, read from index 4 - s *
         // 4 onward.
         private static String decodeString(int i, byte b, short s) {
            int i1 = 4 - s * 4;
            byte[] bs = decodeTable;
            int i2 = i * 4;
            int i3 = b * 2 + 114;
            byte[] bs1 = new byte[1 - i2];
            int i4 = 0 - i2;
            int i5 = -1;
            if (bs == null) {
               i3 = i1 + -i3;
               i1++;
               i5 = -1;
            }
            while (true) {
               i5++;
               bs1[i5] = (byte) i3;
               if (i5 == i4) {
                  return new String(bs1, 0);
               }
               i3 += -bs[i1];
               i1++;
            }
         }

         // Decrypts a protected string with a Playfair-style digraph cipher.
         private static void decryptString(String s, byte b, int i, Object[] os) {
            // Works in stages. It remaps the alphabet into a lookup table, derives the table width
            // and handles a lone trailing char. It then substitutes the remaining chars pair by
            // pair and finally XORs every output char with 0x359a.
            try {
               char[] cs = s != null ? s.toCharArray() : null;
               PlayfairState state = new PlayfairState();
               char[] table = alphabet;
               Throwable e;
               l1: {
                  // When the alphabet is present, each char is mapped through a reflected
                  // int-to-char method into a new table; the stored alphabet is not modified.
                  if (table != null) {
                     int i1 = toggleB + 125;
                     toggleA = i1 % 128;
                     int length;
                     char[] cs1;
                     int i2;
                     if (i1 % 2 != 0) {
                        length = table.length;
                        cs1 = new char[length];
                        i2 = 1;
                     } else {
                        length = table.length;
                        cs1 = new char[length];
                        i2 = 0;
                     }
                     for (; i2 < length; i2++) {
                        int i3 = toggleA + 37;
                        toggleB = i3 % 128;
                        int i4 = i3 % 2;
                        char c = table[i2];
                        char charValue;
                        try {
                           Object[] os1 = {(int) c};
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(-594870155);
                           if (o == null) {
                              int i5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46;
                              int i6 = 2647 - View.resolveSizeAndState(0, 0, 0);
                              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                              Class c1 = (Class) ReflectionCache.loadClass(i5, i6,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                    + 7335));
                              byte b1 = (byte) 0;
                              byte b2 = (byte) (b1 + 1);
                              o = c1.getMethod(decodeString(b1, b2, (byte) (b2 - 1)), int.class);
                              methods.put(-594870155, o);
                           }
                           charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break l1;
                        }
                        cs1[i2] = charValue;
                     }
                     table = cs1;
                  }
                  // The width comes from the same reflected mapping, applied to encodedWidth.
                  // Every row * width + column index below depends on it.
                  char c = encodedWidth;
                  char width;
                  try {
                     Object[] os1 = {(int) c};
                     Map methods = ReflectionCache.methods;
                     Object o = methods.get(-594870155);
                     if (o == null) {
                        Class c1 = (Class) ReflectionCache.loadClass(46 - View.MeasureSpec.getMode(0),
                              TextUtils.getOffsetAfter("", 0) + 2647,
                              (char) (View.combineMeasuredStates(0, 0) + 7335));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        o = c1.getMethod(decodeString(b1, b2, (byte) (b2 - 1)), int.class);
                        methods.put(-594870155, o);
                     }
                     width = (Character) ((Method) o).invoke(null, os1);
                  } catch (Throwable e1) {
                     e = e1;
                     break l1;
                  }
                  // The output has length i regardless of the input length, so the input must hold
                  // at least i chars.
                  char[] cs1 = new char[i];
                  int i1;
                  // On the path that sets i1 to i - 1, the last char is handled alone by
                  // subtracting b. Only the first i - 1 chars then go through pairing. An even
                  // length pairs all i chars.
                  if (i % 2 != 0) {
                     int i2 = toggleA;
                     int i3 = i2 + 45;
                     toggleB = i3 % 128;
                     if (i3 % 2 == 0) {
                        i1 = i + 71;
                        cs1[i1] = (char) (cs[i1] * b);
                     } else {
                        i1 = i - 1;
                        cs1[i1] = (char) (cs[i1] - b);
                     }
                     i2 += 109;
                     toggleB = i2 % 128;
                     int i4 = i2 % 2;
                  } else {
                     i1 = i;
                  }
                  // A pair needs at least two chars; with fewer, the pairing loop is skipped.
                  if (i1 > 1) {
                     int i2 = toggleA + 123;
                     toggleB = i2 % 128;
                     if (i2 % 2 == 0) {
                        state.index = 1;
                     } else {
                        state.index = 0;
                     }
                     while (true) {
                        int index = state.index;
                        if (index >= i1) {
                           break;
                        }
                        // The two chars of the pair are recorded in state, which is passed to the
                        // reflected lookups.
                        char c1 = cs[index];
                        state.first = c1;
                        char c2 = cs[index + 1];
                        state.second = c2;
                        // A doubled pair is not looked up: b is simply subtracted from both chars.
                        // For example, with b = 2 the pair XX becomes VV.
                        if (c1 == c2) {
                           int i3 = toggleA + 47;
                           toggleB = i3 % 128;
                           int i4 = i3 % 2;
                           cs1[index] = (char) (c1 - b);
                           index++;
                           cs1[index] = (char) (c2 - b);
                        } else {
                           Map methods;
                           int intValue;
                           try {
                              // Thirteen arguments, state objects interleaved with the width. The
                              // int the method returns is compared with state.column2 just after.
                              // The branches below then read the row and column fields of state.
                              Object[] os1 = new Object[13];
                              os1[12] = state;
                              os1[11] = (int) width;
                              os1[10] = state;
                              os1[9] = state;
                              os1[8] = (int) width;
                              os1[7] = state;
                              os1[6] = state;
                              os1[5] = (int) width;
                              os1[4] = state;
                              os1[3] = state;
                              os1[2] = (int) width;
                              os1[1] = state;
                              os1[0] = state;
                              methods = ReflectionCache.methods;
                              Object o = methods.get(1517971166);
                              if (o == null) {
                                 Class c3 = (Class) ReflectionCache.loadClass(46
                                       - View.MeasureSpec.getSize(0),
                                       ExpandableListView.getPackedPositionType(0L) + 2647,
                                       (char) (7334 - MotionEvent.axisFromString("")));
                                 byte b1 = (byte) 0;
                                 byte b2 = (byte) b1;
                                 String s1 = decodeString(b1, b2, (byte) b2);
                                 Class[] cs2 = new Class[13];
                                 cs2[0] = Object.class;
                                 cs2[1] = Object.class;
                                 Class<Integer> c4 = int.class;
                                 cs2[2] = c4;
                                 cs2[3] = Object.class;
                                 cs2[4] = Object.class;
                                 cs2[5] = c4;
                                 cs2[6] = Object.class;
                                 cs2[7] = Object.class;
                                 cs2[8] = c4;
                                 cs2[9] = Object.class;
                                 cs2[10] = Object.class;
                                 cs2[11] = c4;
                                 cs2[12] = Object.class;
                                 o = c3.getMethod(s1, cs2);
                                 methods.put(1517971166, o);
                              }
                              intValue = (Integer) ((Method) o).invoke(null, os1);
                           } catch (Throwable e1) {
                              e = e1;
                              break l1;
                           }
                           int column2 = state.column2;
                           // When the returned value equals state.column2, a second reflected call
                           // returns the table index for the first output char, and the second
                           // char's index is computed next.
                           if (intValue == column2) {
                              int intValue1;
                              try {
                                 Object[] os1 = new Object[11];
                                 os1[10] = state;
                                 os1[9] = (int) width;
                                 os1[8] = state;
                                 os1[7] = (int) width;
                                 os1[6] = (int) width;
                                 os1[5] = state;
                                 os1[4] = state;
                                 os1[3] = (int) width;
                                 os1[2] = (int) width;
                                 os1[1] = state;
                                 os1[0] = state;
                                 Object o = methods.get(342663886);
                                 if (o == null) {
                                    int i3 = TextUtils.lastIndexOf("", '0') + 53;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class c3 = (Class) ReflectionCache.loadClass(i3,
                                          convertQuartSecToDecDegrees > 0.0 ? 1
                                          : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                          (char) (2952
                                          - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                    Class[] cs2 = new Class[11];
                                    cs2[0] = Object.class;
                                    cs2[1] = Object.class;
                                    Class<Integer> c4 = int.class;
                                    cs2[2] = c4;
                                    cs2[3] = c4;
                                    cs2[4] = Object.class;
                                    cs2[5] = Object.class;
                                    cs2[6] = c4;
                                    cs2[7] = c4;
                                    cs2[8] = Object.class;
                                    cs2[9] = c4;
                                    cs2[10] = Object.class;
                                    o = c3.getMethod("", cs2);
                                    methods.put(342663886, o);
                                 }
                                 intValue1 = (Integer) ((Method) o).invoke(null, os1);
                              } catch (Throwable e1) {
                                 e = e1;
                                 break l1;
                              }
                              // Index for the second char, row2 * width + column2. With width 5,
                              // row 2 and column 3 that is 13.
                              int i3 = state.row2 * width + state.column2;
                              int position = state.index;
                              // table[intValue1] throws if the returned index lies outside the
                              // table.
                              cs1[position] = table[intValue1];
                              cs1[position + 1] = table[i3];
                           } else {
                              int row1 = state.row1;
                              int row2 = state.row2;
                              // Same row: both columns are replaced by values computed from the
                              // column and the width, and stored back into state. Each output char
                              // is then looked up in its own row under the new column.
                              if (row1 == row2) {
                                 int i4 = toggleB + 63;
                                 toggleA = i4 % 128;
                                 int i5 = i4 % 2;
                                 int i6 = state.column1 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(state.column1,
                                       width, 1, width);
                                 int i7 = state.column2 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(column2,
                                       width, 1, width);
                                 int position = state.index;
                                 cs1[position] = table[row1 * width + i6];
                                 cs1[position + 1] = table[row2 * width + i7];
                              } else {
                                 // Otherwise the columns are swapped. With width 5, the first char
                                 // at row 0 column 1 and the second at row 2 column 3, the outputs
                                 // come from table[0 * 5 + 3] = table[3] and table[2 * 5 + 1] =
                                 // table[11].
                                 int i4 = row2 * width + state.column1;
                                 int position = state.index;
                                 cs1[position] = table[row1 * width + column2];
                                 cs1[position + 1] = table[i4];
                              }
                           }
                        }
                        // This routine steps through pairs two chars at a time itself, instead of
                        // advancing through a reflected call.
                        state.index += 2;
                     }
                  }
                  // Final XOR over all i chars, including a char left out of pairing. Applying it
                  // twice restores a char; for example, 0x0041 becomes 0x35DB.
                  for (int i2 = 0; i2 < i; i2++) {
                     cs1[i2] ^= 0x359a;
                  }
                  os[0] = new String(cs1);
                  return;
               }
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            } catch (Throwable undeclared$) {
               throw sneakyThrow(undeclared$);
            }
         }

         public static void initStatics() {
            decodeTable = new byte[]{};
            decodeSeed = 106;
         }

         // Binds only the id, at parameter 1, so no other Document field can influence which rows
         // the delete statement touches.
         private static void bindDocument(@NonNull SupportSQLiteStatement statement,
               @NonNull Document document) {
            int i = flowCounter + 21;
            flowState = i % 128;
            int i1 = i % 2;
            // Binds the document's id.
            statement.bindLong(1,
                  ((Integer) Document.invokeIdAccessor(new Object[]{document},
                  1513456178, -1513456177, System.identityHashCode(document))).intValue());
            int i2 = flowCounter + 117;
            flowState = i2 % 128;
            int i3 = i2 % 2;
         }

         // Room passes the entity as Object; it is cast to Document before binding.
         @Override
         public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
            int i = flowState + 17;
            flowCounter = i % 128;
            int i1 = i % 2;
            bindDocument(statement, (Document) entity);
            int i2 = flowState + 59;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
               int i3 = 73 / 0;
            }
         }

         @Override
         @NonNull
         public final String createQuery() {
            int i = flowCounter + 109;
            flowState = i % 128;
            int i1 = i % 2;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // currentThreadTimeMillis is never below -1, so the comparison yields 1 and b is 42.
            byte b = (byte) (43 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            // Drawable.resolveOpacity returns its argument when both arguments are equal, so i2 is
            // 37.
            int i2 = 37 - Drawable.resolveOpacity(0, 0);
            Object[] os = new Object[1];
            // b is subtracted from doubled pairs and from a lone trailing char; i2 is the output
            // length.
            decryptString("", b, i2, os);
            String s = ((String) os[0]).intern();
            int i3 = flowState + 123;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return s;
         }
      };
      // Statement used by deleteById; deleteByIdInternal binds one parameter to it, at index 1.
      this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
         private static byte[] decodeTable = null;
         private static int decodeSeed;
         private static int toggleA;
         private static int toggleB;
         private static int flowCounter;
         private static int flowState;
         // Round-key source for this class's Feistel decryptString, separate from the outer
         // class's keySchedule.
         private static int[] keySchedule;

         static {
            initStatics();
            toggleA = 0;
            toggleB = 1;
            flowCounter = 0;
            flowState = 1;
            keySchedule = new int[]{};
         }

         // Writes b * 2 + 1 bytes. With the table present, the first is b1 + 102 and each later
         // byte subtracts the next table entry, read from index 4 - i * 2 onward.
         private static String decodeString(byte b, byte b1, int i) {
            int i1 = b1 + 102;
            int i2 = b * 2 + 1;
            int i3 = 4 - i * 2;
            byte[] bs = decodeTable;
            byte[] bs1 = new byte[i2];
            int i4;
            if (bs == null) {
               int i5 = i3;
               i4 = 0;
               i3++;
               i1 += -i5;
            } else {
               i4 = 0;
            }
            while (true) {
               bs1[i4] = (byte) i1;
               if (++i4 == i2) {
                  return new String(bs1, 0);
               }
               byte b2 = bs[i3];
               i3++;
               i1 += -b2;
            }
         }

         // Decrypts a protected string with a Feistel block cipher.
         private static void decryptString(int[] is, int i, Object[] os) {
            // The input is an int array read two entries per block. Each block becomes four output
            // chars, so the buffer holds is.length * 2 chars, of which the first i are kept.
            try {
               FeistelState state = new FeistelState();
               char[] cs = new char[4];
               char[] cs1 = new char[is.length * 2];
               int[] schedule = keySchedule;
               Throwable e;
               l1: {
                  // The schedule is mapped through a reflected int-to-int method into a new array,
                  // and the length of that copy sizes the working key array below.
                  if (schedule != null) {
                     int i1 = toggleB + 61;
                     toggleA = i1 % 128;
                     int length;
                     int[] is1;
                     if (i1 % 2 != 0) {
                        length = schedule.length;
                        is1 = new int[length];
                     } else {
                        length = schedule.length;
                        is1 = new int[length];
                     }
                     for (int i2 = 0; i2 < length; i2++) {
                        int i3 = schedule[i2];
                        int intValue;
                        try {
                           Object[] os1 = {i3};
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(722942420);
                           if (o == null) {
                              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                              Class c = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 82, ImageFormat.getBitsPerPixel(0) + 3084,
                                    (char) View.resolveSizeAndState(0, 0, 0));
                              byte b = (byte) 0;
                              byte b1 = (byte) b;
                              o = c.getMethod(decodeString(b, b1, (byte) b1), int.class);
                              methods.put(722942420, o);
                           }
                           intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break l1;
                        }
                        is1[i2] = intValue;
                     }
                     schedule = is1;
                  }
                  int length = schedule.length;
                  int[] is1 = new int[length];
                  // keySchedule is mapped a second time, and its first length entries are copied
                  // into is1, the working key array the rounds read.
                  int[] schedule1 = keySchedule;
                  if (schedule1 != null) {
                     int i1 = toggleB + 49;
                     toggleA = i1 % 128;
                     int length1;
                     int[] is2;
                     if (i1 % 2 != 0) {
                        length1 = schedule1.length;
                        is2 = new int[length1];
                     } else {
                        length1 = schedule1.length;
                        is2 = new int[length1];
                     }
                     for (int i2 = 0; i2 < length1; i2++) {
                        int i3 = schedule1[i2];
                        int intValue;
                        try {
                           Object[] os1 = {i3};
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(722942420);
                           if (o == null) {
                              Class c = (Class) ReflectionCache.loadClass(MotionEvent.axisFromString("")
                                    + 84, AndroidCharacter.getMirror('0') + 3035,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                              byte b = (byte) 0;
                              byte b1 = (byte) b;
                              o = c.getMethod(decodeString(b, b1, (byte) b1), int.class);
                              methods.put(722942420, o);
                           }
                           intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break l1;
                        }
                        is2[i2] = intValue;
                     }
                     schedule1 = is2;
                  }
                  System.arraycopy(schedule1, 0, is1, 0, length);
                  state.index = 0;
                  l2: while (true) {
                     int index = state.index;
                     // Each block takes is[index] as the left word and is[index + 1] as the right,
                     // split into and rejoined from two 16-bit halves. is must therefore have an
                     // even number of entries.
                     if (index < is.length) {
                        int i1 = toggleA + 17;
                        toggleB = i1 % 128;
                        int i2 = i1 % 2;
                        int i3 = is[index];
                        char c = cs[0] = (char) (i3 >> 16);
                        char c1 = cs[1] = (char) i3;
                        char c2 = cs[2] = (char) (is[index + 1] >> 16);
                        index++;
                        char c3 = cs[3] = (char) is[index];
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // The key array is rearranged before the rounds, and the same call is made
                        // again after them, so the call brackets every block.
                        FeistelState.reverseKeys(is1);
                        for (int i4 = 0; i4 < 16; i4++) {
                           int i5 = toggleA + 15;
                           toggleB = i5 % 128;
                           int i6 = i5 % 2;
                           // Round step: the left word is XORed in place with round key i4 and
                           // passed through FeistelState.roundFunction. The reflected
                           // four-argument method turns that result and the state into the new
                           // right word, and the old right word becomes the left.
                           int i7 = FeistelState.roundFunction(state.left ^= is1[i4]);
                           int intValue;
                           try {
                              Object[] os1 = new Object[4];
                              os1[3] = state;
                              os1[2] = state;
                              os1[1] = i7;
                              os1[0] = state;
                              Map methods = ReflectionCache.methods;
                              Object o = methods.get(742007961);
                              if (o == null) {
                                 int i8 = (ViewConfiguration.getEdgeSlop() >> 16) + 58;
                                 long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                 Class c4 = (Class) ReflectionCache.loadClass(i8,
                                       3553 - (packedPositionForChild < 0L ? -1
                                       : packedPositionForChild == 0L ? 0 : 1),
                                       (char) (MotionEvent.axisFromString("") + 1));
                                 byte b = (byte) 0;
                                 byte b1 = (byte) (b + 3);
                                 o = c4.getMethod(decodeString(b, b1, (byte) (b1 - 3)), Object.class, int.class,
                                       Object.class, Object.class);
                                 methods.put(742007961, o);
                              }
                              intValue = (Integer) ((Method) o).invoke(null, os1);
                           } catch (Throwable e1) {
                              e = e1;
                              break l2;
                           }
                           state.left = state.right;
                           state.right = intValue;
                        }
                        // Final step swaps the halves: the new right is the old left XOR key 16,
                        // and the new left is the old right XOR key 17. The working key array
                        // therefore needs at least 18 entries.
                        int left = state.left;
                        int right = state.right;
                        int i4 = left ^ is1[16];
                        state.right = i4;
                        int i5 = right ^ is1[17];
                        state.left = i5;
                        // Each word is written high half first; the char cast keeps exactly 16
                        // bits of each half.
                        cs[0] = (char) (i5 >>> 16);
                        cs[1] = (char) i5;
                        cs[2] = (char) (i4 >>> 16);
                        cs[3] = (char) i4;
                        FeistelState.reverseKeys(is1);
                        // The output offset is state.index * 2 because each input int yields two
                        // chars.
                        int position = state.index;
                        cs1[position * 2] = cs[0];
                        cs1[position * 2 + 1] = cs[1];
                        cs1[position * 2 + 2] = cs[2];
                        cs1[position * 2 + 3] = cs[3];
                        try {
                           // The reflected call advances state.index to the next block, and the
                           // loop relies on it to end.
                           Object[] os1 = {state, state};
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(1458636740);
                           if (o == null) {
                              Class c4 = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    '0', 0) + 51, 1960 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (38895 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                              byte b = (byte) 0;
                              byte b1 = (byte) (b + 1);
                              o = c4.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                              methods.put(1458636740, o);
                           }
                           ((Method) o).invoke(null, os1);
                           continue;
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     // Only the first i chars are kept, so the result can be shorter than the
                     // is.length * 2 chars produced.
                     os[0] = new String(cs1, 0, i);
                     return;
                  }
               }
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            } catch (Throwable undeclared$) {
               throw sneakyThrow(undeclared$);
            }
         }

         public static void initStatics() {
            decodeTable = new byte[]{};
            decodeSeed = 135;
         }

         // Supplies this statement's SQL, decrypted on each call. The second branch passes
         // (getJumpTapTimeout() >> 16) + 39, which is 39 for any timeout below 65536.
         @Override
         @NonNull
         public final String createQuery() {
            int i = flowState + 27;
            flowCounter = i % 128;
            Object o;
            if (i % 2 != 0) {
               View.resolveSize(0, 0);
               int[] is = {};
               int i1 = 34 - ViewConfiguration.getJumpTapTimeout() % 53;
               Object[] os = new Object[1];
               decryptString(is, i1, os);
               o = os[0];
            } else {
               View.resolveSize(0, 0);
               int[] is = {};
               int i1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 39;
               Object[] os = new Object[1];
               decryptString(is, i1, os);
               o = os[0];
            }
            String s = ((String) o).intern();
            int i1 = flowState + 55;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            return s;
         }
      };
      // Shared statement whose SQL comes from a paired-round decrypt with its own four key chars.
      this.sharedStatement = new SharedSQLiteStatement(__db) {
         private static byte[] decodeTable = null;
         private static int decodeSeed;
         private static int toggleA;
         private static int toggleB;
         private static int flowCounter;
         private static int flowState;
         private static char key2;
         private static char key3;
         private static char key0;
         private static char key1;

         static {
            initStatics();
            toggleA = 0;
            toggleB = 1;
            flowCounter = 0;
            flowState = 1;
            key2 = '\ue075';
            key3 = '\ue400';
            key0 = '\uf10d';
            key1 = '\u3201';
         }

         // Writes 1 - b1 * 2 bytes. With the table present, the first is 115 - b * 4, and each
         // later byte adds, rather than subtracts, the next table entry, read from index 4 - s * 2
         // onward.
         private static String decodeString(byte b, short s, byte b1) {
            byte[] bs = decodeTable;
            int i = b1 * 2;
            int i1 = 4 - s * 2;
            int i2 = 115 - b * 4;
            byte[] bs1 = new byte[1 - i];
            int i3 = 0 - i;
            int i4;
            if (bs == null) {
               i2 = i1 + i2;
               i1++;
               i4 = 0;
            } else {
               i4 = 0;
            }
            while (true) {
               bs1[i4] = (byte) i2;
               int i5 = i4 + 1;
               if (i4 == i3) {
                  return new String(bs1, 0);
               }
               i2 += bs[i1];
               i1++;
               i4 = i5;
            }
         }

         // Decrypts a protected string with a TEA-style block cipher.
         private static void decryptString(String s, int i, Object[] os) {
            // Same paired rounds as the insertion adapter's decrypt, but with this class's keys:
            // chars in pairs, 16 rounds, each pair written back in place and the first i chars
            // kept.
            try {
               int i1 = toggleB + 15;
               toggleA = i1 % 128;
               Object o;
               if (i1 % 2 != 0) {
                  int i2 = 71 / 0;
                  if (s == null) {
                     o = s;
                  } else {
                     o = s.toCharArray();
                  }
               } else if (s == null) {
                  o = s;
               } else {
                  o = s.toCharArray();
               }
               char[] cs = (char[]) o;
               TeaState state = new TeaState();
               char[] cs1 = new char[cs.length];
               state.index = 0;
               char[] cs2 = new char[2];
               l1: while (true) {
                  int index = state.index;
                  if (index >= cs.length) {
                     break;
                  }
                  cs2[0] = cs[index];
                  index++;
                  cs2[1] = cs[index];
                  // The sum starts at 58224 and falls by 40503 per round, matching the insertion
                  // adapter's routine.
                  int i2 = 58224;
                  int i3 = 0;
                  Throwable e;
                  while (true) {
                     if (i3 < 16) {
                        char c = cs2[1];
                        char c1 = cs2[0];
                        // Parsed as (c1 + sum) ^ ((c1 << 4) + k), where k is the low 16 bits of
                        // key0 XOR the long constant.
                        int i4 = c1 + i2 ^ (c1 << 4) + (char) (int) (key0 ^ 0xa5d06d402c23e749L);
                        int i5 = c1 >>> 5;
                        char c2 = key1;
                        Map methods;
                        char charValue;
                        try {
                           Object[] os1 = new Object[4];
                           os1[3] = (int) c2;
                           os1[2] = i5;
                           os1[1] = i4;
                           os1[0] = (int) c;
                           methods = ReflectionCache.methods;
                           Object o1 = methods.get(1435839067);
                           if (o1 == null) {
                              float scrollFriction = ViewConfiguration.getScrollFriction();
                              Class c3 = (Class) ReflectionCache.loadClass(66
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    4962 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                              Class[] cs3 = new Class[4];
                              Class<Integer> c4 = int.class;
                              cs3[0] = c4;
                              cs3[1] = c4;
                              cs3[2] = c4;
                              cs3[3] = c4;
                              o1 = c3.getMethod("", cs3);
                              methods.put(1435839067, o1);
                           }
                           charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        // The second half is updated first and the first half then from the new
                        // second half, so the order of the two steps matters.
                        cs2[1] = charValue;
                        char c3 = cs2[0];
                        int i6 = charValue + i2 ^ (charValue << 4)
                              + (char) (int) (key2 ^ 0xa5d06d402c23e749L);
                        int i7 = charValue >>> 5;
                        char secondKey = key3;
                        char charValue1;
                        try {
                           Object[] os1 = new Object[4];
                           os1[3] = (int) secondKey;
                           os1[2] = i7;
                           os1[1] = i6;
                           os1[0] = (int) c3;
                           Object o1 = methods.get(1435839067);
                           if (o1 == null) {
                              int i8 = 65 - (ViewConfiguration.getEdgeSlop() >> 16);
                              int i9 = Drawable.resolveOpacity(0, 0) + 4962;
                              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                              Class c4 = (Class) ReflectionCache.loadClass(i8, i9,
                                    (char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                              Class[] cs3 = new Class[4];
                              Class<Integer> c5 = int.class;
                              cs3[0] = c5;
                              cs3[1] = c5;
                              cs3[2] = c5;
                              cs3[3] = c5;
                              o1 = c4.getMethod("", cs3);
                              methods.put(1435839067, o1);
                           }
                           charValue1 = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                        cs2[0] = charValue1;
                        i2 -= 40503;
                        i3++;
                        continue;
                     }
                     // The pair is written back in place, then the reflected call moves
                     // state.index on; the loop ends only when it reaches the input length.
                     int position = state.index;
                     cs1[position] = cs2[0];
                     cs1[position + 1] = cs2[1];
                     try {
                        Object[] os1 = {state, state};
                        Map methods = ReflectionCache.methods;
                        Object o1 = methods.get(-518528509);
                        if (o1 == null) {
                           int i4 = 69 - Drawable.resolveOpacity(0, 0);
                           int i5 = Color.red(0) + 1254;
                           long uptimeMillis = SystemClock.uptimeMillis();
                           Class c = (Class) ReflectionCache.loadClass(i4, i5,
                                 (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           o1 = c.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                           methods.put(-518528509, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                     int i4 = toggleA + 97;
                     toggleB = i4 % 128;
                     int i5 = i4 % 2;
                     continue l1;
                  }
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               // The first i chars become the result; an i beyond the buffer length throws.
               os[0] = new String(cs1, 0, i);
            } catch (Throwable undeclared$) {
               throw sneakyThrow(undeclared$);
            }
         }

         public static void initStatics() {
            decodeTable = new byte[]{};
            decodeSeed = 26;
         }

         // Supplies this statement's SQL. View.MeasureSpec.getSize(0) is 0, so 20 chars are kept.
         @Override
         @NonNull
         public final String createQuery() {
            int i = flowCounter + 55;
            flowState = i % 128;
            int i1 = i % 2;
            TypedValue.complexToFloat(0);
            int i2 = 20 - View.MeasureSpec.getSize(0);
            Object[] os = new Object[1];
            decryptString("", i2, os);
            String s = ((String) os[0]).intern();
            int i3 = flowState + 63;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return s;
         }
      };
      // Third shared statement; its SQL comes from a seeded per-character decrypt.
      this.otherSharedStatement = new SharedSQLiteStatement(__db) {
         private static byte[] decodeTable = null;
         private static int decodeSeed;
         private static int toggleA;
         private static int toggleB;
         private static int flowCounter;
         private static int flowState;
         private static char[] alphabet;
         // Long seed passed to the reflected combining method, together with each char's mapped
         // value, its position and the char parameter.
         private static long seed;

         static {
            initStatics();
            toggleA = 0;
            toggleB = 1;
            flowCounter = 0;
            flowState = 1;
            alphabet = new char[]{};
            seed = -5675453310975410064L;
         }

         // Writes 1 - b1 * 4 bytes; with the table present the first is 100 - i. The read index
         // starts at b + 4 but is incremented before the first read, so the first entry read is at
         // b + 5, and each later byte subtracts it.
         private static String decodeString(byte b, byte b1, int i) {
            byte[] bs = decodeTable;
            int i1 = b + 4;
            int i2 = 100 - i;
            int i3 = 1 - b1 * 4;
            byte[] bs1 = new byte[i3];
            int i4;
            if (bs == null) {
               i2 = i1 + -i3;
               i4 = 0;
            } else {
               i4 = 0;
            }
            while (true) {
               int i5 = i4 + 1;
               i1++;
               bs1[i4] = (byte) i2;
               if (i5 == i3) {
                  return new String(bs1, 0);
               }
               i2 += -bs[i1];
               i4 = i5;
            }
         }

         // Decrypts a protected string with a seeded per-character transform.
         private static void decryptString(int i, int i1, char c, Object[] os) {
            // Two passes. The first fills ls with one long per output position; the second narrows
            // each long to a char. Both walk state.index from 0 to i1, moved forward by a
            // reflected call.
            try {
               SeedState state = new SeedState();
               // i1 is the output length. i is the start offset into the alphabet, and c is passed
               // through to the combining method.
               long[] ls = new long[i1];
               state.index = 0;
               int i2 = toggleA + 97;
               toggleB = i2 % 128;
               int i3 = i2 % 2;
               Throwable e;
               while (true) {
                  int index = state.index;
                  if (index >= i1) {
                     char[] cs = new char[i1];
                     state.index = 0;
                     while (true) {
                        int position = state.index;
                        if (position >= i1) {
                           os[0] = new String(cs);
                           return;
                        }
                        int i4 = toggleA + 33;
                        toggleB = i4 % 128;
                        int i5 = i4 % 2;
                        // The cast keeps the long's low 16 bits, so only those bits of each
                        // computed value reach the output.
                        cs[position] = (char) (int) ls[position];
                        try {
                           Object[] os1 = {state, state};
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(-783778027);
                           if (o == null) {
                              o = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 54, 52 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1)))
                                    .getMethod("", Object.class, Object.class);
                              methods.put(-783778027, o);
                           }
                           ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break;
                        }
                     }
                     break;
                  }
                  int i4 = toggleB + 17;
                  toggleA = i4 % 128;
                  if (i4 % 2 != 0) {
                     char c1 = alphabet[i >>> index];
                     Map methods;
                     long longValue;
                     try {
                        Object[] os1 = {(int) c1};
                        methods = ReflectionCache.methods;
                        Object o = methods.get(-712544348);
                        if (o == null) {
                           int i5 = 46 - (byte) KeyEvent.getModifierMetaStateMask();
                           double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           Class c2 = (Class) ReflectionCache.loadClass(i5,
                                 (convertQuartSecToDecDegrees > 0.0 ? 1
                                 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4193, (char) Color.red(0));
                           byte b = (byte) -1;
                           byte b1 = (byte) (b + 1);
                           o = c2.getMethod(decodeString(b, b1, (byte) (b1 + 1)), int.class);
                           methods.put(-712544348, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                     long l = state.index;
                     long seedValue = seed;
                     long longValue1;
                     try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = seedValue;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = methods.get(-134958389);
                        if (o == null) {
                           Class c2 = (Class) ReflectionCache.loadClass(45
                                 - KeyEvent.normalizeMetaState(0), 2543 - Gravity.getAbsoluteGravity(0, 0),
                                 (char) (11818 - TextUtils.getOffsetBefore("", 0)));
                           byte b = (byte) -1;
                           byte b1 = (byte) (b + 1);
                           String s = decodeString(b, b1, (byte) b1);
                           Class[] cs = new Class[4];
                           Class<Long> c3 = long.class;
                           cs[0] = c3;
                           cs[1] = c3;
                           cs[2] = c3;
                           cs[3] = int.class;
                           o = c2.getMethod(s, cs);
                           methods.put(-134958389, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                     // Each computed long is stored at its own position for the narrowing pass.
                     ls[index] = longValue1;
                     try {
                        Object[] os1 = {state, state};
                        Object o = methods.get(-783778027);
                        if (o == null) {
                           o = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                 >> 16) + 54, 52 - View.combineMeasuredStates(0, 0),
                                 (char) (-1 - MotionEvent.axisFromString(""))))
                                 .getMethod("", Object.class, Object.class);
                           methods.put(-783778027, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                     } catch (Throwable e1) {
                        e = e1;
                     }
                  } else {
                     // Takes the alphabet char at offset i plus the current position and maps it
                     // reflectively to a long. A second reflected method combines that long with
                     // the position, the seed and c. An offset past the end of the alphabet
                     // throws.
                     char c1 = alphabet[i + index];
                     Map methods;
                     long longValue;
                     try {
                        Object[] os1 = {(int) c1};
                        methods = ReflectionCache.methods;
                        Object o = methods.get(-712544348);
                        if (o == null) {
                           float complexToFloat = TypedValue.complexToFloat(0);
                           int i5 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47;
                           int i6 = 4193 - (android.os.Process.myPid() >> 22);
                           long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                           Class c2 = (Class) ReflectionCache.loadClass(i5, i6,
                                 (char) (1
                                 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                           byte b = (byte) -1;
                           byte b1 = (byte) (b + 1);
                           o = c2.getMethod(decodeString(b, b1, (byte) (b1 + 1)), int.class);
                           methods.put(-712544348, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                     long l = state.index;
                     long seedValue = seed;
                     long longValue1;
                     try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = seedValue;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = methods.get(-134958389);
                        if (o == null) {
                           Class c2 = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                 + 46, 2543 - KeyEvent.normalizeMetaState(0),
                                 (char) (TextUtils.indexOf("", "") + 11818));
                           byte b = (byte) -1;
                           byte b1 = (byte) (b + 1);
                           String s = decodeString(b, b1, (byte) b1);
                           Class[] cs = new Class[4];
                           Class<Long> c3 = long.class;
                           cs[0] = c3;
                           cs[1] = c3;
                           cs[2] = c3;
                           cs[3] = int.class;
                           o = c2.getMethod(s, cs);
                           methods.put(-134958389, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break;
                     }
                     ls[index] = longValue1;
                     try {
                        Object[] os1 = {state, state};
                        Object o = methods.get(-783778027);
                        if (o == null) {
                           int i5 = 54 - Color.green(0);
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                           o = ((Class) ReflectionCache.loadClass(i5,
                                 53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                 (char) (1
                                 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                 .getMethod("", Object.class, Object.class);
                           methods.put(-783778027, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                     } catch (Throwable e1) {
                        e = e1;
                     }
                  }
                  break;
               }
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            } catch (Throwable undeclared$) {
               throw sneakyThrow(undeclared$);
            }
         }

         public static void initStatics() {
            decodeTable = new byte[]{};
            decodeSeed = 117;
         }

         // Supplies this statement's SQL. The offset, length and char passed to decryptString are
         // computed from platform calls on each invocation.
         @Override
         @NonNull
         public final String createQuery() {
            int i = flowCounter + 55;
            flowState = i % 128;
            Object o;
            if (i % 2 == 0) {
               AndroidCharacter.getMirror('n');
               View.resolveSize(1, 1);
               CdmaCellLocation.convertQuartSecToDecDegrees(0);
               int resolveSizeAndState = View.resolveSizeAndState(0, 0, 1);
               int i1 = TextUtils.lastIndexOf("", '[', 1) * 78;
               float minVolume = AudioTrack.getMinVolume();
               char c = (char) (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
               Object[] os = new Object[1];
               decryptString(resolveSizeAndState, i1, c, os);
               o = os[0];
            } else {
               AndroidCharacter.getMirror('0');
               View.resolveSize(0, 0);
               CdmaCellLocation.convertQuartSecToDecDegrees(0);
               int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
               int i1 = TextUtils.lastIndexOf("", '0', 0) + 68;
               float minVolume = AudioTrack.getMinVolume();
               char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
               Object[] os = new Object[1];
               decryptString(resolveSizeAndState, i1, c, os);
               o = os[0];
            }
            return ((String) o).intern();
         }
      };
   }

   // Decrypts a protected string with a Feistel block cipher.
   private static void decryptString(int[] is, int i, Object[] os) {
      // Outer-class copy of the Feistel routine used for getAll's and findValue's SQL. It reads
      // the outer keySchedule and decodeTable and keeps the first i of the is.length * 2 chars it
      // produces.
      try {
         FeistelState state = new FeistelState();
         char[] cs = new char[4];
         char[] cs1 = new char[is.length * 2];
         int[] schedule = keySchedule;
         Throwable e;
         l1: {
            if (schedule != null) {
               int i1 = toggleA + 99;
               int i2 = toggleB = i1 % 128;
               int i3 = i1 % 2;
               int length = schedule.length;
               int[] is1 = new int[length];
               int i4 = i2 + 55;
               toggleA = i4 % 128;
               int i5 = i4 % 2;
               for (int i6 = 0; i6 < length; i6++) {
                  int i7 = schedule[i6];
                  int intValue;
                  try {
                     Object[] os1 = {i7};
                     Map methods = ReflectionCache.methods;
                     Object o = methods.get(722942420);
                     if (o == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class c = (Class) ReflectionCache.loadClass(83
                              - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                              3083 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                              (char) (ViewConfiguration.getTapTimeout() >> 16));
                        // The decodeString argument comes from decodeTable[3], so the table must
                        // hold at least four entries when this lookup runs.
                        byte b = (byte) (decodeTable[3] - 1);
                        byte b1 = (byte) b;
                        o = c.getMethod(decodeString(b, b1, (byte) b1), int.class);
                        methods.put(722942420, o);
                     }
                     intValue = (Integer) ((Method) o).invoke(null, os1);
                  } catch (Throwable e1) {
                     e = e1;
                     break l1;
                  }
                  is1[i6] = intValue;
               }
               schedule = is1;
            }
            int length = schedule.length;
            int[] is1 = new int[length];
            int[] schedule1 = keySchedule;
            if (schedule1 != null) {
               int length1 = schedule1.length;
               int[] is2 = new int[length1];
               for (int i1 = 0; i1 < length1; i1++) {
                  int i2 = toggleA + 65;
                  toggleB = i2 % 128;
                  int i3 = i2 % 2;
                  int i4 = schedule1[i1];
                  int intValue;
                  try {
                     Object[] os1 = {i4};
                     Map methods = ReflectionCache.methods;
                     Object o = methods.get(722942420);
                     if (o == null) {
                        Class c = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                              >> 16) + 83, 3083 - Color.green(0),
                              (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                        byte b = (byte) (decodeTable[3] - 1);
                        byte b1 = (byte) b;
                        o = c.getMethod(decodeString(b, b1, (byte) b1), int.class);
                        methods.put(722942420, o);
                     }
                     intValue = (Integer) ((Method) o).invoke(null, os1);
                  } catch (Throwable e1) {
                     e = e1;
                     break l1;
                  }
                  is2[i1] = intValue;
               }
               schedule1 = is2;
            }
            System.arraycopy(schedule1, 0, is1, 0, length);
            state.index = 0;
            l2: while (true) {
               int index = state.index;
               // Blocks of two ints: is[index] is the left word and is[index + 1] the right. An
               // odd-length is runs past its end on the last block.
               if (index < is.length) {
                  int i1 = is[index];
                  char c = cs[0] = (char) (i1 >> 16);
                  char c1 = cs[1] = (char) i1;
                  char c2 = cs[2] = (char) (is[index + 1] >> 16);
                  index++;
                  char c3 = cs[3] = (char) is[index];
                  state.left = (c << 16) + c1;
                  state.right = (c2 << 16) + c3;
                  FeistelState.reverseKeys(is1);
                  int i2 = 0;
                  while (i2 < 16) {
                     int i3 = toggleA + 5;
                     toggleB = i3 % 128;
                     if (i3 % 2 == 0) {
                        int i4 = FeistelState.roundFunction(state.left ^= is1[i2]);
                        int intValue;
                        try {
                           Object[] os1 = new Object[4];
                           os1[3] = state;
                           os1[2] = state;
                           os1[1] = i4;
                           os1[0] = state;
                           Map methods = ReflectionCache.methods;
                           Object o = methods.get(742007961);
                           if (o == null) {
                              Class c4 = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 58, Gravity.getAbsoluteGravity(0, 0) + 3554,
                                    (char) KeyEvent.keyCodeFromString(""));
                              byte b = (byte) 3;
                              byte b1 = (byte) (b - 3);
                              o = c4.getMethod(decodeString(b, b1, (byte) b1), Object.class, int.class, Object.class,
                                    Object.class);
                              methods.put(742007961, o);
                           }
                           intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                           e = e1;
                           break l2;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        i2 += 120;
                        continue;
                     }
                     // Round step as in the delete statement's routine: XOR in round key i2, apply
                     // roundFunction and the reflected combine, then shift the halves.
                     int i4 = FeistelState.roundFunction(state.left ^= is1[i2]);
                     int intValue;
                     try {
                        Object[] os1 = new Object[4];
                        os1[3] = state;
                        os1[2] = state;
                        os1[1] = i4;
                        os1[0] = state;
                        Map methods = ReflectionCache.methods;
                        Object o = methods.get(742007961);
                        if (o == null) {
                           long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                           Class c4 = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                 < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 58,
                                 TextUtils.indexOf("", "") + 3554, (char) (android.os.Process.myPid() >> 22));
                           byte b = (byte) 3;
                           byte b1 = (byte) (b - 3);
                           o = c4.getMethod(decodeString(b, b1, (byte) b1), Object.class, int.class, Object.class,
                                 Object.class);
                           methods.put(742007961, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, os1);
                     } catch (Throwable e1) {
                        e = e1;
                        break l2;
                     }
                     state.left = state.right;
                     state.right = intValue;
                     i2++;
                  }
                  // Final swap with keys 16 and 17, as in the delete statement's routine.
                  int left = state.left;
                  int right = state.right;
                  int i3 = left ^ is1[16];
                  state.right = i3;
                  int i4 = right ^ is1[17];
                  state.left = i4;
                  cs[0] = (char) (i4 >>> 16);
                  cs[1] = (char) i4;
                  cs[2] = (char) (i3 >>> 16);
                  cs[3] = (char) i3;
                  FeistelState.reverseKeys(is1);
                  int position = state.index;
                  // Four chars per block, starting at twice the int index.
                  cs1[position * 2] = cs[0];
                  cs1[position * 2 + 1] = cs[1];
                  cs1[position * 2 + 2] = cs[2];
                  cs1[position * 2 + 3] = cs[3];
                  try {
                     Object[] os1 = {state, state};
                     Map methods = ReflectionCache.methods;
                     Object o = methods.get(1458636740);
                     if (o == null) {
                        int i5 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 50;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class c4 = (Class) ReflectionCache.loadClass(i5,
                              (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1961,
                              (char) ((ViewConfiguration.getTapTimeout() >> 16) + 38895));
                        byte b = (byte) decodeTable[3];
                        byte b1 = (byte) (b - 1);
                        o = c4.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                        methods.put(1458636740, o);
                     }
                     ((Method) o).invoke(null, os1);
                     continue;
                  } catch (Throwable e1) {
                     e = e1;
                     break;
                  }
               }
               // The first i chars of the output form the result.
               String s = new String(cs1, 0, i);
               int i1 = toggleB + 89;
               toggleA = i1 % 128;
               if (i1 % 2 != 0) {
                  throw null;
               }
               os[0] = s;
               return;
            }
         }
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      } catch (Throwable undeclared$) {
         throw sneakyThrow(undeclared$);
      }
   }

   /**
    * Sets this class's decode table and seed; the static initializer calls it first.
    */
   public static void initStatics() {
      decodeTable = new byte[]{};
      decodeSeed = 221;
   }

   /**
    * Packs the instance, the id and the Continuation into an array for deleteByIdInternal; three
    * int arguments are passed along with it.
    */
   @Override
   public final Object deleteById(String s, Continuation<? super Integer> continuation) {
      return deleteByIdInternal(new Object[]{this, s, continuation}, -952411824, 952411824,
            System.identityHashCode(this));
   }

   /**
    * Looks up a single text value for s. The Callable returns column 0 of the first row, or null
    * when there are no rows or that value is NULL.
    */
   @Override
   public final Object findValue(String s, Continuation<? super String> continuation) {
      int i = flowState + 35;
      flowCounter = i % 128;
      final RoomSQLiteQuery query;
      if (i % 2 != 0) {
         // The result of this call is discarded.
         android.os.Process.myTid();
         int[] is = {};
         int i1 = 90 / (ViewConfiguration.getScrollBarSize() >>> 63);
         Object[] os = new Object[1];
         decryptString(is, i1, os);
         query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
         if (s != null) {
            query.bindString(1, s);
         } else {
            query.bindNull(1);
         }
      } else {
         android.os.Process.myTid();
         int[] is = {};
         // (getScrollBarSize() >> 8) is 0 for any size below 256, giving an output length of 66.
         int i1 = (ViewConfiguration.getScrollBarSize() >> 8) + 66;
         Object[] os = new Object[1];
         decryptString(is, i1, os);
         // The argument count of 1 matches the single bind at index 1 below; a null s is bound as
         // SQL NULL.
         query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
         if (s != null) {
            query.bindString(1, s);
         } else {
            query.bindNull(1);
         }
      }
      // Handed to CoroutinesRoom.execute with the Callable; the cursor inside is opened with a
      // null signal.
      CancellationSignal signal = DBUtil.createCancellationSignal();
      Object o = CoroutinesRoom.execute(__db, false, signal, new Callable<String>() {
         @Override
         @Nullable
         public String call() throws Exception {
            // Uses the enclosing instance's __db directly, since an anonymous class can read the
            // private fields of the class it is nested in.
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
               String result;
               // Only the first row is read; any further rows are ignored.
               if (cursor.moveToFirst()) {
                  result = cursor.isNull(0) ? null : cursor.getString(0);
               } else {
                  result = null;
               }
               return result;
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
      // Counter step after execute; o is returned untouched.
      int i1 = flowState + 29;
      flowCounter = i1 % 128;
      if (i1 % 2 != 0) {
         throw null;
      }
      return o;
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Unchecked cast to the inferred T, so the throwable propagates unchanged. Callers write
      // throw sneakyThrow(e) so the compiler sees a throw statement.
      throw (T) thrown;
   }
}
