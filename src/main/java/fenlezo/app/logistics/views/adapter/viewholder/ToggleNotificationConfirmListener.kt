package fenlezo.app.logistics.views.adapter.viewholder

import android.content.DialogInterface
import android.widget.CompoundButton

/**
 * OK reports the checked box that opened the dialog and installs a listener for later toggles.
 */
class ToggleNotificationConfirmListener(private val clickListener: ToggleNotificationClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        // This replaces any checked-change listener already on the checkbox.
        clickListener.tvNotification.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                clickListener.holder.interfaaceObject.onUserNotificationChange(
                    if (p0!!.isChecked) 1 else 0,
                    clickListener.holder.adapterPosition
                )
            }
        })
        clickListener.holder.interfaaceObject.onUserNotificationChange(1, clickListener.holder.adapterPosition)
    }
}
