/*
 * Decides whether a BLE reader counts as recently seen by comparing the elapsed-realtime clock
 * with the reader's last scan timestamp against a 3000 ms window. The static counters stateA and
 * stateB are advanced modulo 128 on each call, and their parity picks which comparison is
 * evaluated and which return path is taken.
 */
package com.fennevio.androidsdk.internal;

import android.os.SystemClock;

import com.assaabloy.mobilekeys.api.ble.Reader;

public final class IdentitySender$StopReason {
    private static int stateA;
    private static int stateB = 1;

    /** Returns whether the reader was seen in a scan within the last three seconds. */
    public static boolean values(Reader reader) {
        int counter = IdentitySender$StopReason.stateB;
        int i = counter & 0x43;
        int i1 = -(-(counter | 0x43));
        // i2 is counterB + 0x43: with stateB at its initial 1, i2 is 68, which is even, so the
        // subtraction comparison is the one evaluated.
        int i2 = (i & i1) + (i1 | i);
        stateA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        // The difference in milliseconds only means anything if lastScanTimeStamp uses the same
        // clock as SystemClock.elapsedRealtime.
        if ((i3 != 0 ? 0 : 93) != 93
                ? ((SystemClock.elapsedRealtime() ^ reader.lastScanTimeStamp()) < 3000L ? 0 : 1) != 1
                : (SystemClock.elapsedRealtime() - reader.lastScanTimeStamp() < 3000L ? 0 : 1) != 1) {
            int counter1 = IdentitySender$StopReason.stateB;
            int i5 = counter1 & 0x69;
            int i6 = counter1 ^ 0x69 | i5;
            int i7 = (i5 & i6) + (i6 | i5);
            stateA = i7 % 128;
            if ((i7 % 2 != 0 ? 1 : i4) != 1) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i5 = stateA;
        int i6 = i5 & 0x79;
        int i7 = ((i5 | 0x79) & ~i6) + (i6 << 1);
        IdentitySender$StopReason.stateB = i7 % 128;
        if ((i7 % 2 == 0 ? 84 : 69) != 84) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
