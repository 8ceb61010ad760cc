/*
 * Lookup tables that turn enum ordinals into small case numbers a switch can index, built once
 * when the class is initialized. One table covers ConnectionType.Type, mapping BLE, P2P_SESSION
 * and P2P_OTP to 1 to 3. The other covers VerificationLogger.EngagementType, mapping NFC, BLE, OTP
 * and RIS to 1 to 4. Each assignment has its own try block, so a constant missing at runtime
 * leaves only its slot at 0 and the rest of the class still loads. The static guard counters move
 * only after an assignment succeeds.
 */
package com.fennevio.androidsdk.goid.logging;

import com.fennevio.androidsdk.goid.verification.ConnectionType;

final class VerificationLogger$3 {
    static final int[] $SwitchMap$com$fennevio$androidsdk$goid$verification$ConnectionType$Type;
    private static int guardB;
    private static int guardA;
    static final int[] $SwitchMap$com$fennevio$androidsdk$goid$logging$VerificationLogger$EngagementType;

    static {
        // guardB starts at 1 here, and guardA keeps its default of 0.
        guardB = 1;
        // The array is sized from values(), so every ordinal is a valid index. Constants not
        // listed below stay 0.
        $SwitchMap$com$fennevio$androidsdk$goid$verification$ConnectionType$Type = new int[ConnectionType.Type.values().length];
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$ConnectionType$Type[ConnectionType.Type.BLE.ordinal()] = 1;
            // The counter update sits inside the try, so it is skipped when the assignment throws.
            int step = guardA + 41;
            guardB = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$ConnectionType$Type[ConnectionType.Type.P2P_SESSION.ordinal()] = 2;
            int step = guardB + 113;
            guardA = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$ConnectionType$Type[ConnectionType.Type.P2P_OTP.ordinal()] = 3;
            int step = guardB + 75;
            guardA = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        // Built independently of the first table, so a failure in one table does not affect the
        // other.
        $SwitchMap$com$fennevio$androidsdk$goid$logging$VerificationLogger$EngagementType = new int[VerificationLogger.EngagementType.values().length];
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$logging$VerificationLogger$EngagementType[VerificationLogger.EngagementType.NFC.ordinal()] = 1;
            int step = guardB + 19;
            guardA = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$logging$VerificationLogger$EngagementType[VerificationLogger.EngagementType.BLE.ordinal()] = 2;
            int step = guardB + 73;
            guardA = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$logging$VerificationLogger$EngagementType[VerificationLogger.EngagementType.OTP.ordinal()] = 3;
            int step = guardB + 23;
            guardA = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            // RIS gets case 4. Any EngagementType constant outside these four keeps 0, which
            // matches no numbered case.
            $SwitchMap$com$fennevio$androidsdk$goid$logging$VerificationLogger$EngagementType[VerificationLogger.EngagementType.RIS.ordinal()] = 4;
            int step = guardB + 49;
            guardA = step % 128;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
    }
}
