/*
 * Keeps an ordered list of registry items and an insertion-ordered map of named Namespace objects,
 * each of which maps string keys to Entry objects that pair a byte payload with a collection of
 * EntryProfile targets. The nested StringDecoder builds strings from static tables: two byte
 * routines walk a byte table with a running sum, and decodeChars turns each char of charTable into
 * a long through reflectively invoked methods, then narrows the results to chars. byteTableA and
 * byteTableB start out null and are set only by initTableA and initTableB, which the byte routines
 * depend on for any output longer than one byte. decodeChars shares the method cache held in
 * ClassResolver and passes its result back through a one-slot array.
 */
package com.fennevio.androidsdk.goid.internal;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NamespaceRegistry {
    /**
     * Private, never null, and created eagerly, so callers can add to it without a null check.
     */
    @NonNull
    private ArrayList<RegistryItem> items = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so iterating it yields namespaces in the order they
     * were put; the field is package-private.
     */
    @NonNull
    LinkedHashMap<String, Namespace> namespaces = new LinkedHashMap<>(    );

    /**
     * The class is final, so the protected entries map is in effect reachable only from this
     * package.
     */
    public static final class Namespace {
        @NonNull
        protected LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
        @NonNull
        private String name;

        /**
         * Stores the name exactly as given; only the annotation, not a runtime check, guards
         * against null.
         */
        public Namespace(@NonNull String name) {
            this.name = name;
        }
    }

    /**
     * Each StringDecoder instance creates its own NamespaceRegistry, while all decoding state is
     * static and shared across instances and threads.
     */
    public static final class StringDecoder {
        /**
         * Stays null until initTableA runs; decodeBytesInto reads it for every byte after the
         * first.
         */
        private static byte[] byteTableA = null;
        private static int byteTableAKey;
        private static byte[] byteTableB;
        private static int byteTableBKey = 0;
        /**
         * counterA and counterB feed each other modulo 128 in decodeChars, and the parity of each
         * new value picks which branch runs.
         */
        private static int counterB;
        private static int counterA;
        private static int seedState;
        /**
         * Source chars for decodeChars, read at offset plus or divided by the running index.
         */
        private static char[] charTable;
        /**
         * Passed unchanged as the third argument to the per-char method in decodeChars.
         */
        private static long charKey;
        final NamespaceRegistry registry = new NamespaceRegistry();

        /**
         * Produces count * 3 + 1 bytes: the first is 100 - seed, and each later byte is the
         * previous minus the next table entry, starting at table[offset + 5]; for seed 0 and count
         * 1 that is four bytes, 100 then three subtractions of entries offset + 5 to offset + 7.
         */
        private static String decodeBytes(short offset, short seed, int count) {
            byte[] table = byteTableB;
            int index = offset + 4;
            int current = 100 - seed;
            int last = count * 3;
            byte[] out = new byte[last + 1];
            int position;
            // With a null table the start becomes last minus the seed-derived value; since every
            // byte after the first reads the table, a null table returns only when count is zero.
            if (table == null) {
                current = -current + last;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                out[position] = (byte) current;
                if (position == last) {
                    // The String(byte[], int) constructor sets each char's high byte to 0, so each
                    // byte becomes a char from 0 to 255 and values wrap as bytes.
                    return new String(out, 0);
                }
                position++;
                current = -table[index] + current;
            }
        }

        // Method handles are resolved reflectively once and cached by their numeric key.
        private static void decodeChars(int offset, int length, char key, Object[] result) {
            // The whole body is wrapped so any throwable, checked or not, leaves through
            // sneakyThrow undeclared.
            try {
                // Nothing in this method increments counter.index; each pass invokes the cached
                // two-argument method with the counter, and both loops end only once counter.index
                // reaches length.
                LoopCounter counter = new LoopCounter();
                // First phase fills one long per output char; the second phase narrows them into
                // chars.
                long[] decoded = new long[length];
                counter.index = 0;
                Throwable error;
                while (true) {
                    int index = counter.index;
                    if (index >= length) {
                        char[] chars = new char[length];
                        counter.index = 0;
                        while (true) {
                            int charIndex = counter.index;
                            // The result goes into result[0], so the caller must pass an array
                            // with at least one slot.
                            if (charIndex >= length) {
                                result[0] = new String(chars);
                                return;
                            }
                            // counterB becomes (counterA + 73) % 128; both branches store the same
                            // char and differ only in the arguments used to resolve the class on a
                            // cache miss.
                            int parity = counterA + 73;
                            counterB = parity % 128;
                            if (parity % 2 != 0) {
                                // Casting through int keeps the low 16 bits of the long as the
                                // char.
                                chars[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = {counter, counter};
                                    Map methodCache = ClassResolver.methodCache;
                                    Object method = methodCache.get(-783778027);
                                    if (method == null) {
                                        int classIndex = Color.alpha(0) + 54;
                                        int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 52;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ClassResolver.resolveClass(classIndex, classLength,
                                                (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1)))
                                                .getMethod("", Object.class, Object.class);
                                        // Caching under the fixed key means later calls, from
                                        // either branch, skip resolution.
                                        methodCache.put(-783778027, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Breaking out with error set hands the failure to the unwrap
                                    // step after the outer loop.
                                    error = thrown;
                                    break;
                                }
                                int trap = 53 / 0;
                                continue;
                            }
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = {counter, counter};
                                Map methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(-783778027);
                                if (method == null) {
                                    int classIndex = Color.green(0) + 54;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ClassResolver.resolveClass(classIndex,
                                            53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(-783778027, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        // Reached only after the inner loop breaks on a failure, so this leaves
                        // the outer loop with error set.
                        break;
                    }
                    // counterA becomes (counterB + 77) % 128; an even value reads charTable at
                    // offset / index, an odd one at offset + index.
                    int parity = counterB + 77;
                    counterA = parity % 128;
                    if (parity % 2 == 0) {
                        char encodedChar = charTable[offset / index];
                        Map methodCache;
                        long charCode;
                        try {
                            // The char is passed as an int to a cached one-int method that must
                            // return a Long.
                            Object[] args = {(int) encodedChar};
                            methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-712544348);
                            if (method == null) {
                                int classIndex = 47 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                        4194 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte minusOne = (byte) -1;
                                byte one = (byte) -minusOne;
                                // The method name is built by decodeBytes with count zero, so it
                                // is a one-char name that reads no table entries.
                                method = resolved.getMethod(decodeBytes(minusOne, one, (byte) (one - 1)), int.class);
                                methodCache.put(-712544348, method);
                            }
                            charCode = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // The current index widened to long, passed as the second argument.
                        long position = counter.index;
                        long keyValue = charKey;
                        long decodedValue;
                        try {
                            // Argument order matches the lookup types: charCode, position and
                            // charKey as longs, then key as an int.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = charCode;
                            Object method = methodCache.get(-134958389);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16) + 45, KeyEvent.getDeadChar(0, 0) + 2543, (char) (11818 - Color.alpha(0)));
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                String methodName = decodeBytes(minusOne, zero, (byte) zero);
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = resolved.getMethod(methodName, parameterTypes);
                                methodCache.put(-134958389, method);
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // Stored at the index read at the top of this pass, before the advance
                        // call below.
                        decoded[index] = decodedValue;
                        // Invokes the cached advance method with the counter; continue is reached
                        // only if it returns normally.
                        try {
                            Object[] args = {counter, counter};
                            Object method = methodCache.get(-783778027);
                            if (method == null) {
                                int classIndex = 54 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ClassResolver.resolveClass(classIndex,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 51,
                                        (char) TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                methodCache.put(-783778027, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            // A failure here falls through to the break after this branch.
                            error = thrown;
                        }
                    } else {
                        // Same three steps as the even branch, but reading charTable at offset +
                        // index.
                        char encodedChar = charTable[offset + index];
                        Map methodCache;
                        long charCode;
                        try {
                            Object[] args = {(int) encodedChar};
                            methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-712544348);
                            if (method == null) {
                                int classIndex = 47 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int classLength = View.resolveSizeAndState(0, 0, 0) + 4193;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class resolved = (Class) ClassResolver.resolveClass(classIndex, classLength,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                byte minusOne = (byte) -1;
                                byte one = (byte) -minusOne;
                                // Same one-char name as the even branch, so both branches cache
                                // the same lookup under one key.
                                method = resolved.getMethod(decodeBytes(minusOne, one, (byte) (one - 1)), int.class);
                                methodCache.put(-712544348, method);
                            }
                            charCode = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        long position = counter.index;
                        long keyValue = charKey;
                        long decodedValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = charCode;
                            Object method = methodCache.get(-134958389);
                            if (method == null) {
                                int classIndex = 44 - TextUtils.indexOf("", '0');
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                        2544 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11818));
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                String methodName = decodeBytes(minusOne, zero, (byte) zero);
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = resolved.getMethod(methodName, parameterTypes);
                                methodCache.put(-134958389, method);
                            }
                            // Fails with a ClassCastException if the invoked method returns
                            // something other than a Long, which is caught as error.
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        decoded[index] = decodedValue;
                        try {
                            Object[] args = {counter, counter};
                            Object method = methodCache.get(-783778027);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(54
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        52 - KeyEvent.getDeadChar(0, 0), (char) View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(-783778027, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reached only when a step in either branch failed.
                    break;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; getCause unwraps it so the target's own exception is
                // rethrown, while other failures are rethrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable failure) {
                // Rethrows the failure unchanged; the return type lets it be written as a throw
                // statement.
                throw sneakyThrow(failure);
            }
        }

        /**
         * Produces count * 13 + 1 bytes: the first is 119 - seed, and each later byte is the
         * previous plus table[offset + 5 + k] minus 5; with count 0 only that first byte is made
         * and the table is never read.
         */
        private static void decodeBytesInto(short seed, byte offset, int count, Object[] result) {
            int length = count * 13 + 1;
            byte[] table = byteTableA;
            int index = offset + 4;
            int current = 119 - seed;
            byte[] out = new byte[length];
            int position;
            // With a null table the start is raised by length - 5, yet any later byte still reads
            // the table, so only count zero returns.
            if (table == null) {
                current = current + length - 5;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                out[position] = (byte) current;
                index++;
                if (next == length) {
                    // Same high-byte-zero String constructor as decodeBytes, written into the
                    // caller's one-slot array.
                    result[0] = new String(out, 0);
                    return;
                }
                // Arithmetic is done in int and narrowed on store, so values past the byte range
                // wrap.
                current = current + table[index] - 5;
                position = next;
            }
        }

        /**
         * Replaces byteTableA and sets its key; a later call replaces both again for every caller,
         * since the fields are static.
         */
        public static void initTableA() {
            byteTableA = new byte[]{};
            byteTableAKey = 222;
        }

        /**
         * Replaces byteTableB and sets its key, shared by every StringDecoder user.
         */
        public static void initTableB() {
            byteTableB = new byte[]{};
            byteTableBKey = 61;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable propagates unchanged even if checked; the
            // method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Holds a byte payload and its target profiles as given, keeping both references without
     * copying them.
     */
    public static final class Entry {
        private Collection<EntryProfile> targets;
        private byte[] data;

        /**
         * Takes both arguments as is; neither is checked for null.
         */
        public Entry(byte[] data, Collection<EntryProfile> targets) {
            this.data = data;
            this.targets = targets;
        }

    }
}
