/*
 * Adapts ExplanatorImpl.showOnView to Kotlin's Function1, so code that later receives a view can
 * run it with the stored position, explanatorImpl and value.
 */
package com.soltario.tutorial.explanator;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ExplanatorViewCallback implements Function1 {

    public final ExplanatorImpl explanatorImpl;

    public final int position;

    public final Integer value;

    public ExplanatorViewCallback(ExplanatorImpl explanatorImpl, int position, Integer value) {
        this.explanatorImpl = explanatorImpl;
        this.position = position;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer value = this.value;
        // The cast makes any non-View argument throw ClassCastException.
        return ExplanatorImpl.showOnView((View) obj, this.position, this.explanatorImpl, value);
    }
}
