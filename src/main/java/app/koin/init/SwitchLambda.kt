// Module internals are reached the same way Koin's inline builders reach them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.koin.init

import app.auth.DefinitionDispatcher
import app.di.internal.InteropUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.fennevio.androidsdk.goid.interfaces.GoIDManager
import com.soltario.mobile.arch.app.analytics.EventLogger
import com.soltario.mobile.arch.app.security.JwtGenerator
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.api.apiModule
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
import com.soltario.mobile.arch.features.credential.domain.model.CannabisCredential
import com.soltario.mobile.arch.features.credential.domain.model.CovidCertificateResponse
import com.soltario.mobile.arch.features.credential.domain.model.CudCredential
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.arch.features.download.domain.DownloadCriminalRecordsResponse
import com.soltario.mobile.arch.features.download.domain.DownloadCuilResponse
import com.soltario.mobile.arch.features.download.domain.DownloadEducationalDegreeResponse
import com.soltario.mobile.feature.credentials.ui.image.CredentialImageViewModel
import com.soltario.mobile.feature.dni.fragment.details.DniDetailFragment
import com.soltario.mobile.feature.health.precription.details.MedicalPrescriptionDetailFragment
import com.velnofen.mobile.app.arch.app.remoteconfig.RemoteConfigManager
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.ksp.generated.AssociatedServicesModuleGencom_soltario_mobile_arch_di_moduleKt
import org.koin.ksp.generated.CredentialDownloadModuleGencom_soltario_mobile_arch_di_moduleKt
import org.koin.ksp.generated.CredentialsModuleGencom_soltario_mobile_arch_di_moduleKt
import org.koin.ksp.generated.DefaultKt
import org.koin.ksp.generated.DniModuleGencom_soltario_mobile_arch_di_moduleKt
import org.koin.ksp.generated.ElectionModuleGencom_soltario_mobile_arch_di_moduleKt
import org.koin.ksp.generated.FeedChargeModuleGencom_soltario_mobile_arch_di_moduleKt
import retrofit2.Retrofit
import java.util.Locale

