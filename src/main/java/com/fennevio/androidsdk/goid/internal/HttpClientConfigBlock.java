/*
 * Singleton Function1 used as a Ktor HttpClientConfig block: invoke wraps the config in a
 * one-element array, forwards it to HttpClientConfigurator.configureClient and casts the result to
 * Unit.
 */
package com.fennevio.androidsdk.goid.internal;

import io.ktor.client.HttpClientConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class HttpClientConfigBlock implements Function1 {
    public static final HttpClientConfigBlock INSTANCE = new HttpClientConfigBlock();

    public HttpClientConfigBlock() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HttpClientConfig httpClientConfig = (HttpClientConfig) obj;
        // A result that is not a Unit makes the cast throw ClassCastException.
        return (Unit) HttpClientConfigurator.configureClient(new Object[]{httpClientConfig}, -1057630172, 1057630173,
                (int) System.currentTimeMillis());
    }
}
