/*
 * Drives the My documents screens end to end under Robolectric against the stub backend. It signs
 * in through AppDriver, reaches screens by tapping visible texts, and waits with
 * AppDriver.runUntil for the strings it expects. Each test starts TestBackend before it and stops
 * Koin after it, so every test signs in afresh with a new dependency graph. The helpers work
 * together: openMyDocuments uses tap to leave home and waits for the criminal records row, and
 * navController reaches destinations that no visible row leads to. dialogRoot finds a dialog's
 * window for tap, and documentsFile names where downloads land; a few tests build cards or a
 * DniDetail directly, with no screen.
 */
package com.soltario.mobile.feature.credentials

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.dni.domain.model.DniDetail
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.ui.image.CredentialImageActivity
import com.soltario.uikitmobile.cards.CustomCardView
import com.soltario.uikitmobile.databinding.CollapsibleHeaderBinding
import com.soltario.uikitmobile.item.ItemCardWithContent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.TestBackend

/** My documents and the screens it opens, as the signed-in stub user (stubs/data/credentials.json). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CredentialsTest {

    /**
     * Read on each access rather than stored, so it is always the application of the test running
     * now.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Started before each test so the app's requests get the stubbed answers the assertions
        // expect.
        TestBackend.start()
    }

    @After
    fun stopApp() {
        // Tears down the Koin graph the app started, so the next test's app start does not find
        // Koin already running.
        stopKoin()
    }

    /** Signs in, opens My documents from the home screen and waits for its rows. */
    private fun openMyDocuments(): MainActivity {
        // signIn returns an activity, and the cast fails the test if the signed-in screen is not
        // MainActivity.
        val main = AppDriver.signIn() as MainActivity
        assertTrue(tap(main, app.getString(R.string.my_documents)))
        // The criminal records row is the marker that the list has loaded; the other tests wait on
        // the same string when they come back to this list.
        assertTrue(AppDriver.runUntil { app.getString(R.string.criminal_records) in AppDriver.texts(main) })
        return main
    }

    /**
     * Works only while the activity hosts nav_host_fragment as a NavHostFragment; otherwise the
     * cast throws.
     */
    private fun navController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Taps the view showing [text] (or the nearest ancestor that handles taps), as a user would. */
    private fun tap(activity: Activity, text: String): Boolean = tap(activity.window.decorView, text)

    private fun tap(root: View, text: String): Boolean {
        // Only VISIBLE views and their children count, so nothing under an INVISIBLE or GONE
        // parent is found. When several views show the same text, the first one in depth-first
        // child order wins, and the match is exact and case-sensitive.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(root) ?: return false
        // Climbs to the nearest ancestor with a click listener, so a label inside a card whose
        // listener sits on the card clicks the card; reaching a parent that is not a View without
        // finding one returns false.
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: return false
        view.performClick()
        // The condition never holds, so this only lets AppDriver run up to its bound of 1, giving
        // the click's work a chance to happen; true is returned even if nothing on screen changed.
        AppDriver.runUntil(1) { false }
        return true
    }

    /** The window of the dialog fragment on screen. */
    private fun dialogRoot(activity: FragmentActivity): View? {
        // Checks each manager's fragments in order and then their child managers depth-first, so a
        // dialog shown on a nav host's child manager is found too; the decor view of the first
        // showing dialog is returned.
        fun search(manager: androidx.fragment.app.FragmentManager): View? {
            for (fragment in manager.fragments) {
                if (fragment is androidx.fragment.app.DialogFragment && fragment.dialog?.isShowing == true) return fragment.dialog!!.window!!.decorView
                search(fragment.childFragmentManager)?.let { return it }
            }
            return null
        }
        // Null while no dialog is showing, which callers poll on.
        return search(activity.supportFragmentManager)
    }

    /**
     * Downloads are expected in the app's private directory that getDir returns for this name.
     */
    private fun documentsFile(name: String) = File(app.getDir("documents", Context.MODE_PRIVATE), name)

    @Test
    fun myDocumentsListsTheCredentialsTheUserHolds() {
        val texts = AppDriver.texts(openMyDocuments())
        for (title in listOf(R.string.criminal_records, R.string.driver_license, R.string.unique_disability_certificate,
                R.string.educational_degrees_credential)) {
            // The title doubles as the failure message, naming the row that is missing.
            assertTrue(app.getString(title), app.getString(title) in texts)
        }
        // The stub user holds no free pass (404): no row for it.
        assertFalse(app.getString(R.string.free_pass_multimodal) in texts)
    }

    @Test
    fun aCardExpandsWithTheContentOfAnyLayout() {
        val card = ItemCardWithContent(app, null)
        var content: CollapsibleHeaderBinding? = null
        // toggleContent gets the binding's inflate function and a callback; the test passes when
        // the inflated content's root has been attached to a parent.
        card.toggleContent(CollapsibleHeaderBinding::inflate) { content = it }
        assertTrue(content!!.root.parent != null)
    }

    @Test
    fun aCardTakesBackTheTitleColorItShows() {
        val card = CustomCardView(app)
        val color = card.titleTextColor
        // Writing back the value just read must leave it unchanged, so the getter and the setter
        // agree on the form of the color.
        card.titleTextColor = color
        assertEquals(color, card.titleTextColor)
    }

    @Test
    fun aDniDetailWithItsImageIsWrittenAndReadBack() {
        val detail = Gson().fromJson("""{"documentNumber": "30123456", "facialImage": "iVBORw0KGgo="}""", DniDetail::class.java)
        // Java serialization requires DniDetail and the objects it holds to be Serializable, or
        // writeObject throws NotSerializableException; reading the bytes back must keep the image
        // string.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(detail) }.toByteArray()
        assertEquals("iVBORw0KGgo=", (ObjectInputStream(bytes.inputStream()).readObject() as DniDetail).facialImage)
    }

    @Test
    fun documentScreensShowTheUsersRecords() {
        val main = openMyDocuments()
        // Row title, its "see" button, the card to open on the screen (if any), and a value the
        // screen shows from the user's record.
        val screens = listOf(
            listOf(R.string.educational_degrees_credential, R.string.educational_degrees_credential_see_credential, null, "Licenciada en Biología"),
            listOf(R.string.medical_licenses, R.string.medical_licenses_see_credentials, null, "MN-120455"),
            listOf(R.string.anmac_credential_title, R.string.anmac_credential_see, R.string.anmac_see_credential_legitimate_user_title, "VIGENTE"),
            listOf(R.string.aeronautical_licences, R.string.see_my_licences_and_cma, null, "piloto privado de avión"),
        )
        // Each entry is destructured into its four components; the lists hold mixed types, hence
        // the casts to Int and String.
        for ((row, button, card, shown) in screens) {
            assertTrue(tap(main, app.getString(row as Int)))
            assertTrue(tap(main, app.getString(button as Int)))
            // tap returns false until the card's text is visible with a clickable ancestor, so
            // runUntil retries it until the screen has loaded the card.
            if (card != null) assertTrue(AppDriver.runUntil { tap(main, app.getString(card as Int)) })
            // A case-insensitive substring match, so a value such as VIGENTE is found inside a
            // longer or differently cased text.
            val found = AppDriver.runUntil(10) { AppDriver.texts(main).any { it.contains(shown as String, ignoreCase = true) } }
            assertTrue(shown.toString() + " in " + AppDriver.texts(main), found)
            // Back returns to the list, and waiting for the criminal records row again ensures the
            // next entry's row is tapped on the list, not on the screen just left.
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue(AppDriver.runUntil { app.getString(R.string.criminal_records) in AppDriver.texts(main) })
        }
    }

    @Test
    fun downloadsWriteThePdfIntoTheDocumentsFolder() {
        val main = openMyDocuments()
        assertTrue(tap(main, app.getString(R.string.criminal_records)))
        assertTrue(tap(main, app.getString(R.string.download_certificate)))
        val records = documentsFile("certificado_antecedentes_penales.pdf")
        // The file is polled until it exists and is non-empty, so it is not read while it is still
        // missing or empty.
        assertTrue(AppDriver.runUntil { records.exists() && records.length() > 0 })
        // ISO-8859-1 maps every byte to one char, so the PDF bytes can be searched as text without
        // decoding errors; the file must begin with the PDF header and hold the record number.
        assertTrue(records.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "RNR-2026-004512" in it })
        // A degree's own download, from the educational degrees screen.
        assertTrue(tap(main, app.getString(R.string.educational_degrees_credential)))
        assertTrue(tap(main, app.getString(R.string.educational_degrees_credential_see_credential)))
        assertTrue(AppDriver.runUntil { "Licenciada en Biología" in AppDriver.texts(main) })
        // Tapping the degree's title opens its entry, and only then is its download button there
        // to tap.
        assertTrue(tap(main, "Licenciada en Biología"))
        assertTrue(tap(main, app.getString(R.string.educational_degrees_credential_download)))
        // The file name carries the degree title with spaces turned into underscores and the
        // accented letter kept.
        val degree = documentsFile("titulo_educativo_Licenciada_en_Biología.pdf")
        assertTrue(AppDriver.runUntil { degree.exists() && degree.length() > 0 })
        assertTrue(degree.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "Universidad de Soltario" in it })
    }

    @Test
    fun credentialImageOpensFullScreen() {
        val main = openMyDocuments()
        assertTrue(tap(main, app.getString(R.string.driver_license)))
        assertTrue(tap(main, app.getString(R.string.see_my_licence)))
        // The licence screen is started as an activity, which Robolectric records instead of
        // launching, so the test checks the recorded intent and launches it itself.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CredentialImageActivity::class.java.name, started.component?.className)
        val image = AppDriver.launch(started)
        // Front, back and QR of the licence.
        val pager = image.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!
        // The adapter is filled after launch, so its count is polled rather than read once.
        assertTrue(AppDriver.runUntil { pager.adapter?.itemCount == 3 })
        assertTrue(app.getString(R.string.driver_license) in AppDriver.texts(image))
    }

    @Test
    fun dniRequestListsEachFamilyMemberOnceAfterComingBack() {
        val main = openMyDocuments()
        // Goes straight to the DNI request destination through its navigation action.
        navController(main).navigate(R.id.action_myDocsFragment_to_dni_activate)
        // Counts the entries of the family members dropdown's adapter; the lookup throws if the
        // view is gone.
        fun members() = main.findViewById<AutoCompleteTextView>(R.id.spFamilyMembers)!!.adapter.count
        // An enabled requestDni button is taken as the sign that the screen has finished loading.
        assertTrue(AppDriver.runUntil { main.findViewById<View>(R.id.requestDni)?.isEnabled == true })
        val count = members()
        // To the children screen ("associate a child") and back: the request screen's view is
        // built again and the members are loaded again.
        navController(main).navigate(R.id.action_dniRequestFragment_to_mySonFragment)
        // The button's disappearance confirms that the request screen's view was destroyed, so
        // coming back must build it anew.
        assertTrue(AppDriver.runUntil { main.findViewById<View>(R.id.requestDni) == null })
        navController(main).popBackStack()
        assertTrue(AppDriver.runUntil { main.findViewById<View>(R.id.requestDni)?.isEnabled == true })
        // The restored text filters the dropdown; it lists every entry again unfiltered.
        (main.findViewById<AutoCompleteTextView>(R.id.spFamilyMembers)!!.adapter as Filterable).filter.filter(null)
        // The test first waits for the earlier size, then lets the app run up to bound 2 so a
        // repeated load can land, and only then checks equality. A second load appended to the
        // first, for example 6 entries where there were 3, fails it.
        assertTrue(AppDriver.runUntil { members() >= count })
        AppDriver.runUntil(2) { members() > count }
        assertEquals(count, members())
    }

    @Test
    fun dniActiveOnAnotherDeviceIsRemovedFromIt() {
        val main = openMyDocuments()
        // The DNI row needs the wallet (GoIDManager) to tell whether the DNI is installed; without
        // it the row is left out, so its "request" button's action is taken directly.
        navController(main).navigate(R.id.action_myDocsFragment_to_dni_activate)
        assertTrue(AppDriver.runUntil { main.findViewById<View>(R.id.requestDni)?.isEnabled == true })
        main.findViewById<View>(R.id.requestDni)!!.performClick()
        // With the stub, this DNI is active on another device, so the already-exists screen opens;
        // tapping its change-phone text leads to the screen with the delete button.
        assertTrue(AppDriver.runUntil { app.getString(R.string.dni_already_exists_title) in AppDriver.texts(main) })
        assertTrue(tap(main, app.getString(R.string.dni_change_phone_body)))
        assertTrue(AppDriver.runUntil { main.findViewById<View>(R.id.btnDeleteDni)?.isEnabled == true })
        main.findViewById<View>(R.id.btnDeleteDni)!!.performClick()
        AppDriver.runUntil(5) { dialogRoot(main) != null }
        // Searches only the dialog's own window, because the dialog is not inside the activity's
        // decor view.
        assertTrue(tap(dialogRoot(main)!!, app.getString(R.string.lb_smart_dni_revoke_confirm)))
        assertTrue(AppDriver.runUntil { app.getString(R.string.lb_smart_dni_deleted_success) in AppDriver.texts(main) })
        // The server no longer has the DNI active on a device.
        val token = KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getBearer()!!.token
        val installed = URL("https://api2.service.example/smart-dni/api/v1/smartDniInstalado?dni=30123456").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().bufferedReader().readText()
        // The stub reports code 404 in its JSON body once no device holds the DNI; the full body
        // is the failure message.
        assertTrue(installed, "\"codigo\":404" in installed)
        // Back on the change-device screen, the result already handled does not open the success screen again.
        navController(main).popBackStack()
        // The condition never holds, so this only lets the app run up to bound 2, giving any
        // pending navigation time to happen before the destination is read.
        AppDriver.runUntil(2) { false }
        assertEquals(R.id.dniChangeDeviceFragment, navController(main).currentDestination?.id)
    }
}