// Several small lambdas sharing one class; the id selects which one runs.
class SwitchLambda(
    val id: Int
) : Function1<Any?, Any?> {
  /**
   * Callers must pass the argument type their id expects; every branch casts p1 unchecked, so a
   * wrong type throws ClassCastException, and any id above 28 falls into the else branch and is
   * treated as a Module.
   */
  override fun invoke(p1: Any?): Any? = when (id) {
    // Capitalises only the first character using the device's default locale, so the result can
    // differ between locales; an empty string is returned unchanged because replaceFirstChar needs
    // a first character.
    0 -> {
      val p1: String = p1 as String
      if (p1.isNotEmpty()) {
          p1.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
              Locale.getDefault()
          ) else it.toString() }
      } else {
          p1
      }
    }
    1 -> {
      val module: Module = p1 as Module
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = apiModule
      // Factory definitions build a new instance on every lookup, so they never need eager
      // creation at start.
      val sessionManagerFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionManager::class, null, DefinitionDispatcher(0), Kind.Factory, emptyList()), module)
      KoinDefinition(module, sessionManagerFactory)
      val okHttpClientFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpClient::class, null, DefinitionDispatcher(1), Kind.Factory, emptyList()), module)
      KoinDefinition(module, okHttpClientFactory)
      val gsonFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, Gson::class, null, DefinitionDispatcher(2), Kind.Factory, emptyList()), module)
      KoinDefinition(module, gsonFactory)
      // Two Retrofit singletons of the same type are registered here; the "gateway" and "ID"
      // qualifiers are what keep them from overriding each other, so a lookup without a qualifier
      // matches neither.
      val gatewayQualifier: StringQualifier = named("gateway")
      val gatewayInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, Retrofit::class, gatewayQualifier, DefinitionDispatcher(3), Kind.Singleton, emptyList()), module)
      // A singleton in a module flagged as created-at-start must be queued explicitly here,
      // otherwise it would only be built on first lookup.
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(gatewayInstanceFactory)
      }
      KoinDefinition(module, gatewayInstanceFactory)
      val idQualifier: StringQualifier = named("ID")
      val idInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, Retrofit::class, idQualifier, DefinitionDispatcher(4), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(idInstanceFactory)
      }
      KoinDefinition(module, idInstanceFactory)
      Unit
    }
    // Dispatcher indices 5 to 13 belong to the authentication definitions; each index selects the
    // constructor code that DefinitionDispatcher runs, so renumbering must stay in step with it.
    2 -> {
      val module: Module = p1 as Module
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = authenticationModule
      val authenticationServiceFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticationService::class, null, DefinitionDispatcher(5), Kind.Factory, emptyList()), module)
      KoinDefinition(module, authenticationServiceFactory)
      val userInfoUseCaseFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticationUserInfoUseCase::class, null, DefinitionDispatcher(6), Kind.Factory, emptyList()), module)
      KoinDefinition(module, userInfoUseCaseFactory)
      val enableBiometricUseCaseFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticationEnableBiometricUseCase::class, null, DefinitionDispatcher(7), Kind.Factory, emptyList()), module)
      KoinDefinition(module, enableBiometricUseCaseFactory)
      val refreshTokenUseCaseFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticationRefreshTokenUseCase::class, null, DefinitionDispatcher(8), Kind.Factory, emptyList()), module)
      KoinDefinition(module, refreshTokenUseCaseFactory)
      val mappersFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticationMappers::class, null, DefinitionDispatcher(9), Kind.Factory, emptyList()), module)
      KoinDefinition(module, mappersFactory)
      val remoteDataSourceFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticatorRemoteDataSource::class, null, DefinitionDispatcher(10), Kind.Factory, emptyList()), module)
      KoinDefinition(module, remoteDataSourceFactory)
      val localDataSourceFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticatorLocalDataSource::class, null, DefinitionDispatcher(11), Kind.Factory, emptyList()), module)
      KoinDefinition(module, localDataSourceFactory)
      val jwtGeneratorFactory = InteropUtils.registerFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, JwtGenerator::class, null, DefinitionDispatcher(12), Kind.Factory, emptyList()), module)
      KoinDefinition(module, jwtGeneratorFactory)
      // The repository is the only singleton in this module, so every use case shares one
      // repository instance while the services and data sources are rebuilt per lookup.
      val authenticatorRepositoryInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthenticatorRepository::class, null, DefinitionDispatcher(13), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(authenticatorRepositoryInstanceFactory)
      }
      KoinDefinition(module, authenticatorRepositoryInstanceFactory)
      Unit
    }
    3 -> {
      val module: Module = p1 as Module
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = koinCoreModule
      // Dispatcher indices 15 and 16 are used here and 14 in the next branch, although both
      // branches register into koinCoreModule; the index must match the type, not the order of
      // registration.
      val firebaseAnalyticsInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseAnalytics::class, null, DefinitionDispatcher(15), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(firebaseAnalyticsInstanceFactory)
      }
      KoinDefinition(module, firebaseAnalyticsInstanceFactory)
      val eventLoggerInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, EventLogger::class, null, DefinitionDispatcher(16), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(eventLoggerInstanceFactory)
      }
      KoinDefinition(module, eventLoggerInstanceFactory)
      Unit
    }
    // Registers GoIDManager on its own, separately from the analytics singletons, even though both
    // branches touch koinCoreModule.
    4 -> {
      val module: Module = p1 as Module
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = koinCoreModule
      val goIdManagerInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, GoIDManager::class, null, DefinitionDispatcher(14), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(goIdManagerInstanceFactory)
      }
      KoinDefinition(module, goIdManagerInstanceFactory)
      Unit
    }
    5 -> {
      val module: Module = p1 as Module
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = remoteConfigModule
      val firebaseRemoteConfigInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseRemoteConfig::class, null, DefinitionDispatcher(17), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(firebaseRemoteConfigInstanceFactory)
      }
      KoinDefinition(module, firebaseRemoteConfigInstanceFactory)
      val remoteConfigManagerInstanceFactory = InteropUtils.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoteConfigManager::class, null, DefinitionDispatcher(18), Kind.Singleton, emptyList()), module)
      if (module._createdAtStart) {
          module.prepareForCreationAtStart(remoteConfigManagerInstanceFactory)
      }
      KoinDefinition(module, remoteConfigManagerInstanceFactory)
      Unit
    }
    // Sets the builder's field to zero and returns Unit, so this branch serves as a
    // settings-builder configuration block.
    6 -> {
      val builder: FirebaseRemoteConfigSettings.Builder = p1 as FirebaseRemoteConfigSettings.Builder
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = remoteConfigModule
      builder.a = 0L
      Unit
    }
    // Discards its Unit argument and returns Unit, acting as a no-op callback.
    7 -> {
      val it: Unit = p1 as Unit
      Unit
    }
    // Ids 8 to 17 each pull the PDF payload out of one response or credential type, so one
    // download path can serve them all.
    8 -> {
      val it: DownloadCuilResponse = p1 as DownloadCuilResponse
      it.pdf
    }
    // A null credencialPdf becomes an empty string, so callers get a String back instead of null.
    9 -> {
      val it: CannabisCredential = p1 as CannabisCredential
      it.credencialPdf ?: ""
    }
    10 -> {
      val it: CovidCertificateResponse = p1 as CovidCertificateResponse
      it.pdf
    }
    11 -> {
      val it: DownloadCriminalRecordsResponse = p1 as DownloadCriminalRecordsResponse
      it.pdf
    }
    12 -> {
      val it: CudCredential = p1 as CudCredential
      it.cudPdf64
    }
    13 -> {
      val it: PadronCredential = p1 as PadronCredential
      it.pdf
    }
    14 -> {
      val it: DownloadEducationalDegreeResponse = p1 as DownloadEducationalDegreeResponse
      it.pdf
    }
    15 -> {
      val it: InsuranceCredential = p1 as InsuranceCredential
      it.pdf
    }
    16 -> {
      val it: SonCudCredential = p1 as SonCudCredential
      it.cudPdf64
    }
    17 -> {
      val it: SymbolCredential = p1 as SymbolCredential
      it.credencialPdf
    }
    // Steps forward through the card list; how the index wraps or is clamped is left to
    // CredentialImageViewModel.
    18 -> {
      val currentIndex: Int = p1 as Int
      CredentialImageViewModel.nextCardIndex(currentIndex)
    }
    // Steps backward through the card list, the counterpart of id 18.
    19 -> {
      val currentIndex: Int = p1 as Int
      CredentialImageViewModel.previousCardIndex(currentIndex)
    }
    // Ids 20 and 21 read DEFAULT_INDEX and cast the pair, then return Unit without using either
    // value, so only the cast can fail.
    20 -> {
      val defaultIndex: Int = DniDetailFragment.DEFAULT_INDEX
      val it: Pair<Any?, Int?> = p1 as Pair<Any?, Int?>
      Unit
    }
    21 -> {
      val defaultIndex: Int = MedicalPrescriptionDetailFragment.DEFAULT_INDEX
      val it: Pair<Any?, Int?> = p1 as Pair<Any?, Int?>
      Unit
    }
    // Prefixes each item with the HTML bullet entity, so the result has to be rendered as HTML to
    // appear as a bullet.
    22 -> {
      val item: String = p1 as String
      "&#8226; $item"
    }
    // Ids 23 to 28 and the else branch each hand the module to a KSP-generated registration
    // function.
    23 -> {
      val it: Module = p1 as Module
      AssociatedServicesModuleGencom_soltario_mobile_arch_di_moduleKt.g(it)
    }
    24 -> {
      val it: Module = p1 as Module
      CredentialDownloadModuleGencom_soltario_mobile_arch_di_moduleKt.a(it)
    }
    25 -> {
      val it: Module = p1 as Module
      CredentialsModuleGencom_soltario_mobile_arch_di_moduleKt.b(it)
    }
    26 -> {
      val it: Module = p1 as Module
      DefaultKt.j(it)
    }
    27 -> {
      val it: Module = p1 as Module
      DniModuleGencom_soltario_mobile_arch_di_moduleKt.e(it)
    }
    28 -> {
      val it: Module = p1 as Module
      ElectionModuleGencom_soltario_mobile_arch_di_moduleKt.b(it)
    }
    else -> {
      val it: Module = p1 as Module
      FeedChargeModuleGencom_soltario_mobile_arch_di_moduleKt.e(it)
    }
  }
}
