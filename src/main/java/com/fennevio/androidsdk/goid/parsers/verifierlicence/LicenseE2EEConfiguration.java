/*
 * Supplies two fixed SEOS tags through the E2EEConfiguration interface: an encryption-info tag
 * built from 249 and an encrypted-tag flag built from 40746. Each getter returns its shared static
 * tag instance. The getters and the static block also advance two static counters, cursor and
 * state, modulo 128, but those counters do not decide which tag is returned.
 */
package com.fennevio.androidsdk.goid.parsers.verifierlicence;

import com.assaabloy.seos.access.domain.SeosTag;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEConfiguration;

public class LicenseE2EEConfiguration implements E2EEConfiguration {
    private static int cursor = 1;
    private static int state;
    private static final SeosTag encryptionInfoTag = new SeosTag(249);
    private static final SeosTag encryptedTagFlag = new SeosTag(40746);

    static {
        int current = state;
        int overlap = current & 0x35;
        // The or/and-not plus shifted-overlap form adds 0x35 to state, so with state still 0 this
        // gives 53 and cursor starts at 53.
        int next = ((current | 0x35) & ~overlap) + (overlap << 1);
        cursor = next % 128;
        int parity = next % 2;
    }
    
    @Override
    public SeosTag getEncryptionInfoTag() {
        int current = cursor;
        int overlap = current & 21;
        int doubled = ((current ^ 21) | overlap) << 1;
        int negated = -(~overlap & (current | 21));
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        state = next % 128;
        int parity = next % 2;
        SeosTag tag = encryptionInfoTag;
        int mixed = current ^ 19;
        int shifted = ((current & 19) | mixed) << 1;
        int negatedMix = -mixed;
        int sum = (shifted ^ negatedMix) + ((shifted & negatedMix) << 1);
        state = sum % 128;
        if (sum % 2 != 0) {
            int unused = 23 / 0;
            return tag;
        }
        return tag;
    }
    
    /**
     * @return the tag 0x9F2A
     */
    @Override
    public SeosTag getEncryptedTagFlag() {
        int current = state;
        // Adds 109 to state (current plus 110, minus 1), so from state 0 cursor briefly becomes
        // 109 before being overwritten with current plus 7.
        int next = ((current ^ 110) + ((current & 110) << 1) - 1) % 128;
        cursor = next;
        int parity = next % 2;
        SeosTag tag = encryptedTagFlag;
        next = current & 8;
        int combined = current | 8;
        current = (next + combined - 1) % 128;
        cursor = current;
        current %= 2;
        return tag;
    }
}
