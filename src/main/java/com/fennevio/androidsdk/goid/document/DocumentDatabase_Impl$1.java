/*
 * Implements the Room open-helper delegate for schema version 6, creating, dropping, opening and
 * validating a database with two tables. Every SQL statement, identifier and message it uses comes
 * from decodeChars. decodeChars reads a stretch of the static char table filled in the static
 * initializer and turns each char through reflectively loaded methods, which are cached in
 * ReflectionHelper.methodCache. onCreate reaches the create callbacks through dispatch and
 * invokeOnCreate. The lifecycle methods reach the owning database's callback lists and fields
 * through static accessors on DocumentDatabase_Impl, and they share the static guard counters.
 * onValidateSchema builds the expected TableInfo for each table in turn and compares it with what
 * TableInfo.read finds in the database.
 */
package com.fennevio.androidsdk.goid.document;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2;
import com.fennevio.androidsdk.goid.internal.IndexHolder;
import com.fennevio.androidsdk.goid.internal.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance belongs to one DocumentDatabase_Impl, which the constructor stores. All other state
 * is static and shared by every instance in the process.
 */
final class DocumentDatabase_Impl$1 extends RoomOpenHelper.Delegate {
    /**
     * decodeMethodName steps through this array. initEncoding assigns it first thing in the static
     * initializer, before any reflective name is built.
     */
    private static byte[] encodedBytes = null;
    private static int cipherKey = 0;
    /**
     * decodeChars updates this pair. Each update takes a sum modulo 128, so both values stay in
     * 0..127.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * The lifecycle methods update this pair, always modulo 128, so the values stay in 0..127.
     * Because the fields are static, the values carry over between calls and between instances.
     */
    private static int guardCounter;
    private static int guardIndex;
    /**
     * decodeChars reads charTable[offset + position], so every offset plus length passed to it
     * must stay within the 1443 slots. The longest read, the second table's mismatch message,
     * starts at 1367 and spans 76 chars, which ends exactly at the last slot.
     */
    private static char[] charTable;
    /**
     * decodeChars passes this fixed value as the key argument of the second reflective call for
     * every char it produces.
     */
    private static long keySeed;
    /**
     * The owning database, passed to the static DocumentDatabase_Impl accessors to reach its
     * callback lists, its database field and its invalidation tracker. The constructor requires
     * it.
     */
    private DocumentDatabase_Impl databaseImpl;

    // Loads the packed character table that decodeChars reads from.
    static {
        // This must run before anything calls decodeMethodName, because that method reads
        // encodedBytes.
        initEncoding();
        stateCounter = 0;
        stateIndex = 1;
        guardCounter = 0;
        guardIndex = 1;
        // The size 1443 bounds every offset and length that decodeChars may use.
        char[] table = new char[1443];
        a_2.A("",
                "ISO-8859-1", table, 0, 1443);
        // charTable is published only after the call above has had the whole array.
        charTable = table;
        // This seed stays fixed for the life of the process and is shared by every decodeChars
        // call.
        keySeed = 6048552213557448730L;
    }

