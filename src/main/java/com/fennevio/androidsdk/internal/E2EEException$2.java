/*
 * Routes commands from the command provider's stream to the processor that owns this subscriber. A
 * stop command carries request data: the attempt count is logged, the data goes to the parser,
 * follow-up responses are chained by E2EEException$5, and E2EEException$3 receives them. A values
 * command carries a stop reason, which is mapped to an AgeCheck status, logged and sent through
 * the parser. After that, the owner's subscription is ended. Stream errors are only reported to
 * NFCIdentificationEngagementService.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.postbox.Postbox404Error;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.verification.CommandProvider;

import rx.Subscriber;

final class E2EEException$2 extends Subscriber<CommandProvider.setPingTimeout> {
    private E2EEException owner;
    E2EEException$2(E2EEException owner) {
        this.owner = owner;
    }

    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        NFCIdentificationEngagementService.GoID(error);
    }

    @Override
    public final void onNext(CommandProvider.setPingTimeout command) {
        // Command types other than these two fall through and are ignored.
        if ((command instanceof CommandProvider.stop)) {
            CommandProvider.stop request = (CommandProvider.stop) command;
            VerificationLogger.GoID(owner.attempts);
            // Each response from the parser is passed to E2EEException$5, which asks for the next
            // one, and every response reaches E2EEException$3 for this request.
            owner.parser.setPingTimeout(new C2C(request.stop()))
                    .concatMap(new E2EEException$5(owner))
                    .subscribe(new E2EEException$3(owner, request));
            return;
        }
        if ((command instanceof CommandProvider.values)) {
            CommandProvider.values stopCommand = (CommandProvider.values) command;
            AgeCheck check;
            // Translate the stop reason into the status reported back to the parser
            switch (stopCommand.setPingTimeout) {
                case ABORTED:
                    check = new AgeCheck(201, E2EEException.decrypt(new int[]{}, 19).intern());
                    break;
                case READ_FAILED:
                    // owner.error is the last failure recorded by E2EEException$3. A
                    // Postbox404Error passes on the server's own code and text; another error
                    // gives 202; no recorded error gives 203.
                    if ((owner.error != null) && ((owner.error instanceof Postbox404Error))) {
                        Postbox404Error notFound = (Postbox404Error) owner.error;
                        check = new AgeCheck(notFound.getErrorResponseBody().stop, notFound.getErrorResponseBody().GoID);
                    } else if (owner.error != null) {
                        check = new AgeCheck(202, E2EEException.decrypt(new int[]{}, 35).intern());
                    } else {
                        check = new AgeCheck(203, E2EEException.decrypt(new int[]{}, 35).intern());
                    }
                    break;
                default:
                    // Any reason other than ABORTED or READ_FAILED reports status 200.
                    check = new AgeCheck(200, E2EEException.decrypt(new int[]{}, 17).intern());
            }
            VerificationLogger.stop(check);
            owner.parser.valueOf(check).subscribe(new E2EEException$4());
            // Clearing the field after unsubscribing keeps this from running twice and lets a
            // later setPingTimeout() subscribe again.
            if ((owner.subscription != null) && (!owner.subscription.isUnsubscribed())) {
                owner.subscription.unsubscribe();
                owner.subscription = null;
            }
        }
    }
}
