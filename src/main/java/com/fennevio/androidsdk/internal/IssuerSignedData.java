/*
 * Adapts an RxJava Action1 callback so that the Throwable it receives is handed, together with the
 * stored DocumentRequest, to DocumentRequest.access$4700.
 */
package com.fennevio.androidsdk.internal;

import rx.functions.Action1;

final class IssuerSignedData implements Action1 {
    private final DocumentRequest request;

    public IssuerSignedData(DocumentRequest request) {
        super();
        this.request = request;
    }

    @Override
    public final void call(Object obj) {
        // An argument that is not a Throwable fails the cast with ClassCastException.
        DocumentRequest.access$4700(this.request, ((Throwable) obj));
    }
}
