/*
 * Handles bottom navigation taps for MainActivity. Every selection is logged as a crash
 * breadcrumb. The tinaFragment item opens a WhatsApp chat with a preset message instead of
 * navigating, and the other items go through NavigationUI. Reselecting a tab pops the back stack
 * back to that tab's destination.
 */
package app.navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.soltario.mobile.R
import com.google.android.material.navigation.NavigationBarView
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.feature.MainActivity

class BottomNavListener(val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        // Non-inclusive, so the destination whose id equals the menu item id stays on top and
        // everything above it is removed.
        activity.getNavController().popBackStack(item.itemId, false)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        (activity.crashAnalyticsManager as CrashAnalyticsManager)
            .logBreadcrumb(
                "NAVIGATION_BOTTOM",
                mapOf("selected" to item.title)
            )

        return if (item.itemId == R.id.tinaFragment) {
            val phone = "+10000000000"
            val text: String = activity.getString(R.string.tina_message)
            val pm: PackageManager = activity.packageManager

            try {
                // Used only as an installed check: it throws NameNotFoundException when WhatsApp
                // is missing, which sends control to the fallback.
                pm.getPackageInfo("com.whatsapp", 0)

                val uri =
                    Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=$text").toString()
                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Pins the intent to the WhatsApp app; the fallback opens the same URL with no
                // package set.
                sendIntent.setPackage("com.whatsapp")
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(sendIntent)
                // Opening the chat does not select the tab
                false
            } catch (e: PackageManager.NameNotFoundException) {
                val url =
                    Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=$text").toString()
                IntentUtils.openUrl(activity, url)
                false
            }
        } else {
            // Returns true when navigation to the item's destination succeeds, which marks the tab
            // as selected.
            NavigationUI.onNavDestinationSelected(item, activity.getNavController())
        }
    }
}
