/*
 * Retrofit contract for the trace service: selfie and document log uploads, a transaction start,
 * and a server information probe. Each POST carries a Gson body and the q query parameter, which
 * is dropped when null.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnboardingLogTraceAPI {
    @POST("selfie/saveLog")
    Call<GenericResponse> saveSelfieLog(@Body SaveSelfieLogBody saveSelfieLogBody, @Query("q") String q);

    @POST("document/saveLog")
    Call<GenericResponse> saveDocumentLog(@Body SaveDocumentLogBody saveDocumentLogBody, @Query("q") String q);

    /**
     * Parses the typed InitTraceTransactionResponse, while both log saves parse only the generic
     * response.
     */
    @POST("transaction/init")
    Call<InitTraceTransactionResponse> initTraceTransaction(@Body InitTraceTransactionBody initTraceTransactionBody, @Query("q") String q);

    /**
     * The dot path requests the base URL itself, with no body and no query.
     */
    @GET(".")
    Call<ServerInformationResponse> getServerInformation();
}
