/*
 * Singleton Function1 that applies HttpClientConfigurator.configureJson to a kotlinx.serialization
 * JsonBuilder, for use as a Json configuration block.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

final class JsonConfigBlock implements Function1 {
    public static final JsonConfigBlock INSTANCE = new JsonConfigBlock();

    public JsonConfigBlock() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        return HttpClientConfigurator.configureJson(jsonBuilder);
    }
}
