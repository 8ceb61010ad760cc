package com.soltario.mobile.feature.sections

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class TurnsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun anAppointmentIsListedShownAndCancelled() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mis turnos")
        Screen.waitFor(activity, "Renovación de DNI")
        Screen.tap(activity, "Renovación de DNI")
        Screen.waitFor(activity, "TRN-4821")
        Screen.waitFor(activity, "Avenida Central 2100")
        Screen.tap(activity, "Cancelar el turno")
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().single()
        Screen.tap(dialog.dialog!!.window!!.decorView, "Cancelar turno")
        Screen.waitFor(activity, "Cancelaste el turno")
        Screen.tap(activity, "Volver a mis turnos")
        Screen.waitFor(activity, "No tenés turnos programados")
    }
}
