/*
 * Fills one finance log row with five labelled lines. Each line is an HTML string with an orange
 * bullet and a bold black label, followed by a value from the ResultItem, and is turned into
 * styled text by Html.fromHtml before it is set on its TextView.
 */
package fenlezo.app.logistics.views.adapter.viewholder

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.financelog.ResultItem

class FinanceLogViewHolder(
    val context: Context,
    itemView: View,
    val financeLogs: Boolean
) : RecyclerView.ViewHolder(itemView) {

    fun renderView(financeLogItem: ResultItem) {
        val tvFirst = itemView.findViewById<TextView>(R.id.tvFirst)
        val tvSecond = itemView.findViewById<TextView>(R.id.tvSecond)
        val tvThird = itemView.findViewById<TextView>(R.id.tvThird)
        val tvFourth = itemView.findViewById<TextView>(R.id.tvFourth)
        val tvFifth = itemView.findViewById<TextView>(R.id.tvFifth)


        // The order id is appended after the closing bold tag, so it shows as plain text after the
        // label.
        tvFirst.text = Html.fromHtml("<b> <font color='#FF9800'>• </font>  <font color='#000'> Order id : </font> </b> " + financeLogItem.orderid)
        // The commission is first formatted through the R.string.Rs_Float resource, and the
        // template then embeds the text of that SpannableString.
        tvSecond.text = Html.fromHtml("<b> <font color='#FF9800'>• </font>  <font color='#000'> Amount : </font> </b> ${SpannableString(
            context.getString(R.string.Rs_Float, financeLogItem.commission)
        )}")
        tvThird.text = Html.fromHtml("<b> <font color='#FF9800'>• </font>  <font color='#000'> Distance : </font> " + financeLogItem.distance)

        // When totalWeight is present, the third line is overwritten, so the row shows a Remark
        // with that value in place of the distance.
        if (financeLogItem.totalWeight != null) {
            tvThird.text = Html.fromHtml("<b> <font color='#FF9800'>• </font>  <font color='#000'> Remark : </font> " + financeLogItem.totalWeight)
        }

        tvFourth.text = Html.fromHtml("<b> <font color='#FF9800'>• </font>  <font color='#000'> Created Date : </font> " + financeLogItem.createdDate)
        tvFifth.text = Html.fromHtml("<b> <font color='#FF9800'>• </font>  <font color='#000'> Update Date : </font> " + financeLogItem.createdDate)

    }
}
