package com.soltario.mobile.arch.di.api

import android.content.Context
import android.content.pm.ApplicationInfo
import app.auth.AuthInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.network.LocalDateTimeTypeConverter
import com.soltario.mobile.arch.network.LocalDateTypeConverter
import com.soltario.mobile.arch.network.LocalTimeTypeConverter
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The network definitions: SessionManager, the OkHttp client, Gson and the two Retrofit instances.
 */
val apiModule = org.koin.dsl.module {
    // Factory definitions build a new instance on every lookup, so they never need eager
    // creation at start.
    factory {
        val preferenceManager = get<PreferenceManager>()
        SessionManager(preferenceManager)
    }
    single {
        val context = get<Context>() // Obtén el contexto de la aplicación
        val sessionManager = get<SessionManager>()

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }

        // The response cache lives under the app cache directory and is limited to 10L * 1024 *
        // 1024 = 10,485,760 bytes (10 MiB). OkHttp evicts entries once the cache grows past that
        // size.
        val cache = Cache(File(context.cacheDir, "retrofit_cache"), 10L * 1024 * 1024)

        // OkHttp runs application interceptors in the order they were added. AuthInterceptor
        // therefore acts first, and the logging interceptor records the request after any changes
        // AuthInterceptor makes.
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(sessionManager))
            .addInterceptor(loggingInterceptor)
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }
    factory {
        // These converters let Gson read and write the Joda LocalTime, LocalDate and
        // LocalDateTime types. Without them Gson falls back to reflection on the Joda classes.
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeConverter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeConverter())
            .create()
        gson
    }
    // Two Retrofit singletons of the same type are registered here; the "gateway" and "ID"
    // qualifiers are what keep them from overriding each other, so a lookup without a qualifier
    // matches neither.
    single(named("gateway")) {
        // This client and Gson instance come from the scope, so they are the objects built by the
        // OkHttpClient single and Gson factory above.
        val okHttpClient = get<OkHttpClient>()
        val gson = get<Gson>()

        // The same client and Gson are used here as in the "ID" instance. The two Retrofit
        // instances differ only in their base URL. Retrofit requires a base URL that ends in a
        // slash.
        createRetrofit(okHttpClient, gson, "https://api2.service.example/")
    }
    single(named("ID")) {
        val okHttpClient = get<OkHttpClient>()
        val gson = get<Gson>()

        createRetrofit(okHttpClient, gson, "https://id.service.example/")
    }
}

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
