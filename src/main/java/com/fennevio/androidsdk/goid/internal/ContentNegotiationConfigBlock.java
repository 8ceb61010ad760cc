/*
 * Singleton Function1 that receives a Ktor ContentNegotiationConfig and hands it to
 * HttpClientConfigurator.configureContentNegotiation, returning that call's result; INSTANCE lets
 * callers share one block instead of allocating a new one.
 */
package com.fennevio.androidsdk.goid.internal;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import kotlin.jvm.functions.Function1;

final class ContentNegotiationConfigBlock implements Function1 {
    public static final ContentNegotiationConfigBlock INSTANCE = new ContentNegotiationConfigBlock();

    public ContentNegotiationConfigBlock() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke gets anything other than a
        // ContentNegotiationConfig.
        ContentNegotiationConfig contentNegotiationConfig = (ContentNegotiationConfig) obj;
        return HttpClientConfigurator.configureContentNegotiation(contentNegotiationConfig);
    }
}
