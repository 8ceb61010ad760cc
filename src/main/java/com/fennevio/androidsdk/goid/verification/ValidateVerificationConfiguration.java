/*
 * Validates a VerificationConfiguration as an RxJava 1 Func1 and hands the same object back
 * unchanged when it passes. When an OTP connection type is set, the licence's role goes to a
 * static method obtained through reflection, and a false answer throws
 * InvalidVerificationConfigurationException. When the licence needs role configuration,
 * hasValidRoleIndex tests the selected index, and failure throws the same exception. Messages come
 * from the private decode helper. Reflection failures leave through rethrowUnchecked without extra
 * wrapping.
 */
package com.fennevio.androidsdk.goid.verification;

import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.internal.listIdentities;

import rx.functions.Func1;

/**
 * Implements the raw Func1, so call() takes and returns Object and casts its argument; anything
 * other than a VerificationConfiguration makes call() throw ClassCastException.
 */
public final class ValidateVerificationConfiguration implements Func1 {
    private static int counterA = 1;
    private static int counterB;
    /**
     * Subtracted from every char in decode(); with the shifts 236 and 237 that call() passes, the
     * net change per char is +98 and +99.
     */
    private static int decodeOffset = 138;

    /**
     * Runs the OTP role check first and the role-index check second; either failure ends the call
     * with an exception, and success returns the input object itself.
     */
    @Override
    public final Object call(Object o){
        int counter = counterB;
        int i = counter & 0x67;
        int i1 = i - ~(counter ^ 0x67 | i) - 1;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        VerificationConfiguration verificationConfiguration = (VerificationConfiguration) o;
        if ((verificationConfiguration.getOtpConnectionType() != null ? 1 : 0) == 1) {
            int counter1 = counterB;
            int i3 = counter1 ^ 0x6b;
            int i4 = ((counter1 & 0x6b | i3) << 1) - ~-i3 - 1;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            // Reached only when an OTP connection type is present; a null verifierLicence would
            // throw NullPointerException here.
            VerifierLicence.Role role = verificationConfiguration.verifierLicence.getRole();
            boolean isAuthorized;
            try {
                // The role check is resolved reflectively.
                Object[] args = {role};
                // invoke(null, ...) calls a static method. Its Boolean result is unboxed inside
                // the try, so a null return raises NullPointerException, and the catch below
                // rethrows it.
                isAuthorized = (Boolean) ((Class) listIdentities.values(55, '\0', 4600))
                        .getMethod("", VerifierLicence.Role.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown when present to surface the original exception; errors
                // without a cause, such as a missing method, are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(e);
            }
            if (!isAuthorized) {
                throw new InvalidVerificationConfigurationException(decode(true, 41, 236, "", 21).intern());
            }
        }

        // Checked whether or not the OTP branch ran, so a configuration must satisfy both rules to
        // pass.
        if ((verificationConfiguration.verifierLicence.needsRoleConfiguration() ? 63 : 8) == 63) {
            int i3 = counterA;
            int i4 = i3 & ~0x53 | ~i3 & 0x53;
            int i5 = (i3 & 0x53) << 1;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            counterB = i6 % 128;
            boolean validRoleIndex;
            if ((i6 % 2 != 0 ? 62 : 86) != 86) {
                validRoleIndex = hasValidRoleIndex(verificationConfiguration);
                int i7 = 4 / 0;
            } else {
                validRoleIndex = hasValidRoleIndex(verificationConfiguration);
            }
            if (!validRoleIndex) {
                throw new InvalidVerificationConfigurationException(decode(true, 57, 237, "", 13).intern());
            }
        }

        int i3 = counterB + 17 - 1;
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return verificationConfiguration;
    }

    // Checks that the selected role index lies within the licence's role configurations.
    private static boolean hasValidRoleIndex(VerificationConfiguration verificationConfiguration){
        int counter = counterB;
        int i = counter & 0x63;
        int i1 = (counter | 0x63) & ~i;
        int i2 = 1;
        int i3 = i << 1;
        int i4 = ((i1 | i3) << 1) - (i1 ^ i3);
        int i5 = i4 % 128;
        counterA = i5;
        int i6 = i4 % 2;
        // With three role configurations, for example, only indices 0, 1 and 2 reach the inner
        // branch, while -1 or 3 fall through to return false.
        int index = verificationConfiguration.values;
        if ((index >= 0 ? 1 : 0) != 0) {
            int i7 = i5 & 0x1d;
            int i8 = -(-(i5 | 0x1d));
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            counterB = i9 % 128;
            int i10 = i9 % 2;
            // A null array from getRoleConfigurations() would throw NullPointerException at this
            // length read.
            if ((index < verificationConfiguration.verifierLicence.getRoleConfigurations().length ? 86 : 66) != 66) {
                int counter1 = counterB;
                int i11 = ((counter1 ^ 0x49 | counter1 & 0x49) << 1)
                        - ~-(~counter1 & 0x49 | counter1 & ~0x49) - 1;
                int i12 = i11 % 128;
                counterA = i12;
                boolean result;
                if ((i11 % 2 == 0 ? 51 : 55) != 51) {
                    result = true;
                } else {
                    result = false;
                }
                int i13 = ((i12 | 0x43) << 1) - (i12 ^ 0x43);
                counterB = i13 % 128;
                if ((i13 % 2 == 0 ? 0 : i2) != 0) {
                    int i14 = 67 / 0;
                    return result;
                }
                return result;
            }
        }
        int i7 = counterA;
        int i8 = (i7 ^ 0x54) + ((i7 & 0x54) << 1);
        int i9 = ((i8 | 0xffffffff) << 1) - ~i8;
        counterB = i9 % 128;
        if ((i9 % 2 != 0 ? 54 : 46) != 46) {
            int i10 = 0 / 0;
            return false;
        }
        return false;
    }

    // Shifts each char, rotates by the given amount and optionally reverses the result.
    private static String decode(boolean reverse, int length, int shift, String str, int rotation){
        Object source = str;
        if (str != null) {
            source = str.toCharArray();
            int i4 = counterA + 33;
            counterB = i4 % 128;
            int i5 = i4 % 2;
        }
        char[] chars = (char[]) source;
        char[] cArr = new char[length];
        for (int i5 = 0; (i5 < length ? 0 : 1) != 1; i5++) {
            int i6 = counterB + 39;
            counterA = i6 % 128;
            int i7 = i6 % 2;
            // Char arithmetic wraps modulo 65536, so adding shift and subtracting decodeOffset
            // amounts to adding their difference to each char.
            cArr[i5] = (char) (chars[i5] + shift);
            cArr[i5] -= decodeOffset;
        }
        // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // rotation must not exceed length, or i6 turns negative and arraycopy throws.
        if (rotation > 0) {
            char[] cArr2 = new char[length];
            System.arraycopy(cArr, 0, cArr2, 0, length);
            int i6 = length - rotation;
            System.arraycopy(cArr2, 0, cArr, i6, rotation);
            System.arraycopy(cArr2, rotation, cArr, 0, i6);
        }
        // Reversal is applied after rotation, and the order matters: "cdeab" reversed gives
        // "baedc".
        if ((reverse ? 0 : 1) != 1) {
            char[] cArr3 = new char[length];
            for (int i7 = 0; (i7 < length ? 1 : 0) != 0; i7++) {
                int i8 = counterA + 123;
                counterB = i8 % 128;
                int i9 = i8 % 2;
                cArr3[i7] = cArr[length - i7 - 1];
            }
            cArr = cArr3;
        }
        return new String(cArr);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Unchecked, so call(), which declares no checked exceptions, can throw it directly to its
     * caller.
     */
    static class InvalidVerificationConfigurationException extends RuntimeException{
        InvalidVerificationConfigurationException(String str){
            super(str);
        }
    }
}
