package app.auth

import android.content.Context
import ar.gob.selrorel.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fennevio.androidsdk.goid.GoIDFactory
import com.soltario.mobile.arch.app.analytics.AnalyticsManager
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.JwtGenerator
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.api.apiModule
import com.soltario.mobile.arch.di.api.createRetrofit
import com.soltario.mobile.arch.di.module.authenticationModule
import com.soltario.mobile.arch.di.module.koinCoreModule
import com.soltario.mobile.arch.di.module.remoteConfigModule
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationEnableBiometricUseCase
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationRefreshTokenUseCase
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationUserInfoUseCase
import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository
import com.soltario.mobile.arch.features.authentication.repository.locale.AuthenticatorLocalDataSource
import com.soltario.mobile.arch.features.authentication.repository.mappers.AuthenticationMappers
import com.soltario.mobile.arch.features.authentication.repository.remote.AuthenticatorRemoteDataSource
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import com.soltario.mobile.arch.network.LocalDateTimeTypeConverter
import com.soltario.mobile.arch.network.LocalDateTypeConverter
import com.soltario.mobile.arch.network.LocalTimeTypeConverter
import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor
import com.velnofen.mobile.app.arch.app.remoteconfig.RemoteConfigManager
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ksp.generated.createAssociatedServiceUseCase
import org.koin.ksp.generated.createAssociateServiceUseCase
import org.koin.ksp.generated.createAssociatedServicesLocalDataSource
import org.koin.ksp.generated.createAssociatedServicesRemoteDataSource
import org.koin.ksp.generated.createAssociatedServicesRepository
import org.koin.ksp.generated.provideAnmacUseCase
import org.koin.ksp.generated.resolveFileWriter
import retrofit2.Retrofit

/**
 * Maps a numeric index to one dependency factory. The first argument is the Koin scope and the
 * second its parameters, except for indices 19 to 22, which take a WebViewUrlInterceptor and a
 * string map. Each index must keep its meaning, because callers choose the factory only by the
 * number they pass in.
 */
