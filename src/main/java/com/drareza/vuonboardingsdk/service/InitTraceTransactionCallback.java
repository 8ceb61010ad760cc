/*
 * Receives the outcome of starting a trace transaction: either the typed Retrofit response through
 * onResult or the failure through onError.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;

import retrofit2.Response;

public interface InitTraceTransactionCallback {
    void onResult(Response<InitTraceTransactionResponse> response);

    void onError(Throwable throwable);
}
