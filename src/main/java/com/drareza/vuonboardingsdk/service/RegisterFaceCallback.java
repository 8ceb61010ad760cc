/*
 * Receives a face registration outcome: onResult gets the Retrofit response with its status, and
 * onError gets the failure.
 */
package com.drareza.vuonboardingsdk.service;

import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;

import retrofit2.Response;

public interface RegisterFaceCallback {

    void onResult(Response<RegisterFaceGenericResponse> response);

    void onError(Throwable throwable);

}
