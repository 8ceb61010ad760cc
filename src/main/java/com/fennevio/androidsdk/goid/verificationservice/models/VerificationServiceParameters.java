/*
 * Bundles the inputs a verification session is built from: an Android Context, the engagement
 * bytes and a list of CertificateReadable entries, all set only by the constructor. It also holds
 * a mode and a postResponse flag that callers may change. The getters hand back the stored
 * references directly, including the byte array itself. Each accessor also advances the static
 * counters advertisingMode and state modulo 128.
 */
package com.fennevio.androidsdk.goid.verificationservice.models;

import android.content.Context;

import com.fennevio.androidsdk.goid.parsers.validation.CertificateReadable;

import java.util.List;

public class VerificationServiceParameters {
    // shared counters stepped by every accessor
    private static int advertisingMode;
    private static int state = 1;
    private List<CertificateReadable> certificateReadables;
    private Context context;
    private byte[] engagementData;
    private VerificationServiceMode mode;
    private boolean postResponse;

    public VerificationServiceParameters(Context context2, byte[] bArr, List<CertificateReadable> list) {
        // These defaults are set before the caller's values: postResponse is true and the mode is
        // QRCODE until setPostResponse or setMode changes them.
        this.postResponse = true;
        this.mode = VerificationServiceMode.QRCODE;
        this.engagementData = bArr;
        this.context = context2;
        this.certificateReadables = list;
    }

    public List<CertificateReadable> getCertificateReadableList() {
        int i = state;
        // From state 1 this gives 112, which is even, so the plain branch runs; the next sum (1 &
        // 72) + (1 | 72) - 1 = 72 is also even, which returns the list.
        int i2 = i + 111;
        advertisingMode = i2 % 128;
        List<CertificateReadable> list;
        if (i2 % 2 != 0) {
            list = this.certificateReadables;
            try {
                int i3 = 21 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = this.certificateReadables;
        }
        int i4 = (i & 72) + (i | 72) - 1;
        advertisingMode = i4 % 128;
        if ((i4 % 2 != 0 ? 83 : 76) == 76) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public Context getContext() {
        int i = advertisingMode;
        int i2 = i & 45;
        int i3 = i | 45;
        // Equals advertisingMode + 45; the later sum starts from the same value, so from 0 state
        // becomes 45 and then 27, and the odd 27 returns the context.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        state = i4 % 128;
        Context context2;
        if (i4 % 2 != 0) {
            context2 = this.context;
        } else {
            context2 = this.context;
            try {
                int i5 = 57 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i6 = (i & (~27)) | ((~i) & 27);
        int i7 = (i & 27) << 1;
        int i8 = (i6 & i7) + (i7 | i6);
        state = i8 % 128;
        if ((i8 % 2 == 0 ? 62 : 30) == 30) {
            return context2;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public byte[] getEngagementData() {
        int i = state;
        // Equals state + 57; from state 1 advertisingMode becomes 58, an even value, which returns
        // the stored array.
        int i2 = (i ^ 57) - (~(-(-((i & 57) << 1)))) - 1;
        advertisingMode = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return this.engagementData;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public VerificationServiceMode getMode() {
        int i = advertisingMode;
        // From advertisingMode 0 this gives 9, which is odd, so state is 9 and advertisingMode
        // becomes (9 + 67) % 128 = 76, which is even and returns the mode.
        int i2 = (i & 9) + (i | 9);
        int i3 = i2 % 128;
        state = i3;
        VerificationServiceMode verificationServiceMode;
        if (i2 % 2 == 0) {
            verificationServiceMode = this.mode;
            try {
                int i4 = 2 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            verificationServiceMode = this.mode;
        }
        int i5 = i3 & 67;
        int i6 = (i3 | 67) & (~i5);
        int i7 = i5 << 1;
        int i8 = (i6 & i7) + (i6 | i7);
        advertisingMode = i8 % 128;
        if (i8 % 2 == 0) {
            return verificationServiceMode;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public boolean isPostResponse() {
        int i = advertisingMode;
        int i2 = (i & 103) + (i | 103);
        int i3 = i2 % 128;
        state = i3;
        boolean z;
        if (i2 % 2 == 0) {
            z = this.postResponse;
            try {
                int i4 = 98 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            z = this.postResponse;
        }
        // This pair of terms adds 21 to state, and the sum is written back as advertisingMode.
        int i5 = ((i3 ^ 21) | (i3 & 21)) << 1;
        int i6 = -(((~i3) & 21) | (i3 & (~21)));
        int i7 = (i5 & i6) + (i6 | i5);
        advertisingMode = i7 % 128;
        int i8 = i7 % 2;
        return z;
    }

    public void setMode(VerificationServiceMode verificationServiceMode) {
        int i = state;
        int i2 = ((i | 77) << 1) - (i ^ 77);
        int i3 = i2 % 128;
        advertisingMode = i3;
        int i4 = i2 % 2;
        this.mode = verificationServiceMode;
        // Adds 35 to the new advertisingMode, and an odd result returns directly.
        int i5 = i3 + 36 - 1;
        state = i5 % 128;
        if (i5 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setPostResponse(boolean z) {
        int i = state;
        int i2 = i & 37;
        // Equals state + 37, stored in advertisingMode; the flag is written before the parity is
        // checked.
        int i3 = ((i | 37) & (~i2)) - (~(i2 << 1)) - 1;
        advertisingMode = i3 % 128;
        int i4 = i3 % 2 != 0 ? 78 : 37;
        this.postResponse = z;
        if (i4 == 78) {
            try {
                int i5 = 9 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
