/*
 * Relays an identity sender's events to a downstream subscriber of ReleaseIdentityStatus values.
 * Each onNext from the sender becomes one STARTED status downstream. Completion stops the owning
 * ActivateGoIdError$Code's sender with ALL_DATA_SENT and then completes downstream. An error stops
 * it with SEND_FAILED and forwards the cause inside a ReleaseIdentityException. Stopping goes
 * through access$3900, which clears the owner's sender, so only the first terminal call reaches
 * stopSender.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.identification.IdentitySender;
import com.fennevio.androidsdk.goid.identification.ReleaseIdentityException;
import com.fennevio.androidsdk.goid.identification.ReleaseIdentityStatus;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;

import rx.Subscriber;

final class ActivateGoIdError$Code$3 extends Subscriber {
    /**
     * Static counters shared by all instances. Each update stores a sum modulo 128, so both stay
     * in 0..127.
     */
    private static int stateA = 1, stateB = 0;
    /**
     * Owner whose sender is stopped and released when this subscriber terminates.
     */
    private ActivateGoIdError$Code code;
    private Subscriber downstream;
    private static long key = -5176570012994648208L;

    ActivateGoIdError$Code$3(ActivateGoIdError$Code code, Subscriber subscriber) {
        this.code = code;
        this.downstream = subscriber;
    }

    // Decodes an obfuscated string constant
    private static String unscramble(String s) {
        Object obtained = s;
        int i = stateB + 7;
        stateA = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (s != null) {
            obtained = s.toCharArray();
            int i2 = stateB + 97;
            stateA = i2 % 128;
            int i4 = i2 % 2;
        }
        char[] resultChars = (char[]) obtained;
        char[] chars = activate.setPingTimeout(key, resultChars);
        int i5 = stateA + 13;
        stateB = i5 % 128;
        int i6 = i5 % 2;

        int index = 4;
        while (index < chars.length) {
            // Each char from index 4 on is XORed with one of the first four chars (index % 4) and
            // with (index - 4) * key, then cut to 16 bits by the char cast. For index 6 that is
            // chars[2] and 2 * key.
            chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * key);
            index++;

            int i10 = stateB + 11;
            stateA = i10 % 128;
            int i12 = i10 % 2;
        }

        // The first four chars serve only as the mixing prefix and are left out, so the result has
        // chars.length - 4 characters.
        return new String(chars, 4, chars.length - 4);
    }


    @Override
    public final void onCompleted() {
        int i = stateB;
        int i2 = i + 81;
        stateA = i2 % 128;
        boolean equal = i2 % 2 == 0;

        unscramble("").intern();
        NFCIdentificationEngagementService.activate();
        // The sender is stopped and the owner's reference cleared before downstream sees
        // completion.
        ActivateGoIdError$Code.access$3900(code, IdentitySender.StopReason.ALL_DATA_SENT);
        downstream.onCompleted();
        if (equal) {
            ((ActivateGoIdError$Code$3) null).superHashCode();
        }

        int i3 = stateB + 57;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onError(Throwable e) {
        NFCIdentificationEngagementService.GoID(e);
        ActivateGoIdError$Code.access$3900(code, IdentitySender.StopReason.SEND_FAILED);

        Subscriber subscriber = this.downstream;
        // The sender's error is kept as the cause, so downstream can reach the original failure.
        ReleaseIdentityException exception = new ReleaseIdentityException(unscramble("").intern(), e);
        subscriber.onError(exception);

        VerificationLogger.stop(unscramble("").intern());
        int i2 = stateB;
        int i3 = i2 + 13;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }


    @Override
    public final void onNext(Object obj) {
        int i2 = stateA;
        int i5 = i2 + 117;
        ActivateGoIdError$Code$3.stateB = i5 % 128;
        Subscriber subscriber = this.downstream;
        ReleaseIdentityStatus releaseIdentityStatus = ReleaseIdentityStatus.STARTED;
        // Whatever value the sender emits, downstream receives STARTED; obj itself is never read.
        subscriber.onNext(releaseIdentityStatus);
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i6 = ActivateGoIdError$Code$3.stateB;
        int i8 = i6 + 13;

        ActivateGoIdError$Code$3.stateA = i8 % 128;
        int parity = i8 % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
