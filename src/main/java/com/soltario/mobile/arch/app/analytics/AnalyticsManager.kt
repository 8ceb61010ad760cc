package com.soltario.mobile.arch.app.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsManager(context: Application, firebaseAnalytics: FirebaseAnalytics): EventLogger
{
	/**
	 * Gets the instance of FirebaseAnalytics.
	 */
	val firebaseAnalytics: FirebaseAnalytics = firebaseAnalytics
		get() = field


	override fun setUserProperty(property: String, value: String?) {
	    // A null value is passed through unchanged to Firebase.
	    firebaseAnalytics.setUserProperty(property, value)
    }

	/**
	 * Sets the user ID property.
	 *
	 * @param userId The user's ID.
	 */
	override fun setUserId(userId: String?) {
		// A null id is passed through unchanged to Firebase.
		firebaseAnalytics.setUserId(userId)
	}

	override fun logEvent(bundle: Bundle?, event: String) {
	    // A null bundle logs the event with no parameters.
	    firebaseAnalytics.logEvent(event, bundle)
    }
}
