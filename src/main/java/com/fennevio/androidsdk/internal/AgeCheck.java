/*
 * Rx Action1 that ignores the emitted value and passes its stored DocumentRequest to
 * DocumentRequest.access$4100 on every call.
 */
package com.fennevio.androidsdk.internal;

import rx.functions.Action1;

final class AgeCheck implements Action1 {
  private final DocumentRequest documentRequest;

  public AgeCheck(DocumentRequest documentRequest) {
    this.documentRequest = documentRequest;
  }

  @Override
  public final void call(Object obj) {
    DocumentRequest.access$4100(this.documentRequest);
  }
}
