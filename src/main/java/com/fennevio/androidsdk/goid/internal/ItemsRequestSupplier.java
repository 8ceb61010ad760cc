/*
 * Stateless Kotlin Function0 that returns ItemsRequests.create() on every invoke; INSTANCE is a
 * shared instance.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function0;

final class ItemsRequestSupplier implements Function0 {

    public static final ItemsRequestSupplier INSTANCE = new ItemsRequestSupplier();

    public ItemsRequestSupplier() {
    }

    @Override
    public final Object invoke() {
        return ItemsRequests.create();
    }
}
