/*
 * Holds a fromId and a CommandProvider together as two public final fields that the constructor
 * sets once.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.CommandProvider;

public final class AESSivException {

    public final fromId GoID;
    public final CommandProvider valueOf;

    public AESSivException(final fromId id,
                           final CommandProvider provider) {
        this.GoID = id;
        this.valueOf = provider;
    }

}
