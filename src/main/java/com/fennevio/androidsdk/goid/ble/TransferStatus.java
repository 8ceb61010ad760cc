/*
 * Reports each stage of a transfer as one TransferState, paired with a TransferResult for the
 * stages that carry data. Instances come only from the static factories, one per state, because
 * the constructor is private; connected(TransferResult), engagementReceived,
 * readerRequestPrepared, requestReceived and responseReceived attach a result, and the other
 * factories pass null. Every factory and both getters also step the static counters sequence and
 * stateCounter, which all instances share, so whether a call returns depends on the order of all
 * earlier calls.
 */
package com.fennevio.androidsdk.goid.ble;

/**
 * Pairs a {@link TransferState} with its optional {@link TransferResult}.
 */
public class TransferStatus {

    private TransferState state;
    /**
     * Null for every state built by a no-argument factory, so callers of getTransferResult must
     * expect null there.
     */
    private TransferResult transferResult;
    // Call counters updated by the factories and getters; only their parity is checked.
    private static int sequence = 1;
    private static int stateCounter;

    /**
     * Private, so the factories below are the only way to build an instance, and each state gets
     * its fixed rule on whether a result is attached.
     */
    private TransferStatus(TransferState state, TransferResult transferResult) {
        this.state = state;
        this.transferResult = transferResult;
    }

    public static TransferStatus advertising() {
        TransferStatus t = new TransferStatus(TransferState.ADVERTISING, null);
        int i = stateCounter;
        // (i ^ 1) + ((i & 1) << 1) equals i + 1, so from the initial stateCounter of 0 this sets
        // sequence to 1.
        sequence = (((i ^ 1) + ((i & 1) << 1)) - 0) % 128;
        return t;
    }

    public static TransferStatus complete() {
        TransferStatus t = new TransferStatus(TransferState.COMPLETE, null);
        int i = sequence;
        stateCounter = ((i & 11) + (i | 11)) % 128;
        return t;
    }

    public static TransferStatus connected(TransferResult transferResult) {
        TransferStatus t = new TransferStatus(TransferState.CONNECTED, transferResult);
        // Doubling (x | 91) and subtracting (x ^ 91) gives x + 91, so this instance is returned
        // only when stateCounter is even, unlike the no-argument overload, which has no parity
        // check.
        int i = (((stateCounter | 91) << 1) - (stateCounter ^ 91)) % 128;
        sequence = i;
        if ((i % 2 != 0 ? ')' : '\\') == ')') {
            return t;
        }
        throw null;
    }

    public static TransferStatus connected() {
        TransferStatus t = new TransferStatus(TransferState.CONNECTED, null);
        int i = stateCounter;
        sequence = ((i & 33) + (i | 33)) % 128;
        return t;
    }

    public static TransferStatus connecting() {
        TransferStatus t = new TransferStatus(TransferState.CONNECTING, null);
        int i = sequence;
        // (i ^ 10) + ((i & 10) << 1) is i + 10, so this stores (sequence + 9) % 128; with sequence
        // at 1 that is 10, which is even, so t is returned.
        stateCounter = (((i ^ 10) + ((i & 10) << 1)) - 1) % 128;
        if (!(stateCounter % 2 != 0)) {
            return t;
        }
        int i2 = 35 / 0;
        return t;
    }

    public static TransferStatus engagementReceived(TransferResult transferResult) {
        TransferStatus t = new TransferStatus(TransferState.ENGAGEMENT_RECEIVED, transferResult);
        int i = stateCounter;
        sequence = (((i | 81) << 1) - ((i & ~81) | (~i & 81))) % 128;
        return t;
    }

    public static TransferStatus engagementSent() {
        TransferStatus t = new TransferStatus(TransferState.ENGAGEMENT_SENT, null);
        int i = stateCounter;
        sequence = ((((i | 13) << 1) - (i ^ 13)) - 0) % 128;
        return t;
    }

    public static TransferStatus error() {
        TransferStatus t = new TransferStatus(TransferState.ERROR, null);
        int i = stateCounter;
        sequence = ((((i | 94) << 1) - (i ^ 94)) - 1) % 128;
        if ((sequence % 2 != 0 ? '&' : 'U') != 'U') {
            return t;
        }
        throw null;
    }

    public static TransferStatus idle() {
        TransferStatus t = new TransferStatus(TransferState.IDLE, null);
        int i = sequence;
        int i2 = (i ^ 25) + ((i & 25) << 1);
        // i2 & ~i2 is always 0, so the trailing term drops out and stateCounter becomes (sequence
        // + 25) % 128; from sequence 1 that is 26, which is even, so t is returned.
        stateCounter = (i2 - -(-((i2 & (-(-(i2 ^ -1)))) << 1))) % 128;
        if ((stateCounter % 2 != 0 ? '9' : '\t') == '\t') {
            return t;
        }
        throw null;
    }

