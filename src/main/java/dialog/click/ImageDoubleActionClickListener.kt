package dialog.click

import android.view.View
import com.soltario.mobile.arch.app.ui.dialog.standard.DialogBaseImageDoubleAction

class ImageDoubleActionClickListener(
        private val dialog: DialogBaseImageDoubleAction<*, *>,
        private val buttonId: Int
) :
        View.OnClickListener {

    // 0 is the positive action and does nothing; any other value dismisses the dialog
    override fun onClick(view: View) {
        when (buttonId) {

            // Position 0 is left without any action, so the dialog stays open.
            0 -> {
            }

            else -> {
                // Any id other than 0 counts as negative here.
                dialog.dismiss()
            }
        }
    }

}
