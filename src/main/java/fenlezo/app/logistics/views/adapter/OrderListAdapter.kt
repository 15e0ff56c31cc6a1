/*
 * Shows orders in a RecyclerView with an optional matching distance per row, and filters them by
 * order id. The full lists are kept apart from the shown lists. The filter builds new shown lists
 * off the main thread and swaps them in when it publishes. Rows read the shown lists by position,
 * pairing each order with the distance at the same index.
 */
package fenlezo.app.logistics.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.manageorder.DistanceItem
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.views.adapter.viewholder.OrderListViewHolder
import fenlezo.app.logistics.views.impl.UserStatusListener

class OrderListAdapter(
    orderList: ArrayList<ResultItem>,
    val interfaaceObject: UserStatusListener,
    val orderAssignScreen: Int,
    val userRole: String,
    filteredDistanceList: ArrayList<DistanceItem>,
    isDistance: Boolean
) : RecyclerView.Adapter<OrderListViewHolder>(), Filterable {
    /**
     * Full order list, which the filter searches.
     */
    private var orderList = orderList
    /**
     * The list that is shown. It starts as the same list object as orderList until a filter
     * publishes new results.
     */
    private var orderFilterList = orderList
    /**
     * Full distance list, indexed like orderList.
     */
    private var distanceList = filteredDistanceList
    private var distanceFilterList = filteredDistanceList
    private var is_distance = isDistance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListViewHolder {
        return OrderListViewHolder(
            parent.context,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.order_list_item, parent, false), interfaaceObject,
            orderAssignScreen, userRole
        )
    }

    //to update the list for any filter applied
    fun updateList(pOrderList: ArrayList<ResultItem>) {
        // Both references move to the new list, so any earlier filter is dropped. The distance
        // lists are left as they were.
        orderList = pOrderList
        orderFilterList = pOrderList
    }

    /**
     * Returns the list currently shown, which may be a filtered subset.
     */
    fun getUpdatedList(): ArrayList<ResultItem> {
        return orderFilterList
    }

    override fun getItemCount(): Int {
        return orderFilterList.size
    }

    override fun onBindViewHolder(holder: OrderListViewHolder, position: Int) {
        // When distances are shown, distanceFilterList needs at least as many items as
        // orderFilterList, or indexing by position fails.
        if (distanceFilterList.size > 0) {
            val statusProductInfo = orderFilterList[position]
            val distanceItem = distanceFilterList[position]
            holder.renderView(statusProductInfo, distanceItem)
        } else {
            val statusProductInfo = orderFilterList[position]
            holder.renderView(statusProductInfo)
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through Kotlin's nullable toString, so
                // it filters instead of restoring the full list.
                val charString = constraint.toString()
                // Distances pair with orders by position, so each kept order keeps its own.
                val distances = ArrayList<DistanceItem>()
                // An empty constraint restores the full list. The shown lists change only in
                // publishResults, on the main thread.
                val filtered = if (charString.isEmpty()) {
                    distances.addAll(distanceList)
                    orderList
                } else {
                    val filteredList = ArrayList<ResultItem>()
                    for ((index, mAdapterlist) in orderList.withIndex()) {
                        // The match is case-sensitive. For example, "ab" matches "xab1" but not
                        // "XAB1".
                        if (mAdapterlist.orderid?.contains(
                                charString,
                                false
                            )!!
                        ) {
                            filteredList.add(mAdapterlist)
                            // getOrNull skips orders with no distance at that index, so distances
                            // can end up shorter than the filtered orders.
                            distanceList.getOrNull(index)?.let { distances.add(it) }
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                // Both lists travel together so publishResults can swap them as one step.
                filterResults.values = Pair(filtered, distances)
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // performFiltering always stores the orders and their distances in values, so this
                // cast matches.
                val (orders, distances) = results?.values as Pair<ArrayList<ResultItem>, ArrayList<DistanceItem>>
                orderFilterList = orders
                distanceFilterList = distances
                // Every row is redrawn, because the filtered list can differ anywhere.
                notifyDataSetChanged()
            }
        }
    }

}
