/*
 * Retrofit contract for the log service: two POSTs save general and gesture logs, and one GET
 * fetches log service info.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OnboardingLogAPI {

    /**
     * The trailing slash is part of each path and is sent exactly as written.
     */
    @POST("saveLog/")
    Call<GenericResponse> saveLog(@Body OnboardingLogInfoBody onboardingLogInfoBody);

    @POST("saveGestureLog/")
    Call<GenericResponse> saveGestureLog(@Body SaveGestureLogBody saveGestureLogBody);


    @GET("vu-onboarding-log-rest/")
    Call<OnboardingLogInfoResponse> getInfo();

}
