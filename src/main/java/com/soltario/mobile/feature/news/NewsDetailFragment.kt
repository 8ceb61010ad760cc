/*
 * Shows one news item from the four strings in its navigation arguments. The title and date go
 * straight into text views, the body is parsed from HTML, and the picture is either loaded by
 * Glide or hidden.
 */
package com.soltario.mobile.feature.news

import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentNewsDetailBinding
import com.soltario.mobile.feature.MainActivity

/**
 * One news item: its title, date, picture (hidden when there is none) and HTML body, as the list
 * passed them.
 */
class NewsDetailFragment : BaseFragment<FragmentNewsDetailBinding, MainActivity, BaseViewModel>(FragmentNewsDetailBinding::inflate) {

    private val args: NewsDetailFragmentArgs by navArgs()

    override val screenName: String
        get() = "news_detail_screen"

    override val toolbar: Toolbar
        get() = binding.header.toolbar

    override fun isToolbarEnabled(): Boolean = true

    override fun setupViews() {
        binding.tvNewsDetailTitle.text = args.title
        binding.tvNewsDetailDate.text = args.date
        // Tags in the string become styled text rather than showing literally, and compact mode
        // separates block elements with single line breaks.
        binding.tvNewsDetailBody.text = HtmlCompat.fromHtml(args.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // An empty image string means there is no picture; any other value is handed to Glide to
        // load.
        if (args.image.isEmpty()) {
            binding.ivNewsDetailImage.setGone()
        } else {
            Glide.with(this).load(args.image).into(binding.ivNewsDetailImage)
        }
    }
}
