package com.soltario.mobile.feature.home

import android.app.Activity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.forceUpdate.ForceUpdateActivity
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.feature.home.adapter.BannerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(AppTestRunner::class)
class MainScreenTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        System.clearProperty("stub.remoteConfig")
        stopKoin()
    }

    private fun MainActivity.destination() = getNavController().currentDestination?.id

    private fun Activity.click(id: Int) {
        requireViewById<View>(id).performClick()
        AppDriver.runUntil(1) { false }
    }

    @Test
    fun bottomNavigationSelectsReselectsAndOpensTheChat() {
        val main = AppDriver.signIn() as MainActivity
        main.click(R.id.menuFragment)
        assertEquals(R.id.menuFragment, main.destination())
        main.click(R.id.profile)
        assertEquals(R.id.profileFragment, main.destination())
        // Reselecting the tab pops back to its own screen.
        main.click(R.id.menuFragment)
        assertEquals(R.id.menuFragment, main.destination())
        main.click(R.id.homeFragment)
        assertEquals(R.id.homeFragment, main.destination())
        // The help tab opens a chat and stays on the screen it was on.
        main.click(R.id.tinaFragment)
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.startsWith("https://api.whatsapp.com/send?phone="))
        assertEquals(R.id.homeFragment, main.destination())
    }

    @Test
    fun homeShowsBannersCardsAndSectionsFromTheServer() {
        val main = AppDriver.signIn() as MainActivity
        val banners = main.requireViewById<RecyclerView>(R.id.banners)
        AppDriver.runUntil { (banners.adapter?.itemCount ?: 0) == 4 }
        val items = (banners.adapter as BannerAdapter).items
        assertEquals(
            listOf("RedeemVoucher", "Calendar", "CompleteProfile", "AssociateServices"),
            items.map { it.javaClass.simpleName }
        )
        // The next of the stub's fixed-date holidays from today on.
        val today = LocalDate.now()
        val next = listOf("01/01" to "Año nuevo", "24/03" to "Día de la Memoria", "02/04" to "Día del Veterano",
            "01/05" to "Día del Trabajador", "25/05" to "Revolución de Mayo", "20/06" to "Día de la Bandera",
            "09/07" to "Día de la Independencia", "08/12" to "Inmaculada Concepción", "25/12" to "Navidad")
            .flatMap { (day, name) -> listOf(0L, 1L).map { LocalDate.parse(day + "/" + (today.year + it), DateTimeFormatter.ofPattern("dd/MM/yyyy")) to name } }
            .filter { !it.first.isBefore(today) }.minBy { it.first }
        assertEquals(next.second, (items[1] as BannerItems.Calendar).holidayCalendar.name)
        val texts = AppDriver.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mis vouchers", "Mis documentos", "Mis vehículos",
            "Renová tu licencia en línea", "¿Dónde voto?")))
        main.requireViewById<RecyclerView>(R.id.informationMultiple).scrollToPosition(3)
        AppDriver.runUntil(1) { false }
        assertTrue(AppDriver.texts(main).contains("Tus credenciales están al día"))
    }

    @Test
    fun sectionsAndBannersOpenTheirScreens() {
        val main = AppDriver.signIn() as MainActivity
        val sections = main.requireViewById<RecyclerView>(R.id.sections)
        AppDriver.runUntil { sections.childCount == 8 }
        sections.getChildAt(1).performClick()
        AppDriver.runUntil(1) { false }
        assertEquals(R.id.my_vehicles_graph, main.getNavController().currentDestination?.parent?.id)
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.runUntil(1) { false }
        val banners = main.requireViewById<RecyclerView>(R.id.banners)
        AppDriver.runUntil { (banners.adapter?.itemCount ?: 0) == 4 }
        banners.scrollToPosition(2)
        AppDriver.runUntil(1) { false }
        banners.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.card).performClick()
        AppDriver.runUntil(1) { false }
        assertEquals(R.id.profileFragment, main.destination())
    }

    @Test
    fun requiredUpdateKeepsTheUserOnTheStoreScreenAndAnOptionalOneCanWait() {
        val config = File.createTempFile("remote-config", ".properties")
        config.writeText("AND_FORCE_UPDATE={\"version\":\"99.0.0\",\"update_required\":true}\n")
        System.setProperty("stub.remoteConfig", config.path)
        val main = AppDriver.signIn() as MainActivity
        var started: android.content.Intent? = null
        AppDriver.runUntil { started = shadowOf(main).nextStartedActivity; started != null }
        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, started).setup().get()
        assertEquals(listOf("Tenés que actualizar la app para seguir usándola", "Actualizar"), AppDriver.texts(update))
        update.onBackPressedDispatcher.onBackPressed()
        assertFalse(update.isFinishing)
        update.click(R.id.btnUpdate)
        assertEquals("market://details?id=" + update.packageName, shadowOf(update).nextStartedActivity.dataString)

        // An optional update, found when home shows again, offers to wait.
        config.writeText("AND_FORCE_UPDATE={\"version\":\"99.0.0\",\"update_required\":false}\n")
        main.click(R.id.menuFragment)
        main.click(R.id.homeFragment)
        started = null
        AppDriver.runUntil { started = shadowOf(main).nextStartedActivity; started != null }
        val optional = Robolectric.buildActivity(ForceUpdateActivity::class.java, started).setup().get()
        assertTrue(AppDriver.texts(optional).containsAll(listOf("Hay una nueva versión disponible", "Más tarde")))
        optional.click(R.id.btnOptional)
        assertTrue(optional.isFinishing)
    }

    @Test
    fun sideMenuShowsTheUserOpensItsScreensAndSignsOut() {
        val main = AppDriver.signIn() as MainActivity
        main.click(R.id.toolbarMenu)
        assertEquals(R.id.menuFragment, main.destination())
        assertTrue(AppDriver.texts(main).containsAll(listOf("Lucía Fernández", "CUIL 27301234564", "Identidad validada")))
        // The menu tab, so that reselecting it comes back to the menu.
        main.click(R.id.menuFragment)
        for ((item, screen) in listOf(R.id.profile to R.id.profileFragment, R.id.sons to R.id.mySonFragment,
            R.id.subscribeServices to R.id.servicesFragment, R.id.securityAndPrivacy to R.id.securityAndPrivacyFragment,
            R.id.about to R.id.aboutUsFragment)) {
            main.click(item)
            assertEquals(screen, main.destination())
            main.click(R.id.menuFragment)
        }
        main.click(R.id.home)
        assertEquals(R.id.homeFragment, main.destination())
        main.click(R.id.toolbarMenu)
        main.click(R.id.logout)
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getUserInfo())
    }

    @Test
    fun profileShowsTheProfilePageWithTheSessionCookie() {
        val main = AppDriver.signIn() as MainActivity
        main.click(R.id.profileImage)
        assertEquals(R.id.profileFragment, main.destination())
        val url = "https://front-app.portal.example/profile"
        var web: WebView? = null
        AppDriver.runUntil { web = AppDriver.webView(main); web != null && shadowOf(web).lastLoadedUrl == url }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The page the WebView asks for, with the cookies it holds for it, shows the signed-in user.
        val page = (URL(url).openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url))
            inputStream.bufferedReader().readText()
        }
        assertTrue(page, page.contains("Lucía Fernández") && page.contains("DNI 30123456"))
    }

    @Test
    fun howToUseTheAppStartsTheHomeTutorial() {
        val main = AppDriver.signIn() as MainActivity
        main.click(R.id.toolbarMenu)
        main.click(R.id.about)
        main.click(R.id.btHowToUseThisApp)
        assertEquals(R.id.homeFragment, main.destination())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppDriver.runUntil { app.latestPopupWindow?.isShowing == true }
        for (step in 1..4) {
            val popup = app.latestPopupWindow.contentView
            assertEquals("Paso $step de 4", popup.requireViewById<android.widget.TextView>(R.id.step).text.toString())
            popup.requireViewById<View>(R.id.button).performClick()
            AppDriver.runUntil(1) { false }
        }
        assertFalse(app.latestPopupWindow.isShowing)
    }
}
