package com.soltario.mobile

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric runner that leaves the stub back end (package stubs.) outside the sandbox, so one
 * server serves every test class of the run, and the class that loads the native key library
 * (TokenProviders), so sandboxes of another graphics mode share the one loaded library.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Both exclusions are added to the default configuration, so every other class is still loaded
     * inside each test's sandbox.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.")
            .doNotAcquireClass("com.soltario.mobile.arch.app.security.TokenProviders")
            .build()
}
