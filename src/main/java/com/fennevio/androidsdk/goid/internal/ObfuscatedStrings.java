/*
 * Builds a fixed group of strings when the class loads. The static initializer decodes eleven
 * strings through two routines and interns each one. It then checks two groups of them for null
 * and duplicate entries, and keeps the four-string group in internedStrings. decryptString
 * substitutes characters pairwise against a lookup table and then XORs them; decryptText rebuilds
 * characters as running sums of deltas read backward from a byte or short table. Both routines get
 * helper methods through ReflectionRegistry.loadClass and cache them in
 * ReflectionRegistry.methodCache under integer keys. They share the tables and seeds that
 * initEncoded and initTables set first, and the cursor fields they advance modulo 128.
 */
package com.fennevio.androidsdk.goid.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.camera.view.f;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every member that does work is static, so loading the class runs each decode below once for each
 * class loader.
 */
final class ObfuscatedStrings {
    /**
     * Delta bytes that decodeString reads, starting just after its computed position; initEncoded
     * assigns them before any decode runs.
     */
    private static byte[] encodedData = null;
    private static int encodedSeed = 0;
    /**
     * Unmodifiable set of the four interned strings from the first group; it is assigned once in
     * the static initializer, so it is complete before other code can read it.
     */
    public static final Set<String> internedStrings;
    /**
     * Seed for table indexing in decryptText; it is passed unchanged to the index helper and, once
     * unmasked to its low 32 bits, added to the start position.
     */
    private static int indexBase;
    /**
     * Passed unchanged as an int argument to the helper that produces the first character in
     * decryptText.
     */
    private static int sequence;
    /**
     * Substitution table for decryptString; each entry is remapped through a reflective helper
     * before use, and pair cells index into it as row * width + column.
     */
    private static char[] charTable;
    /**
     * 16-bit delta table that decryptText reads when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * 8-bit delta table for decryptText; entries are unmasked by XOR with the low byte of the
     * 64-bit constant before use.
     */
    private static byte[] byteTable;
    /**
     * Passed to the length helper in decryptText and, after unmasking, added to a length read from
     * a table.
     */
    private static int offsetSeed;
    /**
     * Converted by the same helper as the charTable entries to give the width, the row length used
     * for row/column arithmetic in decryptString.
     */
    private static char charSeed;
    /**
     * Rolling counters that the decode steps advance as (cursor + constant) % 128, so each stays
     * in 0..127; some branches test a counter's parity before choosing a path.
     */
    private static int cursorA;
    private static int cursorB;
    private static int cursorC;
    private static int cursorD;

