/*
 * Click listener that ignores which view was clicked and calls RecyclerHandler.handleClick with
 * the handler given at construction.
 */
package com.fennevio.androidsdk.goid.internal;

import android.view.View;

final class RecyclerClickListener implements View.OnClickListener {
   private final RecyclerHandler handler;

   public RecyclerClickListener(RecyclerHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(View it) {
      RecyclerHandler.handleClick(this.handler);
   }
}
