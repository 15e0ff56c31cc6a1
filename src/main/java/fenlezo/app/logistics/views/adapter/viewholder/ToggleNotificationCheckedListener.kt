/*
 * Sends every later change of the checkbox to interfaaceObject as 1 when ticked or 0 when
 * unticked, with the row's adapter position.
 */
package fenlezo.app.logistics.views.adapter.viewholder

import android.widget.CompoundButton

class ToggleNotificationCheckedListener(private val clickListener: ToggleNotificationClickListener) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        clickListener.holder.interfaaceObject.onUserNotificationChange(
            if (p0!!.isChecked) 1 else 0,
            clickListener.holder.adapterPosition
        )
    }
}
