package com.soltario.mobile.feature.vuBiometrics

import android.app.Activity
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import com.drareza.capture.CameraSource
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.feature.landing.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.TestBackend

/**
 * Identity validation by selfie from the signed-in main screen: the SDK's selfie screen in front of
 * the stand-in camera (stubs/camera), the onboarding stub's face comparison, then the ID server.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VuBiometricsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
        // Robolectric's device has no ANDROID_ID; a real one always has (it goes to api/v3/sid/).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f4c2a9b7d3e60")
    }

    @After
    fun stopApp() {
        CameraSource.person = null
        stopKoin()
    }

    /** From the biometrics screen the app started: the instructions, the selfie of [person]; returns it on its result screen. */
    private fun validate(main: Activity, person: String): VuBiometricsActivity {
        val biometrics = Robolectric.buildActivity(VuBiometricsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        AppDriver.click(biometrics, "validation")
        val request = shadowOf(biometrics).nextStartedActivityForResult
        CameraSource.person = person
        val selfie = Robolectric.buildActivity(Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java), request.intent).setup().get()
        AppDriver.runUntil(60) { selfie.isFinishing }
        shadowOf(biometrics).receiveResult(request.intent, shadowOf(selfie).resultCode, shadowOf(selfie).resultIntent)
        val nav = biometrics.navController
        AppDriver.runUntil { nav.currentDestination?.id != R.id.vuBiometricValidationFragment }
        return biometrics
    }

    @Test
    fun anUnvalidatedUsersOwnSelfieValidatesTheIdentity() {
        val main = AppDriver.signIn("28999111", "Clave.2025")
        // Home offers the validation to a user who has not validated yet.
        assertTrue(AppDriver.click(main, "btValidation"))
        val biometrics = validate(main, "other")
        // The ID server took the face match (api/v3/sid/) and the token was refreshed.
        assertEquals(R.id.vuBiometricSuccessValidateIdentityFragment, biometrics.navController.currentDestination?.id)
        assertTrue(AppDriver.runUntil { biometrics.getString(R.string.vu_biometric_success) in AppDriver.texts(biometrics) })
        assertTrue(AppDriver.click(biometrics, "goToHome"))
        assertEquals(LandingActivity::class.java.name, shadowOf(biometrics).nextStartedActivity.component?.className)
    }

    @Test
    fun someoneElsesSelfieShowsTheFailure() {
        val main = AppDriver.signIn() as BaseActivity<*>
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        main.observer.launchBiometrics(host.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *, *>)
        assertEquals(R.id.vuBiometricFailedValidateIdentityFragment, validate(main, "other").navController.currentDestination?.id)
    }
}
