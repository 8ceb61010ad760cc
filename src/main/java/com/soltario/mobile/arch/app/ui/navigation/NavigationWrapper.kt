package com.soltario.mobile.arch.app.ui.navigation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair

/**
 * Which activity to start and how; BaseActivity.navigateTo carries it out. Callers name the target,
 * the flags and the finish choice differently, so each has aliases and whichever is given is used.
 */
class NavigationWrapper(
    destination: Class<out Activity>? = null,
    target: Class<out Activity>? = null,
    destinationClass: Class<out Activity>? = null,
    cls: Class<out Activity>? = null,
    flags: Int = 0,
    intentFlag: Int = 0,
    val clearTop: Boolean = false,
    finish: Boolean = false,
    finishCurrent: Boolean = false,
    isFinishOnExit: Boolean = false,
    val animationFlow: AnimationFlow = AnimationFlow(),
    val bundle: Bundle? = null,
    val viewPairs: Array<Pair<View, String>>? = null,
    val action: String? = null,
    val requestCode: Int? = null,
    // False adds the flags to the intent's own; true replaces them.
    val replaceFlags: Boolean = false,
) {
    /**
     * The first non-null of destination, target, destinationClass and cls wins; if all four are
     * null this throws IllegalArgumentException.
     */
    val destination: Class<out Activity> = requireNotNull(destination ?: target ?: destinationClass ?: cls)
    /**
     * Both flag parameters are OR-ed together, so 0x10000000 with 0x04000000 gives 0x14000000.
     */
    val flags: Int = flags or intentFlag
    // With shared element transitions the current activity is kept, see BaseActivity.navigateTo.
    val isFinishOnExit: Boolean = isFinishOnExit || finish || finishCurrent
}
