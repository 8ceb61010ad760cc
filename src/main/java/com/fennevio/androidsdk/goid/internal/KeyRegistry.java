/*
 * Holds key records and named sections of byte-backed entries, and in Probe runs a long chain of
 * environment checks that each end in the same reporting step. Probe.run decodes its strings with
 * decodeString, resolves static methods by name through RuntimeLinker.loadClass and decodeName,
 * and stores each Method in RuntimeLinker.methodCache under a fixed int key before invoking it
 * reflectively. Each check folds what it learns together with the caller's code i into a new code,
 * and the first check whose code differs from i builds the five-slot result, calls the reporting
 * method and returns. Probe's static counters and the shared method cache are read and written on
 * every call, so all callers and threads share them.
 */
package com.fennevio.androidsdk.goid.internal;
import android.content.Context;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Final holder whose nested types are all static, so Section, Entry and Probe can be created and
 * used without an instance of KeyRegistry.
 */
public final class KeyRegistry {
    /**
     * Created eagerly with the instance so the list is never null, which is what the NonNull
     * annotation promises to readers; the annotation itself is not checked at run time.
     */
    @NonNull
    private ArrayList<KeyRecord> records = new ArrayList<>();

    /** A named group of entries, kept in insertion order. */
    public static final class Section {
        /**
         * String keys map to Entry objects; putting an existing key again replaces its Entry but
         * keeps the key's first position, because LinkedHashMap insertion order is not changed by
         * re-insertion.
         */
        @NonNull
        protected LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
        /**
         * Set once by the constructor and not reassigned in the shown code; NonNull is a contract
         * on callers and nothing here rejects a null name.
         */
        @NonNull
        private String name;

        /**
         * Stores the name reference as given; entries starts as an empty map owned by this
         * Section.
         */
        public Section(@NonNull String name) {
            this.name = name;
        }
    }

    /** Raw bytes together with the items that belong to them. */
    public static final class Entry {
        /**
         * Kept by reference: the constructor stores the caller's array without copying, so later
         * writes to that array are visible through this Entry.
         */
        private byte[] data;
        /**
         * Also stored as the caller passed it, so its contents and its mutability are whatever the
         * caller's collection provides; null is accepted.
         */
        private Collection<KeyItem> items;

        /**
         * Neither argument is checked, so either field may end up null and any reader must allow
         * for that.
         */
        public Entry(byte[] data, Collection<KeyItem> items) {
            this.data = data;
            this.items = items;
        }
    }

    /**
     * Everything run touches is static: the counters, the byte table and RuntimeLinker's method
     * cache are shared by all callers rather than owned by a Probe instance.
     */
    public static final class Probe {
        /**
         * Read at index 10, and at index 5 for the two-String lookups, each time a method is
         * resolved for the first time, so it must hold at least eleven bytes before run needs any
         * method that is not yet in the cache.
         */
        private static byte[] nameTable = null;
        /**
         * Only its bits under the masks 0x2d, 0x2f, 0x30 and 0x33 ever reach decodeName, so other
         * bits of this value have no effect on the names produced.
         */
        private static int nameMask;
        /**
         * Updated together with flowCounterNext throughout run as (other + constant) % 128;
         * starting at zero and adding only positive constants, both stay in 0..127, and several
         * branches choose between two paths by the parity of the sum.
         */
        private static int flowCounter;
        /**
         * Written from flowCounter and read back to refresh flowCounter; because the pair is
         * static and updated without locking, concurrent runs interleave their updates and can
         * change which parity branch another run takes.
         */
        private static int flowCounterNext;
        /**
         * A static long that the shown code neither reads nor writes after its default
         * initialization to zero.
         */
        private static long seed;
        /**
         * Each Probe instance builds its own empty KeyRegistry at construction; run is static and
         * does not read this field.
         */
        final KeyRegistry registry = new KeyRegistry();

