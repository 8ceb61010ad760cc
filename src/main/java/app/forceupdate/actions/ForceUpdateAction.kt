/*
 * Packs an activity and an action index into a plain () -> Unit value, usable wherever a
 * no-argument callback is expected.
 */
package app.forceupdate.actions

import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.feature.forceUpdate.ForceUpdateActivity

// Action 0 opens the store page; any other index goes back.
class ForceUpdateAction(
    val activity: ForceUpdateActivity,
    val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Negative or unexpected indexes also fall to the else branch, so they navigate back too.
        when(actionIndex) {
            FIRST_ACTION -> IntentUtils.openUrl(activity, PLAY_STORE_LINK)
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val FIRST_ACTION = 0
        const val PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=ar.gob.selrorel&hl=es_AR&gl=US"

    }
}
