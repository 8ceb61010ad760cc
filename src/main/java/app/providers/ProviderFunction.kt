/*
 * Maps an integer index to one fixed job on an untyped owner, casting the owner to the type that
 * index expects. A mismatched owner and index therefore fails with a ClassCastException. Any index
 * outside 0 to 28, including negative ones, falls to the last branch, which expects a
 * SonCredentialFragment. Results are list adapters, the current session read from a repository's
 * sessionManager, a weakly held activity, a notification helper or a credential key string.
 * Branches run only for their side effects and return Unit. The owner and index are the only state
 * kept.
 */
package app.providers

import android.Manifest
import androidx.camera.view.f
import androidx.navigation.fragment.findNavController
import ar.gob.selrorel.R
import com.soltario.mobile.arch.app.callbacks.AdapterCallback
import com.soltario.mobile.arch.app.notification.AppFirebaseMessagingService
import com.soltario.mobile.arch.app.notification.NotificationHelper
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.bottomsheet.BaseBottomSheetFragment
import com.soltario.mobile.arch.features.charges.repository.ChargesRepository
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.election.ElectionRepository
import com.soltario.mobile.arch.features.sons.SonsRepository
import com.soltario.mobile.feature.charges.MyChargesFragment
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import com.soltario.mobile.feature.deeplink.DeepLinkDispatcherActivity
import com.soltario.mobile.feature.deeplink.fragment.PushNotificationFragment
import com.soltario.mobile.feature.dni.fragment.DniFragment
import com.soltario.mobile.feature.dni.fragment.activation.DniActivatedFragment
import com.soltario.mobile.feature.dni.fragment.details.DniDetailFragment
import com.soltario.mobile.feature.documents.MyDocumentsFragment
import com.soltario.mobile.feature.documents.aeronautical.AeronauticalCredentialsFragment
import com.soltario.mobile.feature.documents.anmac.AnmacCredentialsFragment
import com.soltario.mobile.feature.documents.educationalDegrees.EducationalDegreesFragment
import com.soltario.mobile.feature.documents.medical.MedicalLicensesCredentialsFragment
import com.soltario.mobile.feature.health.cannabis.CannabisFragment
import com.soltario.mobile.feature.health.main.MyHealthFragment
import com.soltario.mobile.feature.health.precription.MedicalPrescriptionsCredentialsFragment
import com.soltario.mobile.feature.health.precription.details.MedicalPrescriptionDetailFragment
import com.soltario.mobile.feature.health.vaccines.MyVaccinesFragment
import com.soltario.mobile.feature.home.bottomsheet.NotificationPermissionBottomSheet
import com.soltario.mobile.feature.jobs.fragment.JobsFragment
import com.soltario.mobile.feature.privacysecurity.SecurityAndPrivacyFragment
import com.soltario.mobile.feature.procedure.ProcedureFragment
import com.soltario.mobile.feature.procedure.SubsidyDetailFragment
import com.soltario.mobile.feature.services.ui.AssociateErrorServicesFragment
import com.soltario.mobile.feature.sons.fragment.SonVaccinesFragment
import com.soltario.mobile.feature.sons.fragment.add.SonAddFragment
import com.soltario.mobile.feature.sons.fragment.credential.SonCredentialFragment
import java.lang.ref.WeakReference

