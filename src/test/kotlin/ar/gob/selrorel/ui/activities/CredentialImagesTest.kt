package ar.gob.selrorel.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ar.gob.selrorel.R
import ar.gob.selrorel.SelSession
import ar.gob.selrorel.data.managers.AppSession
import ar.gob.selrorel.data.managers.ConfigManager
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.data.managers.CmaRepository
import ar.gob.selrorel.data.services.VehicleService
import ar.gob.selrorel.data.stores.FreeMovementPermissionStore
import ar.gob.selrorel.helpers.NavigationHelper
import ar.gob.selrorel.models.mintransport.VehicleCardDetailsResult
import ar.gob.selrorel.models.soltario.Credential
import ar.gob.selrorel.ui.fragments.BaseFragment2
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend

/** The other app version's credential image screens, with the stub user's images from the stub server. */
@RunWith(AppTestRunner::class)
class CredentialImagesTest {

    /**
     * A getter, so each test reads its own application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        // ButterKnife's click debouncer is shared by all views; a tap's re-enabling post runs here.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Before
    fun signIn() {
        TestBackend.start()
        var done = false
        // Done is set only after the profile is saved, so tests start with a signed-in user;
        // either error callback throws.
        ConfigManager.getInstance().login("30123456", "Clave.2024", {
            ConfigManager.getInstance().getProfile({ SessionManager.getInstance().saveProfile(it); done = true }, { throw it })
        }, { throw it })
        // Fails the test if the profile never arrives.
        assertTrue(AppDriver.runUntil { done })
    }

    @Test
    fun cudPagesThroughItsFourImages() {
        // Registering a listener is what starts the credentials loading; the empty fragment only
        // receives them.
        AppSession.getInstance().addCredentialListener(object : BaseFragment2<Credential<*>>() {})
        assertTrue(AppDriver.runUntil { AppSession.getInstance().cud != null })
        val cud = Robolectric.buildActivity(CudActivity::class.java, Intent(app, CudActivity::class.java)).setup().get()
        val pager = cud.findViewById<ViewPager>(R.id.mViewPager)!!
        assertEquals(4, pager.adapter!!.count)
        val right = cud.findViewById<View>(R.id.ivArrowRight)!!
        val titles = mutableListOf(cud.supportActionBar!!.title.toString())
        // Three taps from page 0 reach page 3, the last of four.
        repeat(3) {
            right.performClick()
            // The condition never holds, so the app runs for the whole short wait and the page
            // change and title update land.
            AppDriver.runUntil(1) { false }
            titles += cud.supportActionBar!!.title.toString()
        }
        assertEquals(listOf("Frente", "Dorso", "QR", "Formulario"), titles)
        // On the last page the right arrow hides and a tap keeps the page.
        assertEquals(View.INVISIBLE, right.visibility)
        right.performClick()
        assertEquals(3, pager.currentItem)
    }

    /** The health credentials, the COVID card among them, as the health screen loads them. */
    private fun loadHealthCredentials() {
        AppSession.getInstance().addCredentialListener(object : BaseFragment2<Credential<*>>() {})
        assertTrue(AppDriver.runUntil { AppSession.getInstance().covidCredential != null })
    }

    /** Taps [right] until the pager stops moving; answers the titles of the pages seen. */
    private fun pageThrough(activity: androidx.appcompat.app.AppCompatActivity, pager: ViewPager, right: View): List<String?> {
        val titles = mutableListOf(activity.supportActionBar!!.title?.toString())
        while (true) {
            val page = pager.currentItem
            right.performClick()
            AppDriver.runUntil(1) { false }
            // A tap that leaves the page unchanged means the last page was reached.
            if (pager.currentItem == page) return titles
            titles += activity.supportActionBar!!.title?.toString()
        }
    }

