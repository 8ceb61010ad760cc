/*
 * Three Observable-returning operations taking digest ids, a length, or validity info.
 */
package com.fennevio.androidsdk.internal;

import rx.Observable;

interface VerifierRoleDetails {

  Observable<Void> AdvertisementParams(getMDlDigestIds digestIds);

  Observable<getAlgorithmMap> getServiceUUID(int length);

  Observable<Void> getServiceUUID(getValidityInfo validityInfo);
}
