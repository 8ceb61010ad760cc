/*
 * Handles the parser's responses to one stop request and answers that request's callback. Each
 * response increases the owner's shared attempt count, and its first hex string is turned into
 * bytes for the callback. A failure is stored on the owner, where E2EEException$2 later reads it
 * when reporting a READ_FAILED stop. The failure is then turned into an IOException for the
 * callback.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.postbox.PostBoxErrorResponseBody;
import com.fennevio.androidsdk.goid.postbox.Postbox404Error;
import com.fennevio.androidsdk.goid.verification.CommandProvider;

import java.io.IOException;

import rx.Subscriber;

final class E2EEException$3 extends Subscriber<isOverLimit> {
    private E2EEException owner;
    private CommandProvider.stop request;

    E2EEException$3(
            E2EEException owner,
            CommandProvider.stop request) {
        this.owner = owner;
        this.request = request;
    }

    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        NFCIdentificationEngagementService.GoID(error);
        // Stored before mapping, so the stop report in E2EEException$2 can use the same error.
        owner.error = error;

        PostBoxErrorResponseBody errorResponseBody;
        IOException failure = null;
        if ((owner.error instanceof Postbox404Error)) {


            errorResponseBody = ((Postbox404Error) owner.error).getErrorResponseBody();
            VerificationLogger.valueOf(errorResponseBody);

            // Only these three server codes get their own message. Any other 404 code keeps
            // failure null.
            switch (errorResponseBody.stop) {
                case 205:
                    failure = new IOException(decode(18, '\ue19c', 0).intern());

                    break;

                case 206:
                    failure = new IOException(decode(33, '\000', 18).intern());

                    break;

                case 207:
                    failure = new IOException(decode(33, '\000', 51).intern());
                    break;
            }
        }
        // Covers errors that are not a Postbox404Error, and 404 codes outside 205–207.
        if (failure == null)
            failure = new IOException(decode(59, '\u0da8', 84).intern());

        VerificationLogger.stop(failure.getLocalizedMessage());
        request.valueOf.stop(failure);
    }

    @Override
    public final void onNext(isOverLimit response) {
        VerificationLogger.stop(owner.attempts, response.GoID.length);

        // The increment comes after logging, so the log shows the count before this response.
        // E2EEException$5 then reads the new count for its next request.
        owner.attempts = (1 + owner.attempts);
        // Only the first string is used. An empty GoID array makes this throw.
        byte[] bytes = HexUtils.toBytes(response.GoID[0]);
        this.request.valueOf.values(bytes);
    }

    /**
     * Builds `length` chars from table, starting at offset. Each char is XORed with its position
     * times key and with mask, then cut to 16 bits.
     */
    private static String decode(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (table[offset + i] ^ i * key ^ mask);
        }
        return new String(chars);
    }

    private static long key = 1826327490688769289L;
    private static char[] table = {};
}
