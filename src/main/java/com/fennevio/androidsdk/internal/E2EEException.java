/*
 * Processes APDU commands by pushing them onto a shared CommandProvider stream. setPingTimeout()
 * resets state, claims the provider and subscribes E2EEException$2 to its values stream.
 * setPingTimeout(data, callback) then queues stop commands, and GoID(reason) queues the stop
 * reason that ends the subscription. The fields parser, retryHandler, attempts, subscription and
 * error are shared with the E2EEException$2–$5 helpers.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.CommandProvider;
import com.fennevio.androidsdk.goid.verification.processor.ApduCommandProcessor;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class E2EEException
        implements ApduCommandProcessor {
    // Unpacks two chars from each int, deciphers them in blocks of four and keeps the first `length` chars.
    static String decrypt(int[] encoded, int length) {
        char[] block = new char[4];
        // Each int holds two chars, so four chars come from each pair of ints. The loop reads
        // encoded[i + 1], so encoded needs an even length.
        char[] out = new char[encoded.length << 1];
        // Cloned, so any change the block call makes to the keys never reaches the shared
        // schedule.
        int[] keys = keySchedule.clone();
        for (int i = 0; i < encoded.length; i += 2) {
            block[0] = ((char) (encoded[i] >> 16));
            block[1] = ((char) encoded[i]);
            block[2] = ((char) (encoded[(i + 1)] >> 16));
            block[3] = ((char) encoded[(i + 1)]);
            activationChanged.stop(block, keys, false);
            out[(i << 1)] = block[0];
            out[((i << 1) + 1)] = block[1];
            out[((i << 1) + 2)] = block[2];
            out[((i << 1) + 3)] = block[3];
        }
        // length must be at most twice encoded.length. For example, four ints give eight chars.
        return new String(out, 0, length);
    }

    final ICAOC2CParser parser;
    final Func1<Observable<? extends Throwable>, Observable<Void>> retryHandler;
    /**
     * Counts the responses handled in this session. It is reset on start, increased by
     * E2EEException$3 and read by E2EEException$5.
     */
    int attempts = 0;
    Subscription subscription;
    private final CommandProvider commandProvider;
    /**
     * Holds the last response failure. It is written by E2EEException$3 and turned into a status
     * code by E2EEException$2.
     */
    Throwable error;
    private static int[] keySchedule = {};

    public E2EEException(ICAOC2CParser parser, Func1<Observable<? extends Throwable>, Observable<Void>> retryHandler, CommandProvider commandProvider) {
        decrypt(new int[]{}, 3).intern();
        this.parser = parser;
        this.retryHandler = retryHandler;
        this.commandProvider = commandProvider;
    }


    @Override
    public final void GoID(ApduCommandProcessor.StopReason reason) {

        NFCIdentificationEngagementService.values(decrypt(new int[]{}, 3).intern());
        NFCIdentificationEngagementService.getInfo(E2EEException.class.getName() + decrypt(new int[]{}, 20).intern() + reason.name());
        // E2EEException$2 handles this command by reporting the status and unsubscribing.
        this.commandProvider.values.onNext(new CommandProvider.values(reason));
    }


    @Override
    public final void setPingTimeout(byte[] data, ApduCommandProcessor.setPingTimeout callback) {
        // Queued as a stop command. E2EEException$2 sends the data to the parser, and
        // E2EEException$3 answers the callback.
        this.commandProvider.values.onNext(new CommandProvider.stop(data, callback));
    }


    @Override
    public final void setPingTimeout() {
        NFCIdentificationEngagementService.GoID(decrypt(new int[]{}, 3).intern());
        // Reset before subscribing, so counts and errors from an earlier session do not carry over
        // into this one.
        this.attempts = 0;
        this.error = null;
        try {
            boolean acquired = this.commandProvider.GoID(this);

            // A refused claim throws CommandStreamBusy. The catch below only reports it, so
            // nothing is subscribed.
            if (!acquired) {
                throw new CommandProvider.CommandStreamBusy(CommandProvider.values(-1111297126, (short) 22, 5, -1481061235, (byte) -97).intern());
            }

            // Registers this processor as the provider's current owner before it listens to the
            // stream.
            this.commandProvider.GoID = this;
            this.subscription = this.commandProvider.values.subscribe(new E2EEException$2(this));
            return;
        } catch (CommandProvider.CommandStreamBusy busy) {
            NFCIdentificationEngagementService.GoID(busy);
        }
    }
}
