/*
 * Binds one user row, and what it does depends on fromScreen. With "Home", a switch shows whether
 * the user is active, any change to it sends the user id to the UserStatusListener, and tapping
 * the row opens UserDetailActivity with the user's fields as extras. With any other value the
 * switch is hidden, and tapping the row reports its adapter position for selection. In every case
 * the image is hidden and the name and mobile number are shown.
 */
package fenlezo.app.logistics.views.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.usermanage.ResultItem
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity

class UsersViewHolder(
    val context: Context,
    itemView: View,
    val listener: UserStatusListener,
    val fromScreen: String
) :
    RecyclerView.ViewHolder(itemView) {
    fun renderView(usersItem: ResultItem) {
        val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)
        val tvUserName = itemView.findViewById<TextView>(R.id.tvUserName)
        val tvMobileNumber = itemView.findViewById<TextView>(R.id.tvMobileNumber)
        val tvUserStatus = itemView.findViewById<SwitchCompat>(R.id.tvUserStatus)
        val rel = itemView.findViewById<RelativeLayout>(R.id.rel)

        ivImage.visibility = View.GONE
        tvUserName.text = usersItem.fullName
        tvMobileNumber.text = usersItem.mobile



        // contentEquals compares the characters of fromScreen with "Home", and the comparison is
        // case-sensitive.
        if (fromScreen.contentEquals("Home")) {
            // The previous row's listener is dropped first, so setting the switch reports nothing.
            tvUserStatus.setOnCheckedChangeListener(null)
            // The switch is on only when active equals 1; any other value, including null, leaves
            // it off.
            tvUserStatus.isChecked =
                usersItem.active == 1 || usersItem.active == 1

            // Every change, on or off, sends only the user id, so the listener gets no new state
            // from this call.
            tvUserStatus.setOnCheckedChangeListener { buttonView, isChecked ->
                val id = usersItem.id
                // A null id sends nothing, and the switch stays in its toggled position.
                if (id != null) {
                    listener.onUserStatusChange(id)
                }
            }

            rel.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val intent = Intent(context, UserDetailActivity::class.java)
                    intent.putExtra("user_id", usersItem.id)
                    intent.putExtra("fullName", usersItem.fullName)
                    intent.putExtra("mobile", usersItem.mobile)
                    intent.putExtra("email", usersItem.email)
                    // Joining with an empty string turns city into a String extra, so a null city
                    // arrives as the text "null".
                    intent.putExtra("city", "" + usersItem.city)
                    intent.putExtra("address", usersItem.address)
                    intent.putExtra("serviceZipcode", usersItem.serviceZipcode)
                    // From this row isFirstAdd is always false.
                    intent.putExtra("isFirstAdd", false)
                    context.startActivity(intent)
                }
            })
        }else{
            tvUserStatus.visibility=View.GONE
            itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // adapterPosition is read at tap time, so it gives the row's current position.
                    // It can be RecyclerView.NO_POSITION while the row is being removed.
                    listener.onSelectPosition(adapterPosition)
                }
            })
        }
    }
}
