/*
 * Checks the health centres list and the COVID test results screen. Setup signs in through
 * ConfigManager.login directly: the success callback stores the token, the error callback throws
 * so a failed sign-in fails setup, and the test waits until a token has arrived. After each test
 * only Koin is stopped. The COVID test builds its response in code and passes it in the intent, so
 * it needs no backend answer.
 */
package ar.gob.selrorel

import android.content.Intent
import ar.gob.selrorel.data.managers.ConfigManager
import ar.gob.selrorel.models.minhealth.covidTest.CovidTestResponse
import ar.gob.selrorel.models.minhealth.covidTest.Result
import ar.gob.selrorel.ui.activities.CovidTestResultActivity
import ar.gob.selrorel.ui.activities.HealthCentersActivity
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
import stubs.server.TestBackend

/** The Java version's health screens: health centres and COVID test results. */
@RunWith(AppTestRunner::class)
class HealthTest {

    @Before
    fun signIn() {
        TestBackend.start()
        var token: String? = null
        ConfigManager.getInstance().login("30123456", "Clave.2024", { token = it.token }, { throw AssertionError(it) })
        // The token is set by the callback, so it is polled until it arrives.
        assertTrue(AppDriver.runUntil(10) { token != null })
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun healthCentresAreListed() {
        val screen = Robolectric.buildActivity(HealthCentersActivity::class.java).setup().get()
        Screen.waitFor(screen, "Hospital Central Soltario")
        Screen.waitFor(screen, "Centro de Salud Barrio Norte")
        assertTrue(Screen.shows(screen, screen.getString(R.string.health_centers_download_app)))
    }

    @Test
    fun healthCentresShowEachTabOnceAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(HealthCentersActivity::class.java).setup()
        // Recreation rebuilds the activity and its fragments from saved state.
        controller.recreate()
        val screen = controller.get()
        // Exactly two fragments in the container: any tab added again on recreation would raise
        // the count.
        assertEquals(2, screen.supportFragmentManager.fragments.count { it.id == R.id.fragment_container })
        Screen.waitFor(screen, "Hospital Central Soltario")
    }

    @Test
    fun healthCentresMapTabOpensBeforeTheMapIsReady() {
        val screen = Robolectric.buildActivity(HealthCentersActivity::class.java).setup().get()
        Screen.waitFor(screen, "Hospital Central Soltario")
        // The map tab is selected right after the list loads.
        screen.tabLayout.getTabAt(1)!!.select()
        AppDriver.runUntil(2) { false }
        assertTrue(screen.supportFragmentManager.fragments.last().isVisible)
    }

    private fun result(date: String, result: String) = Result().apply {
        studyDate = date
        this.result = result
        studyMethod = "PCR"
        informationCentre = "Hospital Central Soltario"
    }

    @Test
    fun covidResultsShowNewestFirstAndAPositiveOneOpensTheNotice() {
        // The results are given oldest first, so the screen has to reorder them to show the
        // positive, newer one above.
        val results = CovidTestResponse().apply { results = mutableListOf(result("2021-01-15", "Negativo"), result("2021-03-01", "Positivo")) }
        val intent = Intent(RuntimeEnvironment.getApplication(), CovidTestResultActivity::class.java).putExtra("results", results)
        val screen = Robolectric.buildActivity(CovidTestResultActivity::class.java, intent).setup().get()
        Screen.waitFor(screen, "Positivo (PCR)")
        val texts = AppDriver.texts(screen)
        // The failure message lists every text, showing the order actually drawn.
        assertTrue(texts.toString(), texts.indexOfFirst { it.startsWith("Positivo") } < texts.indexOfFirst { it.startsWith("Negativo") })
        assertTrue(Screen.tap(screen, "Positivo (PCR)"))
        // Tapping the positive result shows the notice offering to notify it.
        Screen.waitFor(screen, screen.getString(R.string.covid_test_notify_whatsapp))
    }
}