        /**
         * Runs a sequence of checks against the device environment. Every result is an array of five
         * slots: the input code, the resulting code, an optional list of findings, an unused slot and
         * the status returned by the reporting method.
         */
        public static Object[] run(Context context, int i, int i1, int i2) {
            // Wraps the whole body so any Throwable, including one rethrown after a failed
            // reflective call, leaves through the single rethrow at the end.
            try {
                // i3 is the "nothing found" code: every check that passes sets its code from i3,
                // which equals i, so the check's following != i test lets run move on to the next
                // check.
                int i3 = i;
                // Advances the shared counter: flowCounterNext becomes (flowCounter + 101) % 128;
                // for example flowCounter 100 gives 201 % 128 = 73.
                int i4 = flowCounter + 101;
                flowCounterNext = i4 % 128;
                int i5 = i4 % 2;
                int i6 = -(-TextUtils.indexOf("", "", 0));
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                char c = (char) Color.green(0);
                // decodeString takes two ints, a char and a one-slot output array, and leaves its
                // String in slot 0, which the next line casts back.
                Object[] os = new Object[1];
                // ((x | k) << 1) - (x ^ k) equals x + k and (x ^ k) + ((x & k) << 1) also equals x
                // + k; for x = 2, k = 9 the first form gives 22 - 11 = 11. The string s decoded
                // here is later reused as a needle in several table rows.
                decodeString(((i6 | 0x1d1) << 1) - (i6 ^ 0x1d1), (lastIndexOf ^ 9) + ((lastIndexOf & 9) << 1), c, os);
                String s = (String) os[0];
                int indexOf = TextUtils.indexOf("", "", 0);
                int i7 = -TextUtils.getOffsetAfter("", 0);
                char c1 = (char) ExpandableListView.getPackedPositionGroup(0L);
                // The first group holds four strings; each one is passed to the one-String method
                // cached under 107569086 in the loop that follows.
                String[] ss = new String[4];
                Object[] os1 = new Object[1];
                // (i7 ^ 0x1b) + ((i7 & 0x1b) << 1) is i7 + 27; for i7 = 1 that is 26 + 2 = 28.
                decodeString(indexOf, (i7 ^ 0x1b) + ((i7 & 0x1b) << 1), c1, os1);
                ss[0] = (String) os1[0];
                // 25 - ~-x equals 26 - x, since ~(-x) is x - 1; for x = 3 the result is 23.
                int i8 = 25 - ~-TextUtils.indexOf("", '0', 0);
                int i9 = 25 - View.resolveSize(0, 0);
                // (char) (x + 1) turns a -1 result into char 0 and a 0 result into char 1.
                char c2 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                Object[] os2 = new Object[1];
                decodeString(i8, i9, c2, os2);
                ss[1] = (String) os2[0];
                // These products and masks combine resolveSize(0, 0), i and ~i into the first
                // argument for the third string of this group, so that argument is computed from
                // the caller's code as well as from platform values.
                int resolveSize = View.resolveSize(0, 0);
                int i10 = resolveSize * -432;
                int i11 = ~resolveSize;
                // ~i, kept here as i12 and later copied into i24, i111 and others, is the partner
                // of i in most codes below: (i & ~m) | (~i & m) equals i ^ m, so those codes
                // differ from i exactly in the bits of m.
                int i12 = ~i;
                int i13 = i11 & i12 | i11 ^ i12;
                int i14 = ~resolveSize;
                int i15 = ~(0xffffffcb ^ i | ~0x34 & i);
                int i16 = ~(i13 & 0x34 | i13 ^ 0x34) * 433 + ((i10 ^ 0x5828) + ((i10 & 0x5828) << 1))
                        - ~((i14 ^ i15 | i15 & i14) * -433) - 1;
                int i17 = ~(i14 & i | i14 ^ i);
                int i18 = ~(resolveSize & 0x34 | resolveSize ^ 0x34);
                int i19 = (i18 & i17 | i17 ^ i18) * 433;
                // 17 - ~-x equals 18 - x, with x taken from the top bits of the scroll delay after
                // a right shift by 16.
                int i20 = 17 - ~-(ViewConfiguration.getScrollDefaultDelay() >> 16);
                int i21 = -android.os.Process.getGidForName("");
                Object[] os3 = new Object[1];
                // (i21 & 0x1e50) + (i21 | 0x1e50) equals i21 + 0x1e50 by the identity (a & b) + (a
                // | b) = a + b; the sum is narrowed to a char for decodeString.
                decodeString((i16 ^ i19) + ((i19 & i16) << 1), i20, (char) ((i21 & 0x1e50) + (i21 | 0x1e50)), os3);
                ss[2] = (String) os3[0];
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Comparing the thread CPU time with -1 gives -1, 0 or 1, so i22 is 68, 69 or 70.
                int i22 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 69;
                int indexOf1 = TextUtils.indexOf("", "");
                char c3 = (char) (53647 - View.getDefaultSize(0, 0));
                Object[] os4 = new Object[1];
                // The second argument is indexOf1 + 0x1c by the ((x | k) << 1) - (x ^ k) identity.
                decodeString(i22, ((indexOf1 | 0x1c) << 1) - (indexOf1 ^ 0x1c), c3, os4);
                ss[3] = (String) os4[0];
                // ss1 and the index i23 walk the four strings; they are reassigned before each
                // continue of the outer loop so the loop resumes at the next item.
                String[] ss1 = ss;
                int i23 = 0;
                // The outer loop repeats only through the continue after a passing item of the
                // first group; every other path returns a result or leaves by break toward the
                // error handling.
                while (true) {
                    // Holds the Throwable from whichever reflective call failed; the statements
                    // after the l2 block unwrap and throw it.
                    Throwable e;
                    // Breaking out of l2, or out of the l3 loop inside it, skips every remaining
                    // check and goes straight to the failure handling.
                    l2: {
                        int i24;
                        String s1;
                        int i25;
                        // Items are examined one at a time until one fails or all four pass; when
                        // all four pass the else branch sets the code to i3 and the group reports
                        // nothing.
                        if (i23 < 4) {
                            String s2 = ss1[i23];
                            long longValue;
                            try {
                                // Argument array for Method.invoke; its single element fills the
                                // one String parameter of the cached method.
                                Object[] os5 = {s2};
                                // RuntimeLinker.methodCache is shared by every group in run; key
                                // 107569086 is used by all groups that call this one-String method
                                // returning long, so the first group to resolve it fills the cache
                                // for the others.
                                Map methodCache = RuntimeLinker.methodCache;
                                Object o = methodCache.get(107569086);
                                // First use only: the owning class is obtained from
                                // RuntimeLinker.loadClass, the method name is built by decodeName,
                                // and the Method is stored so later calls skip both steps.
                                if (o == null) {
                                    // The arguments to loadClass are constants shifted by small
                                    // platform results; 46 - Color.blue(0) and the other two are
                                    // evaluated afresh on each uncached lookup.
                                    Class c4 = (Class) RuntimeLinker.loadClass(46 - Color.blue(0),
                                            android.os.Process.getGidForName("") + 2406,
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    // Reads nameTable[10]; the name bytes passed on are that byte
                                    // minus one, its negation, and its negation plus one.
                                    byte b = nameTable[10];
                                    byte b1 = (byte) -b;
                                    Object[] os6 = new Object[1];
                                    decodeName((byte) (b - 1), b1, (byte) (b1 + 1), os6);
                                    // Class.getMethod finds only public methods; if none matches
                                    // the decoded name and a single String parameter,
                                    // NoSuchMethodException is thrown and caught below like any
                                    // other failure.
                                    o = c4.getMethod((String) os6[0], String.class);
                                    methodCache.put(107569086, o);
                                }
                                // Invoked with a null receiver, so the method must be static; the
                                // result is cast to Long and unboxed, so it must be a non-null
                                // long.
                                longValue = (Long) ((Method) o).invoke(null, os5);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The returned long is mixed with the constant 596586243 and with i:
                            // XOR with l1 = -1 is a bitwise NOT, and the weighted sum of OR terms
                            // plus a constant gives l6, whose high and low 32-bit words are tested
                            // next.
                            long l = 596586243;
                            int i26 = i23;
                            String[] ss2 = ss1;
                            // i24 keeps ~i for the later code calculations, since i12 is restored
                            // from it on continue.
                            i24 = i12;
                            long l1 = -1;
                            long l2 = longValue ^ l1;
                            long l3 = 494;
                            long l4 = l ^ l1;
                            // s1 keeps the string decoded at the very start of run; the later
                            // table rows reuse it as one of their needles.
                            s1 = s;
                            long l5 = i ^ l1;
                            long l6 = l3 * ((l4 | l2) ^ l1 | (l5 | longValue) ^ l1 | (l | longValue) ^ l1)
                                    + ((longValue | l4 | l5) * l3 + (-988 * (l | l2) + (-493 * longValue + 495 * l)))
                                    + -1916239481;
                            // i27 is ~(0xd448397b | i), which feeds the mask applied to the high
                            // word.
                            int i27 = ~(0xd448397b | i);
                            // The high word of l6, taken by a 32-bit right shift and int cast, is
                            // ANDed with a value returned by a_2.b from arguments built out of i27
                            // and constants.
                            int i28 = (int) (l6 >> 32)
                                    & com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.b(i27 | 0x2a95c280,
                                    220, (0x7e9de3d0 | i27) * -220 - 192222126, -1742992872);
                            int i29 = ~i;
                            // The low word of l6 is ANDed with a mask built from ~i (i29) and
                            // constants.
                            int i30 = (int) l6
                                    & (~(0x3429873e | i29) | 0xbdfa5bd6) * 184 + ((0xbdfbdffe | i29) * 184 + 509847869);
                            // x & y | x ^ y equals x | y, so the item passes only when both masked
                            // words are zero.
                            if ((i28 & i30 | i28 ^ i30) == 0) {
                                int i31 = i26;
                                // (x & 1) + (x | 1) equals x + 1, so a pass moves to the next
                                // string; for x = 2 this is 0 + 3 = 3.
                                i23 = (i31 & 1) + (i31 | 1);
                                // The loop variables are restored before the continue so the next
                                // pass of the outer loop sees the same ~i, string array and
                                // leading string.
                                i12 = i24;
                                ss1 = ss2;
                                s = s1;
                                continue;
                            }
                            // (x & 0x4b) + (x | 0x4b) is x + 75, so flowCounter becomes
                            // (flowCounterNext + 75) % 128.
                            int flowCounterNext1 = flowCounterNext;
                            int i31 = (flowCounterNext1 & 0x4b) + (flowCounterNext1 | 0x4b);
                            flowCounter = i31 % 128;
                            int i32 = i31 % 2;
                            int i33 = i26;
                            // i33 is the index of the failing item; the following terms combine
                            // 370 and -369 times it with constants, ~i and i to build i43.
                            int i34 = -(-(i33 * 370));
                            int i35 = (0x1129c ^ i34) + ((i34 & 0x1129c) << 1);
                            int i36 = i33 ^ 0xbe | i33 & 0xbe;
                            int i37 = (i36 & i24 | i36 ^ i24) * -369;
                            int i38 = (i35 & i37) + (i37 | i35);
                            int i39 = ~(0xffffff41 | i29);
                            int i40 = (i39 & i33 | i33 ^ i39) * -369;
                            int i41 = ~i33;
                            int i42 = ~0xbe & i29 | 0xffffff41 ^ i29;
                            // i43 sums three weighted OR terms with the pair (i38, i40) through
                            // the identity ((a | b) << 1) - (a ^ b) = a + b.
                            int i43 = (~(i41 & 0xbe | i41 ^ 0xbe) | ~(i ^ 0xbe | i & 0xbe) | ~(i33 & i42 | i42 ^ i33))
                                    * 369 + (((i38 | i40) << 1) - (i40 ^ i38));
                            // i43 & ~i | ~i43 & i equals i ^ i43, so the code differs from i in
                            // exactly the bits set in i43.
                            i25 = i43 & i29 | ~i43 & i;
                        } else {
                            s1 = s;
                            i24 = i12;
                            i25 = i3;
                        }
                        // A code different from i is a finding for this group: the result is built
                        // and reported, and run returns without any later check.
                        if (i25 != i) {
                            // (x & 0x6d) + (x | 0x6d) is x + 109, so flowCounterNext becomes
                            // (flowCounter + 109) % 128.
                            int i26 = flowCounter;
                            int i27 = (i26 & 0x6d) + (i26 | 0x6d);
                            flowCounterNext = i27 % 128;
                            int i28 = i27 % 2;
                            // Slots 0, 1 and 4 are one-element int arrays: slot 0 receives i, slot
                            // 1 the new code and slot 4 the report's status once the call below
                            // succeeds; slots 2 and 3 stay null for this finding.
                            Object[] os5 = new Object[5];
                            int[] is = (int[]) (os5[0] = new int[1]);
                            int[] is1 = (int[]) (os5[1] = new int[1]);
                            os5[4] = new int[1];
                            ((int[]) is)[0] = i;
                            ((int[]) is1)[0] = i25;
                            os5[2] = null;
                            os5[3] = null;
                            Object[] os6 = os5;
                            int intValue;
                            try {
                                // i29 here is ~(i | 0xd353b30f); it and i feed the third argument
                                // of the report call.
                                int i29 = ~(i | 0xd353b30f);
                                Object[] os7 = new Object[3];
                                // The report takes three ints: the last is computed from i and
                                // constants, the middle is 16 and the first is the caller's i2.
                                os7[2] = (i29 | 0x3f27958c) * 245
                                        + (i29 * -245 + ((~(~i | 0xd353b30f) | 0x884870) * -245 - 1143511760));
                                os7[1] = 16;
                                os7[0] = i2;
                                Object[] os8 = os7;
                                // The reporting method is cached under -644733809 and shared by
                                // every report in run; it has three int parameters and returns an
                                // Integer.
                                Map methodCache = RuntimeLinker.methodCache;
                                Object o = methodCache.get(-644733809);
                                if (o == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    // convertQuartSecToDecDegrees is compared with zero to give 1,
                                    // 0 or -1, so the first loadClass argument is 65, 66 or 67;
                                    // the zoom timeout's sign likewise shifts 3772 to 3771, 3772
                                    // or 3773.
                                    Class c4 = (Class) RuntimeLinker.loadClass(66
                                            - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3772,
                                            (char) (31594 - (android.os.Process.myPid() >> 22)));
                                    // The report name bytes are nameMask & 0x30, the negation of
                                    // nameTable[10], and nameTable[10] itself.
                                    byte b = (byte) (nameMask & 0x30);
                                    byte b1 = nameTable[10];
                                    Object[] os9 = new Object[1];
                                    decodeName(b, (byte) -b1, (byte) b1, os9);
                                    String s2 = (String) os9[0];
                                    Class[] cs = new Class[3];
                                    Class<Integer> c5 = int.class;
                                    cs[0] = c5;
                                    cs[1] = c5;
                                    cs[2] = c5;
                                    // Looks up a public method with three int parameters; the same
                                    // parameter list is used everywhere this key is resolved.
                                    o = c4.getMethod(s2, cs);
                                    methodCache.put(-644733809, o);
                                }
                                // The Integer result is unboxed inside the try, so a null return
                                // raises NullPointerException and is handled like any other failed
                                // call.
                                intValue = (Integer) ((Method) o).invoke(null, os8);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            ((int[]) os6[4])[0] = intValue;
                            // The returned array carries the finding in slot 1 and the report
                            // status in slot 4.
                            return os6;
                        }
                        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                        // Comparing the thread CPU time with -1 yields -1, 0 or 1; adding 0x61
                        // through (x & 0x61) + (x | 0x61) gives 96, 97 or 98.
                        int i26 = currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1;
                        byte b = (byte) KeyEvent.getModifierMetaStateMask();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char c4 = (char) ((-1 << 1) - ~-(-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                        String[] ss2 = new String[3];
                        Object[] os5 = new Object[1];
                        // (b & 0xd) + (b | 0xd) is b + 13 for the low byte of the modifier mask.
                        decodeString((i26 & 0x61) + (i26 | 0x61), (b & 0xd) + (b | 0xd), c4, os5);
                        ss2[0] = (String) os5[0];
                        // 109 - ~x equals 110 + x, since ~x is -x - 1.
                        int i27 = 109 - ~Gravity.getAbsoluteGravity(0, 0);
                        int i28 = -ExpandableListView.getPackedPositionGroup(0L);
                        // 35510 - ~-m equals 35511 - m for the byte-narrowed modifier mask m.
                        char c5 = (char) (35510 - ~-(byte) KeyEvent.getModifierMetaStateMask());
                        Object[] os6 = new Object[1];
                        decodeString(i27, ((i28 | 0xd) << 1) - (i28 ^ 0xd), c5, os6);
                        ss2[1] = (String) os6[0];
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // The sign of complexToFloat(0) is subtracted, giving 122, 123 or 124.
                        int i29 = 123 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        // 17 - ~-x equals 18 - x for the opacity value.
                        int i30 = 17 - ~-Drawable.resolveOpacity(0, 0);
                        char c6 = (char) View.MeasureSpec.getSize(0);
                        Object[] os7 = new Object[1];
                        decodeString(i29, i30, c6, os7);
                        ss2[2] = (String) os7[0];
                        // The second group has three strings and uses the same cached one-String
                        // method as the first.
                        String[] ss3 = ss2;
                        int i31 = 0;
                        // Every later check sits inside this loop body; an unlabeled break
                        // anywhere outside a nested loop leaves it and falls into the failure
                        // handling after l2.
                        l3: while (true) {
                            int i32;
                            // Items are examined until one fails or all three pass; when all pass,
                            // the else branch sets the code to i3.
                            if (i31 < 3) {
                                String s2 = ss3[i31];
                                long longValue;
                                try {
                                    Object[] os8 = {s2};
                                    Map methodCache = RuntimeLinker.methodCache;
                                    // Same cache key as the first group, so this lookup is
                                    // normally already filled and the class load below is skipped.
                                    Object o = methodCache.get(107569086);
                                    if (o == null) {
                                        // The jump-tap timeout shifted right by 16 is subtracted
                                        // from 46; View.resolveSizeAndState adds to 2405 and the
                                        // uptime's sign gives the char.
                                        int i33 = 46 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        int i34 = View.resolveSizeAndState(0, 0, 0) + 2405;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class c7 = (Class) RuntimeLinker.loadClass(i33, i34,
                                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                        byte b1 = nameTable[10];
                                        byte b2 = (byte) -b1;
                                        Object[] os9 = new Object[1];
                                        decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os9);
                                        o = c7.getMethod((String) os9[0], String.class);
                                        methodCache.put(107569086, o);
                                    }
                                    // The long is unboxed from the invoked method's Long result; a
                                    // non-Long result causes ClassCastException, which is caught
                                    // below.
                                    longValue = (Long) ((Method) o).invoke(null, os8);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                // The returned long is mixed with -64536625 and i using
                                // multipliers 140, -280, -279 and 141 plus the constant
                                // -1255116613 to give l7.
                                long l = -64536625;
                                long l1 = 140;
                                long l2 = i;
                                long l3 = l2;
                                String[] ss4 = ss3;
                                long l4 = -1;
                                long l5 = l ^ l4 | longValue;
                                long l6 = l3 ^ l4;
                                long l7 = l1 * (l4 ^ (l5 | l3) | ((longValue ^ l4 | l) ^ l4 | (l6 | l) ^ l4)) + (-280
                                        * (l5 ^ l4 | (l6 | longValue) ^ l4)
                                        + ((longValue | l2) * l1 + (-279 * longValue + 141 * l))) + -1255116613;
                                // i33 and i34 are built from i and ~i for the masks on the high
                                // and low words of l7.
                                int i33 = ~(0xfdaaebd5 | i);
                                int i34 = ~i;
                                int i35 = (int) (l7 >> 32)
                                        & ~(0xfdaaebd5 | i34) * 476 + (i33 * 952 + ((0x180 | i33) * -476 - 8674926));
                                int i36 = (int) l7 & (~(0x186387f5 | i) | (0x660c580a | ~(0xef9dfd9f | i34))) * 717
                                        + ((~(i34 | 0x186387f5) | 0x660c580a | ~(0xef9dfd9f | i)) * 717 + 1174813553);
                                // As in the first group, the item passes only when both masked
                                // words are zero.
                                if ((i35 & i36 | i35 ^ i36) == 0) {
                                    // Adding 97 and then (x & ~0x5f) + (x | 0xffffffa0), which
                                    // equals x - 96, moves to the next index: 0 becomes 97, then
                                    // 32 + (-31) = 1.
                                    i31 += 97;
                                    i31 = (i31 & ~0x5f) + (i31 | 0xffffffa0);
                                    ss3 = ss4;
                                    continue;
                                }
                                // A failing item at index k gives i31 = k + 270 and a code of i ^
                                // i31, since i34 is ~i; for k = 1 the code is i ^ 271.
                                i31 += 270;
                                i32 = ~i31 & i | i31 & i34;
                            } else {
                                i32 = i3;
                            }
                            // A differing code is reported and returned; otherwise the third check
                            // runs.
                            if (i32 != i) {
                                Object[] os8 = new Object[5];
                                int[] is = (int[]) (os8[0] = new int[1]);
                                int[] is1 = (int[]) (os8[1] = new int[1]);
                                os8[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i32;
                                os8[2] = null;
                                os8[3] = null;
                                Object[] os9 = os8;
                                int intValue;
                                try {
                                    int i33 = ~i;
                                    Object[] os10 = new Object[3];
                                    // The third report argument combines ~i (i33) with constants;
                                    // the middle argument is again 16.
                                    os10[2] = (~(i33 | 0x3a077d66) | 0xf434e78f) * 184
                                            + ((0xfe37ffef | i33) * 184 - 439520148);
                                    os10[1] = 16;
                                    os10[0] = i2;
                                    Object[] os11 = os10;
                                    Map methodCache = RuntimeLinker.methodCache;
                                    Object o = methodCache.get(-644733809);
                                    if (o == null) {
                                        // The first loadClass argument is 65 minus the result of
                                        // TextUtils.indexOf; the second subtracts the sign of the
                                        // nanosecond clock from 3774.
                                        int i34 = 65 - TextUtils.indexOf("", '0');
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class c7 = (Class) RuntimeLinker.loadClass(i34,
                                                3774
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31594));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os12 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os12);
                                        String s2 = (String) os12[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c8 = int.class;
                                        cs[0] = c8;
                                        cs[1] = c8;
                                        cs[2] = c8;
                                        o = c7.getMethod(s2, cs);
                                        methodCache.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os11);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os9[4])[0] = intValue;
                                return os9;
                            }
                            // The third check calls a method with no parameters that returns long.
                            Map methodCache;
                            long longValue;
                            try {
                                methodCache = RuntimeLinker.methodCache;
                                // Key -375321220 is used only by this zero-argument method.
                                Object o = methodCache.get(-375321220);
                                if (o == null) {
                                    Class c7 = (Class) RuntimeLinker.loadClass(47
                                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            4286 - KeyEvent.getDeadChar(0, 0), (char) View.getDefaultSize(0, 0));
                                    byte b1 = nameTable[10];
                                    byte b2 = (byte) -b1;
                                    Object[] os8 = new Object[1];
                                    decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os8);
                                    // A null parameter-type array makes getMethod match a method
                                    // with no parameters.
                                    o = c7.getMethod((String) os8[0], null);
                                    methodCache.put(-375321220, o);
                                }
                                // invoke with a null argument array is the same as passing no
                                // arguments, which matches the zero-parameter lookup.
                                longValue = (Long) ((Method) o).invoke(null, null);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // The returned long is mixed with 161801013 and i through multipliers
                            // 318, -318, -317 and 319 plus 21810409.
                            long l = 161801013;
                            long l1 = -1;
                            long l2 = longValue ^ l1;
                            long l3 = longValue;
                            long l4 = i;
                            long l5 = 318;
                            long l6 = l4 ^ l1;
                            long l7 = l5 * ((l | l3 | l4) ^ l1 | (l2 | l6 | l) ^ l1) + (((l2 | l4) ^ l1
                                    | (l6 | l | l3) ^ l1) * l5
                                    + (-318 * (l2 | (l ^ l1 | l4) ^ l1) + (-317 * longValue + 319 * l))) + 21810409;
                            // i33 is ~i from here on; it is carried forward as i70, i81, i101 and
                            // i103, and most later codes use it as the ~i partner of i.
                            int i33 = ~i;
                            int i34 = ~(0xf2bb529c | i33);
                            // The high word of l7 is masked by a sum of three weighted terms built
                            // from i, ~i and constants.
                            int i35 = (int) (l7 >> 32) & (0x440102 | i34) * 516 + ((~(i33 | 0xffbbfefd)
                                    | ~(0x9d54fdf3 | i)) * 516
                                    + ((~(0xd44ad63 | i) | ~(0x62ef030e | i33) | i34) * -516 + 763015138));
                            // The low word of l7 is masked by a value returned by a_2.b from
                            // arguments built from i and constants.
                            int i36 = (int) l7
                                    & com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.b(~(0xedfeff77 | i),
                                    -1504, (~(0xa1f8eb11 | i) | 0x4c061466) * 1504 + 1320243365, -1209236880);
                            // i37 is the OR of both masked words; zero means the check passed.
                            int i37 = i35 & i36 | i35 ^ i36;
                            int i38;
                            // A non-zero i37 gives i40 = (i37 - 1) + 200 and a code i ^ i40, since
                            // ~(i & x) & (x | i) equals i ^ x; for i37 = 5 the code is i ^ 204.
                            if (i37 != 0) {
                                int i39 = -(-(i37 - 1));
                                int i40 = (i39 & 0xc8) + (i39 | 0xc8);
                                i38 = ~(i & i40) & (i40 | i);
                            } else {
                                i38 = i3;
                            }
                            // A differing code is reported; otherwise the fourth check, a file
                            // test, runs.
                            if (i38 != i) {
                                // (x ^ 0x11) + ((x & 0x11) << 1) is x + 17, so flowCounterNext
                                // becomes (flowCounter + 17) % 128.
                                int i39 = flowCounter;
                                int i40 = (i39 ^ 0x11) + ((i39 & 0x11) << 1);
                                flowCounterNext = i40 % 128;
                                int i41 = i40 % 2;
                                Object[] os8 = new Object[5];
                                int[] is = (int[]) (os8[0] = new int[1]);
                                int[] is1 = (int[]) (os8[1] = new int[1]);
                                os8[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i38;
                                os8[2] = null;
                                os8[3] = null;
                                Object[] os9 = os8;
                                int intValue;
                                try {
                                    Object[] os10 = new Object[3];
                                    // The third report argument is built from i, ~i and constants
                                    // with weights 564, 1128 and -564.
                                    os10[2] = (~(0xcaf58b85 | i33) | 0xc8348185) * 564 + (~(i | 0xfefdef87) * 1128
                                            + ((~(0xc93691fd | i33) | 0xcaf58b85 | ~(0x36c96e02 | i)) * -564
                                            + 1150394908));
                                    os10[1] = 16;
                                    os10[0] = i2;
                                    Object[] os11 = os10;
                                    // methodCache here is the local copy read at the start of the
                                    // third check, so this lookup sees the same shared map.
                                    Object o = methodCache.get(-644733809);
                                    if (o == null) {
                                        int i42 = Color.green(0) + 66;
                                        // AudioTrack.getMaxVolume is compared with zero and
                                        // subtracted from 3774 for the second loadClass argument.
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class c7 = (Class) RuntimeLinker.loadClass(i42,
                                                3774 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                (char) (31594 - TextUtils.getOffsetBefore("", 0)));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os12 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os12);
                                        String s2 = (String) os12[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c8 = int.class;
                                        cs[0] = c8;
                                        cs[1] = c8;
                                        cs[2] = c8;
                                        o = c7.getMethod(s2, cs);
                                        methodCache.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os11);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os9[4])[0] = intValue;
                                return os9;
                            }
                            float length = PointF.length(0.0F, 0.0F);
                            // PointF.length(0, 0) is compared with zero and subtracted from 141.
                            int i39 = 141 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i40 = -(-(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            char c7 = (char) (10658 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            Object[] os8 = new Object[1];
                            // s2, decoded here, is the path of the file read below.
                            decodeString(i39, (i40 & 0x13) + (i40 | 0x13), c7, os8);
                            String s2 = (String) os8[0];
                            int i41 = KeyEvent.getMaxKeyCode() >> 16;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i42 = convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                            char c8 = (char) TextUtils.getTrimmedLength("");
                            Object[] os9 = new Object[1];
                            // s3 is the text looked for in that file's first token.
                            decodeString(((i41 | 0xa1) << 1) - (i41 ^ 0xa1), (i42 ^ 6) + ((i42 & 6) << 1), c8, os9);
                            String s3 = (String) os9[0];
                            // The File is only a path wrapper; nothing is opened until the Scanner
                            // below.
                            File file = new File(s2);
                            int i43;
                            // l4 receives the finding code i ^ 0x106; leaving l5 by any other
                            // route reaches the passing code i3.
                            l4: {
                                l5: {
                                    // Only an existing regular file is read; a missing path or a
                                    // directory goes straight to the passing code.
                                    if (file.exists() && file.isFile()) {
                                        l6: {
                                            Scanner scanner;
                                            String s4;
                                            IOException e1;
                                            l7: {
                                                try {
                                                    // FileNotFoundException is an IOException, so a file
                                                    // that exists but cannot be opened also ends at the
                                                    // passing code, through l6.
                                                    Scanner scanner1 = new Scanner(new FileInputStream(file));
                                                    int i44 = 167 - TextUtils.getCapsMode("", 0, 0);
                                                    float length1 = PointF.length(0.0F, 0.0F);
                                                    int i45 = -(length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                                    char c9 = (char) Color.alpha(0);
                                                    Object[] os10 = new Object[1];
                                                    decodeString(i44, (i45 & 2) + (i45 | 2), c9, os10);
                                                    // The content is split by a decoded delimiter, and
                                                    // only the first token is examined.
                                                    scanner = scanner1.useDelimiter((String) os10[0]);
                                                    // An empty file gives an empty token and skips the
                                                    // read below.
                                                    if (!scanner.hasNext()) {
                                                        s4 = "";
                                                        break l7;
                                                    }
                                                } catch (IOException e2) {
                                                    e1 = e2;
                                                    break l6;
                                                }
                                                // ((x | 0x7b) << 1) - (x ^ 0x7b) is x + 123; its
                                                // parity chooses between two reads of the first
                                                // token.
                                                int flowCounterNext1 = flowCounterNext;
                                                int i44 = ((flowCounterNext1 | 0x7b) << 1) - (flowCounterNext1 ^ 0x7b);
                                                flowCounter = i44 % 128;
                                                int i45 = i44 % 2;
                                                try {
                                                    if (false) {
                                                        throw (IOException) null;
                                                    }
                                                    if (i45 == 0) {
                                                        s4 = scanner.next();
                                                        break l7;
                                                    }
                                                    s4 = scanner.next();
                                                } catch (IOException e2) {
                                                    e1 = e2;
                                                    break l6;
                                                }
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (IOException) null;
                                                        }
                                                        int i46 = 56 / 0;
                                                    } catch (IOException e2) {
                                                        e1 = e2;
                                                        break l6;
                                                    }
                                                } catch (Throwable e2) {
                                                    throw e2;
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                // Closing the Scanner also closes the
                                                // FileInputStream it wraps, before the token is
                                                // tested.
                                                scanner.close();
                                                // A token without s3 leaves through l5 to the
                                                // passing code.
                                                if (!s4.contains(s3)) {
                                                    break l5;
                                                }
                                            } catch (IOException e2) {
                                                e1 = e2;
                                                break l6;
                                            }
                                            // (x & 0x15) + (x | 0x15) is x + 21 for the shared
                                            // counter.
                                            int i44 = flowCounter;
                                            int i45 = (i44 & 0x15) + (i44 | 0x15);
                                            flowCounterNext = i45 % 128;
                                            int i46 = i45 % 2;
                                            // ~(i & 0x106) & (i | 0x106) equals i ^ 0x106, the
                                            // code for a token that contains s3.
                                            i43 = ~(i & 0x106) & (i | 0x106);
                                            break l4;
                                        }
                                    }
                                }
                                // All non-matching routes arrive here and add 75 to the shared
                                // counter.
                                int i44 = flowCounter + 75;
                                flowCounterNext = i44 % 128;
                                int i45 = i44 % 2;
                                // The code stays i, so the fourth check reports nothing.
                                i43 = i3;
                            }
                            // A matching token is reported; otherwise the fifth group runs.
                            if (i43 != i) {
                                Object[] os10 = new Object[5];
                                int[] is = (int[]) (os10[0] = new int[1]);
                                int[] is1 = (int[]) (os10[1] = new int[1]);
                                os10[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i43;
                                os10[2] = null;
                                os10[3] = null;
                                Object[] os11 = os10;
                                int intValue;
                                try {
                                    Object[] os12 = new Object[3];
                                    // The third report argument combines i, ~i and constants with
                                    // weights 220, -440 and 220.
                                    os12[2] = (i | 0x6bcfdfdf) * 220 + ((~(0x4a86cedf | i33) | 0x214d139d) * -440
                                            + ((~(0x6bcfdfdf | i33) | 0x4029d) * 220 - 29952572));
                                    os12[1] = 16;
                                    os12[0] = i2;
                                    Object[] os13 = os12;
                                    Map methodCache1 = RuntimeLinker.methodCache;
                                    Object o = methodCache1.get(-644733809);
                                    if (o == null) {
                                        float length1 = PointF.length(0.0F, 0.0F);
                                        // The sign of PointF.length(0, 0) is subtracted from 66
                                        // for the first loadClass argument.
                                        Class c9 = (Class) RuntimeLinker.loadClass(66
                                                - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                                TextUtils.lastIndexOf("", '0', 0) + 3774, (char) (31594 - Color.red(0)));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os14 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os14);
                                        String s4 = (String) os14[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c10 = int.class;
                                        cs[0] = c10;
                                        cs[1] = c10;
                                        cs[2] = c10;
                                        o = c9.getMethod(s4, cs);
                                        methodCache1.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os13);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os11[4])[0] = intValue;
                                return os11;
                            }
                            int i44 = 168 - TextUtils.indexOf("", '0', 0, 0);
                            int i45 = -(-TextUtils.indexOf("", ""));
                            char c9 = (char) KeyEvent.getDeadChar(0, 0);
                            // The fifth group has four strings, each passed to the one-String
                            // method cached under 1443623600.
                            String[] ss4 = new String[4];
                            Object[] os10 = new Object[1];
                            decodeString(i44, ((i45 | 0x1f) << 1) - (i45 ^ 0x1f), c9, os10);
                            ss4[0] = (String) os10[0];
                            int i46 = ViewConfiguration.getEdgeSlop() >> 16;
                            int i47 = 21 - ~-MotionEvent.axisFromString("");
                            int i48 = -(-(KeyEvent.getMaxKeyCode() >> 16));
                            Object[] os11 = new Object[1];
                            // (i46 ^ 0xc8) + ((i46 & 0xc8) << 1) is i46 + 200; i47 is 21 - ~-x, or
                            // 22 - x.
                            decodeString((i46 ^ 0xc8) + ((i46 & 0xc8) << 1), i47, (char) ((i48 ^ 0x4231) + ((i48 & 0x4231) << 1)),
                                    os11);
                            ss4[1] = (String) os11[0];
                            int i49 = -(-(ViewConfiguration.getWindowTouchSlop() >> 8));
                            int i50 = 28 - View.resolveSize(0, 0);
                            char c10 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] os12 = new Object[1];
                            // ((i49 | 0xdf) << 1) - (i49 ^ 0xdf) is i49 + 223.
                            decodeString(((i49 | 0xdf) << 1) - (i49 ^ 0xdf), i50, c10, os12);
                            ss4[2] = (String) os12[0];
                            int i51 = -TextUtils.indexOf("", '0', 0, 0);
                            // (i51 & 0xfa) + (i51 | 0xfa) is i51 + 250.
                            int i52 = (i51 & 0xfa) + (i51 | 0xfa);
                            int i53 = android.os.Process.myPid() >> 22;
                            int i54 = ((i53 | 0xe) << 1) - (i53 ^ 0xe);
                            // The sign of the scroll friction and ~i are folded into the char
                            // argument through the weighted terms that follow.
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i55 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                            int i56 = i55 * 495;
                            int i57 = (i56 ^ 0xff0cd51f) + ((i56 & ~0xf32ae0) << 1)
                                    - ~((i55 ^ 0xffff81ba | i55 & ~0x7e45) * -988) - 1;
                            int i58 = ~i55;
                            int i59 = i58 & 0x7e45 | i58 ^ 0x7e45;
                            int i60 = (i59 & i33 | i59 ^ i33) * 494;
                            int i61 = ((i57 | i60) << 1) - (i57 ^ i60);
                            int i62 = ~i55;
                            int i63 = ~(i62 ^ 0xffff81ba | i62 & ~0x7e45);
                            int i64 = ~(i33 | 0x7e45);
                            int i65 = i63 ^ i64 | i63 & i64;
                            int i66 = ~(i55 | 0x7e45);
                            int i67 = (i65 & i66 | i65 ^ i66) * 494;
                            Object[] os13 = new Object[1];
                            decodeString(i52, i54, (char) ((i61 ^ i67) + ((i67 & i61) << 1)), os13);
                            ss4[3] = (String) os13[0];
                            String[] ss5 = ss4;
                            // i68 indexes the four strings of this group.
                            int i68 = 0;
                            int i69;
                            int i70;
                            int i71;
                            // When all four items pass, i69 keeps i, i70 keeps ~i and the code i71
                            // equals i.
                            while (true) {
                                if (i68 >= 4) {
                                    i69 = i;
                                    i70 = i33;
                                    i71 = i69;
                                    break;
                                }
                                // Each item chooses one of two lookups by the parity of
                                // flowCounterNext + 19; both call the method cached under
                                // 1443623600 and differ only in their mixing constants.
                                int i72 = flowCounterNext + 19;
                                flowCounter = i72 % 128;
                                String[] ss6;
                                l9: {
                                    if (i72 % 2 != 0) {
                                        String s4 = ss5[i68];
                                        long longValue1;
                                        try {
                                            Object[] os14 = {s4};
                                            Map methodCache1 = RuntimeLinker.methodCache;
                                            // Key 1443623600 is a one-String method returning
                                            // long, resolved with different decodeName bytes from
                                            // key 107569086.
                                            Object o = methodCache1.get(1443623600);
                                            if (o == null) {
                                                int i73 = 46 - KeyEvent.getDeadChar(0, 0);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                Class c11 = (Class) RuntimeLinker.loadClass(i73,
                                                        2406 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                        (char) (android.os.Process.getGidForName("") + 1));
                                                // The name bytes are nameMask & 0x2f, that value
                                                // minus 2, and nameTable[10] - 1.
                                                byte b1 = (byte) (nameMask & 0x2f);
                                                byte b2 = (byte) (nameTable[10] - 1);
                                                Object[] os15 = new Object[1];
                                                decodeName(b1, (byte) (b1 - 2), b2, os15);
                                                o = c11.getMethod((String) os15[0], String.class);
                                                methodCache1.put(1443623600, o);
                                            }
                                            longValue1 = (Long) ((Method) o).invoke(null, os14);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l3;
                                        }
                                        // The long is mixed with -169523930 using l1 = -1, l4 = i
                                        // and l6 = ~i from the third check and multipliers 662,
                                        // -1324, 1324 and -661.
                                        long l8 = -169523930;
                                        long l9 = -661;
                                        ss6 = ss5;
                                        long l10 = l8 ^ l1;
                                        long l11 = longValue1 ^ l1;
                                        long l12 = 662 * ((l10 | longValue1) ^ l1 | (l11 | l8) ^ l1) + (-1324
                                                * ((l8 | l4) ^ l1 | (longValue1 | l4) ^ l1)
                                                + (1324 * (l6 | (l10 | l11) ^ l1) + (l9 * longValue1 + l9 * l8)))
                                                + 256980192;
                                        i69 = i;
                                        // Java uses only the low six bits of a long shift count,
                                        // so << 104 shifts by 40; the int cast then keeps only
                                        // zero bits, making i73 zero, and this branch's test rests
                                        // on i75 alone.
                                        int i73 = (int) (l12 << 104) & (~(0xc2bb23be | i) | 0xe79a8696) * 318
                                                + ((~(0x3d44dc41 | i) | 0x212128) * -318
                                                + ((~(0xe7bba7be | i) | ~(0x3d65fd69 | i33)) * -318 - 2010280614));
                                        int i74 = ~(0x8db45e8c | i33);
                                        int i75 = (int) l12 & (i74 | ~(0x7a4ba9f3 | i)) * 338
                                                + ((0x8000880 | i74 | ~(0x724ba173 | i)) * -338 + 979428181);
                                        i70 = i33;
                                        // Both masked words being zero means the item passes and
                                        // the loop advances through l9.
                                        if ((i75 & i73 | i73 ^ i75) == 0) {
                                            break l9;
                                        }
                                    } else {
                                        // The even-parity branch does the same call with its own
                                        // constants and its own loadClass arguments.
                                        i69 = i;
                                        ss6 = ss5;
                                        String s4 = ss6[i68];
                                        long longValue1;
                                        try {
                                            Object[] os14 = {s4};
                                            Map methodCache1 = RuntimeLinker.methodCache;
                                            Object o = methodCache1.get(1443623600);
                                            if (o == null) {
                                                // getThreadPriority(0) + 20 is shifted right by 6
                                                // and added to 46 for the first loadClass argument.
                                                Class c11 = (Class) RuntimeLinker.loadClass((android.os.Process.getThreadPriority(0)
                                                        + 20 >> 6) + 46, 2405 - Color.alpha(0),
                                                        (char) Drawable.resolveOpacity(0, 0));
                                                byte b1 = (byte) (nameMask & 0x2f);
                                                byte b2 = (byte) (nameTable[10] - 1);
                                                Object[] os15 = new Object[1];
                                                decodeName(b1, (byte) (b1 - 2), b2, os15);
                                                o = c11.getMethod((String) os15[0], String.class);
                                                methodCache1.put(1443623600, o);
                                            }
                                            longValue1 = (Long) ((Method) o).invoke(null, os14);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l3;
                                        }
                                        // The long is mixed with -1099261007 through multipliers
                                        // 590, -1180, 591 and -589 plus 1186717269.
                                        long l8 = -1099261007;
                                        i70 = i33;
                                        long l9 = 590;
                                        long l10 = longValue1 ^ l1;
                                        long l11 = (l10 | l6) ^ l1 | (l10 | l8) ^ l1 | (l6 | l8) ^ l1;
                                        long l12 = l8 ^ l1;
                                        long l13 = l9 * ((l6 | longValue1) ^ l1 | (l12 | l6) ^ l1) + (-1180 * l11
                                                + ((l11 | (l12 | longValue1 | l4) ^ l1) * l9
                                                + (591 * longValue1 + -589 * l8))) + 1186717269;
                                        // The high word is masked with terms built from i, ~i
                                        // (i70) and constants.
                                        int i73 = (int) (l13 >> 32) & (~(0x349ac029 | i) | ~(i70 | 0x8a4515d4)) * 406
                                                + (~-1 * -406
                                                + ((~(0x75baea2b | i) | ~(i70 | 0xcb653fd6)) * -406 + 212317822));
                                        int i74 = ~(0x3c0c95c0 | i);
                                        int i75 = (int) l13 & (~(0x3d9dbfe9 | i) | ~(i70 | 0xfe6ed5d6)
                                                | ~(i70 | 0xdbffffff)) * 140 + ((i74 | ~(0x199dbfe9 | i)) * 140
                                                + ((0x1912a29 | i74) * -280 - 709314367));
                                        // A zero OR of both masked words means this item passes.
                                        if ((i73 & i75 | i73 ^ i75) == 0) {
                                            break l9;
                                        }
                                    }
                                    // A failing item at index i68 gives a code built from -575 and
                                    // 576 times index-based terms combined with ~i; the result is
                                    // XORed into i, so the code differs from i exactly where that
                                    // term has set bits.
                                    int i73 = -(-(i68 * -575));
                                    int i74 = (~0x23603 & i73) + (i73 | 0xfffdc9fc);
                                    int i75 = ~i68;
                                    int i76 = ~(0xffffff03 | i75);
                                    int i77 = ~(i75 | i);
                                    int i78 = (i76 & i77 | i76 ^ i77) * 576;
                                    int i79 = ~(~0xfc & i68 | 0xffffff03 ^ i68);
                                    int i80 = i75 & i24 | i75 ^ i24;
                                    int i81 = ~(i80 & 0xfc | i80 ^ 0xfc);
                                    int i82 = ((i74 | i78) << 1) - (i74 ^ i78) - ~-(-((i81 & i79 | i79 ^ i81) * 576))
                                            - 1;
                                    int i83 = ~i68;
                                    int i84 = ~(~0xfc & i83 | 0xffffff03 ^ i83) * 576;
                                    i71 = i ^ ((i82 | i84) << 1) - (i82 ^ i84);
                                    break;
                                }
                                // Moves to the next item, keeping the string array and ~i
                                // unchanged.
                                i68++;
                                ss5 = ss6;
                                i33 = i70;
                            }
                            // A differing code is reported; otherwise the sixth check runs.
                            if (i71 != i) {
                                int i72 = flowCounter;
                                // (x & 1) + (x | 1) is x + 1 for the shared counter.
                                int i73 = (i72 & 1) + (i72 | 1);
                                flowCounterNext = i73 % 128;
                                int i74 = i73 % 2;
                                Object[] os14 = new Object[5];
                                int[] is = (int[]) (os14[0] = new int[1]);
                                int[] is1 = (int[]) (os14[1] = new int[1]);
                                os14[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i71;
                                os14[2] = null;
                                os14[3] = null;
                                Object[] os15 = os14;
                                int intValue;
                                try {
                                    Object[] os16 = new Object[3];
                                    // The third report argument mixes i and ~i with weights 979
                                    // and -979.
                                    os16[2] = (~(0xcd6ab6ac | i) | ~(i70 | 0x393e9929)) * 979
                                            + ((i | 0x393e9929) * -979 + (~(0xcd6ab6ac | i70) * 979 - 447729186));
                                    os16[1] = 16;
                                    os16[0] = i2;
                                    Object[] os17 = os16;
                                    Map methodCache1 = RuntimeLinker.methodCache;
                                    Object o = methodCache1.get(-644733809);
                                    if (o == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        // The global-action timeout's sign is subtracted from 67,
                                        // so the first argument is 66, 67 or 68.
                                        Class c11 = (Class) RuntimeLinker.loadClass(67
                                                - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1),
                                                3772 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                (char) (ImageFormat.getBitsPerPixel(0) + 31595));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os18 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os18);
                                        String s4 = (String) os18[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c12 = int.class;
                                        cs[0] = c12;
                                        cs[1] = c12;
                                        cs[2] = c12;
                                        o = c11.getMethod(s4, cs);
                                        methodCache1.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os17);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os15[4])[0] = intValue;
                                return os15;
                            }
                            int i72 = TextUtils.lastIndexOf("", '0') + 266;
                            int i73 = -(-KeyEvent.getDeadChar(0, 0));
                            char c11 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            Object[] os14 = new Object[1];
                            // (i73 & 0xd) + (i73 | 0xd) is i73 + 13.
                            decodeString(i72, (i73 & 0xd) + (i73 | 0xd), c11, os14);
                            String s4 = (String) os14[0];
                            Map methodCache1;
                            String s5;
                            try {
                                Object[] os15 = {s4};
                                methodCache1 = RuntimeLinker.methodCache;
                                // Key 1245754800 is a one-String method returning String.
                                Object o = methodCache1.get(1245754800);
                                if (o == null) {
                                    Class c12 = (Class) RuntimeLinker.loadClass((ViewConfiguration.getEdgeSlop()
                                            >> 16) + 45, 3212 - Drawable.resolveOpacity(0, 0),
                                            (char) TextUtils.getCapsMode("", 0, 0));
                                    byte b1 = nameTable[10];
                                    byte b2 = (byte) -b1;
                                    Object[] os16 = new Object[1];
                                    decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os16);
                                    o = c12.getMethod((String) os16[0], String.class);
                                    methodCache1.put(1245754800, o);
                                }
                                // The result is cast to String; a null result is allowed and gives
                                // no finding.
                                s5 = (String) ((Method) o).invoke(null, os15);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i74;
                            // A non-null result is tested for a decoded substring.
                            if (s5 != null) {
                                int i75 = -ExpandableListView.getPackedPositionType(0L);
                                int i76 = -(-View.getDefaultSize(0, 0));
                                float scrollFriction1 = ViewConfiguration.getScrollFriction();
                                int i77 = scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1;
                                Object[] os15 = new Object[1];
                                // ((i75 | 0x116) << 1) - (i75 ^ 0x116) is i75 + 278; the char is
                                // i77 + 0xc566 by the same identity.
                                decodeString(((i75 | 0x116) << 1) - (i75 ^ 0x116), (i76 ^ 9) + ((i76 & 9) << 1),
                                        (char) (((i77 | 0xc566) << 1) - (i77 ^ 0xc566)), os15);
                                if (s5.contains((String) os15[0])) {
                                    // ~(i & 0xfa) & (i | 0xfa) equals i ^ 0xfa, the code when the
                                    // substring is present.
                                    i74 = ~(i & 0xfa) & (i | 0xfa);
                                } else {
                                    i74 = i69;
                                }
                            } else {
                                i74 = i69;
                            }
                            // A differing code is reported; otherwise a second file test runs.
                            if (i74 != i) {
                                Object[] os15 = new Object[5];
                                int[] is = (int[]) (os15[0] = new int[1]);
                                int[] is1 = (int[]) (os15[1] = new int[1]);
                                os15[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i74;
                                os15[2] = null;
                                os15[3] = null;
                                Object[] os16 = os15;
                                int intValue;
                                try {
                                    int i75 = ~(i70 | 0x33397fa8);
                                    Object[] os17 = new Object[3];
                                    // The third report argument is built from ~i (i70), i and
                                    // constants with weights 516 and -516.
                                    os17[2] = (0x8820054 | i75) * 516 + ((~(0xcfe79d7f | i) | ~(i70 | 0xf77dffab)) * 516
                                            + ((~(0xccc68057 | i) | ~(i70 | 0x389a62d4) | i75) * -516 - 1802895924));
                                    os17[1] = 16;
                                    os17[0] = i2;
                                    Object[] os18 = os17;
                                    Object o = methodCache1.get(-644733809);
                                    if (o == null) {
                                        // The touch slop shifted right by 8 is added to 66; the
                                        // maximum drawing-cache size shifted right by 24 is
                                        // subtracted from 3773.
                                        int i76 = (ViewConfiguration.getTouchSlop() >> 8) + 66;
                                        int i77 = 3773 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class c12 = (Class) RuntimeLinker.loadClass(i76, i77,
                                                (char) (31595 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os19 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os19);
                                        String s6 = (String) os19[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c13 = int.class;
                                        cs[0] = c13;
                                        cs[1] = c13;
                                        cs[2] = c13;
                                        o = c12.getMethod(s6, cs);
                                        methodCache1.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os18);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os16[4])[0] = intValue;
                                return os16;
                            }
                            int i75 = 287 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int i76 = -(android.os.Process.myTid() >> 22);
                            char c12 = (char) TextUtils.getOffsetBefore("", 0);
                            Object[] os15 = new Object[1];
                            // s6 is the path and, after the next decode, s7 the text looked for in
                            // the file's first token.
                            decodeString(i75, ((i76 | 0x11) << 1) - (i76 ^ 0x11), c12, os15);
                            String s6 = (String) os15[0];
                            int i77 = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int i78 = 5 - ~-Color.blue(0);
                            float scrollFriction1 = ViewConfiguration.getScrollFriction();
                            char c13 = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 44460);
                            Object[] os16 = new Object[1];
                            decodeString(((i77 | 0x130) << 1) - (i77 ^ 0x130), i78, c13, os16);
                            String s7 = (String) os16[0];
                            File file1 = new File(s6);
                            int i79;
                            // i79 becomes 1 only when the path is an existing regular file that
                            // can be opened and whose first token contains s7; every other case,
                            // including any IOException, gives 0.
                            if (file1.exists() && file1.isFile()) {
                                try {
                                    Scanner scanner = new Scanner(new FileInputStream(file1));
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    int i80 = -(length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                    int i81 = -Color.red(0);
                                    char c14 = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    Object[] os17 = new Object[1];
                                    decodeString(((i80 | 0xa7) << 1) - (i80 ^ 0xa7), ((i81 | 2) << 1) - (i81 ^ 2), c14, os17);
                                    // The decoded delimiter splits the content, and only the first
                                    // token is kept.
                                    Scanner scanner1 = scanner.useDelimiter((String) os17[0]);
                                    // hasNext guards next(), so an empty file gives an empty token
                                    // instead of NoSuchElementException.
                                    String s8 = !scanner1.hasNext() ? "" : scanner1.next();
                                    scanner1.close();
                                    if (s8.contains(s7)) {
                                        i79 = 1;
                                    } else {
                                        i79 = 0;
                                    }
                                } catch (IOException e1) {
                                    i79 = 0;
                                }
                            } else {
                                i79 = 0;
                            }
                            int i80;
                            int i81;
                            // i79 is 0 or 1, so (i79 ^ 1) != 0 means no match and the code stays
                            // i.
                            if ((i79 ^ 1) != 0) {
                                i80 = i69;
                                i81 = i70;
                            } else {
                                i81 = i70;
                                // i & ~0xfb | ~i & 0xfb equals i ^ 0xfb, because i81 holds ~i.
                                i80 = i & ~0xfb | i81 & 0xfb;
                            }
                            // A match is reported; otherwise the seventh check runs.
                            if (i80 != i) {
                                Object[] os17 = new Object[5];
                                int[] is = (int[]) (os17[0] = new int[1]);
                                int[] is1 = (int[]) (os17[1] = new int[1]);
                                os17[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i80;
                                os17[2] = null;
                                os17[3] = null;
                                Object[] os18 = os17;
                                int intValue;
                                try {
                                    int i82 = ~(0x31aba380 | i81);
                                    Object[] os19 = new Object[3];
                                    // The third report argument uses ~i (i81) and i with weights
                                    // 712 and -712.
                                    os19[2] = (i82 | 0xc5d7c103) * 712 + ((~(0xf5ffe383 | i81) | ~(0x3babbffc | i))
                                            * -712 + ((0xa001c7c | i82) * -712 + 107238236));
                                    os19[1] = 16;
                                    os19[0] = i2;
                                    Object[] os20 = os19;
                                    Map methodCache2 = RuntimeLinker.methodCache;
                                    Object o = methodCache2.get(-644733809);
                                    if (o == null) {
                                        int i83 = 66 - Color.blue(0);
                                        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                        Class c14 = (Class) RuntimeLinker.loadClass(i83,
                                                (currentThreadTimeMillis2 < -1L ? -1
                                                : currentThreadTimeMillis2 == -1L ? 0 : 1) + 3772,
                                                (char) (31594 - TextUtils.indexOf("", "")));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os21 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os21);
                                        String s8 = (String) os21[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c15 = int.class;
                                        cs[0] = c15;
                                        cs[1] = c15;
                                        cs[2] = c15;
                                        o = c14.getMethod(s8, cs);
                                        methodCache2.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os20);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os18[4])[0] = intValue;
                                return os18;
                            }
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            int i82 = -Color.alpha(0);
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            char c14 = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                            Object[] os17 = new Object[1];
                            // (x ^ 0x136) + ((x & 0x136) << 1) is x + 310; (i82 & 0x17) + (i82 |
                            // 0x17) is i82 + 23.
                            decodeString((resolveOpacity ^ 0x136) + ((resolveOpacity & 0x136) << 1), (i82 & 0x17) + (i82 | 0x17),
                                    c14, os17);
                            String s8 = (String) os17[0];
                            Map methodCache2;
                            String s9;
                            try {
                                Object[] os18 = {s8};
                                methodCache2 = RuntimeLinker.methodCache;
                                // The same String-returning method as the sixth check, reached
                                // through the same cache key.
                                Object o = methodCache2.get(1245754800);
                                if (o == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class c15 = (Class) RuntimeLinker.loadClass(44
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            3211 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) KeyEvent.normalizeMetaState(0));
                                    byte b1 = nameTable[10];
                                    byte b2 = (byte) -b1;
                                    Object[] os19 = new Object[1];
                                    decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os19);
                                    o = c15.getMethod((String) os19[0], String.class);
                                    methodCache2.put(1245754800, o);
                                }
                                s9 = (String) ((Method) o).invoke(null, os18);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // toLowerCase() uses the default locale, so the contains test below
                            // ignores upper case in the returned value.
                            String s10 = s9.toLowerCase();
                            int i83 = -TextUtils.indexOf("", '0', 0, 0);
                            int i84 = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char c15 = (char) (9021 - ~-(-View.resolveSizeAndState(0, 0, 0)));
                            Object[] os18 = new Object[1];
                            // (i83 ^ 0x14c) + ((i83 & 0x14c) << 1) is i83 + 332 and (i84 ^ 4) +
                            // ((i84 & 4) << 1) is i84 + 4.
                            decodeString((i83 ^ 0x14c) + ((i83 & 0x14c) << 1), (i84 ^ 4) + ((i84 & 4) << 1), c15, os18);
                            int i85;
                            if (s10.contains((String) os18[0])) {
                                int flowCounterNext1 = flowCounterNext;
                                // (x & 9) + (x | 9) is x + 9 for the shared counter.
                                int i86 = (flowCounterNext1 & 9) + (flowCounterNext1 | 9);
                                flowCounter = i86 % 128;
                                int i87 = i86 % 2;
                                // The code is i ^ 0x108 when the lowered value contains the
                                // decoded text.
                                i85 = i ^ 0x108;
                            } else {
                                i85 = i69;
                            }
                            // A differing code is reported; otherwise the two-String check runs.
                            if (i85 != i) {
                                // flowCounter becomes (flowCounterNext + 31) % 128.
                                int i86 = flowCounterNext + 31;
                                flowCounter = i86 % 128;
                                int i87 = i86 % 2;
                                Object[] os19 = new Object[5];
                                int[] is = (int[]) (os19[0] = new int[1]);
                                int[] is1 = (int[]) (os19[1] = new int[1]);
                                os19[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i85;
                                os19[2] = null;
                                os19[3] = null;
                                Object[] os20 = os19;
                                int intValue;
                                try {
                                    Object[] os21 = new Object[3];
                                    // The third report argument uses i and ~i with weight 591 and
                                    // -591.
                                    os21[2] = (0xd42bfd72 | i) * 591
                                            + ((~(0xd42bfd72 | i81) | 0xc0002010) * -591 - 628110018);
                                    os21[1] = 16;
                                    os21[0] = i2;
                                    Object[] os22 = os21;
                                    Object o = methodCache2.get(-644733809);
                                    if (o == null) {
                                        Class c16 = (Class) RuntimeLinker.loadClass(Gravity.getAbsoluteGravity(0,
                                                0) + 66, 3772 - TextUtils.indexOf("", '0'),
                                                (char) (TextUtils.indexOf("", "", 0) + 31594));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os23 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os23);
                                        String s11 = (String) os23[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c17 = int.class;
                                        cs[0] = c17;
                                        cs[1] = c17;
                                        cs[2] = c17;
                                        o = c16.getMethod(s11, cs);
                                        methodCache2.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os22);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os20[4])[0] = intValue;
                                return os20;
                            }
                            float maxVolume1 = AudioTrack.getMaxVolume();
                            int i86 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 286;
                            int i87 = -TextUtils.indexOf("", '0', 0, 0);
                            char c16 = (char) View.combineMeasuredStates(0, 0);
                            Object[] os19 = new Object[1];
                            // s11 and s12 form the two String arguments of the next call.
                            decodeString(i86, (i87 & 0x10) + (i87 | 0x10), c16, os19);
                            String s11 = (String) os19[0];
                            int i88 = 336 - ~-(ViewConfiguration.getTouchSlop() >> 8);
                            int gidForName = android.os.Process.getGidForName("");
                            // The gidForName result is folded with 7, i and ~i through weights
                            // -470 and 470 to give the second decodeString argument.
                            int i89 = (gidForName | 7) * -470 + (gidForName * 471 + 3297);
                            int i90 = ~gidForName;
                            int i91 = ~(i90 ^ 0xfffffff8 | i90 & ~7);
                            int i92 = ~(0xfffffff8 ^ i | ~7 & i);
                            int i93 = i91 ^ i92 | i92 & i91;
                            int i94 = ~(i24 | gidForName | 7);
                            int i95 = (i93 ^ i94 | i93 & i94) * -470;
                            int i96 = 0xfffffff8 ^ gidForName | ~7 & gidForName;
                            int i97 = ~(i96 & i | i96 ^ i);
                            int i98 = i24 & gidForName | i24 ^ gidForName;
                            int i99 = ~(i98 & 7 | i98 ^ 7);
                            int i100 = -(-TextUtils.getOffsetAfter("", 0));
                            Object[] os20 = new Object[1];
                            decodeString(i88, (i97 & i99 | i97 ^ i99) * 470 + (((i89 | i95) << 1) - (i95 ^ i89)),
                                    (char) ((i100 ^ 0xa259) + ((i100 & 0xa259) << 1)), os20);
                            String s12 = (String) os20[0];
                            long longValue1;
                            try {
                                Object[] os21 = {s11, s12};
                                // Key -1616121000 is a method taking two Strings and returning
                                // long.
                                Object o = methodCache2.get(-1616121000);
                                if (o == null) {
                                    int i101 = 45 - TextUtils.indexOf("", '0');
                                    int i102 = (ViewConfiguration.getTapTimeout() >> 16) + 2147;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class c17 = (Class) RuntimeLinker.loadClass(i101, i102,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                                    // The name bytes are nameTable[5] - 1, nameMask & 0x2d and
                                    // nameTable[10] - 1, so nameTable needs at least eleven bytes
                                    // here as well.
                                    byte[] bs = nameTable;
                                    byte b1 = (byte) (bs[5] - 1);
                                    byte b2 = (byte) (nameMask & 0x2d);
                                    byte b3 = (byte) (bs[10] - 1);
                                    Object[] os22 = new Object[1];
                                    decodeName(b1, b2, b3, os22);
                                    o = c17.getMethod((String) os22[0], String.class, String.class);
                                    methodCache2.put(-1616121000, o);
                                }
                                // Both Strings travel in one argument array, in parameter order.
                                longValue1 = (Long) ((Method) o).invoke(null, os21);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // The long is mixed with -1227068223 through multipliers 959, -959 and
                            // -958 plus -111505368.
                            long l8 = -1227068223;
                            long l9 = -958;
                            int i101 = i81;
                            long l10 = 959;
                            long l11 = longValue1 ^ l1;
                            long l12 = l8 ^ l1;
                            long l13 = l10 * ((l8 | l4) ^ l1 | ((l12 | l6) ^ l1 | (l11 | l4) ^ l1)) + (-959
                                    * ((longValue1 | l8) ^ l1) + (((l11 | l6) ^ l1 | (l12 | l4) ^ l1 | (l6 | l8) ^ l1)
                                    * l10 + (l9 * longValue1 + l9 * l8))) + -111505368;
                            int i102 = i;
                            int i103;
                            int i104;
                            int i105;
                            // A non-zero OR of the two masked words is a finding for the first
                            // pair.
                            if (((int) (l13 >> 32) & (~(0xf2feb13f | i) | 0xb256b115) * 49 + ((~(0xb756f915 | i101)
                                    | 0xf2feb13f | ~(0x48a906ea | i)) * -49
                                    + ((~(0xf2feb13f | i101) | 0x5004800) * 98 + 1132757748)) | (int) l13 & (i
                                    | 0x11441100) * 54 + ((~(0x7176b150 | i) | 0x11441100 | ~(i101 | 0x8e894eaf)) * 54
                                    + ((~(i101 | 0x1bcc5ba6) | 0x84010409) * -108 + 18192695))) != 0) {
                                i103 = i101;
                                // i & ~0x104 | ~i & 0x104 equals i ^ 0x104, because i103 holds ~i.
                                i104 = i & ~0x104 | i103 & 0x104;
                                i105 = i102;
                            } else {
                                // When the first pair passes, a second pair of strings is decoded
                                // and sent to the same two-String method.
                                int i106 = i101;
                                int i107 = KeyEvent.getDeadChar(0, 0) + 343;
                                int i108 = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int i109 = i108 * -963;
                                int i110 = ~i108;
                                int i111 = ~(~0xd & i | 0xfffffff2 ^ i);
                                int i112 = ~(0xfffffff2 | i106);
                                int i113 = ~(i108 & ~0xd | 0xfffffff2 ^ i108);
                                // Weighted terms with -963 and -964, plus 12545, fold the
                                // fling-velocity bits, i and ~i into the second decodeString
                                // argument.
                                int i114 = (i109 ^ 0xfffffc3c) + ((i109 & ~0x3c3) << 1) + 12545
                                        - ~((i110 & i111 | i110 ^ i111) * -964) - 1
                                        - ~((i113 & i112 | i112 ^ i113) * -964) - 1;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i115 = -(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int i116 = i115 * -919;
                                int i117 = (i116 & 0xfd6ee055) + (i116 | 0xfd6ee055);
                                int i118 = ~i115;
                                int i119 = i118 ^ 0xffff48f2 | i118 & ~0xb70d;
                                int i120 = ~(i119 ^ i | i119 & i);
                                int i121 = ~(0xffff48f2 ^ i106 | ~0xb70d & i106 | i115);
                                int i122 = -(-((i120 ^ i121 | i120 & i121) * 920));
                                int i123 = ~i115;
                                // The char argument is built from the sign of complexToFraction, i
                                // and ~i through weights -919 and 920.
                                int i124 = (~(i123 ^ i24 | i123 & i24) | ~(i123 ^ 0xffff48f2 | i123 & ~0xb70d)) * 920
                                        + ((i117 & i122) + (i122 | i117));
                                int i125 = ~(~0xb70d & i118 | i118 ^ 0xffff48f2 | i24);
                                int i126 = i118 | 0xb70d;
                                int i127 = ~(i126 & i | i126 ^ i);
                                int i128 = i127 & i125 | i125 ^ i127;
                                int i129 = i115 & ~0xb70d | 0xffff48f2 ^ i115;
                                int i130 = ~(i129 & i | i129 ^ i);
                                int i131 = -(-((i130 & i128 | i128 ^ i130) * 920));
                                Object[] os21 = new Object[1];
                                decodeString(i107, i114, (char) (((i124 | i131) << 1) - (i124 ^ i131)), os21);
                                String s13 = (String) os21[0];
                                int i132 = 355 - ~-(-View.MeasureSpec.getMode(0));
                                int i133 = Color.green(0) + 9;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // -2 - ~x equals x - 1, so the char is -2, -1 or 0 from the zoom
                                // timeout's sign, narrowed to a char.
                                char c17 = (char) (-2
                                        - ~(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                Object[] os22 = new Object[1];
                                decodeString(i132, i133, c17, os22);
                                String s14 = (String) os22[0];
                                long longValue2;
                                try {
                                    Object[] os23 = {s13, s14};
                                    // Same two-String method and cache key as the first pair.
                                    Object o = methodCache2.get(-1616121000);
                                    if (o == null) {
                                        Class c18 = (Class) RuntimeLinker.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                                >> 16) + 46, 2147 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte[] bs = nameTable;
                                        byte b1 = (byte) (bs[5] - 1);
                                        byte b2 = (byte) (nameMask & 0x2d);
                                        byte b3 = (byte) (bs[10] - 1);
                                        Object[] os24 = new Object[1];
                                        decodeName(b1, b2, b3, os24);
                                        o = c18.getMethod((String) os24[0], String.class, String.class);
                                        methodCache2.put(-1616121000, o);
                                    }
                                    longValue2 = (Long) ((Method) o).invoke(null, os23);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                // The second long is mixed with -1043204075 through multipliers
                                // 140, -280, -139 and 141.
                                long l14 = -1043204075;
                                int i134 = i106;
                                long l15 = l14 ^ l1;
                                long l16 = (l15 | l4) ^ l1;
                                long l17 = 140;
                                long l18 = longValue2 ^ l1;
                                long l19 = l17
                                        * ((l15 | l18 | l4) ^ l1 | (l15 | l6 | longValue2) ^ l1 | (l18 | l6 | l14) ^ l1)
                                        + ((l16 | (l18 | l4) ^ l1) * l17
                                        + (-280 * ((l15 | longValue2) ^ l1 | l16) + (-139 * longValue2 + 141 * l14)))
                                        + -295369516;
                                i105 = i;
                                int i135 = (int) (l19 >> 32) & (~(0xc4ecea9 | i134) | 0x92481502) * 398
                                        + ((~(0xc4ecea9 | i) | 0x92481502) * 398 - 1675050790);
                                int i136 = (int) l19 & (0x6fca508b | i) * 104 + (~(i134 | 0x7fcb59cb) * -104
                                        + ((~(0xc574a635 | i) | 0x2a8a508a) * 104 + 2005432269));
                                // A non-zero masked result is a finding; its code depends on the
                                // parity of flowCounterNext + 23.
                                if ((i135 & i136 | i135 ^ i136) != 0) {
                                    int i137 = flowCounterNext + 23;
                                    flowCounter = i137 % 128;
                                    if (i137 % 2 != 0) {
                                        // Odd parity gives i ^ 0x5a6.
                                        i104 = ~(i & 0x5a6) & (i | 0x5a6);
                                        i103 = i134;
                                    } else {
                                        i103 = i134;
                                        // Even parity gives i ^ 0x105, since i103 is ~i.
                                        i104 = i & ~0x105 | i103 & 0x105;
                                    }
                                } else {
                                    i103 = i134;
                                    // Both pairs passed: the counter moves by 101 and the code
                                    // stays i.
                                    int i137 = flowCounter + 101;
                                    flowCounterNext = i137 % 128;
                                    int i138 = i137 % 2;
                                    i104 = i105;
                                }
                            }
                            // A differing code is reported; otherwise the guarded block l10 runs.
                            if (i104 != i) {
                                Object[] os21 = new Object[5];
                                int[] is = (int[]) (os21[0] = new int[1]);
                                int[] is1 = (int[]) (os21[1] = new int[1]);
                                os21[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i104;
                                os21[2] = null;
                                os21[3] = null;
                                Object[] os22 = os21;
                                int intValue;
                                try {
                                    int i106 = ~(0x1440f054 | i103);
                                    Object[] os23 = new Object[3];
                                    // The third report argument is built from ~i (i103) and i with
                                    // weights 712 and -712.
                                    os23[2] = (i106 | 0xa86d0dd7) * 712 + ((~(i103 | 0xbc6dfdd7) | ~(i | 0x57d2f27c))
                                            * -712 + ((0x43920228 | i106) * -712 - 1477904356));
                                    os23[1] = 16;
                                    os23[0] = i2;
                                    Object[] os24 = os23;
                                    Object o = methodCache2.get(-644733809);
                                    if (o == null) {
                                        // getThreadPriority(0) + 20 is shifted right by 6 for both
                                        // the first and second loadClass arguments.
                                        int i107 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 66;
                                        int i108 = 3773 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                        Class c17 = (Class) RuntimeLinker.loadClass(i107, i108,
                                                (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1)
                                                + 31593));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os25 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os25);
                                        String s13 = (String) os25[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c18 = int.class;
                                        cs[0] = c18;
                                        cs[1] = c18;
                                        cs[2] = c18;
                                        o = c17.getMethod(s13, cs);
                                        methodCache2.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os24);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os22[4])[0] = intValue;
                                return os22;
                            }
                            // Breaking out of l10 skips every remaining check and goes to the
                            // final report with the code unchanged.
                            l10: {
                                long l14;
                                long longValue2;
                                try {
                                    // Key -1011199651 is a second method with no parameters
                                    // returning long.
                                    Object o = methodCache2.get(-1011199651);
                                    if (o == null) {
                                        int i106 = ExpandableListView.getPackedPositionGroup(0L) + 45;
                                        int i107 = TextUtils.lastIndexOf("", '0', 0) + 2103;
                                        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                        Class c17 = (Class) RuntimeLinker.loadClass(i106, i107,
                                                (char) ((currentThreadTimeMillis2 < -1L ? -1
                                                : currentThreadTimeMillis2 == -1L ? 0 : 1) + 13526));
                                        byte[] bs = nameTable;
                                        byte b1 = (byte) (bs[5] - 1);
                                        byte b2 = (byte) (nameMask & 0x2d);
                                        byte b3 = (byte) (bs[10] - 1);
                                        Object[] os21 = new Object[1];
                                        decodeName(b1, b2, b3, os21);
                                        o = c17.getMethod((String) os21[0], null);
                                        methodCache2.put(-1011199651, o);
                                    }
                                    // The long is mixed with -1563611479 through multipliers 184,
                                    // -184 and -183 plus -574852971.
                                    long longValue3 = (Long) ((Method) o).invoke(null, null);
                                    long l15 = -1563611479;
                                    l14 = l4;
                                    long l16 = -183;
                                    long l17 = longValue3;
                                    long l18 = l15 ^ l1;
                                    long l19 = l18 | l6;
                                    long l20 = l17 ^ l1;
                                    long l21 = l20 | l6;
                                    long l22 = 184;
                                    long l23 = l22 * (l15 | l17) + (((l18 | l20) ^ l1 | l19 ^ l1 | l21 ^ l1) * l22
                                            + (-184 * ((l19 | l17) ^ l1 | (l21 | l15) ^ l1)
                                            + (l16 * longValue3 + l16 * l15))) + -574852971;
                                    int i106 = ~(0xc71c95da | i);
                                    // When the combined masked value equals exactly 1, the run
                                    // leaves l10 and all later checks are skipped.
                                    if (((int) (l23 >> 32) & (~(0xe339147a | i) | ~(0x1cc6eb85 | i103)) * 575 + ((i106
                                            | ~(0x38e36a25 | i103)) * -575
                                            + ((~(0xe339147a | i103) | i106) * 1150 - 334238508)) | (int) l23
                                            & (~(0x4b6c5eb7 | i103) | 0xa116b461) * 305
                                            + ((~(0x4b6c5eb7 | i) | 0xa012a040) * 305 - 1704616964)) == 1) {
                                        break l10;
                                    }
                                    // The single element autoboxes to Integer and invoke unboxes
                                    // it for the int parameter.
                                    Object[] os21 = {1};
                                    Object o1 = methodCache2.get(-849804618);
                                    if (o1 == null) {
                                        Class c17 = (Class) RuntimeLinker.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                                >> 16) + 46, 2877 - Color.green(0),
                                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte b1 = nameTable[10];
                                        byte b2 = (byte) -b1;
                                        Object[] os22 = new Object[1];
                                        decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os22);
                                        // Key -849804618 is a method taking one int and returning
                                        // long.
                                        o1 = c17.getMethod((String) os22[0], int.class);
                                        methodCache2.put(-849804618, o1);
                                    }
                                    longValue2 = (Long) ((Method) o1).invoke(null, os21);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                // The long is mixed with 237819047 through multipliers 502, -502,
                                // 503 and -501 plus 1457654567.
                                long l15 = 237819047;
                                long l16 = -502;
                                long l17 = longValue2 ^ l1;
                                long l18 = 502 * (l17 | (l15 ^ l1 | l14) ^ l1) + (l16 * ((l17 | l6 | l15) ^ l1) + (((l17
                                        | l14) ^ l1 | (longValue2 | l15) ^ l1) * l16 + (503 * longValue2 + -501 * l15)))
                                        + 1457654567;
                                int i106 = (int) (l18 >> 32) & (~(0xa2b01417 | i103) | 0x2a01415) * 564 + (~(0xfafa7dd7
                                        | i) * 1128
                                        + ((~(0x7a5963d | i103) | 0xa2b01417 | ~(0xf85a69c2 | i)) * -564 - 389572110));
                                int i107 = (int) l18 & (~(0x94229f92 | i103) | 0x41852005) * 983
                                        + ((~(0xc187b617 | i103) | 0x94229f92) * -983 - 451252032);
                                int i108;
                                // A non-zero OR gives the code i ^ 0xdc; a zero OR keeps i.
                                if ((i107 & i106 | i106 ^ i107) != 0) {
                                    i108 = i ^ 0xdc;
                                } else {
                                    i108 = i105;
                                }
                                // A differing code is reported; otherwise the lookup that can lead
                                // to the 24-row table runs.
                                if (i108 != i) {
                                    Object[] os21 = new Object[5];
                                    int[] is = (int[]) (os21[0] = new int[1]);
                                    int[] is1 = (int[]) (os21[1] = new int[1]);
                                    os21[4] = new int[1];
                                    ((int[]) is)[0] = i;
                                    ((int[]) is1)[0] = i108;
                                    os21[2] = null;
                                    os21[3] = null;
                                    Object[] os22 = os21;
                                    int intValue;
                                    try {
                                        Object[] os23 = new Object[3];
                                        // The third report argument uses ~i (i103) and i with
                                        // weights 859 and -859.
                                        os23[2] = (~(i103 | 0xbc0eb9f3) | 0x4011420c) * 859 + ((~(0x27e29c70 | i103)
                                                | ~(i | 0xfc1ffbff)) * 859 + ((i | 0x27e29c70) * -859 + 1184941064));
                                        os23[1] = 16;
                                        os23[0] = i2;
                                        Object[] os24 = os23;
                                        Object o = methodCache2.get(-644733809);
                                        if (o == null) {
                                            Class c17 = (Class) RuntimeLinker.loadClass(66
                                                    - Drawable.resolveOpacity(0, 0), 3773 - View.MeasureSpec.getSize(0),
                                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 31594));
                                            byte b1 = (byte) (nameMask & 0x30);
                                            byte b2 = nameTable[10];
                                            Object[] os25 = new Object[1];
                                            decodeName(b1, (byte) -b2, (byte) b2, os25);
                                            String s13 = (String) os25[0];
                                            Class[] cs = new Class[3];
                                            Class<Integer> c18 = int.class;
                                            cs[0] = c18;
                                            cs[1] = c18;
                                            cs[2] = c18;
                                            o = c17.getMethod(s13, cs);
                                            methodCache2.put(-644733809, o);
                                        }
                                        intValue = (Integer) ((Method) o).invoke(null, os24);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break;
                                    }
                                    ((int[]) os22[4])[0] = intValue;
                                    return os22;
                                }
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i109 = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int lastIndexOf1 = TextUtils.lastIndexOf("", '0');
                                char c17 = (char) (android.os.Process.myPid() >> 22);
                                Object[] os21 = new Object[1];
                                // (i109 ^ 0x137) + ((i109 & 0x137) << 1) is i109 + 311, with i109
                                // the negated sign of elapsedRealtime.
                                decodeString((i109 ^ 0x137) + ((i109 & 0x137) << 1),
                                        ((lastIndexOf1 | 0x18) << 1) - (lastIndexOf1 ^ 0x18), c17, os21);
                                String s13 = (String) os21[0];
                                int i110;
                                long l19;
                                int i111;
                                // Falling to the end of l12 enters the 24-row table; the
                                // assignments after l13 instead jump over the table through l11.
                                l11: {
                                    l12: {
                                        Object o;
                                        try {
                                            Object[] os22 = {s13};
                                            Object o1 = methodCache2.get(1245754800);
                                            if (o1 == null) {
                                                int i112 = (ViewConfiguration.getLongPressTimeout() >> 16) + 45;
                                                float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                                Class c18 = (Class) RuntimeLinker.loadClass(i112,
                                                        3213 - (scrollFriction2 > 0.0F ? 1
                                                        : scrollFriction2 == 0.0F ? 0 : -1),
                                                        (char) TextUtils.indexOf("", ""));
                                                byte b1 = nameTable[10];
                                                byte b2 = (byte) -b1;
                                                Object[] os23 = new Object[1];
                                                decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os23);
                                                o1 = c18.getMethod((String) os23[0], String.class);
                                                methodCache2.put(1245754800, o1);
                                            }
                                            // The String-returning method is invoked for s13 and
                                            // its raw result is kept as an Object.
                                            o = ((Method) o1).invoke(null, os22);
                                            // A null result goes straight to the table check.
                                            if (o == null) {
                                                break l12;
                                            }
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                        // ((x | 0x73) << 1) - (x ^ 0x73) is x + 115; its parity
                                        // chooses 18 or 42 as the int argument of the next call.
                                        int flowCounterNext1 = flowCounterNext;
                                        int i112 = ((flowCounterNext1 | 0x73) << 1) - (flowCounterNext1 ^ 0x73);
                                        flowCounter = i112 % 128;
                                        int i113 = i112 % 2;
                                        l13: {
                                            long longValue3;
                                            try {
                                                if (i113 != 0) {
                                                    Object[] os22 = new Object[2];
                                                    os22[1] = 18;
                                                    // The value passed as the String parameter is
                                                    // whatever the previous call returned; invoke raises
                                                    // IllegalArgumentException if it is not a String,
                                                    // and that is caught below.
                                                    os22[0] = o;
                                                    Object[] os23 = os22;
                                                    Object o1 = methodCache2.get(-468171422);
                                                    if (o1 == null) {
                                                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                                        Class c18 = (Class) RuntimeLinker.loadClass(47
                                                                - (elapsedCpuTime1 < 0L ? -1
                                                                : elapsedCpuTime1 == 0L ? 0 : 1),
                                                                (android.os.Process.myTid() >> 22) + 2647,
                                                                (char) (7335 - (ViewConfiguration.getTapTimeout() >> 16)));
                                                        int i114 = nameMask;
                                                        byte b1 = (byte) (nameTable[10] - 1);
                                                        Object[] os24 = new Object[1];
                                                        // The name bytes are nameMask & 0x33, nameMask &
                                                        // 0x2d and nameTable[10] - 1.
                                                        decodeName((byte) (i114 & 0x33), (byte) (i114 & 0x2d), b1, os24);
                                                        // Key -468171422 is a method taking a String and an
                                                        // int and returning long.
                                                        o1 = c18.getMethod((String) os24[0], String.class, int.class);
                                                        methodCache2.put(-468171422, o1);
                                                    }
                                                    long longValue4 = (Long) ((Method) o1).invoke(null, os23);
                                                    long l20 = -1167841999;
                                                    long l21 = (l20 ^ l1 | longValue4) ^ l1;
                                                    long l22 = 70;
                                                    // The long is mixed with -1167841999 through
                                                    // multipliers 70, -140, -69 and 71.
                                                    long l23 = l22
                                                            * (l21 | (longValue4 ^ l1 | l20) ^ l1 | (l20 | l14) ^ l1)
                                                            + (((l20 | longValue4 | l14) ^ l1) * l22 + (-140
                                                            * (l21 | (longValue4 | l14) ^ l1)
                                                            + (-69 * longValue4 + 71 * l20))) + -734014383;
                                                    // This branch takes l23 >> 5 rather than the high
                                                    // word before masking.
                                                    int i114 = (int) (l23 >> 5) & (~(0x13ac1ba9 | i) | 0x96a98eab) * 318
                                                            + ((~(0xec53e456 | i) | 0x1041100) * -318 + ((~(0x97ad9fab
                                                            | i) | ~(0xed57f556 | i103)) * -318 - 1630176978));
                                                    int i115 = (int) l23 & (0xa1100111 | ~(0xfbfa7bfb | i103)) * 449
                                                            + ((~(0xfbfa7bfb | i) | 0xa1100111) * 449 - 1568317009);
                                                    // Equality with 1986687685 skips the table; any
                                                    // other value leads into it.
                                                    if ((i114 & i115 | i114 ^ i115) == 1986687685) {
                                                        break l13;
                                                    }
                                                    break l12;
                                                }
                                                // The even-parity path passes 42 and tests its
                                                // result against the same constant.
                                                Object[] os22 = new Object[2];
                                                os22[1] = 42;
                                                os22[0] = o;
                                                Object[] os23 = os22;
                                                Object o1 = methodCache2.get(-468171422);
                                                if (o1 == null) {
                                                    Class c18 = (Class) RuntimeLinker.loadClass(45
                                                            - android.os.Process.getGidForName(""),
                                                            (ViewConfiguration.getScrollBarSize() >> 8) + 2647,
                                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 7336));
                                                    int i114 = nameMask;
                                                    byte b1 = (byte) (nameTable[10] - 1);
                                                    Object[] os24 = new Object[1];
                                                    decodeName((byte) (i114 & 0x33), (byte) (i114 & 0x2d), b1, os24);
                                                    o1 = c18.getMethod((String) os24[0], String.class, int.class);
                                                    methodCache2.put(-468171422, o1);
                                                }
                                                longValue3 = (Long) ((Method) o1).invoke(null, os23);
                                            } catch (Throwable e1) {
                                                e = e1;
                                                break;
                                            }
                                            // The long is mixed with -1835337978 through
                                            // multipliers 216, -216, -215 and 217.
                                            long l20 = -1835337978;
                                            long l21 = 216;
                                            long l22 = l21 * (longValue3 | (l6 | l20) ^ l1) + (-216
                                                    * (l20 | longValue3 ^ l1 | l6)
                                                    + (((l20 | l14) ^ l1) * l21 + (-215 * longValue3 + 217 * l20)))
                                                    + -66518404;
                                            int i114 = (int) (l22 >> 32) & (~(0x742aeec5 | i103) | 0x81550020
                                                    | ~(0xebff77ff | i)) * 140 + ((~(0xe17f66e5 | i103) | 0x14008800)
                                                    * -280 + ((0xe17f66e5 | i) * 140 + 969694958));
                                            int i115 = (int) l22 & (0xfff6afee | i) * 668 + ((0x5f362fc4
                                                    | ~(0xb4e0856e | i)) * 1336
                                                    + ((~(0x5f362fc4 | i) | 0xb4e0856e) * -668 - 1050111719));
                                            // Any value other than 1986687685 leads into the
                                            // table.
                                            if ((i114 & i115 | i114 ^ i115) != 1986687685) {
                                                break l12;
                                            }
                                        }
                                        // Skipping the table still sets i110 = ~i, l19 = -1 and
                                        // i111 = ~i for the checks that follow.
                                        i110 = i103;
                                        l19 = l1;
                                        i111 = i24;
                                        break l11;
                                    }
                                    // Twenty-four rows: row[0] is passed to the String-returning
                                    // method and any further strings are substrings to look for in
                                    // its result.
                                    String[][] ss6 = new String[24][];
                                    int i112 = -View.combineMeasuredStates(0, 0);
                                    int i113 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    char c18 = (char) ((-1 << 1) - ~-MotionEvent.axisFromString(""));
                                    String[] ss7 = new String[4];
                                    Object[] os22 = new Object[1];
                                    // (x ^ 0x136) + ((x & 0x136) << 1) is x + 310 and (i113 &
                                    // 0x17) + (i113 | 0x17) is i113 + 23.
                                    decodeString((i112 ^ 0x136) + ((i112 & 0x136) << 1), (i113 & 0x17) + (i113 | 0x17), c18, os22);
                                    ss7[0] = (String) os22[0];
                                    int i114 = -TextUtils.getOffsetBefore("", 0);
                                    int i115 = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char c19 = (char) Gravity.getAbsoluteGravity(0, 0);
                                    Object[] os23 = new Object[1];
                                    decodeString((i114 ^ 0x16d) + ((i114 & 0x16d) << 1), i115, c19, os23);
                                    ss7[1] = (String) os23[0];
                                    int i116 = (ViewConfiguration.getLongPressTimeout() >> 16) + 375;
                                    int i117 = 6 - ~-(ViewConfiguration.getLongPressTimeout() >> 16);
                                    int i118 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                                    Object[] os24 = new Object[1];
                                    decodeString(i116, i117, (char) ((i118 ^ 0x4e61) + ((i118 & 0x4e61) << 1)), os24);
                                    ss7[2] = (String) os24[0];
                                    int i119 = 381 - ~(android.os.Process.myTid() >> 22);
                                    int i120 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
                                    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                    int i121 = -(currentThreadTimeMillis2 < -1L ? -1
                                            : currentThreadTimeMillis2 == -1L ? 0 : 1);
                                    Object[] os25 = new Object[1];
                                    decodeString(i119, i120, (char) ((i121 ^ 0x62d4) + ((i121 & 0x62d4) << 1)), os25);
                                    ss7[3] = (String) os25[0];
                                    ss6[0] = ss7;
                                    int i122 = ExpandableListView.getPackedPositionType(0L) + 390;
                                    int i123 = -KeyEvent.normalizeMetaState(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    char c20 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    // Row 1 has five strings: a name and four needles.
                                    String[] ss8 = new String[5];
                                    Object[] os26 = new Object[1];
                                    decodeString(i122, (i123 & 0x11) + (i123 | 0x11), c20, os26);
                                    ss8[0] = (String) os26[0];
                                    int i124 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int i125 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int i126 = -TextUtils.getOffsetBefore("", 0);
                                    Object[] os27 = new Object[1];
                                    decodeString(((i124 | 0x197) << 1) - (i124 ^ 0x197), (i125 & 7) + (i125 | 7),
                                            (char) ((i126 & 0x6dda) + (i126 | 0x6dda)), os27);
                                    ss8[1] = (String) os27[0];
                                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                    int i127 = (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 413;
                                    int i128 = -(-(ViewConfiguration.getEdgeSlop() >> 16));
                                    int i129 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    Object[] os28 = new Object[1];
                                    decodeString(i127, ((i128 | 7) << 1) - (i128 ^ 7), (char) ((i129 & 0x5df7) + (i129 | 0x5df7)),
                                            os28);
                                    ss8[2] = (String) os28[0];
                                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                    int i130 = offsetBefore * 569;
                                    int i131 = (0x3a7bd & i130) + (i130 | 0x3a7bd);
                                    int i132 = ~offsetBefore;
                                    int i133 = ~offsetBefore;
                                    int i134 = ~(i132 & ~0x1a5 | i132 ^ 0xfffffe5a) | ~(i133 | i24);
                                    int i135 = ~(0xfffffe5a | i103);
                                    int i136 = (i134 ^ i135 | i134 & i135) * -1136;
                                    int i137 = ~(i133 | i);
                                    int i138 = ~(0xfffffe5a ^ i | ~0x1a5 & i);
                                    int i139 = i103 | offsetBefore;
                                    // Weighted terms with 569, -1136 and -568 combine
                                    // offsetBefore, i and ~i for the first argument of the fourth
                                    // string.
                                    int i140 = (i137 & i138 | i137 ^ i138 | ~(i139 & 0x1a5 | i139 ^ 0x1a5)) * -568
                                            + ((i131 ^ i136) + ((i136 & i131) << 1));
                                    int i141 = ~(offsetBefore & i103 | i103 ^ offsetBefore);
                                    int i142 = i24;
                                    int i143 = ~(i142 ^ 0x1a5 | i142 & 0x1a5);
                                    int i144 = i141 & i143 | i141 ^ i143;
                                    int i145 = i132 | 0xfffffe5a;
                                    int i146 = ~(i145 & i | i145 ^ i);
                                    int i147 = -(-((i144 & i146 | i144 ^ i146) * 568));
                                    int i148 = 10 - ~-(-View.getDefaultSize(0, 0));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char c21 = (char) (0
                                            - ~-(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    l19 = l1;
                                    Object[] os29 = new Object[1];
                                    decodeString((i140 ^ i147) + ((i140 & i147) << 1), i148, c21, os29);
                                    ss8[3] = (String) os29[0];
                                    int i149 = -ExpandableListView.getPackedPositionType(0L);
                                    int i150 = -(-ImageFormat.getBitsPerPixel(0));
                                    int i151 = -TextUtils.indexOf("", '0', 0, 0);
                                    Object[] os30 = new Object[1];
                                    decodeString(((i149 | 0x1b0) << 1) - (i149 ^ 0x1b0), ((i150 | 0xf) << 1) - (i150 ^ 0xf),
                                            (char) (~i151 + (i151 << 1)), os30);
                                    ss8[4] = (String) os30[0];
                                    ss6[1] = ss8;
                                    int i152 = -View.MeasureSpec.getSize(0);
                                    int i153 = i152 * -711;
                                    int i154 = ~(0xfffffe41 | i152);
                                    int i155 = ~(i103 ^ i152 | i103 & i152);
                                    int i156 = (0x4da2e & i153) + (i153 | 0x4da2e)
                                            - ~-(-((i154 & i155 | i154 ^ i155) * -712)) - 1;
                                    int i157 = 0xfffffe41 ^ i142 | ~0x1be & i142;
                                    int i158 = ~(i157 & i152 | i157 ^ i152);
                                    int i159 = ~(i152 ^ 0x1be | i152 & 0x1be | i);
                                    int i160 = -(-((i158 & i159 | i158 ^ i159) * -712));
                                    int i161 = ~(i152 & i142 | i142 ^ i152);
                                    int i162 = 15 - ~View.MeasureSpec.getSize(0);
                                    char c22 = (char) View.getDefaultSize(0, 0);
                                    // Row 2 has six strings; two of them are built from ~i (i103)
                                    // and i before decoding.
                                    String[] ss9 = new String[6];
                                    Object[] os31 = new Object[1];
                                    decodeString((i156 & i160) + (i160 | i156) - ~-(-((i161 & ~0x1be | 0xfffffe41 ^ i161) * 712))
                                            - 1, i162, c22, os31);
                                    ss9[0] = (String) os31[0];
                                    int i163 = ViewConfiguration.getLongPressTimeout() >> 16;
                                    int i164 = i163 * 595 - 548394;
                                    int i165 = ~i163;
                                    int i166 = ~(i165 ^ 0x1ce | i165 & 0x1ce);
                                    int i167 = ~(i103 ^ 0x1ce | i103 & 0x1ce);
                                    int i168 = (i166 & i167 | i166 ^ i167) * -1188;
                                    int i169 = ((i164 | i168) << 1) - (i164 ^ i168);
                                    int i170 = ~(i165 ^ 0x1ce | i165 & 0x1ce);
                                    int i171 = ~(0xfffffe31 ^ i | ~0x1ce & i);
                                    int i172 = i170 & i171 | i170 ^ i171;
                                    int i173 = ~(i103 | i163);
                                    int i174 = -(-((i172 & i173 | i172 ^ i173) * 594));
                                    int i175 = (i169 & i174) + (i174 | i169);
                                    int i176 = ~(0xfffffe31 ^ i103 | ~0x1ce & i103);
                                    int i177 = ~(0xfffffe31 ^ i163 | ~0x1ce & i163);
                                    int i178 = -(-((~(i163 & i103 | i103 ^ i163) | (i176 & i177 | i176 ^ i177)) * 594));
                                    int i179 = -(-TextUtils.indexOf("", '0'));
                                    int i180 = -android.os.Process.getGidForName("");
                                    Object[] os32 = new Object[1];
                                    decodeString((i175 ^ i178) + ((i178 & i175) << 1), (i179 & 4) + (i179 | 4),
                                            (char) ((i180 & 0x387b) + (i180 | 0x387b)), os32);
                                    ss9[1] = (String) os32[0];
                                    int threadPriority = android.os.Process.getThreadPriority(0);
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    int i181 = 22 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                    char c23 = (char) (android.os.Process.myPid() >> 22);
                                    Object[] os33 = new Object[1];
                                    decodeString(472 - ~((threadPriority & 0x14) + (threadPriority | 0x14) >> 6), i181, c23, os33);
                                    String s14 = (String) os33[0];
                                    int i182 = 494 - ~-(-TextUtils.getTrimmedLength(""));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int i183 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                                    int i184 = -(-KeyEvent.keyCodeFromString(""));
                                    Object[] os34 = new Object[1];
                                    decodeString(i182, (i183 ^ 0x18) + ((i183 & 0x18) << 1),
                                            (char) ((0xf990 ^ i184) + ((i184 & 0xf990) << 1)), os34);
                                    String s15 = (String) os34[0];
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i185 = 520 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    int i186 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28;
                                    int i187 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                    Object[] os35 = new Object[1];
                                    decodeString(i185, i186, (char) (((i187 | 0x6e60) << 1) - (i187 ^ 0x6e60)), os35);
                                    String s16 = (String) os35[0];
                                    // The string s1 from the start of run fills one slot of this
                                    // row.
                                    ss9[2] = s1;
                                    ss9[3] = s14;
                                    int i188 = i103;
                                    ss9[4] = s15;
                                    int i189 = i142;
                                    ss9[5] = s16;
                                    ss6[2] = ss9;
                                    // Color.rgb(0, 0, 0) is opaque black, 0xff000000 or -16777216,
                                    // so i190 is 548.
                                    int i190 = -16776668 - Color.rgb(0, 0, 0);
                                    int indexOf2 = TextUtils.indexOf("", "");
                                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                    char c24 = (char) ((-1 << 1)
                                            - ~(elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                                    String[] ss10 = new String[4];
                                    Object[] os36 = new Object[1];
                                    decodeString(i190, ((indexOf2 | 0xb) << 1) - (indexOf2 ^ 0xb), c24, os36);
                                    ss10[0] = (String) os36[0];
                                    int i191 = -(-(ViewConfiguration.getScrollBarSize() >> 8));
                                    int i192 = 7 - ~-(-TextUtils.indexOf("", "", 0));
                                    char c25 = (char) (50272 - ~-(ViewConfiguration.getFadingEdgeLength() >> 16));
                                    Object[] os37 = new Object[1];
                                    decodeString((i191 & 0x22f) + (i191 | 0x22f), i192, c25, os37);
                                    ss10[1] = (String) os37[0];
                                    int i193 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 567;
                                    long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
                                    int i194 = currentThreadTimeMillis3 < -1L ? -1
                                            : currentThreadTimeMillis3 == -1L ? 0 : 1;
                                    char c26 = (char) TextUtils.getTrimmedLength("");
                                    Object[] os38 = new Object[1];
                                    decodeString(i193, (i194 ^ 5) + ((i194 & 5) << 1), c26, os38);
                                    ss10[2] = (String) os38[0];
                                    int i195 = -View.resolveSize(0, 0);
                                    int i196 = 6 - TextUtils.getTrimmedLength("");
                                    char c27 = (char) (43308 - ~-(-(ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                                    Object[] os39 = new Object[1];
                                    decodeString((i195 ^ 0x23d) + ((i195 & 0x23d) << 1), i196, c27, os39);
                                    ss10[3] = (String) os39[0];
                                    ss6[3] = ss10;
                                    int i197 = -(-KeyEvent.keyCodeFromString(""));
                                    int i198 = -TextUtils.lastIndexOf("", '0');
                                    long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                                    char c28 = (char) (0
                                            - ~-(zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
                                    String[] ss11 = new String[3];
                                    Object[] os40 = new Object[1];
                                    decodeString((i197 & 0x243) + (i197 | 0x243), ((i198 | 0xf) << 1) - (i198 ^ 0xf), c28, os40);
                                    ss11[0] = (String) os40[0];
                                    int i199 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int i200 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                    int i201 = i200 * -494 - 3458;
                                    int i202 = ~(i200 ^ 7 | i200 & 7) * -495;
                                    // Weighted terms with -494 and 495 fold the key-repeat bits
                                    // with ~i into the second decodeString argument.
                                    int i203 = (i201 ^ i202) + ((i201 & i202) << 1)
                                            - ~((i200 ^ i188 | i200 & i188) * 495) - 1;
                                    int i204 = ~i200;
                                    int i205 = ~(i204 & ~7 | i204 ^ 0xfffffff8);
                                    int i206 = ~(i200 & i189 | i189 ^ i200);
                                    int i207 = -(-((i206 & i205 | i205 ^ i206) * 495));
                                    int i208 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    Object[] os41 = new Object[1];
                                    decodeString(((i199 | 0x19e) << 1) - (i199 ^ 0x19e), (i203 & i207) + (i207 | i203),
                                            (char) ((i208 & 0x5df7) + (i208 | 0x5df7)), os41);
                                    ss11[1] = (String) os41[0];
                                    int i209 = 382 - KeyEvent.getDeadChar(0, 0);
                                    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                    int i210 = -(-(elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1));
                                    char c29 = (char) (25299 - View.MeasureSpec.getMode(0));
                                    Object[] os42 = new Object[1];
                                    decodeString(i209, (i210 ^ 7) + ((i210 & 7) << 1), c29, os42);
                                    ss11[2] = (String) os42[0];
                                    ss6[4] = ss11;
                                    int i211 = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                    int i212 = -(-View.resolveSize(0, 0));
                                    int i213 = -(-TextUtils.indexOf("", '0', 0));
                                    String[] ss12 = new String[2];
                                    Object[] os43 = new Object[1];
                                    decodeString((i211 ^ 0x253) + ((i211 & 0x253) << 1), (i212 ^ 0xe) + ((i212 & 0xe) << 1),
                                            (char) ((i213 & 0x5d18) + (i213 | 0x5d18)), os43);
                                    ss12[0] = (String) os43[0];
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i214 = -(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    float maxVolume2 = AudioTrack.getMaxVolume();
                                    int i215 = maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1;
                                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                    char c30 = (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1)
                                            + 55065);
                                    Object[] os44 = new Object[1];
                                    decodeString(((i214 | 0x262) << 1) - (i214 ^ 0x262), i215, c30, os44);
                                    ss12[1] = (String) os44[0];
                                    ss6[5] = ss12;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int i216 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                                    int i217 = -ExpandableListView.getPackedPositionGroup(0L);
                                    int i218 = -(-(ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    String[] ss13 = new String[2];
                                    Object[] os45 = new Object[1];
                                    decodeString((i216 & 0x261) + (i216 | 0x261), (i217 ^ 9) + ((i217 & 9) << 1),
                                            (char) ((i218 & 0x5f8e) + (i218 | 0x5f8e)), os45);
                                    ss13[0] = (String) os45[0];
                                    int i219 = -Gravity.getAbsoluteGravity(0, 0);
                                    int i220 = -TextUtils.lastIndexOf("", '0', 0);
                                    byte b1 = (byte) KeyEvent.getModifierMetaStateMask();
                                    Object[] os46 = new Object[1];
                                    decodeString(((i219 | 0x26b) << 1) - (i219 ^ 0x26b), i220, (char) (((b1 | 1) << 1) - (b1 ^ 1)),
                                            os46);
                                    ss13[1] = (String) os46[0];
                                    ss6[6] = ss13;
                                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                                    int i221 = elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1;
                                    int i222 = 15 - ~-View.resolveSizeAndState(0, 0, 0);
                                    int i223 = -(-View.combineMeasuredStates(0, 0));
                                    String[] ss14 = new String[6];
                                    Object[] os47 = new Object[1];
                                    decodeString((i221 ^ 0x26b) + ((i221 & 0x26b) << 1), i222,
                                            (char) ((0xc15b ^ i223) + ((i223 & 0xc15b) << 1)), os47);
                                    ss14[0] = (String) os47[0];
                                    int i224 = -Color.green(0);
                                    int i225 = 3 - KeyEvent.normalizeMetaState(0);
                                    char c31 = (char) (14458 - ~-TextUtils.lastIndexOf("", '0'));
                                    Object[] os48 = new Object[1];
                                    decodeString(((i224 | 0x1ce) << 1) - (i224 ^ 0x1ce), i225, c31, os48);
                                    ss14[1] = (String) os48[0];
                                    int i226 = -View.resolveSize(0, 0);
                                    int i227 = i226 * -337 - -137973;
                                    int i228 = ~i226;
                                    int i229 = ~(i228 & i188 | i228 ^ i188);
                                    int i230 = ~(0xfffffe68 ^ i226 | ~0x197 & i226);
                                    int i231 = i229 & i230 | i229 ^ i230;
                                    int i232 = ~(i226 | i);
                                    int i233 = -(-((i231 & i232 | i231 ^ i232) * -338));
                                    int i234 = ~i226;
                                    int i235 = ((i227 | i233) << 1) - (i227 ^ i233)
                                            - ~-(-(~(i234 ^ 0x197 | i234 & 0x197) * 338)) - 1;
                                    int i236 = ~(i234 | i189);
                                    int i237 = i226 & 0x197 | i226 ^ 0x197;
                                    int i238 = ~(i237 & i | i237 ^ i);
                                    int i239 = -(-((i238 & i236 | i236 ^ i238) * 338));
                                    float complexToFloat2 = TypedValue.complexToFloat(0);
                                    int i240 = -(complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
                                    long uptimeMillis1 = SystemClock.uptimeMillis();
                                    int i241 = uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1;
                                    Object[] os49 = new Object[1];
                                    decodeString((i235 ^ i239) + ((i239 & i235) << 1), (i240 ^ 7) + ((i240 & 7) << 1),
                                            (char) (((i241 | 0x6dd9) << 1) - (i241 ^ 0x6dd9)), os49);
                                    ss14[2] = (String) os49[0];
                                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i242 = 636 - ~-(globalActionKeyTimeout1 < 0L ? -1
                                            : globalActionKeyTimeout1 == 0L ? 0 : 1);
                                    int i243 = -View.resolveSizeAndState(0, 0, 0);
                                    char c32 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    Object[] os50 = new Object[1];
                                    decodeString(i242, ((i243 | 8) << 1) - (i243 ^ 8), c32, os50);
                                    ss14[3] = (String) os50[0];
                                    int i244 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                                    int i245 = 10 - ~-(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char c33 = (char) Color.argb(0, 0, 0, 0);
                                    Object[] os51 = new Object[1];
                                    decodeString((i244 ^ 0x1a5) + ((i244 & 0x1a5) << 1), i245, c33, os51);
                                    ss14[4] = (String) os51[0];
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    int i246 = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int threadPriority1 = android.os.Process.getThreadPriority(0);
                                    Object[] os52 = new Object[1];
                                    decodeString((packedPositionGroup ^ 0x1b0) + ((packedPositionGroup & 0x1b0) << 1),
                                            ((i246 | 0xe) << 1) - (i246 ^ 0xe),
                                            (char) ((threadPriority1 & 0x14) + (threadPriority1 | 0x14) >> 6), os52);
                                    ss14[5] = (String) os52[0];
                                    ss6[7] = ss14;
                                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int i247 = convertQuartSecToDecDegrees1 > 0.0 ? 1
                                            : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1;
                                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i248 = -(complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                                    long uptimeMillis2 = SystemClock.uptimeMillis();
                                    char c34 = (char) ((uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 18608);
                                    String[] ss15 = new String[7];
                                    Object[] os53 = new Object[1];
                                    decodeString((i247 & 0x284) + (i247 | 0x284), (i248 & 0x14) + (i248 | 0x14), c34, os53);
                                    ss15[0] = (String) os53[0];
                                    int i249 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 664;
                                    int i250 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    char c35 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    Object[] os54 = new Object[1];
                                    decodeString(i249, ((i250 | 0x13) << 1) - (i250 ^ 0x13), c35, os54);
                                    ss15[1] = (String) os54[0];
                                    int i251 = 681 - ~-ImageFormat.getBitsPerPixel(0);
                                    int i252 = 30 - ~-(ViewConfiguration.getJumpTapTimeout() >> 16);
                                    long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                                    char c36 = (char) (24162
                                            - ~(elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1));
                                    Object[] os55 = new Object[1];
                                    decodeString(i251, i252, c36, os55);
                                    String s17 = (String) os55[0];
                                    int i253 = -View.combineMeasuredStates(0, 0);
                                    int i254 = 25 - ~(android.os.Process.myPid() >> 22);
                                    int i255 = -(-(ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    Object[] os56 = new Object[1];
                                    decodeString((i253 & 0x2ca) + (i253 | 0x2ca), i254,
                                            (char) ((i255 ^ 0x9cb9) + ((i255 & 0x9cb9) << 1)), os56);
                                    String s18 = (String) os56[0];
                                    int i256 = -View.resolveSize(0, 0);
                                    int green = Color.green(0);
                                    int i257 = -(-(android.os.Process.myTid() >> 22));
                                    Object[] os57 = new Object[1];
                                    decodeString(((i256 | 0x2e4) << 1) - (i256 ^ 0x2e4), (green ^ 0x17) + ((green & 0x17) << 1),
                                            (char) ((i257 ^ 0xec24) + ((i257 & 0xec24) << 1)), os57);
                                    String s19 = (String) os57[0];
                                    float maxVolume3 = AudioTrack.getMaxVolume();
                                    int i258 = -(maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1);
                                    int i259 = KeyEvent.getMaxKeyCode() >> 16;
                                    char c37 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    Object[] os58 = new Object[1];
                                    decodeString(((i258 | 0x2fc) << 1) - (i258 ^ 0x2fc), ((i259 | 0x21) << 1) - (i259 ^ 0x21), c37,
                                            os58);
                                    String s20 = (String) os58[0];
                                    ss15[2] = s17;
                                    ss15[3] = s18;
                                    ss15[4] = s19;
                                    ss15[5] = s20;
                                    int i260 = i189;
                                    // s1 is placed in this row as well.
                                    ss15[6] = s1;
                                    ss6[8] = ss15;
                                    int i261 = 795 - ~-(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                                    int i262 = elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1;
                                    // With Color.rgb(0, 0, 0) equal to -16777216, the char is
                                    // 16781105 - 16777216 = 3889.
                                    char c38 = (char) (Color.rgb(0, 0, 0) + 16781105);
                                    String[] ss16 = new String[2];
                                    Object[] os59 = new Object[1];
                                    decodeString(i261, (i262 & 0xc) + (i262 | 0xc), c38, os59);
                                    ss16[0] = (String) os59[0];
                                    int gidForName1 = android.os.Process.getGidForName("");
                                    int blue = Color.blue(0);
                                    i110 = i188;
                                    int i263 = -blue;
                                    int i264 = -(ViewConfiguration.getTouchSlop() >> 8);
                                    Object[] os60 = new Object[1];
                                    decodeString((gidForName1 & 0x178) + (gidForName1 | 0x178), ((i263 | 7) << 1) - (i263 ^ 7),
                                            (char) ((i264 & 0x4e61) + (i264 | 0x4e61)), os60);
                                    ss16[1] = (String) os60[0];
                                    ss6[9] = ss16;
                                    int i265 = (ViewConfiguration.getTouchSlop() >> 8) + 809;
                                    int i266 = -(-android.os.Process.getGidForName(""));
                                    int i267 = -View.combineMeasuredStates(0, 0);
                                    String[] ss17 = new String[2];
                                    Object[] os61 = new Object[1];
                                    decodeString(i265, (i266 ^ 0x1f) + ((i266 & 0x1f) << 1),
                                            (char) (((i267 | 0x702f) << 1) - (i267 ^ 0x702f)), os61);
                                    ss17[0] = (String) os61[0];
                                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                    int i268 = 839
                                            - ~-(zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
                                    int i269 = 10 - ~-(ViewConfiguration.getTapTimeout() >> 16);
                                    int i270 = -(-(android.os.Process.myPid() >> 22));
                                    Object[] os62 = new Object[1];
                                    decodeString(i268, i269, (char) ((0x8f1b & i270) + (i270 | 0x8f1b)), os62);
                                    ss17[1] = (String) os62[0];
                                    ss6[10] = ss17;
                                    float minVolume1 = AudioTrack.getMinVolume();
                                    int i271 = -(minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                                    int i272 = 19 - ~-(-TextUtils.lastIndexOf("", '0', 0, 0));
                                    char c39 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    String[] ss18 = new String[2];
                                    Object[] os63 = new Object[1];
                                    decodeString((i271 & 0x352) + (i271 | 0x352), i272, c39, os63);
                                    ss18[0] = (String) os63[0];
                                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                    int i273 = -(elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1);
                                    int i274 = 4 - ~-View.resolveSize(0, 0);
                                    int i275 = -Gravity.getAbsoluteGravity(0, 0);
                                    Object[] os64 = new Object[1];
                                    decodeString(((i273 | 0x366) << 1) - (i273 ^ 0x366), i274,
                                            (char) ((0x9c79 & i275) + (i275 | 0x9c79)), os64);
                                    ss18[1] = (String) os64[0];
                                    ss6[11] = ss18;
                                    int i276 = 874 - TextUtils.getTrimmedLength("");
                                    int i277 = -Color.red(0);
                                    char c40 = (char) (TextUtils.indexOf("", "", 0) + 22241);
                                    String[] ss19 = new String[1];
                                    Object[] os65 = new Object[1];
                                    decodeString(i276, (i277 & 0x13) + (i277 | 0x13), c40, os65);
                                    ss19[0] = (String) os65[0];
                                    ss6[12] = ss19;
                                    int i278 = View.MeasureSpec.getSize(0) + 893;
                                    float maxVolume4 = AudioTrack.getMaxVolume();
                                    int i279 = -(maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1);
                                    char c41 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    String[] ss20 = new String[1];
                                    Object[] os66 = new Object[1];
                                    decodeString(i278, ((i279 | 0x11) << 1) - (i279 ^ 0x11), c41, os66);
                                    ss20[0] = (String) os66[0];
                                    ss6[13] = ss20;
                                    int i280 = -(ViewConfiguration.getScrollBarSize() >> 8);
                                    int i281 = 19 - Color.blue(0);
                                    char c42 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 42832);
                                    String[] ss21 = new String[1];
                                    Object[] os67 = new Object[1];
                                    decodeString((i280 ^ 0x38d) + ((i280 & 0x38d) << 1), i281, c42, os67);
                                    ss21[0] = (String) os67[0];
                                    ss6[14] = ss21;
                                    int i282 = -(-View.combineMeasuredStates(0, 0));
                                    int i283 = -(ViewConfiguration.getScrollBarSize() >> 8);
                                    char c43 = (char) (-1 - TextUtils.indexOf("", '0'));
                                    String[] ss22 = new String[1];
                                    Object[] os68 = new Object[1];
                                    decodeString(((i282 | 0x3a0) << 1) - (i282 ^ 0x3a0), ((i283 | 0x13) << 1) - (i283 ^ 0x13), c43,
                                            os68);
                                    ss22[0] = (String) os68[0];
                                    ss6[15] = ss22;
                                    int i284 = -(-(byte) KeyEvent.getModifierMetaStateMask());
                                    int i285 = (i284 ^ 0x3b4) + ((i284 & 0x3b4) << 1);
                                    int i286 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int i287 = ((i286 | 0x17) << 1) - (i286 ^ 0x17);
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    int i288 = trimmedLength * 980;
                                    // Weighted terms with 980 and 979 combine getTrimmedLength, i
                                    // and ~i into the char argument.
                                    int i289 = ((0xfcec8d92 | i288) << 1) - (0xfcec8d92 ^ i288);
                                    int i290 = ~(0xffff31e0 ^ i260 | ~0xce1f & i260) * 979;
                                    int i291 = (i289 ^ i290) + ((i290 & i289) << 1);
                                    int i292 = -(-((trimmedLength ^ i | trimmedLength & i) * -979));
                                    int i293 = (i291 & i292) + (i292 | i291);
                                    int i294 = ~(0xffff31e0 | i);
                                    int i295 = ~(trimmedLength | i110);
                                    int i296 = -(-((i295 & i294 | i294 ^ i295) * 979));
                                    String[] ss23 = new String[1];
                                    Object[] os69 = new Object[1];
                                    decodeString(i285, i287, (char) (((i293 | i296) << 1) - (i296 ^ i293)), os69);
                                    ss23[0] = (String) os69[0];
                                    ss6[16] = ss23;
                                    int i297 = -(ViewConfiguration.getEdgeSlop() >> 16);
                                    int i298 = View.combineMeasuredStates(0, 0) + 21;
                                    double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char c44 = (char) ((convertQuartSecToDecDegrees2 > 0.0 ? 1
                                            : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1) + 32280);
                                    String[] ss24 = new String[1];
                                    Object[] os70 = new Object[1];
                                    decodeString(((i297 | 0x3ca) << 1) - (i297 ^ 0x3ca), i298, c44, os70);
                                    ss24[0] = (String) os70[0];
                                    ss6[17] = ss24;
                                    int i299 = -(android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int i300 = -Gravity.getAbsoluteGravity(0, 0);
                                    char c45 = (char) TextUtils.indexOf("", "", 0, 0);
                                    String[] ss25 = new String[2];
                                    Object[] os71 = new Object[1];
                                    decodeString((i299 ^ 0x3df) + ((i299 & 0x3df) << 1), (i300 & 0x18) + (i300 | 0x18), c45, os71);
                                    ss25[0] = (String) os71[0];
                                    // s21 is s1; rows 18 to 23 each pair a decoded name with it as
                                    // their only needle.
                                    String s21 = s1;
                                    ss25[1] = s21;
                                    ss6[18] = ss25;
                                    int i301 = -(-(KeyEvent.getMaxKeyCode() >> 16));
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    int i302 = ViewConfiguration.getJumpTapTimeout() >> 16;
                                    Object[] os72 = new Object[1];
                                    decodeString(((i301 | 0x3f7) << 1) - (i301 ^ 0x3f7),
                                            ((capsMode | 0x1c) << 1) - (capsMode ^ 0x1c),
                                            (char) (((0x96c0 | i302) << 1) - (i302 ^ 0x96c0)), os72);
                                    ss6[19] = new String[]{(String) os72[0], s21};
                                    long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
                                    int i303 = 1043 - ~-(elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1);
                                    int i304 = -TextUtils.getOffsetBefore("", 0);
                                    double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char c46 = (char) ((convertQuartSecToDecDegrees3 > 0.0 ? 1
                                            : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1) + 65458);
                                    Object[] os73 = new Object[1];
                                    decodeString(i303, (i304 & 0x1b) + (i304 | 0x1b), c46, os73);
                                    ss6[20] = new String[]{(String) os73[0], s21};
                                    int i305 = -(-(ViewConfiguration.getTapTimeout() >> 16));
                                    long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
                                    int i306 = -(elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1);
                                    int i307 = -(-TextUtils.indexOf("", '0'));
                                    Object[] os74 = new Object[1];
                                    decodeString((i305 & 0x42e) + (i305 | 0x42e), (i306 & 0x20) + (i306 | 0x20),
                                            (char) ((i307 ^ 1) + ((i307 & 1) << 1)), os74);
                                    ss6[21] = new String[]{(String) os74[0], s21};
                                    int i308 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    // -16777190 - ~-x equals -16777189 - x; with x = Color.rgb(0,
                                    // 0, 0), -16777216, this gives 27.
                                    int i309 = -16777190 - ~-Color.rgb(0, 0, 0);
                                    char c47 = (char) TextUtils.getCapsMode("", 0, 0);
                                    Object[] os75 = new Object[1];
                                    decodeString((i308 & 0x44d) + (i308 | 0x44d), i309, c47, os75);
                                    ss6[22] = new String[]{(String) os75[0], s21};
                                    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i310 = 1129 - (globalActionKeyTimeout2 < 0L ? -1
                                            : globalActionKeyTimeout2 == 0L ? 0 : 1);
                                    int green1 = Color.green(0);
                                    char c48 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 35282);
                                    Object[] os76 = new Object[1];
                                    decodeString(i310, ((green1 | 0x20) << 1) - (green1 ^ 0x20), c48, os76);
                                    ss6[23] = new String[]{(String) os76[0], s21};
                                    String[][] ss26 = ss6;
                                    // Collects one text per hit row; it becomes slot 2 of the
                                    // result when enough rows hit.
                                    AbstractCollection collection = new ArrayList<>();
                                    // i311 is the code (starting at i), i312 the row index and
                                    // i313 the number of hit rows.
                                    int i311 = i105;
                                    int i312 = 0;
                                    int i313 = 0;
                                    while (i312 < 24) {
                                        String[] ss27 = ss26[i312];
                                        String s22 = ss27[0];
                                        int i314;
                                        String[][] ss28;
                                        String s23;
                                        try {
                                            Object[] os77 = {s22};
                                            Map methodCache3 = RuntimeLinker.methodCache;
                                            Object o = methodCache3.get(1245754800);
                                            // A cached method needs no lookup; either branch sets
                                            // ss28 and i314 so the loop state is carried forward.
                                            if (o != null) {
                                                i314 = i260;
                                                ss28 = ss26;
                                            } else {
                                                int i315 = 44 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                int i316 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3212;
                                                long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
                                                Class c49 = (Class) RuntimeLinker.loadClass(i315, i316,
                                                        (char) (1 - (globalActionKeyTimeout3 < 0L ? -1
                                                        : globalActionKeyTimeout3 == 0L ? 0 : 1)));
                                                byte b2 = nameTable[10];
                                                byte b3 = (byte) -b2;
                                                ss28 = ss26;
                                                i314 = i260;
                                                Object[] os78 = new Object[1];
                                                decodeName((byte) (b2 - 1), b3, (byte) (b3 + 1), os78);
                                                o = c49.getMethod((String) os78[0], String.class);
                                                methodCache3.put(1245754800, o);
                                            }
                                            // A null result is allowed and counts as no hit.
                                            s23 = (String) ((Method) o).invoke(null, os77);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l3;
                                        }
                                        // The row without its first string; a one-string row gives
                                        // an empty array.
                                        String[] ss29 = Arrays.copyOfRange(ss27, 1, ss27.length);
                                        l14: {
                                            // A null or empty result is never a hit.
                                            if (s23 != null && s23.length() != 0) {
                                                l15: {
                                                    // A one-string row is a hit on any non-empty result;
                                                    // longer rows need one of their needles in the
                                                    // result.
                                                    if (ss27.length != 1) {
                                                        // ((x | 0x61) << 1) - (x ^ 0x61) is x + 97 for the
                                                        // shared counter.
                                                        int flowCounterNext1 = flowCounterNext;
                                                        int i315 = ((flowCounterNext1 | 0x61) << 1)
                                                                - (flowCounterNext1 ^ 0x61);
                                                        flowCounter = i315 % 128;
                                                        int i316 = i315 % 2;
                                                        int length2 = ss29.length;
                                                        int i317 = 0;
                                                        while (i317 < length2) {
                                                            int flowCounterNext2 = flowCounterNext;
                                                            // (x ^ 0x55) + ((x & 0x55) << 1) is x + 85; its
                                                            // parity is tested for each needle.
                                                            int i318 = (flowCounterNext2 ^ 0x55)
                                                                    + ((flowCounterNext2 & 0x55) << 1);
                                                            flowCounter = i318 % 128;
                                                            if (i318 % 2 != 0) {
                                                                s23.contains(ss29[i317]);
                                                                throw null;
                                                            }
                                                            // The first contained needle makes the row a hit
                                                            // through l15; if none is contained, l14 leaves with
                                                            // no hit.
                                                            if (!s23.contains(ss29[i317])) {
                                                                // (x | 1) + (x & 1) is x + 1, the next needle.
                                                                i317 = (i317 | 1) + (i317 & 1);
                                                                continue;
                                                            }
                                                            break l15;
                                                        }
                                                        break l14;
                                                    }
                                                }
                                                // ((x | 0xb) << 1) - (x ^ 0xb) is x + 11, and (y &
                                                // ~9) + (y | 0xfffffff6) is y - 10, so the hit count
                                                // rises by one: 2 becomes 13, then 3.
                                                int i315 = ((i313 | 0xb) << 1) - (i313 ^ 0xb);
                                                int i316 = (i315 & ~9) + (i315 | 0xfffffff6);
                                                // (x & 0xa) + (x | 0xa) is the row index plus 10,
                                                // and (a | i) & ~(i & a) equals i ^ a, so a hit on
                                                // row 4 sets the code to i ^ 14.
                                                int i317 = (i312 & 0xa) + (i312 | 0xa);
                                                int i318 = (i317 | i) & ~(i & i317);
                                                // The text added to the list is built from the
                                                // builder returned for s23, followed by a decoded
                                                // separator and s23 again.
                                                StringBuilder builder = unnamed.Outlines.newBuilder(s23);
                                                int i319 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1160;
                                                int i320 = -(-View.resolveSize(0, 0));
                                                int i321 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                Object[] os77 = new Object[1];
                                                decodeString(i319, (i320 & 1) + (i320 | 1),
                                                        (char) (((i321 | 0xf3be) << 1) - (i321 ^ 0xf3be)), os77);
                                                collection.add(builder.append((String) os77[0]).append(s23).toString());
                                                // Each hit overwrites the code, so the code follows
                                                // the last hit row.
                                                i311 = i318;
                                                i313 = i316;
                                            }
                                        }
                                        // Subtracting 10 and then adding 11 through the same
                                        // identities moves to the next row.
                                        int i315 = (i312 & ~9) + (i312 | 0xfffffff6);
                                        i312 = (i315 ^ 0xb) + ((i315 & 0xb) << 1);
                                        ss26 = ss28;
                                        i260 = i314;
                                    }
                                    i111 = i260;
                                    Object[] os77;
                                    // At least three hit rows are needed; the code is then i ^
                                    // (last hit row + 10) and the list goes into slot 2.
                                    if (i313 > 2) {
                                        Object[] os78 = new Object[5];
                                        int[] is = (int[]) (os78[0] = new int[1]);
                                        int[] is1 = (int[]) (os78[1] = new int[1]);
                                        os78[4] = new int[1];
                                        ((int[]) is)[0] = i;
                                        ((int[]) is1)[0] = i311;
                                        os78[2] = collection;
                                        os78[3] = null;
                                        os77 = os78;
                                        int intValue;
                                        try {
                                            // Before any code test, the report is called with 0
                                            // and 0 as its first two arguments and a value from i
                                            // and ~i as the third.
                                            Object[] os79 = new Object[3];
                                            os79[2] = (~(i | 0x4424f99c) | 0x27aee8e0) * 519 + ((~(0xdc75ff9f | i110)
                                                    | ~(0x67aef9fc | i)) * -519
                                                    + ((~(0xd851171f | i110) | 0x4424f99c) * 519 - 784090856));
                                            os79[1] = 0;
                                            os79[0] = 0;
                                            Object[] os80 = os79;
                                            Map methodCache3 = RuntimeLinker.methodCache;
                                            Object o = methodCache3.get(-644733809);
                                            if (o == null) {
                                                int i314 = Color.alpha(0) + 66;
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                        0);
                                                Class c49 = (Class) RuntimeLinker.loadClass(i314,
                                                        (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1) + 3774,
                                                        (char) (KeyEvent.keyCodeFromString("") + 31594));
                                                byte b2 = (byte) (nameMask & 0x30);
                                                byte b3 = nameTable[10];
                                                Object[] os81 = new Object[1];
                                                decodeName(b2, (byte) -b3, (byte) b3, os81);
                                                String s22 = (String) os81[0];
                                                Class[] cs = new Class[3];
                                                Class<Integer> c50 = int.class;
                                                cs[0] = c50;
                                                cs[1] = c50;
                                                cs[2] = c50;
                                                o = c49.getMethod(s22, cs);
                                                methodCache3.put(-644733809, o);
                                            }
                                            intValue = (Integer) ((Method) o).invoke(null, os80);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                        ((int[]) os77[4])[0] = intValue;
                                    } else {
                                        // Two or fewer hits: the code stays i, slot 2 is null and
                                        // the same preliminary report is still made.
                                        Object[] os78 = new Object[5];
                                        int[] is = (int[]) (os78[0] = new int[1]);
                                        int[] is1 = (int[]) (os78[1] = new int[1]);
                                        os78[4] = new int[1];
                                        ((int[]) is)[0] = i;
                                        ((int[]) is1)[0] = i;
                                        os78[2] = null;
                                        os78[3] = null;
                                        os77 = os78;
                                        int intValue;
                                        try {
                                            Object[] os79 = new Object[3];
                                            os79[2] = (0xa23d970 | i) * 397 + ((~(0xc724a369 | i110) | 0x8035810
                                                    | ~(0x32f885e6 | i110)) * -397 + 527122588);
                                            os79[1] = 0;
                                            os79[0] = 0;
                                            Object[] os80 = os79;
                                            Map methodCache3 = RuntimeLinker.methodCache;
                                            Object o = methodCache3.get(-644733809);
                                            if (o == null) {
                                                Class c49 = (Class) RuntimeLinker.loadClass(66
                                                        - Color.alpha(0), View.resolveSizeAndState(0, 0, 0) + 3773,
                                                        (char) (31593 - TextUtils.lastIndexOf("", '0')));
                                                byte b2 = (byte) (nameMask & 0x30);
                                                byte b3 = nameTable[10];
                                                Object[] os81 = new Object[1];
                                                decodeName(b2, (byte) -b3, (byte) b3, os81);
                                                String s22 = (String) os81[0];
                                                Class[] cs = new Class[3];
                                                Class<Integer> c50 = int.class;
                                                cs[0] = c50;
                                                cs[1] = c50;
                                                cs[2] = c50;
                                                o = c49.getMethod(s22, cs);
                                                methodCache3.put(-644733809, o);
                                            }
                                            intValue = (Integer) ((Method) o).invoke(null, os80);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                        ((int[]) os77[4])[0] = intValue;
                                    }
                                    // Reads the code back from slot 1; only a code that differs
                                    // from i leads to a full report, while two or fewer hits
                                    // continue to the next check.
                                    int i314 = ((int[]) os77[1])[0];
                                    if (i314 != i) {
                                        int i315 = flowCounterNext + 51;
                                        flowCounter = i315 % 128;
                                        int i316 = i315 % 2;
                                        // A new array carries the same list, so with three or more
                                        // hits the reporting method is called twice: once with 0,
                                        // 0 and once with i2, 16.
                                        Object[] os78 = new Object[5];
                                        int[] is = (int[]) (os78[0] = new int[1]);
                                        int[] is1 = (int[]) (os78[1] = new int[1]);
                                        os78[4] = new int[1];
                                        // The cast succeeds because slot 2 holds the ArrayList
                                        // created above whenever this branch runs.
                                        List list = (List) os77[2];
                                        ((int[]) is)[0] = i;
                                        ((int[]) is1)[0] = i314;
                                        os78[2] = list;
                                        os78[3] = null;
                                        Object[] os79 = os78;
                                        int intValue;
                                        try {
                                            Object[] os80 = new Object[3];
                                            os80[2] = (~(0xba49b6a9 | i110) | 0x63abd070) * 398
                                                    + ((~(i | 0xba49b6a9) | 0x63abd070) * 398 + 712097512);
                                            os80[1] = 16;
                                            os80[0] = i2;
                                            Object[] os81 = os80;
                                            Map methodCache3 = RuntimeLinker.methodCache;
                                            Object o = methodCache3.get(-644733809);
                                            if (o == null) {
                                                Class c49 = (Class) RuntimeLinker.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                                        + 67, 3773 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                        (char) (31593 - TextUtils.indexOf("", '0', 0)));
                                                byte b2 = (byte) (nameMask & 0x30);
                                                byte b3 = nameTable[10];
                                                Object[] os82 = new Object[1];
                                                decodeName(b2, (byte) -b3, (byte) b3, os82);
                                                String s22 = (String) os82[0];
                                                Class[] cs = new Class[3];
                                                Class<Integer> c50 = int.class;
                                                cs[0] = c50;
                                                cs[1] = c50;
                                                cs[2] = c50;
                                                o = c49.getMethod(s22, cs);
                                                methodCache3.put(-644733809, o);
                                            }
                                            intValue = (Integer) ((Method) o).invoke(null, os81);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                        ((int[]) os79[4])[0] = intValue;
                                        return os79;
                                    }
                                }
                                // The sign of the nanosecond clock and ~i feed weights 398 and
                                // -397 for the first decodeString argument.
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i112 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                                int i113 = i112 * 398 - 176220;
                                int i114 = ~i112;
                                int i115 = ~i112;
                                int i116 = ~(i115 | 0x1bd);
                                int i117 = ~(i114 & i111 | i114 ^ i111) | i116;
                                int i118 = ~(i110 | 0x1bd);
                                int i119 = -(-((i117 & i118 | i117 ^ i118) * -397));
                                int i120 = (i113 & i119) + (i113 | i119);
                                int i121 = i116 * -397;
                                int i122 = (i120 & i121) + (i120 | i121);
                                int i123 = ~(i115 ^ 0x1bd | i115 & 0x1bd) | i;
                                int i124 = ~(i112 & ~0x1bd | 0xfffffe42 ^ i112);
                                int i125 = (i124 & i123 | i123 ^ i124) * 397;
                                int i126 = 15 - ~-Gravity.getAbsoluteGravity(0, 0);
                                char c18 = (char) TextUtils.getCapsMode("", 0, 0);
                                Object[] os22 = new Object[1];
                                decodeString((i122 ^ i125) + ((i125 & i122) << 1), i126, c18, os22);
                                String s14 = (String) os22[0];
                                int i127;
                                l17: {
                                    long longValue3;
                                    try {
                                        Object[] os23 = {s14};
                                        Map methodCache3 = RuntimeLinker.methodCache;
                                        Object o = methodCache3.get(1245754800);
                                        if (o == null) {
                                            Class c19 = (Class) RuntimeLinker.loadClass(45
                                                    - Color.blue(0),
                                                    3212 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                    (char) KeyEvent.keyCodeFromString(""));
                                            byte b1 = nameTable[10];
                                            byte b2 = (byte) -b1;
                                            Object[] os24 = new Object[1];
                                            decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os24);
                                            o = c19.getMethod((String) os24[0], String.class);
                                            methodCache3.put(1245754800, o);
                                        }
                                        // A null result sets i127 to 0; zero matches neither
                                        // accepted constant, so the nineteen-name check runs.
                                        Object o1 = ((Method) o).invoke(null, os23);
                                        if (o1 == null) {
                                            i127 = 0;
                                            break l17;
                                        }
                                        Object[] os24 = new Object[2];
                                        // Here the int argument is always 42.
                                        os24[1] = 42;
                                        os24[0] = o1;
                                        Object[] os25 = os24;
                                        Object o2 = methodCache3.get(-468171422);
                                        if (o2 == null) {
                                            int i128 = 46 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                            Class c19 = (Class) RuntimeLinker.loadClass(i128,
                                                    2648 - (elapsedRealtimeNanos1 < 0L ? -1
                                                    : elapsedRealtimeNanos1 == 0L ? 0 : 1),
                                                    (char) (7335 - View.combineMeasuredStates(0, 0)));
                                            int i129 = nameMask;
                                            byte b1 = (byte) (nameTable[10] - 1);
                                            Object[] os26 = new Object[1];
                                            decodeName((byte) (i129 & 0x33), (byte) (i129 & 0x2d), b1, os26);
                                            o2 = c19.getMethod((String) os26[0], String.class, int.class);
                                            methodCache3.put(-468171422, o2);
                                        }
                                        longValue3 = (Long) ((Method) o2).invoke(null, os25);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break;
                                    }
                                    // The long is mixed with 75118655 through multipliers 881,
                                    // -880 and 880 plus -1976975037.
                                    long l20 = 75118655;
                                    long l21 = 881;
                                    long l22 = -880;
                                    long l23 = l20 ^ l19;
                                    long l24 = longValue3 ^ l19;
                                    long l25 = (l20 | l14) ^ l19;
                                    long l26 = 880 * l25 + (l22 * (longValue3 | (l23 | l6) ^ l19 | l25) + (((l23 | l24)
                                            ^ l19 | (l23 | l14) ^ l19 | (l24 | l14) ^ l19) * l22
                                            + (l21 * longValue3 + l21 * l20))) + -1976975037;
                                    int i128 = (int) (l26 >> 32) & (~(0x4bedba67 | i) | ~(0x5e67efed | i110)
                                            | ~(0xa1981012 | i)) * 959 + ((~(0x4bedba67 | i110) | ~(0x5e67efed | i)
                                            | ~(i110 | 0xa1981012)) * 959 - 1178985095);
                                    int i129 = (int) l26
                                            & com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.b(~(0x2c49578d
                                            | i110) | 0xadbafaba, 381, (0xadfbffbf | i) * -381 - 81411194, 267673408);
                                    // i127 is the OR of the high and low masked words.
                                    i127 = i129 & i128 | i128 ^ i129;
                                }
                                int i128;
                                // Unless i127 equals one of the two accepted constants, nineteen
                                // decoded names are checked.
                                if (i127 != 1986687685 && i127 != -1514516938) {
                                    int i129 = flowCounter;
                                    // ((x | 0x65) << 1) - (x ^ 0x65) is x + 101 for the shared
                                    // counter.
                                    int i130 = ((i129 | 0x65) << 1) - (i129 ^ 0x65);
                                    flowCounterNext = i130 % 128;
                                    int i131 = i130 % 2;
                                    long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                    int i132 = -(currentThreadTimeMillis2 < -1L ? -1
                                            : currentThreadTimeMillis2 == -1L ? 0 : 1);
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    int i133 = -(length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                    int i134 = -(-ExpandableListView.getPackedPositionChild(0L));
                                    // Nineteen names; each is passed to the one-String method
                                    // cached under 107569086.
                                    String[] ss6 = new String[19];
                                    Object[] os23 = new Object[1];
                                    decodeString(((i132 | 0x48a) << 1) - (i132 ^ 0x48a), (i133 & 0xe) + (i133 | 0xe),
                                            (char) (((i134 | 0x28a7) << 1) - (i134 ^ 0x28a7)), os23);
                                    ss6[0] = (String) os23[0];
                                    int i135 = 1175 - ~-(-TextUtils.indexOf("", '0'));
                                    int i136 = 26 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i137 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                                    // Weights 471, -470 and 470 fold the sign of getMinVolume with
                                    // i and ~i into the char argument.
                                    int i138 = i137 * 471 + 3766587;
                                    int i139 = -(-((i137 | 0x1f3d) * -470));
                                    int i140 = (i138 & i139) + (i138 | i139);
                                    int i141 = ~i137;
                                    int i142 = ~(i141 & ~0x1f3d | i141 ^ 0xffffe0c2);
                                    int i143 = ~(0xffffe0c2 ^ i | ~0x1f3d & i);
                                    int i144 = i142 & i143 | i142 ^ i143;
                                    int i145 = i111 ^ i137 | i111 & i137;
                                    int i146 = ~(i145 & 0x1f3d | i145 ^ 0x1f3d);
                                    int i147 = (i144 & i146 | i144 ^ i146) * -470;
                                    int i148 = ~0x1f3d & i137 | 0xffffe0c2 ^ i137;
                                    int i149 = i137 & i110 | i110 ^ i137;
                                    Object[] os24 = new Object[1];
                                    decodeString(i135, i136,
                                            (char) (((i140 | i147) << 1) - (i147 ^ i140)
                                            - ~((~(i149 & 0x1f3d | i149 ^ 0x1f3d) | ~(i148 & i | i148 ^ i)) * 470) - 1),
                                            os24);
                                    ss6[1] = (String) os24[0];
                                    int i150 = -(android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int i151 = i150 * 980;
                                    // Weights 980, -979 and 979 fold thread-priority bits with i
                                    // and ~i into the first decodeString argument.
                                    int i152 = (i150 ^ i | i150 & i) * -979 + ((i151 & ~0x11ec31) + (i151 | 0xffee13ce)
                                            - ~-(-(~(~0x4b1 & i111 | 0xfffffb4e ^ i111) * 979)) - 1);
                                    int i153 = ~(0xfffffb4e | i);
                                    int i154 = ~(i150 | i110);
                                    int i155 = -(-((i154 & i153 | i153 ^ i154) * 979));
                                    int i156 = -ExpandableListView.getPackedPositionGroup(0L);
                                    int i157 = -AndroidCharacter.getMirror('0');
                                    Object[] os25 = new Object[1];
                                    decodeString((i152 & i155) + (i155 | i152), (i156 ^ 0x11) + ((i156 & 0x11) << 1),
                                            (char) (((i157 | 0x30) << 1) - (i157 ^ 0x30)), os25);
                                    ss6[2] = (String) os25[0];
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i158 = 1219
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    int i159 = 17 - KeyEvent.getDeadChar(0, 0);
                                    char c19 = (char) (View.getDefaultSize(0, 0) + 43678);
                                    Object[] os26 = new Object[1];
                                    decodeString(i158, i159, c19, os26);
                                    ss6[3] = (String) os26[0];
                                    int i160 = -View.MeasureSpec.getSize(0);
                                    int i161 = Drawable.resolveOpacity(0, 0) + 15;
                                    int i162 = -TextUtils.getOffsetAfter("", 0);
                                    Object[] os27 = new Object[1];
                                    decodeString(((i160 | 0x4d3) << 1) - (i160 ^ 0x4d3), i161,
                                            (char) ((i162 & 0x75f1) + (i162 | 0x75f1)), os27);
                                    ss6[4] = (String) os27[0];
                                    int i163 = -View.getDefaultSize(0, 0);
                                    int i164 = 36 - ~-(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int i165 = -View.resolveSize(0, 0);
                                    Object[] os28 = new Object[1];
                                    decodeString(((i163 | 0x4e2) << 1) - (i163 ^ 0x4e2), i164,
                                            (char) ((i165 & 0x3987) + (i165 | 0x3987)), os28);
                                    ss6[5] = (String) os28[0];
                                    int i166 = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int i167 = ViewConfiguration.getPressedStateDuration() >> 16;
                                    char c20 = (char) TextUtils.indexOf("", "", 0, 0);
                                    Object[] os29 = new Object[1];
                                    decodeString((i166 ^ 0x507) + ((i166 & 0x507) << 1), (i167 & 0xc) + (i167 | 0xc), c20, os29);
                                    ss6[6] = (String) os29[0];
                                    int i168 = 1299 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int i169 = View.combineMeasuredStates(0, 0) + 13;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char c21 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                    Object[] os30 = new Object[1];
                                    decodeString(i168, i169, c21, os30);
                                    ss6[7] = (String) os30[0];
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int i170 = 1311 - ~-(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    int i171 = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int i172 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    Object[] os31 = new Object[1];
                                    decodeString(i170, ((i171 | 0x16) << 1) - (i171 ^ 0x16),
                                            (char) ((i172 ^ 0xe39a) + ((i172 & 0xe39a) << 1)), os31);
                                    ss6[8] = (String) os31[0];
                                    int deadChar = KeyEvent.getDeadChar(0, 0);
                                    int i173 = 30 - ~-(-(KeyEvent.getMaxKeyCode() >> 16));
                                    int i174 = -Color.rgb(0, 0, 0);
                                    Object[] os32 = new Object[1];
                                    decodeString((deadChar ^ 0x536) + ((deadChar & 0x536) << 1), i173,
                                            (char) ((i174 ^ 0xff001376) + ((i174 & ~0xffec89) << 1)), os32);
                                    ss6[9] = (String) os32[0];
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i175 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                                    int i176 = -(-TextUtils.indexOf("", ""));
                                    char c22 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 19582);
                                    Object[] os33 = new Object[1];
                                    decodeString(((i175 | 0x554) << 1) - (i175 ^ 0x554), (i176 ^ 0xc) + ((i176 & 0xc) << 1), c22,
                                            os33);
                                    ss6[10] = (String) os33[0];
                                    int i177 = 1377 - Color.blue(0);
                                    int i178 = -View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int i179 = -TextUtils.indexOf("", '0');
                                    Object[] os34 = new Object[1];
                                    decodeString(i177, (i178 ^ 0xc) + ((i178 & 0xc) << 1),
                                            (char) (((i179 | 0x26c0) << 1) - (i179 ^ 0x26c0)), os34);
                                    ss6[11] = (String) os34[0];
                                    int i180 = -(ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i181 = 12 - ~-(globalActionKeyTimeout1 < 0L ? -1
                                            : globalActionKeyTimeout1 == 0L ? 0 : 1);
                                    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i182 = -(globalActionKeyTimeout2 < 0L ? -1
                                            : globalActionKeyTimeout2 == 0L ? 0 : 1);
                                    int i183 = i182 * 567;
                                    int i184 = ~i182;
                                    // Weights 567, -566 and 566 fold the global-action timeout's
                                    // sign with i into the char argument.
                                    int i185 = (~(i184 | i) | ~(i184 ^ 0x5152 | i184 & 0x5152)) * -566
                                            + ((i183 ^ 0xff4c8606) + ((i183 & ~0xb379f9) << 1));
                                    int i186 = ~(~0x5152 & i182 | 0xffffaead ^ i182) * 566;
                                    int i187 = ~i182;
                                    int i188 = i187 & ~0x5152 | i187 ^ 0xffffaead;
                                    Object[] os35 = new Object[1];
                                    decodeString(((i180 | 0x56d) << 1) - (i180 ^ 0x56d), i181,
                                            (char) (((i185 | i186) << 1) - (i185 ^ i186)
                                            - ~(~(i188 & i | i188 ^ i) * 566) - 1), os35);
                                    ss6[12] = (String) os35[0];
                                    int i189 = 1401 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    long uptimeMillis1 = SystemClock.uptimeMillis();
                                    int i190 = uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1;
                                    char c23 = (char) TextUtils.getCapsMode("", 0, 0);
                                    Object[] os36 = new Object[1];
                                    decodeString(i189, (i190 & 0xb) + (i190 | 0xb), c23, os36);
                                    ss6[13] = (String) os36[0];
                                    float length2 = PointF.length(0.0F, 0.0F);
                                    int i191 = -(length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
                                    int i192 = 11 - ExpandableListView.getPackedPositionChild(0L);
                                    char c24 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    Object[] os37 = new Object[1];
                                    decodeString((i191 & 0x585) + (i191 | 0x585), i192, c24, os37);
                                    ss6[14] = (String) os37[0];
                                    int i193 = 1425 - View.getDefaultSize(0, 0);
                                    int i194 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char c25 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    Object[] os38 = new Object[1];
                                    decodeString(i193, (i194 ^ 0xd) + ((i194 & 0xd) << 1), c25, os38);
                                    ss6[15] = (String) os38[0];
                                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                    int i195 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int i196 = -(ViewConfiguration.getJumpTapTimeout() >> 16);
                                    Object[] os39 = new Object[1];
                                    decodeString((offsetBefore ^ 0x59f) + ((offsetBefore & 0x59f) << 1),
                                            (i195 & 0xc) + (i195 | 0xc),
                                            (char) (((i196 | 0x51e5) << 1) - (i196 ^ 0x51e5)), os39);
                                    ss6[16] = (String) os39[0];
                                    int threadPriority = android.os.Process.getThreadPriority(0);
                                    int i197 = -(-(ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    char c26 = (char) (25755 - ~-(android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    Object[] os40 = new Object[1];
                                    decodeString(1451 - (((threadPriority | 0x14) << 1) - (threadPriority ^ 0x14) >> 6),
                                            (i197 & 0x18) + (i197 | 0x18), c26, os40);
                                    ss6[17] = (String) os40[0];
                                    int i198 = TextUtils.getOffsetBefore("", 0) + 1475;
                                    int i199 = -ImageFormat.getBitsPerPixel(0);
                                    float complexToFloat2 = TypedValue.complexToFloat(0);
                                    char c27 = (char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
                                    Object[] os41 = new Object[1];
                                    decodeString(i198, (i199 ^ 0x1b) + ((i199 & 0x1b) << 1), c27, os41);
                                    ss6[18] = (String) os41[0];
                                    String[] ss7 = ss6;
                                    int i200 = flowCounter;
                                    int i201 = ((i200 | 0x75) << 1) - (i200 ^ 0x75);
                                    flowCounterNext = i201 % 128;
                                    int i202 = i201 % 2;
                                    // i203 is the index of the first failing name; it becomes -1
                                    // when all nineteen pass.
                                    int i203 = 0;
                                    while (true) {
                                        if (i203 >= 19) {
                                            i128 = i110;
                                            i203 = -1;
                                            break;
                                        }
                                        // Each name adds 43 to the shared counter.
                                        int i204 = flowCounter + 43;
                                        flowCounterNext = i204 % 128;
                                        int i205 = i204 % 2;
                                        String s15 = ss7[i203];
                                        Map methodCache3;
                                        long longValue3;
                                        try {
                                            Object[] os42 = {s15};
                                            methodCache3 = RuntimeLinker.methodCache;
                                            Object o = methodCache3.get(107569086);
                                            if (o == null) {
                                                Class c28 = (Class) RuntimeLinker.loadClass(45
                                                        - TextUtils.lastIndexOf("", '0', 0), Color.blue(0) + 2405,
                                                        (char) Drawable.resolveOpacity(0, 0));
                                                byte b1 = nameTable[10];
                                                byte b2 = (byte) -b1;
                                                Object[] os43 = new Object[1];
                                                decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os43);
                                                o = c28.getMethod((String) os43[0], String.class);
                                                methodCache3.put(107569086, o);
                                            }
                                            longValue3 = (Long) ((Method) o).invoke(null, os42);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l3;
                                        }
                                        // The long is mixed with 378717929 through multipliers
                                        // 933, -933, -932 and 934.
                                        long l20 = 378717929;
                                        i128 = i110;
                                        long l21 = longValue3 ^ l19;
                                        long l22 = 933;
                                        long l23 = l22 * ((longValue3 | l20) ^ l19) + (((l21 | l6) ^ l19
                                                | (l21 | l20) ^ l19) * l22 + (-933 * (l21 | (l20 ^ l19 | l6) ^ l19)
                                                + (-932 * longValue3 + 934 * l20))) + -1698371167;
                                        // The high word is ANDed with a value returned by a_2.b
                                        // from arguments built from i and ~i.
                                        int i206 = (int) (l23 >> 32)
                                                & com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.b(~(0x43982be1
                                                | i) | ~(0x121229c9 | i), -1324, (i128 | 0x21029c1) * 1324 - 818884594,
                                                -622750864);
                                        int i207 = ~(0x57f7dffb | i);
                                        int i208 = (int) l23 & ~(i128 | 0x57f7dffb) * 476
                                                + (i207 * 952 + ((0x1a00111 | i207) * -476 + 1086070401));
                                        // A zero OR of the masked words passes this name, unless
                                        // the name equals a decoded string; only then is a second
                                        // call made and tested.
                                        if ((i206 & i208 | i206 ^ i208) == 0) {
                                            int i209 = -Color.blue(0);
                                            int i210 = i209 * 860;
                                            int i211 = (i210 & ~0x12a7f9) + (i210 | 0xffed5806);
                                            int i212 = (i209 | i) * -859;
                                            int i213 = (i211 & i212) + (i212 | i211);
                                            int i214 = ~i209;
                                            int i215 = i214 & ~0x591 | i214 ^ 0xfffffa6e;
                                            int i216 = -(-((~(i111 ^ i209 | i111 & i209) | ~(i215 & i | i215 ^ i)) * 859));
                                            int i217 = (i213 & i216) + (i216 | i213);
                                            int i218 = ~(0xfffffa6e ^ i128 | ~0x591 & i128);
                                            int i219 = ~(i209 | 0xfffffa6e);
                                            int i220 = (i219 & i218 | i218 ^ i219) * 859;
                                            int i221 = 13 - ~-(-(ViewConfiguration.getLongPressTimeout() >> 16));
                                            char c28 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                            Object[] os42 = new Object[1];
                                            decodeString(((i217 | i220) << 1) - (i220 ^ i217), i221, c28, os42);
                                            if (s15.equals((String) os42[0])) {
                                                long longValue4;
                                                try {
                                                    Object[] os43 = {s15};
                                                    Object o = methodCache3.get(107569086);
                                                    if (o == null) {
                                                        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
                                                        Class c29 = (Class) RuntimeLinker.loadClass((currentThreadTimeMillis3
                                                                < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1)
                                                                + 45, View.getDefaultSize(0, 0) + 2405,
                                                                (char) ExpandableListView.getPackedPositionType(0L));
                                                        byte b1 = nameTable[10];
                                                        byte b2 = (byte) -b1;
                                                        Object[] os44 = new Object[1];
                                                        decodeName((byte) (b1 - 1), b2, (byte) (b2 + 1), os44);
                                                        o = c29.getMethod((String) os44[0], String.class);
                                                        methodCache3.put(107569086, o);
                                                    }
                                                    longValue4 = (Long) ((Method) o).invoke(null, os43);
                                                } catch (Throwable e1) {
                                                    e = e1;
                                                    break l3;
                                                }
                                                long l24 = -1243646549;
                                                long l25 = 220;
                                                long l26 = l25 * (longValue4 | l24 | l14) + (-440
                                                        * (l24 | (l6 | longValue4) ^ l19) + (((l24 ^ l19
                                                        | longValue4 ^ l19) ^ l19 | (l6 | l24 | longValue4) ^ l19) * l25
                                                        + (-219 * longValue4 + 221 * l24))) + -76006689;
                                                int i222 = (int) (l26 >> 32)
                                                        & com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.b(~(0x7bedddb7
                                                        | i) | ~(0xd9bc77f3 | i), -1324,
                                                        (i128 | 0x59ac55b3) * 1324 - 818884594, -1087484968);
                                                int i223 = ~(0x31fe52a7 | i);
                                                // A non-zero value on the second call for that name
                                                // ends the loop with i203 pointing at it.
                                                if ((i222 | (int) l26 & (i223 | 0x48010508) * 658
                                                        + ((0x49a90509 | i223) * -658 - 333075225)) != 0) {
                                                    int i224 = flowCounter;
                                                    int i225 = (i224 & 0x5f) + (i224 | 0x5f);
                                                    flowCounterNext = i225 % 128;
                                                    int i226 = i225 % 2;
                                                    break;
                                                }
                                            }
                                            // ((x | 0x7e) << 1) - (x ^ 0x7e) is x + 126, so
                                            // subtracting 125 moves to the next name.
                                            i203 = ((i203 | 0x7e) << 1) - (i203 ^ 0x7e) - 125;
                                            i110 = i128;
                                            continue;
                                        }
                                        // A non-zero first result ends the loop at this name after
                                        // adding 11 to the shared counter.
                                        int i209 = flowCounter + 11;
                                        flowCounterNext = i209 % 128;
                                        if (i209 % 2 == 0) {
                                            throw null;
                                        }
                                        break;
                                    }
                                    // Only a found name gives a finding: adding 130 and XORing
                                    // with i gives i ^ (index + 130), so index 2 gives i ^ 132.
                                    if (i203 >= 0) {
                                        i203 += 130;
                                        int i204 = ~i203 & i | i203 & i128;
                                        if (i204 != i) {
                                            Object[] os42 = new Object[5];
                                            int[] is = (int[]) (os42[0] = new int[1]);
                                            int[] is1 = (int[]) (os42[1] = new int[1]);
                                            os42[4] = new int[1];
                                            ((int[]) is)[0] = i;
                                            ((int[]) is1)[0] = i204;
                                            os42[2] = null;
                                            os42[3] = null;
                                            Object[] os43 = os42;
                                            int intValue;
                                            try {
                                                int i205 = ~(0xd956bfe | i);
                                                Object[] os44 = new Object[3];
                                                // The third report argument uses i and ~i with
                                                // weights 407 and -814.
                                                os44[2] = (~(i | 0x5e3e767e) | (~(0xf26a9401 | i) | 0x1810980)) * 407
                                                        + ((i205 | (~(0xa1c18981 | i128) | 0x1810980)) * 407
                                                        + ((0x522a1400 | i205) * -814 + 268755754));
                                                os44[1] = 16;
                                                os44[0] = i2;
                                                Object[] os45 = os44;
                                                Map methodCache3 = RuntimeLinker.methodCache;
                                                Object o = methodCache3.get(-644733809);
                                                if (o == null) {
                                                    int i206 = 66 - Drawable.resolveOpacity(0, 0);
                                                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                                    Class c28 = (Class) RuntimeLinker.loadClass(i206,
                                                            3774 - (scrollFriction2 > 0.0F ? 1
                                                            : scrollFriction2 == 0.0F ? 0 : -1),
                                                            (char) (31594 - View.combineMeasuredStates(0, 0)));
                                                    byte b1 = (byte) (nameMask & 0x30);
                                                    byte b2 = nameTable[10];
                                                    Object[] os46 = new Object[1];
                                                    decodeName(b1, (byte) -b2, (byte) b2, os46);
                                                    String s15 = (String) os46[0];
                                                    Class[] cs = new Class[3];
                                                    Class<Integer> c29 = int.class;
                                                    cs[0] = c29;
                                                    cs[1] = c29;
                                                    cs[2] = c29;
                                                    o = c28.getMethod(s15, cs);
                                                    methodCache3.put(-644733809, o);
                                                }
                                                intValue = (Integer) ((Method) o).invoke(null, os45);
                                            } catch (Throwable e1) {
                                                e = e1;
                                                break;
                                            }
                                            ((int[]) os43[4])[0] = intValue;
                                            return os43;
                                        }
                                    }
                                } else {
                                    // For either accepted constant the nineteen-name check is
                                    // skipped and i128 keeps ~i.
                                    i128 = i110;
                                }
                                // Five groups: row[0] is a file path and the remaining strings are
                                // texts looked for in that file's first token.
                                String[][] ss6 = new String[5][];
                                int i129 = -(-ExpandableListView.getPackedPositionType(0L));
                                int i130 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
                                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char c19 = (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
                                String[] ss7 = new String[2];
                                Object[] os23 = new Object[1];
                                // ((x | 0x5df) << 1) - (x ^ 0x5df) is x + 1503 for the first path.
                                decodeString(((i129 | 0x5df) << 1) - (i129 ^ 0x5df), i130, c19, os23);
                                ss7[0] = (String) os23[0];
                                int i131 = 1514 - ~-android.os.Process.getGidForName("");
                                int i132 = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                char c20 = (char) (-2 - ~-TextUtils.indexOf("", '0', 0, 0));
                                Object[] os24 = new Object[1];
                                decodeString(i131, (i132 ^ 5) + ((i132 & 5) << 1), c20, os24);
                                ss7[1] = (String) os24[0];
                                ss6[0] = ss7;
                                int i133 = -(-View.MeasureSpec.getSize(0));
                                float length1 = PointF.length(0.0F, 0.0F);
                                int i134 = -(-(length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                                int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0, 0);
                                String[] ss8 = new String[3];
                                Object[] os25 = new Object[1];
                                decodeString((i133 & 0x5f1) + (i133 | 0x5f1), (i134 ^ 0xf) + ((i134 & 0xf) << 1),
                                        (char) ((lastIndexOf2 ^ 0x1cd4) + ((lastIndexOf2 & 0x1cd4) << 1)), os25);
                                ss8[0] = (String) os25[0];
                                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                int i135 = 19 - Drawable.resolveOpacity(0, 0);
                                int i136 = -(-(byte) KeyEvent.getModifierMetaStateMask());
                                Object[] os26 = new Object[1];
                                decodeString(((makeMeasureSpec | 0x600) << 1) - (makeMeasureSpec ^ 0x600), i135,
                                        (char) ((i136 ^ 1) + ((i136 & 1) << 1)), os26);
                                ss8[1] = (String) os26[0];
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i137 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                                int i138 = -(-(ViewConfiguration.getScrollBarSize() >> 8));
                                char c21 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                Object[] os27 = new Object[1];
                                decodeString((i137 ^ 0x612) + ((i137 & 0x612) << 1), (i138 ^ 0xe) + ((i138 & 0xe) << 1), c21, os27);
                                ss8[2] = (String) os27[0];
                                ss6[1] = ss8;
                                int i139 = 1568 - ~-(-TextUtils.getOffsetBefore("", 0));
                                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                                int i140 = zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1;
                                char c22 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                String[] ss9 = new String[2];
                                Object[] os28 = new Object[1];
                                decodeString(i139, ((i140 | 0x14) << 1) - (i140 ^ 0x14), c22, os28);
                                ss9[0] = (String) os28[0];
                                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                int i141 = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 1589;
                                int i142 = 10 - ~ImageFormat.getBitsPerPixel(0);
                                char c23 = (char) (36340 - ~-TextUtils.lastIndexOf("", '0', 0));
                                Object[] os29 = new Object[1];
                                decodeString(i141, i142, c23, os29);
                                ss9[1] = (String) os29[0];
                                ss6[2] = ss9;
                                int i143 = 1600 - ExpandableListView.getPackedPositionGroup(0L);
                                int i144 = -TextUtils.indexOf("", "", 0, 0);
                                int indexOf2 = TextUtils.indexOf("", "");
                                String[] ss10 = new String[2];
                                Object[] os30 = new Object[1];
                                decodeString(i143, (i144 & 0xb) + (i144 | 0xb), (char) ((indexOf2 & 0xc705) + (indexOf2 | 0xc705)),
                                        os30);
                                ss10[0] = (String) os30[0];
                                float maxVolume2 = AudioTrack.getMaxVolume();
                                int i145 = -(-(maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1));
                                int i146 = -TextUtils.indexOf("", '0', 0);
                                char c24 = (char) (41560 - ~-TextUtils.indexOf("", ""));
                                Object[] os31 = new Object[1];
                                decodeString((i145 & 0x150) + (i145 | 0x150), (i146 & 5) + (i146 | 5), c24, os31);
                                ss10[1] = (String) os31[0];
                                ss6[3] = ss10;
                                int i147 = -(-(ViewConfiguration.getScrollDefaultDelay() >> 16));
                                int i148 = -TextUtils.indexOf("", '0', 0, 0);
                                char c25 = (char) View.MeasureSpec.getMode(0);
                                String[] ss11 = new String[2];
                                Object[] os32 = new Object[1];
                                decodeString((i147 ^ 0x64b) + ((i147 & 0x64b) << 1), ((i148 | 0x1b) << 1) - (i148 ^ 0x1b), c25,
                                        os32);
                                ss11[0] = (String) os32[0];
                                int i149 = 1589 - ~-TextUtils.getCapsMode("", 0, 0);
                                int i150 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                float length2 = PointF.length(0.0F, 0.0F);
                                char c26 = (char) (36341 - ~-(length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1));
                                Object[] os33 = new Object[1];
                                decodeString(i149, ((i150 | 9) << 1) - (i150 ^ 9), c26, os33);
                                ss11[1] = (String) os33[0];
                                ss6[4] = ss11;
                                String[][] ss12 = ss6;
                                // i151 is the group index; i152 counts needles tried across all
                                // groups and starts at -1.
                                int i151 = 0;
                                int i152 = -1;
                                int i153;
                                l19: while (true) {
                                    if (i151 >= 5) {
                                        i153 = i105;
                                        break;
                                    }
                                    String[] ss13 = ss12[i151];
                                    String s15 = ss13[0];
                                    // The needles of this group; each needle reopens and rereads
                                    // the same file.
                                    String[] ss14 = Arrays.copyOfRange(ss13, 1, ss13.length);
                                    int length3 = ss14.length;
                                    int i154 = 0;
                                    while (i154 < length3) {
                                        String s16 = ss14[i154];
                                        // i152 is advanced only after the needle is handled, so a
                                        // hit sees the count before this needle.
                                        int i155 = i152 + 1;
                                        File file2 = new File(s15);
                                        String[][] ss15;
                                        String[] ss16;
                                        l20: {
                                            l21: {
                                                // The double negation leaves exists() as it is; a
                                                // missing file or a directory counts as no hit.
                                                if (!!file2.exists()) {
                                                    int i156 = flowCounter + 115;
                                                    flowCounterNext = i156 % 128;
                                                    int i157 = i156 % 2;
                                                    if (file2.isFile()) {
                                                        Scanner scanner;
                                                        int i158;
                                                        int i159;
                                                        char c27;
                                                        try {
                                                            // An IOException on opening leaves through l21 and
                                                            // counts as no hit.
                                                            scanner = new Scanner(new FileInputStream(file2));
                                                            int i160 = -(ViewConfiguration.getMinimumFlingVelocity()
                                                                    >> 16);
                                                            // ((x | 0xa7) << 1) - (x ^ 0xa7) is x + 167 and (x &
                                                            // 3) + (x | 3) is x + 3, the arguments for the
                                                            // delimiter string.
                                                            i158 = ((i160 | 0xa7) << 1) - (i160 ^ 0xa7);
                                                            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                                            int i161 = -(elapsedCpuTime1 < 0L ? -1
                                                                    : elapsedCpuTime1 == 0L ? 0 : 1);
                                                            i159 = (i161 & 3) + (i161 | 3);
                                                            c27 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                            ss15 = ss12;
                                                            ss16 = ss14;
                                                        } catch (IOException e1) {
                                                            break l21;
                                                        }
                                                        l22: {
                                                            Scanner scanner1;
                                                            String s17;
                                                            IOException e1;
                                                            l23: {
                                                                try {
                                                                    if (false) {
                                                                        throw (IOException) null;
                                                                    }
                                                                    Object[] os34 = new Object[1];
                                                                    decodeString(i158, i159, c27, os34);
                                                                    scanner1 = scanner.useDelimiter((String) os34[0]);
                                                                    // An empty file gives an empty token.
                                                                    if (!scanner1.hasNext()) {
                                                                        s17 = "";
                                                                        break l23;
                                                                    }
                                                                } catch (IOException e2) {
                                                                    e1 = e2;
                                                                    break l22;
                                                                }
                                                                int i160 = flowCounter;
                                                                // ((x | 0x6d) << 1) - (x ^ 0x6d) is x + 109; its
                                                                // parity chooses how the first token is read.
                                                                int i161 = ((i160 | 0x6d) << 1) - (i160 ^ 0x6d);
                                                                flowCounterNext = i161 % 128;
                                                                int i162 = i161 % 2;
                                                                try {
                                                                    if (false) {
                                                                        throw (IOException) null;
                                                                    }
                                                                    if (i162 != 0) {
                                                                        s17 = scanner1.next();
                                                                        break l23;
                                                                    }
                                                                    scanner1.next();
                                                                } catch (IOException e2) {
                                                                    e1 = e2;
                                                                    break l22;
                                                                }
                                                                throw null;
                                                            }
                                                            try {
                                                                if (false) {
                                                                    throw (IOException) null;
                                                                }
                                                                scanner1.close();
                                                                // A hit sets i152 to the needles tried so far plus
                                                                // 170 and the code to i ^ i152, since i128 holds ~i;
                                                                // the first needle overall gives i ^ 170.
                                                                if (s17.contains(s16)) {
                                                                    i152 += 171;
                                                                    i153 = ~i152 & i | i152 & i128;
                                                                    break l19;
                                                                }
                                                            } catch (IOException e2) {
                                                                e1 = e2;
                                                            }
                                                        }
                                                        break l20;
                                                    }
                                                }
                                            }
                                            // No file, or a failed open, keeps the same arrays and
                                            // moves to the next needle.
                                            ss15 = ss12;
                                            ss16 = ss14;
                                        }
                                        i154++;
                                        ss14 = ss16;
                                        i152 = i155;
                                        ss12 = ss15;
                                    }
                                    // All needles of a group done; the next group starts.
                                    i151++;
                                }
                                // A hit is reported; otherwise the second two-String check runs.
                                if (i153 != i) {
                                    Object[] os34 = new Object[5];
                                    int[] is = (int[]) (os34[0] = new int[1]);
                                    int[] is1 = (int[]) (os34[1] = new int[1]);
                                    os34[4] = new int[1];
                                    ((int[]) is)[0] = i;
                                    ((int[]) is1)[0] = i153;
                                    os34[2] = null;
                                    os34[3] = null;
                                    Object[] os35 = os34;
                                    int intValue;
                                    try {
                                        int i154 = ~(i128 | 0x5dd5d07b);
                                        Object[] os36 = new Object[3];
                                        // The third report argument uses ~i (i128) with weights
                                        // 970 and -970.
                                        os36[2] = (i154 | 0xdd41001) * 970 + ((0x5001c07a | i154) * -970 + 754093302);
                                        os36[1] = 16;
                                        os36[0] = i2;
                                        Object[] os37 = os36;
                                        Map methodCache3 = RuntimeLinker.methodCache;
                                        Object o = methodCache3.get(-644733809);
                                        if (o == null) {
                                            Class c27 = (Class) RuntimeLinker.loadClass(66
                                                    - TextUtils.getOffsetBefore("", 0),
                                                    (android.os.Process.myTid() >> 22) + 3773,
                                                    (char) (31594 - KeyEvent.normalizeMetaState(0)));
                                            byte b1 = (byte) (nameMask & 0x30);
                                            byte b2 = nameTable[10];
                                            Object[] os38 = new Object[1];
                                            decodeName(b1, (byte) -b2, (byte) b2, os38);
                                            String s15 = (String) os38[0];
                                            Class[] cs = new Class[3];
                                            Class<Integer> c28 = int.class;
                                            cs[0] = c28;
                                            cs[1] = c28;
                                            cs[2] = c28;
                                            o = c27.getMethod(s15, cs);
                                            methodCache3.put(-644733809, o);
                                        }
                                        intValue = (Integer) ((Method) o).invoke(null, os37);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break;
                                    }
                                    ((int[]) os35[4])[0] = intValue;
                                    return os35;
                                }
                                int i154;
                                // Any Exception in this block, including the cause rethrown below,
                                // sets the code to i ^ 0x97 rather than ending the run.
                                try {
                                    int i155 = 1639 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int i156 = -Gravity.getAbsoluteGravity(0, 0);
                                    int i157 = -ImageFormat.getBitsPerPixel(0);
                                    int i158 = i157 * -103;
                                    int i159 = ((i158 | 0xffdd51e2) << 1) - (i158 ^ 0xffdd51e2);
                                    int i160 = ~i157;
                                    int i161 = ~(i160 & ~0x5632 | i160 ^ 0xffffa9cd);
                                    int i162 = ~(0xffffa9cd ^ i | ~0x5632 & i);
                                    int i163 = (i161 & i162 | i161 ^ i162) * 104;
                                    int i164 = i128 ^ i157 | i128 & i157;
                                    // Weights -103 and 104 fold getBitsPerPixel(0) with i and ~i
                                    // into the char argument.
                                    int i165 = ~(i164 & 0x5632 | i164 ^ 0x5632) * -104 + ((i159 & i163) + (i163 | i159));
                                    int i166 = (i157 & i | i157 ^ i) * 104;
                                    Object[] os34 = new Object[1];
                                    decodeString(i155, (i156 ^ 0xd) + ((i156 & 0xd) << 1),
                                            (char) ((i165 ^ i166) + ((i166 & i165) << 1)), os34);
                                    String s15 = (String) os34[0];
                                    int i167 = 1650 - ~-TextUtils.indexOf("", '0', 0);
                                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                    int i168 = -(scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
                                    int indexOf3 = TextUtils.indexOf("", '0', 0, 0);
                                    Object[] os35 = new Object[1];
                                    decodeString(i167, ((i168 | 9) << 1) - (i168 ^ 9), (char) ((indexOf3 & 1) + (indexOf3 | 1)),
                                            os35);
                                    String s16 = (String) os35[0];
                                    long longValue3;
                                    try {
                                        Object[] os36 = {s15, s16};
                                        Map methodCache3 = RuntimeLinker.methodCache;
                                        Object o = methodCache3.get(-1616121000);
                                        if (o == null) {
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            Class c27 = (Class) RuntimeLinker.loadClass(47
                                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                    Color.rgb(0, 0, 0) + 16779363,
                                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            byte[] bs = nameTable;
                                            byte b1 = (byte) (bs[5] - 1);
                                            byte b2 = (byte) (nameMask & 0x2d);
                                            byte b3 = (byte) (bs[10] - 1);
                                            Object[] os37 = new Object[1];
                                            decodeName(b1, b2, b3, os37);
                                            o = c27.getMethod((String) os37[0], String.class, String.class);
                                            methodCache3.put(-1616121000, o);
                                        }
                                        longValue3 = (Long) ((Method) o).invoke(null, os36);
                                    } catch (Throwable e1) {
                                        // The unwrapped cause is thrown from inside the try, so an
                                        // Exception lands in the catch below while an Error
                                        // propagates to the outermost handler.
                                        Throwable e2 = e1;
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                    // The long is mixed with -70792538 through multipliers 859,
                                    // -859, -858 and 860.
                                    long l20 = -70792538;
                                    long l21 = 859;
                                    long l22 = longValue3 ^ l19;
                                    long l23 = l21 * ((l22 | l20) ^ l19 | (l22 | l6) ^ l19) + (((l6 | l20) ^ l19
                                            | (l20 ^ l19 | l22 | l14) ^ l19) * l21
                                            + (-859 * (l20 | l14) + (-858 * longValue3 + 860 * l20))) + -1267781053;
                                    int i169 = ~(i128 | 0x21eefbc3);
                                    int i170 = (int) (l23 >> 32) & (i169 | 0x1255a224) * 764 + ((~(i128 | 0x33bb59e7)
                                            | 0x44a200) * -1528 + ((0x33bb59e7 | i169) * 764 - 727640874));
                                    int i171 = (int) l23 & ~(i128 | 0xb90ce5b3) * 886 + ((0xb90ce5b3
                                            | ~(i128 | 0xf148c4a2)) * -1772 + ((~(0xeb73b5d | i) | 0xb108c4a2
                                            | ~(i128 | 0xf94ce5b3)) * 886 + 2109936813));
                                    // A non-zero OR gives i ^ 0x96, a zero OR keeps i.
                                    if ((i170 & i171 | i170 ^ i171) != 0) {
                                        i154 = i ^ 0x96;
                                    } else {
                                        i154 = i105;
                                    }
                                } catch (Exception e1) {
                                    // ~(i & 0x97) & (i | 0x97) equals i ^ 0x97, the code for a
                                    // failed call.
                                    i154 = ~(i & 0x97) & (i | 0x97);
                                }
                                // A differing code is reported; otherwise the last check runs.
                                if (i154 != i) {
                                    Object[] os34 = new Object[5];
                                    int[] is = (int[]) (os34[0] = new int[1]);
                                    int[] is1 = (int[]) (os34[1] = new int[1]);
                                    os34[4] = new int[1];
                                    ((int[]) is)[0] = i;
                                    ((int[]) is1)[0] = i154;
                                    os34[2] = null;
                                    os34[3] = null;
                                    Object[] os35 = os34;
                                    int intValue;
                                    try {
                                        Object[] os36 = new Object[3];
                                        // The third report argument uses i and ~i with weights 318
                                        // and -318.
                                        os36[2] = (~(i | 0x6bbbddfb) | ~(i128 | 0x9dfe7f87)) * 318 + ((~(0x9de67b06 | i)
                                                | ~(i128 | 0x6bbbddfb)) * 318
                                                + ((~(0xf645a27c | i) | 0x9de67b06) * -318 - 1516184088));
                                        os36[1] = 16;
                                        os36[0] = i2;
                                        Object[] os37 = os36;
                                        Map methodCache3 = RuntimeLinker.methodCache;
                                        Object o = methodCache3.get(-644733809);
                                        if (o == null) {
                                            Class c27 = (Class) RuntimeLinker.loadClass((ViewConfiguration.getTapTimeout()
                                                    >> 16) + 66, TextUtils.lastIndexOf("", '0') + 3774,
                                                    (char) (31593 - MotionEvent.axisFromString("")));
                                            byte b1 = (byte) (nameMask & 0x30);
                                            byte b2 = nameTable[10];
                                            Object[] os38 = new Object[1];
                                            decodeName(b1, (byte) -b2, (byte) b2, os38);
                                            String s15 = (String) os38[0];
                                            Class[] cs = new Class[3];
                                            Class<Integer> c28 = int.class;
                                            cs[0] = c28;
                                            cs[1] = c28;
                                            cs[2] = c28;
                                            o = c27.getMethod(s15, cs);
                                            methodCache3.put(-644733809, o);
                                        }
                                        intValue = (Integer) ((Method) o).invoke(null, os37);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break;
                                    }
                                    ((int[]) os35[4])[0] = intValue;
                                    return os35;
                                }
                                int i155 = -TextUtils.lastIndexOf("", '0', 0);
                                int i156 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 47;
                                int i157 = -(KeyEvent.getMaxKeyCode() >> 16);
                                Object[] os34 = new Object[1];
                                // (x & 0x67b) + (x | 0x67b) is x + 1659 and (y & 0xc2f8) + (y |
                                // 0xc2f8) is y + 0xc2f8.
                                decodeString((i155 & 0x67b) + (i155 | 0x67b), i156, (char) ((i157 & 0xc2f8) + (i157 | 0xc2f8)),
                                        os34);
                                String s15 = (String) os34[0];
                                Map methodCache3;
                                long longValue3;
                                try {
                                    Object[] os35 = {s15};
                                    methodCache3 = RuntimeLinker.methodCache;
                                    Object o = methodCache3.get(1443623600);
                                    if (o == null) {
                                        float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                        Class c27 = (Class) RuntimeLinker.loadClass(47
                                                - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1),
                                                -16774811 - Color.rgb(0, 0, 0), (char) TextUtils.indexOf("", "", 0, 0));
                                        byte b1 = (byte) (nameMask & 0x2f);
                                        byte b2 = (byte) (nameTable[10] - 1);
                                        Object[] os36 = new Object[1];
                                        decodeName(b1, (byte) (b1 - 2), b2, os36);
                                        o = c27.getMethod((String) os36[0], String.class);
                                        methodCache3.put(1443623600, o);
                                    }
                                    longValue3 = (Long) ((Method) o).invoke(null, os35);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                // The long is mixed with -2045754272 through multipliers 979,
                                // -979, -978 and 980 plus 2133210534.
                                long l20 = -2045754272;
                                long l21 = 979;
                                long l22 = longValue3 ^ l19;
                                long l23 = l21 * ((l22 | l14) ^ l19 | (l6 | l20) ^ l19) + (-979 * (l20 | l14)
                                        + (((l22 | l6) ^ l19) * l21 + (-978 * longValue3 + 980 * l20))) + 2133210534;
                                int i158 = (int) (l23 >> 32) & ~(i128 | 0xea6deadf) * 501
                                        + ((~(0xea6deadf | i) | 0x8000400a) * 501 - 1639339400);
                                int i159 = (int) l23 & (0xea3f5fed | i) * 220 + ((~(i128 | 0xca3e4fec) | 0xe0175a69)
                                        * -440 + ((~(i128 | 0xea3f5fed) | 0xc0164a68) * 220 + 1893379521));
                                // Because 263 is odd, multiplying by it maps zero only to zero in
                                // 32-bit arithmetic, so the code differs from i exactly when the
                                // masked OR is non-zero.
                                int i160 = (i158 & i159 | i158 ^ i159) * 263 ^ i;
                                if (i160 != i) {
                                    Object[] os35 = new Object[5];
                                    int[] is = (int[]) (os35[0] = new int[1]);
                                    int[] is1 = (int[]) (os35[1] = new int[1]);
                                    os35[4] = new int[1];
                                    ((int[]) is)[0] = i;
                                    ((int[]) is1)[0] = i160;
                                    os35[2] = null;
                                    os35[3] = null;
                                    Object[] os36 = os35;
                                    int intValue;
                                    try {
                                        Object[] os37 = new Object[3];
                                        // The third report argument uses ~i and i with weight 305.
                                        os37[2] = (~(i128 | 0x3c045036) | 0xd0306db9) * 305
                                                + ((~(i | 0x3c045036) | 0xc0302d89) * 305 - 482035046);
                                        os37[1] = 16;
                                        os37[0] = i2;
                                        Object[] os38 = os37;
                                        Object o = methodCache3.get(-644733809);
                                        if (o == null) {
                                            int i161 = TextUtils.getTrimmedLength("") + 66;
                                            int i162 = 3773 - View.getDefaultSize(0, 0);
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class c27 = (Class) RuntimeLinker.loadClass(i161, i162,
                                                    (char) ((complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1) + 31594));
                                            byte b1 = (byte) (nameMask & 0x30);
                                            byte b2 = nameTable[10];
                                            Object[] os39 = new Object[1];
                                            decodeName(b1, (byte) -b2, (byte) b2, os39);
                                            String s16 = (String) os39[0];
                                            Class[] cs = new Class[3];
                                            Class<Integer> c28 = int.class;
                                            cs[0] = c28;
                                            cs[1] = c28;
                                            cs[2] = c28;
                                            o = c27.getMethod(s16, cs);
                                            methodCache3.put(-644733809, o);
                                        }
                                        intValue = (Integer) ((Method) o).invoke(null, os38);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break;
                                    }
                                    ((int[]) os36[4])[0] = intValue;
                                    return os36;
                                }
                                // Every check passed: slot 1 equals i and the report is sent with
                                // i2, 0 and a computed value instead of i2, 16.
                                Object[] os35 = new Object[5];
                                int[] is = (int[]) (os35[0] = new int[1]);
                                int[] is1 = (int[]) (os35[1] = new int[1]);
                                os35[4] = new int[1];
                                ((int[]) is)[0] = i;
                                ((int[]) is1)[0] = i;
                                os35[2] = null;
                                os35[3] = null;
                                Object[] os36 = os35;
                                int intValue;
                                try {
                                    Object[] os37 = new Object[3];
                                    os37[2] = (i | 0xad77efff) * 668 + ((0xd35ea77 | ~(0xa16207fa | i)) * 1336
                                            + ((~(i | 0xd35ea77) | 0xa16207fa) * -668 - 1774118808));
                                    os37[1] = 0;
                                    os37[0] = i2;
                                    Object[] os38 = os37;
                                    Object o = methodCache3.get(-644733809);
                                    if (o == null) {
                                        Class c27 = (Class) RuntimeLinker.loadClass(66
                                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                3773 - (android.os.Process.myPid() >> 22),
                                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 31594));
                                        byte b1 = (byte) (nameMask & 0x30);
                                        byte b2 = nameTable[10];
                                        Object[] os39 = new Object[1];
                                        decodeName(b1, (byte) -b2, (byte) b2, os39);
                                        String s16 = (String) os39[0];
                                        Class[] cs = new Class[3];
                                        Class<Integer> c28 = int.class;
                                        cs[0] = c28;
                                        cs[1] = c28;
                                        cs[2] = c28;
                                        o = c27.getMethod(s16, cs);
                                        methodCache3.put(-644733809, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os38);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                ((int[]) os36[4])[0] = intValue;
                                return os36;
                            }
                            // Reached only through a break out of l10: the code equals i and the
                            // report is sent with 0 as its middle argument.
                            Object[] os21 = new Object[5];
                            int[] is = (int[]) (os21[0] = new int[1]);
                            int[] is1 = (int[]) (os21[1] = new int[1]);
                            os21[4] = new int[1];
                            ((int[]) is)[0] = i;
                            ((int[]) is1)[0] = i;
                            os21[2] = null;
                            os21[3] = null;
                            Object[] os22 = os21;
                            int intValue;
                            try {
                                int i106 = ~(0xef7c9b75 | i);
                                Object[] os23 = new Object[3];
                                // The third report argument uses ~i (i103) and i with weights 140
                                // and -280.
                                os23[2] = (~(i103 | 0xb4afe68f) | (~(i | 0xefff9b7d) | ~(0xff7cfff7 | i103))) * 140
                                        + ((i106 | ~(0xa4af820d | i)) * 140 + ((0x830008 | i106) * -280 - 2086011492));
                                os23[1] = 0;
                                os23[0] = i2;
                                Object[] os24 = os23;
                                Object o = methodCache2.get(-644733809);
                                if (o == null) {
                                    Class c17 = (Class) RuntimeLinker.loadClass(TextUtils.indexOf("",
                                            '0', 0, 0) + 67, 3773 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (31594 - View.resolveSizeAndState(0, 0, 0)));
                                    byte b1 = (byte) (nameMask & 0x30);
                                    byte b2 = nameTable[10];
                                    Object[] os25 = new Object[1];
                                    decodeName(b1, (byte) -b2, (byte) b2, os25);
                                    String s13 = (String) os25[0];
                                    Class[] cs = new Class[3];
                                    Class<Integer> c18 = int.class;
                                    cs[0] = c18;
                                    cs[1] = c18;
                                    cs[2] = c18;
                                    o = c17.getMethod(s13, cs);
                                    methodCache2.put(-644733809, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os24);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            ((int[]) os22[4])[0] = intValue;
                            return os22;
                        }
                    }
                    // A reflective call failed: surface its underlying cause when there is one.
                    Throwable e1 = e;
                    // Method.invoke wraps an exception from the invoked method in
                    // InvocationTargetException, so the cause is that original exception; when
                    // getCause() returns null, the failure itself is thrown.
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            } catch (Throwable thrown) {
                // Whatever rethrow returns is thrown, so every failure leaves run through this one
                // point.
                throw rethrow(thrown);
            }
        }
    }
}
