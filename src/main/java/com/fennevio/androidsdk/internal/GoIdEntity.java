/*
 * RxJava Action0 whose constructor ignores its argument and whose call does nothing.
 */
package com.fennevio.androidsdk.internal;

import rx.functions.Action0;

final class GoIdEntity implements Action0 {
    public GoIdEntity(getVerifierType clientKeyHelper) {}

    @Override
    public final void call() {}
}
