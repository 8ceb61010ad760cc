/*
 * Wraps the onboarding Retrofit API with one configured OkHttp client. The constructor sets
 * timeouts and optional certificate pinning for the base URL's host. It also adds an interceptor
 * that puts the API key, an optional HMAC signature and the caller's headers on every request.
 * generateHash produces the signature: it reads the outgoing body, takes a user name from it, and
 * keys an HMAC-SHA512 with the session store's locale value joined to that name. The public
 * methods only forward to the API, so every Call they return goes through this interceptor.
 */
package com.drareza.vuonboardingsdk.service.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drareza.capture.SessionStore;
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
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponseAdapter;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.BuildHelpers;

public class OnboardingLoader {
    private final OnboardingAPI onboardingAPI;

    public OnboardingLoader(String baseURL, String serverAPIKEY, Map<String, String> customHeaders, String pinning) {

        // OperationNewReponse is parsed through its own adapter; every other type uses Gson's
        // default reflection mapping.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(OperationNewReponse.class, new OperationNewReponseAdapter())
                .create();
        // cn stays empty if the base URL cannot be parsed as a URI; the exception is only printed,
        // and construction continues.
        String cn = "";
        try {
            URI uri = new URI(baseURL);
            cn = uri.getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        CertificatePinner certificatePinner;
        // A null pin builds a pinner with no pins, so no certificate is checked. Otherwise the
        // given value is pinned to host cn with the sha256/ prefix that OkHttp pin strings use.
        if (pinning == null){
            certificatePinner = new CertificatePinner.Builder().build();
        } else {
            certificatePinner = new CertificatePinner.Builder().add(cn, "sha256/" + pinning).build();
        }


        // Read, connect and write each allow 120 seconds, twice the limits in the log and
        // anti-spoof clients.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder builder = original.newBuilder();
                    // addHeader appends, so a custom header with this same name later adds a
                    // second value instead of replacing this one.
                    builder.addHeader("x-access-apikey", serverAPIKEY);

                    // Sign the request body when a signing value is set
                    if((SessionStore.getInstance().locale != null) && (!SessionStore.getInstance().locale.isEmpty())) {
                        String hash = generateHash(chain.request());
                        // A null hash leaves the header out, as with a GET that has no body or a
                        // body whose signing step throws.
                        if (hash != null) {
                            // header() replaces any existing X-Signature instead of adding a
                            // second one.
                            builder.header("X-Signature", hash);
                        }
                    }

                    // Custom headers are applied after the key and the signature, in the map's
                    // iteration order.
                    if(customHeaders != null) {
                        for (Map.Entry<String, String> entry : customHeaders.entrySet()) {
                            builder.addHeader(entry.getKey().toString(), entry.getValue().toString());
                        }
                    }

                    Request request = builder.build();
                    return chain.proceed(request);
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        onboardingAPI = retrofit.create(OnboardingAPI.class);
    }

    /**
     * Hashes the payload with HMAC-SHA512. The key is the UTF-8 bytes of
     * BuildHelpers.concatTwo(path, userName), and the 64-byte digest comes out as 128 lowercase
     * hex characters.
     */
    private String computeSha512Hash(String payloadJson, String path, String userName) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA512");
        String path_to_hash = BuildHelpers.concatTwo(path, userName);
        SecretKeySpec secretKey = new SecretKeySpec(path_to_hash.getBytes(StandardCharsets.UTF_8), "HmacSHA512");

        sha256_HMAC.init(secretKey);
        byte[] hash = sha256_HMAC.doFinal(payloadJson.getBytes(StandardCharsets.UTF_8));

        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xff keeps negative bytes positive: byte -1 becomes 255 and prints as
            // ff. Byte 0x0a prints as a and is padded below to 0a, so every byte takes two
            // characters.
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1) hexString.append('0');
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Returns the hex signature of the request body, or null when there is no body or any step
     * throws. Exceptions are printed and not rethrown, so the interceptor still sends the request.
     */
    private String generateHash(Request request) {
        try (Buffer buffer = new Buffer()) {
            if (request.body() != null) {
                // The body is written out twice: here to get the text that is hashed, and again
                // inside requestBodyToClass to parse it.
                request.body().writeTo(buffer);
                // Any body is parsed as OperationBody only to read its user name. A body without
                // that field gives null, which is then passed to concatTwo unchanged.
                OperationBody body = requestBodyToClass( request, OperationBody.class);
                return computeSha512Hash(buffer.readUtf8(), SessionStore.getInstance().locale, body.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes the request body to a UTF-8 string again and maps it onto type with a plain Gson
     * instance that lacks the custom adapter; returns null when there is no body.
     */
    private <T> T requestBodyToClass(Request request, Class<T> type)throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody == null){ return null;}
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String json = buffer.readString(StandardCharsets.UTF_8);
        return new Gson().fromJson(json, type);
    }

    public Call<ServerInformationResponse> getServerInformation() {
        return onboardingAPI.getServerInformation();
    }

    /**
     * documentID is sent as the q query parameter; the other wrappers pass q through unchanged.
     */
    public Call<LoginFaceGenericResponse> loginUser(UserBody userBody, String documentID) {
        return onboardingAPI.loginUser(userBody, documentID);
    }

    public Call<OperationEndResponse> onboardingEndOperation(OperationBody operationBody, String q) {
        return onboardingAPI.onboardingEndOperation(operationBody, q);
    }

    public Call<GenericResponse> onboardingCancelOperation(OperationBody operationBody, String q) {
        return onboardingAPI.onboardingCancelOperation(operationBody, q);
    }

    public Call<OperationStatusReponse> onboardingStatusOperation(OperationBody operationBody, String q) {
        return onboardingAPI.onboardingStatusOperation(operationBody, q);
    }

    public Call<OperationNewReponse> onboardingNewOperation(OperationNewBody operationNewBody, String q) {
        return onboardingAPI.onboardingNewOperation(operationNewBody, q);
    }

    public Call<OperationScoreReponse> onboardingGetScore(OperationBody operationBody, String q) {
        return onboardingAPI.onboardingGetScore(operationBody, q);
    }

    public Call<AddFrontResponse> onboardingAddFront(DocumentBody documentBody, String q) {
        return onboardingAPI.onboardingAddFront(documentBody, q);
    }

    public Call<GenericResponse> onboardingAddBack(DocumentBody documentBody, String q) {
        return onboardingAPI.onboardingAddBack(documentBody, q);
    }

    public Call<GenericResponse> onboardingAddDocumentImage(DocumentBody documentBody, String q) {
        return onboardingAPI.onboardingAddDocumentImage(documentBody, q);
    }

    public Call<GenericResponse> onboardingAddBarcode(DataBody dataBody, String q) {
        return onboardingAPI.onboardingAddBarcode(dataBody, q);
    }

    public Call<GenericResponse> onboardingAddLocation(LocationBody locationBody, String q) {
        return onboardingAPI.onboardingAddLocation(locationBody, q);
    }

    public Call<RegisterFaceGenericResponse> registerUser(UserBody userBody, String documentID) {
        return onboardingAPI.registerUser(userBody, documentID);
    }
    /**
     * Posts to onboarding/register, unlike registerUser above, which posts to face/register.
     */
    public Call<GenericResponse> onboardinghRegisterUser(UserBody registerUserBody, String documentID) {
        return onboardingAPI.onboardingRegisterUser(registerUserBody, documentID);
    }
    public Call<GenericResponse> onboardingAddAttachment(OperationAttachmentsBody operationAttachmentsBody, String q) {
        return onboardingAPI.onboardingAddAttachment(operationAttachmentsBody, q);
    }
}
