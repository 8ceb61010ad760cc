/*
 * Singleton Function1 that forwards a Ktor LoggingConfig to
 * HttpClientConfigurator.configureLogging and returns its result, so the logging plugin setup
 * lives in one place.
 */
package com.fennevio.androidsdk.goid.internal;

import io.ktor.client.plugins.logging.LoggingConfig;

import kotlin.jvm.functions.Function1;

final class LoggingConfigBlock implements Function1 {
    public static final LoggingConfigBlock INSTANCE = new LoggingConfigBlock();

    public LoggingConfigBlock() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LoggingConfig loggingConfig = (LoggingConfig) obj;
        return HttpClientConfigurator.configureLogging(loggingConfig);
    }
}
