/*
 * Pairs a SeosTag with a data group number; both are final, set once in the constructor and
 * returned unchanged by the two getters.
 */
package com.fennevio.androidsdk.goid.utils;

import com.assaabloy.seos.access.domain.SeosTag;

public class SeosTagObject {
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;
    private final int datagroupNumber;
    private final SeosTag seosTag;

    public SeosTagObject(SeosTag seosTag, int i) {
        this.seosTag = seosTag;
        this.datagroupNumber = i;
    }

    public SeosTag getSeosTag() {
        // Doubling i | 117 and subtracting i ^ 117 gives sequenceB + 117, and the second step
        // gives sequenceB + 31. From 0 these are 117 and 31, both odd, so the tag is returned.
        int i = sequenceB;
        int i2 = (((i ^ 117) | (i & 117)) << 1) - ((i & ~117) | (~i & 117));
        sequenceA = i2 % 128;
        SeosTag tag = this.seosTag;
        if (i2 % 2 == 0) {
            try {
                int i3 = 45 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i4 = ((i & ~31) | (~i & 31)) - ~((i & 31) << 1) - 1;
        sequenceA = i4 % 128;
        if (i4 % 2 != 0) {
            return tag;
        }
        throw null;
    }

    public int getDatagroupNumber() {
        // Both updates reduce to additions, sequenceB + 11 and then sequenceB + 15, each kept mod
        // 128 in sequenceA.
        int i = sequenceB;
        int i2 = i & 11;
        int i3 = (i ^ 11) | i2;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        sequenceA = i4 % 128;
        int i9 = this.datagroupNumber;
        if (i4 % 2 == 0) {
            try {
                int i5 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i10 = i & 15;
        int i11 = (i ^ 15) | i10;
        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
        sequenceA = i12 % 128;
        int i13 = i12 % 2;
        return i9;
    }
}
