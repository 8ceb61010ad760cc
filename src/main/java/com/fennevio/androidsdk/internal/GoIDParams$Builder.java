/*
 * Reads the current endpoint's Seos ID from the mobile keys API and emits it to an RxJava
 * subscriber. The provider is handed to the setDocuments superclass, and getServiceUUID receives
 * the API wrapper and the subscriber. That method emits at most one value and then completes. A
 * MobileKeysException is instead passed to TransferStatus.getServiceType and then to onError.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;

import rx.Subscriber;

public final class GoIDParams$Builder extends setDocuments<String> {

    private static int sequence = 1;
    private static int state;

    public GoIDParams$Builder(MobileKeysProvider mobileKeysProvider) {
        super(mobileKeysProvider);
    }

    @Override
    public final void getServiceUUID(MobileKeysApiWrapper endpointApi, Subscriber<? super String> subscriber) {
        int current = state;
        // The expression reduces to state + 0x47; with state at 0, it gives 142 - 70 - 1 = 71.
        int step = ((current ^ 0x47 | current & 0x47) << 1) - ~-(~current & 0x47 | current & ~0x47) - 1;
        sequence = step % 128;
        try {
            EndpointInfo endpointInfo = endpointApi.getServiceType().getEndpointInfo();
            if (endpointInfo != null) {
                current = state;
                int doubled = (current | 0x21) << 1;
                int negated = -(~current & 0x21 | current & ~0x21);
                step = ((doubled | negated) << 1) - (negated ^ doubled);
                sequence = step % 128;
                String seosId = endpointInfo.getSeosId();
                // A null endpoint info or a null ID emits nothing, but the subscriber still
                // receives onCompleted.
                if (seosId != null) {
                    current = state;
                    int masked = current & 0x3f;
                    step = ((current ^ 0x3f | masked) << 1) - ~-((current | 0x3f) & ~masked) - 1;
                    sequence = step % 128;
                    subscriber.onNext(seosId);
                    current = state;
                    int shared = current & 0x67;
                    step = shared + (current ^ 0x67 | shared);
                    sequence = step % 128;
                }
            }
            subscriber.onCompleted();
            current = sequence;
            int common = current & 0x77;
            int combined = current ^ 0x77 | common;
            step = ((common | combined) << 1) - (combined ^ common);
            state = step % 128;
        } catch (MobileKeysException e) {
            TransferStatus.getServiceType((Throwable) e);
            subscriber.onError(e);
        }
    }
}
