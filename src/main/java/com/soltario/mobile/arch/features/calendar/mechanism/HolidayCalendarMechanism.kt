/*
 * Resolves the next holiday by trying sources in order, all supplied by the caller as suspend
 * lambdas: the local database cache first, then the server, then the bundled calendar. The server
 * is queried only when the cache is missing or fails isValid(). A successful server response is
 * saved before the next holiday is computed from it. The bundle is read only when the database is
 * empty and the server returns an error. Each decision is recorded as a "CALENDAR" breadcrumb in
 * CrashAnalyticsManager.
 */
package com.soltario.mobile.arch.features.calendar.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HolidayCalendar and Holiday are type parameters here, not the domain classes. The mechanism only
 * casts values to them and passes them between the lambdas, and it ignores the result of
 * saveHolidayCalendar.
 */
class HolidayCalendarMechanism<HolidayCalendar : Any?, Holiday : Any?> (
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val holidayCalendarBD: suspend () -> HolidayCalendarModel?,
    private val holidayCalendarBundle: suspend () -> HolidayCalendar?,
    private val holidayCalendarServer: suspend () -> Resource<*>,
    private val saveHolidayCalendar: suspend (data: HolidayCalendar) -> Any?,
    private val calculateNextHoliday: suspend (calendar: HolidayCalendar?) -> Holiday?) {

    /**
     * Every branch returns Resource.success, with null data when no holiday or no source is
     * available. Exceptions thrown by the lambdas are not caught, so they propagate to the caller.
     */
    suspend fun execute () : Resource<*> {
        // All lambdas run inside this IO context, including database reads, network calls and
        // saving.
        return withContext(Dispatchers.IO) {
            // [STEP 01] We attempt to get the base calendar of the last cache and check the validity.
            val holidayCalendar = holidayCalendarBD()

            if (holidayCalendar != null) {
                crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "Query calendar from local database"))

                // When the cache is present but stale, the server decides the result. If the
                // server fails, the stale cache is still used rather than the bundle.
                if (!holidayCalendar.isValid())  { // If it is not valid, we make a request to the server to assure information.
                    val response = holidayCalendarServer()

                    if (response is Resource.Success) {
                        crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "Success request to the holiday service"))

                        // These casts to a type parameter are unchecked, so whatever data the
                        // server returned is passed straight to save and calculate.
                        saveHolidayCalendar(response.data as HolidayCalendar) // [Server] We save the information obtained (if any),
                        val nextHoliday = calculateNextHoliday(response.data as HolidayCalendar) // The next holiday information is extracted from the server's response.
                        crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "The next holiday on the server is $nextHoliday"))
                        Resource.success(nextHoliday)
                    }
                    else if (response is Resource.Error) {
                        // On a server error, the stale cached holidays serve as the fallback
                        // source.
                        crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "Request to the holiday service failed",
                            "httpCode" to response.httpCode,
                            "httpMessage" to response.exception.message))

                        // calculateNextHoliday receives the model's holidays field, not the
                        // HolidayCalendarModel itself.
                        val nextHoliday =  calculateNextHoliday(holidayCalendar.holidays as HolidayCalendar) // we evaluate the data we have stored in the cache.
                        crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "The next holiday on the DB is $nextHoliday"))
                        Resource.success(nextHoliday)
                    }
                    else {
                        // A response that is neither Success nor Error also falls back to the
                        // cache, but without logging a breadcrumb.
                        val nextHoliday = calculateNextHoliday(holidayCalendar.holidays as HolidayCalendar)
                        Resource.success(nextHoliday)
                    }
                }
                else { // HIT.
                    crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "Cache is valid"))
                    // A valid cache never triggers a server request.
                    val nextHoliday =  calculateNextHoliday(holidayCalendar.holidays as HolidayCalendar)
                    crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "The next holiday on the DB is $nextHoliday"))
                    Resource.success(nextHoliday)
                }
            }
            else { // [LOCAL DB EMPTY]
                crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "No data found in the calendar from local database"))

                // We make a request to the server.
                val response = holidayCalendarServer()

                if (response is Resource.Success) {
                    crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "Success request to the holiday service"))

                    saveHolidayCalendar(response.data as HolidayCalendar)
                    val nextHoliday = calculateNextHoliday(response.data as HolidayCalendar)
                    crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "The next holiday on the server is $nextHoliday"))
                    Resource.success(nextHoliday)
                }
                else if (response is Resource.Error) {
                    crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "Request to the holiday service failed",
                        "httpCode" to response.httpCode,
                        "httpMessage" to response.exception.message))

                    // The bundle is consulted only on this path: the database is empty and the
                    // server returned an error.
                    val bundleCalendar = holidayCalendarBundle()

                    if (bundleCalendar != null) {
                        val bundleHoliday = calculateNextHoliday(bundleCalendar)
                        crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "The next holiday on the bundle is $bundleHoliday"))

                        // A null next holiday means none is upcoming, and it is still returned as
                        // a success.
                        if (bundleHoliday == null)
                            crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "There are no upcoming holidays"))

                        Resource.success(bundleHoliday)
                    }
                    else {
                        crashAnalyticsManager.logBreadcrumb("CALENDAR", mapOf("message" to "There are no upcoming holidays"))
                        Resource.success(null)
                    }
                }
                else {
                    // A response that is neither Success nor Error with an empty database yields
                    // success(null) without checking the bundle.
                    Resource.success(null)
                }
            }
        }
    }
}
