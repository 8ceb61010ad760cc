/*
 * Drives the appointments, associated-children and procedures activities under Robolectric against
 * TestBackend. Each scenario first signs in through SelSession. Every test starts the backend in
 * startBackend. Every test ends in stopApp, which logs the SessionManager singleton out and stops
 * Koin, so a session or Koin context does not carry into the next test. Some tests open a screen
 * by intent through open. Others build an activity controller, place a result fragment directly
 * and call recreate to check that the result is rebuilt. The child-association test removes the
 * link it makes before it ends.
 */
package ar.gob.selrorel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ar.gob.selrorel.api.services.AssociatedChildService
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.helpers.NavigationHelper
import ar.gob.selrorel.models.turns.turns.Turn
import ar.gob.selrorel.presentation.navigation.FragmentReplacer
import ar.gob.selrorel.ui.activities.AssociateChildrenActivity
import ar.gob.selrorel.ui.activities.DeclarePatentActivity
import ar.gob.selrorel.ui.activities.TurnActivity
import ar.gob.selrorel.ui.fragments.associatechildren.AssociateAChildResultFragment
import ar.gob.selrorel.views.navigation.ActivityNavigator2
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import stubs.server.TestBackend

/** The Java version's appointments, children and procedures screens, each opened by its intent. */
@RunWith(AppTestRunner::class)
class SelProceduresTest {

