/*
 * Outcome type for data calls: the success factory stamps code 200, and the error factory takes a
 * code and an exception and leaves data null.
 */
package com.soltario.mobile.arch.app.commons

sealed class Resource<out T> {
    data class Success<out T>(val data: T, val httpCode: Int) : Resource<T>()
    data class Error<out T>(val exception: Exception, val httpCode: Int, val data: Any?) : Resource<T>()

    companion object {
        fun <T> success(data: T) : Resource<T> {
            return Success(data, 200)
        }
        fun <T> error(httpCode: Int, exception: Exception) : Resource<T> {
            return Error(exception, httpCode, null)
        }
    }

}
