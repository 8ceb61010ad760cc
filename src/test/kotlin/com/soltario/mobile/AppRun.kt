package com.soltario.mobile

import android.content.Intent
import com.soltario.mobile.feature.landing.LandingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.TestBackend
import java.io.File

/**
 * README command 2: starts the stub back end, then the app's launcher, follows the screens it
 * opens, prints the texts of the screen it reaches and saves a PNG of it (target/screen.png).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun start() {
        // Started before the launch so that the screens opened on the way find the stub back end
        // answering.
        TestBackend.start()
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.soltario.mobile", LandingActivity::class.java.name)
        val activity = AppDriver.launch(intent)
        println("Screen: " + activity.javaClass.simpleName)
        AppDriver.texts(activity).forEach { println("  " + it) }
        // The path is relative to the working directory, so the PNG lands in that directory's
        // target folder.
        AppDriver.screenshot(activity, File("target/screen.png"))
        println("Saved target/screen.png")
    }
}
