/*
 * Carries three values set only by the constructor: the encrypted response bytes, a server URL
 * string and a CertPinning object. The getters return them unchanged and also step the static
 * counters index and state modulo 128.
 */
package com.fennevio.androidsdk.goid.verificationservice.models;

import com.fennevio.androidsdk.goid.verificationservice.cbor.deviceengagement.readermatch.CertPinning;

public class VerificationServiceResponse {
    // shared counters stepped by every accessor
    private static int index = 1;
    private static int state;
    private byte[] encryptedResponse;
    private CertPinning pinning;
    private String serverUrl;

    public VerificationServiceResponse(byte[] bArr, String str, CertPinning certPinning) {
        this.encryptedResponse = bArr;
        this.serverUrl = str;
        this.pinning = certPinning;
    }

    public CertPinning getCertPinning() {
        int i = state;
        // Equals state + 73; from state 0 index becomes 73, which is odd and returns the pinning
        // with no further counter step.
        int i2 = (i ^ 74) + ((i & 74) << 1) - 1;
        index = i2 % 128;
        CertPinning certPinning;
        if (i2 % 2 != 0) {
            certPinning = this.pinning;
        } else {
            certPinning = this.pinning;
            try {
                int i3 = 17 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return certPinning;
    }

    public byte[] getEncryptedResponse() {
        int i = index;
        int i2 = i + 117;
        state = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = this.encryptedResponse;
        // Recomputed from the original index, so state ends as (index + 25) % 128.
        int i4 = i + 25;
        state = i4 % 128;
        int i5 = i4 % 2;
        return bArr;
    }

    public String getServerURL() {
        int i = index;
        int i2 = i & 103;
        int i3 = -(-((i ^ 103) | i2));
        // Equals index + 103; from index 1 this is 104, which is even, so state is 104 and index
        // becomes (104 + 9) % 128 = 113, which is odd and returns the URL.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        state = i5;
        if (i4 % 2 == 0) {
            String str = this.serverUrl;
            int i6 = i5 & 9;
            int i7 = ((i5 ^ 9) | i6) << 1;
            int i8 = -((i5 | 9) & (~i6));
            int i9 = (i7 & i8) + (i8 | i7);
            index = i9 % 128;
            if (i9 % 2 != 0) {
                return str;
            }
            try {
                int i10 = 13 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }
}
