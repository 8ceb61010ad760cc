/*
 * Walks the My children flow on the main screen: listing linked children, linking one by DNI, the
 * empty state, refused links, the credential, details and vaccine screens, and unlinking. The
 * helpers chain. myChildren opens the list from home. link opens the add form by its button text
 * and submit fills in the DNI and saves. details goes from a child's credentials, through the
 * toolbar's first menu item, to the child's details. linked() reads back TestBackend's children
 * list for user 30123456, so each test checks what the server holds as well as what the screen
 * shows.
 */
package com.soltario.mobile.feature.sons

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.feature.Screen.reaches
import com.soltario.mobile.feature.Screen.screen
import com.soltario.mobile.feature.Screen.shows
import com.soltario.mobile.feature.Screen.tap
import com.soltario.mobile.feature.Screen.tapInDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.server.TestBackend
import stubs.server.get

@RunWith(AppTestRunner::class)
class SonsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Signs in and opens My children from the home section. */
    private fun myChildren(main: Activity = AppDriver.signIn(), child: String = "Mateo Fernández"): Activity {
        assertTrue(tap(main, main.getString(R.string.my_children)))
        assertTrue(reaches(main, R.id.sonFragment))
        assertTrue(AppDriver.texts(main).toString(), shows(main, child))
        return main
    }

    private fun link(main: Activity, dni: String) {
        // Opens the add form by the text of sons_empty_button and submits; the caller checks which
        // result screen follows.
        tap(main, main.getString(R.string.sons_empty_button))
        assertTrue(reaches(main, R.id.sonAddFragment))
        submit(main, dni)
    }

    private fun submit(main: Activity, dni: String) {
        main.findViewById<EditText>(R.id.dni)!!.setText(dni)
        main.findViewById<android.view.View>(R.id.btnSaveData)!!.performClick()
    }

    /** The child's credentials, then its details from the toolbar's edit item. */
    private fun details(main: Activity, child: String) {
        tap(main, child)
        assertTrue(reaches(main, R.id.sonCredentialFragment))
        val toolbar = screen(main).requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // performIdentifierAction triggers the first toolbar item as a tap would; the item is
        // taken by position, so the edit item must stay first in the menu.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertTrue(reaches(main, R.id.sonDetailsFragment))
        // The child's row opens when its name is tapped, unless it shows open (its unlink button).
        val unlink = main.getString(R.string.sons_details_dialog_action_primary)
        if (!AppDriver.runUntil(2) { AppDriver.texts(main).contains(unlink) }) tap({ screen(main).requireView() }, child)
    }

    private fun linked() = TestBackend.get("30123456", "/servicio-menores/api/v1/listarMenores")

    @Test
    fun myChildrenListsTheLinkedChildren() {
        val main = myChildren()
        assertTrue(shows(main, main.getString(R.string.son_list_do_you_have_other)))
    }

    @Test
    fun linkingAChildAddsItToTheList() {
        val main = myChildren()
        link(main, "47555666")
        assertTrue(reaches(main, R.id.sonAssociatedSuccessFragment))
        // Linking 47555666 must add it to the server's list and show all four texts of the success
        // screen; back then returns to the list, now showing Valentina Fernández.
        assertTrue(linked().contains("47555666"))
        assertTrue(AppDriver.texts(main).toString(), listOf(R.string.son_associated_success_title, R.string.son_associated_success_go_to_children,
            R.string.son_associated_success_link_another, R.string.son_associated_success_go_home).all { shows(main, main.getString(it)) })
        (main as com.soltario.mobile.feature.MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(reaches(main, R.id.sonFragment))
        assertTrue(shows(main, "Valentina Fernández"))
    }

    @Test
    fun aUserWithNoChildrenSeesTheEmptyState() {
        val main = AppDriver.signIn("31444555", "Clave.2026")
        myChildren(main, main.getString(R.string.sons_empty_title))
    }

    @Test
    fun linkingAChildAlreadyLinkedIsRefusedAndTheUserCanTryAgain() {
        val main = myChildren()
        link(main, "45111222")
        assertTrue(reaches(main, R.id.sonAssociatedErrorFragment))
        // A refused link must not add a second entry, so the DNI occurs exactly once in the
        // server's list.
        assertEquals(1, Regex("45111222").findAll(linked()).count())
        // "Try again" goes back to the form, which stays open for another DNI (one the registry lacks).
        assertTrue(tap(main, main.getString(R.string.try_again)))
        assertTrue(reaches(main, R.id.sonAddFragment))
        submit(main, "40000000")
        assertTrue(reaches(main, R.id.sonAssociatedErrorFragment))
        assertFalse(linked().contains("40000000"))
    }

    @Test
    fun childCredentialsDetailsAndVaccines() {
        val main = myChildren()
        details(main, "Mateo Fernández")
        // 45111222 is shown on Mateo's details. Back returns to the credential screen, which
        // offers the disability certificate and the vaccine link.
        assertTrue(AppDriver.texts(main).toString(), shows(main, "45111222"))
        (main as com.soltario.mobile.feature.MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(main, main.getString(R.string.unique_disability_certificate)))
        assertTrue(tap(main, main.getString(R.string.son_vaccinations_see)))
        assertTrue(reaches(main, R.id.sonVaccinesFragment))
        assertTrue(shows(main, "Hepatitis B"))
    }

    @Test
    fun vaccinesThatFailToLoadLeaveNoLoadingPlaceholder() {
        val main = myChildren()
        // Valentina has no vaccination record: the stub answers 404 for her.
        if (!linked().contains("47555666")) {
            link(main, "47555666")
            assertTrue(reaches(main, R.id.sonAssociatedSuccessFragment))
            (main as com.soltario.mobile.feature.MainActivity).onBackPressedDispatcher.onBackPressed()
            assertTrue(reaches(main, R.id.sonFragment))
        }
        assertTrue(tap(main, "Valentina Fernández"))
        assertTrue(reaches(main, R.id.sonCredentialFragment))
        assertTrue(tap(main, main.getString(R.string.son_vaccinations_see)))
        assertTrue(reaches(main, R.id.sonVaccinesFragment))
        // The loading shimmer must reach GONE within runUntil(10) even though the vaccine request
        // fails.
        val shimmer = screen(main).requireView().findViewById<android.view.View>(R.id.shimmerViewContainer)!!
        assertTrue(AppDriver.runUntil(10) { shimmer.visibility == android.view.View.GONE })
        // Unlinks her again, as the other cases expect.
        (main as com.soltario.mobile.feature.MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(reaches(main, R.id.sonCredentialFragment))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(reaches(main, R.id.sonFragment))
        details(main, "Valentina Fernández")
        // Tapping the unlink text opens a confirmation dialog whose primaryAction confirms; the
        // result screen then shows and the server's list no longer holds her DNI.
        assertTrue(tap({ screen(main).requireView() }, main.getString(R.string.sons_details_dialog_action_primary)))
        assertTrue(tapInDialog(main, R.id.primaryAction))
        assertTrue(reaches(main, R.id.sonUnlinkedResultFragment))
        assertFalse(linked().contains("47555666"))
    }

    @Test
    fun unlinkingAChildRemovesItFromTheList() {
        val main = myChildren()
        details(main, "Sofía Fernández")
        assertTrue(tap({ screen(main).requireView() }, main.getString(R.string.sons_details_dialog_action_primary)))
        assertTrue(tapInDialog(main, R.id.primaryAction))
        assertTrue(reaches(main, R.id.sonUnlinkedResultFragment))
        assertFalse(linked().contains("46333444"))
        // The result screen leads back to the list, where Mateo remains and no text mentions
        // Sofía.
        tap(main, main.getString(R.string.son_unlinked_go_to_associated_children))
        assertTrue(reaches(main, R.id.sonFragment))
        assertTrue(shows(main, "Mateo Fernández"))
        assertEquals(false, AppDriver.texts(main).any { it.contains("Sofía") })
    }
}
