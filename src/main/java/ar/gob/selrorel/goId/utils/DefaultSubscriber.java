package ar.gob.selrorel.goId.utils;

import rx.Subscriber;

/**
 * A subscriber that ignores what its subclass does not override.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onNext(T value) {}
}
