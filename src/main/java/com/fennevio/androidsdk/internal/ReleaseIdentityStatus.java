/*
 * Single-method contract that reads an identity entity of type T from an open Seos connection,
 * given MobileKeys.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.seos.access.SeosConnection;
import com.fennevio.androidsdk.goid.models.GoIdEntity;

public interface ReleaseIdentityStatus<T extends GoIdEntity> {
    T values(SeosConnection seosConnection, MobileKeys mobileKeys);
}
