/*
 * Feeds data messages to the app's Firebase messaging service and checks the notifications it
 * posts, the screens those notifications open and the logout command. deliver builds a
 * RemoteMessage from key-value pairs, calls onMessageReceived directly on a Robolectric-built
 * service and returns the newest notification the NotificationManager holds, or null. open replays
 * a notification's content intent through AppDriver.launch, as a tap would. In these tests type 1
 * carries a title, description and more-information link, type 2 carries a url to redirect to, and
 * action Logout carries a token_id.
 */
package com.soltario.mobile.feature.deeplink

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.notification.AppFirebaseMessagingService
import com.soltario.mobile.arch.app.session.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class PushTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Delivers [data] to the app's messaging service as the platform does and returns the notification it posted, if any. */
    private fun deliver(vararg data: Pair<String, String>): Notification? {
        val service = Robolectric.setupService(AppFirebaseMessagingService::class.java)
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
        service.onMessageReceived(message)
        // lastOrNull gives null when nothing was posted, which the logout test uses to check that
        // no notification appears; when several were posted, only the newest is returned.
        return shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
    }

    /** Opens [notification] as a tap on it does. */
    private fun open(notification: Notification) =
        AppDriver.launch(shadowOf(notification.contentIntent).savedIntent, seconds = 0)

    @Test
    fun newsPushShowsItsMessageAndOpensItsLink() {
        AppDriver.signIn()
        val notification = deliver(
            "type" to "1", "title" to "Turnos de vacunación", "description" to "Ya podés pedir tu turno.",
            "moreInformationUrl" to "https://front-app.example/novedades/12",
        )!!
        assertEquals("Turnos de vacunación", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val screen = open(notification)
        // The description is drawn after launch, so the test polls until it shows before checking
        // both texts together.
        AppDriver.runUntil { "Ya podés pedir tu turno." in AppDriver.texts(screen) }
        assertTrue(AppDriver.texts(screen).containsAll(listOf("Turnos de vacunación", "Ya podés pedir tu turno.")))
        // The more-information button is expected to start an ACTION_VIEW intent whose data is
        // exactly the moreInformationUrl sent in the message.
        screen.findViewById<android.view.View>(R.id.moreInformation)!!.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://front-app.example/novedades/12", opened.dataString)
    }

    @Test
    fun linkPushShowsTheLinkThenOpensIt() {
        AppDriver.signIn()
        val screen = open(deliver("type" to "2", "url" to "https://front-app.example/tramites", "source" to "campaign")!!)
        assertTrue(AppDriver.texts(screen).toString(), "Te estamos llevando a https://front-app.example/tramites" in AppDriver.texts(screen))
        // The redirect follows the message shown on screen, so this polls through runUntil(6)
        // until an activity is started and then reads its URL.
        AppDriver.runUntil(6) { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("https://front-app.example/tramites", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun logoutPushClearsTheSessionOnlyForItsToken() {
        AppDriver.signIn()
        val session = GlobalContext.get().get<SessionManager>()
        val token = session.getBearer()!!.token
        // A token_id other than the session's posts nothing and leaves the DNI in place. Only the
        // matching token then removes it, so the order of the two deliveries matters to what is
        // proven.
        assertEquals(null, deliver("action" to "Logout", "token_id" to "another-device-token"))
        assertTrue(session.hasDniNumber())
        deliver("action" to "Logout", "token_id" to token)
        assertFalse(session.hasDniNumber())
    }
}