    /**
     * Runs before each test, so the sign-in and list requests below have a server to answer them.
     */
    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        // Logging out clears the session the SessionManager singleton holds, so the next test's
        // sign-in starts with no user signed in.
        SessionManager.getInstance().logout()
        // Stops Koin's global context so that the next test's application can start it again.
        stopKoin()
    }

    /**
     * Builds an explicit intent for the activity class on the Robolectric application and returns
     * the activity that AppDriver.launch starts from it.
     */
    private fun open(type: Class<out Activity>): Activity =
        AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), type), 0)

    @Test
    fun appointmentOpensItsDetailAndIsCancelled() {
        // Martín's appointment (the run's other tests cancel Lucía's).
        SelSession.signIn("28999111", "Clave.2025")
        // signIn has already waited for the session, so the appointment list loads for the user
        // who just signed in.
        val activity = open(TurnActivity::class.java)
        Screen.waitFor(activity, "Renovación de DNI")
        // Row 0 is the first listed appointment. tapRow sends a touch down and up at the row's
        // centre, so the list's touch handling picks the row.
        SelSession.tapRow(activity.findViewById<RecyclerView>(R.id.items)!!, 0)
        // Waiting for a text containing TRN marks the detail as shown. The instructions line is
        // then polled, because it can appear after the rest of the detail.
        Screen.waitFor(activity, "TRN")
        assertTrue(AppDriver.texts(activity).any { it.contains("Centro de Documentación Sur - Calle Sur 450") })
        assertTrue(AppDriver.texts(activity).any { it.contains("Martín Gómez") })
        assertTrue(AppDriver.runUntil(20) { AppDriver.texts(activity).any { it.contains("Presentar el DNI anterior.") } })

        // Cancelling opens a confirmation AlertDialog, and its positive button is taken from the
        // latest dialog Robolectric recorded.
        activity.findViewById<View>(R.id.cancel_action)!!.performClick()
        val confirm = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        // The button label is read before the click but asserted only after the success title
        // shows. A wrong label therefore fails the test only after the cancellation itself is seen
        // to succeed.
        val label = confirm.text.toString()
        confirm.performClick()
        Screen.waitFor(activity, activity.getString(R.string.result_cancel_success_title))
        assertEquals("Cancelar turno", label)
    }

    @Test
    fun aFailedCancellationStaysFailedWhenTheScreenIsRecreated() {
        SelSession.signIn()
        val controller = Robolectric.buildActivity(TurnActivity::class.java).setup()
        // Shows the cancel result directly, on an empty Turn with the failure flag true, without
        // sending any cancel request.
        ActivityNavigator2.showCancelResult(controller.get().supportFragmentManager, Turn(), true)
        // A condition that never holds makes runUntil run the looper for the whole period, so the
        // fragment transaction is done before recreation.
        AppDriver.runUntil(2) { false }
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // failed title must come back from saved state.
        val screen = controller.recreate().get()
        Screen.waitFor(screen, screen.getString(R.string.result_cancel_failed_title))
    }

    @Test
    fun childrenAreListedAndOneIsAssociatedByDni() {
        SelSession.signIn()
        val activity = open(AssociateChildrenActivity::class.java)
        // Both children must be listed before the association starts.
        Screen.waitFor(activity, "Mateo")
        assertTrue(AppDriver.texts(activity).any { it.contains("Sofía") })

        activity.findViewById<View>(R.id.associateChild)!!.performClick()
        // The DNI field belongs to the screen opened by the tap, so the test waits for it to exist
        // before typing into it.
        AppDriver.runUntil(10) { activity.findViewById<View>(R.id.etDniChild) != null }
        activity.findViewById<EditText>(R.id.etDniChild)!!.setText("47555666")
        activity.findViewById<View>(R.id.btAssociateChild)!!.performClick()
        // Success means the success layout is shown. Comparing with true also covers the layout
        // not being inflated yet, when the safe call gives null.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.llAssociationChildSuccessful)?.isShown == true })

        // The run's other tests link Valentina themselves.
        var unlinked = false
        // Removes the link through the service singleton. The failure lambda does nothing, so a
        // refused removal leaves unlinked false and the next assertion fails after its wait.
        AssociatedChildService.getInstance().deleteAssociatedChild(activity, "47555666", { unlinked = true }, { })
        assertTrue(AppDriver.runUntil(20) { unlinked })
    }

    @Test
    fun theAssociationResultStaysWhenTheScreenIsRecreated() {
        SelSession.signIn()
        val controller = Robolectric.buildActivity(AssociateChildrenActivity::class.java).setup()
        // Places the result fragment built from the code "400", which the test expects to render
        // as the DNI-mismatch failure title.
        FragmentReplacer.navigate(controller.get(), 0, AssociateAChildResultFragment.newInstance("400"))
        AppDriver.runUntil(2) { false }
        // A rotation rebuilds the result screen from its saved state.
        val screen = controller.recreate().get()
        Screen.waitFor(screen, screen.getString(R.string.title_associate_children_result_fail_dni_not_match))
    }

    @Test
    fun backFromAScreenOpenedOverTheProceduresReturnsToThem() {
        SelSession.signIn("28999111", "Clave.2025")
        val activity = open(DeclarePatentActivity::class.java)
        // The card count is polled because the adapter fills only after the request answers. This
        // user gets two cards.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount == 2 })
        // Opens identity validation over the procedures in the same activity, and its facial
        // validation button shows that it is there.
        NavigationHelper.goToIdentityValidation(activity, false)
        assertTrue(AppDriver.runUntil(5) { activity.findViewById<View>(R.id.b_facial_validation) != null })

        // Back must pop the validation screen rather than finish the activity. The same two cards
        // come back and isFinishing stays false.
        activity.onBackPressed()
        assertTrue(AppDriver.runUntil(5) { activity.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount == 2 })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun proceduresListTheCardsTheUsersValidationAllows() {
        SelSession.signIn()
        val activity = open(DeclarePatentActivity::class.java)
        // The default user from signIn's defaults gets three cards, one more than the second user
        // below.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount == 3 })
        // For the default user the symbol card shows and the validation prompt is hidden. The
        // second user gets the reverse.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cvSymbol)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llValidationContent)!!.visibility)

        // A user not validated gets no digital DNI card and is asked to validate.
        SessionManager.getInstance().logout()
        // After the logout above, signIn waits for a new isLoggedIn from this user instead of
        // finding the first user still signed in.
        SelSession.signIn("28999111", "Clave.2025")
        val other = open(DeclarePatentActivity::class.java)
        assertTrue(AppDriver.runUntil(20) { other.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount == 2 })
        assertEquals(View.GONE, other.findViewById<View>(R.id.cvSymbol)!!.visibility)
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.llValidationContent)!!.visibility)
    }
}
