/*
 * Builds a lookup table from each CertificateValidationProfile ordinal to a small case number, so
 * switch statements over the profile can branch on plain ints. CDV maps to 1, MDL maps to 2, and
 * every other constant keeps 0. The table is sized by values().length and filled once, when the
 * class is loaded.
 */
package com.fennevio.androidsdk.goid.security.certificate;

final class CertificateValidationProfile$3 {
    static final int[] $SwitchMap$com$fennevio$androidsdk$goid$security$certificate$CertificateValidationProfile;
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;

    static {
        $SwitchMap$com$fennevio$androidsdk$goid$security$certificate$CertificateValidationProfile = new int[CertificateValidationProfile.values().length];
        // Each entry is set in its own try, so a constant that is absent at run time
        // (NoSuchFieldError) leaves its slot at 0 and the later entries are still filled.
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$security$certificate$CertificateValidationProfile[CertificateValidationProfile.CDV.ordinal()] = 1;
            // Both blocks add 89 to the other counter, mod 128. From sequenceB's start of 0,
            // sequenceA becomes 89, then sequenceB becomes 178 mod 128 = 50.
            int i = sequenceB;
            int i2 = i & 89;
            int i3 = (i ^ 89) | i2;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$security$certificate$CertificateValidationProfile[CertificateValidationProfile.MDL.ordinal()] = 2;
            int i6 = sequenceA;
            int i7 = (i6 | 89) << 1;
            int i8 = -((~i6 & 89) | (i6 & ~89));
            int i9 = (i7 & i8) + (i8 | i7);
            sequenceB = i9 % 128;
            int i10 = i9 % 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
