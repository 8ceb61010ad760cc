/*
 * Drives the credential wallet screen against the test backend. Each test signs in first, builds
 * the wallet activity and waits until its rows have loaded, then finds rows by their visible text
 * and taps them. The first test checks which credentials are listed and follows the licence row
 * into the image screen it starts; the second taps the rows that download PDFs and reads the saved
 * files. Koin is stopped after each test so its global context does not carry over.
 */
package ar.gob.selrorel.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ar.gob.selrorel.R
import ar.gob.selrorel.data.managers.ConfigManager
import ar.gob.selrorel.data.managers.SessionManager
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.TestBackend

/** The other app version's credential wallet, as the signed-in stub user (stubs/data/credentials.json). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class WalletTest {

    /**
     * A getter, so each use reads the application Robolectric made for the current test rather
     * than one kept from an earlier test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        stopKoin()
    }

    @Before
    fun signIn() {
        TestBackend.start()
        // Sign-in takes two asynchronous calls: login's success callback asks for the profile, and
        // only the profile callback saves it and sets done, so runUntil waits for both; either
        // failure callback rethrows and fails the setup.
        var done = false
        ConfigManager.getInstance().login("30123456", "Clave.2024", {
            ConfigManager.getInstance().getProfile({ SessionManager.getInstance().saveProfile(it); done = true }, { throw it })
        }, { throw it })
        assertTrue(AppDriver.runUntil { done })
    }

    private fun open(): Activity {
        val wallet = Robolectric.buildActivity(CredentialActivity::class.java, Intent(app, CredentialActivity::class.java)).setup().get()
        // The criminal record row serves as the sign that the list has finished loading; the
        // screen's texts are the assertion message, so a timeout shows what was on screen instead.
        assertTrue(AppDriver.texts(wallet).toString(), AppDriver.runUntil { "Certificado de antecedentes penales" in AppDriver.texts(wallet) })
        return wallet
    }

    /** Taps the row showing [text]. */
    private fun tap(activity: Activity, text: String) {
        // Depth-first search from the window's root for the first TextView whose text equals text
        // exactly; it answers null when none matches, which the !! below turns into a failure.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.window.decorView)!!
        // The matching TextView is often not the clickable view itself, so the parents are climbed
        // until one has a click listener; the cast fails if the climb passes the root without
        // finding one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun walletListsTheUsersCredentialsAndOpensTheLicenceImages() {
        val wallet = open()
        val texts = AppDriver.texts(wallet)
        for (title in listOf("Licencia de conducir", "Donante de médula", "Certificado Único de Discapacidad", "2029-03-14T00:00:00")) {
            assertTrue("$title in $texts", title in texts)
        }
        // The stub user holds no free pass (the service answers 404): no row for it.
        assertFalse("Pase libre multimodal" in texts)

        tap(wallet, "Licencia de conducir")
        // The tap only asks to start the image screen; Robolectric records the intent, and the
        // test builds that activity from it itself.
        val started = shadowOf(wallet).nextStartedActivity
        assertEquals(CannabisActivity::class.java.name, started.component!!.className)
        val images = Robolectric.buildActivity(CannabisActivity::class.java, started).setup().get()
        assertTrue("Credencial LICENCIA DE CONDUCIR" in AppDriver.texts(images))
        // The licence's front, back and QR, one page each.
        assertEquals(3, images.findViewById<ViewPager>(R.id.pager)!!.adapter!!.count)
    }

    @Test
    fun criminalRecordAndCudDownloadTheirPdfs() {
        val wallet = open()
        // The app's own external Downloads folder, where both PDFs are expected to be written.
        val downloads = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
        // The criminal record is looked up first; a record found is then downloaded.
        tap(wallet, "Certificado de antecedentes penales")
        // Only the first download is waited for, with the toast marking when it is done; the
        // second toast is read straight after its tap.
        assertTrue(AppDriver.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Se ha descargado certificado_antecedentes.pdf correctamente", ShadowToast.getTextOfLatestToast())
        // Read as ISO-8859-1 so each byte maps to one character and the binary PDF can be searched
        // as plain text.
        val record = File(downloads, "certificado_antecedentes.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(record.startsWith("%PDF") && "RNR-2026-004512" in record)
        // The CUD's PDF comes with the credential.
        tap(wallet, "Certificado Único de Discapacidad")
        assertEquals("Se ha descargado cud.pdf correctamente", ShadowToast.getTextOfLatestToast())
        assertTrue("CUD-0099812" in File(downloads, "cud.pdf").readText(Charsets.ISO_8859_1))
    }
}
