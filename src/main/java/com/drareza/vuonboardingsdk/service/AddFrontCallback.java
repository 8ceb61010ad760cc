/*
 * Callback pair for an add-front request: onResult takes the Retrofit response with its status,
 * and onError takes a thrown failure.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;

import retrofit2.Response;

public interface AddFrontCallback {
    void onResult(Response<AddFrontResponse> response);

    void onError(Throwable throwable);
}
