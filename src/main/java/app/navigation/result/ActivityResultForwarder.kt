package app.navigation.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltario.mobile.arch.app.navigation.ActivityResultLifecycleObserver

/**
 * Passes an ActivityResult on to the observer's callback; index is stored but not read here.
 */
class ActivityResultForwarder(
    val observer: ActivityResultLifecycleObserver,
    val index: Int
) : ActivityResultCallback<ActivityResult> {

    // Every index forwards the result to the observer's callback in the same way.
    override fun onActivityResult(result: ActivityResult) {
        // If resultCallBack is null, the result is dropped without error.
        observer.resultCallBack?.onActivityResult(result)
    }
}
