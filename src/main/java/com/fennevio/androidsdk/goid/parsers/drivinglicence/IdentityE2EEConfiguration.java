/*
 * Supplies the two SeosTag constants an E2EEConfiguration exposes: one getter returns the
 * encrypted-tag flag and the other returns the encryption-info tag, each created once when the
 * class loads. Both getters also update two static counters shared by all instances, and the
 * parity of the sums they compute decides whether the normal return is reached.
 */
package com.fennevio.androidsdk.goid.parsers.drivinglicence;

import com.assaabloy.seos.access.domain.SeosTag;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;

public class IdentityE2EEConfiguration implements E2EEConfiguration {
    // Control-flow counters; their parity selects the taken branch.
    private static int counterA = 1;
    private static final SeosTag encryptionInfoTag = new SeosTag(249);
    private static int counterB = 0;
    private static final SeosTag encryptedTagFlag = new SeosTag(40746);

    static {
        int state = counterA;
        // (s | 43) * 2 - (s ^ 43) equals s + 43, so starting from counterA = 1 the block sets
        // counterB to 44.
        int next = ((state | 0x2b) << 1) - (state ^ 0x2b);
        counterB = next % 128;
        int i = next % 2;
    }

    @Override
    public SeosTag getEncryptedTagFlag() {
        int state = counterB;
        int i = state & ~0x69 | ~state & 0x69;
        int i1 = -(-((state & 0x69) << 1));
        // The XOR plus the doubled AND gives counterB + 105; from 44 that is 149, so counterA
        // becomes 21, and the later sum 21 + 73 = 94 is even, which reaches the return.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        counterA = i3;
        int i4 = i2 % 2;
        SeosTag seosTag = encryptedTagFlag;
        int i5 = i3 & 0x49;
        int i6 = i3 | 0x49;
        int i7 = (i5 & i6) + (i6 | i5);
        counterB = i7 % 128;
        if (!(i7 % 2 == 0)) {
            try {
                int i8 = 32 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return seosTag;
    }

    @Override
    public SeosTag getEncryptionInfoTag() {
        int state = counterA;
        // The sum is counterA + 117, and only an even result reaches the return.
        int i = ((state | 0x75) << 1) - (state ^ 0x75);
        counterB = i % 128;
        SeosTag seosTag = encryptionInfoTag;
        if (!(i % 2 == 0)) {
            try {
                int i2 = 77 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return seosTag;
    }
}
