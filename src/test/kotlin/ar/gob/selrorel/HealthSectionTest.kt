/*
 * Checks the health section reached from the dashboard, the cannabis programme screen it starts,
 * and the organ donation result fragment. Each test starts TestBackend, but signing in is left to
 * each test; afterwards the user is logged out and Koin stopped. openHealth signs in, opens home
 * and taps the health row; click refuses a hidden view before tapping; started takes the next
 * started activity's intent from the shadow. Since started consumes one intent per call, each
 * click that opens another screen is followed by exactly one call, and the order of intents
 * matches the order of clicks.
 */
package ar.gob.selrorel

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ar.gob.selrorel.data.managers.DonorRepository
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.helpers.NavigationHelper
import ar.gob.selrorel.presentation.navigation.FragmentReplacer
import ar.gob.selrorel.ui.activities.CannabisSectionActivity
import ar.gob.selrorel.ui.activities.CovidActivity
import ar.gob.selrorel.ui.activities.HealthCentersActivity
import ar.gob.selrorel.ui.activities.SectionActivity
import ar.gob.selrorel.ui.fragments.cudQueryReturn.ReturnQueryFragment
import ar.gob.selrorel.ui.fragments.organdonation.ResultOrganManifestationFragment
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.feature.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.TestBackend

/** The Java version's health section, its cannabis programme and the organ donation result. */
@RunWith(AppTestRunner::class)
class HealthSectionTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        SessionManager.getInstance().logout()
        stopKoin()
    }

    /** Signs the stub user in and opens "Mi salud" on the dashboard. */
    private fun openHealth(): Activity {
        SelSession.signIn()
        val activity = SelSession.open()
        NavigationHelper.goToHome(activity, true)
        // Row 1 is tapped next, so the list must have at least two rows.
        assertTrue(AppDriver.runUntil(20) { (activity.findViewById<RecyclerView>(R.id.rv_profiles)?.childCount ?: 0) > 1 })
        SelSession.tapRow(activity.findViewById(R.id.rv_profiles)!!, 1)
        Screen.waitFor(activity, "Programa de cannabis")
        return activity
    }

    private fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)!!
        // A hidden button fails the test here instead of being clicked unseen.
        assertTrue(view.isShown)
        view.performClick()
        // The buttons drop a second tap that comes at once.
        AppDriver.runUntil(1) { false }
    }

    /**
     * The shadow removes the intent it returns; the !! fails if nothing was started.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    @Test
    fun healthSectionShowsTheUsersRecordsAndLinksToItsScreens() {
        val activity = openHealth()
        // The validated user's donor card, her other records (the CUD with its expiry), the consent
        // she gave and her vaccines.
        Screen.waitFor(activity, "Donante de órganos")
        Screen.waitFor(activity, "Donante de médula")
        Screen.waitFor(activity, "2030-08-01")
        // The consent button shows the revoke text only once the given consent has loaded.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<Button>(R.id.btnConsentConfiguration)!!.text == activity.getString(R.string.revoke_consent_alt) })
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.cardVaccine)!!.isShown })

        click(activity, R.id.btnGoToCovidSection)
        assertEquals(CovidActivity::class.java.name, started(activity).component!!.className)
        click(activity, R.id.goToHealthCenters)
        assertEquals(HealthCentersActivity::class.java.name, started(activity).component!!.className)
        click(activity, R.id.btnGoToReprocann)
        assertEquals(CannabisSectionActivity::class.java.name, started(activity).component!!.className)
        click(activity, R.id.sendEmailCannabisProgram)
        assertEquals("mailto:programacannabis@msal.gov.ar", started(activity).dataString)
        click(activity, R.id.goToCud)
        assertEquals("https://www.argentina.gob.ar/cud/consulta-de-requisitos-para-tramitar-el-cud", started(activity).dataString)
        click(activity, R.id.btnVaccinesCalendar)
        assertEquals("https://www.argentina.gob.ar/salud/vacunas", started(activity).dataString)
        click(activity, R.id.btnConsentConfiguration)
        assertEquals("https://www.argentina.gob.ar/salud/consentimiento", started(activity).dataString)
        click(activity, R.id.goToQueryReturnCud)
        // The return flow opens as a fragment in this activity, so the container is checked
        // instead of a started intent.
        assertTrue(AppDriver.runUntil(10) {
            (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) is ReturnQueryFragment
        })
    }

    @Test
    fun cannabisProgrammeListsTheProceduresAndDownloadsTheTappedOnesPdf() {
        // The health section keeps the programme's credential for its own screen.
        val health = openHealth()
        click(health, R.id.btnGoToReprocann)
        // The intent the health section started is reused to build the cannabis screen, so it gets
        // the same extras.
        val screen = Robolectric.buildActivity(CannabisSectionActivity::class.java, started(health)).setup().get()
        Screen.waitFor(screen, "10/01/2029")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        SelSession.tapRow(screen.findViewById(R.id.rvCannabisCredentials)!!, 0)
        // The download toast names the tapped procedure's type.
        assertTrue(AppDriver.runUntil(10) { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.start_downloading_file, "PACIENTE") })
        val downloads = shadowOf(screen.getSystemService(DownloadManager::class.java))
        // requestCount - 1 is the last enqueued download; with one request that is index 0.
        assertEquals("https://api2.service.example/cannabis/api/v1/credencial/pdf?tramite=RPC-552310",
            shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }

    private fun donationResult(successful: Boolean): Activity {
        val host = Robolectric.buildActivity(SectionActivity::class.java).setup().get()
        // The outcome is set before the fragment is navigated to, so the result screen is built
        // with it.
        DonorRepository.getInstance().setManifestationSuccessful(successful)
        FragmentReplacer.navigate(host, 0, ResultOrganManifestationFragment.newInstance())
        // This run waits for the result's button; its outcome is not asserted.
        AppDriver.runUntil(5) { host.findViewById<View>(R.id.btnOrganManifestation) != null }
        return host
    }

    @Test
    fun organDonationResultOffersTheFormAgainOrGoesHome() {
        SelSession.signIn()
        val failed = donationResult(false)
        Screen.waitFor(failed, failed.getString(R.string.organ_manifestation_failed))
        assertTrue(Screen.tap(failed, failed.getString(R.string.retry)))
        // Retry opens the donation web page rather than a screen of the app.
        assertEquals("https://www.argentina.gob.ar/salud/incucai/donacion", started(failed).dataString)

        val done = donationResult(true)
        Screen.waitFor(done, done.getString(R.string.organ_donation_expression_done))
        assertTrue(Screen.tap(done, done.getString(R.string.fra_recoveryFailedPwd_button)))
        // The button with the recovery string's label leads home, where the credentials title
        // shows.
        Screen.waitFor(done, "Mis credenciales")
        // The health section then refreshes the donor card.
        assertTrue(DonorRepository.getInstance().isDonationRefreshPending)
    }
}
