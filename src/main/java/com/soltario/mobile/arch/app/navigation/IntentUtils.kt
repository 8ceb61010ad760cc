/*
 * Static helpers that hand URLs and phone numbers to other apps through intents. openUrl tries a
 * Custom Tab with a slide-in animation and the system color scheme. When nothing resolves the
 * Custom Tabs intent, it opens a plain ACTION_VIEW intent instead, and a null context makes it do
 * nothing.
 */
package com.soltario.mobile.arch.app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.soltario.mobile.R

class IntentUtils {

    companion object {

        fun openUrl(context: Context?, url: String) {
            context?.let {
                try {
                    val customTabsIntent =
                        CustomTabsIntent.Builder()
                            .setStartAnimations(
                                it,
                                R.anim.enter_from_right,
                                R.anim.exit_to_left
                            )
                            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                            .build()
                    val pm: PackageManager? = it.packageManager
                    // A null PackageManager or a null resolve result both send the URL down the
                    // plain view-intent branch.
                    val resolveInfo = pm?.resolveActivity(customTabsIntent.intent, 0)
                    if (resolveInfo != null) {
                        customTabsIntent.launchUrl(it, Uri.parse(url))
                    } else {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        it.startActivity(browserIntent)
                    }
                } catch (ex: Exception) {
                    // ActivityNotFoundException means no app can show the URL, so the method
                    // returns silently. Any other exception retries once with a plain ACTION_VIEW
                    // intent, and that retry is not guarded.
                    if (ex is ActivityNotFoundException) return
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    it.startActivity(browserIntent)
                }
            }
        }

        fun dialPhone(context: Context, phone: String) {
            // Spaces are removed before the tel: URI is built, so "12 34 56" becomes tel:123456.
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            context.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone.replace(" ", ""))
                )
            )
        }
    }
}
