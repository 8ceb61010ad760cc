package org.koin.ksp.generated

import com.soltario.mobile.arch.features.home.domain.usecase.AllInformationMultipleUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllSectionsUseCase
import com.soltario.mobile.feature.documents.anmac.AnmacCredentialsViewModel
import com.soltario.mobile.feature.documents.educationalDegrees.EducationalDegreesViewModel
import com.soltario.mobile.feature.documents.medical.MedicalLicensesCredentialsViewModel
import com.soltario.mobile.feature.elections.WhereIVoteViewModel
import com.soltario.mobile.feature.health.cannabis.CannabisViewModel
import com.soltario.mobile.feature.health.main.MyHealthViewModel
import com.soltario.mobile.feature.health.precription.MedicalPrescriptionsCredentialsViewModel
import com.soltario.mobile.feature.health.precription.details.MedicalPrescriptionDetailViewModel
import com.soltario.mobile.feature.health.vaccines.MyVaccinesViewModel
import com.soltario.mobile.feature.home.HomeViewModel
import com.soltario.mobile.feature.jobs.JobDetailViewModel
import com.soltario.mobile.feature.jobs.JobsViewModel
import com.soltario.mobile.feature.landing.LandingViewModel
import com.soltario.mobile.feature.news.NewsViewModel
import com.soltario.mobile.feature.phones.PhonesViewModel
import com.soltario.mobile.feature.privacysecurity.SecurityAndPrivacyViewModel
import com.soltario.mobile.feature.procedure.ProcedureViewModel
import com.soltario.mobile.feature.procedure.SubsidyDetailViewModel
import com.soltario.mobile.feature.profile.ProfileViewModel
import com.soltario.mobile.feature.services.ui.ServicesViewModel
import com.soltario.mobile.feature.services.ui.checkServices.CheckServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions that build view models and use cases from the scope.
private fun createLandingViewModel(scope: Scope, parameters: ParametersHolder): LandingViewModel {
        // Each scope.get() infers its type from the constructor parameter in the same position, so
        // these calls resolve whatever definition matches that type. If no definition exists,
        // resolution throws when the view model is created, not at startup.
        return LandingViewModel(
            scope.get(),
        )
    }
/**
 * The four dependencies are resolved in constructor order. If two parameters share a type, they
 * receive the same definition, and swapping them in the constructor still compiles.
 */
private fun createHomeViewModel(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
private fun createNewsViewModel(scope: Scope, parameters: ParametersHolder): NewsViewModel {
        return NewsViewModel(
            scope.get(),
        )
    }
private fun createServicesViewModel(scope: Scope, parameters: ParametersHolder): ServicesViewModel {
        return ServicesViewModel(
            scope.get(),
        )
    }
private fun createMyVaccinesViewModel(scope: Scope, parameters: ParametersHolder): MyVaccinesViewModel {
        return MyVaccinesViewModel(
            scope.get(),
        )
    }
private fun createJobsViewModel(scope: Scope, parameters: ParametersHolder): JobsViewModel {
        return JobsViewModel(
            scope.get(),
            scope.get(),
        )
    }
// The job comes from the definition parameters; a missing one throws DefinitionParameterException.
private fun createJobDetailViewModel(scope: Scope, parameters: ParametersHolder): JobDetailViewModel {
        // Only the first argument comes from the caller's parameters. The rest still come from the
        // scope, so the caller passes exactly the job and nothing more.
        return JobDetailViewModel(
            parameters.get(),
            scope.get(),
        )
    }
private fun createProfileViewModel(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            scope.get(),
            scope.get(),
        )
    }
private fun createPhonesViewModel(scope: Scope, parameters: ParametersHolder): PhonesViewModel {
        return PhonesViewModel(
            scope.get(),
        )
    }
private fun createProcedureViewModel(scope: Scope, parameters: ParametersHolder): ProcedureViewModel {
        return ProcedureViewModel(
            scope.get(),
        )
    }
private fun createSubsidyDetailViewModel(scope: Scope, parameters: ParametersHolder): SubsidyDetailViewModel {
        return SubsidyDetailViewModel(
            scope.get(),
        )
    }
// The padron credential comes from the definition parameters; a missing one throws DefinitionParameterException.
private fun createWhereIVoteViewModel(scope: Scope, parameters: ParametersHolder): WhereIVoteViewModel {
        // The caller's parameters supply only the first argument. The other two are looked up in
        // the scope, so adding a caller parameter of the same type as either of them does not
        // replace them.
        return WhereIVoteViewModel(
            parameters.get(),
            scope.get(),
            scope.get(),
        )
    }
private fun createMedicalLicensesCredentialsViewModel(scope: Scope, parameters: ParametersHolder): MedicalLicensesCredentialsViewModel {
        return MedicalLicensesCredentialsViewModel(
            scope.get(),
        )
    }
private fun createMedicalPrescriptionDetailViewModel(scope: Scope, parameters: ParametersHolder): MedicalPrescriptionDetailViewModel {
        return MedicalPrescriptionDetailViewModel(
            scope.get(),
        )
    }
private fun createMyHealthViewModel(scope: Scope, parameters: ParametersHolder): MyHealthViewModel {
        return MyHealthViewModel(
            scope.get(),
            scope.get(),
        )
    }
private fun createCannabisViewModel(scope: Scope, parameters: ParametersHolder): CannabisViewModel {
        return CannabisViewModel(
            scope.get(),
            scope.get(),
        )
    }
private fun createAnmacCredentialsViewModel(scope: Scope, parameters: ParametersHolder): AnmacCredentialsViewModel {
        return AnmacCredentialsViewModel(
            scope.get(),
        )
    }
/**
 * The factory ignores its parameters. Any value passed when requesting this view model is
 * discarded.
 */
private fun createMedicalPrescriptionsCredentialsViewModel(scope: Scope, parameters: ParametersHolder):
        MedicalPrescriptionsCredentialsViewModel {
        return MedicalPrescriptionsCredentialsViewModel(
            scope.get(),
        )
    }
/**
 * Both arguments come from the scope. A caller cannot inject its own instance through parameters.
 */
private fun createEducationalDegreesViewModel(scope: Scope, parameters: ParametersHolder):
        EducationalDegreesViewModel {
        return EducationalDegreesViewModel(
            scope.get(),
            scope.get(),
        )
    }
private fun createSecurityAndPrivacyViewModel(scope: Scope, parameters: ParametersHolder):
        SecurityAndPrivacyViewModel {
        return SecurityAndPrivacyViewModel(
            scope.get(),
        )
    }
private fun createCheckServicesViewModel(scope: Scope, parameters: ParametersHolder): CheckServicesViewModel {
        return CheckServicesViewModel(
            scope.get(),
        )
    }
/**
 * The parameters argument is ignored here. Every dependency of the use case comes from the scope,
 * so callers cannot override them per call.
 */
private fun createAllInformationMultipleUseCase(scope: Scope, parameters: ParametersHolder):
        AllInformationMultipleUseCase {
        return AllInformationMultipleUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
/**
 * All eight constructor arguments are scope lookups in positional order. Adding, removing or
 * reordering constructor parameters changes which types are requested here, and a type with no
 * definition fails at resolution.
 */
private fun createAllSectionsUseCase(scope: Scope, parameters: ParametersHolder): AllSectionsUseCase {
        return AllSectionsUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
