/*
 * Holds a fixed snapshot of SDK details: versions, device eligibility, environment URL, endpoint
 * id, bootstrap description, ping timeout and credential count. These are set at construction and
 * exposed through getters. toString assembles a text form from pieces rebuilt by decodeString
 * together with getter results, and equals compares those texts. Every getter and toString
 * advances the static flowState and flowCounter, whose parity selects the path each takes.
 * decodeString works instead on the shared encodedChars table and DecoderState, under
 * DecoderState.lock.
 */
package com.fennevio.androidsdk.goid;

import com.assaabloy.mobilekeys.api.DeviceEligibility;
import com.fennevio.androidsdk.internal.DecoderState;

import java.io.UnsupportedEncodingException;

public class GoIDInfo {
    // Opaque control-flow state; the parity of these counters selects the branches below.
    private static int flowState = 0;
    /**
     * Character table that decodeString copies from, at an offset and length taken from its
     * params.
     */
    private static char[] encodedChars = {};
    private static int flowCounter = 1;
    private final String environmentUrl;
    private final float pingTimeout;
    private final int credentialCount;
    private final DeviceEligibility eligibility;
    private final String endpointId;
    private final String mobileKeysVersionString;
    private final String bootstrapEnvDescription;

    public GoIDInfo(String mobileKeysVersion, DeviceEligibility deviceEligibility, String customerEnvironmentUrl,
            String endpointId, String bootstrapEnvDescription, float pingTimeout, int credentialCount) {
        this.mobileKeysVersionString = mobileKeysVersion;
        this.eligibility = deviceEligibility;
        this.environmentUrl = customerEnvironmentUrl;
        this.endpointId = endpointId;
        this.bootstrapEnvDescription = bootstrapEnvDescription;
        this.pingTimeout = pingTimeout;
        this.credentialCount = credentialCount;
    }

    public DeviceEligibility deviceEligibility() {
        int counter = flowCounter;
        int next = counter + 93;
        flowState = next % 128;
        if (next % 2 == 0) {
            DeviceEligibility deviceEligibility = this.eligibility;
            counter += 97;
            flowState = counter % 128;
            if (counter % 2 == 0) {
                return deviceEligibility;
            }
            throw null;
        }
        throw null;
    }

    /**
     * For another GoIDInfo, equality is decided by comparing toString output. It therefore covers
     * only the versions, environment URL and eligibility that toString includes, not the endpoint
     * id, bootstrap description, ping timeout or credential count. Any other object falls back to
     * super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        int next = flowCounter + 71;
        flowState = next % 128;
        if (next % 2 == 0) {
            if (obj instanceof GoIDInfo) {
                boolean equals = toString().equals(obj.toString());
                int after = flowCounter + 117;
                flowState = after % 128;
                if (after % 2 != 0) {
                    int fault = 81 / 0;
                    return equals;
                }
                return equals;
            }
            return super.equals(obj);
        }
        throw null;
    }

    public String getBootstrapEnvDescription() {
        int next = flowState + 111;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return this.bootstrapEnvDescription;
        }
        throw null;
    }

    public int getCredentialCount() {
        int next = flowCounter + 75;
        int state = next % 128;
        flowState = state;
        int count;
        if (next % 2 != 0) {
            count = this.credentialCount;
            int fault = 96 / 0;
        } else {
            count = this.credentialCount;
        }
        state += 47;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            return count;
        }
        throw null;
    }

    public String getCustomerEnvironmentUrl() {
        int i = flowCounter + 73;
        flowState = i % 128;
        int i2 = i % 2;
        String str = this.environmentUrl;
        int i3 = flowState + 15;
        flowCounter = i3 % 128;
        return str;
    }

    public String getEndpointId() {
        int i = flowState + 115;
        flowCounter = i % 128;
        int i2 = i % 2;
        String str = this.endpointId;
        int i3 = flowCounter + 61;
        flowState = i3 % 128;
        return str;
    }

    public float getPingTimeout() {
        int counter = flowCounter;
        int next = counter + 29;
        flowState = next % 128;
        float timeout = this.pingTimeout;
        int after = counter + 51;
        flowState = after % 128;
        return timeout;
    }

    public String goIDVersion() {
        int next = flowState + 73;
        flowCounter = next % 128;
        // The version text comes only from decodeString, not from any field; both branches pass
        // the same arguments, and the result is interned.
        return (next % 2 == 0 ? decodeString(new int[]{}, false, "")
                : decodeString(new int[]{}, false, "")).intern();
    }

    public String mobileKeysVersion() {
        int next = flowState + 7;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 != 0) {
            String str = this.mobileKeysVersionString;
            counter += 15;
            flowState = counter % 128;
            return str;
        }
        throw null;
    }

    @Override
    public String toString() {
        // Decoded separators alternate with goIDVersion, mobileKeysVersion, the environment URL
        // and the eligibility, whose own toString is appended; the last piece is decoded with
        // reverse set. Each getter called here also shifts the shared counters.
        String result = decodeString(new int[]{}, false, "").intern() + goIDVersion()
                + decodeString(new int[]{}, false, "").intern() + mobileKeysVersion()
                + decodeString(new int[]{}, false, "").intern() + getCustomerEnvironmentUrl()
                + decodeString(new int[]{}, false, "").intern() + deviceEligibility()
                + decodeString(new int[]{}, true, "").intern();
        int next = flowState + 3;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * params holds offset, length, shift and rotation in that order. The slice of encodedChars
     * then goes through a fixed sequence: difference step, rotation, reversal, shift.
     */
    private static String decodeString(int[] params, boolean reverse, String input) {
        byte[] bytes;
        try {
            bytes = input != null ? input.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        String result;
        // DecoderState.index is a shared static loop index, so the lock keeps concurrent calls
        // from overwriting each other's position.
        synchronized (DecoderState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            // With a null input the difference step is skipped and the copied chars pass on
            // unchanged.
            if (bytes != null) {
                char[] decoded = new char[length];
                DecoderState.index = 0;
                char previous = 0;
                while (DecoderState.index < length) {
                    // Each output char is twice the stored char, plus one where the matching input
                    // byte is 1, minus the previous output char; stored {5, 7} with bytes {1, 0}
                    // gives 11, then 14 - 11 = 3. The input needs at least length bytes.
                    if (bytes[DecoderState.index] == 1) {
                        decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                    }
                    previous = decoded[DecoderState.index];
                    DecoderState.index++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation places: for "abcde" with rotation 2, the first two
                // chars move to the end, giving "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = chars[(length - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    // Subtracts the shift from every char; this is skipped when the shift is zero
                    // or negative.
                    chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                    DecoderState.index++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
