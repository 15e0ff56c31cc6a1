/*
 * Shows one order line item: its name, its unit price times quantity, and the line total, with
 * money formatted through the R.string.Rs_Int resource.
 */
package fenlezo.app.logistics.views.adapter.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.manageorder.ItemsItem

class OrderItemViewHolder(
    val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun renderView(cartLineItem: ItemsItem) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvPriceQuantity = itemView.findViewById<TextView>(R.id.tvPriceQuantity)
        val tvTotalItemCost = itemView.findViewById<TextView>(R.id.tvTotalItemCost)

        tvTitle.text = cartLineItem.itemName
        // The price is converted with toLong before formatting. For example, price 50 and quantity
        // 3 show the Rs_Int text for 50 followed by " x 3".
        tvPriceQuantity.text = SpannableString(
            context.getString(
                R.string.Rs_Int,
                cartLineItem.itemPrice.toLong()
            ) + " x " + cartLineItem.itemQuantity
        )
        // The Long price is multiplied by the quantity, which must be non-null or the !! throws;
        // 50 times 3 gives the Rs_Int text for 150.
        tvTotalItemCost.text =
            SpannableString(context.getString(R.string.Rs_Int, cartLineItem.itemPrice.toLong().times(cartLineItem.itemQuantity!!)))
    }
}
