// Stand-in for the Kotlin synthetic-view accessors of layout activity_financial_report_list (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_financial_report_list

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.llDateLayout: LinearLayout get() = findViewById(R.id.llDateLayout)
val Activity.llFinanceAmountDetail: LinearLayout get() = findViewById(R.id.llFinanceAmountDetail)
val Activity.tvFromDate: TextView get() = findViewById(R.id.tvFromDate)
val Activity.tvToDate: TextView get() = findViewById(R.id.tvToDate)
val Activity.btnFilterReport: Button get() = findViewById(R.id.btnFilterReport)
val Activity.tvUnpaidAmount: TextView get() = findViewById(R.id.tvUnpaidAmount)
val Activity.tvPaidAmount: TextView get() = findViewById(R.id.tvPaidAmount)
val Activity.rvOrders: RecyclerView get() = findViewById(R.id.rvOrders)
