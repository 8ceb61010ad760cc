/*
 * Builds a Retrofit client for the onboarding log-trace service and exposes its four endpoints as
 * unexecuted Call objects. The constructor sets up Gson and an OkHttp client with 120-second read,
 * connect and write timeouts. That client has an interceptor that stamps authentication and caller
 * headers on each outgoing request. The generated OnboardingLogTraceAPI proxy is held in a final
 * field, and each public method only forwards its arguments to it. Nothing is sent until the
 * caller executes or enqueues the returned Call.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveSelfieLogBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLogTraceLoader {

    private final OnboardingLogTraceAPI onboardingLogTraceAPI;

    public OnboardingLogTraceLoader(String baseScope, String apiKey, HashMap<String, String> headers) {

        Gson gson = new GsonBuilder().create();

        OkHttpClient httpClient = new OkHttpClient
            .Builder()
            .readTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();

                // Added on every request; addHeader appends rather than replaces, so a same-named
                // entry in headers produces a second value for that header.
                requestBuilder.addHeader("x-access-apikey", apiKey);

                // The map is captured by reference and read on each request, so entries changed
                // after construction affect later calls; a null map means only the API key header
                // is sent.
                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        requestBuilder.addHeader(entry.getKey().toString(), entry.getValue().toString());
                    }
                }

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }).build();


        // Retrofit rejects a base URL whose path does not end in a slash, so baseScope must be a
        // full URL shaped that way or construction throws.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseScope)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient).build();

        onboardingLogTraceAPI = retrofit.create(OnboardingLogTraceAPI.class);
    }

    public Call<ServerInformationResponse> getServerInformation() {

        return onboardingLogTraceAPI.getServerInformation();
    }

    public Call<InitTraceTransactionResponse> initTraceTransaction(InitTraceTransactionBody body, String token) {

        return onboardingLogTraceAPI.initTraceTransaction(body, token);
    }

    public Call<GenericResponse> saveDocumentLog(SaveDocumentLogBody body, String token) {

        return onboardingLogTraceAPI.saveDocumentLog(body, token);
    }

    public Call<GenericResponse> saveSelfieLog(SaveSelfieLogBody body, String token) {

        return onboardingLogTraceAPI.saveSelfieLog(body, token);
    }

}
