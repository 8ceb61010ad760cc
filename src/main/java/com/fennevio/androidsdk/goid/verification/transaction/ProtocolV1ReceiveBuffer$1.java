/*
 * Builds a lookup table from ProtocolV1Fragment.Type ordinals to the case numbers used when
 * switching on a fragment type: INITIAL 1, FINAL 2, STAND_ALONE 3, INTERMEDIATE 4. The array is
 * sized from values(), and any slot left unset stays 0.
 */
package com.fennevio.androidsdk.goid.verification.transaction;

final class ProtocolV1ReceiveBuffer$1 {
    static final int[] $SwitchMap$com$fennevio$androidsdk$goid$verification$transaction$ProtocolV1Fragment$Type;
    private static int sequence = 1;
    private static int sequenceNext = 0;

    static {
        $SwitchMap$com$fennevio$androidsdk$goid$verification$transaction$ProtocolV1Fragment$Type = new int[ProtocolV1Fragment.Type.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that slot only, leaving it 0 while the other slots still fill.
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$transaction$ProtocolV1Fragment$Type[ProtocolV1Fragment.Type.INITIAL.ordinal()] = 1;
            sequence = (sequenceNext + 9) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$transaction$ProtocolV1Fragment$Type[ProtocolV1Fragment.Type.FINAL.ordinal()] = 2;
            sequenceNext = (sequence + 39) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$transaction$ProtocolV1Fragment$Type[ProtocolV1Fragment.Type.STAND_ALONE.ordinal()] = 3;
            sequence = (sequenceNext + 93) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fennevio$androidsdk$goid$verification$transaction$ProtocolV1Fragment$Type[ProtocolV1Fragment.Type.INTERMEDIATE.ordinal()] = 4;
            int i = sequence + 7;
            sequenceNext = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (NoSuchFieldError e) {
        }
    }
}
