/*
 * Adapts a CBOR map and a decoder callback into a Consumer, so each data item passed to accept
 * goes to CborMapParser.readEntry together with that same map and callback.
 */
package com.fennevio.androidsdk.goid.internal;

import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.Map;

import java.util.function.Consumer;

final class DataItemConsumer implements Consumer {
    private final CborDecoder.Callback callback;

    private final Map map;

    public DataItemConsumer(Map map, CborDecoder.Callback callback) {
        this.map = map;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        CborMapParser.readEntry(this.map, this.callback, (DataItem) obj);
    }
}
