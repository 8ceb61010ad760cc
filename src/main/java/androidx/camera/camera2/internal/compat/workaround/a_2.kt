/*
 * Adapts one stored target [c] to whichever callback interface a caller needs. Each override casts
 * [c] to the type that callback expects and hands it, with the callback's own arguments, to a
 * method on that type. Overrides that serve several roles branch on [b], and the rest ignore [b]
 * and assume [c] has the single type they cast to. An instance holds only its two constructor
 * values, so it can be registered and invoked repeatedly. A mismatched [c] and [b] pair is not
 * caught at construction; it fails with a ClassCastException only when the callback fires.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.graphics.Canvas
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ar.gob.selrorel.R
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.soltario.mobile.feature.charges.ChargesDetailsFragment
import com.soltario.mobile.feature.dni.fragment.DniFragment
import com.soltario.mobile.feature.dni.DniViewModel
import com.soltario.mobile.feature.home.bottomsheet.NotificationPermissionBottomSheet
import com.soltario.mobile.feature.news.NewsFragment
import com.soltario.mobile.feature.news.NewsViewModel
import com.soltario.mobile.feature.sons.fragment.credential.SonCredentialFragment
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt

// One object serving many listener interfaces; [b] selects what [c] is and what each callback does with it.
class a_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    NavigationBarView.OnItemSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    OnCompleteListener<Any?>
{
    /**
     * Ignores both [c] and [b]: the value must be a SessionEvent, and its encoded string form is
     * returned as UTF-8 bytes, so any other value type fails the cast.
     */
    override fun apply(value: Any?): Any? {
        val event = value as SessionEvent
        val protoBytes = SessionEvents.b.encode(event)
        return protoBytes.toByteArray(Charsets.UTF_8)
    }

    /**
     * Values 0 to 3 of [b] each pick one helper. Every other value, including negatives, falls
     * through to the AudioSource helper, so [c] must be an AudioSource there. Whatever the helper
     * returns is passed back unchanged as the resolver's result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val result = when (this.b) {
            0 -> WaitForRepeatingRequestStart.a(c as WaitForRepeatingRequestStart, completer)
            1 -> CameraRepository.a(c as CameraRepository, completer)
            2 -> LiveDataObservable.d(c as LiveDataObservable, completer)
            3 -> Futures.a(c as ListenableFuture<*>, completer)
            else -> AudioSource.c(c as AudioSource, completer)
        }
        return result
    }

    /**
     * Both branches call provider.get() once per invocation. With [b] 17 the component is stored
     * into the proxy's field b. Any other value passes [c] as a listener to the interop's a.
     */
    override fun b(provider: Provider<Any?>) {
        when (this.b) {
            17 -> {
                val proxy = c as CrashlyticsNativeComponentDeferredProxy
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(component)
            }
            else -> {
                val listener = c as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
            }
        }
    }

    /**
     * Only [b] 10 and 12 return the store's value. Both 11 and the default case return null, so a
     * caller of the critical section gets a result only for those two.
     */
    override fun execute(): Any? {
        return when (this.b) {
            10 -> { (c as EventStore).e() }
            11 -> {
                val instance = c as Uploader
                instance.i.b()
                null
            }
            12 -> { (c as ClientHealthMetricsStore).d() }
            else -> {
                val instance = c as WorkInitializer
                // Passes each TransportContext from r() to c.a with the constant 1, one call per
                // context, so an empty iterable makes no calls at all.
                for (ctx in instance.b.r() as Iterable<TransportContext>) {
                    instance.c.a(ctx, 1)
                }
                null
            }
        }
    }

    /**
     * Ignores both the incoming config container and [b]; the next task is built only from the
     * FetchResponse held in [c].
     */
    override fun f(configContainer: Any?): Task<Any?> {
        val response = c as ConfigFetchHandler.FetchResponse
        return Tasks.f<Any?>(response)
    }

    /**
     * Branches on [b]: 19 inspects the previous task, while 20, 21 and the default case ignore it
     * and act only on [c].
     */
    override fun g(previousTask: Task<Any?>): Any? {
        return when (this.b) {
            19 -> {
                // When o() is true, the result from k() is handled as a report and true is
                // returned. Otherwise j() is read and false is returned, and the report is never
                // touched.
                if (previousTask.o()) {
                    val report = previousTask.k() as CrashlyticsReportWithSessionId
                    report.c()
                    val file = report.b()
                    if (file.delete()) {
                        file.getPath()
                    } else {
                        file.getPath()
                    }
                    true
                } else {
                    previousTask.j()
                    false
                }
            }
            20 -> {
                // Releases one count on the latch, so a thread waiting on it proceeds once the
                // count reaches zero.
                val latch = c as CountDownLatch
                latch.countDown()
                null
            }
            21 -> {
                (c as Callable<*>).call() as Task<*>
            }
            else -> {
                // The Runnable runs synchronously on whatever thread invokes this continuation,
                // before Tasks.f is called with null.
                val action = c as Runnable
                action.run()
                Tasks.f<Any?>(null)
            }
        }
    }

    override fun getInterpolation(fraction: Float): Float {
        // [c] is treated as a String and passed with the fraction to Transition.f, and the result
        // is converted to Float.
        return Transition.f(c as String, fraction).toFloat()
    }

    override fun onActivityResult(result: Any?) {
        val self = c as NotificationPermissionBottomSheet
        // The launcher result arrives untyped and is cast to a nullable Boolean. The !! throws on
        // null only when a permissionCallback is set, because ?. skips evaluating the arguments
        // when the callback is null.
        val responseCode = result as Boolean?
        val callback = self.permissionCallback
        callback?.onPermissionResult(self, responseCode!!)
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(c as SpecialEffectsController.Operation)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, options: Bundle?): Boolean {
        return InputConnectionCompat.a(c as View, inputContentInfo, flags, options)
    }

    override fun onComplete(task: Task<Any?>) {
        // [b] 0 hands the task to reportFailure with the scan callback. Every other value passes
        // the CompletableDeferred in [c] and the task to TasksKt.a.
        when (this.b) {
            0 -> {
                VuBarcodeScanner.reportFailure(c as VuBarcodeScanner.ScanCallback, task)
            }
            else -> {
                TasksKt.a(c as CompletableDeferred<*>, task)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = c as ChargesDetailsFragment
        // Position 0 gets the last-payment title. Every other position, such as 1 or 2, gets the
        // previous-payments title, so only the first tab has a distinct label.
        val tabTitle = if (position == 0) {
            fragment.getString(R.string.my_charges_section_payment_tab_last_payment)
        } else {
            fragment.getString(R.string.my_charges_section_payment_tab_previous_payments)
        }
        tab.setText(tabTitle)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // At runtime the cast checks only that [c] is a two-parameter function. Its parameter
        // types are erased, so a wrong signature fails later, inside FragmentKt.a.
        val listener = c as (String, Bundle) -> Unit
        FragmentKt.a(listener, requestKey, result)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Both branches return true, so the click is reported as handled even when [b] is 26 and
        // the item is not refresh.
        when (this.b) {
            26 -> {
                val fragment = c as DniFragment
                if (menuItem.getItemId() == R.id.refresh) {
                    // The counter rises before both the breadcrumb and the download call, so both
                    // see the same new count. For example, a first refresh from 0 sends 1.
                    fragment.downloadAttempts++
                    val analytics = fragment.analyticsManager()
                    // A null analytics manager skips only the breadcrumb, and the download still
                    // runs.
                    analytics?.logBreadcrumb("DNI_LIST", mapOf(
                        "message" to "Click refresh toolbar",
                        "downloadAttempts" to fragment.downloadAttempts
                    ))
                    val viewModel = fragment.viewModelLazy.getValue() as DniViewModel
                    viewModel.downloadDocuments(true, fragment.downloadAttempts)
                }
                return true
            }
            else -> {
                SonCredentialFragment.navigateToSonDetails(c as SonCredentialFragment)
                return true
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.e(c as NavController, item)
    }

    override fun onRefresh() {
        val fragment = c as NewsFragment
        // The flag drops any pull made while a load is running. Nothing here clears it, so later
        // pulls load only after it is reset to false.
        if (!fragment.isLoading) {
            fragment.isLoading = true
            (fragment.viewModelDelegate.getValue() as NewsViewModel).news(true)
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(c as BottomSheetDragHandleView, view, arguments)
    }

    override fun run(canvas: Canvas) {
        when (this.b) {
            // [b] 15 passes the canvas to MaskableFrameLayout.a. Any other value treats [c] as a
            // NavigationView.
            15 -> MaskableFrameLayout.a(c as MaskableFrameLayout, canvas)
            else -> NavigationView.a(c as NavigationView, canvas)
        }
    }

}
