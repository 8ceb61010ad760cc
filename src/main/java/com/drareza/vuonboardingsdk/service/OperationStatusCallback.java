/*
 * Callback pair for an operation status query: onResult gets the typed Retrofit response, and
 * onError gets the failure.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;

import retrofit2.Response;

public interface OperationStatusCallback {
    void onResult(Response<OperationStatusReponse> response);
    void onError(Throwable throwable);
}
