/*
 * Callback pair for the server information probe: onResult gets the Retrofit response, and onError
 * gets the thrown failure.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Response;

public interface ServerInformationCallback {
    void onResult(Response<ServerInformationResponse> response);

    void onError(Throwable throwable);
}
