/*
 * Resolves the device's Mobile Keys eligibility once per instance and caches it. It also offers
 * two static byte helpers: decode rewrites the first byte of a string's ByteCodec form and passes
 * the result to InvitationCode.valueOf, and interleave joins two byte arrays. decode, interleave
 * and getEligibility all read and rewrite the static flowState and flowCounter. Their branch
 * choices therefore depend on which of these methods ran before, on any instance or thread.
 */
package com.fennevio.androidsdk.goid;

import android.content.Context;

import com.assaabloy.mobilekeys.api.DeviceEligibility;
import com.assaabloy.mobilekeys.api.DeviceEligibilityException;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.fennevio.androidsdk.goid.environmentselection.InvitationCode;
import com.fennevio.androidsdk.internal.ByteCodec;

public final class EligibilityResolver {
    // Opaque control-flow state; the parity of these counters selects the branches below.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Null until getEligibility first fills it; after that the stored value is returned without
     * checking the device again.
     */
    private DeviceEligibility eligibility;
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Context mContext;

    public EligibilityResolver(Context context) {
        this.mContext = context;
    }

    /**
     * The branch value works out to flowCounter + 13, so with the initial counter of 1 it is 14
     * and the even branch runs. That branch keeps the low four bits of the first byte and puts the
     * low four bits of value above them; for value 3 and a first byte of 0x25 the result is 0x35.
     */
    public static String decode(String encoded, int value) {
        int counter = flowCounter;
        int doubled = (counter | 13) << 1;
        int negated = -((~counter & 13) | (counter & ~13));
        int next = (doubled & negated) + (negated | doubled);
        flowState = next % 128;
        String decoded;
        if (next % 2 == 0) {
            byte[] bytes = ByteCodec.toBytes(encoded);
            bytes[0] = (byte) ((byte) (value << 4) | bytes[0] & 0xf);
            decoded = ByteCodec.fromBytes(bytes);
        } else {
            // Needs at least two bytes; the bit steps below reduce to (second byte XOR 0x3a) OR
            // (value % 3), so a second byte of 0x10 and value 4 give 0x2a | 1 = 0x2b in the first
            // byte.
            byte[] bytes = ByteCodec.toBytes(encoded);
            byte remainder = (byte) (value % 3);
            byte second = bytes[1];
            int high = second & ~0x3a;
            int low = (second | 0xffffffff) & ~(second & ~0) & 0x3a;
            int mixed = low & high | high ^ low;
            int xored = ~mixed & remainder | ~remainder & mixed;
            int common = remainder & mixed;
            bytes[0] = (byte) (common & xored | xored ^ common);
            decoded = ByteCodec.fromBytes(bytes);
        }
        return InvitationCode.valueOf(decoded);
    }

    // Copies the bytes of the first array followed by those of the second into one array.
    public static byte[] interleave(byte[] first, byte[] second) {
        // The branch value below is flowState + 33; with flowState at 0 it is 33, which is odd, so
        // the else branch runs.
        int state = flowState;
        int xored = state & ~0x21 | ~state & 0x21;
        int carry = -(-((state & 0x21) << 1));
        int next = ((xored | carry) << 1) - (carry ^ xored);
        int counter = next % 128;
        flowCounter = counter;
        byte[] result;
        int index;
        if (next % 2 == 0) {
            int firstLength = first.length;
            int secondLength = second.length;
            // Both size formulas equal first.length + second.length, but this branch starts
            // copying at index 1, leaving result[0] at zero.
            result = new byte[((firstLength | secondLength) << 1) - (firstLength ^ secondLength)];
            index = 1;
        } else {
            int firstLength = first.length;
            int secondLength = second.length;
            int doubled = (firstLength ^ secondLength | firstLength & secondLength) << 1;
            int negated = -(~firstLength & secondLength | ~secondLength & firstLength);
            result = new byte[(doubled & negated) + (negated | doubled)];
            index = 0;
        }
        int common = counter & 5;
        int rest = (counter | 5) & ~common;
        int shifted = common << 1;
        // step equals counter + 5.
        int step = ((rest | shifted) << 1) - (rest ^ shifted);
        flowState = step % 128;
        while (index < result.length) {
            int loopState = flowState;
            int doubledState = (loopState ^ 1 | loopState & 1) << 1;
            int negatedState = -(loopState & ~1 | ~loopState & 1);
            int sum = (doubledState & negatedState) + (doubledState | negatedState);
            int loopCounter = sum % 128;
            flowCounter = loopCounter;
            int after;
            // Once index passes the end of first, second is read at index - first.length, because
            // ~-n is n - 1; a first array of length 3 puts second[0] at result[3].
            if (index >= first.length) {
                result[index] = second[index - ~-first.length - 1];
                after = (loopCounter & 0x7d) + (loopCounter | 0x7d);
                flowState = after % 128;
            } else {
                int shiftedState = (loopState ^ 0x72) + ((loopState & 0x72) << 1);
                int check = (shiftedState & ~0) + (shiftedState | 0xffffffff);
                flowCounter = check % 128;
                if (check % 2 == 0) {
                    result[index] = first[index];
                    throw null;
                }
                result[index] = first[index];
                loopState += 102;
                after = loopState - 1;
                flowCounter = after % 128;
            }
            int low = index & 0x13;
            int plus19 = low - ~-(-(index ^ 0x13 | low)) - 1;
            int plus2 = ((plus19 | 0xffffffef) << 1) - (plus19 ^ 0xffffffef);
            // The three steps add 19, then subtract 17, then subtract 1, so index moves forward by
            // exactly one on each pass.
            index = ((plus2 & ~0) << 1) + ~plus2;
            int nextState = flowState;
            int common53 = nextState & 0x35;
            int rest53 = (nextState | 0x35) & ~common53;
            int shifted53 = -(-(common53 << 1));
            step = (rest53 & shifted53) + (rest53 | shifted53);
            flowCounter = step % 128;
        }
        int finalState = flowState;
        int last = ((finalState | 3) << 1) - (finalState ^ 3);
        flowCounter = last % 128;
        if (last % 2 == 0) {
            int fault = 46 / 0;
            return result;
        }
        return result;
    }

    // Falls back to the default eligibility when the device check fails.
    public final DeviceEligibility getEligibility() {
        int state = flowState;
        int next = (state ^ 0x73) + ((state & 0x73) << 1);
        int counter = next % 128;
        flowCounter = counter;
        if (this.eligibility == null) {
            int stateNext = (counter & ~0x29 | ~counter & 0x29) - ~-(-((counter & 0x29) << 1)) - 1;
            flowState = stateNext % 128;
            try {
                // A DeviceEligibilityException stores the default eligibility instead, and that
                // value is cached too, so the device check is not retried on later calls.
                this.eligibility = MobileKeysApi.checkEligibility(this.mContext);
                int after = flowState + 121;
                flowCounter = after % 128;
            } catch (DeviceEligibilityException e) {
                this.eligibility = MobileKeysApi.defaultEligibility(this.mContext);
            }
        }
        DeviceEligibility deviceEligibility = this.eligibility;
        int last = flowCounter + 3 - 1;
        int lastState = ~last + ((last & ~0) << 1);
        flowState = lastState % 128;
        return deviceEligibility;
    }

    public EligibilityResolver() {}
}
