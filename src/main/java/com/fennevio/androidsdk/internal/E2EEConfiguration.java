/*
 * Implements ICAOC2CParser by forwarding each call to the fromId adapter together with the device
 * name and connection timeout fixed at construction, and returns the adapter's Observable without
 * subscribing to it. The static flag and counter fields are rewritten on each call, and their
 * parity picks between branches that make the same adapter call.
 */
package com.fennevio.androidsdk.internal;

import rx.Observable;

public final class E2EEConfiguration implements ICAOC2CParser {
    private static int flag = 1;
    private static int counter;
    /**
     * Receives every forwarded call; the three methods map to its values, valueOf and GoID methods
     * in turn.
     */
    private final fromId adapter;
    private final long connectionTimeout;
    private final String deviceName;

    public E2EEConfiguration(String deviceName, long connectionTimeout, fromId adapter) {
        this.deviceName = deviceName;
        this.connectionTimeout = connectionTimeout;
        this.adapter = adapter;
    }

    /**
     * Passes the handle to adapter.values after the stored name and timeout.
     */
    @Override
    public final Observable<Void> setPingTimeout(C2C handle) {
        Observable<Void> values;
        int current = counter;
        int sum = (current & 0x1e) + (current | 0x1e);
        int step = (sum & ~0) + (sum | 0xffffffff);
        flag = step % 128;
        if (step % 2 != 0) {
            values = adapter.values(deviceName, connectionTimeout, handle);
        } else {
            values = adapter.values(deviceName, connectionTimeout, handle);
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return values;
    }

    @Override
    public final Observable<Void> valueOf(AgeCheck handle) {
        Observable<Void> values;
        int current = flag;
        int diff = current ^ 0x11;
        int doubled = (current & 0x11 | diff) << 1;
        int negated = -diff;
        counter = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
        values = adapter.valueOf(deviceName, connectionTimeout, handle);
        int next = counter + 64;
        flag = ((next & ~0) + (next | 0xffffffff)) % 128;
        return values;
    }

    @Override
    public final Observable<isOverLimit> setPingTimeout(int value) {
        Observable<isOverLimit> accept;
        int current = counter;
        int sum = (current ^ 0x4a) + ((current & 0x4a) << 1);
        flag = (((sum | 0xffffffff) << 1) - ~sum) % 128;
        // The int argument goes to adapter.GoID after the name and timeout; the result type
        // carries isOverLimit values rather than Void.
        accept = adapter.GoID(deviceName, connectionTimeout, value);
        int next = counter + 99;
        flag = next % 128;
        if (next % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return accept;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return accept;
    }
}
