/*
 * Drives a Material bottom-sheet dialog straight to full height on show, via the sheet container's
 * behaviour.
 */
package bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soltario.core.R

/**
 * Expands the dialog's bottom sheet as soon as the dialog is shown.
 */
class BottomSheetExpandOnShow(val dialog: Dialog) : DialogInterface.OnShowListener
{
    override fun onShow(dialog: DialogInterface)
    {
        // Acts on the constructor's dialog, ignoring the shown interface argument.
        this.dialog.expandBottomSheet()
    }

    private fun Dialog.expandBottomSheet() =
        this.run {
            // Throws if the layout lacks a design_bottom_sheet view.
            BottomSheetBehavior.from(findViewById<View>(R.id.design_bottom_sheet)!!).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
}
