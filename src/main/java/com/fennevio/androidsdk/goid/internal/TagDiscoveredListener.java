/*
 * Forwards each tag that Android's NFC reader mode reports to NfcTagReader.notifyTagDiscovered,
 * together with the reader this listener was built with.
 */
package com.fennevio.androidsdk.goid.internal;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

final class TagDiscoveredListener implements NfcAdapter.ReaderCallback {

    private final NfcTagReader listener;

    public TagDiscoveredListener(final NfcTagReader listener) {
        this.listener = listener;
    }

    @Override
    public final void onTagDiscovered(final Tag tag) {
        NfcTagReader.notifyTagDiscovered(listener, tag);
    }
}
