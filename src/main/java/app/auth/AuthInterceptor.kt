/*
 * Attaches authorization headers to OkHttp requests and keeps the token stored in SessionManager
 * fresh. When the session has a DNI number and the token is near expiry, it first posts the
 * refresh token to the refresh endpoint through the same chain and saves the returned Bearer. It
 * then adds a JWT or Bearer Authorization header from the stored token and proceeds. On a 401 it
 * refreshes again and retries the request once. All token state lives in SessionManager, so the
 * header is read only after any refresh.
 */
package app.auth

import android.net.Uri
import com.google.gson.Gson
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

internal class AuthInterceptor(private val sessionManager: SessionManager) : Interceptor {
    @Throws(IOException::class)
    @Suppress("LongMethod")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Used only for the inicializarServicios call below, as 2000 seconds for each of connect,
        // read and write.
        val apiTimeout: Int = 2000
        val request = chain.request()
        val newRequest = request.newBuilder()

        if (sessionManager.hasDniNumber()) {
            // Requests to the refresh and device endpoints skip this early refresh; the 401 path
            // below has no such check.
            if (!chain.request().url.toString().contains("api/v3/refresh-token/") &&
                !chain.request().url.toString().contains("api/v3/device/")
            ) {
                if (sessionManager.isTokenNearExpiry()) {
                    // Built from the original request, so its headers, including any caller
                    // Authorization, carry over before the URL, Content-Type, X-FID and POST body
                    // are set.
                    val refreshAccessToken = chain.request().newBuilder()
                    val jsonObject = JSONObject().apply {
                        // With no stored bearer or refresh token, Kotlin's nullable toString puts
                        // the text "null" in the body.
                        put("token", sessionManager.getBearer()?.refreshToken.toString())
                    }

                    refreshAccessToken.url("https://auth.example/api/v3/refresh-token/")
                        .addHeader("Content-Type", "application/json")
                        .apply {
                            sessionManager.getUserInfo()?.jwtFID?.let { jwtFID ->
                                addHeader("X-FID", jwtFID)
                            }
                        }
                        .post(
                            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                        )

                    val refreshAccessTokenResponse = chain.proceed(refreshAccessToken.build())

                    // A failed refresh leaves the stored bearer as it was, and the original
                    // request still goes ahead; the response is closed either way.
                    if (refreshAccessTokenResponse.isSuccessful) {
                        val gson = Gson()
                        val jsonOutput = refreshAccessTokenResponse.body!!.string()
                        val bearerModel = gson.fromJson(jsonOutput, Bearer::class.java)!!
                        sessionManager.saveBearer(bearerModel)
                    }
                    refreshAccessTokenResponse.close()
                }
            }
        }

        // newRequest was copied from the request before the refresh, so this checks the caller's
        // own header, and the token is read here, after any refresh has saved a new one.
        if (newRequest.build().headers["Authorization"] == null) {
            // Request customization: add request headers
            if (newRequest.build().url.host == Uri.parse("https://auth.example/").host) {
                // On the auth host every path but the refresh endpoint gets the JWT scheme; other
                // hosts get Bearer.
                if (!newRequest.build().url.toString().contains("api/v3/refresh-token/")) {
                    newRequest.addHeader("Authorization", "JWT ${sessionManager.getBearer()?.token}")
                }
            } else {
                newRequest.addHeader("Authorization", "Bearer ${sessionManager.getBearer()?.token}")
            }
        }

        var response = if (chain.request().url.toString().contains(
                "profile/api/v1/inicializarServicios"
            )
        ) {
            chain
                .withConnectTimeout(apiTimeout, TimeUnit.SECONDS)
                .withReadTimeout(apiTimeout, TimeUnit.SECONDS)
                .withWriteTimeout(apiTimeout, TimeUnit.SECONDS)
                .proceed(newRequest.build())
        } else {
            chain.proceed(newRequest.build())
        }

        // Unauthorized access related code:
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Closes the 401 before the same chain is used for the refresh and the retry.
            response.close()

            val refreshAccessTokenRequest = chain.request().newBuilder()
            val jsonObjectFromOldRequest = JSONObject().apply {
                put("token", sessionManager.getBearer()?.refreshToken.toString())
            }
            refreshAccessTokenRequest.url("https://auth.example/api/v3/refresh-token/")
                .addHeader("Content-Type", "application/json")
                .apply {
                    sessionManager.getUserInfo()?.jwtFID?.let { jwtFID ->
                        addHeader("X-FID", jwtFID)
                    }
                }
                .post(
                    jsonObjectFromOldRequest.toString().toRequestBody("application/json".toMediaTypeOrNull())
                )
            val refreshAccessTokenResponse = chain.proceed(refreshAccessTokenRequest.build())

            if (refreshAccessTokenResponse.isSuccessful) {
                val gson = Gson()
                val jsonOutput = refreshAccessTokenResponse.body!!.string()
                val bearerModel = gson.fromJson(jsonOutput, Bearer::class.java)!!
                sessionManager.saveBearer(bearerModel)
            }
            refreshAccessTokenResponse.close()
            // The retry carries the refreshed token: an Authorization header this interceptor
            // added is rebuilt with the same scheme, a caller-supplied one is kept.
            if (request.headers["Authorization"] == null) {
                // Example: an added "JWT old" becomes "JWT " plus the newly saved token; header()
                // replaces the value rather than adding a second one.
                newRequest.build().headers["Authorization"]?.let { authorization ->
                    newRequest.header(
                        "Authorization",
                        "${authorization.substringBefore(' ')} ${sessionManager.getBearer()?.token}"
                    )
                }
            }
            // A new request is executed:
            response = chain.proceed(newRequest.build())
        }

        // Only one retry is made; a second 401 is returned to the caller as it is.
        return response
    }
}
