/*
 * Checks the vehicles, work, aeronautics and food-programme screens for the default signed-in user
 * against TestBackend. Vehicles and work are reached through SelSession.openSection, which taps a
 * dashboard section by its position. Aeronautics and the programme screen are placed with
 * FragmentReplacer only after the test has loaded the repository singleton each one reads. Two
 * local helpers drive the UI: tapRow finds a list row by its text and taps it, and click clicks a
 * view and lets the looper run. Backend start, logout and the Koin stop happen around each test as
 * in the other suites.
 */
package ar.gob.selrorel

import android.app.Activity
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.gob.selrorel.a.w.ProgramRepository
import ar.gob.selrorel.data.managers.CmaRepository
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.presentation.navigation.FragmentReplacer
import ar.gob.selrorel.ui.activities.CannabisActivity
import ar.gob.selrorel.ui.fragments.social.AlimentarFragment
import ar.gob.selrorel.ui.fragments.soltario.AeronauticsFragment
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.feature.Screen
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.TestBackend

/** The Java version's vehicles, work and programme screens, as the signed-in stub user. */
@RunWith(AppTestRunner::class)
class SelVehiclesWorkTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        SessionManager.getInstance().logout()
        stopKoin()
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(activity: Activity, text: String) {
        // Depth-first search for the first TextView whose whole text equals the wanted text. It
        // returns null when no view in the tree matches.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The search starts at the window's decor view, so any text in the activity can match, and
        // !! fails the test when none does.
        var row = find(activity.window.decorView)!!
        // Climbs up the parents to the view whose parent is the RecyclerView, which is the row
        // that adapter positions refer to.
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        // The row view becomes its adapter position, and SelSession.tapRow finds the row again by
        // that position and taps its centre.
        SelSession.tapRow(list, list.getChildAdapterPosition(row))
        // Lets the looper run so that the tap's navigation happens before the next step.
        AppDriver.runUntil(1) { false }
    }

    /** Clicks the view [id]; ButterKnife takes the next click once the looper has run. */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppDriver.runUntil(1) { false }
    }

    @Test
    fun vehiclesListOpensTheGreenCardAndItsFiling() {
        // Dashboard section 2 lists the user's vehicles, shown here by two plates.
        val activity = SelSession.openSection(2)
        Screen.waitFor(activity, "AB123CD")
        assertTrue(AppDriver.texts(activity).any { it.contains("XY987ZW") })

        // Opens the first plate's green card, and the holder's number appearing marks the detail
        // as loaded.
        tapRow(activity, "AB123CD")
        Screen.waitFor(activity, "11223344")
        // The green card was updated at the time of the answer.
        val updated = activity.findViewById<TextView>(R.id.lbLastUpdate)!!
        // The last-update label fills after the answer arrives, so it is polled until it is not
        // empty before its time is checked against now.
        assertTrue(AppDriver.runUntil(20) { updated.text.isNotEmpty() })
        SelSession.assertShowsNow(updated.text.toString(), "Última actualización: ", "dd/MM/yyyy HH:mm")
        Screen.waitFor(activity, "Aseguradora del Sur")
        // The filing card opens the registry office's details, whose call and email actions each
        // start an activity.
        click(activity, R.id.cardRadicationData)
        Screen.waitFor(activity, "1042 - Registro Seccional Centro N° 42")
        assertTrue(AppDriver.texts(activity).any { it.contains("Avenida Central 900") })
        click(activity, R.id.tv_details_call)
        // nextStartedActivity takes the next recorded intent off the queue, so each check reads
        // the intent that the click just before it started.
        assertEquals("tel:08002223294", shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.tv_email)
        assertEquals("mailto:contacto@transporte.example", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun workShowsTheUsersCuilAndDownloadsItsConstancy() {
        // Dashboard section 3 is the work section with the CUIL card.
        val activity = SelSession.openSection(3)
        // A profile of type DNI shows its number as the CUIL card's number.
        Screen.waitFor(activity, "30123456")
        // Screen.tap returns whether it found a view with that text to tap.
        assertTrue(Screen.tap(activity, "Constancia de CUIL"))
        // The download finishes asynchronously, so the toast is polled for before its text is
        // compared.
        assertTrue(AppDriver.runUntil(20) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Se ha descargado Constancia_Cuil.pdf correctamente", ShadowToast.getTextOfLatestToast())
        // The file sits in the app's external downloads folder. ISO-8859-1 maps each byte to one
        // character, so the PDF's bytes can be searched for the plain CUIL line.
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Constancia_Cuil.pdf")
        assertTrue(pdf.readText(Charsets.ISO_8859_1).contains("Constancia de CUIL 27301234564"))
    }

    @Test
    fun aeronauticsShowsTheCmaAndTheLicences() {
        SelSession.signIn()
        val activity = SelSession.open()
        // The screen reads the certificate its opener fetched.
        var fetched = false
        // The failure lambda throws, so a refused request fails the test instead of leaving it
        // waiting until the limit.
        CmaRepository.getInstance().fetchDetailCma({ fetched = true }, { throw AssertionError(it) })
        assertTrue(AppDriver.runUntil(20) { fetched })
        FragmentReplacer.navigate(activity, 0, AeronauticsFragment.newInstance())
        Screen.waitFor(activity, "Piloto privado de avión")
        // After this click, the in checks below need a shown string equal to each value, not one
        // that merely contains it.
        click(activity, R.id.onHideKeyboard)
        val texts = AppDriver.texts(activity)
        assertTrue(texts.toString(), "CLASE 2" in texts && "01/01/2030" in texts && "Vigente" in texts)

        click(activity, R.id.goToCMACredential)
        // Only the started intent's class is checked; the credential activity itself is not run.
        assertEquals(CannabisActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun alimentarShowsTheProgrammesBankAndPayments() {
        SelSession.signIn()
        val activity = SelSession.open()
        var programmes = 0
        // The success callback stores how many programmes came back, and the wait needs exactly
        // two.
        ProgramRepository.getInstance().fetchPrograms({ programmes = it.size }, { throw AssertionError(it) })
        assertTrue(AppDriver.runUntil(20) { programmes == 2 })
        FragmentReplacer.navigate(activity, 0, AlimentarFragment.newInstance(0))
        Screen.waitFor(activity, "Banco Soltario")
        val texts = AppDriver.texts(activity)
        // The month and both dates must each be a whole shown string.
        assertTrue(texts.toString(), "2024-03" in texts && "2026-11-05" in texts && "2026-10-05" in texts)
    }
}
