/*
 * Kotlin callback that passes a GOIDError and its ServiceController to ServiceController.dispatch,
 * with the current time truncated to int; the returned value is cast to Unit, and an argument that
 * is not a GOIDError throws ClassCastException.
 */
package com.fennevio.androidsdk.goid.internal;

import com.fennevio.androidsdk.goid.error.GOIDError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ServiceErrorCallback implements Function1 {
    private final ServiceController controller;

    public ServiceErrorCallback(ServiceController gOIDservice) {
        this.controller = gOIDservice;
    }

    @Override
    public final Object invoke(Object obj) {
        return (Unit) ServiceController.dispatch(new Object[]{this.controller, (GOIDError) obj}, 115149353, -115149348, (int) System.currentTimeMillis());
    }
}
