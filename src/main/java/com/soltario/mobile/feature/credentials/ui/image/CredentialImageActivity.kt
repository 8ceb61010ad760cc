/*
 * Screen that pages through credential images. Navigation args give the status bar colour and
 * title, and the view model supplies images and view configuration through LiveData.
 * ButtonClickListener indices 0 to 2 go on the toolbar navigation icon, next and previous buttons.
 * CredentialImageObserver indices 0 and 1 receive images and view config, and page changes are
 * reported back to the view model.
 */
package com.soltario.mobile.feature.credentials.ui.image

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.databinding.ActivityCredentialImageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CredentialImageActivity : BaseActivity<ActivityCredentialImageBinding>() {

    private val args : CredentialImageActivityArgs by navArgs()
    /**
     * vm delegates to this Lazy, so both refer to one Koin view model instance.
     */
    val viewModelLazy = viewModel<CredentialImageViewModel>()
    private val vm: CredentialImageViewModel by viewModelLazy

    override fun inflateBinding(): ViewBinding = ActivityCredentialImageBinding.inflate(this.layoutInflater)

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {

        super.onCreate(savedInstanceState)

        // statusBarColor is a colour resource id, resolved to an ARGB value here.
        window.statusBarColor =
            ContextCompat.getColor(this,args.data.statusBarColor)

        binding
            .header
            .toolbar
            .setNavigationOnClickListener(ButtonClickListener(this, 0))

        vm.images.observe(this, Observer(CredentialImageObserver(this, 0)))
        vm.viewConfig.observe(this, Observer(CredentialImageObserver(this, 1)))

        binding
            .btnNext
            .setOnClickListener(ButtonClickListener(this, 1))

        binding
            .btnPrevious
            .setOnClickListener(ButtonClickListener(this, 2))

        // onPageSelected also fires for programmatic page changes, so the view model sees every
        // change of current page.
        binding
            .viewPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(
                    position: Int,
                ) { vm.setPage(position) }
            })

        binding
            .header
            .toolbar
            .title = args.data.title
    }
}
