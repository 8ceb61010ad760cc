package stubs.server

/** The stub back end of the test run, started once on the port the app's URLs name. */
object TestBackend {
    val server: StubServer by lazy {
        StubServer(443, System.getProperty("stub.keystore"), "changeit", System.getProperty("stub.data")).start()
    }

    @JvmStatic
    fun start(): StubServer = server
}
