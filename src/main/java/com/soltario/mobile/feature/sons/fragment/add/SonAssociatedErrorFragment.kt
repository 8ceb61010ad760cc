/*
 * Shows the result card after a failed son association and hands each button a
 * SonAssociatedErrorClickListener carrying its index. The primary button, given DEFAULT_INDEX,
 * pops only this screen. The secondary, given 1, pops back to sonFragment and removes it too. The
 * SonAddViewModel is obtained through Koin's viewModel delegate, and the toolbar comes from the
 * binding's header.
 */
package com.soltario.mobile.feature.sons.fragment.add

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentSonAssociatedErrorBinding
import com.soltario.mobile.feature.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SonAssociatedErrorFragment :
    BaseFragment<FragmentSonAssociatedErrorBinding, MainActivity, SonAddViewModel>(
        FragmentSonAssociatedErrorBinding::inflate
    ) {

    override val viewModel: SonAddViewModel by viewModel()
    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override fun getTitle() = getString(R.string.son_add)
    override fun getBarColorRes() = R.color.primaryColor

    override fun getScreenName(): String = "son_associated_error_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardResult.setOnClickButton(SonAssociatedErrorClickListener(this, DEFAULT_INDEX))
        binding.cardResult.setOnClickSecondaryButton(SonAssociatedErrorClickListener(this, 1))
    }

    companion object {
        /**
         * The error listener matches only 0. Any other value, such as the 1 passed for the
         * secondary button, falls through to its else branch.
         */
        const val DEFAULT_INDEX = 0
    }
}