    static {
        // initEncoded runs before any decode so decodeString sees encodedData; initTables follows
        // for the same reason, supplying the tables and seeds that both decode routines read.
        initEncoded();
        // i is declared here and used only by the second duplicate-check loop further down.
        int i = 0;
        // The cursors are reset to known values before the first decode, because the decode steps
        // read and advance them.
        cursorA = 0;
        cursorB = 1;
        cursorC = 0;
        cursorD = 1;
        initTables();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getEdgeSlop();
        SystemClock.elapsedRealtimeNanos();
        android.os.Process.myTid();
        Color.green(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getScrollBarSize();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        // View.getDefaultSize(0, 0) returns its size argument 0 for an unspecified spec, and
        // MeasureSpec.getMode(0) is 0, so this first decode runs with offset 92 and length 3.
        byte offset0 = (byte) (View.getDefaultSize(0, 0) + 92);
        int length0 = View.MeasureSpec.getMode(0) + 3;
        // Each decode routine writes its result into a one-element array; the string is then
        // interned so equal strings elsewhere share one instance.
        Object[] identifiers = new Object[4];
        Object[] result0 = new Object[1];
        decryptString("", offset0, length0, result0);
        identifiers[0] = ((String) result0[0]).intern();
        // Color.green(0) extracts bits 8..15 of 0, which is 0, so decryptText runs with key 6
        // here.
        int decryptionKey1 = Color.green(0) + 6;
        byte offset1 = (byte) (-14 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int length1 = 549881818 + (ViewConfiguration.getPressedStateDuration() >> 16);
        int index1 = ExpandableListView.getPackedPositionType(0L) + 493078752;
        short keyOffset1 = (short) TextUtils.getCapsMode("", 0, 0);
        Object[] result1 = new Object[1];
        decryptText(decryptionKey1, offset1, length1, index1, keyOffset1, result1);
        identifiers[1] = ((String) result1[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte offset2 = (byte) (96 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        int length2 = android.os.Process.getGidForName("") + 8;
        Object[] result2 = new Object[1];
        decryptString("", offset2, length2, result2);
        identifiers[2] = ((String) result2[0]).intern();
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so offset3 is 54
        // + 1 = 55.
        byte offset3 = (byte) (54 - TextUtils.lastIndexOf("", '0', 0));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so length3
        // is -16777213 + 16777216 = 3.
        int length3 = -16777213 - Color.rgb(0, 0, 0);
        Object[] result3 = new Object[1];
        decryptString("", offset3, length3, result3);
        identifiers[3] = ((String) result3[0]).intern();
        // A null entry makes Objects.requireNonNull throw NullPointerException, and a repeated
        // string makes set.add return false, which raises IllegalArgumentException before
        // internedStrings is assigned.
        HashSet set = new HashSet<>(4);
        for (int j = 0; j < 4; j++) {
            Object element = identifiers[j];
            Objects.requireNonNull(element);
            if (!set.add(element)) {
                throw new IllegalArgumentException(f.join("duplicate element: ", element));
            }
        }
        // The unmodifiable wrapper makes any add or remove through internedStrings throw
        // UnsupportedOperationException.
        internedStrings = Collections.unmodifiableSet(Collections.unmodifiableSet(set));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte offset4 = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 99);
        int length4 = (android.os.Process.myPid() >> 22) + 3;
        // The second group of seven strings is decoded the same way, alternating between the two
        // routines, and then checked for nulls and duplicates like the first group.
        Object[] entries = new Object[7];
        Object[] result4 = new Object[1];
        decryptString("", offset4, length4, result4);
        entries[0] = ((String) result4[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int decryptionKey5 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1;
        byte offset5 = (byte) (-49 - TextUtils.indexOf("", "", 0));
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int length5 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 549881828;
        int index5 = 493078764 - View.MeasureSpec.getMode(0);
        short keyOffset5 = (short) TextUtils.getOffsetAfter("", 0);
        Object[] result5 = new Object[1];
        decryptText(decryptionKey5, offset5, length5, index5, keyOffset5, result5);
        entries[1] = ((String) result5[0]).intern();
        int decryptionKey6 = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte offset6 = (byte) (KeyEvent.getDeadChar(0, 0) - 9);
        long uptimeMillis = SystemClock.uptimeMillis();
        int length6 = 549881834 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int index6 = 493078766 - (android.os.Process.myPid() >> 22);
        short keyOffset6 = (short) ExpandableListView.getPackedPositionGroup(0L);
        Object[] result6 = new Object[1];
        decryptText(decryptionKey6, offset6, length6, index6, keyOffset6, result6);
        entries[2] = ((String) result6[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int decryptionKey7 = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        byte offset7 = (byte) (126 - TextUtils.lastIndexOf("", '0', 0));
        int length7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 549881824;
        int index7 = (KeyEvent.getMaxKeyCode() >> 16) + 493078768;
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        short keyOffset7 = (short) (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1);
        Object[] result7 = new Object[1];
        decryptText(decryptionKey7, offset7, length7, index7, keyOffset7, result7);
        entries[3] = ((String) result7[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        byte offset8 = (byte) (123 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int length8 = 4 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
        Object[] result8 = new Object[1];
        decryptString("", offset8, length8, result8);
        entries[4] = ((String) result8[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int decryptionKey9 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
        byte offset9 = (byte) (-19 - (KeyEvent.getMaxKeyCode() >> 16));
        int length9 = 549881841 - TextUtils.getTrimmedLength("");
        int index9 = Color.blue(0) + 493078770;
        short keyOffset9 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result9 = new Object[1];
        decryptText(decryptionKey9, offset9, length9, index9, keyOffset9, result9);
        entries[5] = ((String) result9[0]).intern();
        int decryptionKey10 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5;
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        byte offset10 = (byte) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 9);
        int length10 = 549881838 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int index10 = Color.alpha(0) + 493078772;
        short keyOffset10 = (short) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result10 = new Object[1];
        decryptText(decryptionKey10, offset10, length10, index10, keyOffset10, result10);
        entries[6] = ((String) result10[0]).intern();
        // Same null and duplicate rules as the first group, over all seven entries.
        HashSet set1 = new HashSet<>(7);
        for (; i < 7; i++) {
            Object element = entries[i];
            Objects.requireNonNull(element);
            if (!set1.add(element)) {
                throw new IllegalArgumentException(f.join("duplicate element: ", element));
            }
        }
        Collections.unmodifiableSet(Collections.unmodifiableSet(set1));
        // Advances cursorC from cursorD after every decode has run, keeping it in 0..127.
        int step = cursorD + 81;
        cursorC = step % 128;
        int parity = step % 2;
    }

    /**
     * Produces count * 3 + 1 bytes: the first is 116 - base, and each later one is the previous
     * value minus the next delta from encodedData. Example: count 0 gives a size of 1, so the loop
     * writes only the starting value and returns a one-character string without reading any delta.
     */
    private static String decodeString(short count, int start, byte base) {
        int value = 116 - base;
        // Each unit of start moves the read position back by four bytes; position is incremented
        // before each read, so the first delta comes from index 4 - start * 4.
        int position = 3 - start * 4;
        byte[] data = encodedData;
        int size = count * 3 + 1;
        byte[] decoded = new byte[size];
        int written;
        // When encodedData is null, the starting value is also reduced by position; for example,
        // start 0 gives position 3 and a starting value of 113 - base.
        if (data == null) {
            written = 0;
            value = -position + value;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            decoded[written] = (byte) value;
            position++;
            // The check comes before the next read, so the last byte written never uses a delta;
            // size bytes use size - 1 deltas.
            if (next == size) {
                // The String(byte[], int hibyte) constructor places each byte in the low eight
                // bits of a char whose high byte is 0, so no charset is involved.
                return new String(decoded, 0);
            }
            byte delta = data[position];
            written = next;
            // Subtracting a signed delta means a negative byte raises the value; the cast to byte
            // on the next write wraps it into -128..127.
            value = -delta + value;
        }
    }

    /**
     * No instance state exists; every field and routine above is static.
     */
    public ObfuscatedStrings() {}

    /**
     * Assigns the char and byte tables and the seeds that decryptString and decryptText read; the
     * static block calls it after resetting the cursors, and a second call restores the same
     * values.
     */
    public static void initTables() {
        charTable = new char[]{};
        charSeed = '\u995f';
        indexBase = -1409874366;
        offsetSeed = 1231761763;
        sequence = -1772992025;
        byteTable = new byte[]{};
    }

    /**
     * Decrypts the provided string using character pairs and a lookup table.
     * <p>
     * This method decodes an input string by:
     * 1. Converting the string to a character array
     * 2. Processing characters in pairs with special handling for odd-length strings
     * 3. Using a lookup table for character transformation
     * 4. Applying an XOR mask to every decoded character
     * 5. Returning the decoded string via the results array
     *
     * @param input The encoded string to decode
     * @param offset A parameter used in the decoding algorithm
     * @param length The length of the string to decode
     * @param output Array where the decoded string will be stored at index 0
     */
    private static void decryptString(String input, byte offset, int length, Object[] output) {
        // At class load cursorB is 1, so cursorA becomes (1 + 87) % 128 = 88 before any input is
        // touched.
        try {
            int step = cursorB + 87;
            int next = step % 128;
            cursorA = next;
            int parity = step % 2;
            Object chars;
            // toCharArray gives a private copy, so decoding never changes the caller's string;
            // cursorB then moves on by 73, e.g. 88 + 73 = 161 gives 33.
            if (input != null) {
                next += 73;
                cursorB = next % 128;
                int nextParity = next % 2;
                chars = input.toCharArray();
            } else {
                chars = input;
            }
            char[] source = (char[]) chars;
            // pair carries the current two characters and their row and column fields between this
            // method and the reflective helpers, which receive it as an argument; one instance is
            // reused for every pair.
            CharPairState pair = new CharPairState();
            char[] table = charTable;
            Throwable failure;
            // Any helper failure leaves this labeled block and goes to the rethrow code after it,
            // so output[0] is written only when decoding succeeds.
            decode: {
                // Builds a remapped copy so charTable itself stays unchanged between calls.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        int counter = cursorA + 37;
                        cursorB = counter % 128;
                        int counterParity = counter % 2;
                        char c = table[j];
                        char converted;
                        try {
                            Object[] args = {(int) c};
                            Map cache = ReflectionRegistry.methodCache;
                            // The helper Method is looked up once under this key and then reused
                            // from the shared cache; the width lookup below uses the same key, so
                            // whichever runs first fills it.
                            Object method = cache.get(-594870155);
                            if (method == null) {
                                int classId = Color.rgb(0, 0, 0) + 16777262;
                                int classOffset = TextUtils.getOffsetBefore("", 0) + 2647;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionRegistry.loadClass(classId, classOffset,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7334));
                                byte zero = (byte) 0;
                                byte zeroStart = (byte) zero;
                                method = owner.getMethod(decodeString(zero, zeroStart, (byte) zeroStart), int.class);
                                cache.put(-594870155, method);
                            }
                            // Method.invoke with a null receiver needs a static method; its
                            // Character result is unboxed into the remapped table.
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[j] = converted;
                    }
                    table = mapped;
                }
                // The width from this conversion is the row length of the table, so a cell at row
                // r and column c sits at r * width + c.
                char seed = charSeed;
                char width;
                try {
                    Object[] args = {(int) seed};
                    Map cache = ReflectionRegistry.methodCache;
                    Object method = cache.get(-594870155);
                    if (method == null) {
                        Class owner = (Class) ReflectionRegistry.loadClass(TextUtils.indexOf("", '0', 0, 0) + 47,
                                (ViewConfiguration.getTouchSlop() >> 8) + 2647,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 7335));
                        byte zero = (byte) 0;
                        byte zeroStart = (byte) zero;
                        method = owner.getMethod(decodeString(zero, zeroStart, (byte) zeroStart), int.class);
                        cache.put(-594870155, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // decoded holds exactly length characters, and length rather than input.length()
                // bounds every loop below.
                char[] decoded = new char[length];
                int pairedLength;
                // An odd length leaves one character outside the pairs, and it is decoded on its
                // own; e.g. length 3 gives pairedLength 2, so positions 0 and 1 form a pair and
                // position 2 is handled here.
                if (length % 2 != 0) {
                    int counter = cursorA + 55;
                    cursorB = counter % 128;
                    if (counter % 2 == 0) {
                        pairedLength = length + 80;
                        decoded[pairedLength] = (char) (source[pairedLength] * offset);
                    } else {
                        // length - 1 is the index of the single trailing character, which is
                        // shifted down by offset.
                        pairedLength = length - 1;
                        decoded[pairedLength] = (char) (source[pairedLength] - offset);
                    }
                } else {
                    pairedLength = length;
                }
                // Pairs advance two at a time from index 0 up to pairedLength; a length below 2
                // skips pairing entirely.
                if (pairedLength > 1) {
                    pair.index = 0;
                    while (true) {
                        int position = pair.index;
                        if (position >= pairedLength) {
                            break;
                        }
                        int counter = cursorB + 109;
                        cursorA = counter % 128;
                        // When the counter is even, pair.first and pair.second hold the characters
                        // at position and position + 1; equal characters skip the table and are
                        // each shifted down by offset.
                        if (counter % 2 != 0 ? (pair.first = source[position]) == (pair.second = source[position])
                                : (pair.first = source[position]) == (pair.second = source[position + 1])) {
                            decoded[position] = (char) (pair.first - offset);
                            position++;
                            decoded[position] = (char) (pair.second - offset);
                        } else {
                            Map cache;
                            int column;
                            try {
                                // The thirteen arguments repeat pair and width in a fixed order
                                // that must match the parameter-type array built below, or
                                // getMethod finds no method and the call fails.
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                cache = ReflectionRegistry.methodCache;
                                Object method = cache.get(1517971166);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ReflectionRegistry.loadClass((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 45,
                                            2647 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7335));
                                    byte zero = (byte) 0;
                                    byte zeroStart = (byte) zero;
                                    String name = decodeString(zero, zeroStart, (byte) (zeroStart + 2));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = owner.getMethod(name, types);
                                    cache.put(1517971166, method);
                                }
                                // The helper's int result is compared with pair.secondColumn,
                                // which picks one of three index rules for the pair.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int secondColumn = pair.secondColumn;
                            // Same column: a second helper gives the first index, and the second
                            // index is the plain row-major cell of the second character.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = cache.get(342663886);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class owner = (Class) ReflectionRegistry.loadClass((scrollFriction
                                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51,
                                                android.os.Process.myTid() >> 22,
                                                (char) (2951 - TextUtils.indexOf("", "")));
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = owner.getMethod("", types);
                                        cache.put(342663886, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major index; e.g. width 5, row 2 and column 3 give 2 * 5 + 3
                                // = 13.
                                int secondIndex = pair.secondRow * width + pair.secondColumn;
                                int target = pair.index;
                                decoded[target] = table[firstIndex];
                                decoded[target + 1] = table[secondIndex];
                            } else {
                                int firstRow = pair.firstRow;
                                int secondRow = pair.secondRow;
                                // Same row: both columns are recomputed by a_2.D from the column,
                                // width and 1, and written back into pair before indexing.
                                if (firstRow == secondRow) {
                                    int rowCounter = cursorB + 23;
                                    cursorA = rowCounter % 128;
                                    int rowParity = rowCounter % 2;
                                    int firstColumn = pair.firstColumn = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(pair.firstColumn,
                                            width, 1, width);
                                    int shiftedSecondColumn = pair.secondColumn = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.D(secondColumn,
                                            width, 1, width);
                                    int target = pair.index;
                                    decoded[target] = table[firstRow * width + firstColumn];
                                    decoded[target + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // Otherwise each character takes the other's column in its own
                                    // row; e.g. with width 5, cells (1, 4) and (3, 0) give indices
                                    // 1 * 5 + 0 = 5 and 3 * 5 + 4 = 19.
                                    int secondIndex = secondRow * width + pair.firstColumn;
                                    int target = pair.index;
                                    decoded[target] = table[firstRow * width + secondColumn];
                                    decoded[target + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Moves past both characters of the pair; the odd trailing slot was
                        // already filled before the loop.
                        pair.index += 2;
                    }
                }
                // Runs after all table lookups and covers every slot, including the single
                // trailing one.
                for (int j = 0; j < length; j++) {
                    decoded[j] ^= 0x359a;
                }
                output[0] = new String(decoded);
                return;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is rethrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // The throw keyword here only satisfies the compiler; sneakyThrow itself throws, so
            // checked throwables pass through without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rebuilds a string of textLength characters: a reflective helper supplies the first one, and
     * each further character is the previous one plus (value + keyOffset) ^ offset, with value
     * read backward from byteTable or shortTable.
     */
    private static void decryptText(int decryptionKey, byte offset, int length, int index, short keyOffset, Object[] output) {
        try {
            // status carries position, count and the previous and current characters between this
            // method and the helper that makes the first character.
            ReaderAuthStatus status = new ReaderAuthStatus();
            StringBuilder builder = new StringBuilder();
            int seed = offsetSeed;
            Throwable failure;
            decode: {
                int textLength;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = decryptionKey;
                    Map cache = ReflectionRegistry.methodCache;
                    Object method = cache.get(-1780070977);
                    if (method == null) {
                        Class owner = (Class) ReflectionRegistry.loadClass(TextUtils.getCapsMode("", 0, 0) + 59,
                                2588 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte zero = (byte) 0;
                        byte zeroStart = (byte) zero;
                        String name = decodeString(zero, zeroStart, (byte) (zeroStart + 3));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod(name, types);
                        cache.put(-1780070977, method);
                    }
                    // The helper combines decryptionKey with offsetSeed; a result of -1 means the
                    // length must be read from a table instead.
                    textLength = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromTable;
                if (textLength == -1) {
                    int counter = cursorA + 5;
                    cursorB = counter % 128;
                    int counterParity = counter % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int counter = cursorA + 13;
                    cursorB = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int tableLength = bytes.length;
                        byte[] mapped = new byte[tableLength];
                        // Remaps each byte through a cached reflective helper into a fresh array,
                        // leaving byteTable itself unchanged.
                        for (int j = 0; j < tableLength; j++) {
                            byte value = bytes[j];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Map cache = ReflectionRegistry.methodCache;
                                Object method = cache.get(1179201484);
                                if (method == null) {
                                    int classId = View.resolveSizeAndState(0, 0, 0) + 55;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionRegistry.loadClass(classId,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4509,
                                            (char) (2208 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                            .getMethod("", int.class);
                                    cache.put(1179201484, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[j] = converted;
                        }
                        bytes = mapped;
                    }
                    if (bytes != null) {
                        int tableCounter = cursorB + 79;
                        cursorA = tableCounter % 128;
                        int tableParity = tableCounter % 2;
                        byte[] original = byteTable;
                        int base = indexBase;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = base;
                            args[0] = index;
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(-1780070977);
                            if (method == null) {
                                Class owner = (Class) ReflectionRegistry.loadClass(59
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (android.os.Process.myPid() >> 22) + 2588,
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte zero = (byte) 0;
                                byte zeroStart = (byte) zero;
                                String name = decodeString(zero, zeroStart, (byte) (zeroStart + 3));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod(name, types);
                                cache.put(-1780070977, method);
                            }
                            // The same two-int helper as for the length, now combining index with
                            // indexBase, gives the table slot that holds the length.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Casting a long XOR result to int keeps its low 32 bits, so the mask acts
                        // as 0x496b3162 on ints, 0x3162 on shorts and 0x62 on bytes; the unmasked
                        // entry and offsetSeed are summed and truncated to a byte.
                        textLength = (byte) ((byte) (int) (original[tableIndex] ^ 0xbb88c280496b3162L)
                                + (int) (offsetSeed ^ 0xbb88c280496b3162L));
                    } else {
                        // Same unmasking with 16-bit entries, indexed by index plus the unmasked
                        // indexBase, and truncated to a short.
                        textLength = (short) ((short) (int) (shortTable[index
                                + (int) (indexBase ^ 0xbb88c280496b3162L)] ^ 0xbb88c280496b3162L)
                                + (int) (offsetSeed ^ 0xbb88c280496b3162L));
                    }
                }
                // A length of zero or less skips character building, so an empty string is
                // returned.
                if (textLength > 0) {
                    // Reading runs backward from here, one entry for each character after the
                    // first, so start is offset by textLength - 2; a length taken from a table
                    // shifts it one slot further.
                    int start = index + textLength - 2 + (int) (indexBase ^ 0xbb88c280496b3162L);
                    int adjustment;
                    if (fromTable != 0) {
                        int counter = cursorA + 57;
                        cursorB = counter % 128;
                        int counterParity = counter % 2;
                        adjustment = 1;
                    } else {
                        adjustment = 0;
                    }
                    status.position = start + adjustment;
                    int sequenceSeed = sequence;
                    Object appended;
                    try {
                        // The four arguments must match the types array below: status and builder
                        // as Object, and length and sequence as int.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = sequenceSeed;
                        args[1] = length;
                        args[0] = status;
                        Map cache = ReflectionRegistry.methodCache;
                        Object method = cache.get(-1197814230);
                        if (method == null) {
                            int classId = 61 - (ViewConfiguration.getTouchSlop() >> 8);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionRegistry.loadClass(classId,
                                    164 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) ExpandableListView.getPackedPositionType(0L));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = owner.getMethod("", types);
                            cache.put(-1197814230, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(status.current);
                    // status.current holds the first character, which was just appended; it
                    // becomes previous so the loop adds each delta to it.
                    status.previous = status.current;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int tableLength = bytes.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            unmasked[j] = (byte) (int) (bytes[j] ^ 0xbb88c280496b3162L);
                        }
                        bytes = unmasked;
                    }
                    // The byte table is chosen whenever it exists; otherwise the loop reads 16-bit
                    // entries from shortTable.
                    int useBytes = bytes != null ? 1 : 0;
                    status.count = 1;
                    // count starts at 1 because one character is already appended, so the loop
                    // adds textLength - 1 more; e.g. textLength 4 gives three iterations and four
                    // characters in all.
                    while (status.count < textLength) {
                        if (useBytes != 0) {
                            // Reads the entry at position and then moves position down by one, so
                            // entries are consumed right to left; e.g. previous 100, unmasked
                            // value 3, keyOffset 0 and offset 1 give 100 + (3 ^ 1) = 102.
                            byte value = (byte) (int) (byteTable[status.position--] ^ 0xbb88c280496b3162L);
                            status.current = (char) (status.previous + ((byte) (value + keyOffset) ^ offset));
                        } else {
                            short value = (short) (int) (shortTable[status.position--]
                                    ^ 0xbb88c280496b3162L);
                            status.current = (char) (status.previous + ((short) (value + keyOffset) ^ offset));
                        }
                        builder.append(status.current);
                        status.previous = status.current;
                        status.count++;
                    }
                }
                // Also reached when textLength is not positive, and in that case the string is
                // empty.
                output[0] = builder.toString();
                return;
            }
            // As in decryptString, the wrapped cause is preferred so callers see the helper's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Must run before decodeString reads encodedData; the static block calls it first.
     */
    public static void initEncoded() {
        encodedData = new byte[]{};
        encodedSeed = 86;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...) to end a
        // path.
        throw (T) thrown;
    }
}
