package fenlezo.app.logistics.views.ui.orderlisting

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.model.manageorder.OrderDetails
import fenlezo.app.logistics.data.model.manageorder.VerifyOtpByPickupBoyResponse
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    /**
     * Must be assigned before setSpinnerAdapter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filteredManagerList: ArrayList<String>

    private var userSelect = false

    private fun displayVerifyOtp(orderOtpResponse: VerifyOtpByPickupBoyResponse) {

        when (orderOtpResponse.status) {

            // No status: nothing is shown
            null -> {
            }

            "success" -> {

                showToast("${orderOtpResponse.message}")

                findViewById<LinearLayout>(R.id.btnStartEnd).visibility = View.GONE

                findViewById<Button>(R.id.btnStartOrder).text = "Start"

                fetchOrder()

                // Only delivery boys have location updates stopped after a successful OTP.
                if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {

                    stopLocationUpdates()

                }

            }

            else -> {

                showToast("Order Not Complete")

            }

        }

    }

    private fun filterCityListFromOrder(orderlist: ArrayList<OrderDetails>) {

        // A set, so each city appears once however many orders ship there; order is not kept.
        val cityList: HashSet<String> = HashSet()

        for (order: OrderDetails in orderlist) {

            cityList.add(order.shippingAddress.city)

        }

    }

    private fun setSpinnerAdapter() {

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, filteredManagerList)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.spFilterSpinner).setSelection(0, false)
        findViewById<Spinner>(R.id.spFilterSpinner).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                // Returning false leaves the touch to the spinner so it still opens; the flag only
                // marks the coming selection as made by the user.
                userSelect = true
                return false
            }

        });

        // The listener is attached before the adapter, so the first-item selection the spinner
        // reports after setAdapter also reaches onItemSelected. userSelect is set only by a touch,
        // which tells a user pick from that one.
        findViewById<Spinner>(R.id.spFilterSpinner).onItemSelectedListener = this
        findViewById<Spinner>(R.id.spFilterSpinner).setAdapter(adapter)
    }

    private fun setPartnerOrCitySpinnerAdapter(filterList: ArrayList<String>) {

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, filterList)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.spFilterSpinner1).setSelection(0, false)
        findViewById<Spinner>(R.id.spFilterSpinner1).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                userSelect = true
                return false
            }

        });

        // Both spinners share this activity as listener and the same userSelect flag.
        findViewById<Spinner>(R.id.spFilterSpinner1).onItemSelectedListener = this
        findViewById<Spinner>(R.id.spFilterSpinner1).setAdapter(adapter)

    }

}
