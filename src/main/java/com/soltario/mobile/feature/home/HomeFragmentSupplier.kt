/*
 * Builds a value for the home fragment from an integer type, so the result is typed Any. Types 0
 * to 2 return new adapters, each given the fragment's context and a click callback. Types 3 and up
 * run side effects and return Unit. Types 5, 6 and 7 and every higher value advance the tutorial.
 * Only the values above 7 also gate the notification permission request on a timestamp kept in
 * preferences.
 */
package com.soltario.mobile.feature.home

import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.feature.home.adapter.BannerAdapter
import com.soltario.mobile.feature.home.adapter.InformationMultipleAdapter
import com.soltario.mobile.feature.home.adapter.SectionsAdapter
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology

class HomeFragmentSupplier(
    private val fragment: HomeFragment,
    private val type: Int
) : () -> Any {
    override fun invoke() = when (type) {
        0 -> InformationMultipleAdapter(
            fragment.requireContext(),
            HomeClickHandler(fragment, 0)
        )
        1 -> BannerAdapter(fragment.requireContext(), HomeClickHandler(fragment, 1))

        2 -> SectionsAdapter(fragment.requireContext(), fragment::handlerSectionClick)
        3 -> {
            fragment.logEvent("validate_identity", null)
            // The safe calls skip biometrics silently if the activity reference is cleared or has
            // no observer, but the event is still logged.
            fragment.activityReference().get()?.observer?.launchBiometrics(
                fragment
            )
            Unit
        }
        4 -> {
            fragment.tutorial?.clearStates()
            Unit
        }
        5 -> {
            fragment.tutorial?.next()
            Unit
        }
        6 -> {
            fragment.tutorial?.next()
            Unit
        }
        7 -> {
            fragment.tutorial?.next()
            Unit
        }
        else -> {
            // The tutorial advances before the permission check, whatever that check decides.
            fragment.tutorial?.next()

            // Ask for the notification permission at most once a day
            val lastUpdate = fragment.preferenceManager.getString(
                "REQUEST_PERMISSION_NOTIFICATION_DATE",
                ""
            ) as String
            // A blank value means no request was ever recorded, so the current epoch millis are
            // saved and the request is made.
            if (lastUpdate.isBlank()) {
                fragment.preferenceManager.put(
                    "REQUEST_PERMISSION_NOTIFICATION_DATE",
                    "${Date().time}"
                )
                BaseFragment.requestNotificationPermission(fragment)
            } else {
                // The stored millis plus one calendar day in the default zone must be strictly
                // behind now. For example, a value saved at 09:00 allows a new request only after
                // 09:00 the next day. toLong throws if the stored text is not numeric.
                if (DateTime().isAfter(DateTime(lastUpdate.toLong(), ISOChronology.getInstance()).plusDays(1))) {
                    // The timestamp is refreshed before asking, so the next request waits at least
                    // a day from now.
                    fragment.preferenceManager.put(
                        "REQUEST_PERMISSION_NOTIFICATION_DATE",
                        "${Date().time}"
                    )
                    BaseFragment.requestNotificationPermission(fragment)
                }
            }
            Unit
        }
    }
}
