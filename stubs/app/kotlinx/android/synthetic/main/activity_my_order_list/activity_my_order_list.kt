// Stand-in for the Kotlin synthetic-view accessors of layout activity_my_order_list (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_my_order_list

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import fenlezo.app.logistics.R

val Activity.btnAssignOrder: Button get() = findViewById(R.id.btnAssignOrder)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvFromDate: TextView get() = findViewById(R.id.tvFromDate)
val Activity.tvToDate: TextView get() = findViewById(R.id.tvToDate)
val Activity.tv_printOrder: TextView get() = findViewById(R.id.tv_printOrder)
val Activity.tv_printProduct: TextView get() = findViewById(R.id.tv_printProduct)
val Activity.tv_printOrderTom: TextView get() = findViewById(R.id.tv_printOrderTom)
val Activity.tv_printProductTom: TextView get() = findViewById(R.id.tv_printProductTom)
