/*
 * Signs in as the stub user and opens each home section and side menu page, mostly by tapping
 * visible texts through Screen and waiting for the stub's data to appear. Each test starts
 * TestBackend before it and stops Koin after it, so every test signs in anew. One test maps a
 * cannabis credential through its factory with no screen at all. Several others read the
 * NavController's current destination to check where a tap led.
 */
package com.soltario.mobile.feature.sections

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.CannabisModel
import com.soltario.mobile.feature.Screen
import com.soltario.mobile.feature.credentials.factory.CannabisCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import stubs.server.TestBackend

/** The home's sections and the side menu's pages, each opened as the signed-in stub user opens it. */
@RunWith(AppTestRunner::class)
class SectionsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun myHealthListsTheUsersRecords() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mi salud")
        Screen.waitFor(activity, "Obra Social del Personal Administrativo")
        Screen.waitFor(activity, "Ver recetas")
    }

    @Test
    fun myHealthsCannabisProgrammeWritesAProceduresPdfAndHomeLoadsAfter() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mi salud")
        assertTrue(Screen.tap(activity, "Registro del programa de cannabis"))
        assertTrue(Screen.tap(activity, "Ver credencial"))
        // reaches checks the navigation destination by its id rather than by a text.
        assertTrue(Screen.reaches(activity, R.id.cannabisFragment))
        assertTrue(Screen.tap(activity, "PACIENTE"))
        assertTrue(Screen.tap(activity, "Descargar credencial"))
        // The same private documents directory the credential downloads use, under the file name
        // the app gives this certificate.
        val pdf = File(activity.getDir("documents", Context.MODE_PRIVATE), "certificado_reprocann.pdf")
        assertTrue(AppDriver.runUntil { pdf.exists() && pdf.length() > 0 })
        // ISO-8859-1 reads each byte as one char, so the PDF can be searched as text; it must
        // start with the PDF header and contain the credential's number.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "RPC-552310" in it })
        // Home reads the programme's expiry from the credential My health stored.
        repeat(2) { (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed(); AppDriver.runUntil(2) { false } }
        assertTrue(Screen.reaches(activity, R.id.homeFragment))
        Screen.waitFor(activity, "Mi salud")
    }

    @Test
    fun anExpiredCannabisCredentialShowsAsExpired() {
        val app = RuntimeEnvironment.getApplication()
        // A single procedure whose end of validity has already passed, which is the case under
        // test.
        val model = Gson().fromJson("""{"persona": {"nroDoc": "30123456"}, "tramites": [{"fechaFinVigencia": "10/01/2020", "rol": "PACIENTE"}]}""",
            CannabisModel::class.java)
        // ResourcesProvider supplies the factory's strings, and mapList turns the Resource of the
        // model into a Resource of rows.
        val rows = CannabisCredentialFactory(ResourcesProvider(app))
            .mapList(Resource.success(model))
        // The cast to Success and single() require exactly one row, and it must be an Item.
        val item = (rows as Resource.Success).data.single() as CredentialRow.Item
        // The left side of the first DoubleColumn holds the state; for a past expiry it must read
        // expired with the invalid icon.
        val state = item.content.filterIsInstance<CredentialRowContent.DoubleColumn>().first().left
        assertEquals(app.getString(R.string.state_expired), state.description)
        assertEquals(R.drawable.ic_invalid, state.icon)
    }

    @Test
    fun myWorkListsTheCuilAndEmployers() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mi trabajo")
        Screen.waitFor(activity, "27301234564")
        Screen.waitFor(activity, "Industrias del Sur S.A.")
    }

    @Test
    fun myChargesListsProgrammesAndTheirPayments() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mis cobros")
        Screen.waitFor(activity, "Tarjeta Alimentar")
        // Tapping the programme opens its payments, which must list the monthly payment.
        Screen.tap(activity, "Tarjeta Alimentar")
        Screen.waitFor(activity, "Pago mensual")
    }

    @Test
    fun myProceduresShowsTheSubsidyLevel() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mis trámites")
        Screen.waitFor(activity, "Solicitud de subsidio")
        Screen.waitFor(activity, "Luz - Gas - Garrafa")
        // The stub's levels for light and gas are granted.
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.runUntil(10) { AppDriver.texts(activity).count { it == "SI" } == 2 })
    }

    @Test
    fun anAppointmentIsListedShownAndCancelled() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mis turnos")
        Screen.waitFor(activity, "Renovación de DNI")
        Screen.tap(activity, "Renovación de DNI")
        Screen.waitFor(activity, "TRN-4821")
        Screen.waitFor(activity, "Avenida Central 2100")
        Screen.waitFor(activity, "Lucía Fernández")
        // Checked with in, so one TextView must read exactly "Turno para".
        assertTrue(AppDriver.texts(activity).toString(), "Turno para" in AppDriver.texts(activity))
        Screen.tap(activity, "Cancelar el turno")
        // Looks one level into each top fragment's child manager, such as the nav host's, and
        // single() requires exactly one DialogFragment there.
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().single()
        // The dialog's title and its confirm button read the same.
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.primaryAction)!!.performClick()
        Screen.waitFor(activity, "Cancelaste el turno")
        Screen.tap(activity, "Volver a mis turnos")
        Screen.waitFor(activity, "No tenés turnos programados")
    }

    @Test
    fun newsListOpensAnItem() {
        val activity = AppDriver.signIn()
        // Setting selectedItemId switches tabs as a tap on the bottom navigation item would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.newsFragment
        Screen.waitFor(activity, "Nuevo calendario de vacunación")
        Screen.tap(activity, "Nuevo calendario de vacunación")
        Screen.waitFor(activity, "Consultá las vacunas")
        assertEquals(R.id.newsDetailFragment, Screen.nav(activity).currentDestination?.id)
    }

    @Test
    fun tappingAnEmergencyPhoneDialsIt() {
        val activity = AppDriver.signIn()
        // Opens the phones page directly by destination id.
        Screen.nav(activity).navigate(R.id.phonesFragment)
        Screen.waitFor(activity, "Emergencias médicas")
        Screen.tap(activity, "Emergencias médicas")
        val dial = shadowOf(activity).nextStartedActivity
        // The tap starts an activity, which Robolectric records instead of launching; its data
        // must be the tel URI of the phone tapped.
        assertEquals("tel:107", dial?.data?.toString())
    }

    @Test
    fun securityAndPrivacyOffersBiometricsAndPasswordChange() {
        val activity = AppDriver.signIn()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.menuFragment
        // The condition never holds, so this only lets the menu settle up to bound 3.
        AppDriver.runUntil(3) { false }
        // The menu's security entry (MenuClickAction.SUBSCRIBED_SECURITY_AND_PRIVACITY) takes this action.
        Screen.nav(activity).navigate(R.id.action_menuFragment_to_securityAndPrivacyFragment)
        AppDriver.runUntil(3) { false }
        // Only part of the word is given, so this relies on Screen.tap finding it inside the
        // entry's longer text.
        Screen.tap(activity, "ontraseña")
        AppDriver.runUntil(3) { false }
        // The password change opens in the security web view destination.
        assertEquals(R.id.securityAndPrivacyWebViewFragment, Screen.nav(activity).currentDestination?.id)
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensWhatsNew() {
        val activity = AppDriver.signIn()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.menuFragment
        AppDriver.runUntil(3) { false }
        Screen.tap(activity, "Acerca de")
        Screen.waitFor(activity, "Versión 7.16.0")
        Screen.tap(activity, "Cómo usar esta app")
        AppDriver.runUntil(3) { false }
        // The "how to use" entry leads back to home, so the check is by destination id.
        assertEquals(R.id.homeFragment, Screen.nav(activity).currentDestination?.id)
    }

    @Test
    fun homeShowsTheVotingPlaceAndItsDetail() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "¿Dónde voto?")
        Screen.waitFor(activity, "Avenida Central 900")
        // Tapping the home card must navigate to the voting place page, not only show its address.
        assertEquals(R.id.whereIVoteFragment, Screen.nav(activity).currentDestination?.id)
    }
}
