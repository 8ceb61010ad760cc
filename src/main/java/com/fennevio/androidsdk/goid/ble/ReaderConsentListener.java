package com.fennevio.androidsdk.goid.ble;

import com.fennevio.androidsdk.goid.ble.model.DocItem;

import java.util.List;

/**
 * Receives the reader's decision on the provided doc items.
 */
public interface ReaderConsentListener {

    /**
     * Reader has granted to release subscribed doc items.
     *
     * @param docItems Reader granted doc items.
     */
    void onReaderConsent(List<DocItem> docItems);

    /**
     * Reader has denied to provide subscribed doc items.
     */
    void onReaderDenial();

}
