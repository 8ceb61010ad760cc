package stubs.server

import java.net.HttpURLConnection
import java.net.URL

/** The stub gateway's answer to GET [path] for the user with [dni], as the app would ask it. */
fun TestBackend.get(dni: String, path: String): String {
    val conn = URL("https://" + StubServer.GATEWAY + path).openConnection() as HttpURLConnection
    conn.setRequestProperty("Authorization", "Bearer " + server.state.tokens.access(user(dni)))
    return (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
}