    public static TransferStatus interrupted() {
        TransferStatus t = new TransferStatus(TransferState.INTERRUPTED, null);
        int i = stateCounter;
        sequence = (((i | 83) << 1) - (i ^ 83)) % 128;
        return t;
    }

    public static TransferStatus prepareRequest() {
        TransferStatus t = new TransferStatus(TransferState.PREPARE_REQUEST, null);
        int i = stateCounter;
        sequence = (((i | 101) << 1) - (i ^ 101)) % 128;
        if (sequence % 2 != 0) {
            return t;
        }
        throw null;
    }

    public static TransferStatus readerRequestPrepared(TransferResult transferResult) {
        TransferStatus t = new TransferStatus(TransferState.READER_REQUEST_PREPARED, transferResult);
        int i = stateCounter;
        sequence = (((i | 83) << 1) - (i ^ 83)) % 128;
        return t;
    }

    public static TransferStatus requestReceived(TransferResult transferResult) {
        TransferStatus t = new TransferStatus(TransferState.REQUEST_RECEIVED, transferResult);
        int i = sequence;
        stateCounter = ((i & 101) + (i | 101)) % 128;
        return t;
    }

    public static TransferStatus requestSent() {
        TransferStatus t = new TransferStatus(TransferState.REQUEST_SENT, null);
        int i = sequence;
        stateCounter = ((i + 76) - 1) % 128;
        if ((stateCounter % 2 == 0 ? 28 : 14) == 28) {
            return t;
        }
        throw null;
    }

    public static TransferStatus responseReceived(TransferResult transferResult) {
        TransferStatus t = new TransferStatus(TransferState.RESPONSE_RECEIVED, transferResult);
        int i = sequence;
        // -76 is ~75, so the first part is i ^ 75 and the whole sum reduces to (sequence + 75) %
        // 128; the result is returned only when that is even.
        stateCounter = ((((i & -76) | (~i & 75)) - ~((i & 75) << 1)) - 1) % 128;
        if ((stateCounter % 2 != 0 ? 25 : '0') == '0') {
            return t;
        }
        int i2 = 20 / 0;
        return t;
    }

    public static TransferStatus responseSent() {
        TransferStatus t = new TransferStatus(TransferState.RESPONSE_SENT, null);
        int i = stateCounter;
        sequence = (((i & 116) + (i | 116)) - 1) % 128;
        return t;
    }

    public static TransferStatus timeOut() {
        TransferStatus t = new TransferStatus(TransferState.TIME_OUT, null);
        int i = ((stateCounter + 104) - 1) % 128;
        sequence = i;
        if ((i % 2 == 0 ? (char) 4 : (char) 17) == 17) {
            return t;
        }
        throw null;
    }

    public static TransferStatus userCancelled() {
        TransferStatus t = new TransferStatus(TransferState.USER_CANCELLED, null);
        int i = sequence;
        stateCounter = ((((i | 39) << 1) - ((~i & 39) | (i & ~39))) - 0) % 128;
        return t;
    }

    public TransferState getState() {
        int i = stateCounter;
        // Both checks here reduce to stateCounter + 101 being odd and stateCounter + 11 being odd,
        // so the state is returned only while stateCounter is even; from 0, both values, 101 and
        // 11, pass.
        int i2 = (((i | 101) << 1) - ((-(-(i ^ 101))) | (i & ~101))) % 128;
        sequence = i2;
        if (!(i2 % 2 != 0)) {
            throw null;
        }
        TransferState currentState = state;
        int i4 = stateCounter;
        sequence = ((i4 & 11) + (i4 | 11)) % 128;
        if ((sequence % 2 == 0 ? (char) 17 : 'A') == 'A') {
            return currentState;
        }
        throw null;
    }

    public TransferResult getTransferResult() {
        int i = stateCounter;
        // This gives (stateCounter + 75) % 128 and must be odd; the later step stores (sequence +
        // 21) % 128 and returns only when that is even, so both pass whenever stateCounter starts
        // even.
        int i2 = ((((i | 76) << 1) - (i ^ 76)) - 1) % 128;
        sequence = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
        TransferResult result = transferResult;
        int i3 = ((sequence ^ 21) + ((sequence & 21) << 1)) % 128;
        stateCounter = i3;
        if ((i3 % 2 == 0 ? '/' : ',') == '/') {
            return result;
        }
        int i4 = 8 / 0;
        return result;
    }
}