// Produces the value or runs the action selected by procIndex for the given owner.
class ProviderFunction(val owner: Any, val procIndex: Int) : () -> Any? {
    /**
     * The when is evaluated anew on every call, so adapters, helpers and references are built
     * fresh each time rather than cached.
     */
    override fun invoke(): Any? =
        when (procIndex) {
            0 -> NotificationHelper(owner as AppFirebaseMessagingService)
            // If the sheet is detached, activity is null and the cast to the non-null BaseActivity
            // throws instead of producing an empty reference.
            1 -> ((owner as BaseBottomSheetFragment).activity as BaseActivity)
                .let { WeakReference(it) }
            // Indices 2, 4 and 5 differ only in the repository type, and each reads the current
            // session from that repository's sessionManager.
            2 -> {(owner as ChargesRepository).sessionManager.currentSession() }
            // Joins the text of CredentialType.FREE_PASS_SON, an underscore and the son's dni, so
            // a dni of 12345678 yields that text followed by "_12345678".
            3 -> (this.owner as Son).let { CredentialType.FREE_PASS_SON.toString() + "_" + it.dni }
            4 -> (this.owner as ElectionRepository).sessionManager.currentSession()
            5 -> (this.owner as SonsRepository).sessionManager.currentSession()
            6 -> MyChargesFragment.createAdapter(this.owner as MyChargesFragment)
            // If the weakly held activity has been cleared, get() returns null and the safe call
            // skips dispatchToMain without error. A non-null activity of another type still fails
            // the cast.
            7 -> {
                ((owner as PushNotificationFragment).activityRef().get() as DeepLinkDispatcherActivity?)
                    ?.dispatchToMain()
                // Side-effect branches end in Unit so that every branch still yields a value for
                // the Any? result.
                Unit
            }
            8 -> DniFragment.createAdapter(this.owner as DniFragment)
            9 -> {
                // Passes the action id and the fragment's NavController to f.navigate, and
                // findNavController throws if the fragment is not inside a navigation host.
                f.navigate(
                    R.id.action_dniActivatedFragment_to_dniFragment,
                    (this.owner as DniActivatedFragment).findNavController(),
                )
                Unit
            }
            // Builds a CredentialsAdapter with selection off, using the hosting activity.
            // requireActivity throws when the fragment is detached.
            10 -> (owner as DniDetailFragment).requireActivity()
                .let { CredentialsAdapter(it, selectionEnable = false, callback = AdapterCallback(20)) }
            11 -> MyDocumentsFragment.createAdapter(this.owner as MyDocumentsFragment)
            12 -> AeronauticalCredentialsFragment.createAdapter(this.owner as AeronauticalCredentialsFragment)
            13 -> AnmacCredentialsFragment.createAdapter(this.owner as AnmacCredentialsFragment)
            14 -> EducationalDegreesFragment.createAdapter(this.owner as EducationalDegreesFragment)
            15 -> MedicalLicensesCredentialsFragment.createAdapter(this.owner as MedicalLicensesCredentialsFragment)
            16 -> CannabisFragment.createAdapter(this.owner as CannabisFragment)
            17 -> MyHealthFragment.createAdapter(this.owner as MyHealthFragment)

            18 -> MedicalPrescriptionsCredentialsFragment.createAdapter(this.owner as MedicalPrescriptionsCredentialsFragment)
            // Built like index 10 but from the fragment's context and with a different
            // AdapterCallback argument. requireContext likewise throws when detached.
            19 -> (owner as MedicalPrescriptionDetailFragment).requireContext()
                .let { CredentialsAdapter(it, selectionEnable = false, callback = AdapterCallback(21)) }
            20 -> MyVaccinesFragment.createAdapter(this.owner as MyVaccinesFragment)
            // The permission outcome arrives in the launcher's registered callback, not in this
            // function's return value.
            21 -> {
                (owner as NotificationPermissionBottomSheet).permissionLauncher.launch( Manifest.permission.POST_NOTIFICATIONS)
                Unit
            }
            22 -> JobsFragment.createAdapter(this.owner as JobsFragment)
            23 -> SecurityAndPrivacyFragment.createAdapter(this.owner as SecurityAndPrivacyFragment)
            24 -> ProcedureFragment.createAdapter(this.owner as ProcedureFragment)
            25 -> SubsidyDetailFragment.createAdapter(this.owner as SubsidyDetailFragment)
            26 -> {
                (owner as AssociateErrorServicesFragment).viewModel.updateServicesAssociated()
                Unit
            }
            27 -> SonVaccinesFragment.createAdapter(owner as SonVaccinesFragment)
            28 -> {
                // createBinding() is called once and its field is reused, so the text check and
                // the error message act on the same view.
                val input = (this.owner as SonAddFragment).createBinding().c
                // A DNI needs at least 7 characters
                if(!input.text.isNullOrBlank() && input.text!!.length >= 7) {
                    (this.owner as SonAddFragment).viewModel.add(input.text.toString())
                } else {
                    // Reached for null, blank or short text. "123456" (six characters) or seven
                    // spaces land here and set the invalid-DNI message on the field, leaving the
                    // view model untouched, while "1234567" passes to viewModel.add.
                    input.error = (this.owner as SonAddFragment).getString(R.string.son_invalid_dni)
                }
                Unit
            }
            else -> SonCredentialFragment.createAdapter(this.owner as SonCredentialFragment)
        }
}
