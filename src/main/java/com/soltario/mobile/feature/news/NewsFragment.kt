/*
 * Shows the news list with a profile header. setupViews fills the header, attaches the adapter and
 * starts collecting the view model's state flow before calling news(), so the collector is in
 * place when the request starts. Each NewsStateView state then drives the shimmer, the
 * pull-to-refresh spinner, the empty placeholder and the adapter contents, and isLoading tracks
 * whether a request is in flight. Pull-to-refresh calls news() again, and the header buttons and
 * item taps move through the navigation graph.
 */
package com.soltario.mobile.feature.news

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentNewsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.news.ui.actions.NewsDetailAction
import com.soltario.mobile.feature.news.ui.adapter.NewsAdapter
import com.soltario.webkit.extensions.setVisible
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsFragment : BaseFragment<FragmentNewsBinding, MainActivity, NewsViewModel>(FragmentNewsBinding::inflate) {

    override val viewModelDelegate: NewsViewModel by viewModel()
    /**
     * Created on first access, which happens in setupAdapter once the view exists. requireContext
     * would throw if this were first touched while the fragment is detached.
     */
    private val newsAdapter by lazy {
        NewsAdapter(
            requireContext(),
            NewsDetailAction(this, 2),
        )
    }
    /**
     * Set on Loading and cleared on LoadNews, Error or Empty.
     */
    internal var isLoading = false
    override val screenName: String
        get() = "news_screen"

    override fun setupViews() {
        setupBanner()
        setupAdapter()
        setupObservables()
        viewModelDelegate.news()
        setupClickListeners()
    }

    /**
     * The whole header setup is skipped when getUserInfo returns null, leaving the layout's
     * default badge visibility and image.
     */
    private fun setupBanner() {
        sessionManager.getUserInfo()?.let { headerItem ->
            binding.header.toolbarProfileVerified.visibility =
                if (sessionManager.isValidated()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // A missing image string, or one that decodeBase64Bitmap returns null for, falls back
            // to the placeholder drawable.
            BitmapUtils.decodeBase64Bitmap(headerItem.profileImage?.image)?.let { image ->
                binding.header.profileImage.setImageBitmap(
                    image,
                )
            } ?: binding.header.profileImage.setImageResource(R.drawable.ic_photo_placeholder)
        }
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = newsAdapter
    }

    private fun setupObservables() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelDelegate.newsStateView.collect { state ->
                when (state) {
                    NewsStateView.Loading -> {
                        isLoading = true
                        // An empty list gets the full-screen shimmer. A list that is already
                        // showing, for example 10 items during a pull-to-refresh, gets only the
                        // refresh spinner, so the items stay visible.
                        if (newsAdapter.items.size == 0) {
                            binding.shimmerViewContainer.startShimmer()
                        } else {
                            binding.pullToRefresh.setRefreshing(true)
                        }
                    }

                    is NewsStateView.LoadNews -> {
                        isLoading = false
                        binding.pullToRefresh.setRefreshing(false)
                        binding.shimmerViewContainer.stopShimmer()
                        // The shimmer container is hidden only here. Error and Empty stop its
                        // animation but do not hide it.
                        binding.shimmerViewContainer.setGone()
                        // The adapter's item count after this decides between shimmer and spinner
                        // on the next Loading state.
                        newsAdapter.setItems(state.news)
                    }

                    is NewsStateView.Error -> {
                        isLoading = false
                        binding.pullToRefresh.setRefreshing(false)
                        binding.shimmerViewContainer.stopShimmer()
                        // Errors stop both loading indicators.
                        remoteConfig?.recordException(state.exception)
                    }

                    NewsStateView.Empty -> {
                        isLoading = false
                        binding.pullToRefresh.setRefreshing(false)
                        binding.shimmerViewContainer.stopShimmer()
                        // Empty swaps the list for the llEmptyNews placeholder.
                        binding.recyclerView.setGone()
                        binding.llEmptyNews.setVisible()
                    }
                }
            }
        }
    }

    companion object {
        const val initialIndex: Int = 0
    }

    private fun setupClickListeners() {
        binding.header.toolbarMenu.setDebouncedClickListener(::onMenuClick)
        binding.header.profileImage.setOnClickListener { onProfileClick() }
        binding.goToHome.setOnClickListener { onGoToHomeClick() }
        // A swipe repeats the same news() request. The resulting Loading state shows the spinner
        // rather than the shimmer once items are listed.
        binding.pullToRefresh.setOnRefreshListener {
            viewModelDelegate.news()
        }
    }

    /**
     * Every nullable field becomes an empty string so the four String arguments are never null.
     * For example, an item without htmlDetail passes "" for both image and html.
     */
    internal fun onClickItem(
        view: View,
        newsItem: NewsModel,
    ) {
        findNavController()
            .navigate(
                NewsFragmentDirections.actionNewsFragmentToNewsDetailFragment(
                    title = newsItem.title ?: "",
                    image = newsItem.htmlDetail?.imageUrl ?: "",
                    date = newsItem.date?.date?.toMyArgentinaFormat() ?: "",
                    html = newsItem.htmlDetail?.html ?: "",
                ),
            )
    }

    /**
     * The menu button and the go-to-home button both navigate up one level in the graph.
     */
    private fun onMenuClick() {
        findNavController().navigateUp()
    }

    private fun onProfileClick() {
        findNavController()
            .navigate(NewsFragmentDirections.actionNewsFragmentToProfileFragment())
    }

    private fun onGoToHomeClick() {
        findNavController().navigateUp()
    }
}
