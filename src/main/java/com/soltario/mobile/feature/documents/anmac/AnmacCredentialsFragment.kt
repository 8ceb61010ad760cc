/*
 * Shows credential rows in a RecyclerView and reacts to taps on them. The ViewModel's StateFlow
 * drives the screen: Loading starts a shimmer placeholder, Success hides it and hands the rows to
 * a lazily built CredentialsAdapter, and Error hides it and reports the exception. When the tapped
 * row holds a Clu, Aten, Aport or It model with a non-null img, the adapter's action calls
 * addCredentialSection. That method cuts each image string down to its part after "base64," and
 * passes the list with a titled CredentialSection to addSections. The first access to the adapter
 * calls requireContext, so setupViews must run while the fragment is attached.
 */
package com.soltario.mobile.feature.documents.anmac

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.credential.domain.model.Aport
import com.soltario.mobile.arch.features.credential.domain.model.Aten
import com.soltario.mobile.arch.features.credential.domain.model.Clu
import com.soltario.mobile.arch.features.credential.domain.model.It
import com.soltario.mobile.databinding.FragmentAnmacCredentialsBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnmacCredentialsFragment :
    BaseFragment<FragmentAnmacCredentialsBinding, MainActivity, AnmacCredentialsViewModel>(
        FragmentAnmacCredentialsBinding::inflate,
    ) {
    /**
     * Koin scopes this instance to the fragment, so the same ViewModel, and the load its init
     * started, outlives recreation of the view.
     */
    override val viewModel: AnmacCredentialsViewModel by viewModel()

    /**
     * Built on first use, which is the assignment in setupViews; the one instance is kept for the
     * fragment's lifetime and attached to each new RecyclerView.
     */
    private val adapter by lazy {
        createAdapter(
            this,
        )
    }

    internal companion object {
        const val defaultIndex = 0

        /**
         * Builds the adapter with the fragment's context, so it throws if the fragment is not
         * attached. The action destructures its argument and uses only the first component, the
         * tapped row; rows other than CredentialRow.Item do nothing.
         */
        fun createAdapter(fragment: AnmacCredentialsFragment): CredentialsAdapter =
            CredentialsAdapter(
                fragment.requireContext(),
                false,
                action = { (item, _) ->
                    when (item) {
                        is CredentialRow.Item
                        -> {
                            // Clu and It take their titles from string resources, and Aten and
                            // Aport take theirs from ab, with a null ab giving an empty title. Any
                            // other model type, or a null img, adds no section.
                            when (val model = item.model) {
                                is Clu -> {
                                    if (model.img != null) {
                                        fragment.addCredentialSection(
                                            fragment.getString(R.string.anmac_see_credential_legitimate_user_title),
                                            model.img,
                                        )
                                    }
                                }

                                is Aten -> {
                                    if (model.img != null) {
                                        fragment.addCredentialSection(
                                            model.ab.orEmpty(),
                                            model.img,
                                        )
                                    }
                                }

                                is Aport -> {
                                    if (model.img != null) {
                                        fragment.addCredentialSection(
                                            model.ab.orEmpty(),
                                            model.img,
                                        )
                                    }
                                }

                                is It -> {
                                    if (model.img != null) {
                                        fragment.addCredentialSection(
                                            fragment.getString(R.string.anmac_see_credential_instructor_title),
                                            model.img,
                                        )
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                },
            )
    }

    /**
     * Every caller here passes one image. Example: "data:image/png;base64,xyz" becomes "xyz", and
     * a string without "base64," is kept whole, because substringAfter returns the input when the
     * delimiter is missing.
     */
    fun addCredentialSection(
        title: String,
        vararg images: String?,
    ) {
        // Each string keeps what follows "base64,". Null inputs and null results are dropped, so
        // addSections can receive an empty list.
        val imagesList = images.map { it?.substringAfter("base64,") }.filterNotNull()

        // Both color arguments are primaryColor, the same color getThemeColor returns.
        addSections(
            imagesList,
            CredentialSection(title, R.color.primaryColor, R.color.primaryColor),
        )
    }

    /**
     * A fixed string rather than a resource, so it does not change with the device language.
     */
    override fun getScreenName(): String {
        return "renar_credentials_screen"
    }

    override fun getTitle(): String =
        getString(R.string.anmac_credential_title)

    /**
     * Read through binding on every access, so it works only while the view exists.
     */
    override val toolbar: Toolbar get() = binding.header.toolbar

    override fun getThemeColor(): Int = R.color.primaryColor

    override fun setupViews() {
        binding.recyclerView.apply {
            adapter = this@AnmacCredentialsFragment.adapter
            // The count check stops a second setupViews call on the same RecyclerView from adding
            // another decoration.
            if (itemDecorationCount == 0) a_2.addDefaultItemDecoration(this)
        }

        // Collection is cancelled when the view is destroyed. A StateFlow gives a new collector
        // its current value, so a recreated view shows the latest state at once without a new
        // fetch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.anmacCredentialsStateView.collect { state ->
                when (state) {
                    is AnmacCredentialsStateView.Loading -> {
                        binding.shimmerViewContainer.startShimmer()
                    }

                    is AnmacCredentialsStateView.Success -> {
                        // Success and Error stop and hide the shimmer; Loading leaves it visible.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        // toMutableList gives the adapter a new list rather than the state's own
                        // list.
                        adapter.setItems(state.data.toMutableList())
                    }

                    is AnmacCredentialsStateView.Error -> {
                        // With no crashAnalyticsManager the error is not recorded.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.setGone()
                        crashAnalyticsManager?.recordException(state.exception)
                    }
                }
            }
        }
    }
}
