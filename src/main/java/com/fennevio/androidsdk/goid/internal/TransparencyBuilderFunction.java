/*
 * Exposes TransparencyConfig.configure as one shared Kotlin function: invoke casts its argument to
 * a CTInterceptorBuilder and returns whatever configure returns for it.
 */
package com.fennevio.androidsdk.goid.internal;

import com.appmattus.certificatetransparency.CTInterceptorBuilder;

import kotlin.jvm.functions.Function1;

final class TransparencyBuilderFunction implements Function1 {
    public static final TransparencyBuilderFunction INSTANCE = new TransparencyBuilderFunction();

    public TransparencyBuilderFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return TransparencyConfig.configure((CTInterceptorBuilder) obj);
    }
}
