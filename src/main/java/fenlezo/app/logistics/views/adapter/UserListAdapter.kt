/*
 * Shows users as RecyclerView rows. Each row is a UsersViewHolder that gets the listener and the
 * fromScreen value given at construction.
 */
package fenlezo.app.logistics.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.usermanage.ResultItem
import fenlezo.app.logistics.views.adapter.viewholder.UsersViewHolder
import fenlezo.app.logistics.views.impl.UserStatusListener

class UserListAdapter(
    private val orderList: ArrayList<ResultItem>,
    private val listener:UserStatusListener,
    private val fromScreen: String
) : RecyclerView.Adapter<UsersViewHolder>() {
    init {
        // Stable ids let the RecyclerView track rows by id instead of by position.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersViewHolder {
       // Every holder gets the same listener and fromScreen, so row actions report to one place.
       return UsersViewHolder(
           parent.context,
           LayoutInflater.from(parent.context)
            .inflate(R.layout.single_user_item, parent, false),listener,fromScreen
       )
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    override fun onBindViewHolder(holder: UsersViewHolder, position: Int) {
          val statusProductInfo = orderList[position]
            holder.renderView(statusProductInfo)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type. A holder is therefore reused only for the same
        // position, and each new position inflates a fresh row.
        return position
    }

}
