/*
 * Lists the line items of one order in a RecyclerView. Each item is handed by position to an
 * OrderItemViewHolder built on the checkout row layout.
 */
package fenlezo.app.logistics.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.manageorder.ItemsItem
import fenlezo.app.logistics.views.adapter.viewholder.OrderItemViewHolder

/**
 * The list is fixed at construction, so the rows change only with a new adapter.
 */
class OrderItemAdapter(
    private val cartLineItems: List<ItemsItem>
) : RecyclerView.Adapter<OrderItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        return OrderItemViewHolder(
            parent.context,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_checkout_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        holder.renderView(cartLineItems[position])
    }

    override fun getItemCount(): Int {
        // Same value as size, including 0 for an empty list.
        return if (cartLineItems.isEmpty()) 0 else cartLineItems.size
    }
}
