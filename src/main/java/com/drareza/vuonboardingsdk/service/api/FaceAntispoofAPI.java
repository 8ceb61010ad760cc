/*
 * Declares one Retrofit POST that uploads a JSON body. Its path starts with a slash, so it
 * resolves from the host root and ignores any path in the base URL.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofBody;
import com.drareza.vuonboardingsdk.service.api.models.FaceAntispoofGenericResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceAntispoofAPI {
    @POST("/fake.php")
    Call<FaceAntispoofGenericResponse> upload(@Body FaceAntispoofBody body);
}
