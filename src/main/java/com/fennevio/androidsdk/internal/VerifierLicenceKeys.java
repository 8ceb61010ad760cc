/*
 * Adapts a fixed name and licence id to VerifierRoleDetails by forwarding each of its three calls
 * to the delegate with both values added in front.
 */
package com.fennevio.androidsdk.internal;

import rx.Observable;

final class VerifierLicenceKeys implements VerifierRoleDetails {
    private final String name;
    private final long licenceId;
    /**
     * Each method returns the delegate's Observable unchanged, so subscription timing and errors
     * are whatever the delegate defines.
     */
    private final MobileSecurityObject delegate;

    VerifierLicenceKeys(String name, long licenceId, MobileSecurityObject delegate) {
        this.name = name;
        this.licenceId = licenceId;
        this.delegate = delegate;
    }

    @Override
    public final Observable<Void> AdvertisementParams(getMDlDigestIds digestIds) {
        return delegate.values(name, licenceId, digestIds);
    }

    @Override
    public final Observable<Void> getServiceUUID(getValidityInfo validityInfo) {
        return delegate.getServiceUUID(name, licenceId, validityInfo);
    }

    @Override
    public final Observable<getAlgorithmMap> getServiceUUID(int length) {
            return delegate.valueOf(name, licenceId, length);
    }
}
