package com.soltario.mobile.arch.app.analytics

import android.os.Bundle

/**
 * Manages log and userProperties values.
 */
interface EventLogger {

    /**
     * Sets the user ID property.
     *
     * @param id The user's ID.
     */
    fun setUserId(id: String?)

    /**
     * Sets user property.
     * @param property Name of the property.
     * @param value Value of the property.
     */
    fun setUserProperty(property: String, value: String?)

    /**
     * Manages the log within the application.
     * @param bundle Bundle object with the list of analytic data.
     * @param event Custom event to track.
     */
    fun logEvent(bundle: Bundle?, event: String)
}
