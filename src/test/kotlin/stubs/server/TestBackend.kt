package stubs.server

import java.net.BindException

/** The stub back end of the test run, started once on the port the app's URLs name. */
object TestBackend {
    val server: StubServer by lazy { bind(System.currentTimeMillis() + 20 * 60_000) }

    // Another test run on this machine may hold the port; wait for it to end.
    private fun bind(until: Long): StubServer = try {
        StubServer(443, System.getProperty("stub.keystore"), "changeit", System.getProperty("stub.data")).start()
    } catch (e: BindException) {
        if (System.currentTimeMillis() > until) throw e
        Thread.sleep(2000)
        bind(until)
    }

    @JvmStatic
    fun start(): StubServer = server

    /** The server's record of the user with [dni]. */
    fun user(dni: String): State.User = server.state.user(dni)

    /** Whether the server accepts [token] as [dni]'s biometric token (X-FID). */
    fun verifiesFaceId(token: String, dni: String): Boolean = server.state.tokens.verifyFaceId(token, user(dni)) != null

    /** Sets [dni]'s validation level back, for a test that validated the user. */
    fun setValidationLevel(dni: String, level: Int) = user(dni).profile.addProperty("validation_level", level)
}
