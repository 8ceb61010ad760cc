package com.fennevio.androidsdk.goid.ble;

import com.fennevio.androidsdk.goid.ble.model.DocItem;
import com.fennevio.androidsdk.goid.ble.model.IdentityResponse;
import com.fennevio.androidsdk.goid.ble.model.SessionEstablishment;
import com.fennevio.androidsdk.goid.models.common.DocumentRequest;

import java.util.List;

/**
 * {@link TransferResult} object should be consumed by the listeners registered for different actions. Result data may vary
 * according to the triggering action. Use appropriate getter to retrieve the result data.
 */
public class TransferResult {

    /**
     * Each instance fills only the fields its factory sets, and every other getter returns null.
     */
    private List<DocItem> docItems;
    private ReaderConsentListener readerConsentListener;
    private SessionEstablishment sessionEstablishment;
    private UserConsentListener userConsentListener;
    private DocumentRequest receivedReaderRequest;
    private String deviceConnected;
    private IdentityResponse identityResponse;
    private EngagementConsentListener engagementConsentListener;
    // Call counters updated by the factories and getters; only their parity is checked.
    private static int protocolState = 0;
    private static int rangeState = 1;

    private TransferResult() {}

    /**
     * gets a {@link TransferResult} for {@link TransferState#ENGAGEMENT_RECEIVED} state having {@link EngagementConsentListener}
     * for receiving user response on engagement consent.
     *
     * @param engagementConsentListener the {@link EngagementConsentListener} that will receive user responses on engagement consent.
     * @param deviceConnected           the connected GoID Reader device on which this {@link TransferResult} is received.
     * @return a {@link TransferResult} of {@link TransferState#ENGAGEMENT_RECEIVED} state
     */
    public static TransferResult getEngagementConsent(EngagementConsentListener engagementConsentListener, String deviceConnected) {
        TransferResult r = new TransferResult();
        r.engagementConsentListener = engagementConsentListener;
        r.deviceConnected = deviceConnected;
        // This works out to the counter plus 3. For example a counter of 0 gives 3, which is odd,
        // so the result is returned.
        int i = ((protocolState | 3) << 1) - (~(protocolState & 3) & (protocolState | 3));
        rangeState = i % 128;
        if ((i % 2 == 0 ? 'R' : '=') != '=') {
            // Reached when the sum is even: throwing null raises a NullPointerException after the
            // listener and device are already stored.
            throw null;
        }
        return r;
    }

    /**
     * gets a {@link TransferResult} for {@link TransferState#RESPONSE_RECEIVED} state having {@link IdentityResponse}
     * for received identity response.
     *
     * @param identityResponse the {@link IdentityResponse} that was received.
     * @return a {@link TransferResult} of {@link TransferState#RESPONSE_RECEIVED} state
     */
    public static TransferResult identityResponse(IdentityResponse identityResponse) {
        TransferResult r = new TransferResult();
        r.identityResponse = identityResponse;
        int i = protocolState;
        // The expression reduces to the counter plus 27, so a counter of 0 gives 27, which is odd,
        // and the call returns.
        int i2 = (((i & 27) - ~(i ^ 27 | (i & 27))) - 1) % 128;
        rangeState = i2;
        if ((i2 % 2 == 0 ? 'A' : '[') != '[') {
            // Division by zero throws ArithmeticException when the sum is even, and the result is
            // then discarded.
            int i3 = 33 / 0;
        }
        return r;
    }

    /**
     * gets a {@link TransferResult} for {@link TransferState#REQUEST_RECEIVED} state having a {@link List} of {@link DocItem}
     * representing document items which requested by Mobile Reader.
     *
     * @param docItemList        the {@link List} of {@link DocItem} received as part of sender's request.
     * @param readerConsentListener listener for receiving reader response on the provided doc items.
     * @return a {@link TransferResult} of {@link TransferState#REQUEST_RECEIVED} state
     */
    public static TransferResult prepareDocItems(List<DocItem> docItemList, ReaderConsentListener readerConsentListener) {
        TransferResult r = new TransferResult();
        r.docItems = docItemList;
        r.readerConsentListener = readerConsentListener;
        int i = protocolState;
        // This factory only advances the counter and never throws.
        rangeState = ((i & 111) + (i | 111)) % 128;
        return r;
    }

