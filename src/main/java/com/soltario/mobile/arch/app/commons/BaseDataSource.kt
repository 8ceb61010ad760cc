/*
 * Turns suspending calls into Resource values, so callers get either a success or an error with a
 * code instead of an exception. getResult unwraps Retrofit responses and maps network failures to
 * fixed codes. getSDKResult does the same for calls that return a nullable value. getLocalProcess
 * wraps the result without catching anything.
 */
package com.soltario.mobile.arch.app.commons

import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseDataSource {

    suspend fun <T : Any> getLocalProcess(apiFunction: suspend () -> T): Resource<T> {
        return Resource.success(apiFunction.invoke())
    }

    suspend fun <T : Any> getResult(apiFunction: suspend () -> Response<T>?): Resource<T> {
        return try {
            val response = apiFunction()

            if (response is Response<*> && response.isSuccessful) {
                val body = response.body()
                if (body != null) return Resource.success(body)
            }

            // Reached on a non-2xx status or on a 2xx with a null body, so an empty 204 becomes
            // Error(204). A null response throws on this cast and is caught as 9999.
            val httpCode = (response as Response<*>).code()
            val message = response.errorBody()?.string()?.let {
                Exception(it)
            } ?: Exception(response.message())

            Resource.error(httpCode, message)
        } catch (e: Exception) {
            // 9001: unknown host, 9002: timeout, 9999: any other failure
            when(e) {
                is UnknownHostException -> Resource.error(9001, e)
                is SocketTimeoutException -> Resource.error(9002, e)
                else -> Resource.error(9999, e)
            }
        }
    }

    suspend fun <T : Any> getSDKResult(function: suspend () -> T?): Resource<T> {
        return try {
            val result = function()
            if (result != null) {
                Resource.success(result)
            } else {
                // A null result reuses 9001, the code that getResult gives an unknown host.
                Resource.error(9001, Exception("response null"))
            }

        } catch (e: Exception) {
            Resource.error(9001, e)
        }
    }

}
