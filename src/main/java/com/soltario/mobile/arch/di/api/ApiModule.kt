package com.soltario.mobile.arch.di.api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * An empty Koin module, so loading it adds no definitions.
 */
val apiModule = org.koin.dsl.module { }

fun createRetrofit(okHttpClient: OkHttpClient, gson: Gson, baseUrl: String): Retrofit {
    // Converter order matters: Retrofit asks the scalars factory first, so String and primitive
    // bodies stay raw and only other types reach Gson.
    return Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(baseUrl)
        .build()
}
