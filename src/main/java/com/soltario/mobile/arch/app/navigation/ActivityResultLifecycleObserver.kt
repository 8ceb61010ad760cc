/*
 * Registers activity-result launchers for its host activity and keeps the fragment that last
 * started the biometrics screen as the result target. onCreate must run before launchBiometrics,
 * because intentLauncher is lateinit and is only assigned there. Each registration hands this
 * observer to an ActivityResultForwarder, with index 0 or 1.
 */
package com.soltario.mobile.arch.app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.result.ActivityResultForwarder
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.feature.vuBiometrics.VuBiometricsActivity

class ActivityResultLifecycleObserver(val activity: BaseActivity<*>) : DefaultLifecycleObserver {

    lateinit var intentLauncher: ActivityResultLauncher<Intent>
    var resultCallBack: ActivityResultCallBack? = null

    fun launchBiometrics(fragment: BaseFragment<*, *, *>) {
        // Overwritten on every launch, so only the most recent fragment is held as the callback.
        resultCallBack = fragment
        intentLauncher.launch(Intent(activity, VuBiometricsActivity::class.java))
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, and onCreate
     * of a lifecycle observer meets that rule.
     */
    override fun onCreate(owner: LifecycleOwner) {
        intentLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultForwarder(this, 0)
        )
        activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ActivityResultForwarder(this, 1)
        )
    }
}