    /**
     * gets a {@link TransferResult} for {@link TransferState#READER_REQUEST_PREPARED}
     * state having {@link SessionEstablishment} which was used for establishing the session.
     *
     * @param sessionEstablishment the {@link SessionEstablishment} which was used for establishing session between Mobile Reader and Smartphone Reader.
     * @return a {@link TransferResult} of {@link TransferState#READER_REQUEST_PREPARED} state
     */
    public static TransferResult prepareReaderRequest(SessionEstablishment sessionEstablishment) {
        TransferResult r = new TransferResult();
        r.sessionEstablishment = sessionEstablishment;
        // Works out to the other counter plus 85. With its starting value of 1 this gives 86,
        // which is even, so the call returns.
        int i = (((rangeState | 85) << 1) - (~(rangeState & 85) & (rangeState | 85))) % 128;
        protocolState = i;
        if ((i % 2 == 0 ? '4' : 'H') != 'H') {
            return r;
        }
        // An odd result divides by zero and throws ArithmeticException.
        int i2 = 2 / 0;
        return r;
    }

    /**
     * gets a {@link TransferResult} having {@link SessionEstablishment} which is used
     * for establishing the session.
     *
     * @param sessionEstablishment the {@link SessionEstablishment} which will be used to establish the session.
     * @param userConsentListener listener for receiving user response on the provided doc items.
     * @return a {@link TransferResult} of {@link TransferState#READER_REQUEST_PREPARED} state
     */
    public static TransferResult readerRequest(SessionEstablishment sessionEstablishment, UserConsentListener userConsentListener) {
        TransferResult r = new TransferResult();
        r.sessionEstablishment = sessionEstablishment;
        r.userConsentListener = userConsentListener;
        // With the starting value of 1 this gives 94, which is even. An odd value throws below.
        int i = (rangeState + 93) % 128;
        protocolState = i;
        if (i % 2 == 0) {
            return r;
        }
        throw null;
    }

    /**
     * gets a {@link TransferResult} for {@link TransferState#REQUEST_RECEIVED}
     * state having the received {@link DocumentRequest}.
     *
     * @param readerRequest  the {@link DocumentRequest} received
     * @param userConsentListener listener for receiving user response on the provided doc items.
     * @return a {@link TransferResult} of {@link TransferState#REQUEST_RECEIVED} state
     */
    public static TransferResult readerRequestReceived(DocumentRequest readerRequest, UserConsentListener userConsentListener) {
        TransferResult r = new TransferResult();
        r.receivedReaderRequest = readerRequest;
        r.userConsentListener = userConsentListener;
        // Reduces to the counter plus 57. Nothing checks it here, so the call always returns.
        int i = (((rangeState & 57 | rangeState ^ 57) << 1) - (rangeState ^ 57)) % 128;
        protocolState = i;
        return r;
    }

    /**
     * gets the connected GoID Reader device on which this {@link TransferResult} was received.
     *
     * @return the connected device
     */
    public String getDeviceConnected() {
        int i = rangeState;
        // The counter plus 71. Only an even result returns without dividing by zero.
        int i2 = ((i ^ 71) + ((i & 71) << 1)) % 128;
        protocolState = i2;
        if ((i2 % 2 != 0 ? 'T' : 'D') == 'D') {
            return deviceConnected;
        }
        int i3 = 12 / 0;
        return deviceConnected;
    }

    /**
     * gets an {@link EngagementConsentListener} from {@link TransferResult} which is in {@link TransferState#ENGAGEMENT_RECEIVED} state and
     * can be used for receiving user responses on engagement consent.
     *
     * @return a {@link EngagementConsentListener} which will receive user response on engagement consent.
     */
    public EngagementConsentListener getEngagementConsentListener() {
        int i = protocolState;
        int i2 = ((i ^ 39) + ((i & 39) << 1)) % 128;
        rangeState = i2;
        // Two checks in a row, on the counter plus 39 and then that value plus 99. Both must be
        // odd, or throwing null raises a NullPointerException.
        if ((i2 % 2 == 0 ? (char) 6 : 25) == 25) {
            EngagementConsentListener listener = engagementConsentListener;
            protocolState = ((rangeState + 100) - 1) % 128;
            if (protocolState % 2 == 0) {
                return listener;
            }
            throw null;
        }
        throw null;
    }

