package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationEnableBiometricUseCase
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationUserInfoUseCase
import com.soltario.mobile.arch.features.calendar.domain.usecase.CalendarUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentNoPaymentsUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesUseCase
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.dni.domain.usecase.DeleteDniUseCase
import com.soltario.mobile.arch.features.dni.domain.usecase.DniActivationUseCase
import com.soltario.mobile.arch.features.dni.domain.usecase.DniDetailUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AdvertisementsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllBannersUseCase
import com.soltario.mobile.arch.features.news.repository.NewsRepository
import com.soltario.mobile.arch.features.news.repository.mapper.AdvertisementsMapper
import com.soltario.mobile.arch.features.profile.domain.usecase.CompleteProfileUseCase
import com.soltario.mobile.arch.features.services.domain.usecase.AssociateServiceUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.MyVehiclesUseCase
import com.soltario.mobile.arch.features.voucher.domain.usecase.RedeemVoucherUseCase
import com.soltario.mobile.feature.aboutUs.AboutUsViewModel
import com.soltario.mobile.feature.authenticator.ui.AuthenticatorViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.biometric.BiometricViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.onboarding.OnBoardingViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.welcome.WelcomeViewModel
import com.soltario.mobile.feature.charges.ChargesDetailsNoPaymentsViewModel
import com.soltario.mobile.feature.charges.ChargesDetailsViewModel
import com.soltario.mobile.feature.charges.ChargesPaymentDetailsViewModel
import com.soltario.mobile.feature.charges.ChargesViewModel
import com.soltario.mobile.feature.credentials.domain.download.DownloadCriminalRecordsUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCudUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.images.CredentialImageUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AllCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DriverLicenseUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MyVehiclesAnnouncementUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation
import com.soltario.mobile.feature.credentials.ui.image.CredentialImageViewModel
import com.soltario.mobile.feature.deeplink.DeepLinkViewModel
import com.soltario.mobile.feature.dni.DniViewModel
import com.soltario.mobile.feature.dni.fragment.activation.DniRequestViewModel
import com.soltario.mobile.feature.dni.fragment.delete.DniDeleteViewModel
import com.soltario.mobile.feature.dni.fragment.details.DniDetailsViewModel
import com.soltario.mobile.feature.dni.fragment.revoke.DniRevokeViewModel
import com.soltario.mobile.feature.documents.MyDocumentsViewModel
import com.soltario.mobile.feature.documents.aeronautical.AeronauticalCredentialsViewModel
import com.soltario.mobile.feature.procedure.domain.AllProcedureSectionUseCase
import com.soltario.mobile.feature.sons.domain.AllSonsCredentialsUseCase
import com.soltario.mobile.feature.sons.factory.SonDetailFactory
import com.soltario.mobile.feature.vehicles.domain.AllVehicleCredentialsUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal fun Scope.provideAboutUsViewModel(): AboutUsViewModel {
	// There are no dependencies, so this factory never touches the scope and cannot fail on
	// resolution.
	return AboutUsViewModel()
}

internal fun Scope.provideAdvertisementsUseCase(): AdvertisementsUseCase {
	// Both collaborators are resolved from this scope at creation time, so a missing
	// NewsRepository or AdvertisementsMapper definition fails here rather than later inside the
	// use case.
	return AdvertisementsUseCase(get<NewsRepository>(), get<AdvertisementsMapper>())
}

internal fun Scope.provideAeronauticalCredentialsViewModel(): AeronauticalCredentialsViewModel {
	return AeronauticalCredentialsViewModel(get<AeronauticalSectionUseCase>())
}

internal fun Scope.provideAuthenticatorViewModel(): AuthenticatorViewModel {
	return AuthenticatorViewModel(get<AuthenticationUserInfoUseCase>())
}

internal fun Scope.provideBiometricViewModel(): BiometricViewModel {
	return BiometricViewModel(get<AuthenticationEnableBiometricUseCase>())
}

internal fun Scope.provideChargesDetailsViewModel(): ChargesDetailsViewModel {
	return ChargesDetailsViewModel()
}

// The credential and the flag come from the definition parameters, the use case from the scope
internal fun Scope.provideChargesPaymentDetailsViewModel(params: ParametersHolder): ChargesPaymentDetailsViewModel {
	// Definition parameters are looked up by type, not by position, so the caller must pass
	// exactly one ChargeCredential; a missing one fails here with DefinitionParameterException
	// instead of reaching the view model as null.
	val credential = params.getOrNull<ChargeCredential>(ChargeCredential::class)
		?: throw DefinitionParameterException("No value found for type '${ChargeCredential::class.getFullName()}'")
	// The flag is also matched by its Boolean type, so two Boolean parameters could not be told
	// apart; absence throws rather than defaulting to false.
	val booleanValue = params.getOrNull<Boolean>(Boolean::class)
		?: throw DefinitionParameterException("No value found for type '${Boolean::class.getFullName()}'")
	// The parameters are checked before the scope lookup, so a missing parameter is reported even
	// when ChargesPaymentUseCase is also unresolvable.
	return ChargesPaymentDetailsViewModel(credential, booleanValue, get<ChargesPaymentUseCase>())
}

