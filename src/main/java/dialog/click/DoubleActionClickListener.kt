/*
 * Routes a click on a two-button dialog to its positive or negative path, calling the dialog's own
 * hook before the registered callback.
 */
package dialog.click

import android.view.View
import com.soltario.mobile.arch.app.ui.dialog.standard.DialogBaseDoubleAction

class DoubleActionClickListener(
        private val dialog: DialogBaseDoubleAction<*, *>,
        private val buttonId: Int
) :
        View.OnClickListener {

    // 0 handles the positive action, any other value the negative one
    override fun onClick(view: View) {
        when (buttonId) {

            0 -> {
                // Without a positive callback, onPositiveAction is skipped too.
                dialog.positiveCallback?.let {
                    dialog.onPositiveAction()
                    it.onPositive()
                }
                if (dialog.dismissOnAction) dialog.dismiss()
            }

            else -> {
                dialog.negativeCallback?.let {
                    dialog.onNegativeAction()
                    it.onNegative()
                }
                // The negative path dismisses regardless of dismissOnAction or a missing callback.
                dialog.dismiss()
            }
        }
    }

}