    /**
     * gets an {@link IdentityResponse} from {@link TransferResult} which is in {@link TransferState#RESPONSE_RECEIVED} state.
     *
     * @return a {@link IdentityResponse} received from Mobile Identity Storer.
     */
    public IdentityResponse getIdentityResponse() {
        int i = protocolState;
        // The counter plus 79. Only an odd result returns, and an even one throws.
        int i2 = ((i + 80) - 1) % 128;
        rangeState = i2;
        if (i2 % 2 != 0) {
            return identityResponse;
        }
        throw null;
    }

    /**
     * gets an {@link ReaderConsentListener} from {@link TransferResult} which is in {@link TransferState#REQUEST_RECEIVED} state and
     * can be used for receiving user responses on reader request consent.
     *
     * @return a {@link ReaderConsentListener} which will receive user response on reader request consent.
     */
    public ReaderConsentListener getReaderConsentListener() {
        int i = ((rangeState + 98) - 1) % 128;
        protocolState = i;
        ReaderConsentListener listener = readerConsentListener;
        int i2 = protocolState;
        // Recomputes the other counter as this one plus 81. The listener is returned with no
        // parity check.
        rangeState = (((i2 & -82) | (~i2 & 81)) + ((i2 & 81) << 1)) % 128;
        return listener;
    }

    /**
     * gets a {@link DocumentRequest} from {@link TransferResult} which is in {@link TransferState#REQUEST_RECEIVED} or {@link TransferState#REQUEST_SENT}
     * state having doc items to be sent to Mobile Reader.
     *
     * @return a {@link DocumentRequest} that was received from Mobile Reader.
     */
    public DocumentRequest getReceivedReaderRequest() {
        int i = protocolState;
        int i2 = ((i ^ 89) + ((i & 89) << 1)) % 128;
        rangeState = i2;
        if ((i2 % 2 == 0 ? 'O' : 16) == 16) {
            return receivedReaderRequest;
        }
        throw null;
    }

    /**
     * gets a {@link List} of {@link DocItem} from {@link TransferResult} having document items.
     *
     * @return a {@link List} of {@link DocItem} having document items which was received from Mobile Reader
     */
    public List<DocItem> getRequestDocItems() {
        int i = protocolState;
        rangeState = ((i & 71) + (i | 71)) % 128;
        int i2 = rangeState;
        // Adds 71 and then 69, which is 140 in total, so the parity of the counter decides the
        // outcome. An odd result divides by zero.
        protocolState = ((i2 ^ 69) + ((i2 & 69) << 1)) % 128;
        if ((protocolState % 2 == 0 ? 14 : '\b') == 14) {
            return docItems;
        }
        int i3 = 74 / 0;
        return docItems;
    }

    /**
     * gets a {@link SessionEstablishment} from {@link TransferResult} representing the session
     *
     * @return a {@link SessionEstablishment} which is used to establish a session between Mobile Reader and Smartphone Reader
     */
    public SessionEstablishment getSessionEstablishment() {
        // The other counter plus 15. An odd result throws instead of returning the session.
        int i = ((rangeState & 15) + (rangeState | 15)) % 128;
        protocolState = i;
        if ((i % 2 == 0 ? 'Z' : 'Q') == 'Z') {
            return sessionEstablishment;
        }
        throw null;
    }

    /**
     * gets an {@link UserConsentListener} from {@link TransferResult} which is in {@link TransferState#READER_REQUEST_PREPARED} state and
     * can be used for receiving user responses on user consent.
     *
     * @return a {@link UserConsentListener} which will receive user response on user consent.
     */
    public UserConsentListener getUserConsentListener() {
        int i = ((rangeState & 117) + (rangeState | 117)) % 128;
        protocolState = i;
        // An odd sum of the counter plus 117 divides by zero. An even one returns the listener.
        if ((protocolState % 2 != 0 ? 'E' : (char) 31) != 31) {
            int i2 = 63 / 0;
        }
        return userConsentListener;
    }
}
