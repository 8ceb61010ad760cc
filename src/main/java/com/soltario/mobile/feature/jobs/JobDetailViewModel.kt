/*
 * Builds the detail rows for a single Job once, at construction, and publishes them as a state
 * flow for the screen. Init assembles an ordered list of CredentialRowContent items: spacers,
 * dividers, headers, labelled columns, a data source line and contact links. It picks one of two
 * layouts by whether categoriaProfesional is null. The list is wrapped in one CredentialRow.Card
 * with the job and emitted as JobDetailsViewState.Success, replacing the initial Loading value.
 * Nothing else in the class changes the state.
 */
package com.soltario.mobile.feature.jobs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.domain.model.Job
import com.soltario.mobile.arch.features.jobs.domain.usecase.JobDetailsUseCase
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

/**
 * Koin supplies the Job as a caller-passed parameter and resolves the use case from its graph. The
 * use case is only read during init, not stored.
 */
@KoinViewModel
class JobDetailViewModel(@InjectedParam job: Job,
                         jobDetailsUseCase: JobDetailsUseCase
) : BaseViewModel() {

    /**
     * The initial Loading value lasts only until init finishes, since the rows are built
     * synchronously in the constructor.
     */
    private val jobDetailState =
        MutableStateFlow<JobDetailsViewState>(JobDetailsViewState.Loading)
    /**
     * Same object as jobDetailState, typed as mutable, so the assignment at the end of init goes
     * through this name and updates both.
     */
    val jobDetailStateView: MutableStateFlow<JobDetailsViewState> = jobDetailState

    init {
        // Used for rows whose text must be an already resolved string (Title, Source,
        // InformationContact), while Header and Column rows are given resource IDs.
        val resourcesProvider = jobDetailsUseCase.jobsDetailFactory.resourcesProvider
        val credentials = mutableListOf<CredentialRow>()
        val employeerRowContents = mutableListOf<CredentialRowContent>()
        val content = mutableListOf<CredentialRowContent>()
        // Common opening: a header, then CUIT, start date and address columns, each preceded by
        // spacing; list order is on-screen order.
        employeerRowContents.add(CredentialRowContent.Padding8)
        employeerRowContents.add(
            CredentialRowContent.Header(titleRes = R.string.my_job_details_employer_data)
        )
        employeerRowContents.add(CredentialRowContent.Padding4)
        employeerRowContents.add(
            CredentialRowContent.Column(
                R.string.my_job_details_employer_cuit,
                job.cuit
            )
        )
        employeerRowContents.add(CredentialRowContent.Padding8)
        employeerRowContents.add(
            CredentialRowContent.Column(
                R.string.my_job_details_employer_start_date,
                job.startDate
            )
        )
        employeerRowContents.add(CredentialRowContent.Padding8)
        employeerRowContents.add(
            CredentialRowContent.Column(
                R.string.my_job_details_employer_address,
                job.address
            )
        )
        employeerRowContents.add(CredentialRowContent.Padding8)
        // A null categoriaProfesional selects the layout with contract type, last declaration and
        // three colored contribution statuses. A non-null one selects the category, hours,
        // insurer, last payment and health-care layout. The same test picks the footer below.
        if (job.categoriaProfesional == null) {
            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_job_details_employer_contract_type,
                    job.contractType
                )
            )

            // This spacer is added even when lastDeclaredByEmployeer is null and its column is
            // skipped.
            employeerRowContents.add(CredentialRowContent.Padding8)
            job.lastDeclaredByEmployeer?.let {
                employeerRowContents.add(
                    CredentialRowContent.Column(
                        R.string.my_job_details_employer_last_declared,
                        it
                    )
                )
            }
            employeerRowContents.add(CredentialRowContent.Padding16)
            employeerRowContents.add(CredentialRowContent.Divider)
            employeerRowContents.add(CredentialRowContent.Padding16)
            // Unlike Header above, Title takes the string already resolved through
            // resourcesProvider.
            employeerRowContents.add(
                CredentialRowContent.Title(
                    resourcesProvider.getString(R.string.my_job_details_employer_period_aports)
                )
            )

            employeerRowContents.add(CredentialRowContent.Padding8)
            // Kotlin's String?.equals returns false for a null receiver, so missing data falls to
            // the else branch, where let skips the row. Only an exact, case-sensitive "No Aplica"
            // gives a plain uncolored column.
            if (job.estadoAportesSeguridadSocialData?.nombre.equals("No Aplica")) {
                employeerRowContents.add(
                    CredentialRowContent.Column(
                        R.string.my_job_details_employer_social_security,
                        job.estadoAportesSeguridadSocialData?.nombre ?: ""
                    )
                )

            } else {
                // For any other status the same parsed color tints the text and fills a new oval
                // drawable used as the row icon, e.g. "#FF0000" gives red text beside a red dot.
                job.estadoAportesSeguridadSocialData?.let {
                    employeerRowContents.add(
                        CredentialRowContent.Column(
                            R.string.my_job_details_employer_social_security,
                            it.nombre, textColor = Color.parseColor(it.color),
                            iconShape = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(Color.parseColor(it.color))
                            }
                        )
                    )
                }

            }
            employeerRowContents.add(CredentialRowContent.Padding8)
            // Same rule as the social security status: null data adds no row, an exact "No Aplica"
            // adds a plain one, and anything else adds a colored one.
            if (job.estadoAportesObraSocialData?.nombre.equals("No Aplica")) {
                employeerRowContents.add(
                    CredentialRowContent.Column(
                        R.string.my_job_details_employer_health_care,
                        job.estadoAportesObraSocialData?.nombre ?: ""
                    )
                )

            } else {
                job.estadoAportesObraSocialData?.let {
                    employeerRowContents.add(
                        CredentialRowContent.Column(
                            R.string.my_job_details_employer_health_care,
                            it.nombre, textColor = Color.parseColor(it.color),
                            iconShape = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(Color.parseColor(it.color))
                            }
                        )
                    )
                }
            }

            employeerRowContents.add(CredentialRowContent.Padding8)
            // The third status follows the identical three-way rule; only the label resource
            // differs.
            if (job.estadoContribucionesObraSocialData?.nombre.equals("No Aplica")) {
                employeerRowContents.add(
                    CredentialRowContent.Column(
                        R.string.my_job_details_employer_health_care_contributions,
                        job.estadoContribucionesObraSocialData?.nombre ?: ""
                    )
                )
            } else {
                job.estadoContribucionesObraSocialData?.let {
                    employeerRowContents.add(
                        CredentialRowContent.Column(
                            R.string.my_job_details_employer_health_care_contributions,
                            it.nombre, textColor = Color.parseColor(it.color),
                            iconShape = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(Color.parseColor(it.color))
                            }
                        )
                    )
                }

            }

        } else {

            // Here categoriaProfesional is known non-null from the if test, so it is passed
            // without a fallback.
            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_job_details_employer_profesional_category,
                    job.categoriaProfesional
                )
            )

            employeerRowContents.add(CredentialRowContent.Padding8)
            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_job_details_employer_contract_type,
                    job.contractType
                )
            )

            employeerRowContents.add(CredentialRowContent.Padding8)
            // In this layout, missing optional fields still produce a row, with an empty string as
            // the value, rather than being skipped.
            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_job_details_employer_week_hours,
                    job.horasSemanales ?: ""
                )
            )

            employeerRowContents.add(CredentialRowContent.Padding8)
            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_jobs_art,
                    job.aseguradoraDeRiesgosDelTrabajo ?: ""
                )
            )

            // This layout places dividers with no spacers around them, unlike the null-category
            // branch.
            employeerRowContents.add(CredentialRowContent.Divider)
            employeerRowContents.add(
                CredentialRowContent.Title(
                    resourcesProvider.getString(R.string.my_job_details_employer_period_aports)
                )
            )

            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_job_details_employer_last_registered_payment,
                    job.ultimoPagoRegistrado ?: ""
                )
            )

            employeerRowContents.add(CredentialRowContent.Divider)
            employeerRowContents.add(
                CredentialRowContent.Column(
                    R.string.my_job_details_employer_selected_health_care,
                    job.obraSocial ?: ""
                )
            )

        }

        // Both layouts share this closing block: spacing, a divider, a Source row with label and
        // source name, then another divider.
        employeerRowContents.add(CredentialRowContent.Padding16)
        employeerRowContents.add(CredentialRowContent.Divider)
        employeerRowContents.add(
            CredentialRowContent.Source(
                resourcesProvider.getString(R.string.credential_source_data),
                resourcesProvider.getString(R.string.arca)
            )
        )
        employeerRowContents.add(CredentialRowContent.Divider)
        // Repeats the layout test to choose the footer: two contact links separated by dividers
        // when null, one link without an explicit icon otherwise.
        if (job.categoriaProfesional == null) {
            employeerRowContents.add(CredentialRowContent.Padding16)
            employeerRowContents.add(
                CredentialRowContent.InformationContact(
                    informationId = "https://www.afip.gob.ar/aportesenlinea/",
                    text = resourcesProvider.getString(R.string.my_job_details_employer_job_footer_employee_text)
                )
            )

            employeerRowContents.add(CredentialRowContent.Padding16)
            employeerRowContents.add(CredentialRowContent.Divider)
            employeerRowContents.add(CredentialRowContent.Padding16)
            // Only this contact sets both iconColor and icon; the first one relies on
            // InformationContact's defaults for both.
            employeerRowContents.add(
                CredentialRowContent.InformationContact(
                    informationId = "https://www.afip.gob.ar/denuncias/denuncias-fiscales/seguridad-social.asp",
                    text = resourcesProvider.getString(R.string.my_job_details_employer_info_channels_for_denounces),
                    iconColor = R.color.primaryColor,
                    icon = R.drawable.ic_denunciation
                )
            )

            employeerRowContents.add(CredentialRowContent.Padding16)

        } else {
            employeerRowContents.add(
                CredentialRowContent.InformationContact(
                    informationId = "https://casasparticulares.afip.gob.ar/default.aspx",
                    text = resourcesProvider.getString(R.string.my_job_details_employer_footer_house_personel_text),
                    iconColor = R.color.primaryColor
                )
            )
        }


        // Copies the finished rows into content, which becomes the single card's row list together
        // with the job.
        content.addAll(employeerRowContents.toList())
        credentials.add(CredentialRow.Card(job, content.toList()))
        val credential = credentials.toList()
        // Emits the only state change this class makes; collectors that start later still receive
        // Success, since a StateFlow keeps its latest value.
        jobDetailStateView.value = JobDetailsViewState.Success(credential)
    }
}
