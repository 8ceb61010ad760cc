/*
 * Fragment-result callback that ignores its key and bundle and acts only on type.
 */
package com.soltario.mobile.feature.home

import android.os.Bundle
import com.soltario.mobile.databinding.FragmentHomeBinding

class HomeFragmentResultListener(private val fragment: HomeFragment, private val type: Int) :
    (String, Bundle) -> Unit {
    override fun invoke(_requestKey: String, _bundle: Bundle) {
        when (type) {
            // Type 0 waits 1000 ms on the root view before the tutorial starts; any other type
            // reloads the information list.
            0 -> (fragment.binding as FragmentHomeBinding).root.postDelayed({ fragment.startTutorial() }, 1000)
            else -> fragment.viewModel.informationMultiple()
        }
    }
}
