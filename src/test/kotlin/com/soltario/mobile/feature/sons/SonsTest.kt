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
    private fun myChildren(): Activity {
        val main = AppDriver.signIn()
        assertTrue(tap(main, main.getString(R.string.my_children)))
        assertTrue(reaches(main, R.id.sonFragment))
        assertTrue(AppDriver.texts(main).toString(), shows(main, "Mateo Fernández"))
        return main
    }

    private fun link(main: Activity, dni: String) {
        tap(main, main.getString(R.string.sons_empty_button))
        assertTrue(reaches(main, R.id.sonAddFragment))
        main.findViewById<EditText>(R.id.dni)!!.setText(dni)
        main.findViewById<android.view.View>(R.id.btnSaveData)!!.performClick()
    }

    /** The child's credentials, then its details from the toolbar's edit item. */
    private fun details(main: Activity, child: String) {
        tap(main, child)
        assertTrue(reaches(main, R.id.sonCredentialFragment))
        val toolbar = screen(main).requireView().findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertTrue(reaches(main, R.id.sonDetailsFragment))
        // The child's row opens when its name is tapped.
        tap({ screen(main).requireView() }, child)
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
        assertTrue(linked().contains("47555666"))
        (main as com.soltario.mobile.feature.MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(reaches(main, R.id.sonFragment))
        assertTrue(shows(main, "Valentina Fernández"))
    }

    @Test
    fun linkingAChildAlreadyLinkedIsRefused() {
        val main = myChildren()
        link(main, "45111222")
        assertTrue(reaches(main, R.id.sonAssociatedErrorFragment))
        assertEquals(1, Regex("45111222").findAll(linked()).count())
    }

    @Test
    fun unlinkingAChildRemovesItFromTheList() {
        val main = myChildren()
        details(main, "Sofía Fernández")
        tap({ screen(main).requireView() }, main.getString(R.string.sons_details_dialog_action_primary))
        assertTrue(tapInDialog(main, R.id.primaryAction))
        assertTrue(reaches(main, R.id.sonUnlinkedResultFragment))
        assertFalse(linked().contains("46333444"))
        tap(main, main.getString(R.string.son_unlinked_go_to_associated_children))
        assertTrue(reaches(main, R.id.sonFragment))
        assertTrue(shows(main, "Mateo Fernández"))
        assertEquals(false, AppDriver.texts(main).any { it.contains("Sofía") })
    }
}
