/*
 * Implements the Room database behind DocumentDatabase. It lazily creates the two DAOs and builds
 * the invalidation tracker over two table names. It builds the SQLite open helper by wrapping
 * DocumentDatabase_Impl$1 in a RoomOpenHelper, and it clears tables inside a transaction. Every
 * SQL statement, table name and hash is produced at runtime by decodeString, which finds helper
 * methods by reflection through ClassResolver and caches them in ClassResolver.methodCache under
 * integer keys. Static helpers let other classes reach the inherited mDatabase and mCallbacks
 * fields and internalInitInvalidationTracker; fetchCallbacks and initInvalidation go through
 * dispatch to reach them.
 */
package com.fennevio.androidsdk.goid.document;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fennevio.androidsdk.goid.internal.ClassResolver;
import com.fennevio.androidsdk.goid.internal.DocumentCacheDao;
import com.fennevio.androidsdk.goid.internal.DocumentCacheDao_Impl;
import com.fennevio.androidsdk.goid.internal.DocumentDao;
import com.fennevio.androidsdk.goid.internal.DocumentDao_Impl;
import com.fennevio.androidsdk.goid.internal.ReaderAuthStatus;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DocumentDatabase_Impl extends DocumentDatabase {
    /**
     * Byte source that decodeName reads from the running index; it is set by initTables, which the
     * static initializer runs first.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Used by decodeString only when the local byte table is null, indexed from offsetKey-derived
     * positions.
     */
    private static short[] shortTable;
    private static int decodeCounter;
    private static int decodeFlag;
    private static int flowCounter;
    private static int flowFlag;
    /**
     * Passed with i2 to the cached two-int helper; that result indexes byteTable when the length
     * is recomputed from the table.
     */
    private static int offsetKey;
    /**
     * Passed with i to the cached two-int helper, whose result becomes the character count; it is
     * also mixed into the length recomputed from the tables.
     */
    private static int lengthKey;
    /**
     * Forwarded with i1 to the four-argument helper that produces the first character.
     */
    private static int charKey;
    /**
     * Table read by decodeString; each use copies it into a local array, so the static array
     * itself is never rewritten.
     */
    private static byte[] byteTable;
    /**
     * Volatile so that the unlocked read in documentDao sees a fully constructed instance
     * published by another thread under the lock.
     */
    private volatile DocumentDao _documentDao;
    /**
     * Same lazy, double-checked scheme as _documentDao, but owned by documentCacheDao.
     */
    private volatile DocumentCacheDao _documentCacheDao;

    static {
        // Must come before anything calls decodeName, because it assigns the nameBytes array that
        // decodeName reads.
        initTables();
        decodeCounter = 0;
        decodeFlag = 1;
        flowCounter = 0;
        flowFlag = 1;
        offsetKey = -447211602;
        lengthKey = 1231761706;
        charKey = -1386280636;
        byteTable = new byte[]{};
    }

    // Picks one of the helpers below from the arithmetic of the given keys.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // The expression below reduces bit by bit to i + i1, wrapping on overflow, whatever i2 is;
        // i2 only ever receives the current time. A sum of exactly 1 selects callbacksFrom and any
        // other sum selects invalidationFrom. For example, fetchCallbacks passes -207877559 +
        // 207877560 = 1, and initInvalidation passes 1999080706 + -1999080706 = 0.
        int i3 = ~i;
        int i4 = ~i2;
        int i5 = ~(~i1 | i);
        return (i5 | i2) * 54
                + ((~(i | i4) | (~(i3 | i2) | i5)) * 54 + ((~(i3 | i1) | ~(i4 | i1)) * -108 + (i1 * -107 + i * 55)))
                != 1 ? invalidationFrom(args) : callbacksFrom(args);
    }

    /**
     * Writes the inherited mDatabase field of impl and returns the same reference it was given.
     */
    public static SupportSQLiteDatabase setDatabase(DocumentDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        int i = flowFlag + 125;
        flowCounter = i % 128;
        int i1 = i % 2;
        impl.mDatabase = mDatabase;
        int i2 = flowFlag + 21;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 11 / 0;
        }
        return mDatabase;
    }

    /**
     * Returns the inherited mCallbacks list by reference, so changes the caller makes are seen by
     * the database.
     */
    public static List getCallbacks(DocumentDatabase_Impl impl) {
        int i = flowCounter + 9;
        flowFlag = i % 128;
        int i1 = i % 2;
        List mCallbacks = impl.mCallbacks;
        if (i1 == 0) {
            int i2 = 69 / 0;
        }
        return mCallbacks;
    }

    /**
     * args[0] must be a DocumentDatabase_Impl, or the cast throws ClassCastException; only one
     * element is read.
     */
    private static Object callbacksFrom(Object[] args) {
        DocumentDatabase_Impl database = (DocumentDatabase_Impl) args[0];
        int i = flowFlag + 31;
        int i1 = i % 128;
        flowCounter = i1;
        int i2 = i % 2;
        List mCallbacks = database.mCallbacks;
        if (i2 != 0) {
            throw null;
        }
        i1 += 67;
        flowFlag = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return mCallbacks;
    }

    /**
     * Expects args[0] to be the database and args[1] the opened SupportSQLiteDatabase. It runs
     * Room's internalInitInvalidationTracker on that connection and returns null, which
     * initInvalidation discards.
     */
    private static Object invalidationFrom(Object[] args) {
        DocumentDatabase_Impl database = (DocumentDatabase_Impl) args[0];
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) args[1];
        int i = flowCounter + 95;
        flowFlag = i % 128;
        int i1 = i % 2;
        database.internalInitInvalidationTracker(db);
        int i2 = flowCounter + 115;
        flowFlag = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override // com.fennevio.androidsdk.goid.document.DocumentDatabase
    public final DocumentCacheDao documentCacheDao() {
        // Fast path without locking, once the DAO exists.
        if (this._documentCacheDao != null) {
            return this._documentCacheDao;
        }
        DocumentCacheDao documentCacheDao;
        // Locks on the database instance and checks again, so two threads that both saw null
        // create only one DocumentCacheDao_Impl.
        synchronized (this) {
            if (this._documentCacheDao == null) {
                this._documentCacheDao = new DocumentCacheDao_Impl(this);
            }
            // Read while still holding the lock, so the value returned is the one stored under the
            // lock.
            documentCacheDao = this._documentCacheDao;
        }
        return documentCacheDao;
    }

    @Override // com.fennevio.androidsdk.goid.document.DocumentDatabase
    public final DocumentDao documentDao() {
        // Double-checked lazy creation, as in documentCacheDao; the second null check inside the
        // lock keeps a single DocumentDao_Impl per database.
        if (this._documentDao != null) {
            return this._documentDao;
        }
        DocumentDao documentDao;
        synchronized (this) {
            if (this._documentDao == null) {
                this._documentDao = new DocumentDao_Impl(this);
            }
            documentDao = this._documentDao;
        }
        return documentDao;
    }

    public static void initInvalidation(DocumentDatabase_Impl impl, SupportSQLiteDatabase database) {
        // The first two keys sum to 0, so dispatch runs invalidationFrom with impl and database.
        dispatch(new Object[]{impl, database}, 1999080706, -1999080706, (int) System.currentTimeMillis());
    }

    public static List fetchCallbacks(DocumentDatabase_Impl impl) {
        // The first two keys sum to 1, so dispatch returns impl.mCallbacks through callbacksFrom.
        return (List) dispatch(new Object[]{impl}, -207877559, 207877560, (int) System.currentTimeMillis());
    }

    /**
     * Builds a byte array of length 1 - 3*i. The first byte is 113 - 3*s1, and each later byte
     * adds nameBytes at a running index that starts at 4 - 3*s. The String(byte[], int)
     * constructor with a high byte of 0 turns each byte into the char of its unsigned value. Both
     * callers pass zeros, so the array has one element and the loop returns after writing it,
     * before nameBytes is read.
     */
    private static String decodeName(short s, short s1, int i) {
        int i1 = i * 3;
        int i2 = 113 - s1 * 3;
        byte[] bs = nameBytes;
        int i3 = 4 - s * 3;
        byte[] decoded = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5 = -1;
        // When nameBytes is null the end value is added to the seed and the read index moves up by
        // one.
        if (bs == null) {
            i2 += i4;
            i3++;
            i5 = -1;
        }
        while (true) {
            i5++;
            decoded[i5] = (byte) i2;
            if (i5 == i4) {
                return new String(decoded, 0);
            }
            i2 = bs[i3] + i2;
            i3++;
        }
    }

    /**
     * Returns the same mCallbacks reference as getCallbacks.
     */
    public static List readCallbacks(DocumentDatabase_Impl impl) {
        int flowFlag = DocumentDatabase_Impl.flowFlag;
        int i = flowFlag + 19;
        flowCounter = i % 128;
        int i1 = i % 2;
        List mCallbacks = impl.mCallbacks;
        int i2 = flowFlag + 59;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return mCallbacks;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int i, byte b, int i1, int i2, short s, Object[] result) {
        // Any failure inside the labelled block is stored in e and thrown after the block. The
        // cause is thrown when there is one, as with the InvocationTargetException that
        // Method.invoke wraps around a helper's exception; otherwise e itself is thrown. The outer
        // catch then passes it through rethrow unchecked.
        try {
            // status carries index, current, previous and position across the reflective helper
            // call and the character loop below.
            ReaderAuthStatus status = new ReaderAuthStatus();
            StringBuilder builder = new StringBuilder();
            int lengthKey = DocumentDatabase_Impl.lengthKey;
            Throwable e;
            failed: {
                int intValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = i;
                    Map methodCache = ClassResolver.methodCache;
                    // Looks the two-int helper up in the shared cache under a fixed key. On a miss
                    // it loads the class through ClassResolver.loadClass with arguments built from
                    // Android platform calls, resolves the method by name and two int parameters,
                    // and caches it so later calls skip reflection.
                    Object method = methodCache.get(-1780070977);
                    if (method == null) {
                        int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 60;
                        int i4 = KeyEvent.getDeadChar(0, 0) + 2588;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ClassResolver.loadClass(i3, i4,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        String name = decodeName(b1, b2, (byte) b2);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod(name, types);
                        methodCache.put(-1780070977, method);
                    }
                    // Invoked as a static method with a null receiver; the boxed Integer result is
                    // unboxed into intValue.
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    e = caught;
                    break failed;
                }
                int i3;
                // A result of -1 chooses the table path. That path recomputes intValue from
                // byteTable or shortTable and sets i3 to 1, which is added into the starting index
                // below.
                if (intValue == -1) {
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                if (i3 != 0) {
                    // Passes every byte through the cached single-int helper into a new array. The
                    // result replaces only the local reference, not the static field.
                    byte[] byteTable = DocumentDatabase_Impl.byteTable;
                    if (byteTable != null) {
                        int length = byteTable.length;
                        byte[] decoded = new byte[length];
                        int i4 = 0;
                        while (i4 < length) {
                            int i5 = decodeCounter + 43;
                            decodeFlag = i5 % 128;
                            if (i5 % 2 == 0) {
                                byte b1 = byteTable[i4];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) b1};
                                    Map methodCache = ClassResolver.methodCache;
                                    Object method = methodCache.get(1179201484);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.loadClass(55
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4509,
                                                (char) (2207 - android.os.Process.getGidForName(""))))
                                                .getMethod("", int.class);
                                        methodCache.put(1179201484, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    e = caught;
                                    break failed;
                                }
                                decoded[i4] = byteValue;
                                i4 >>>= 1;
                                continue;
                            }
                            byte b1 = byteTable[i4];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Map methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(1179201484);
                                if (method == null) {
                                    method = ((Class) ClassResolver.loadClass(55
                                            - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4509,
                                            (char) (AndroidCharacter.getMirror('0') + 2160))).getMethod("", int.class);
                                    methodCache.put(1179201484, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break failed;
                            }
                            decoded[i4] = byteValue;
                            i4++;
                        }
                        // From here on the local byteTable is the helper-mapped copy; byteTable1
                        // below still reads the static original.
                        byteTable = decoded;
                    }
                    // When a byte table exists, the new length comes from the static byteTable at
                    // the index returned by the helper for i2 and offsetKey. Otherwise it comes
                    // from shortTable at i2 plus the XOR-derived offset. In both cases the entry
                    // is XORed with the same long constant, added to lengthKey XORed with that
                    // constant, and narrowed to byte or short.
                    if (byteTable != null) {
                        byte[] byteTable1 = DocumentDatabase_Impl.byteTable;
                        int offsetKey = DocumentDatabase_Impl.offsetKey;
                        int intValue1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = i2;
                            Map methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-1780070977);
                            if (method == null) {
                                int i4 = 59 - View.getDefaultSize(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ClassResolver.loadClass(i4,
                                        2589 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String name = decodeName(b1, b2, (byte) b2);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = type.getMethod(name, types);
                                methodCache.put(-1780070977, method);
                            }
                            intValue1 = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                        intValue = (byte) ((byte) (int) (byteTable1[intValue1] ^ 0xbb88c280496b3162L)
                                + (int) (DocumentDatabase_Impl.lengthKey ^ 0xbb88c280496b3162L));
                    } else {
                        intValue = (short) ((short) (int) (shortTable[i2
                                + (int) (DocumentDatabase_Impl.offsetKey ^ 0xbb88c280496b3162L)]
                                ^ 0xbb88c280496b3162L) + (int) (DocumentDatabase_Impl.lengthKey ^ 0xbb88c280496b3162L));
                    }
                }
                // Only a positive count produces characters. Otherwise result[0] receives whatever
                // builder holds, which is nothing at that point.
                if (intValue > 0) {
                    // Starting table index built from i2, the count, offsetKey and i3. The loop
                    // uses status.index-- on it, so entries are read from this position downward.
                    status.index = i2 + intValue - 2
                            + (int) (DocumentDatabase_Impl.offsetKey ^ 0xbb88c280496b3162L) + i3;
                    int charKey = DocumentDatabase_Impl.charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = i1;
                        args[0] = status;
                        Map methodCache = ClassResolver.methodCache;
                        // The four-argument helper is resolved and cached the same way, under its
                        // own key. It takes status, i1, charKey and builder, and its return value
                        // is cast to StringBuilder. Whatever status.current holds after the call
                        // is appended as the first character.
                        Object method = methodCache.get(-1197814230);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) ClassResolver.loadClass((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 61,
                                    166 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) TextUtils.getTrimmedLength(""));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = type.getMethod("", types);
                            methodCache.put(-1197814230, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break failed;
                    }
                    ((StringBuilder) appended).append(status.current);
                    status.previous = status.current;
                    // Builds a local XORed copy of the static byte table again; the static field
                    // stays as it was.
                    byte[] byteTable = DocumentDatabase_Impl.byteTable;
                    if (byteTable != null) {
                        int length = byteTable.length;
                        byte[] decoded = new byte[length];
                        for (int i4 = 0; i4 < length; i4++) {
                            int i5 = decodeCounter + 95;
                            decodeFlag = i5 % 128;
                            int i6 = i5 % 2;
                            decoded[i4] = (byte) (int) (byteTable[i4] ^ 0xbb88c280496b3162L);
                        }
                        byteTable = decoded;
                    }
                    int i4;
                    // i4 records whether byte-table entries or shortTable entries feed every later
                    // character.
                    if (byteTable != null) {
                        i4 = 1;
                    } else {
                        int i5 = decodeFlag + 77;
                        decodeCounter = i5 % 128;
                        int i6 = i5 % 2;
                        i4 = 0;
                    }
                    // Position starts at 1 because one character is already appended, so the
                    // string ends with intValue characters. For example, a count of 3 adds
                    // characters at positions 1 and 2 after the first.
                    status.position = 1;
                    while (status.position < intValue) {
                        int i5 = decodeFlag + 91;
                        decodeCounter = i5 % 128;
                        int i6 = i5 % 2;
                        if (i4 != 0) {
                            byte b1 = (byte) (int) (DocumentDatabase_Impl.byteTable[status.index--]
                                    ^ 0xbb88c280496b3162L);
                            // Each character is the previous one plus the table entry, offset by s
                            // and XORed with b. Every character therefore depends on the one
                            // before it, and the chain must be built in order.
                            status.current = (char) (status.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (shortTable[status.index--] ^ 0xbb88c280496b3162L);
                            status.current = (char) (status.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(status.current);
                        status.previous = status.current;
                        status.position++;
                    }
                }
                // The string is handed back through the caller's one-element array rather than as
                // a return value.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs from the static initializer before any decodeName call and resets nameBytes and
     * nameSeed.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 124;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's assertion rejects this call on the main thread unless the configuration allows
        // main-thread queries.
        super.assertNotMainThread();
        // The writable connection is taken before the transaction starts, so the cleanup paths can
        // still use it after endTransaction.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Each decodeString call site derives its five arguments inline from platform calls
            // added to constants. decoded and out are the same array, and the string written to
            // index 0 is interned before use.
            int i = -51 - (byte) KeyEvent.getModifierMetaStateMask();
            byte b = (byte) Drawable.resolveOpacity(0, 0);
            int i1 = 483117086 + Color.rgb(0, 0, 0);
            int i2 = 1405933954 + View.resolveSizeAndState(0, 0, 0);
            short s = (short) View.resolveSizeAndState(0, 0, 0);
            Object[] out;
            Object[] decoded = out = new Object[1];
            decodeString(i, b, i1, i2, s, out);
            // Both statements run inside one transaction, and setTransactionSuccessful is reached
            // only after both succeed.
            writableDatabase.execSQL(((String) decoded[0]).intern());
            int i3 = -48 - TextUtils.indexOf("", "");
            byte b1 = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i4 = 466339869 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i5 = 1405933975 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            short s1 = (short) KeyEvent.normalizeMetaState(0);
            Object[] out1;
            Object[] decoded1 = out1 = new Object[1];
            decodeString(i3, b1, i4, i5, s1, out1);
            writableDatabase.execSQL(((String) decoded1[0]).intern());
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ends the transaction without marking it successful, so the writes made inside it are
            // rolled back before the cleanup statements run.
            super.endTransaction();
            int i = -45 - TextUtils.indexOf("", "");
            byte b = (byte) TextUtils.getOffsetAfter("", 0);
            int i1 = View.getDefaultSize(0, 0) + 466339882;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i2 = 1405933999 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            short s = (short) Color.green(0);
            Object[] out;
            Object[] decoded = out = new Object[1];
            decodeString(i, b, i1, i2, s, out);
            // The cursor is closed at once and its rows are never read; only running the query
            // matters.
            writableDatabase.query(((String) decoded[0]).intern()).close();
            // The follow-up statement runs only when no transaction is still open. If
            // clearAllTables is called inside an outer transaction, it is skipped.
            if (!writableDatabase.inTransaction()) {
                int i3 = (ViewConfiguration.getTouchSlop() >> 8) - 66;
                float complexToFloat = TypedValue.complexToFloat(0);
                byte b1 = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int i4 = View.resolveSize(0, 0) + 466339888;
                int i5 = 1405934023 - (byte) KeyEvent.getModifierMetaStateMask();
                short s1 = (short) (ViewConfiguration.getTouchSlop() >> 8);
                Object[] out1;
                Object[] decoded1 = out1 = new Object[1];
                decodeString(i3, b1, i4, i5, s1, out1);
                writableDatabase.execSQL(((String) decoded1[0]).intern());
                int i6 = flowFlag + 19;
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
            }
            // After cleanup the original throwable propagates unchanged to the caller.
            throw e;
        }
        // Success path: commits, then runs the same kind of query and conditional follow-up as the
        // failure path.
        super.endTransaction();
        int i = -45 - (ViewConfiguration.getLongPressTimeout() >> 16);
        byte b = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
        int i1 = 466339883 + TextUtils.indexOf("", '0');
        int i2 = 1405933998 + ExpandableListView.getPackedPositionType(0L);
        short s = (short) ExpandableListView.getPackedPositionType(0L);
        Object[] out;
        Object[] decoded = out = new Object[1];
        decodeString(i, b, i1, i2, s, out);
        writableDatabase.query(((String) decoded[0]).intern()).close();
        // As in the failure path, the last statement is issued only once no transaction remains
        // open on the connection.
        if (!writableDatabase.inTransaction()) {
            int i3 = flowFlag + 57;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            int i5 = -67 - TextUtils.indexOf("", '0', 0, 0);
            byte b1 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i6 = 466339887 - android.os.Process.getGidForName("");
            int i7 = ExpandableListView.getPackedPositionType(0L) + 1405934024;
            short s1 = (short) Color.argb(0, 0, 0, 0);
            Object[] out1;
            Object[] decoded1 = out1 = new Object[1];
            decodeString(i5, b1, i6, i7, s1, out1);
            writableDatabase.execSQL(((String) decoded1[0]).intern());
            return;
        }
        int i3 = flowFlag + 21;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 80 / 0;
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker is given no shadow-table mappings and no
        // view-to-table dependencies.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        Object companion = InvalidationTracker.Companion;
        int i = -64 - (ViewConfiguration.getLongPressTimeout() >> 16);
        byte b = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int i1 = Color.rgb(0, 0, 0) + 483117118;
        int i2 = 1405933938 - KeyEvent.keyCodeFromString("");
        short s = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        // The tracker watches exactly the two tables named here, in this order; their names are
        // decoded at runtime.
        String[] tableNames = new String[2];
        Object[] out;
        Object[] decoded = out = new Object[1];
        decodeString(i, b, i1, i2, s, out);
        tableNames[0] = ((String) decoded[0]).intern();
        int i3 = ExpandableListView.getPackedPositionType(0L) - 62;
        byte b1 = (byte) View.combineMeasuredStates(0, 0);
        int i4 = View.MeasureSpec.getSize(0) + 466339920;
        int i5 = 1405933945 - Color.blue(0);
        short s1 = (short) (-16777216 - Color.rgb(0, 0, 0));
        Object[] out1;
        Object[] decoded1 = out1 = new Object[1];
        decodeString(i3, b1, i4, i5, s1, out1);
        tableNames[1] = ((String) decoded1[0]).intern();
        // The tracker is built with this database and the two table names, and it reports changes
        // only for those tables.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, hashMap, hashMap2, tableNames);
        int i6 = flowCounter + 33;
        flowFlag = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return invalidationTracker;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The delegate is handed to RoomOpenHelper, which runs it while the database is being
        // opened.
        DocumentDatabase_Impl$1 delegate = new DocumentDatabase_Impl$1(this);
        int i = -40 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte b = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int i1 = Color.blue(0) + 466339859;
        int i2 = 1389156660 - Color.rgb(0, 0, 0);
        short s = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out;
        Object[] decoded = out = new Object[1];
        decodeString(i, b, i1, i2, s, out);
        // Identity hash given to RoomOpenHelper; Room checks it against the hash stored in the
        // database file when it opens the file.
        String identityHash = ((String) decoded[0]).intern();
        int i3 = -41 - TextUtils.indexOf("", '0', 0, 0);
        byte b1 = (byte) TextUtils.indexOf("", "", 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i4 = 466339857 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i5 = 1405933908 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        short s2 = (short) Gravity.getAbsoluteGravity(0, 0);
        Object[] out1 = new Object[1];
        decodeString(i3, b1, i4, i5, s2, out1);
        // Second hash accepted by RoomOpenHelper as the legacy value in that same check.
        String legacyHash = ((String) out1[0]).intern();
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, delegate, identityHash, legacyHash);
        // Uses the context and file name from the Room configuration and registers RoomOpenHelper
        // as the callback. A null name gives an in-memory database under the framework helper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The configured factory builds the real helper; nothing is opened until a readable or
        // writable database is requested.
        SupportSQLiteOpenHelper create = databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
        int i6 = flowFlag + 101;
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return create;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // A new empty list on every call; the spec map argument is not read, so no auto-migrations
        // are registered.
        ArrayList<Migration> arrayList = new ArrayList<>();
        int i = flowCounter + 31;
        flowFlag = i % 128;
        int i2 = i % 2;
        return arrayList;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so Room does not require any auto-migration spec instances from the builder.
        HashSet hashSet = new HashSet<>();
        int i = flowCounter + 71;
        flowFlag = i % 128;
        int i2 = i % 2;
        return hashSet;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes it needs. DocumentCacheDao's list is
        // obtained through DocumentCacheDao_Impl.dispatch instead of a direct getter.
        AbstractMap hashMap = new HashMap<>();
        hashMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
        hashMap.put(DocumentCacheDao.class,
                (List) DocumentCacheDao_Impl.dispatch(new Object[0], 544367554, -544367554,
                (int) System.currentTimeMillis()));
        int i = flowCounter + 29;
        flowFlag = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...), although the method
        // always throws and never returns.
        throw (T) thrown;
    }
}
