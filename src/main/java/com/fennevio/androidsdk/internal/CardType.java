/*
 * Declares Seos Session operations on the MobileKeys API: returning a Session for an Oid, with or
 * without an explicit SeosConnection and callback, getting a lastScanTimeStamp from the API, and
 * acting on an existing Session.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.domain.Oid;

public interface CardType {

    Session valueOf(MobileKeys api, Oid oid) throws MobileKeysException, SessionException;

    Session values(MobileKeys api, SeosConnection connection, Oid oid, onMobileKeysApiAvailable callback, Oid uid) throws SessionException, MobileKeysException;
    Session values(SeosConnection connection, Oid uid, onMobileKeysApiAvailable callback) throws SessionException;

    lastScanTimeStamp getServiceUUID(MobileKeys api);
    void getServiceUUID(Session session);
}