class DefinitionDispatcher(val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any index not listed, including negative numbers or numbers above 28, falls through to
        // the else branch and resolves the Anmac use case. A wrong index therefore builds that
        // object instead of failing.
        when (index) {
            0 -> {
                // The casts throw ClassCastException if the arguments do not have the expected
                // types. Scope and ParametersHolder must be passed in that order.
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return apiModule.run {
            val preferenceManager = _scope.get<PreferenceManager>()
        SessionManager(preferenceManager) 
        
                }
            }
            1 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return apiModule.run {
            val context = _scope.get<Context>() // Obtén el contexto de la aplicación
            val sessionManager = _scope.get<SessionManager>()


        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // The response cache lives under the app cache directory and is limited to 10L * 1024 *
        // 1024 = 10,485,760 bytes (10 MiB). OkHttp evicts entries once the cache grows past that
        // size.
        val cache = Cache(File(context.cacheDir, "retrofit_cache"), 10L * 1024 * 1024)

        // OkHttp runs application interceptors in the order they were added. AuthInterceptor
        // therefore acts first, and the logging interceptor records the request after any changes
        // AuthInterceptor makes.
        OkHttpClient.Builder() 
            .addInterceptor(AuthInterceptor(sessionManager)
            )
            .addInterceptor(loggingInterceptor)
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()



                }
            }
            2 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return apiModule.run {
             // These converters let Gson read and write the Joda LocalTime, LocalDate and
             // LocalDateTime types. Without them Gson falls back to reflection on the Joda
             // classes.
             val gson = GsonBuilder()
            .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeConverter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeConverter())
            .create()
        gson


                }
            }
            3 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return apiModule.run {
             // This client and Gson instance come from the scope, so they are the objects built by
             // indices 1 and 2 when those factories are registered for these types.
             val okHttpClient = _scope.get<OkHttpClient>()
      
        val gson = _scope.get<Gson>() 

        // The same client and Gson are used here as in index 4. The two Retrofit instances differ
        // only in their base URL. Retrofit requires a base URL that ends in a slash.
        createRetrofit(okHttpClient, gson, "https://api2.service.example/") 

                }
            }
            4 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return apiModule.run {
     val okHttpClient = _scope.get<OkHttpClient>()
			         
			        
			        val gson = _scope.get<Gson>()

			        createRetrofit(okHttpClient, gson, "https://id.service.example/")

                }
            }
            5 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
     // This asks for the Retrofit instance registered under the qualifier "ID". Renaming that
     // qualifier without updating this lookup makes resolution fail at runtime.
     _scope.get<Retrofit>(named("ID")).create(AuthenticationService::class.java)

                }
            }
            6 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
    // Indices 6, 7 and 8 each wrap the same AuthenticatorRepository type, so how many repository
    // instances exist depends on how that definition is scoped.
    val authenticationRepository = _scope.get<AuthenticatorRepository>()
            AuthenticationUserInfoUseCase(authenticationRepository)

                }
            }
            7 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
    val authenticationRepository = _scope.get<AuthenticatorRepository>()
            AuthenticationEnableBiometricUseCase(authenticationRepository)

                }
            }
            8 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
    val authenticationRepository = _scope.get<AuthenticatorRepository>()
            AuthenticationRefreshTokenUseCase(authenticationRepository)

                }
            }
            9 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
     AuthenticationMappers()

                }
            }
            10 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
    AuthenticatorRemoteDataSource(
                context = _scope.get(),
                authenticationService = _scope.get<AuthenticationService>(),
                associatedCredentialServices = _scope.get<AssociatedCredentialServices>(),
                sessionManager = _scope.get<SessionManager>()
            )

                }
            }
            11 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
     AuthenticatorLocalDataSource()

                }
            }
            12 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
    JwtGenerator(
                _scope.get<SessionManager>(),
                _scope.get<TokenProviders>()
            )


                }
            }
            13 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return authenticationModule.run {
    // Building the repository resolves the remote data source, mappers, SessionManager,
    // JwtGenerator and CrashAnalyticsManager. Any one of them that cannot be resolved makes this
    // construction fail.
    AuthenticatorRepository(
                authenticationRemoteDataSource = _scope.get<AuthenticatorRemoteDataSource>(),
                authenticationMappers = _scope.get<AuthenticationMappers>(),
                sessionManager = _scope.get<SessionManager>(),
                jwtGenerator = _scope.get<JwtGenerator>(),
                crashAnalyticsManager = _scope.get<CrashAnalyticsManager>(),
            )


                }
            }
            14 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return koinCoreModule.run {
    GoIDFactory.createGoIDManager(
                context = _scope.androidContext()
            )

                }
            }
            15 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return koinCoreModule.run {
      FirebaseAnalytics.getInstance(_scope.androidContext())

                }
            }
            16 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return koinCoreModule.run {
        AnalyticsManager(
                application = _scope.androidApplication(),
                firebaseAnalytics = _scope.get<FirebaseAnalytics>()
            )

                }
            }
            17 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return remoteConfigModule.run {
     
            // Firebase.remoteConfig returns the default app's shared instance, so these settings
            // apply across the whole app.
            val firebaseRemoteConfig = Firebase.remoteConfig

            firebaseRemoteConfig.let {

                // The settings builder is empty, so the Remote Config library defaults apply,
                // including its default minimum fetch interval.
                it.setConfigSettingsAsync(
                    com.google.firebase.remoteconfig.remoteConfigSettings {
                    }
                )

                // The in-app defaults from the XML resource supply values until a fetch has been
                // activated.
                it.setDefaultsAsync(R.xml.remote_config_defaults)

                with(it) {
                    // fetchAndActivate runs asynchronously and its Task is not awaited. The
                    // instance is returned at once, so reads made right after creation may still
                    // see default or previously activated values.
                    fetchAndActivate()
                }

            }
            firebaseRemoteConfig
        

                }
            }
            18 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                
                return remoteConfigModule.run {
    // The result of this lookup is dropped. Its effect is to force the FirebaseRemoteConfig
    // definition above to be created, along with its settings, defaults and fetch, before
    // RemoteConfigManager is built.
    _scope.get<FirebaseRemoteConfig>()
    RemoteConfigManager()


                }
            }
            19 -> {
                // URL interceptor callbacks that ignore both arguments
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            20 -> {
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            21 -> {
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            22 -> {
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            23 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                // Indices 23 to 28 and the else branch hand the scope and parameters directly to
                // top-level factory functions. Those functions decide how the parameters are used.
                return createAssociatedServicesRepository(_scope, _params)
            }
            24 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociateServiceUseCase(_scope, _params)
            }
            25 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociatedServiceUseCase(_scope, _params)
            }
            26 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociatedServicesLocalDataSource(_scope, _params)
            }
            27 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociatedServicesRemoteDataSource(_scope, _params)
            }
            28 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return resolveFileWriter(_scope, _params)
            }
            else -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return provideAnmacUseCase(_scope, _params)
            }
        }
    }
}
