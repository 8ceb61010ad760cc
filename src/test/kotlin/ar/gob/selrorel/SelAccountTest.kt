/*
 * Covers sign-in, registration and password recovery against TestBackend. Each test starts the
 * backend; afterwards the user is logged out and Koin stopped. Every step swaps fragments, so each
 * test waits with AppDriver.runUntil for a view of the next form to appear before using it.
 */
package ar.gob.selrorel

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.ui.fragments.soltario.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.feature.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.server.TestBackend

/** The Java version's sign in and its account screens, against the stub server. */
@RunWith(AppTestRunner::class)
class SelAccountTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        SessionManager.getInstance().logout()
        stopKoin()
    }

    @Test
    fun signInKeepsTheStubUsersProfile() {
        SelSession.signIn()
        // Signing in fills SessionManager's profile from the backend's user.
        assertEquals("Lucía", SessionManager.getInstance().profile.firstName)
        assertEquals("30123456", SessionManager.getInstance().profile.idNumber)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndKeepsTheFormOpen() {
        val activity = SelSession.typeAndSignIn("30123456", "Otra.2024")
        // The error view turns visible once the backend refuses the password.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.tvError)!!.visibility == View.VISIBLE })
        // The screen stays open and no session is kept.
        assertFalse(activity.isFinishing)
        assertFalse(SessionManager.getInstance().isLoggedIn)
    }

    @Test
    fun registerCreatesAnAccountThatSignsIn() {
        val activity = SelSession.open() as FragmentActivity
        activity.findViewById<View>(R.id.btnRegister)!!.performClick()
        // Waits for the manual registration button before tapping it, and below for the save
        // button.
        assertTrue(AppDriver.runUntil(10) { activity.findViewById<View>(R.id.btn_register_manual) != null })
        activity.findViewById<View>(R.id.btn_register_manual)!!.performClick()
        assertTrue(AppDriver.runUntil(10) { activity.findViewById<View>(R.id.btn_save) != null })
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)
        type(R.id.et_doc_number, "35111222")
        type(R.id.et_name, "Ana")
        type(R.id.et_last_name, "Pérez")
        type(R.id.et_birth_date, "01/02/1990")
        type(R.id.et_email, "ana.perez@correo.example")
        type(R.id.et_email_double_check, "ana.perez@correo.example")
        type(R.id.et_password, "Clave.2030")
        type(R.id.et_password_confirm, "Clave.2030")
        activity.findViewById<View>(R.id.btn_gender_female)!!.performClick()
        // The gender tap runs before saving so its choice is applied.
        AppDriver.runUntil(1) { false }
        activity.findViewById<android.widget.CheckBox>(R.id.checkbox_terms_general)!!.isChecked = true
        activity.findViewById<View>(R.id.btn_save)!!.performClick()
        // The account is made and its activation mail sent; it signs in.
        Screen.waitFor(activity, activity.getString(R.string.validation_email_success_without_mail))
        // Signing in with the new document and password shows the account exists.
        SelSession.signIn("35111222", "Clave.2030")
        assertEquals("Ana", SessionManager.getInstance().profile.firstName)
    }

    @Test
    fun recoverPasswordSendsTheMailOfAKnownAddressOnly() {
        val activity = SelSession.open() as FragmentActivity
        activity.findViewById<View>(R.id.goToRecover)!!.performClick()
        assertTrue(AppDriver.runUntil(10) { activity.findViewById<View>(R.id.et_recover_password_email) != null })
        activity.findViewById<EditText>(R.id.et_recover_password_email)!!.setText("nadie@correo.example")
        activity.findViewById<View>(R.id.btn_recover_password_send)!!.performClick()
        val field = activity.findViewById<TextInputLayout>(R.id.til_recover_password_email)!!
        // An unknown address is refused with the token error on the email field.
        assertTrue(AppDriver.runUntil(20) { field.error == activity.getString(R.string.error_token_invalid) })

        // The same field is reused with a known address, which the backend accepts.
        activity.findViewById<EditText>(R.id.et_recover_password_email)!!.setText("lucia.fernandez@correo.example")
        activity.findViewById<View>(R.id.btn_recover_password_send)!!.performClick()
        // The mail is sent and the sign-in form shows again.
        assertTrue(AppDriver.runUntil(20) {
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment
        })
    }
}
