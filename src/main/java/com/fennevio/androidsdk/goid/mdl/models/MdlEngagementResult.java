package com.fennevio.androidsdk.goid.mdl.models;

import java.util.List;

/**
 * MdlEngagementResult is the result of an engagement process.
 * MdlEngagementResult object contains returned data and also possible warnings.
 *
 */
public class MdlEngagementResult {
    /**
     * @return Returned data.
     */
    public byte[] getResultData() {
        // No parity test: this always returns the stored array itself, not a copy.
        int currentSequence = (sequenceB + 83) % 128;
        sequenceA = currentSequence;
        byte[] data = this.resultData;
        sequenceB = (currentSequence + 83) % 128;
        return data;
    }

    // Rolling state counters; on some parities an accessor throws instead of completing.
    private static int sequenceA = 0;
    /**
     * These starting values are A=0, B=1. From them getWarnings computes 0+43=43, which is odd, so
     * it returns.
     */
    private static int sequenceB = 1;

    /**
     * @return Warnings.
     */
    public java.util.List<Warnings> getWarnings() {
        int currentSequence = sequenceA + 43;
        sequenceB = currentSequence % 128;
        if (currentSequence % 2 != 0) {
            return this.warnings;
        }
        throw null;
    }

    /**
     * Set returned data.
     * @param resultData Returned data.
     */
    public void setResultData(byte[] resultData) {
        int sequence = sequenceA + 83;
        int partialSequence = sequence % 128;
        sequenceB = partialSequence;
        this.resultData = resultData;
        sequenceA = (partialSequence + 23) % 128;
    }

    /**
     * Set warnings.
     *
     * @param arr   Returned warnings.
     */
    public void setWarnings(java.util.List<Warnings> arr) {
        int sequence = sequenceA + 117;
        int partialSequence = sequence % 128;
        sequenceB = partialSequence;

        // The list is stored before the parity tests, so it is kept even when the call then
        // throws.
        this.warnings = arr;
        if (sequence % 2 != 0) {
            sequence = partialSequence + 53;
            sequenceA = sequence % 128;
            if (sequence % 2 == 0) {
                return;
            }
        }
        throw null;
    }

    /**
     * Returned data.
     */
    private byte[] resultData;
    /**
     * List of warnings.
     */
    private List<Warnings> warnings;
}
