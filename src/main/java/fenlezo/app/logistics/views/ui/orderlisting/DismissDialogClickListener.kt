/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import android.app.Dialog
import android.view.View

internal class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
