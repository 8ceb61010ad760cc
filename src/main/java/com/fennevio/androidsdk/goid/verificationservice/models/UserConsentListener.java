package com.fennevio.androidsdk.goid.verificationservice.models;

import java.util.List;

/**
 * Callback for the consent step; an implementation should expect one of onAccept or onDecline for
 * each prompt.
 */
public interface UserConsentListener {

    /*
     * invoked when the user selects the data fields and accept to share
     *
     * @param list of {@link RequestIdentityMap} representing the list of requested items and the
     * identity to be used selected by the user
     */
    void onAccept(List<RequestIdentityMap> list);

    /*
     * invoked when the user declines to share his data
     */
    void onDecline();
}
