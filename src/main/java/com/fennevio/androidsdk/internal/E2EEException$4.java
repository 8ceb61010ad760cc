/*
 * Receives the result of sending a stop status through the parser. On success it calls
 * NFCIdentificationEngagementService.activate() and fetches the verification logs. On error it
 * reports to both the service and VerificationLogger.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.logging.VerificationLogger;

import rx.Subscriber;

final class E2EEException$4 extends Subscriber<Object> {

    public final void onCompleted() {
    }

    public final void onError(Throwable error) {

        NFCIdentificationEngagementService.GoID(error);
        VerificationLogger.GoID(error);
    }

    public final void onNext(Object result) {
        decode("").intern();
        decode("").intern();
        NFCIdentificationEngagementService.activate();
        VerificationLogger.getVerificationLogs();
    }

    // The first char is the seed; the remaining chars are the encoded text.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char c = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // The seed times the char's position is XORed with key, and the result is cut to 16
            // bits.
            out[(i - 1)] = ((char) (chars[i] ^ i * c ^ key));
        }
        return new String(out);
    }

    private static long key = 5352467117116988278L;
}
