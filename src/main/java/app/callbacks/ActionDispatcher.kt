package app.callbacks

import android.content.ComponentCallbacks
import android.content.Intent

import androidx.core.content.FileProvider

import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.arch.features.phone.domain.model.Phone
import com.soltario.mobile.feature.news.NewsFragment
import com.soltario.mobile.feature.phones.PhonesFragment

import java.io.File

/**
 * Callback for several call sites, chosen by mode: sharing a PDF file, opening a news link and
 * dialing a phone number.
 */
class ActionDispatcher(
    val target: ComponentCallbacks,
    val mode: Int,
) : (Any?) -> Unit {
    /**
     * The mode decides how target and p1 are cast, so a target or argument of the wrong type for
     * the mode throws ClassCastException. Any mode other than 1 or 2 is treated as the phone case.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            1 -> {
                val fragment = target as BaseFragment<*, *, *>
                val file = p1 as File
                val context = fragment.context
                // A fragment that is not attached has no context, and then the file is silently
                // not shared.
                if (context != null) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    // The value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. It lets the app picked
                    // in the chooser read the content URI.
                    intent.flags = 1
                    // The authority must match a FileProvider declared for this package.
                    // getUriForFile throws IllegalArgumentException for a file outside that
                    // provider's configured paths.
                    intent.putExtra(
                        "android.intent.extra.STREAM",
                        FileProvider.getUriForFile(
                            context,
                            context.packageName + ".commons.fileprovider",
                            file,
                        )
                    )
                    intent.type = "application/pdf"
                    // A null title leaves the chooser with the system's default title.
                    context.startActivity(Intent.createChooser(intent, null as CharSequence?))
                }
            }

            2 -> {
                val fragment = target as NewsFragment
                // A null news item or a null call-to-action URL opens nothing.
                val news = p1 as News?
                val url = news?.callToActionUrl
                if (url != null) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    IntentUtils.openUrl(fragment.requireContext(), url)
                }
            }

            else -> {
                val fragment = target as PhonesFragment
                // A null phone is ignored, so no dialer is started.
                val phone = p1 as Phone?
                if (phone != null) {
                    val context = fragment.requireContext()
                    IntentUtils.dialPhone(context, phone.phone)
                }
            }
        }
    }
}
