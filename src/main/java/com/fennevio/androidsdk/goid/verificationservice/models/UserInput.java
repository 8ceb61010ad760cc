/*
 * Holds an identifier string and the UserInputListener that is told of a decline or handed key
 * bytes on accept. The accessors store and return these values while stepping the static counters
 * index and state modulo 128.
 */
package com.fennevio.androidsdk.goid.verificationservice.models;

public class UserInput {
    // shared counters stepped by every accessor
    private static int index = 1;
    private static int state;
    private String identifier;
    private UserInputListener listener;

    public String getIdentifier() {
        int i = index;
        // Equals index + 117; from index 1 the result 118 is even, which selects the return of the
        // identifier.
        int i2 = ((i | 118) << 1) - (i ^ 118) - 1;
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return this.identifier;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public UserInputListener getUserInputListener() {
        int i = index;
        int i2 = ((i ^ 85) | (i & 85)) << 1;
        int i3 = -((i & (~85)) | ((~i) & 85));
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        state = i4 % 128;
        int i5 = i4 % 2;
        UserInputListener userInputListener = this.listener;
        // Recomputed from the original index, so state ends as (index + 17) % 128 and the earlier
        // index + 85 value is discarded.
        int i6 = ((i | 17) << 1) - (i ^ 17);
        state = i6 % 128;
        int i7 = i6 % 2;
        return userInputListener;
    }

    public void setIdentifier(String str) {
        int i = index;
        int i2 = (i + 100) - 1;
        state = i2 % 128;
        int i3 = i2 % 2 != 0 ? 54 : 83;
        this.identifier = str;
        if (i3 != 83) {
            try {
                int i4 = 76 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i5 = (i & 65) + (i | 65);
        state = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setUserInputListener(UserInputListener userInputListener) {
        int i = state;
        // Equals state + 27, written to index; the tail then replaces index with (state + 29) %
        // 128, so from state 0 index ends at 29.
        int i2 = ((27 & (~i)) | (i & (~27))) + ((i & 27) << 1);
        index = i2 % 128;
        int i3 = i2 % 2 == 0 ? 23 : 72;
        this.listener = userInputListener;
        if (i3 == 23) {
            try {
                int i4 = 37 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i5 = i + 30 - 1;
        index = i5 % 128;
        if (i5 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }
}