internal fun Scope.provideChargesViewModel(): ChargesViewModel {
	return ChargesViewModel(get<ChargesUseCase>())
}

internal fun Scope.provideCredentialImageViewModel(): CredentialImageViewModel {
	return CredentialImageViewModel(get<CredentialImageUseCase>())
}

internal fun Scope.provideAllBannersUseCase(): AllBannersUseCase {
	// The four use cases are resolved in this fixed order, and the first one missing from the
	// scope stops creation with Koin's resolution error.
	return AllBannersUseCase(get<CalendarUseCase>(), get<CompleteProfileUseCase>(), get<AssociateServiceUseCase>(), get<RedeemVoucherUseCase>())
}

internal fun Scope.provideDeepLinkViewModel(): DeepLinkViewModel {
	return DeepLinkViewModel()
}

internal fun Scope.provideDniDeleteViewModel(): DniDeleteViewModel {
	return DniDeleteViewModel(get<DeleteDniUseCase>())
}

internal fun Scope.provideDniDetailsViewModel(): DniDetailsViewModel {
	return DniDetailsViewModel(get<DniDetailUseCase>())
}

internal fun Scope.provideDniRevokeViewModel(): DniRevokeViewModel {
	// This shares DeleteDniUseCase with DniDeleteViewModel; the two view models get whatever
	// instance the scope's definition yields, one shared or one per call.
	return DniRevokeViewModel(get<DeleteDniUseCase>())
}

internal fun Scope.provideDniViewModel(): DniViewModel {
	return DniViewModel(get<DniActivationUseCase>())
}

internal fun Scope.provideDniRequestViewModel(): DniRequestViewModel {
	// DniViewModel resolves the same DniActivationUseCase, so both screens depend on one
	// definition of it.
	return DniRequestViewModel(get<DniActivationUseCase>())
}

internal fun Scope.provideMyDocumentsViewModel(): MyDocumentsViewModel {
	// All four use cases must be defined in this scope; the download use cases are resolved even
	// if the screen never downloads.
	return MyDocumentsViewModel(get<AllCredentialsUseCase>(), get<DownloadCriminalRecordsUseCase>(), get<DownloadCudUseCase>(), get<DownloadSymbolUseCase>())
}

internal fun Scope.provideOnBoardingViewModel(): OnBoardingViewModel {
	return OnBoardingViewModel()
}

internal fun Scope.provideWelcomeViewModel(): WelcomeViewModel {
	return WelcomeViewModel()
}

internal fun Scope.provideSonDetailFactory(): SonDetailFactory {
	return SonDetailFactory()
}

internal fun Scope.provideAllSonsCredentialsUseCase(): AllSonsCredentialsUseCase {
	// Each child credential source is resolved separately, so any one of the four missing breaks
	// creation of the aggregate use case.
	return AllSonsCredentialsUseCase(get<Covid19SonUseCase>(), get<CUDSonUseCase>(), get<VaccineSonInformation>(), get<SonFreePassUseCase>())
}

internal fun Scope.provideAllProcedureSectionUseCase(): AllProcedureSectionUseCase {
	return AllProcedureSectionUseCase(get<ProcedureUseCase>(), get<ProcedureSymbolUseCase>(), get<ProcedureFreePassUseCase>(), get<ProcedureSubsidyApplicationUseCase>())
}

internal fun Scope.provideAllVehicleCredentialsUseCase(): AllVehicleCredentialsUseCase {
	// ResourcesProvider comes first, followed by the four credential sources; every one must be
	// resolvable for the aggregate to be built.
	return AllVehicleCredentialsUseCase(get<ResourcesProvider>(), get<DriverLicenseUseCase>(), get<MyVehiclesUseCase>(), get<SymbolCredentialUseCase>(), get<MyVehiclesAnnouncementUseCase>())
}

// The string comes from the definition parameters, the use case from the scope
internal fun Scope.provideChargesDetailsNoPaymentsViewModel(params: ParametersHolder): ChargesDetailsNoPaymentsViewModel {
	// The String is found by type alone, so the caller must pass exactly one String parameter;
	// without it resolution throws instead of handing an empty or null value to the view model.
	val value = params.getOrNull<String>(String::class)
		?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'")
	// The parameter goes first and the scope-resolved use case second, matching the constructor;
	// only the String varies per call.
	return ChargesDetailsNoPaymentsViewModel(value, get<ChargesPaymentNoPaymentsUseCase>())
}
