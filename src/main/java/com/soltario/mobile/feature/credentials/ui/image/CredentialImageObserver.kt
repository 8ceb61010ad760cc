/*
 * Applies values from the credential image screen's view model to its binding, with kind choosing
 * which value is expected. A bitmap list is wrapped in a new CredentialsAdapter that replaces the
 * pager's adapter. A CredentialImageViewModel.ViewConfig moves the pager to its page and shows or
 * hides the next and previous buttons.
 */
package com.soltario.mobile.feature.credentials.ui.image

import android.graphics.Bitmap
import android.view.View
import com.soltario.mobile.databinding.ActivityCredentialImageBinding

// kind 0 observes the image list, anything else the view config
class CredentialImageObserver(
    val activity: CredentialImageActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(transform: Any?) {
        when (kind) {
            0 -> {

                        ((activity.binding) as ActivityCredentialImageBinding).viewPager.adapter =
                            CredentialsAdapter(
                                transform as List<Bitmap>
                            )



            }

            else -> {
                        ((activity.binding) as ActivityCredentialImageBinding).apply {
                            // The value is cast without a check, so an observer whose kind does
                            // not match what it receives throws ClassCastException.
                            val viewConfig = transform as CredentialImageViewModel.ViewConfig
                            viewPager.setCurrentItem(viewConfig.currentPage)
                            btnNext.visibility =
                                if (viewConfig.nextVisible) View.VISIBLE else View.GONE
                            btnPrevious.visibility =
                                if (viewConfig.previousVisible) View.VISIBLE else View.GONE
                        }
                    }
                }
        }

}
