/*
 * Acts as a Consumer that forwards each accepted CBOR DataItem, with the stored request and sign
 * key id, to DataItemHandler.dispatch. It passes fixed selector integers and the current time
 * truncated to int.
 */
package com.fennevio.androidsdk.goid.internal;

import co.nstant.in.cbor.model.DataItem;

import java.util.function.Consumer;

final class DataItemSignConsumer implements Consumer {
   private final DataItemSigner.Request request;
   private final String value;

   @Override
   public final void accept(Object item) {
      DataItemHandler.dispatch(new Object[]{this.request, this.value, (DataItem)item}, 297163042, -297163040, (int)System.currentTimeMillis());
   }

   public DataItemSignConsumer(DataItemSigner.Request request, String signKeyId) {
      this.request = request;
      this.value = signKeyId;
   }
}
