/*
 * Single-method contract taking two SeosTag objects and a Session, with failures signalled as
 * E2EEException.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.domain.SeosTag;
import com.fennevio.androidsdk.goid.parsers.e2ee.E2EEException;

public interface NFCIdentificationEngagementMessageService {
	void valueOf(SeosTag arg1, SeosTag arg2, Session arg3) throws E2EEException;
}
