/*
 * Binds an IdentitySource and an Identity into an RxJava Func1. Its call ignores the value it is
 * given and returns source.handleIdentity(identity), so an Observable chain can hand this fixed
 * identity to the source.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.models.identity.Identity;

import rx.functions.Func1;

final class VerificationParams implements Func1 {
    private final Identity identity;
    private final IdentitySource source;

    public VerificationParams(IdentitySource identitySource, Identity identity) {
        this.source = identitySource;
        this.identity = identity;
    }

    @Override
    public final Object call(Object obj) {
        return this.source.handleIdentity(this.identity);
    }
}
