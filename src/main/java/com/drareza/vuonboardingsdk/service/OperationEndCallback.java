/*
 * Receives the end-operation outcome: onResult gets the Retrofit response with its status, and
 * onError gets the failure.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;

import retrofit2.Response;

public interface OperationEndCallback {
    void onResult(Response<OperationEndResponse> response);

    void onError(Throwable throwable);
}
