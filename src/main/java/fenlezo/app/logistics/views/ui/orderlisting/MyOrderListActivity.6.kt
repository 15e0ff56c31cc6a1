package fenlezo.app.logistics.views.ui.orderlisting

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.model.manageorder.DistanceItem
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.adapter.OrderListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

/**
 * Screen listing orders, with spinner filters whose entries depend on the user's role.
 */
class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener,
    SearchView.OnQueryTextListener {

    private var isDistance: Boolean = false

    private var userRole: String = ""
    private var orderListAdapter: OrderListAdapter? = null
    private var isOrderSelectionEnabled: Int = -1
    private lateinit var list: ArrayList<ResultItem>
    private lateinit var listDistance: ArrayList<DistanceItem>
    private lateinit var filteredManagerList: ArrayList<String>
    private lateinit var filteredPartnerList: ArrayList<String>
    private lateinit var filteredCityList: ArrayList<String>
    internal lateinit var filteredOrderList: ArrayList<ResultItem>
    internal lateinit var filteredDistanceList: ArrayList<DistanceItem>

    /**
     * Builds the first filter spinner from the distinct assignee names in list. Blank names
     * collapse into one "Un-Assigned" entry.
     */
    private fun addFilterForOrderList() {
        val filteredManagerListTemp =
            HashSet<String>()
        filteredManagerList = ArrayList()
        // Shown before the loop. The VENDOR, PICKUP_BOY and CARGO_PARTNER branches hide it again
        // for each item, so with an empty list it stays visible.
        findViewById<LinearLayout>(R.id.llFilterLayout).visibility = View.VISIBLE
        list.forEach {
            when {
                userRole == UserRolesNew.LP_MANAGER.name -> {
                    if (!TextUtils.isEmpty(it.deliveryPartner?.fullName)) {
                        filteredManagerListTemp.add(it.deliveryPartner?.fullName!!)
                    } else
                        filteredManagerListTemp.add("Un-Assigned")
                }
                userRole == UserRolesNew.LP_HEAD.name -> {
                    if (!TextUtils.isEmpty(it.lpManager?.fullName)) {
                        filteredManagerListTemp.add(it.lpManager?.fullName!!)
                    } else
                        filteredManagerListTemp.add("Un-Assigned")
                }
                userRole == UserRolesNew.PICKUP_PARTNER.name -> {
                    if (!TextUtils.isEmpty(it.pickupBoy?.fullName)) {
                        filteredManagerListTemp.add(it.pickupBoy?.fullName!!)
                    } else
                        filteredManagerListTemp.add("Un-Assigned")
                }
                userRole == UserRolesNew.VENDOR.name -> {

                    findViewById<LinearLayout>(R.id.llFilterLayout).visibility = View.GONE
                }

                userRole == UserRolesNew.PICKUP_BOY.name -> {

                    findViewById<LinearLayout>(R.id.llFilterLayout).visibility = View.GONE
                }
                userRole == UserRolesNew.CARGO_PARTNER.name -> {

                    findViewById<LinearLayout>(R.id.llFilterLayout).visibility = View.GONE
                }
                else -> {
                    if (!TextUtils.isEmpty(it.deliveryBoy?.fullName)) {
                        filteredManagerListTemp.add(it.deliveryBoy?.fullName!!)
                    } else
                        filteredManagerListTemp.add("Un-Assigned")
                }

            }
        }
        when {
            userRole == UserRolesNew.LP_MANAGER.name -> {
                findViewById<TextView>(R.id.tvFilterTitle).text =
                    "Select Partner to view Orders"
                filteredManagerList.add(0, "Select Delivery Partner")
            }
            userRole == UserRolesNew.LP_HEAD.name -> {
                findViewById<TextView>(R.id.tvFilterTitle).text =
                    "Select Manager to view Orders"
                filteredManagerList.add(0, "Select Delivery Manager")
            }
            userRole == UserRolesNew.DELIVERY_PARTNER.name -> {
                findViewById<TextView>(R.id.tvFilterTitle).text =
                    "Select Delivery Boy to view Orders"
                filteredManagerList.add(0, "Select Delivery Boy")
            }
            userRole == UserRolesNew.PICKUP_PARTNER.name -> {
                findViewById<TextView>(R.id.tvFilterTitle).text =
                    "Select Pickup Boy to view Orders"
                findViewById<TextView>(R.id.tvFilterTitle1).text =
                    "Select City"
                filteredManagerList.add(0, "Select Pickup Boy")
            }
        }
        // HashSet iteration order is unspecified, so names do not follow the order of list.
        filteredManagerList.apply {
            addAll(filteredManagerListTemp.toList())
        }
        setSpinnerAdapter()
    }

    /**
     * The visibility of llFilterLayout1 acts as a run-once guard. filterCity shares the same
     * layout, so whichever of the two runs first fills it and the other then does nothing.
     */
    private fun filterPartner() {
        if (findViewById<LinearLayout>(R.id.llFilterLayout1).visibility == View.GONE) {
            findViewById<LinearLayout>(R.id.llFilterLayout1).visibility = View.VISIBLE
            filteredPartnerList = ArrayList()
            val filteredPartnerListTemp = HashSet<String>()
            list.forEach {
                if (!TextUtils.isEmpty(it.deliveryPartner?.fullName)) {
                    filteredPartnerListTemp.add(it.deliveryPartner?.fullName!!)
                } else
                    filteredPartnerListTemp.add("Un-Assigned")
            }
            filteredPartnerList.apply {
                add(0, "Select Delivery Partner")
                addAll(filteredPartnerListTemp.toList())
            }
            setPartnerOrCitySpinnerAdapter(filteredPartnerList)

        }
    }

    private fun filterCity() {
        if (findViewById<LinearLayout>(R.id.llFilterLayout1).visibility == View.GONE) {
            findViewById<LinearLayout>(R.id.llFilterLayout1).visibility = View.VISIBLE
            filteredCityList = ArrayList()
            val filteredCityListTemp = HashSet<String>()
            // Checks T2pLogisticApp.usertype rather than userRole. Pickup partners group by order
            // city, and everyone else groups by the cargo partner's address.
            if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name)) {
                list.forEach {
                    if (!TextUtils.isEmpty(it.address?.city?.name)) {
                        filteredCityListTemp.add(it.address?.city?.name!!)
                    } else
                        filteredCityListTemp.add("Un-known city")
                }
            } else {
                list.forEach {
                    if (!TextUtils.isEmpty(it.cargoPartner?.address)) {
                        filteredCityListTemp.add(it.cargoPartner?.address!!)
                    } else
                        filteredCityListTemp.add("Un-known city")
                }
            }

            filteredCityList.apply {
                add(0, "Select City")
                addAll(filteredCityListTemp.toList())
            }
            setPartnerOrCitySpinnerAdapter(filteredCityList)
        }
    }

    /**
     * Clearing rather than reassigning keeps the list objects that were handed to the adapter when
     * it was first built.
     */
    private fun setAdapter(pOrderList: ArrayList<ResultItem>) {
        if (::filteredOrderList.isInitialized) {
            filteredOrderList.clear()
        } else {
            filteredOrderList = ArrayList()
        }
        if (::filteredDistanceList.isInitialized) {
            filteredDistanceList.clear()
        } else {
            filteredDistanceList = ArrayList()
        }
        // In distance mode, order comes from listDistance sorted ascending by distance, and
        // pOrderList is ignored. Ids that findCarnet cannot resolve are skipped, so the two lists
        // can end up different lengths.
        if (isDistance) {
            filteredDistanceList.addAll(listDistance)
           if (filteredDistanceList.size > 1) {
               filteredDistanceList.sortBy { it.distance }
           }
            // An empty range when the list is empty. A null orderId throws here.
            for (i in 1..filteredDistanceList.size) {
                findCarnet(filteredDistanceList[i - 1].orderId!!).let {
                    it?.let { it1 -> filteredOrderList.add(it1) }
                }
            }
        } else {
            filteredOrderList.addAll(pOrderList)
        }
        // The adapter and layout manager are set up only on the first call. Later calls refresh
        // the same adapter.
        if (orderListAdapter == null) {
            orderListAdapter = OrderListAdapter(
                filteredOrderList,
                this@MyOrderListActivity,
                isOrderSelectionEnabled, userRole, filteredDistanceList, isDistance
            )
            findViewById<RecyclerView>(R.id.rvOrders).layoutManager =
                LinearLayoutManager(this@MyOrderListActivity, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rvOrders).adapter = orderListAdapter
        } else {
            orderListAdapter?.updateList(filteredOrderList)
            orderListAdapter?.notifyDataSetChanged()
        }
    }

}
