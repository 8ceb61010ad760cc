/*
 * Empty interface, implemented by FirebaseCrashAnalyticsImpl.
 */
package com.soltario.mobile.arch.app.crash

interface CrashAnalyticsExceptionTracker {
}
