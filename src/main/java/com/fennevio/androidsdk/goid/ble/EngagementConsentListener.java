package com.fennevio.androidsdk.goid.ble;

/**
 * Receives the user's decision on a received engagement request.
 */
public interface EngagementConsentListener {

    /**
     * Will be called if {@link TransferResult} was retrieved using {@link TransferResult#getEngagementConsent(EngagementConsentListener, String)} and
     * Engagement process is accepted by user.
     */
    void onEngagementAccept(String accessToken);

    /**
     * Will be called if  {@link TransferResult} was retrieved using {@link TransferResult#getEngagementConsent(EngagementConsentListener, String)} and
     * Engagement process is rejected by user.
     */
    void onEngagementDenial();

}
