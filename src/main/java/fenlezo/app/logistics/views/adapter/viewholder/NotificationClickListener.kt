package fenlezo.app.logistics.views.adapter.viewholder

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox

/**
 * A CheckBox toggles before its click listener runs, so isChecked already holds the new state.
 */
class NotificationClickListener(
    val holder: OrderListViewHolder,
    val tvNotification: CheckBox
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Unchecking attaches the listener directly; checking asks for confirmation first
        if (!tvNotification.isChecked) {
            // The listener is attached after this toggle, so this click is reported here; the
            // listener reports later changes.
            tvNotification.setOnCheckedChangeListener(
                NotificationCheckedListener(
                    this
                )
            )
            holder.interfaaceObject.onUserNotificationChange(0, holder.adapterPosition)
        } else {

            AlertDialog.Builder(holder.context)
                .setMessage("Would you like to send Notification.")
                .setPositiveButton(
                    "OK",
                    NotificationConfirmListener(this)
                )
                .setNegativeButton(
                    "No",
                    NotificationCancelListener(
                        this
                    )
                )
                .create().show()

        }
    }
}
