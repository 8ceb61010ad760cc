/*
 * Runs the app's WorkManager workers directly against TestBackend and checks their Result and what
 * they leave in PreferencesManager. It also checks that the account authenticator service is
 * registered and binds. Each worker is built with TestWorkerBuilder, and its doWork runs on a
 * separate thread while the test thread pumps the main looper, where network replies arrive.
 * Sign-in calls ConfigManager's login and then getProfile directly, without any screen, and saves
 * the profile in SessionManager. After each test only Koin is stopped; there is no logout here.
 */
package ar.gob.selrorel.helpers.workers

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.testing.TestWorkerBuilder
import ar.gob.selrorel.R
import ar.gob.selrorel.authenticator.AuthenticatorInitializer
import ar.gob.selrorel.authenticator.AuthenticatorService
import ar.gob.selrorel.core.ServiceRegistry
import ar.gob.selrorel.data.managers.ConfigManager
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.helpers.PreferencesManager
import ar.gob.selrorel.models.mintransport.VehicleCardsResult
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import stubs.server.TestBackend

/** The Java version's background work: its workers against the stub server, and its account service. */
@RunWith(AppTestRunner::class)
class WorkersTest {

    /**
     * Declared as getters, so each use reads the current application and preferences singleton
     * rather than values fixed when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferencesManager.getInstance()

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Waits on the main looper (where Volley answers) until [done]. */
    private fun pump(done: () -> Boolean) {
        // The limit is twenty seconds on the wall clock. On timeout pump just returns and leaves
        // the caller's assertion to fail.
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            // idle runs every task queued on the paused main looper. The 10 ms sleep then gives
            // the worker thread or the network time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Signs in through the Java version's own sign-in (the sign-in page, then the profile). */
    private fun signIn(dni: String = "30123456", password: String = "Clave.2024") {
        var done = false
        // The profile is requested only inside the login callback, so it always follows a
        // successful login, and either failure rethrows.
        ConfigManager.getInstance().login(dni, password, {
            // done turns true only after saveProfile, so the isLoggedIn check below runs after the
            // profile is stored.
            ConfigManager.getInstance().getProfile({ SessionManager.getInstance().saveProfile(it); done = true }, { throw it })
        }, { throw it })
        pump { done }
        assertTrue(SessionManager.getInstance().isLoggedIn)
    }

    /** Runs the worker off the main thread (it waits for Volley, which answers on the main looper). */
    private fun <W : Worker> run(type: Class<W>): Result {
        val worker = TestWorkerBuilder.from(app, type, Executors.newSingleThreadExecutor()).build()
        var result: Result? = null
        // doWork blocks while waiting for replies that are delivered only when this thread pumps
        // the main looper. It therefore runs on its own thread.
        Thread { result = worker.doWork() }.start()
        pump { result != null }
        // The !! throws when the worker has not finished within pump's limit.
        return result!!
    }

    @Test
    fun credentialWorkersSucceedForTheHolderAndRetryForAUserWithout() {
        signIn()
        // The default user holds both credentials and each worker succeeds. The second user lacks
        // them, and each worker returns retry.
        assertEquals(Result.success(), run(SrtWorker::class.java))
        assertEquals(Result.success(), run(SummerPermissionWorker::class.java))
        signIn("31444555", "Clave.2026")
        assertEquals(Result.retry(), run(SrtWorker::class.java))
        assertEquals(Result.retry(), run(SummerPermissionWorker::class.java))
    }

    @Test
    fun vehiclesWorkerRefreshesOnlyCardsThatWereStored() {
        signIn()
        // With no stored vehicle_cards, the worker succeeds and writes no message.
        assertEquals(Result.success(), run(VehiclesWorker::class.java))
        assertNull(prefs.getString("worker_vehicles_message"))

        // Stores an empty card set flagged as first time. After the run, the flag is cleared and
        // the backend's plate is among the results.
        prefs.putObject("vehicle_cards", VehicleCardsResult().apply { isFirstTime = true })
        assertEquals(Result.success(), run(VehiclesWorker::class.java))
        val cards = prefs.getObject("vehicle_cards", VehicleCardsResult::class.java)
        assertFalse(cards.isFirstTime)
        assertTrue(cards.results.any { it.domain == "AB123CD" })
        // vehicle_updated formatted with an empty argument and trimmed gives the fixed start of
        // the message the worker writes.
        assertTrue(prefs.getString("worker_vehicles_message").startsWith(app.getString(R.string.vehicle_updated, "").trim()))
        assertTrue(prefs.getBoolean("worker_vehicles_pending"))
    }

    @Test
    fun tokenWorkerRenewsOnlyASignedInSession() {
        // With no one signed in, the worker succeeds and sets no pending flag.
        assertEquals(Result.success(), run(TokenWorker::class.java))
        assertFalse(prefs.getBoolean("worker_token_pending"))
        // Without the app's refresh token the renewal is refused.
        signIn()
        // Signed in only through ConfigManager, the renewal is refused and the worker returns
        // retry with the cancel message.
        assertEquals(Result.retry(), run(TokenWorker::class.java))
        assertTrue(prefs.getString("worker_token_message").startsWith(app.getString(R.string.login_credential_cancel, "").trim()))
        // After AppDriver.signIn, the same worker must succeed, write the renew message and set
        // the pending flag.
        AppDriver.signIn()
        assertEquals(Result.success(), run(TokenWorker::class.java))
        assertTrue(prefs.getString("worker_token_message").startsWith(app.getString(R.string.login_credential_renew, "").trim()))
        assertTrue(prefs.getBoolean("worker_token_pending"))
    }

    @Test
    fun remoteConfigWorkerLoadsTheBlockedServices() {
        // The temporary properties file holds one blocked_services JSON entry whose services list
        // contains 42.
        val file = File.createTempFile("remote", ".properties").apply {
            writeText("blocked_services={\"versionCode\":1,\"blockedServices\":[{\"id\":1,\"services\":[42]}]}\n")
            deleteOnExit()
        }
        // The file path goes into the stub.remoteConfig system property, which the finally block
        // clears so later tests do not see it.
        System.setProperty("stub.remoteConfig", file.path)
        try {
            assertEquals(Result.success(), run(RemoteConfigWorker::class.java))
            // Service 42 is listed as blocked and becomes unavailable, while 7 is not listed and
            // stays available.
            assertFalse(ServiceRegistry.getInstance().isAvailable(42))
            assertTrue(ServiceRegistry.getInstance().isAvailable(7))
        } finally {
            System.clearProperty("stub.remoteConfig")
        }
    }

    @Test
    fun theAppsAccountIsAuthenticatedByItsService() {
        // Exactly one account of the authenticator's type must exist.
        assertEquals(1, AccountManager.get(app).getAccountsByType(AuthenticatorInitializer.ACCOUNT_TYPE).size)
        // The standard authenticator action, limited to the app's package, must resolve to
        // AuthenticatorService.
        val intent = Intent("android.accounts.AccountAuthenticator").setPackage(app.packageName)
        assertTrue(app.packageManager.queryIntentServices(intent, 0).any { it.serviceInfo.name == AuthenticatorService::class.java.name })
        // A created instance of the service must return a binder for that intent.
        assertNotNull(Robolectric.buildService(AuthenticatorService::class.java).create().get().onBind(intent))
    }
}
