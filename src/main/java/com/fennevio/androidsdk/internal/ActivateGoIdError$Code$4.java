/*
 * Action run when the identity sender's observable is unsubscribed. It logs a message, then asks
 * the owner's MobileKeysProvider to run an ActivateGoIdError$Code$4$4 callback, which deactivates
 * the identity's key once the API is available.
 */
package com.fennevio.androidsdk.internal;

import rx.functions.Action0;

final class ActivateGoIdError$Code$4 implements Action0 {
    private static int stateA = 1, stateB = 0;
    private static long key = -2347024024955242986L;
    /**
     * Read by the ActivateGoIdError$Code$4$4 callback to get at the identity whose key it
     * deactivates.
     */
    final ActivateGoIdError$Code owner;

    ActivateGoIdError$Code$4(ActivateGoIdError$Code activateGoIdError$Code) {
        owner = activateGoIdError$Code;
    }

    // Decodes an obfuscated string constant
    private static String unscramble(String s) {
        Object obtained = s;
        char[] resultChars;
        int i2 = stateA + 81;
        stateB = i2 % 128;
        int i3 = i2 % 2;

        if (s != null) {
            obtained = s.toCharArray();
            int i4 = stateA + 91;
            stateB = i4 % 128;
            int i5 = i4 % 2;
        }
        resultChars = (char[]) obtained;
        // The first char acts as a seed mixed into every later char, so the result is one char
        // shorter than the input.
        char ch = resultChars[0];
        int i6 = 1;
        char[] result = new char[resultChars.length - i6];


        while (i6 < resultChars.length) {
            int i7 = stateB + 85;
            stateA = i7 % 128;
            boolean even = (i7 % 2 == 0);

            if (even) {
                result[i6 << 0] = (char) (int) ((resultChars[i6] | (i6 - ch)) % key);
                i6 += 30;
            } else {
                result[i6 - 1] = (char) (int) ((resultChars[i6] ^ (i6 * ch)) ^ key);
                i6++;
            }
        }

        return new String(result);
    }

    @Override
    public final void call() {
        NFCIdentificationEngagementService.values(unscramble("").intern());
        // Passes this action into the callback so the callback can reach owner later.
        ActivateGoIdError$Code.access$3800(owner).valueOf(new ActivateGoIdError$Code$4$4(this));

        int i = stateB;
        int i2 = i + 51;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }
}
