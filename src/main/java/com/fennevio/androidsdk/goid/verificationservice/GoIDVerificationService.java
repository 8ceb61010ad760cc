/*
 * Contract for two asynchronous operations that take the same VerificationServiceParameters and
 * return RxJava Observables: one emits BusinessCard values, the other VerificationServiceStatus
 * values.
 */
package com.fennevio.androidsdk.goid.verificationservice;

import com.fennevio.androidsdk.goid.verificationservice.cbor.deviceengagement.readermatch.BusinessCard;
import com.fennevio.androidsdk.goid.verificationservice.models.VerificationServiceParameters;

import rx.Observable;

public interface GoIDVerificationService {
    Observable<BusinessCard> validateDisambiguationData(VerificationServiceParameters verificationServiceParameters);

    Observable<VerificationServiceStatus> beginVerification(VerificationServiceParameters verificationServiceParameters);
}