    // Decodes length chars of the packed table starting at offset and stores the string in output[0].
    private static void decodeChars(int offset, int length, char keyChar, Object[] output) {
        // Every throwable, checked reflection exceptions included, ends up in rethrow. Callers
        // therefore see it unchecked, with no throws clause.
        try {
            // The position lives in a mutable holder rather than a local int. The loop never
            // increments index.index itself; it relies on the third reflective call, which
            // receives the holder, to move it forward. Without that call the loop would not end.
            IndexHolder index = new IndexHolder();
            // There is one long per output char. The first pass fills this array, and the second
            // pass narrows each long to a char.
            long[] decoded = new long[length];
            index.index = 0;
            // Only the shared counter changes here; decoding does not read stateIndex or
            // stateCounter.
            stateIndex = (stateCounter + 103) % 128;
            Throwable failure;
            while (true) {
                int position = index.index;
                if (position < length) {
                    stateCounter = (stateIndex + 119) % 128;
                    // The char is taken from the shared table at the caller's offset plus the
                    // current position, so offset + length must not pass 1443.
                    char encoded = charTable[offset + position];
                    Map methodCache;
                    long rawVal;
                    try {
                        Object[] args = {Integer.valueOf(encoded)};
                        methodCache = ReflectionHelper.methodCache;
                        // Each reflective method is cached under a fixed int key. The class load
                        // and the getMethod lookup therefore happen only on the first miss per
                        // process, and later chars and later strings reuse the cached Method.
                        Object method = methodCache.get(-712544348);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0) + 48;
                            int classOffset = 4193 - TextUtils.indexOf("", "", 0, 0);
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The class is found through ReflectionHelper.loadClass. Its three
                            // arguments are computed from platform calls at the moment of the
                            // cache miss.
                            Class<?> clazz = (Class<?>) ReflectionHelper.loadClass(classIndex, classOffset,
                                    (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)));
                            byte nameSeed = (byte) 0;
                            // The method is a static method taking one int. Its name comes from
                            // decodeMethodName with all three arguments zero.
                            method = clazz.getMethod(decodeMethodName(nameSeed, nameSeed, nameSeed), Integer.TYPE);
                            methodCache.put(-712544348, method);
                        }
                        // The first step turns the raw table char, boxed as an Integer, into a
                        // long. Invoking on null requires the method to be static.
                        rawVal = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    long current = index.index;
                    long key = keySeed;
                    long mixed;
                    try {
                        // The second step also receives the char's position, keySeed and the
                        // caller's keyChar. Its result can therefore depend on where the char sits
                        // and on which keyChar the caller passes, not only on the table char.
                        Object[] args2 = {Long.valueOf(rawVal), Long.valueOf(current), Long.valueOf(key), Integer.valueOf(keyChar)};
                        // methodCache was fetched in the first try block above. It is reused here
                        // without a second fetch.
                        Object method2 = methodCache.get(-134958389);
                        if (method2 == null) {
                            int classIndex = 45 - (android.os.Process.myPid() >> 22);
                            int classOffset = ((byte) KeyEvent.getModifierMetaStateMask()) + 2544;
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> clazz2 = (Class<?>) ReflectionHelper.loadClass(classIndex, classOffset,
                                    (char) (11819 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)));
                            byte nameSeed = (byte) 1;
                            byte nameShift = (byte) (nameSeed - 1);
                            // Both byte arguments are derived from nameSeed: start becomes 1, and
                            // count and shift both become 0.
                            method2 = clazz2.getMethod(decodeMethodName(nameSeed, nameShift, nameShift), Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                            methodCache.put(-134958389, method2);
                        }
                        mixed = (Long) ((Method) method2).invoke(null, args2);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // Each result is stored by position. decoded is fully filled only if no call
                    // fails.
                    decoded[position] = mixed;
                    try {
                        // The same holder goes in as both arguments. This is the call the loop
                        // depends on to advance index.index.
                        Object[] args3 = {index, index};
                        Object method3 = methodCache.get(-783778027);
                        if (method3 == null) {
                            method3 = ((Class<?>) ReflectionHelper.loadClass(53 - TextUtils.indexOf("", '0'),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 53,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", Object.class, Object.class);
                            // This key is shared with the second pass below. When this pass fills
                            // the cache, the later lookup finds the method and skips its own class
                            // load.
                            methodCache.put(-783778027, method3);
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // This runs only after all three calls for one char have succeeded.
                    stateIndex = (stateCounter + 125) % 128;
                    continue;
                }
                // The second pass restarts the holder at 0 and moves forward through the same
                // cached advance call.
                char[] result = new char[length];
                index.index = 0;
                while (true) {
                    int outPosition = index.index;
                    if (outPosition >= length) {
                        // output[0] is written only after every char has been copied. On a failure
                        // it keeps its earlier value and the failure is thrown instead.
                        output[0] = new String(result);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each long; for example, 0x10041
                    // becomes the char 0x0041.
                    result[outPosition] = (char) decoded[outPosition];
                    try {
                        Object[] args4 = {index, index};
                        Map methodCache = ReflectionHelper.methodCache;
                        Object method4 = methodCache.get(-783778027);
                        // This branch runs only when the first pass never stored the method, for
                        // example when length is 0.
                        if (method4 == null) {
                            int classIndex = View.combineMeasuredStates(0, 0) + 54;
                            int classOffset = View.getDefaultSize(0, 0) + 52;
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            method4 = ((Class<?>) ReflectionHelper.loadClass(classIndex, classOffset,
                                    (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-783778027, method4);
                        }
                        ((Method) method4).invoke(null, args4);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
                // This break is reached only when the inner loop stopped on a failure. A full copy
                // returns from inside the loop.
                break;
            }
            // Reflection failures are unwrapped to their original cause.
            Throwable cause = failure.getCause();
            // With no cause, the failure itself is thrown, as happens when it came from a cast or
            // a lookup rather than from inside an invoked method.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword only satisfies definite-return
            // rules for the method.
            throw rethrow(thrown);
        }
    }

    public static void initEncoding() {
        // The static initializer calls this method. A later call would replace encodedBytes for
        // every subsequent decodeMethodName call.
        encodedBytes = new byte[]{};
        cipherKey = 158;
    }

    /**
     * The order in args is fixed by the caller: index 0 holds the delegate and index 1 holds the
     * database, as onCreate packs them.
     */
    private static Object invokeOnCreate(Object[] args) {
        DocumentDatabase_Impl$1 receiver = (DocumentDatabase_Impl$1) args[0];
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) args[1];
        guardIndex = (guardCounter + 71) % 128;
        // The create callbacks are read from the owning database each time. A null list skips the
        // loop and returns at once.
        List<? extends RoomDatabase.Callback> list = DocumentDatabase_Impl.getCreateCallbacks(receiver.databaseImpl);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                guardCounter = (guardIndex + 17) % 128;
                if (guardCounter % 2 != 0) {
                    it.next().onCreate(db);
                    throw null;
                }
                // Callbacks run in list order, each with the same database handle. An exception
                // from one stops the loop and skips the rest.
                it.next().onCreate(db);
                guardCounter = (guardIndex + 85) % 128;
            }
        }
        // The result is always null; onCreate ignores it.
        return null;
    }

    /**
     * Only args is used. The three int parameters are ignored, so any values give the same result.
     */
    public static Object dispatch(Object[] args, int i, int opCode, int seedH) {
        return invokeOnCreate(args);
    }

    // Builds a reflective method name from the encoded byte table.
    private static String decodeMethodName(byte start, int count, byte shift) {
        // offset is incremented before each source read. The first byte read is therefore at 4 -
        // 3*shift, for example index 4 when shift is 0.
        int offset = 3 - (shift * 3);
        byte[] source = encodedBytes;
        // The output holds 2*count+1 bytes. With count 0, as at both call sites here, limit is 0,
        // so the loop writes one byte and returns before it reads source at all.
        int limit = count * 2;
        int value = start + 99;
        byte[] out = new byte[1 + limit];
        int pos;
        // A null source replaces the starting value with limit + offset. Otherwise the value is
        // start + 99.
        if (source == null) {
            value = limit + offset;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            offset++;
            // The running value is an int, and each store keeps only its low 8 bits.
            out[pos] = (byte) value;
            if (pos == limit) {
                // This String constructor uses hibyte 0, so each byte becomes a char whose value
                // is the byte's unsigned value.
                return new String(out, 0);
            }
            pos++;
            // Each later byte is the previous running value plus the next source byte, so the
            // output is a prefix sum over source.
            value += source[offset];
        }
    }

    public DocumentDatabase_Impl$1(DocumentDatabase_Impl impl) {
        // The version passed to Room's delegate is 6. Room compares it with the stored database
        // version to decide whether to create, open or migrate.
        super(6);
        databaseImpl = impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Starting from guardIndex's initial 1, this sets guardCounter to 64.
        guardCounter = (guardIndex + 63) % 128;
        Object[] sql1 = new Object[1];
        // The five statements are decoded again on every call, with no caching. Each one uses its
        // own offset, length and keyChar.
        decodeChars(View.getDefaultSize(0, 0), 305 + Color.green(0), (char) View.resolveSize(0, 0), sql1);
        // Statements run in the order written. If one throws, the ones after it do not run and the
        // exception reaches Room.
        db.execSQL(((String) sql1[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] sql2 = new Object[1];
        decodeChars(306 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 139 + ExpandableListView.getPackedPositionType(0L), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), sql2);
        db.execSQL(((String) sql2[0]).intern());
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] sql3 = new Object[1];
        decodeChars(443 - TextUtils.indexOf("", '0', 0), 322 - (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1), (char) (60108 + (KeyEvent.getMaxKeyCode() >> 16)), sql3);
        db.execSQL(((String) sql3[0]).intern());
        float complexValue = TypedValue.complexToFloat(0);
        Object[] sql4 = new Object[1];
        decodeChars(765 - ((byte) KeyEvent.getModifierMetaStateMask()), 88 + (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1), (char) (9992 + (ViewConfiguration.getPressedStateDuration() >> 16)), sql4);
        db.execSQL(((String) sql4[0]).intern());
        Object[] sql5 = new Object[1];
        decodeChars(854 - View.combineMeasuredStates(0, 0), 106 + TextUtils.indexOf("", "", 0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0')), sql5);
        db.execSQL(((String) sql5[0]).intern());
        // This counter update is the last step, after all five statements have succeeded.
        guardIndex = (guardCounter + 57) % 128;
        if (guardIndex % 2 == 0) {
            throw null;
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Starting from guardIndex's initial 1, this sets guardCounter to 6.
        guardCounter = (guardIndex + 5) % 128;
        float complexValue = TypedValue.complexToFloat(0);
        Object[] sql1 = new Object[1];
        decodeChars(960 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 31 + View.resolveSize(0, 0), (char) (10050 + (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1)), sql1);
        // Both drop statements run before any callback, so the callbacks below see the tables
        // already gone.
        db.execSQL(((String) sql1[0]).intern());
        Object[] sql2 = new Object[1];
        decodeChars(991 - (ViewConfiguration.getFadingEdgeLength() >> 16), 32 - ((byte) KeyEvent.getModifierMetaStateMask()), (char) (42184 - TextUtils.indexOf("", '0')), sql2);
        db.execSQL(((String) sql2[0]).intern());
        // The drop callbacks come from the owning database. A null list means only the SQL runs.
        List<? extends RoomDatabase.Callback> list = DocumentDatabase_Impl.getDropCallbacks(databaseImpl);
        if (list != null) {
            guardCounter = (guardIndex + 5) % 128;
            if (guardCounter % 2 != 0) {
                list.iterator();
                throw null;
            }
            for (RoomDatabase.Callback callback : list) {
                guardIndex = (guardCounter + 25) % 128;
                // Each callback gets the same database handle, in list order. An exception from
                // one skips the rest.
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(@NonNull SupportSQLiteDatabase database) {
        // Work is routed through dispatch, which ignores the three ints. The delegate and the
        // database must stay at indices 0 and 1, because invokeOnCreate casts them in that order.
        dispatch(new Object[]{this, database}, -1353022094, 1353022094, System.identityHashCode(this));
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(@NonNull SupportSQLiteDatabase db) {
        guardCounter = (guardIndex + 65) % 128;
        if (guardCounter % 2 != 0) {
            DocumentDatabase_Impl.setDatabase(databaseImpl, db);
            DocumentDatabase_Impl.initInvalidationTracker(databaseImpl, db);
            DocumentDatabase_Impl.getOpenCallbacks(databaseImpl);
            throw null;
        }
        // The database reference is stored and the invalidation tracker is set up before any open
        // callback runs, so callbacks see a database that is already attached.
        DocumentDatabase_Impl.setDatabase(databaseImpl, db);
        DocumentDatabase_Impl.initInvalidationTracker(databaseImpl, db);
        // A null callback list ends onOpen right after the two setup calls.
        List<? extends RoomDatabase.Callback> list = DocumentDatabase_Impl.getOpenCallbacks(databaseImpl);
        if (list != null) {
            Iterator it = list.iterator();
            // Each loop step recomputes guardCounter modulo 128 before testing hasNext. The loop
            // ends through the return once the iterator is exhausted.
            int b = guardIndex + 111;
            while (true) {
                guardCounter = b % 128;
                if (!it.hasNext()) {
                    return;
                }
                guardIndex = (guardCounter + 41) % 128;
                ((RoomDatabase.Callback) it.next()).onOpen(db);
                b = guardIndex + 41;
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        guardCounter = (guardIndex + 61) % 128;
        if (guardCounter % 2 != 0) {
            DBUtil.dropFtsSyncTriggers(db);
            int i = 84 / 0;
            return;
        }
        // Room's helper removes full-text-search sync triggers before migrations run. Migration
        // SQL therefore meets no such triggers on the tables it changes.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // No work is done after migrations apart from this counter update.
        guardIndex = (guardCounter + 51) % 128;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    @NonNull
    public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // This type string is decoded once. Most columns of both tables reuse it; the exceptions
        // are the key6, key7 and key8 columns of the first table and the secondKey4 and secondKey8
        // columns of the second, which take their own type strings.
        Object[] typeOut = new Object[1];
        decodeChars(1048 + TextUtils.indexOf("", "", 0), 4 + TextUtils.indexOf("", "", 0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), typeOut);
        String typeStr = ((String) typeOut[0]).intern();
        Object[] firstColumnOut = new Object[1];
        decodeChars(1024 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 24 - (ViewConfiguration.getTapTimeout() >> 16), (char) (KeyEvent.getMaxKeyCode() >> 16), firstColumnOut);
        String firstColumn = ((String) firstColumnOut[0]).intern();
        // The capacity of 8 matches the eight columns put below: firstColumn and key2 through
        // key8.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
        // Each Column takes a name, a type, a not-null flag, a primary-key position (0 meaning not
        // part of the key), no default value and an origin value. The map key here equals the
        // column name, and the second table reuses this same column.
        columns.put(firstColumn, new TableInfo.Column(firstColumn, typeStr, true, 0, null, 1));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] key2Out = new Object[1];
        decodeChars((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1052, 8 + (ViewConfiguration.getPressedStateDuration() >> 16), (char) (-1 - MotionEvent.axisFromString("")), key2Out);
        String key2 = ((String) key2Out[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] name2Out = new Object[1];
        decodeChars(1053 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), AndroidCharacter.getMirror('0') - 40, (char) (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1), name2Out);
        String name2 = ((String) name2Out[0]).intern();
        // The map key and the column name come from two separate decodeChars calls. Room compares
        // the map entries, so a key and name that disagree make validation fail.
        columns.put(key2, new TableInfo.Column(name2, typeStr, true, 0, null, 1));
        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] key3Out = new Object[1];
        decodeChars(1060 + Color.red(0), 10 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (degrees2 > 0.0d ? 1 : degrees2 == 0.0d ? 0 : -1), key3Out);
        String key3 = ((String) key3Out[0]).intern();
        long nanos = SystemClock.elapsedRealtimeNanos();
        Object[] name3Out = new Object[1];
        decodeChars((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1059, 10 - KeyEvent.getDeadChar(0, 0), (char) (android.os.Process.getGidForName("") + 1), name3Out);
        String name3 = ((String) name3Out[0]).intern();
        columns.put(key3, new TableInfo.Column(name3, typeStr, true, 0, null, 1));
        Object[] key4Out = new Object[1];
        decodeChars(1070 - TextUtils.indexOf("", "", 0, 0), 17 + Color.blue(0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), key4Out);
        String key4 = ((String) key4Out[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        Object[] name4Out = new Object[1];
        decodeChars(1070 - TextUtils.indexOf("", "", 0, 0), 17 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (char) View.resolveSize(0, 0), name4Out);
        String name4 = ((String) name4Out[0]).intern();
        columns.put(key4, new TableInfo.Column(name4, typeStr, true, 0, null, 1));
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        long nanos2 = SystemClock.elapsedRealtimeNanos();
        Object[] key5Out = new Object[1];
        decodeChars(1087 + TextUtils.getTrimmedLength(""), 9 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), (char) ((nanos2 < 0L ? -1 : nanos2 == 0L ? 0 : 1) + 36727), key5Out);
        String key5 = ((String) key5Out[0]).intern();
        Object[] name5Out = new Object[1];
        decodeChars(1087 + (ViewConfiguration.getTouchSlop() >> 8), 7 - ImageFormat.getBitsPerPixel(0), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 36728), name5Out);
        String name5 = ((String) name5Out[0]).intern();
        columns.put(key5, new TableInfo.Column(name5, typeStr, true, 0, null, 1));
        Object[] key6Out = new Object[1];
        decodeChars(1095 + Color.alpha(0), 15 - View.resolveSizeAndState(0, 0, 0), (char) (12416 - TextUtils.indexOf("", "", 0)), key6Out);
        String key6 = ((String) key6Out[0]).intern();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        Object[] name6Out = new Object[1];
        decodeChars(1094 - android.os.Process.getGidForName(""), 15 + (android.os.Process.myPid() >> 22), (char) (12417 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), name6Out);
        String name6 = ((String) name6Out[0]).intern();
        Object[] type6Out = new Object[1];
        decodeChars(1110 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 7 + (ViewConfiguration.getWindowTouchSlop() >> 8), (char) Color.blue(0), type6Out);
        String type6 = ((String) type6Out[0]).intern();
        // This column takes its own decoded type rather than typeStr.
        columns.put(key6, new TableInfo.Column(name6, type6, true, 0, null, 1));
        Object[] key7Out = new Object[1];
        decodeChars(1117 + View.MeasureSpec.getSize(0), 16 + TextUtils.indexOf("", ""), (char) (43464 - MotionEvent.axisFromString("")), key7Out);
        String key7 = ((String) key7Out[0]).intern();
        Object[] name7Out = new Object[1];
        decodeChars(1117 + TextUtils.indexOf("", "", 0, 0), 16 - (android.os.Process.myTid() >> 22), (char) (43466 + TextUtils.indexOf("", '0', 0)), name7Out);
        String name7 = ((String) name7Out[0]).intern();
        Object[] type7Out = new Object[1];
        decodeChars(1133 + Drawable.resolveOpacity(0, 0), 4 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (56780 - TextUtils.getOffsetBefore("", 0)), type7Out);
        String type7 = ((String) type7Out[0]).intern();
        // This is the only column in the first table whose not-null flag is false.
        columns.put(key7, new TableInfo.Column(name7, type7, false, 0, null, 1));
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] key8Out = new Object[1];
        decodeChars(1137 + (ViewConfiguration.getScrollBarSize() >> 8), 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1), key8Out);
        String key8 = ((String) key8Out[0]).intern();
        Object[] name8Out = new Object[1];
        decodeChars(1137 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 2 + Color.argb(0, 0, 0, 0), (char) Drawable.resolveOpacity(0, 0), name8Out);
        String name8 = ((String) name8Out[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] type8Out = new Object[1];
        decodeChars(1111 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), 7 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), type8Out);
        String type8 = ((String) type8Out[0]).intern();
        // This column has primary-key position 1 and is the only one in the first table with a
        // non-zero position, so it alone forms the primary key.
        columns.put(key8, new TableInfo.Column(name8, type8, true, 1, null, 1));
        // The first table expects no foreign keys.
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(1);
        // The single index covers two columns: firstColumn and a second decoded name.
        String[] indexColumns = new String[2];
        indexColumns[0] = firstColumn;
        long actionTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] indexNameOut = new Object[1];
        decodeChars(1139 + KeyEvent.getDeadChar(0, 0), 49 - (actionTimeout2 < 0L ? -1 : actionTimeout2 == 0L ? 0 : 1), (char) (View.resolveSize(0, 0) + 55860), indexNameOut);
        String indexName = ((String) indexNameOut[0]).intern();
        float maxVolume2 = AudioTrack.getMaxVolume();
        float maxVolume3 = AudioTrack.getMaxVolume();
        Object[] indexColumnOut = new Object[1];
        decodeChars(1088 - (maxVolume2 > 0.0f ? 1 : maxVolume2 == 0.0f ? 0 : -1), 9 - (maxVolume3 > 0.0f ? 1 : maxVolume3 == 0.0f ? 0 : -1), (char) (TextUtils.indexOf("", "", 0, 0) + 36728), indexColumnOut);
        indexColumns[1] = ((String) indexColumnOut[0]).intern();
        List<String> indexColumnList = Arrays.asList(indexColumns);
        long actionTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        // Each sort-order string lines up by position with the index column at the same slot.
        String[] indexOrders = new String[2];
        Object[] orderOut = new Object[1];
        decodeChars(1186 - TextUtils.indexOf("", '0'), 4 - (actionTimeout3 < 0L ? -1 : actionTimeout3 == 0L ? 0 : 1), (char) (7165 + Color.alpha(0)), orderOut);
        indexOrders[0] = ((String) orderOut[0]).intern();
        float minVolume2 = AudioTrack.getMinVolume();
        Object[] order2Out = new Object[1];
        decodeChars(1186 - android.os.Process.getGidForName(""), 3 + TextUtils.getOffsetAfter("", 0), (char) (7165 - (minVolume2 > 0.0f ? 1 : minVolume2 == 0.0f ? 0 : -1)), order2Out);
        indexOrders[1] = ((String) order2Out[0]).intern();
        List<String> indexOrderList = Arrays.asList(indexOrders);
        // The index is marked unique, so a matching but non-unique index in the database fails
        // validation.
        indices.add(new TableInfo.Index(indexName, true, indexColumnList, indexOrderList));
        Object[] tableNameOut = new Object[1];
        decodeChars(1190 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 8 + View.MeasureSpec.getSize(0), (char) TextUtils.indexOf("", "", 0), tableNameOut);
        String tableName = ((String) tableNameOut[0]).intern();
        // The expected table name comes from one decodeChars call, and the name passed to
        // TableInfo.read comes from another. Both must give the same text for a correct schema to
        // pass.
        TableInfo expectedFirst = new TableInfo(tableName, columns, foreignKeys, indices);
        Object[] readNameOut = new Object[1];
        decodeChars(1189 - TextUtils.lastIndexOf("", '0'), 8 - TextUtils.indexOf("", "", 0), (char) (-1 - TextUtils.indexOf("", '0', 0)), readNameOut);
        // TableInfo.read queries the live database for the columns, foreign keys and indices of
        // the named table.
        TableInfo existingFirst = TableInfo.read(db, ((String) readNameOut[0]).intern());
        // TableInfo.equals compares the table name, the column map, the foreign keys and the
        // indices. Any difference produces the mismatch result.
        if (!expectedFirst.equals(existingFirst)) {
            StringBuilder sb = new StringBuilder();
            Object[] messageOut = new Object[1];
            decodeChars(1198 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 70 + Color.red(0), (char) TextUtils.indexOf("", "", 0), messageOut);
            // The message is a decoded prefix, then the expected TableInfo, then a second decoded
            // text, then what was found. The second table is not checked when the first one fails.
            StringBuilder message = sb.append(((String) messageOut[0]).intern()).append(expectedFirst);
            Object[] foundOut = new Object[1];
            decodeChars(1268 - View.getDefaultSize(0, 0), 8 - MotionEvent.axisFromString(""), (char) (1 + ExpandableListView.getPackedPositionChild(0L)), foundOut);
            // With isValid false, Room reports this message instead of opening the database.
            RoomOpenHelper.ValidationResult mismatch = new RoomOpenHelper.ValidationResult(false, message.append(((String) foundOut[0]).intern()).append(existingFirst).toString());
            guardIndex = (guardCounter + 7) % 128;
            return mismatch;
        }
        // The second table has eight columns and starts with the same firstColumn entry and type
        // as the first table.
        HashMap<String, TableInfo.Column> secondColumns = new HashMap<>(8);
        secondColumns.put(firstColumn, new TableInfo.Column(firstColumn, typeStr, true, 0, null, 1));
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] secondKey2Out = new Object[1];
        decodeChars(1277 - View.MeasureSpec.getSize(0), 8 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (char) (35359 + Color.red(0)), secondKey2Out);
        String secondKey2 = ((String) secondKey2Out[0]).intern();
        Object[] secondName2Out = new Object[1];
        decodeChars(1277 + KeyEvent.keyCodeFromString(""), 10 + ((byte) KeyEvent.getModifierMetaStateMask()), (char) (35359 - (ViewConfiguration.getLongPressTimeout() >> 16)), secondName2Out);
        String secondName2 = ((String) secondName2Out[0]).intern();
        secondColumns.put(secondKey2, new TableInfo.Column(secondName2, typeStr, true, 0, null, 1));
        Object[] secondKey3Out = new Object[1];
        decodeChars(1286 - KeyEvent.normalizeMetaState(0), 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (android.os.Process.myPid() >> 22), secondKey3Out);
        String secondKey3 = ((String) secondKey3Out[0]).intern();
        Object[] secondName3Out = new Object[1];
        decodeChars(1286 - TextUtils.indexOf("", "", 0), 14 - ExpandableListView.getPackedPositionType(0L), (char) (android.os.Process.myPid() >> 22), secondName3Out);
        String secondName3 = ((String) secondName3Out[0]).intern();
        secondColumns.put(secondKey3, new TableInfo.Column(secondName3, typeStr, true, 0, null, 1));
        Object[] secondKey4Out = new Object[1];
        decodeChars(1300 + TextUtils.getOffsetBefore("", 0), 19 - TextUtils.getTrimmedLength(""), (char) TextUtils.indexOf("", ""), secondKey4Out);
        String secondKey4 = ((String) secondKey4Out[0]).intern();
        long cpuTime2 = android.os.Process.getElapsedCpuTime();
        long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        long cpuTime3 = android.os.Process.getElapsedCpuTime();
        Object[] secondName4Out = new Object[1];
        decodeChars((cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1) + 1299, 20 - (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1), (char) (1 - (cpuTime3 < 0L ? -1 : cpuTime3 == 0L ? 0 : 1)), secondName4Out);
        String secondName4 = ((String) secondName4Out[0]).intern();
        long nanos3 = SystemClock.elapsedRealtimeNanos();
        Object[] secondType4Out = new Object[1];
        decodeChars(1110 - View.resolveSize(0, 0), 7 + (android.os.Process.myPid() >> 22), (char) (1 - (nanos3 < 0L ? -1 : nanos3 == 0L ? 0 : 1)), secondType4Out);
        String secondType4 = ((String) secondType4Out[0]).intern();
        // This column uses its own decoded type rather than typeStr.
        secondColumns.put(secondKey4, new TableInfo.Column(secondName4, secondType4, true, 0, null, 1));
        float minVolume3 = AudioTrack.getMinVolume();
        Object[] secondKey5Out = new Object[1];
        decodeChars(1320 + TextUtils.indexOf("", '0', 0, 0), 11 + ExpandableListView.getPackedPositionChild(0L), (char) (minVolume3 > 0.0f ? 1 : minVolume3 == 0.0f ? 0 : -1), secondKey5Out);
        String secondKey5 = ((String) secondKey5Out[0]).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] secondName5Out = new Object[1];
        decodeChars(1319 + (ViewConfiguration.getWindowTouchSlop() >> 8), 10 + (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), (char) View.resolveSizeAndState(0, 0, 0), secondName5Out);
        String secondName5 = ((String) secondName5Out[0]).intern();
        secondColumns.put(secondKey5, new TableInfo.Column(secondName5, typeStr, true, 0, null, 1));
        long zoomTimeout3 = ViewConfiguration.getZoomControlsTimeout();
        Object[] secondKey6Out = new Object[1];
        decodeChars(1330 - (zoomTimeout3 < 0L ? -1 : zoomTimeout3 == 0L ? 0 : 1), 9 + TextUtils.getOffsetBefore("", 0), (char) (1331 - KeyEvent.keyCodeFromString("")), secondKey6Out);
        String secondKey6 = ((String) secondKey6Out[0]).intern();
        float minVolume4 = AudioTrack.getMinVolume();
        Object[] secondName6Out = new Object[1];
        decodeChars(1329 - TextUtils.getTrimmedLength(""), 9 + (minVolume4 > 0.0f ? 1 : minVolume4 == 0.0f ? 0 : -1), (char) (1331 - View.MeasureSpec.getSize(0)), secondName6Out);
        String secondName6 = ((String) secondName6Out[0]).intern();
        secondColumns.put(secondKey6, new TableInfo.Column(secondName6, typeStr, true, 0, null, 1));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] secondKey7Out = new Object[1];
        decodeChars(1339 + TextUtils.lastIndexOf("", '0', 0, 0), 19 - KeyEvent.getDeadChar(0, 0), (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), secondKey7Out);
        String secondKey7 = ((String) secondKey7Out[0]).intern();
        float complexValue = TypedValue.complexToFloat(0);
        Object[] secondName7Out = new Object[1];
        decodeChars(1338 - (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1), 19 + Color.blue(0), (char) View.MeasureSpec.makeMeasureSpec(0, 0), secondName7Out);
        String secondName7 = ((String) secondName7Out[0]).intern();
        secondColumns.put(secondKey7, new TableInfo.Column(secondName7, typeStr, true, 0, null, 1));
        Object[] secondKey8Out = new Object[1];
        // This key is read from the same table offset and length as the first table's key8. Only
        // the keyChar expression differs.
        decodeChars(1137 - View.MeasureSpec.makeMeasureSpec(0, 0), 2 + Color.green(0), (char) (TextUtils.indexOf("", '0') + 1), secondKey8Out);
        String secondKey8 = ((String) secondKey8Out[0]).intern();
        Object[] secondName8Out = new Object[1];
        decodeChars(1137 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 2 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) View.resolveSize(0, 0), secondName8Out);
        String secondName8 = ((String) secondName8Out[0]).intern();
        Object[] secondType8Out = new Object[1];
        decodeChars(1110 - (ViewConfiguration.getPressedStateDuration() >> 16), 7 - KeyEvent.keyCodeFromString(""), (char) (-16777216 - Color.rgb(0, 0, 0)), secondType8Out);
        String secondType8 = ((String) secondType8Out[0]).intern();
        // This is the second table's only column with a non-zero primary-key position, so it alone
        // forms that table's primary key.
        secondColumns.put(secondKey8, new TableInfo.Column(secondName8, secondType8, true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> secondForeignKeys = new HashSet<>(0);
        // The second table expects no foreign keys and no indices. Any index found in the database
        // therefore counts as a mismatch.
        HashSet<TableInfo.Index> secondIndices = new HashSet<>(0);
        float pointLength = PointF.length(0.0f, 0.0f);
        float minVolume5 = AudioTrack.getMinVolume();
        Object[] secondTableNameOut = new Object[1];
        decodeChars((pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 1357, (minVolume5 > 0.0f ? 1 : minVolume5 == 0.0f ? 0 : -1) + 10, (char) ExpandableListView.getPackedPositionGroup(0L), secondTableNameOut);
        String secondTableName = ((String) secondTableNameOut[0]).intern();
        TableInfo expectedSecond = new TableInfo(secondTableName, secondColumns, secondForeignKeys, secondIndices);
        Object[] secondReadNameOut = new Object[1];
        decodeChars(1357 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 10 - View.getDefaultSize(0, 0), (char) Color.red(0), secondReadNameOut);
        // As with the first table, the name passed to read comes from its own decodeChars call,
        // separate from the expected table name.
        TableInfo existingSecond = TableInfo.read(db, ((String) secondReadNameOut[0]).intern());
        if (!expectedSecond.equals(existingSecond)) {
            StringBuilder sb = new StringBuilder();
            Object[] messageOut = new Object[1];
            // This message read ends exactly at the last of the 1443 table slots. Its found label
            // is read from offset 1268, like the first table's, but with a length and keyChar
            // taken from its own arguments.
            decodeChars(1367 + View.resolveSizeAndState(0, 0, 0), 76 + (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (56042 + (ViewConfiguration.getLongPressTimeout() >> 16)), messageOut);
            StringBuilder message = sb.append(((String) messageOut[0]).intern()).append(expectedSecond);
            Object[] foundOut = new Object[1];
            decodeChars(1268 + (ViewConfiguration.getPressedStateDuration() >> 16), 9 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) View.MeasureSpec.makeMeasureSpec(0, 0), foundOut);
            RoomOpenHelper.ValidationResult mismatch = new RoomOpenHelper.ValidationResult(false, message.append(((String) foundOut[0]).intern()).append(existingSecond).toString());
            guardIndex = (guardCounter + 17) % 128;
            return mismatch;
        }
        // The result is valid only when both tables match exactly. The null message is what Room
        // expects for a valid result.
        RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, null);
        guardCounter = (guardIndex + 123) % 128;
        return validationResult;
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
        // The cast to E is erased at run time, so th is thrown as it is, with no wrapping. The
        // RuntimeException return type lets callers write throw rethrow(...) so their own control
        // flow still type-checks.
        throw (E) th;
    }
}
