/*
 * OkHttp interceptor that rewrites the port of each outgoing request URL to the port given at
 * construction. It sends the rebuilt request down the chain and returns the response unchanged.
 */
package com.fennevio.androidsdk.goid.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Deprecated
public class AddPortNumberInterceptor implements Interceptor {
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;
    private final int port;

    public AddPortNumberInterceptor(int port) {
        this.port = port;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The bit arithmetic amounts to sequenceA + 3, so from the start values sequenceB becomes
        // 4. The later + 55 step then sets sequenceA to 59.
        int i = sequenceA;
        int i1 = (i & ~3) | (~i & 3);
        int i2 = (i & 3) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        sequenceB = i3 % 128;
        int i4 = i3 % 2;
        Request request = chain.request();
        // HttpUrl.Builder.port accepts only 1 to 65535 and throws IllegalArgumentException
        // otherwise, so the constructor's port must lie in that range; scheme, host, path and
        // query are kept.
        HttpUrl url = request.url().newBuilder().port(this.port).build();
        Response responseProceed = chain.proceed(request.newBuilder().url(url).build());
        int i5 = sequenceB;
        int i6 = (i5 | 55) << 1;
        int i7 = -((~i5 & 55) | (i5 & ~55));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        sequenceA = i8 % 128;
        int i9 = i8 % 2;
        return responseProceed;
    }
}
