package com.soltario.mobile.arch.app.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.callbacks.ActionDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltario.mobile.arch.app.analytics.EventLogger
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.navigation.ActivityResultCallBack
import com.soltario.mobile.arch.app.protocol.dialog.RequestActionPermissionCallback
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.app.viewmodel.DownLoadFileStateView
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import com.soltario.mobile.feature.credentials.ui.image.CredentialImageActivity
import com.soltario.mobile.feature.home.bottomsheet.NotificationPermissionBottomSheet
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Same shape as a generated binding's inflate(inflater, parent, attachToParent), so
 * Binding::inflate can be passed.
 */
typealias BindingInflate<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB

/**
 * Inflates the binding given to the constructor, then sets up the toolbar, the status bar colour
 * and Back, logs the screen on resume and follows the view model's download state.
 *
 * Screens reach the same member under several names (screenName or getScreenName(), viewModel or
 * getViewModel() ...): every name is here and the first one a screen fills is used. Where a
 * property and a getter share a JVM name, their declared types differ so that both can exist.
 */
abstract class BaseFragment<VB : ViewBinding, A : BaseActivity<*>, VM>(
    inflate: BindingInflate<VB>? = null,
    bindingInflater: BindingInflate<VB>? = null,
    inflateLambda: BindingInflate<VB>? = null,
    inflater: BindingInflate<VB>? = null,
) : Fragment(), ActivityResultCallBack {

    /**
     * The first non-null of the four. With none given, construction throws
     * IllegalArgumentException.
     */
    private val bindingFactory = requireNotNull(inflate ?: bindingInflater ?: inflateLambda ?: inflater)

    /**
     * Set in onCreateView and replaced for each new view; reading it before the first view throws.
     */
    lateinit var binding: VB
        private set

    val evenLogger by inject<EventLogger>()
    val crashAnalyticsManager by inject<CrashAnalyticsManager>()
    val sessionManager by inject<SessionManager>()

    /**
     * Gets Back first and keeps it by returning true.
     */
    var backPressListener: BackPressListener? = null

    open val screenName: Any? = null
    open fun getScreenName(): CharSequence? = null
    open fun screenName(): String? = null
    open fun getScreenSection(): String = ""

    open val title: Any? = null
    open fun getTitle(): CharSequence? = null
    open fun getTitleText(): CharSequence? = null

    open val toolbar: View? = null
    open fun getToolbar(): ViewGroup? = null

    open fun getViewModel(): ViewModel? = null
    open fun createViewModel(): ViewModel? = null
    open fun provideViewModel(): ViewModel? = null
    open fun getViewModelInstance(): ViewModel? = null
    open val viewModelDelegate: ViewModel? = null
    open val screenViewModel: ViewModel? = null

    /**
     * Computed on every read, so a source that builds a new model builds one each time it is read.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: VM
        get() = (getViewModel() ?: createViewModel() ?: provideViewModel() ?: getViewModelInstance()
            ?: viewModelDelegate ?: screenViewModel) as VM

    // Colour resource for the status bar; zero or null leaves it as it is.
    open fun getPrimaryColor(): Int = 0
    open fun getPrimaryColorRes(): Int = 0
    open fun getThemeColor(): Int = 0
    open fun getThemeColorRes(): Int = 0
    open fun getStatusBarColor(): Int = 0
    open fun getStatusBarColorRes(): Int = 0
    open fun getToolbarColor(): Int = 0
    open fun getToolbarColorRes(): Int = 0
    open fun getBackgroundColor(): Int = 0
    open fun getBackgroundColorRes(): Int = 0
    open fun getBarColorRes(): Int = 0
    open fun getColorRes(): Int = 0
    /**
     * These properties are read after every getter above, and null is skipped like zero.
     */
    open val primaryColor: Int? = null
    open val primaryColorRes: Int? = null
    open val themeColor: Int? = null
    open val themeColorRes: Int? = null
    open val statusBarColor: Int? = null
    open val backgroundColor: Int? = null
    open val barColor: Int? = null

    // A screen that sets any of these handles Back itself, see onBackPressed.
    open fun isBackEnabled(): Boolean = false
    open fun shouldShowBackButton(): Boolean = false
    open fun isBackNavigationEnabled(): Boolean = false
    open fun usesBackNavigation(): Boolean = false
    open fun hasBackNavigation(): Boolean = false
    open fun isToolbarVisible(): Boolean = false
    open fun isToolbarEnabled(): Boolean = false
    open fun hasToolbar(): Boolean = false
    open val showsBackButton: Boolean = false
    open val showsToolbar: Boolean = false
    open val useToolbar: Boolean = false

    // The vehicle a screen is about, if any.
    open val domain: Any? = null
    open fun getDomain(): CharSequence? = null

    // Back and the toolbar's navigation button run the first of these that a screen overrides;
    // each default passes on to the next, the last pops the back stack or, with nothing to pop,
    // closes the activity.
    open fun onBackPressed() { closeScreen() }
    open fun closeScreen() { closeActivity() }
    open fun closeActivity() { navigateToDocuments() }
    open fun navigateToDocuments() { navigateToMain() }
    open fun navigateToMain() { cancelValidation() }
    open fun cancelValidation() { navigateBack() }
    open fun navigateBack() {
        if (!findNavController().popBackStack()) requireActivity().finish()
    }
    open fun popBackStackIfNeeded() {}

    // Set-up hooks, run in this order once the view exists.
    open fun setupView() {}
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun setupContent() {}
    open fun setupUi() {}
    open fun setUp() {}
    open fun setup() {}
    open fun setupRecyclerView() {}
    open fun setupListeners() {}
    open fun bindListeners() {}
    open fun initViews() {}
    open fun initializeViews() {}
    open fun initialize() {}
    open fun initialized() {}
    open fun initObservers() {}
    // May return what it observes; the base ignores the result.
    open fun observeState(): Any? = null
    /**
     * Called last in onResume, after any screen view is logged.
     */
    open fun onResumed() {}

    open fun handleValidationResult(result: ActivityResult?) {}

    /**
     * Every result this callback receives goes on to handleValidationResult.
     */
    override fun onActivityResult(result: ActivityResult) = handleValidationResult(result)

    // Other names screens use for the same objects.
    @JvmName("bindingOf")
    fun getBinding(): VB = binding
    fun requireBinding(): VB = binding
    /**
     * A new binding, not attached and not the one on screen.
     */
    fun createBinding(): VB = bindingFactory(layoutInflater, null, false)
    val crashAnalytics get() = crashAnalyticsManager
    val remoteConfig get() = crashAnalyticsManager
    fun crashAnalyticsManager() = crashAnalyticsManager
    @JvmName("crashAnalyticsManagerOf")
    fun getCrashAnalyticsManager() = crashAnalyticsManager
    @JvmName("crashAnalyticsOf")
    fun getCrashAnalytics() = crashAnalyticsManager
    fun sessionManager() = sessionManager
    @JvmName("sessionManagerOf")
    fun getSessionManager() = sessionManager
    fun getSession() = sessionManager
    @Suppress("UNCHECKED_CAST")
    val baseActivity: A get() = requireActivity() as A
    val mainActivity get() = baseActivity
    fun getHostActivity() = baseActivity
    @Suppress("UNCHECKED_CAST")
    val activityRef: WeakReference<A> get() = WeakReference(activity as A?)
    val activityReference get() = activityRef
    fun activityRef() = activityRef
    fun activityReference() = activityRef
    fun weakActivity() = activityRef
    fun mainActivityRef() = activityRef
    @JvmName("activityRefOf")
    fun getActivityRef() = activityRef
    @JvmName("activityReferenceOf")
    fun getActivityReference() = activityRef
    /**
     * Throws when the fragment is not inside a navigation host.
     */
    val safeNavController: NavController get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = bindingFactory(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar first, so the hooks below can still change it. Then the status bar takes the
        // first non-zero value: getters in the listed order, then the non-null properties, as a
        // colour resource.
        setupToolbar()
        (listOf(
            getPrimaryColor(), getPrimaryColorRes(), getThemeColor(), getThemeColorRes(), getStatusBarColor(),
            getStatusBarColorRes(), getToolbarColor(), getToolbarColorRes(), getBackgroundColor(),
            getBackgroundColorRes(), getBarColorRes(), getColorRes(),
        ) + listOfNotNull(primaryColor, primaryColorRes, themeColor, themeColorRes, statusBarColor, backgroundColor, barColor))
            .firstOrNull { it != 0 }
            ?.let { requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), it) }
        // Any single true value adds the Back callback. It is tied to the view lifecycle, so it
        // goes away with the view.
        if (isBackEnabled() || shouldShowBackButton() || isBackNavigationEnabled() || usesBackNavigation() ||
            hasBackNavigation() || isToolbarVisible() || isToolbarEnabled() || hasToolbar() || showsBackButton ||
            showsToolbar || useToolbar
        ) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
        }
        (viewModel as? BaseViewModel)?.let { observeDownload(it) }
        // Run on every new view in this fixed order, so each hook runs again after the view is
        // recreated.
        setupView()
        setupViews()
        setUpViews()
        setupContent()
        setupUi()
        setUp()
        setup()
        setupRecyclerView()
        setupListeners()
        bindListeners()
        initViews()
        initializeViews()
        initialize()
        initialized()
        initObservers()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        (getScreenName() ?: screenName() ?: screenName)?.toString()?.let { name ->
            evenLogger.logEvent(
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to name,
                    FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.simpleName,
                ),
                FirebaseAnalytics.Event.SCREEN_VIEW,
            )
            // Uses the same name as the analytics event. A screen with no name from any source
            // gets neither.
            crashAnalyticsManager.logBreadcrumb("SCREEN", mutableMapOf<String, Any>("screen_name" to name))
        }
        // Runs whether or not a screen view was logged.
        onResumed()
    }

    /**
     * behavior is not read; the same set-up as at view creation runs again.
     */
    open fun onSetupToolbar(behavior: ToolbarToolbehavior) = setupToolbar()

    private fun setupToolbar() {
        // Only an androidx Toolbar is set up. Any other view, or none, leaves title and navigation
        // as they are.
        val bar = (getToolbar() ?: toolbar) as? Toolbar ?: return
        (getTitle() ?: getTitleText() ?: title?.toString())?.let { bar.title = it }
        bar.setNavigationOnClickListener { onBack() }
    }

    private fun onBack() {
        // No listener, or one returning false, falls through to the onBackPressed chain.
        if (backPressListener?.onBackPressed() != true) onBackPressed()
    }

    /**
     * A downloaded file is offered for sharing; the state is then set back to Idle so a new view
     * does not handle it again.
     */
    private fun observeDownload(vm: BaseViewModel) {
        // Collected in the view lifecycle scope, so collection stops with the view and starts
        // again for the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.downloadCredentialStateView.collect { state ->
                when (state) {
                    DownLoadFileStateView.Loading -> showLoading()
                    is DownLoadFileStateView.Success -> {
                        hideLoading()
                        // Reset before the file is handed on, so a failure while sharing cannot
                        // leave Success to be handled again.
                        vm.downloadCredentialState.value = DownLoadFileStateView.Idle
                        ActionDispatcher(this@BaseFragment, 1).invoke(state.file)
                    }
                    is DownLoadFileStateView.Error -> {
                        hideLoading()
                        vm.downloadCredentialState.value = DownLoadFileStateView.Idle
                        // The error is only recorded; the user sees the progress dialog close and
                        // nothing more.
                        crashAnalyticsManager.recordException(state.exception)
                    }
                    // Idle needs no action; it is the resting state after each result.
                    DownLoadFileStateView.Idle -> Unit
                }
            }
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity or the fragment is detached.
     */
    fun showLoading() {
        (activity as? BaseActivity<*>)?.showLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity<*>)?.hideLoading()
    }

    /**
     * Shows the images full screen, titled and coloured by the section; null images are left out.
     * The images reach the screen through the view model's image store. Screens call it under
     * several names.
     */
    fun addSection(credentials: List<String?>, section: CredentialSection) {
        (viewModel as? BaseViewModel)?.setImage(credentials.filterNotNull())
        // The images are stored before the activity starts. A screen whose model is not a
        // BaseViewModel passes none.
        startActivity(Intent(requireContext(), CredentialImageActivity::class.java).putExtras(bundleOf("data" to section)))
    }
    fun addSections(images: List<String?>, section: CredentialSection) = addSection(images, section)
    fun showSection(images: List<String?>, data: CredentialSection) = addSection(images, data)
    fun showCredentialImages(images: List<String?>, section: CredentialSection) = addSection(images, section)
    fun showCredentialDetail(images: List<String?>, section: CredentialSection) = addSection(images, section)

    fun navigateTo(wrapper: NavigationWrapper) = baseActivity.navigateTo(wrapper)

    fun navigate(wrapper: NavigationWrapper) = navigateTo(wrapper)

    fun requestLogout() = baseActivity.requestLogout()

    /**
     * Callers name the arguments differently; whichever name is given is used.
     */
    fun logEvent(eventName: String? = null, params: Bundle? = null, bundle: Bundle? = null, name: String? = null) =
        evenLogger.logEvent(params ?: bundle, eventName ?: name.orEmpty())

    fun interface BackPressListener {
        fun onBackPressed(): Boolean
    }

    /**
     * DEFAULT is the only value, and onSetupToolbar does not read it.
     */
    enum class ToolbarToolbehavior { DEFAULT }

    companion object {
        /**
         * Offers the notification permission sheet while the permission (Android 13 on) is missing.
         */
        fun requestNotificationPermission(fragment: Fragment) {
            // Checked on each call, so the sheet appears every time while the permission stays
            // denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Shown on the child fragment manager, so it belongs to this fragment.
                NotificationPermissionBottomSheet().apply {
                    // Both arguments are ignored; the user's answer changes nothing here.
                    permissionCallback = RequestActionPermissionCallback { _, _ -> }
                }.show(fragment.childFragmentManager)
            }
        }
    }
}
