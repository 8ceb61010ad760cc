/*
 * Declares, with no implementation, factory methods that return the Rx parts of a verifier flow:
 * observables of connection types, verifiers, identity senders and timer ticks, OnSubscribe
 * sources, Action0 callbacks, and helper objects built from a MobileKey, Identity, Verifier or
 * TransportType.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.fennevio.androidsdk.goid.identification.IdentitySender;
import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.verification.ConnectionType;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;

interface ConnectionPolicy {

    /**
     * AdvertisementParams, values, valueOf, getServiceType and getServiceUUID are each overloaded;
     * Java chooses by argument types alone, so two variants that differ only in return type cannot
     * coexist.
     */
    Observable<ConnectionType> AdvertisementParams(String readerName);

    onEngagementAccept getServiceUUID(Identity identity, IdentitySender identitySender);

    Observable<? extends com.fennevio.androidsdk.goid.models.Verifier> valueOf(com.fennevio.androidsdk.goid.models.Verifier lastVerifier);

    MobileKeysApiWrapper AdvertisementParams();

        Observable<IdentitySender> values(Identity identity, Observable<com.fennevio.androidsdk.goid.models.Verifier> nextVerifier);

    EngagementConsentListener AdvertisementParams(MobileKey mobileKey);

    getValue AdvertisementParams(MobileKey mobileKey, com.fennevio.androidsdk.goid.models.DigitalTorchVerifier verifier);

    setRole values(MobileKey mobileKey);

    Observable.OnSubscribe<Void> values();

    Observable<Long> AdvertisementParams(TimeUnit timeUnit);

    Observable.OnSubscribe<List<com.fennevio.androidsdk.goid.models.Verifier>> ApplicationProtocolParams();

    <T> Observable<T> getServiceType(Observable<T> observable, TimeUnit timeUnit);

    connecting getServiceUUID();

    Observable.OnSubscribe<Void> getTimeout();

    CoseException getServiceType();

    Action0 values(com.fennevio.androidsdk.goid.models.Verifier verifier);

    Action0 valueOf();

    getRole AdvertisementParams(com.fennevio.androidsdk.goid.TransportType transportType);
}
