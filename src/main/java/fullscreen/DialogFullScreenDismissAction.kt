/*
 * Callback that dismisses its full-screen single-action dialog owner; both branches call dismiss,
 * so the type value never changes the result.
 */
package fullscreen

import com.soltario.mobile.arch.app.ui.dialog.fullscreen.DialogFullScreenBaseSingleAction

class DialogFullScreenDismissAction(val owner: DialogFullScreenBaseSingleAction<*, *>, val type: Int) :
    () -> Unit
{
    override fun invoke()
    {
        when (type)
        {
            0 ->
            {
                owner.dismiss()
            }

            else ->
            {
                owner.dismiss()
            }
        }
    }
}
