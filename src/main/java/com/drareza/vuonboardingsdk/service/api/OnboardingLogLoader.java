/*
 * Builds a Retrofit client for the log API whose interceptor puts the API key header on every
 * request, then exposes the three log endpoints as Calls that have not been executed. Unlike the
 * onboarding loader, it has no certificate pinning, no signature and no custom headers, and it
 * uses a plain Gson instance.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnboardingLogLoader {
    private final OnboardingLogAPI onboardingLogAPI;

    public OnboardingLogLoader(String baseURL, String serverAPIKEY) {
        Gson gson = new GsonBuilder().create();
        // Read and connect timeouts are 60 seconds; the write timeout keeps OkHttp's default.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request.Builder builder = original.newBuilder();
                        // A null serverAPIKEY makes addHeader throw when the first request runs,
                        // because OkHttp rejects null header values.
                        builder.addHeader("x-access-apikey", serverAPIKEY);

                        // Request customization: add request headers
                        Request request = builder.build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // Retrofit.Builder rejects a baseURL that does not end in a slash, which keeps the
        // relative log paths resolving under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        onboardingLogAPI = retrofit.create(OnboardingLogAPI.class);
    }

    public Call<OnboardingLogInfoResponse> getInfo() {
        return onboardingLogAPI.getInfo();
    }

    public Call<GenericResponse> saveGestureLog(SaveGestureLogBody saveGestureLogBody) {
        return onboardingLogAPI.saveGestureLog(saveGestureLogBody);
    }

    public Call<GenericResponse> saveLog(OnboardingLogInfoBody onboardingLogInfoBody) {
        return onboardingLogAPI.saveLog(onboardingLogInfoBody);
    }

}
