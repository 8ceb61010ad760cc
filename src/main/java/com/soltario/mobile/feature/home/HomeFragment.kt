/*
 * Builds the home screen from four view-model streams: sections, informational cards, banners and
 * a version check. initObservers launches one collector per stream on the view's lifecycle, then
 * asks the view model to load each one, so the adapters are filled as states arrive. The profile
 * header is filled from the session both at setup and on every resume. A four-step popup tutorial
 * is rebuilt with each view; startTutorial queues its steps, and tutorialListener fills each popup
 * by step id.
 */
package com.soltario.mobile.feature.home

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.extentions.navigateSafely
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.extentions.setGone
import com.soltario.mobile.arch.app.extentions.setVisible
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.decoration.BannerSpacesItemDecoration
import com.soltario.mobile.arch.features.home.domain.model.Section
import com.soltario.mobile.databinding.FragmentHomeBinding
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.home.adapter.BannerAdapter
import com.soltario.mobile.feature.home.adapter.InformationMultipleAdapter
import com.soltario.mobile.feature.home.adapter.SectionsAdapter
import com.soltario.mobile.feature.home.content.SectionContent
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.tutorial.Tutorial
import com.soltario.tutorial.TutorialBuilder
import com.soltario.tutorial.listener.SimpleTutorialListener
import com.soltario.tutorial.state.tutorial.TutorialState
import com.soltario.tutorial.state.tutorial.ViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home screen fragment; the view binding, host activity type and view model are fixed through
 * BaseFragment's type parameters.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, MainActivity, HomeViewModel>(
    FragmentHomeBinding::inflate
) {
    /**
     * Colour resource that BaseFragment reads as this screen's primary colour.
     */
    override val primaryColorRes: Int
        get() = R.color.primaryColor

    /**
     * Resolved through Koin on first access rather than at construction.
     */
    val preferenceManager: PreferenceManager by inject()

    /**
     * Each adapter is built once per fragment instance, on first access, by the supplier with a
     * fixed index and then cast. A supplier returning another type would throw ClassCastException
     * at that first access. Because the adapters live on the fragment, not the view, they keep
     * their items across view recreation and are reattached in initObservers.
     */
    val informationMultipleAdapter: InformationMultipleAdapter by lazy {
        HomeFragmentSupplier(this, 0).invoke() as InformationMultipleAdapter
    }
    private val bannerAdapter: BannerAdapter by lazy {
        HomeFragmentSupplier(this, 1).invoke() as BannerAdapter
    }
    private val sectionsAdapter: SectionsAdapter by lazy {
        HomeFragmentSupplier(this, 2).invoke() as SectionsAdapter
    }

    /**
     * Null until initObservers builds it, so startTutorial does nothing before the first view
     * setup.
     */
    var tutorial: Tutorial? = null

    override fun onDestroy() {
        // Releases the tutorial overlay before the fragment is torn down; a null tutorial is
        // skipped.
        tutorial?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        // Refreshes the greeting and picture each time the screen resumes, so they follow the
        // session's current user info.
        bindUserInfo()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the validated and not-validated groups is visible, chosen by the
        // session's validation flag.
        if (sessionManager.isValidated()) {
            binding.validated.setVisible()
            binding.noValidated.setGone()
        }else{
            binding.validated.setGone()
            binding.noValidated.setVisible()
        }
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    /**
     * Each collector is launched before its load request, so the first state pushed by a request
     * has a listener waiting.
     */
    override fun initObservers() {
        bindUserInfo()
        setSectionObservers()
        setCheckVersionObserver()
        setInformationsMultipleObservable()
        setBannersObserver()
        viewModel.checkVersion()
        viewModel.loadSections()
        viewModel.informationMultiple()
        viewModel.banners()
        binding.customToolbar.toolbarMenu.setOnClickListener(HomeFragmentClickListener(this, 0))
        binding.customToolbar.profileImage.setOnClickListener(HomeFragmentClickListener(this, 1))
        binding.btValidation.apply {
            setDebouncedClickListener {
                // The debounced listener ignores rapid repeat taps on the validation button.
                HomeFragmentSupplier(this@HomeFragment, 3).invoke()
            }
        }
        // A "SHOW_WHATS_NEWS" result (about us, "how to use this app") starts the tutorial.
        setFragmentResultListener("SHOW_WHATS_NEWS", HomeFragmentResultListener(this, 0))
        // This listener is registered on the parent fragment, so it fires only for "CANCEL_TURN"
        // results posted there, and it reloads the informational cards. With no parent fragment,
        // nothing is registered.
        parentFragment?.setFragmentResultListener("CANCEL_TURN", HomeFragmentResultListener(this, 1))
        with(binding) {
            informationMultiple.adapter = informationMultipleAdapter
            sections.adapter = sectionsAdapter
            // Adds the spacing decoration only if the list has none yet, so a repeated setup on
            // the same RecyclerView does not stack the gaps.
            if (banners.itemDecorationCount == 0) {
                banners.addItemDecoration(BannerSpacesItemDecoration())
            }
            banners.adapter = bannerAdapter
        }
        // The tutorial is rebuilt for each view so its overlay attaches to the current parent, and
        // the previous one is released first so a second call to initObservers leaves one overlay.
        tutorial?.onDestroy()
        tutorial = TutorialBuilder()
            .withParent(binding.clParent)
            .withListener(tutorialListener)
            .withPopupLayout(R.layout.tutorial_popup_window)
            .withPopupAppearAnimation(R.anim.fade_in)
            .withPopupDisappearAnimation(R.anim.fade_out)
            .withPopupCornerRadius(20f)
            .withOverlayColor(ContextCompat.getColor(requireContext(), R.color.color_A6000000))
            .build()
    }

    /**
     * One step for each part of the screen the popups explain: profile, sections, cards and menu.
     */
    fun startTutorial() {
        // Clearing first means a second start does not append a duplicate set of steps. The ids 0
        // to 3 must match the branches in tutorialListener, and next() shows the first popup.
        tutorial?.apply {
            clearStates()
            states += listOf(
                ViewState(0, binding.customToolbar.profileImage),
                ViewState(1, binding.sections),
                ViewState(2, binding.informationMultiple),
                ViewState(3, binding.customToolbar.toolbarMenu)
            )
            next()
        }
    }

    private fun bindUserInfo() {
        // With no user info in the session, the header is left as it was.
        val user = sessionManager.getUserInfo() ?: return
        // The first name is formatted into a string and capitalized word by word, then inserted
        // into the welcome string resource.
        binding.header.setProfileName(getString(R.string.hi_welcome, "%s".format(user.firstName).capitalizeWords()))
        val bitmap = BitmapUtils.decodeBase64Bitmap(user.profileImage?.image)
        val header = binding.customToolbar
        // When decoding yields no bitmap, the placeholder drawable is shown instead.
        if (bitmap != null) {
            header.profileImage.setImageBitmap(bitmap)
        }else{
            header.profileImage.setImageResource(R.drawable.ic_photo_placeholder)
        }
    }

    /**
     * Records a breadcrumb with the section's id and resolved name, then navigates by id. An id
     * outside 0 to 7 is logged but leads nowhere.
     */
    fun handlerSectionClick(section: Section) {
        // section.name is a string resource id, so it is resolved here for the log.
        crashAnalyticsManager?.logBreadcrumb(
            "HOME", mapOf(
                "message" to "Click Section",
                "sectionId" to section.sectionId,
                "sectionName" to getString(section.name)
            )
        )
        when (section.sectionId) {
            0 -> {
                findNavController().navigate(R.id.action_homeFragment_to_my_documents_graph)
            }
            1 -> {
                findNavController().navigate(R.id.action_homeFragment_to_my_vehicles_graph)
            }
            2 -> {
                findNavController().navigate(R.id.action_homeFragment_to_my_jobs_graph)
            }
            3 -> {
                findNavController().navigate(R.id.action_homeFragment_to_my_health_graph)
            }
            4 -> {
                findNavController().navigate(R.id.action_homeFragment_to_my_charges_graph)
            }
            5 -> {
                findNavController().navigate(R.id.action_homeFragment_to_my_procedures_graph)
            }
            6 -> {
                findNavController().navigate(R.id.action_home_fragment_to_my_turns_graph)
            }
            7 -> {
                findNavController().navigate(R.id.action_homeFragment_to_mySonFragment)
            }
        }
    }

    override fun closeActivity() {
        // The activity is reached through a reference that may already be empty; in that case
        // nothing is finished.
        val reference = activityReference.get()
        reference?.finish()
    }

    private fun setSectionObservers() {
        // These collectors are tied to the view's lifecycleScope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sectionsStateView.collect { view ->
                when (view) {
                    // Loading keeps the progress indicator on screen. An error is only reported,
                    // so the indicator stays and the container is not shown.
                    SectionsStateView.Loading -> {}
                    is SectionsStateView.Error -> {
                        crashAnalyticsManager?.recordException(view.exception)
                    }
                    is SectionsStateView.Sections -> {
                        binding.progressSections.hide()
                        binding.progressSections.setGone()
                        // Only SectionContent entries reach the adapter; any other section type is
                        // dropped.
                        sectionsAdapter.setItems(view.sections.filterIsInstance<SectionContent>())
                        binding.sectionsContainer.setVisible()
                    }
                }
            }
        }
    }

    private fun setCheckVersionObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.checkUpdateStateView.collect { view ->
                when (view) {
                    // These states need no UI change; only a required update leaves the screen.
                    CheckUpdateVersionStateView.Idle,
                    CheckUpdateVersionStateView.Loading,
                    CheckUpdateVersionStateView.NoRequiredUpdate -> {}
                    is CheckUpdateVersionStateView.RequiredUpdate -> {
                        // The flag is logged as an integer: an update that is required sends 1,
                        // otherwise 0.
                        logEvent(
                            "view_force_update",
                            bundleOf("updateRequired" to if (view.forceUpdateVersion.updateRequired) 1 else 0)
                        )
                        // The version details travel as the navigation argument to the
                        // force-update activity.
                        findNavController().navigateSafely(HomeFragmentDirections.actionHomeFragmentToForceUpdateActivity(
                            view.forceUpdateVersion))
                    }
                }
            }
        }
    }

    private fun setInformationsMultipleObservable() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.multipleInformationStateView.collect { view ->
                when (view) {
                    InformationMultipleStateView.Loading -> {}
                    is InformationMultipleStateView.Error -> {
                        crashAnalyticsManager?.recordException(view.exception)
                    }
                    is InformationMultipleStateView.InformationMultiple -> {
                        binding.progressInformationMultiple.hide()
                        // INVISIBLE keeps the indicator's layout space, unlike the sections
                        // indicator, which is removed with setGone.
                        binding.progressInformationMultiple.visibility = View.INVISIBLE
                        // Cards are replaced only on success; an error leaves the previous cards
                        // and the indicator in place.
                        informationMultipleAdapter.updateData(view.informationMultiple)
                    }
                }
            }
        }
    }

    private fun setBannersObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bannersStateView.collect { view ->
                when (view) {
                    BannersStateView.Loading -> {}
                    is BannersStateView.Error -> {
                        crashAnalyticsManager?.recordException(view.exception)
                    }
                    is BannersStateView.Banners -> {
                        // A banner error leaves the adapter's current items unchanged.
                        bannerAdapter.setItems(view.banners)
                    }
                }
            }
        }
    }

    override fun screenName(): String {
        // The analytics screen name follows the same validation flag that picks the visible layout
        // group.
        return if (sessionManager.isValidated()) "home_validated_screen" else "home_no_validation_screen"
    }

    /**
     * View model provided by Koin and scoped to this fragment.
     */
    override val viewModel: HomeViewModel by viewModel()

    /**
     * Fills each tutorial popup by the id of its step. Every popup gets a close button that
     * cancels the tutorial and logs the exit.
     */
    private val tutorialListener = object : SimpleTutorialListener() {
        override fun onPopupViewInflated(state: TutorialState, popupView: View) {
            // requireViewById throws if the popup layout lacks any of these views, so
            // tutorial_popup_window must define all five ids.
            val title = popupView.requireViewById<TextView>(R.id.title)
            val description = popupView.requireViewById<TextView>(R.id.description)
            val step = popupView.requireViewById<TextView>(R.id.step)
            val button = popupView.requireViewById<Button>(R.id.button)
            popupView.requireViewById<AppCompatImageView>(R.id.close).setDebouncedClickListener {
                tutorial?.cancel()
                logEvent("exit_tutorial_validation")
            }
            when (state.id) {
                0 -> {
                    title.text = popupView.context.getString(R.string.tutorial_step_1_title)
                    description.text =
                        popupView.context.getString(R.string.tutorial_step_1_description)
                    // The step counter formats the step number into the shared steps string, for
                    // example 1 for state id 0.
                    step.text = popupView.context.getString(R.string.tutorial_steps, 1)
                    button.text = popupView.context.getString(R.string.tutorial_next)
                    button.setDebouncedClickListener {
                        // Moves to the state with the next id, the one queued after this step in
                        // startTutorial.
                        tutorial?.next()
                    }
                }
                1 -> {
                    title.text = popupView.context.getString(R.string.tutorial_step_2_title)
                    description.text =
                        popupView.context.getString(R.string.tutorial_step_2_description)
                    step.text = popupView.context.getString(R.string.tutorial_steps, 2)
                    button.text = popupView.context.getString(R.string.tutorial_next)
                    button.setDebouncedClickListener {
                        tutorial?.next()
                    }
                }
                2 -> {
                    title.text = popupView.context.getString(R.string.tutorial_step_3_title)
                    description.text =
                        popupView.context.getString(R.string.tutorial_step_3_description)
                    step.text = popupView.context.getString(R.string.tutorial_steps, 3)
                    button.text = popupView.context.getString(R.string.tutorial_next)
                    button.setDebouncedClickListener {
                        tutorial?.next()
                    }
                }
                3 -> {
                    title.text = popupView.context.getString(R.string.tutorial_step_4_title)
                    description.text =
                        popupView.context.getString(R.string.tutorial_step_4_description)
                    step.text = popupView.context.getString(R.string.tutorial_steps, 4)
                    // The last step shows the finish label instead of next, and its button gets
                    // the supplier with index 8 in place of next().
                    button.text = popupView.context.getString(R.string.tutorial_finalize)
                    // Finishing the tutorial also offers the notification permission.
                    button.setDebouncedClickListener(HomeFragmentSupplier(this@HomeFragment, 8))
                }
            }
            // The base listener is called only after the popup's text and buttons are set.
            super.onPopupViewInflated(state, popupView)
        }
    }
}
