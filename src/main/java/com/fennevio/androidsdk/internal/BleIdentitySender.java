/*
 * Forwards identity-check requests to a fromId service, tagging each one with a label and a long
 * identifier that the constructor reads once from the ConnectionType's data. Each interface method
 * passes its own arguments, together with those two values, to the matching service.valueOf
 * overload and returns that Observable unchanged. unpack builds the data keys by shifting,
 * rotating and optionally reversing chars. The static counter and seed only change across calls.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.ConnectionType;

import rx.Observable;

public final class BleIdentitySender implements SeosTsmEnvironment {

    private final String label;
    private final long identifier;
    private final fromId service;

    public BleIdentitySender(final ConnectionType connectionInfo,
                             final fromId service) {
        this.label = ((String) connectionInfo.getData(unpack(true, 3, 119, "", 1).intern()));
        // The identifier is cast to long, so the stored object must be a Long or the constructor
        // throws.
        identifier = (long) connectionInfo.getData(unpack(true, 3, 125, "", 3).intern());
        this.service = service;
    }

    private static int counter;
    private static int seed = 1;
    private static int key = 12;

    // Decodes a string: shifts each character, rotates by shift and optionally reverses.
    private static String unpack(boolean direc, int len, int offset, String data, int shift) {
        // Each char is moved up by offset and then down by key, which stays 12 because nothing
        // reassigns it.
        char[] strArray = data != null ? data.toCharArray() : null;
        char[] dataBack = new char[len];
        for (int i = 0; i < len; i += 1) {
            seed = (counter + 79) % (2 << (5 + 1));
            dataBack[i] = (char) (strArray[i] + offset);
            dataBack[i] = (char) (dataBack[i] - key);
        }
        // A positive shift rotates left by that many places: with len 3 and shift 1, [a, b, c]
        // becomes [b, c, a], and direc then reverses it to [a, c, b].
        if (shift > 0) {
            char[] tmpArray = new char[len];
            System.arraycopy(dataBack, 0, tmpArray, 0, len);
            dataBack = new char[len];
            int back = len - shift;
            System.arraycopy(tmpArray, 0, dataBack, back, shift);
            System.arraycopy(tmpArray, shift, dataBack, 0, back);
        }
        if (direc) {
            seed = (counter + 3) % (2 << (5 + 1));
            char[] tempData2 = new char[len];
            for (int i = 0; i < len; i++) {
                tempData2[i] = dataBack[len - i - 1];
            }
            dataBack = tempData2;
        }
        String stringBack = new String(dataBack);
        return stringBack;
    }

    @Override
    public final Observable<Void> GoID(final AgeCheck identityCheck) {
        final int step = counter + 121;
        seed = step % 128;
        Observable<Void> result = service.valueOf(label, identifier, identityCheck);
        if (step % 2 == 0) {
            // the null dereference always throws
            ((BleIdentitySender) null).super$hashCode();
        }
        final int next = counter + 79;
        seed = next % 128;
        if (next % 2 == 0) {
            // throws ArithmeticException
            final int trap = 70 / 0;
        }
        return result;
    }

    @Override
    public final Observable<Void> setPingTimeout(int sequence, final getGivenName authInfo) {
        final int step = counter + 61;
        seed = step % 128;
        // sequence and authInfo are passed on untouched, after the label and identifier.
        Observable<Void> result = service.valueOf(label, identifier, sequence, authInfo);
        if (step % 2 == 0) {
            // the null dereference always throws
            final int trap = ((Object[]) null).length;
        }
        seed = (counter + 31) % 128;
        return result;
    }

    @Override
    public final Observable<VerifierLicenceKeys$AuthType> valueOf(int sequence) {
        seed = (counter + 29) % 128;
        Observable<VerifierLicenceKeys$AuthType> result = service.valueOf(label, identifier, sequence);
        final int step = counter + 51;
        seed = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException
            final int trap = 88 / 0;
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
