/*
 * Shows a received push notification inside DeepLinkDispatcherActivity, picking a layout from the
 * type of the model passed as a navigation argument. Type 1 fills a news layout with an optional
 * image, title, description and a more-information button that opens a URL. Type 2 shows a link
 * layout and opens its URL on a timer. Any other type sends control straight back to the
 * activity's dispatchToMain. The goToMyArgentina button also calls dispatchToMain, and closing the
 * screen finishes the whole host activity.
 */
package com.soltario.mobile.feature.deeplink.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentPushNotificationBinding
import com.soltario.mobile.feature.deeplink.DeepLinkDispatcherActivity
import com.soltario.mobile.feature.deeplink.DeepLinkViewModel
import org.koin.android.ext.android.inject

class PushNotificationFragment :
    BaseFragment<FragmentPushNotificationBinding, DeepLinkDispatcherActivity, DeepLinkViewModel>(
        FragmentPushNotificationBinding::inflate
    ) {

    /**
     * Read lazily from the fragment arguments through PushNotificationFragmentArgs.fromBundle,
     * which throws if "data" is missing or null.
     */
    private val navArgs: PushNotificationFragmentArgs by navArgs()

    /**
     * Resolved through Koin; getViewModel returns this same instance to the base class.
     */
    override val viewModel: DeepLinkViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navArgs.data.let {
            when (it.type) {
                // News notification with optional image, texts and link
                1 -> {
                    // Each branch sets both containers, so exactly one of the two is shown.
                    getBinding().notificationUrl.setGone()
                    getBinding().notificationNews.setVisible()
                    // The image container is revealed only when an image URL is present; otherwise
                    // it keeps its layout visibility. Glide.with(view) ties the request to that
                    // view's host lifecycle.
                    it.imageUrl?.also { imageUrl ->
                        getBinding().contentImage.setVisible()
                        Glide
                            .with(getBinding().image)
                            .load(imageUrl)
                            .into(getBinding().image)
                    }
                    // A null title or description leaves whatever text the layout already holds.
                    it.title?.also { title ->
                        getBinding().notificationTitle.text = title
                    }
                    it.description?.also { description ->
                        getBinding().notificationDescription.text = description
                    }
                    // The button appears only when a URL exists, and it is debounced to block
                    // repeated taps.
                    it.moreInformationUrl?.also { redirectUrl ->
                        getBinding().moreInformation.run {
                            setVisible()
                            setDebouncedClickListener {
                                // The context is null if the fragment has been detached before the
                                // tap, and then the tap does nothing.
                                this@PushNotificationFragment.context?.let { fragmentContext ->
                                    IntentUtils.openUrl(fragmentContext, redirectUrl)
                                }
                            }
                        }
                    }
                }
                // Link notification, opened after a short delay
                2 -> {
                    getBinding().notificationUrl.setVisible()
                    getBinding().notificationNews.setGone()
                    // The URL is formatted into the string resource, so the user sees the link
                    // before it opens.
                    getBinding().redirect.text = getString(R.string.push_notification_go_to_url, it.url)
                    // The callback is posted on the view and checks the context again, because the
                    // fragment may be gone by the time it runs.
                    getBinding().redirect.postDelayed({
                        // Runs after NEXT_DELAY (4000 ms, four seconds) once the text has shown
                        // the link; url must be non-null for type 2 or this throws.
                        this@PushNotificationFragment.context?.let { fragmentContext ->
                            IntentUtils.openUrl(fragmentContext, it.url!!)
                        }
                    }, NEXT_DELAY)
                }
                else -> {
                    // For example, type 0 or 3 never shows this screen's content and dispatches at
                    // once; nothing happens if the activity reference yields null.
                    getActivityReference().get()?.dispatchToMain()
                }
            }
        }

        // This listener is wired for every type, including the dispatched else case.
        getBinding().goToMyArgentina.setDebouncedClickListener {
            getActivityReference().get()?.dispatchToMain()
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getToolbar(): Toolbar = getBinding().header.toolbar

    override fun shouldShowBackButton(): Boolean = true

    override fun getTitle(): String = getString(R.string.push_notification)

    override fun closeScreen() {
        // This finishes the host activity rather than popping only this fragment.
        getActivityReference().get()?.finish()
    }

    override fun getScreenName(): String = SCREEN_NAME

    override fun getPrimaryColor(): Int = R.color.primaryColor

    companion object {
        private const val SCREEN_NAME = "push_notification_screen"
        private const val NEXT_DELAY = 4000L
    }
}
