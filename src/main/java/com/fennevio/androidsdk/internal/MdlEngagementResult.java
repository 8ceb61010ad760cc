/*
 * getServiceUUID ignores its argument, returns a new getPreferredMode, and sets counterB to
 * (counterA + 77) % 128, giving 77 when counterA is 0.
 */
package com.fennevio.androidsdk.internal;

public abstract class MdlEngagementResult {
    private static int counterB = 1;
    private static int counterA;

    public static MdlEngagementResult getServiceUUID(setPin pin) {
        getPreferredMode mode = new getPreferredMode();
        int i = counterA + 79 - 1;
        int i1 = (i & ~0) + (i | 0xffffffff);
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return mode;
    }
}
