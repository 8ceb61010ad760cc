/*
 * Forwards each Volley response to NetworkFetcher.handleResponse with the stored fetcher, casting
 * it to byte[] first, so a response of any other type throws ClassCastException.
 */
package com.fennevio.androidsdk.goid.internal;

import com.android.volley.Response;

final class SignatureDigestListener implements Response.Listener {
    private final NetworkFetcher fetcher;

    public SignatureDigestListener(NetworkFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onResponse(Object obj) {
        NetworkFetcher.handleResponse(fetcher, (byte[]) obj);
    }
}
