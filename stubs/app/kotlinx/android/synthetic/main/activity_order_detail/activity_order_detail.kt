// Stand-in for the Kotlin synthetic-view accessors of layout activity_order_detail (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R

/**
 * Each accessor runs findViewById on every read, unlike the plugin's synthetic properties, which
 * cache each looked-up view per activity, so repeated reads here repeat the lookup.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.btnOpenMapForLocation: Button get() = findViewById(R.id.btnOpenMapForLocation)
val Activity.btnCompleteOrder: Button get() = findViewById(R.id.btnCompleteOrder)
val Activity.btnRejectOrder: Button get() = findViewById(R.id.btnRejectOrder)
val Activity.tvTotal: TextView get() = findViewById(R.id.tvTotal)
val Activity.tvTotalItemCostValue: TextView get() = findViewById(R.id.tvTotalItemCostValue)
val Activity.tvShippingCost: TextView get() = findViewById(R.id.tvShippingCost)
val Activity.tvCGSTValue: TextView get() = findViewById(R.id.tvCGSTValue)
val Activity.tvSGSTValue: TextView get() = findViewById(R.id.tvSGSTValue)
val Activity.tvIGSTValue: TextView get() = findViewById(R.id.tvIGSTValue)
val Activity.tvDiscountValue: TextView get() = findViewById(R.id.tvDiscountValue)
val Activity.tvPackagingRateValue: TextView get() = findViewById(R.id.tvPackagingRateValue)
val Activity.paymentMethod: TextView get() = findViewById(R.id.paymentMethod)
val Activity.tvShippingAddress: TextView get() = findViewById(R.id.tvShippingAddress)
val Activity.tvCustomerPhone: TextView get() = findViewById(R.id.tvCustomerPhone)
val Activity.rvCheckOutCart: RecyclerView get() = findViewById(R.id.rvCheckOutCart)
val Activity.mDeliveryBoyLayout: LinearLayout get() = findViewById(R.id.mDeliveryBoyLayout)
