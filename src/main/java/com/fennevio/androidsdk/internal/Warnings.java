/*
 * Turns system status broadcasts into an RxJava 1 Observable of SystemFeature values. On
 * subscription it stores the subscriber and emits the current feature type and status from source
 * right away. It then registers a SystemStatusReceiver with itself as listener, and each change or
 * refresh emits a new snapshot. A later subscription overwrites both stored fields.
 */
package com.fennevio.androidsdk.internal;

import android.content.Context;

import com.fennevio.androidsdk.goid.systemstatus.SystemFeature;

import rx.Observable;
import rx.Subscriber;

final class Warnings implements SystemStatusListener, Observable.OnSubscribe {

    private final SystemFeatureSource source;
    private final Context context;
    private Subscriber<? super SystemFeature>  subscriber;
    private SystemStatusReceiver receiver;

    Warnings(SystemFeatureSource source, Context context) {
        this.source = source;
        this.context = context;
    }

    /**
     * OnSubscribe is used raw here, so the subscriber arrives as Object and is cast back.
     */
    @Override
    public final void call(Object o) {
        subscribe((Subscriber<? super SystemFeature>) o);
    }


    // Emits the current state once, then registers for later changes.
    private void subscribe(Subscriber<? super SystemFeature> subscriber) {
        this.subscriber = subscriber;
        emitFeature();
        receiver = SystemStatusReceiver.register(this, context);
    }

    /**
     * Does nothing when no subscription has registered a receiver yet.
     */
    public final void unregister() {
        SystemStatusReceiver current = receiver;
        if (current != null) {
            context.unregisterReceiver(current);
        }
    }

    @Override
    public final void onStatusChanged() {
        emitFeature();
    }

    @Override
    public final void onStatusRefreshed() {
        emitFeature();
    }

    /**
     * Needs subscriber set; listener callbacks come from the receiver registered after it is
     * stored.
     */
    private void emitFeature() {
        subscriber.onNext(new SystemFeature(source.getFeatureType(), source.getFeatureStatus()));
    }
}
