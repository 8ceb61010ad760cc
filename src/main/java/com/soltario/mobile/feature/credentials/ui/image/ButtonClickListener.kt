package com.soltario.mobile.feature.credentials.ui.image

import android.view.View

// action 0 closes the screen, 1 goes to the next page, anything else to the previous one
class ButtonClickListener(
    val activity: CredentialImageActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 and 1 are distinct; every other value is treated as previous.
        when (action) {
            0 -> {

                        activity.finish()

            }

            // The lazy view model is resolved on the first click if the activity has not used it
            // yet.
            1 -> {

                        (activity.viewModelLazy.value as CredentialImageViewModel).nextPage()

            }

            else -> {
                        (activity.viewModelLazy.value as CredentialImageViewModel).previousPage()
                    }
                }
        }

}
