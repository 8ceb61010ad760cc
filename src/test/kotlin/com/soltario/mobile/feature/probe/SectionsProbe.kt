package com.soltario.mobile.feature.probe

import androidx.navigation.fragment.NavHostFragment
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.SectionsDriver
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class SectionsProbe {
    @Before fun start() {
        TestBackend.start()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) { if (status == 0) return; Exception("EXIT CALLED " + status).printStackTrace(System.out); throw SecurityException("exit") }
        })
    }
    @After fun stop() { stopKoin() }

    @Test
    fun probe() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> println("PROBE UNCAUGHT"); e.printStackTrace(System.out) }
        val activity = SectionsDriver.signIn()
        println("PROBE activity=" + activity.javaClass.name)
        if (activity !is MainActivity) return
        AppDriver.runUntil(5) { false }
        println("PROBE home: " + AppDriver.texts(activity))
        val ids = listOf(R.id.my_health_graph, R.id.my_jobs_graph, R.id.my_charges_graph, R.id.my_procedures_graph, R.id.my_turns_graph,
            R.id.newsFragment, R.id.phonesFragment, R.id.securityAndPrivacyFragment, R.id.aboutUsFragment)
        for (id in ids) {
            try {
                val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                nav.navigate(id)
                AppDriver.runUntil(6) { false }
                println("PROBE " + activity.resources.getResourceEntryName(id) + " at " + nav.currentDestination?.displayName + ": " + AppDriver.texts(activity))
                nav.popBackStack(R.id.homeFragment, false)
                AppDriver.runUntil(1) { false }
            } catch (e: Throwable) {
                println("PROBE " + activity.resources.getResourceEntryName(id) + " FAILED " + e)
                e.printStackTrace(System.out)
            }
        }
    }
}
