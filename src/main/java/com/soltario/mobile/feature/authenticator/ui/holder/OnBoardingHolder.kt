/*
 * Fills one inflated onboarding row from an OnBoarding item, showing its image and its
 * description, both taken as resource ids. The Unit action type means the holder raises no
 * actions.
 */
package com.soltario.mobile.feature.authenticator.ui.holder

import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.authentication.domain.model.OnBoarding
import com.soltario.mobile.databinding.ItemSignInOnboardingBinding

class OnBoardingHolder(val parent: ViewGroup) : Holder<OnBoarding, Unit, ItemSignInOnboardingBinding>(
    parent = parent,
    factory = ItemSignInOnboardingBinding::inflate
) {
    override fun bind(item: OnBoarding, action: (action: Unit) -> Unit) {
        binding.image.setImageResource(item.image)
        // The description is a string resource id, so it is resolved through the parent's context
        // before it is set.
        binding.text.setText(parent.context.getString(item.description))
    }
}
