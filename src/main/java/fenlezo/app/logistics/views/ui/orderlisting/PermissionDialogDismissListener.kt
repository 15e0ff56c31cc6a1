package fenlezo.app.logistics.views.ui.orderlisting

import android.content.DialogInterface

/**
 * A single shared listener that closes whichever dialog's button was pressed, whatever the button.
 */
internal object PermissionDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
