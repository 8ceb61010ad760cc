/*
 * Implements one Function1 whose branch is picked by the constructor id, so a single class serves
 * as a string formatter, a Remote Config settings block, a PDF field getter for download and
 * credential responses, an index stepper, a list-item formatter and a Koin module configurator.
 * Callers fix the id at construction and then pass an argument of the type that branch casts to.
 * An argument of another type makes the cast throw ClassCastException. Results come back as Any?,
 * with Unit from the branches used as configuration blocks. Any id that no earlier branch matches
 * reaches the last branch, which treats the argument as a Koin module.
 */
package app.koin.init

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.soltario.mobile.arch.di.module.AssociatedServicesModule
import com.soltario.mobile.arch.di.module.CredentialDownloadModule
import com.soltario.mobile.arch.di.module.CredentialsModule
import com.soltario.mobile.arch.di.module.DniModule
import com.soltario.mobile.arch.di.module.ElectionModule
import com.soltario.mobile.arch.di.module.FeedChargeModule
import com.soltario.mobile.arch.di.module.remoteConfigModule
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
import com.soltario.mobile.feature.dni.fragment.details.DniDetailFragment
import com.soltario.mobile.feature.health.precription.details.MedicalPrescriptionDetailFragment
import org.koin.core.module.Module
import org.koin.ksp.generated.configureDefaultModule
import org.koin.ksp.generated.module
import java.util.Locale

// Several small lambdas sharing one class; the id selects which one runs.
class SwitchLambda(
    val id: Int
) : Function1<Any?, Any?> {
  /**
   * The when is an expression, so the last value of each branch is what invoke returns.
   */
  override fun invoke(p1: Any?): Any? = when (id) {
    0 -> {
      val p1: String = p1 as String
      // Only the first character changes, and only if it is lowercase: "koin" gives "Koin", "Koin"
      // stays as it is, and "" is returned unchanged.
      if (p1.isNotEmpty()) {
          p1.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
              Locale.getDefault()
          ) else it.toString() }
      } else {
          p1
      }
    }
    6 -> {
      val builder: FirebaseRemoteConfigSettings.Builder = p1 as FirebaseRemoteConfigSettings.Builder
      // Touches the module holder so it gets initialised.
      val declaredModule: Module = remoteConfigModule
      // A zero minimum fetch interval lets every Remote Config fetch go to the backend instead of
      // reusing cached values.
      builder.setMinimumFetchIntervalInSeconds(0L)
      Unit
    }
    7 -> {
      val it: Unit = p1 as Unit
      Unit
    }
    8 -> {
      val it: DownloadCuilResponse = p1 as DownloadCuilResponse
      it.pdf
    }
    9 -> {
      val it: CannabisCredential = p1 as CannabisCredential
      // Only this getter turns a missing PDF into an empty string; the others return their field
      // as it is.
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
    // Steps forward through the card list, as CredentialImageViewModel's nextIndex does; the
    // view model decides which arrows the new index shows.
    18 -> {
      val currentIndex: Int = p1 as Int
      currentIndex + 1
    }
    19 -> {
      // Neither this branch nor id 18 clamps the index, so 0 gives -1 here.
      val currentIndex: Int = p1 as Int
      currentIndex - 1
    }
    20 -> {
      val defaultIndex: Int = DniDetailFragment.DEFAULT_INDEX
      // The cast checks only for Pair, since generic types are erased; the branch reads
      // DEFAULT_INDEX and yields Unit.
      val it: Pair<Any?, Int?> = p1 as Pair<Any?, Int?>
      Unit
    }
    21 -> {
      val defaultIndex: Int = MedicalPrescriptionDetailFragment.DEFAULT_INDEX
      val it: Pair<Any?, Int?> = p1 as Pair<Any?, Int?>
      Unit
    }
    22 -> {
      // "Bring ID" becomes "&#8226; Bring ID", an HTML character reference that stays literal text
      // unless the string is parsed as HTML.
      val item: String = p1 as String
      "&#8226; $item"
    }
    // Ids 23 to 28 and the else branch each give the module the definitions of a KSP-generated
    // module.
    23 -> {
      val it: Module = p1 as Module
      it.includes(AssociatedServicesModule().module)
    }
    24 -> {
      val it: Module = p1 as Module
      it.includes(CredentialDownloadModule().module)
    }
    25 -> {
      val it: Module = p1 as Module
      it.includes(CredentialsModule().module)
    }
    26 -> {
      val it: Module = p1 as Module
      // Unlike its neighbours, this branch hands the module to configureDefaultModule rather than
      // calling includes.
      configureDefaultModule(it)
    }
    27 -> {
      val it: Module = p1 as Module
      it.includes(DniModule().module)
    }
    28 -> {
      val it: Module = p1 as Module
      it.includes(ElectionModule().module)
    }
    else -> {
      val it: Module = p1 as Module
      // Creates a new FeedChargeModule object and passes its generated module to includes.
      it.includes(FeedChargeModule().module)
    }
  }
}
