/*
 * Runnable that calls ServiceController.runScheduled with the controller given at construction, on
 * whichever thread runs it.
 */
package com.fennevio.androidsdk.goid.internal;

final class ServiceRunTask implements Runnable {
    private final ServiceController controller;

    public ServiceRunTask(ServiceController gOIDservice) {
        this.controller = gOIDservice;
    }

    @Override
    public final void run() {
        ServiceController.runScheduled(this.controller);
    }
}
