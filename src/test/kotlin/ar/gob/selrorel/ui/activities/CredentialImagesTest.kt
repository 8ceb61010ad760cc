package ar.gob.selrorel.ui.activities

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import ar.gob.selrorel.R
import ar.gob.selrorel.data.managers.AppSession
import ar.gob.selrorel.data.managers.ConfigManager
import ar.gob.selrorel.data.managers.SessionManager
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
import stubs.server.TestBackend

/** The other app version's credential image screens, with the stub user's images from the stub server. */
@RunWith(AppTestRunner::class)
class CredentialImagesTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        stopKoin()
    }

    @Before
    fun signIn() {
        TestBackend.start()
        var done = false
        ConfigManager.getInstance().login("30123456", "Clave.2024", {
            ConfigManager.getInstance().getProfile({ SessionManager.getInstance().saveProfile(it); done = true }, { throw it })
        }, { throw it })
        assertTrue(AppDriver.runUntil { done })
    }

    @Test
    fun cudPagesThroughItsFourImages() {
        AppSession.getInstance().addCredentialListener(object : BaseFragment2<Credential<*>>() {})
        assertTrue(AppDriver.runUntil { AppSession.getInstance().cud != null })
        val cud = Robolectric.buildActivity(CudActivity::class.java, Intent(app, CudActivity::class.java)).setup().get()
        val pager = cud.findViewById<ViewPager>(R.id.mViewPager)!!
        assertEquals(4, pager.adapter!!.count)
        val right = cud.findViewById<View>(R.id.ivArrowRight)!!
        val titles = mutableListOf(cud.supportActionBar!!.title.toString())
        repeat(3) {
            right.performClick()
            AppDriver.runUntil(1) { false }
            titles += cud.supportActionBar!!.title.toString()
        }
        assertEquals(listOf("Frente", "Dorso", "QR", "Formulario"), titles)
        // On the last page the right arrow hides and a tap keeps the page.
        assertEquals(View.INVISIBLE, right.visibility)
        right.performClick()
        assertEquals(3, pager.currentItem)
    }
}
