/*
 * Implements SeosTsmEnvironment with two lookups, one for a verifier role and one for an int
 * array, whose only returned value is null. Each call first advances the static counters stateA
 * and stateB modulo 128.
 */
package com.fennevio.androidsdk.internal;

import java.util.List;

public final class IdentitySenderException implements SeosTsmEnvironment {
    private static int stateA;
    private static int stateB;

    static {
        IdentitySenderException.stateA = 1;
    }

    @Override
    public final List<String> AdvertisementParams(com.fennevio.androidsdk.goid.models.VerifierLicence.Role verifierRole) {
        int counter = IdentitySenderException.stateB;
        int i = (counter ^ 0x5c) + ((counter & 0x5c) << 1);
        // i is counterB + 0x5c and i1 is i - 1, giving counterB + 91; the value written to stateA
        // here is replaced a few lines below.
        int i1 = ~i + ((i & ~0) << 1);
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = counter & 0x53;
        int i4 = counter | 0x53;
        // 2 * (a | b) - (a ^ b) equals a + b, so stateA becomes counterB + 0x53.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateA = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    @Override
    public final List<String> values(int[] ints) {
        int counter = IdentitySenderException.stateA;
        int i = counter ^ 0x3b;
        // i1 is stateA + 59: with stateA at its initial 1, i1 is 60, which is even, so this branch
        // runs.
        int i1 = ((counter & 0x3b | i) << 1) - i;
        stateB = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            counter += 107;
            int i2 = counter - 1;
            // Evaluates to i2 - 1, so from stateA 1 the result is 106, which is even, and null is
            // returned.
            int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
            stateB = i3 % 128;
            if ((i3 % 2 != 0 ? 13 : 40) != 13) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
