/*
 * The dialog's No button clears the ToggleNotificationClickListener's checkbox and then dismisses
 * the dialog.
 */
package fenlezo.app.logistics.views.adapter.viewholder

import android.content.DialogInterface

class ToggleNotificationCancelListener(
    private val clickListener: ToggleNotificationClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        clickListener.tvNotification.isChecked = false
        p0!!.dismiss()
    }
}
