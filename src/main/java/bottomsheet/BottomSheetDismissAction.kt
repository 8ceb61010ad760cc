/*
 * Runs as a zero-argument callback that closes the owning single-action bottom sheet, with the
 * close behaviour chosen by the numeric type given at construction.
 */
package bottomsheet

import com.soltario.mobile.arch.app.protocol.dialog.CloseActionCallback
import com.soltario.mobile.arch.app.ui.bottomsheet.BottomSheetBaseSingleAction

class BottomSheetDismissAction(val owner: BottomSheetBaseSingleAction<*, *>, val type: Int) :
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

            // Any other type also notifies the close callback before dismissing.
            else ->
            {
                val closeCallback: CloseActionCallback? = owner.closeCallback
                // A null callback is skipped, and the sheet is still dismissed.
                closeCallback?.onClose()
                owner.dismiss()
            }
        }
    }
}
