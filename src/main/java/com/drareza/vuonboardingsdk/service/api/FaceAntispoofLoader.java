/*
 * Builds a Retrofit client for the anti-spoof endpoint once, in the constructor, and hands out
 * upload calls that have not been executed; callers run them with execute or enqueue.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofGenericResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceAntispoofLoader {
    FaceAntispoofAPI faceAntispoofAPI;

    public FaceAntispoofLoader(String url) {

        Gson gson = new GsonBuilder().create();

        // Read and connect each wait up to 60 seconds; no write timeout is set, so OkHttp's
        // default applies.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        faceAntispoofAPI = retrofit.create(FaceAntispoofAPI.class);
    }

    /**
     * Returns a new Call on every invocation; nothing is sent until the caller executes it.
     */
    public Call<FaceAntispoofGenericResponse> upload(FaceAntispoofBody fileUploadBody) {
        return this.faceAntispoofAPI.upload(fileUploadBody);
    }
}
