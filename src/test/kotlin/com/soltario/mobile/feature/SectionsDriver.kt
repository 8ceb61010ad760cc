package com.soltario.mobile.feature

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.soltario.mobile.AppDriver
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** Until AppDriver.signIn lands: stores the stub user's session as the sign-in would, then starts the launcher. */
object SectionsDriver {
    fun signIn(): Activity {
        val login = URL("https://front-app.example/login").openConnection() as HttpURLConnection
        login.instanceFollowRedirects = false
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.use { it.write("username=30123456&password=Clave.2024".toByteArray()) }
        val cookies = login.headerFields["Set-Cookie"]!!.associate { it.substringBefore(';').split("=", limit = 2).let { p -> p[0] to p[1] } }
        val me = URL("https://id.service.example/api/me/").openConnection() as HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer " + cookies["token"])
        val user = Gson().fromJson(me.inputStream.reader().readText(), UserInfo::class.java)
        user.bearer = Gson().fromJson("{\"access_token\":\"${cookies["token"]}\",\"refresh_token\":\"${cookies["refresh_token"]}\",\"expires_in\":3600}", Bearer::class.java)
        fun gateway(path: String, method: String = "GET"): String {
            val c = URL("https://api2.service.example/profile/api/v1/" + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            c.setRequestProperty("Authorization", "Bearer " + cookies["token"])
            return c.inputStream.reader().readText()
        }
        gateway("inicializarServicios", "POST")
        user.associatedServices = Gson().fromJson(gateway("obtenerServicios"), Array<com.soltario.mobile.arch.features.services.domain.model.Services>::class.java).toList()
        user.servicesDefault = Gson().fromJson(gateway("serviciosDefault"), Array<com.soltario.mobile.arch.features.services.domain.model.Credential>::class.java).toList()
        val app = RuntimeEnvironment.getApplication()
        SessionManager(PreferenceManager(app)).saveUserInfo(user)
        PreferenceManager(app).put("show_on_boarding", false)
        // Until the wallet SDK's manager is defined in Koin: a stand-in that answers nothing.
        runCatching { org.koin.core.context.GlobalContext.get().get<com.fennevio.androidsdk.goid.interfaces.GoIDManager>() }.onFailure {
            org.koin.core.context.loadKoinModules(org.koin.dsl.module {
                single { java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.fennevio.androidsdk.goid.interfaces.GoIDManager::class.java)) { _, _, _ -> null } as com.fennevio.androidsdk.goid.interfaces.GoIDManager }
            })
        }
        return AppDriver.launch(Intent(app, MainActivity::class.java))
    }
}
