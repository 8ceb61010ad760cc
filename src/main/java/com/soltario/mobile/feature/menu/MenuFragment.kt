/*
 * Builds the menu screen from the signed-in user held by the hosting activity and routes each
 * entry to a navigation call on MainActivity. onViewCreated first fills the profile card when user
 * info is present, then attaches debounced click listeners. Entries that need a validated identity
 * are visible only when the activity reports the user as validated. Most navigation calls pass
 * this screen's name and section plus a menu option detail text from SoltaRioEvents.
 */
package com.soltario.mobile.feature.menu

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.analytics.SoltaRioEvents
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentMenuBinding
import com.soltario.mobile.feature.MainActivity
import androidx.fragment.app.viewModels

class MenuFragment :
    BaseFragment<FragmentMenuBinding, MainActivity, BaseViewModel>(FragmentMenuBinding::inflate) {

    companion object {
        const val defaultIndex = 0
    }

    override val viewModel: BaseViewModel by viewModels()

    override fun getScreenName(): String = "menu_screen"

    override fun getScreenSection(): String = ""

    override fun getThemeColor(): Int = R.color.primaryColor

    override fun getToolbar(): Toolbar = binding.header.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no user info, the card keeps its layout defaults, but every listener below is still
        // attached.
        baseActivity.getUserInfo()?.let { userInfo ->
            binding.cardProfile.apply {
                // The name is lowercased before capitalizeWords to give title case, so "FIRST
                // LAST" becomes "First Last".
                name.text =
                    String.format("%s %s", userInfo.firstName, userInfo.lastName).lowercase().capitalizeWords()
                cuil.text =
                    getString(R.string.cuil_placeholder, userInfo.cuil)
                // The validation status chooses the status text and the badge icon, and it hides
                // the validate-identity button further down the card.
                profileStatus.text =
                    if (baseActivity.isUserValidated())
                        getString(R.string.validated_identity)
                    else
                        getString(R.string.validated_no_identity)
                imgValidatedProfile.setImageResource(
                    if (baseActivity.isUserValidated())
                        R.drawable.ic_profile_validated
                    else
                        R.drawable.ic_profile_no_validated
                )
                // A profile image without data clears the picture
                userInfo.profileImage?.let { profileImage ->
                    imgProfile.setImageBitmap(profileImage.image?.let { image -> BitmapUtils.decodeBase64Bitmap(image) })
                }
                btValidateIdentity.visibility =
                    if (baseActivity.isUserValidated()) View.GONE
                    else View.VISIBLE
            }
        }

        binding.profile.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToProfile(
                section = getScreenSection(),
                screen = getScreenName(),
                detail = SoltaRioEvents.Details.MenuOptions.PROFILE.text
            )
        }

        // This reports the same PROFILE detail as the profile entry, so the two taps send the same
        // detail text.
        binding.cardProfile.btValidateIdentity.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToIdentityValidation(
                section = getScreenSection(),
                screen = getScreenName(),
                detail = SoltaRioEvents.Details.MenuOptions.PROFILE.text
            )
        }

        // The status is read once here and reused for the sons, subscription and security entries;
        // the card above reads it separately.
        val isValid = baseActivity.isUserValidated()

        // Listeners are still attached to hidden entries, but a GONE view receives no taps.
        binding.sons.visibility = if (isValid) View.VISIBLE else View.GONE
        binding.subscribeServices.visibility = if (isValid) View.VISIBLE else View.GONE
        binding.sons.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToSons(
                section = getScreenSection(),
                screen = getScreenName(),
                detail = SoltaRioEvents.Details.MenuOptions.SONS.text
            )
        }
        // Unlike most entries, this navigation passes no section, screen or detail.
        binding.subscribeServices.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToSubscribeAssociation()
        }

        binding.securityAndPrivacy.visibility = if (isValid) View.VISIBLE else View.GONE
        // The divider is toggled together with its entry so that no divider is left without one.
        binding.securityAndPrivacyDivider.visibility = if (isValid) View.VISIBLE else View.GONE
        binding.securityAndPrivacy.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToCommunicationsHeadCenter(
                section = getScreenSection(),
                screen = getScreenName(),
                detail = SoltaRioEvents.Details.MenuOptions.SECURITY.text
            )
        }

        binding.about.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToAboutSoltaRio(
                section = getScreenSection(),
                screen = getScreenName(),
                detail = SoltaRioEvents.Details.MenuOptions.ABOUT.text
            )
        }

        binding.termsAndConditions.setDebouncedClickListener {
            (requireActivity() as MainActivity).goToTermsAndConditions(
                section = getScreenSection(),
                screen = getScreenName(),
                detail = SoltaRioEvents.Details.MenuOptions.TERMS_OF_USE.text
            )
        }

        binding.logout.setDebouncedClickListener {
            // Logout goes through requestLogout instead of a MainActivity navigation call.
            requestLogout()
        }

        // Home navigation, like subscription, passes no analytics arguments.
        binding.home.setDebouncedClickListener {
            (requireActivity() as MainActivity).navigateToHome()
        }
    }
}
