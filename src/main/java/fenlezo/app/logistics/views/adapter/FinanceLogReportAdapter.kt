/*
 * Shows finance log results as RecyclerView rows. Each row inflates the same layout into a
 * FinanceLogViewHolder, which also receives the isFinanceLogs flag fixed at construction and draws
 * the item at its position.
 */
package fenlezo.app.logistics.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.financelog.ResultItem
import fenlezo.app.logistics.views.adapter.viewholder.FinanceLogViewHolder

class FinanceLogReportAdapter(
    private var financeLogItemList: List<ResultItem>,
    private val isFinanceLogs: Boolean
) : RecyclerView.Adapter<FinanceLogViewHolder>() {
    /**
     * The row is inflated against the parent with attachToRoot false, because the RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinanceLogViewHolder {
        return FinanceLogViewHolder(
            parent.context,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_log_report_item, parent, false), isFinanceLogs
        )
    }

    override fun onBindViewHolder(holder: FinanceLogViewHolder, position: Int) {
        holder.renderView(financeLogItemList[position])
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, which is also what size returns.
        return if (financeLogItemList.isEmpty()) 0 else financeLogItemList.size
    }

    //to update the list for any filter applied
    fun updateList(filteredList: ArrayList<ResultItem>) {
        // Only the reference is swapped and nothing here notifies the RecyclerView, so the shown
        // rows change once the caller triggers a refresh.
        financeLogItemList = filteredList
    }
}
