/*
 * Supplies two Seos tags, one read as the encryption info tag and one as the encrypted-tag flag.
 */
package com.fennevio.androidsdk.goid.parsers.e2ee;

import com.assaabloy.seos.access.domain.SeosTag;

public interface E2EEConfiguration {
    SeosTag getEncryptionInfoTag();

    SeosTag getEncryptedTagFlag();
}
