/*
 * Receives the ConnectionType IdentityE2EEConfiguration gets once a discovered tag connects.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.ConnectionType;

public interface ImageDecoder {
	void setPingTimeout(ConnectionType connectionType);
}
