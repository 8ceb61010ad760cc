/*
 * Receives the new-operation outcome: onResult gets the Retrofit response, and onError gets the
 * Throwable raised instead.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;

import retrofit2.Response;

public interface OperationNewCallback {
    void onResult(Response<OperationNewReponse> response);

    void onError(Throwable throwable);
}
