package com.soltario.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Drives the app as the platform would under Robolectric: starts an activity, runs its main looper
 * while the stub back end answers, and follows the activities it starts.
 */
object AppDriver {

    /** Runs the main looper (and its timers) until [done] holds or [seconds] pass. */
    fun runUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        // Idles first and checks after, so work posted just before the call is already done when
        // [done] is tested.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            // The short sleep lets background threads, such as network and camera, make progress
            // between idles.
            Thread.sleep(20)
        }
        // One last check after the deadline, so a state reached at the very end still counts.
        return done()
    }

    /** Starts [intent]'s activity and follows each activity it starts, until none is started for a while. */
    fun launch(intent: Intent, seconds: Long = 30): Activity {
        // A phone without a SIM card answers empty operator names (Robolectric's default is null).
        val telephony = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager::class.java)
        shadowOf(telephony).setSimOperatorName("")
        shadowOf(telephony).setNetworkOperator("")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Robolectric gives each test a new application, so this setup runs once per test's app.
        if (startedApp !== app) {
            startedApp = app
            // The platform starts the manifest's providers (WorkManager, process lifecycle); Robolectric does not.
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
            // FileProvider keeps each authority's roots in a static cache; each test's app has a new data folder.
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // Crashlytics' handler ends the process on an uncaught exception: print it first.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            // The previous handler still runs after the trace is printed.
            Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); handler?.uncaughtException(t, e) }
        }
        var activity: Activity = start(intent)
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            var next: Intent? = null
            // Peek leaves the intent queued. Waiting 8 s with nothing started ends the chain.
            runUntil(8) { next = shadowOf(activity).peekNextStartedActivity(); next != null }
            // This consumes the intent. null stops the loop.
            val started = shadowOf(activity).nextStartedActivity ?: break
            activity = start(started)
        }
        return activity
    }

    /**
     * Signs the stub user in from the launcher through the app's own screens and returns the
     * MainActivity reached. Robolectric's WebView loads no pages, so this plays the browser: it
     * fetches the page the app asked the WebView to load, posts the form, keeps the cookies of the
     * answer in CookieManager and hands the redirect to the WebView's own client.
     */
    fun signIn(dni: String = "30123456", password: String = "Clave.2024"): Activity {
        val activity = signInPage()
        // A stored session may land on MainActivity straight away.
        if (activity.javaClass.name == MAIN) return activity
        submit(webView(activity) ?: error("no sign-in page; screen shows " + texts(activity)), dni, password)
        return toMain(activity)
    }

    /** From the launcher to the sign-in page: onboarding's button on a first run, the login screen's after. */
    fun signInPage(): Activity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val activity = launch(Intent(Intent.ACTION_MAIN).setClassName(app, LANDING))
        // If the first button is found, the rest is skipped. Otherwise the second flow's button
        // opens the login screen, and its btLogin is clicked once it appears.
        click(activity, "btnHaveAccount") || (click(activity, "btIHaveAccount") && runUntil { click(activity, "btLogin") })
        return activity
    }

    /** Passes the screens after sign-in (biometric offer, services check, welcome) with their own buttons. */
    fun toMain(start: Activity): Activity {
        var activity = start
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // A started activity is followed before any button is pressed.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                activity = start(next)
                if (activity.javaClass.name == MAIN) return activity
                continue
            }
            // any stops at the first button that is clicked.
            NEXT_BUTTONS.any { click(activity, it) }
            runUntil(1) { shadowOf(activity).peekNextStartedActivity() != null }
        }
        error("MainActivity not reached; screen shows " + texts(activity))
    }

    /** The sign-in page's WebView once the app asked it to load a page. */
    fun webView(activity: Activity): WebView? {
        var web: WebView? = null
        runUntil { web = find(activity.window.decorView) { it is WebView && shadowOf(it).lastLoadedUrl != null } as WebView?; web != null }
        return web
    }

    /**
     * Posts [dni]/[password] as the page's form does; a redirect's cookies go into CookieManager and
     * the redirect URL to the WebView's client. Returns the page's answer code.
     */
    fun submit(web: WebView, dni: String, password: String): Int {
        val pageUrl = shadowOf(web).lastLoadedUrl
        // The page is fetched directly, since Robolectric's WebView loads nothing.
        val page = URL(pageUrl).openConnection().let { it.getInputStream().bufferedReader().readText() }
        // The page must contain a form with an action, or !! throws.
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(page)!!.groupValues[1]
        val names = Regex("<input name=\"([^\"]+)\"").findAll(page).map { it.groupValues[1] }.toList()
        // The first two inputs, in page order, take [dni] and [password]. With names user and pass
        // this gives user=30123456&pass=….
        val body = listOf(dni, password).mapIndexed { i, v -> names[i] + "=" + URLEncoder.encode(v, "UTF-8") }.joinToString("&")
        // A relative action is resolved against the page's URL.
        val target = URL(URL(pageUrl), action)
        val conn = target.openConnection() as HttpURLConnection
        // Redirects are not followed, so the answer's cookies and Location are read here.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.doOutput = true
        CookieManager.getInstance().getCookie(target.toString())?.let { conn.setRequestProperty("Cookie", it) }
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write(body.toByteArray()) }
        val code = conn.responseCode
        // Every Set-Cookie header is stored for the form's URL.
        conn.headerFields["Set-Cookie"]?.forEach { CookieManager.getInstance().setCookie(target.toString(), it) }
        val location = conn.getHeaderField("Location")
        // Only a 3xx with a Location is handed to the WebView.
        if (code / 100 == 3 && location != null) {
            // Location may be relative to the form's URL.
            val url = Uri.parse(URL(target, location).toString())
            val request = object : WebResourceRequest {
                override fun getUrl() = url
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // The app's client sees the URL first. Only if it doesn't take the URL does the
            // WebView "load" it.
            if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)) web.loadUrl(url.toString())
        }
        return code
    }

    /** Clicks the visible view named [idName] of [activity], if there is one. */
    fun click(activity: Activity, idName: String): Boolean {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        // An id of 0 means the name isn't in the resources. Only shown, enabled views count.
        val view = if (id == 0) null else find(activity.window.decorView) { it.id == id && it.isShown && it.isEnabled }
        view?.performClick()
        // Runs what the click posted, even when nothing was clicked.
        shadowOf(Looper.getMainLooper()).idle()
        return view != null
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        // Depth-first search that returns the first match.
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    private var startedApp: android.app.Application? = null
    private const val LANDING = "com.soltario.mobile.feature.landing.LandingActivity"
    private const val MAIN = "com.soltario.mobile.feature.MainActivity"
    private val NEXT_BUTTONS = listOf("manually", "button", "btSkip")

    private fun start(intent: Intent): Activity {
        // The intent must name a component. An implicit intent throws here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts shown on [activity]'s screen, in view order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A view that isn't visible is skipped along with all of its children.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws [activity]'s window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, which a window that hasn't been laid out
        // would give.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
