/*
 * Callback pair for a face login: onResult gets the Retrofit response, and onError gets the thrown
 * failure.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;

import retrofit2.Response;

public interface LoginFaceCallback {

    void onResult(Response<LoginFaceGenericResponse> response);

    void onError(Throwable throwable);
}
