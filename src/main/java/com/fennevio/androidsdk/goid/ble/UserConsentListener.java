package com.fennevio.androidsdk.goid.ble;

import com.fennevio.androidsdk.goid.models.identity.Identity;

import java.util.List;

/**
 * Receives the user's decision on a reader request.
 */
public interface UserConsentListener {

    /**
     * User has provided the given {@link Identity} details.
     *
     * @param identity the identity the user agreed to provide.
     * @param subscribedDocuments List of doc items subscribed by smartphone reader.
     */
    void onUserConsent(Identity identity, List<String> subscribedDocuments);

    /**
     * User has been denied to provide identity for current request.
     */
    void onUserDenial();

}
