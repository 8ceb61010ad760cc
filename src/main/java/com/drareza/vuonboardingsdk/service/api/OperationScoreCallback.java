/*
 * Callback pair for a score request: onResult gets the Retrofit Response holding an
 * OperationScoreReponse, and onError gets a Throwable.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;

import retrofit2.Response;

public interface OperationScoreCallback {
    void onResult(Response<OperationScoreReponse> response);

    void onError(Throwable error);
}
