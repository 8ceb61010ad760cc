/*
 * Reports connectivity state from a ConnectivityManager supplied at construction, reading the
 * active network fresh on every call.
 */
package com.fennevio.androidsdk.goid.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@Deprecated
public class InternetConnectionHelper {
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;
    private ConnectivityManager connectivityManager;

    public InternetConnectionHelper(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean isConnected() {
        // The expression reduces to sequenceB + 69 mod 128, which is stored in sequenceA.
        int i = sequenceB;
        int i2 = i & 69;
        int i3 = i2 - ~((i ^ 69) | i2) - 1;
        sequenceA = i3 % 128;
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (i3 % 2 == 0) {
            try {
                int i4 = 78 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (activeNetworkInfo != null) {
            int i5 = sequenceB;
            int i6 = (i5 | 53) << 1;
            int i7 = -(i5 ^ 53);
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            sequenceA = i8 % 128;
            int i9 = i8 % 2;
            // isConnectedOrConnecting makes a network that is only connecting return true as well.
            if (activeNetworkInfo.isConnectedOrConnecting()) {
                int i10 = sequenceA;
                int i11 = i10 ^ 89;
                int i12 = (i10 & 89) << 1;
                int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                sequenceB = i13 % 128;
                int i14 = i13 % 2;
                return true;
            }
        }
        int i15 = sequenceB;
        // Equals sequenceB + 93, since doubling i | 94 and subtracting i ^ 94 gives i + 94.
        int i16 = ((i15 | 94) << 1) - (i15 ^ 94) - 1;
        sequenceA = i16 % 128;
        int i17 = i16 % 2;
        return false;
    }

    public int getNetworkType() {
        // i2 works out to i - 1, so sequenceB becomes sequenceA + 97; from 1 that is 98, which is
        // even, so the active network is read.
        int i = sequenceA + 98;
        int i2 = ((i | -1) << 1) - ~i;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            this.connectivityManager.getActiveNetworkInfo();
            throw null;
        }
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // Returns -1 when there is no active network; otherwise the value is NetworkInfo.getType,
        // one of ConnectivityManager's TYPE_ constants.
        if (activeNetworkInfo == null) {
            int i3 = (sequenceA + 84) - 1;
            sequenceB = i3 % 128;
            if (i3 % 2 == 0) {
                return -1;
            }
            throw null;
        }
        int type = activeNetworkInfo.getType();
        int i4 = sequenceB;
        int i5 = i4 & 23;
        int i6 = (i4 ^ 23) | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        sequenceA = i7 % 128;
        if (i7 % 2 != 0) {
            return type;
        }
        throw null;
    }
}
