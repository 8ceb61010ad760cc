package com.fennevio.androidsdk.internal;

import android.content.Context;

import com.fennevio.androidsdk.goid.models.identity.Identity;

import java.util.List;

import rx.Observable;

public abstract class VerifierLicenceEncodingException {

    public VerifierLicenceEncodingException() {
    }

    /**
     * Creates a {@code VerifierLicenceEncodingException}.
     *
     * @param provider A mobile keys provider.
     * @param endpoint An instance of {@link setPin}
     * @param context The android context.
     * @param type transport type.
     * @return Instance of {@link VerifierLicenceEncodingException}.
     */
    public static VerifierLicenceEncodingException getServiceType(com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider provider,
            setPin endpoint, Context context, com.fennevio.androidsdk.goid.TransportType type) {
        return new TransportType(new AdvertisementStatus(provider, context, endpoint), new setAgeLimit(), type);
    }

    public abstract Observable<Void> getServiceType();

    public abstract Observable<Void> getServiceUUID();

    public abstract Observable<List<com.fennevio.androidsdk.goid.models.Verifier>> values();

    public abstract Observable<com.fennevio.androidsdk.goid.identification.ReleaseIdentityStatus> getServiceUUID(Identity identity,
            com.fennevio.androidsdk.goid.models.Verifier verifier);

    public abstract Observable<com.fennevio.androidsdk.goid.identification.ReleaseIdentityStatus> valueOf(Identity identity,
            com.fennevio.androidsdk.goid.models.Verifier verifier);

    public abstract boolean AdvertisementParams();
}
