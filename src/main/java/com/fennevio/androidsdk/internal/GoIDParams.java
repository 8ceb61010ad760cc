/*
 * Abstract contract for session operations, each exposed as an RxJava Observable or as a plain
 * call. The static factory valueOf$1273a9c5 wires the provider, controller, emitter and helpers
 * into an isIntentToRetain, pairs it with a new setAgeLimit inside an equals instance, and returns
 * that instance.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.endpoint.UpdateStatus;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider;

import rx.Observable;

public abstract class GoIDParams {

    private static int sequence = 1;
    private static int state;

    public abstract Observable<UpdateStatus> AdvertisementParams();

    public abstract Observable<String> ApplicationProtocolParams();

    public abstract Observable<Void> values(String action);

    public abstract Observable<Void> getServiceType();

    public abstract Observable<Void> getServiceUUID();

    public abstract Observable<Boolean> values();

    public abstract void valueOf();

    public static GoIDParams valueOf$1273a9c5(MobileKeysProvider provider, Object mobileKeysController, onCreate observableEmitter, enableVerification fusedMobileKeysApis, getVerifier clientKeyHelper) {
        equals params = new equals(
                new isIntentToRetain(provider,
                        mobileKeysController,
                        observableEmitter,
                        fusedMobileKeysApis,
                        clientKeyHelper),
                new setAgeLimit());
        // Because high equals state | 0x57, (low & high) + (high | low) reduces to state + 0x57,
        // which is then taken modulo 128.
        int current = state;
        int low = current & 0x57;
        int high = -(-(current | 0x57));
        int step = (low & high) + (high | low);
        sequence = step % 128;
        return params;
    }
}