    @Test
    fun covidCardPagesThroughItsFrontAndEachDose() {
        loadHealthCredentials()
        // The health screen's COVID button opens it with no extras.
        val covid = Robolectric.buildActivity(CovidActivity::class.java, Intent(app, CovidActivity::class.java)).setup().get()
        val pager = covid.findViewById<ViewPager>(R.id.pager)!!
        // The front, then the back of each of the stub user's three doses; the right arrow reaches the last one.
        assertEquals(4, pager.adapter!!.count)
        val titles = pageThrough(covid, pager, covid.findViewById(R.id.iv_arrow_right)!!)
        // Only the first three titles are checked.
        assertEquals(listOf("Frente", "Dorso", "Código QR"), titles.take(3))
        // Page 3 is the last of four.
        assertEquals(3, pager.currentItem)
        covid.findViewById<View>(R.id.iv_arrow_left)!!.performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun covidCredentialShowsTheAdultsCardWithArrowsAtItsEnds() {
        loadHealthCredentials()
        val covid = Robolectric.buildActivity(CovidCredentialActivity::class.java, Intent(app, CovidCredentialActivity::class.java)).setup().get()
        val pager = covid.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(4, pager.adapter!!.count)
        assertEquals(covid.getString(R.string.sel_covid_front), covid.supportActionBar!!.title)
        val left = covid.findViewById<View>(R.id.arrow_left)!!
        val right = covid.findViewById<View>(R.id.arrow_right)!!
        pageThrough(covid, pager, right)
        assertEquals(3, pager.currentItem)
        // On the last page the left arrow shows and the right one hides.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(left.visibility, right.visibility))
        // A child's card is asked for by the extra; none was loaded, so the pager stays empty.
        val child = Robolectric.buildActivity(CovidCredentialActivity::class.java,
            Intent(app, CovidCredentialActivity::class.java).putExtra("is_children_covid", true)).setup().get()
        // No child card is loaded, so no adapter is set.
        assertEquals(null, child.findViewById<ViewPager>(R.id.view_pager)!!.adapter)
    }

    @Test
    fun aeronauticalLicenceImagesOpenInTheThreePageViewer() {
        var licences: ar.gob.selrorel.models.aeronautics.AeronauticsResponse? = null
        CmaRepository.getInstance().fetchLicenses({ licences = it }, { throw it })
        assertTrue(AppDriver.runUntil { licences != null })
        // The aeronautics screen hands a licence's images to the viewer.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Takes the first licence; an empty result fails here.
        NavigationHelper.showAeronauticsImage(host, licences!!.results[0].aeronauticsImages)
        val started = shadowOf(host).nextStartedActivity
        val viewer = Robolectric.buildActivity(CudChildImgActivity::class.java, started).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.mViewPager)!!
        assertEquals(3, pager.adapter!!.count)
        assertEquals(listOf("Frente", "Dorso", "QR"), pageThrough(viewer, pager, viewer.findViewById(R.id.ivArrowRight)!!))
    }

    @Test
    fun greenCardImagesOpenFromTheVehiclesCard() {
        var details: VehicleCardDetailsResult? = null
        VehicleService.getInstance().fetchCardDetails("AB123CD", "11223344", "h", { details = it }, { throw it })
        assertTrue(AppDriver.runUntil { details != null })
        // The green card screen opens the viewer with the card's details.
        NavigationHelper.openGreenCredential(app, details)
        // Started from the application context, so the application's shadow records the intent,
        // not an activity's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val viewer = Robolectric.buildActivity(CredentialLicenseActivity::class.java, started).setup().get()
        // Two seconds after loading it shows the first image's title again; let that pass first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val pager = viewer.findViewById<ViewPager>(R.id.pager)!!
        assertEquals(3, pager.adapter!!.count)
        assertEquals(listOf("Frente", "Dorso", "QR"), pageThrough(viewer, pager, viewer.findViewById(R.id.iv_arrow_right)!!))
    }

    @Test
    fun movementPermitShowsItsQr() {
        FreeMovementPermissionStore.getInstance().load()
        // The permit loads asynchronously; wait for it before opening the viewer.
        assertTrue(AppDriver.runUntil { FreeMovementPermissionStore.getInstance().permission != null })
        val viewer = Robolectric.buildActivity(CredentialPermissionImgActivity::class.java, Intent(app, CredentialPermissionImgActivity::class.java)).setup().get()
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.view_pager)!!.adapter!!.count)
        assertEquals(viewer.getString(R.string.sel_permission_title), viewer.supportActionBar!!.title)
        // The QR page tells when the permit was asked for: at the time of the answer.
        AppDriver.runUntil(1) { false }
        val consulted = viewer.findViewById<TextView>(R.id.tv_motion_qr)!!.text.toString()
        SelSession.assertShowsNow(consulted, "Consultado el ", "dd/MM/yyyy HH:mm:ss")
    }
}
