/*
 * Retrofit contract for the onboarding and face services: each method maps to one relative path
 * under the base URL, posts a Gson-serialized body and adds a q query parameter. The loader builds
 * the implementation with Retrofit.create and adds headers and optional signing, so these methods
 * only describe the wire shape. Each call is returned without being executed.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnboardingAPI {
    /**
     * These paths have no leading slash, so they resolve under the base URL's own path; Retrofit
     * requires that base URL to end in a slash.
     */
    @POST("onboarding/endOperation")
    Call<OperationEndResponse> onboardingEndOperation(@Body OperationBody operationBody, @Query("q") String q);

    @POST("onboarding/cancelOperation")
    Call<GenericResponse> onboardingCancelOperation(@Body OperationBody operationBody, @Query("q") String q);

    @POST("onboarding/statusOperation")
    Call<OperationStatusReponse> onboardingStatusOperation(@Body OperationBody operationBody, @Query("q") String q);

    /**
     * The loader registers a custom Gson adapter for this response type; the other responses here
     * use Gson's default mapping.
     */
    @POST("onboarding/newOperation")
    Call<OperationNewReponse> onboardingNewOperation(@Body OperationNewBody operationNewBody, @Query("q") String q);

    @POST("onboarding/getScore")
    Call<OperationScoreReponse> onboardingGetScore(@Body OperationBody operationBody, @Query("q") String q);

    /**
     * The front, back and document-image uploads share one body type. They differ only in path
     * and, for the front, in the response type that is parsed.
     */
    @POST("onboarding/addFront")
    Call<AddFrontResponse> onboardingAddFront(@Body DocumentBody documentBody, @Query("q") String q);

    @POST("onboarding/addBack")
    Call<GenericResponse> onboardingAddBack(@Body DocumentBody documentBody, @Query("q") String q);

    @POST("onboarding/addDocumentImage")
    Call<GenericResponse> onboardingAddDocumentImage(@Body DocumentBody documentBody, @Query("q") String q);

    @POST("onboarding/addBarcode")
    Call<GenericResponse> onboardingAddBarcode(@Body DataBody dataBody, @Query("q") String q);

    @POST("onboarding/addLocation")
    Call<GenericResponse> onboardingAddLocation(@Body LocationBody locationBody, @Query("q") String q);

    /**
     * The dot path resolves to the base URL itself. No body and no q are sent, so the loader's
     * signing step adds no signature.
     */
    @GET(".")
    Call<ServerInformationResponse> getServerInformation();

    /**
     * Face login and register use the face prefix instead of onboarding; the loader passes its
     * documentID argument through as q.
     */
    @POST("face/login")
    Call<LoginFaceGenericResponse> loginUser(@Body UserBody userBody, @Query("q") String q);

    @POST("face/register")
    Call<RegisterFaceGenericResponse> registerUser(@Body UserBody userBody, @Query("q") String q);

    @POST("onboarding/register")
    Call<GenericResponse> onboardingRegisterUser(@Body UserBody body, @Query("q") String q);

    @POST("onboarding/addAttachment")
    Call<GenericResponse> onboardingAddAttachment(@Body OperationAttachmentsBody operationAttachmentsBody, @Query("q") String q);




}
