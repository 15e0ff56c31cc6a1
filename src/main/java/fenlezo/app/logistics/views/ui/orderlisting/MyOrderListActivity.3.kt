package fenlezo.app.logistics.views.ui.orderlisting

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import java.util.Locale
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.model.manageorder.DistanceItem
import fenlezo.app.logistics.data.model.manageorder.OrderEndResponse
import fenlezo.app.logistics.data.model.manageorder.OrderListResponse
import fenlezo.app.logistics.data.model.manageorder.OrderStartResponse
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.utils.OrderStatus
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

/**
 * Compared only with isOrderSelectionEnabled; since that starts at -1, the Status branch in
 * displayOrderList is taken only after it is set to 3.
 */
const val Status: Int = 3

class MyOrderListActivity : BaseActivity(), UserStatusListener,
    AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    lateinit var viewModel: MyOrderListActivityViewModel
    internal lateinit var orderList: ArrayList<String>
    private lateinit var orderBundleList: ArrayList<String>
    private lateinit var orderNoBundleList: ArrayList<String>
    private lateinit var orderStatusList: ArrayList<String>
    private lateinit var list: ArrayList<ResultItem>
    private lateinit var listDistance: ArrayList<DistanceItem>
    private var isDistance = false
    private var isOrderSelectionEnabled: Int = -1
    private var start_status = 0
    private var payment_mode: String? = null

    private fun fetchStartOrder() {
        // Only the first selected order is sent; an empty orderList throws
        // IndexOutOfBoundsException.
        viewModel.fetchStartOrder(orderList[0])
    }

    private fun fetchEndOrder() {
        viewModel.fetchEndtOrder(orderList[0])
    }

    private fun verifyOtpByPickupboyOrder(otp: String) {
        val map: HashMap<String?, String?> =
            HashMap()
        map["id"] = orderList[0]
        map["otp"] = "" + otp
        // String concatenation turns a null payment_mode into the text "null".
        map["gateway"] = ""+payment_mode
        // Only delivery boys send a distance key, and it is always empty here; other roles omit
        // it.
        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {
            map["distance"] = ""
        }
        viewModel.verifyOtpByPickupboyOrder(map)
    }

    private fun displayOrderList(pOrderList: OrderListResponse) {

        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {
            // Delivery boy
            val distance: List<DistanceItem?>? = pOrderList.distance
            // The else binds to the inner if: an empty list clears isDistance, while a null list
            // leaves its previous value.
            if (distance != null) if (distance.isNotEmpty()) {
                listDistance = ArrayList()
                listDistance.addAll(distance.filterNotNull())
                isDistance = true
            } else {
                isDistance = false
            }
        }


        // A null result shows nothing; only an empty one shows "No order found".
        val result: List<ResultItem?>? = pOrderList.result
        if (result != null) {
            if (result.isNotEmpty()) {
                list = ArrayList()
                list.addAll(result.filterNotNull())
                setAdapter(list)
                if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {
                    findViewById<LinearLayout>(R.id.btnStartEnd).visibility = View.VISIBLE
                    // Each response replaces the selection lists, so earlier selections are
                    // dropped.
                    orderBundleList = ArrayList()
                    orderNoBundleList = ArrayList()
                    orderList = ArrayList()
                    orderStatusList = ArrayList()

                    // result was non-empty, but it may hold only nulls, which leaves list empty.
                    if (list.size > 0) {
                        // This reads the unfiltered result, and the "started" match is
                        // case-sensitive, unlike the uppercased status checks below.
                        val resultItem = result[0]
                        if (resultItem?.status!!.contains("started")) {
                            markButtonEnable(findViewById(R.id.btnEndOrder))
                        } else {
                            markButtonDisable(findViewById(R.id.btnEndOrder))
                        }
                    }

                    // For delivery boys, Start is always enabled and has no status check before
                    // selectStartOrder.
                    markButtonEnable(findViewById(R.id.btnStartOrder))
                    findViewById<Button>(R.id.btnStartOrder).setOnClickListener {
                        preventDoubleClick()
                        selectStartOrder()
                    }



                } else if (isOrderSelectionEnabled == Status) {
                    // The outer check already holds, so this reduces to a pickup or delivery
                    // partner; other roles get no filters here.
                    if ((
                                isOrderSelectionEnabled == Status &&
                                        T2pLogisticApp.usertype.contentEquals(
                                            UserRolesNew.PICKUP_PARTNER.name
                                        )
                        ) ||
                        T2pLogisticApp.usertype.contentEquals(
                            UserRolesNew.DELIVERY_PARTNER.name
                        )
                    ) {
                        addFilterForOrderList()
                        filterCity()
                    }
                } else {
                    addFilterForOrderList()
                    if (T2pLogisticApp.usertype.contentEquals(
                            UserRolesNew.DELIVERY_PARTNER.name
                        )
                    ) {
                        filterCity()
                    } else if (T2pLogisticApp.usertype.contentEquals(
                            UserRolesNew.PICKUP_PARTNER.name
                        )
                    ) {
                        filterCity()
                    } else if (T2pLogisticApp.usertype.contentEquals(
                            UserRolesNew.LP_MANAGER.name
                        )
                    ) {
                        filterCity()
                    }

                    // Delivery boys never reach this branch, because the first branch handles
                    // them.
                    if ((T2pLogisticApp.usertype.contentEquals(
                            UserRolesNew.PICKUP_BOY.name
                        )) ||
                        T2pLogisticApp.usertype.contentEquals(
                            UserRolesNew.CARGO_PARTNER.name
                        )
                    ) {
                        findViewById<LinearLayout>(R.id.btnStartEnd).visibility = View.VISIBLE
                        orderList = ArrayList()
                        orderStatusList = ArrayList()

                        // Both buttons are enabled whatever the status; the click handlers do the
                        // checks.
                        markButtonEnable(findViewById(R.id.btnEndOrder))
                        markButtonEnable(findViewById(R.id.btnStartOrder))

                        findViewById<Button>(R.id.btnStartOrder).setOnClickListener {
                            // Only the first selected status is checked. It is uppercased with the
                            // default locale and must equal an OrderStatus enum name.
                            if (orderStatusList.isNotEmpty()) {
                                // Start accepts an assigned or a started order, so a started order
                                // can be resumed.
                                if ((orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.PICKUP_BOY_ASSIGNED.name || orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.PICKUP_BOY_STARTED.name) &&
                                    T2pLogisticApp.usertype.contentEquals(
                                        UserRolesNew.PICKUP_BOY.name
                                    )
                                ) {
                                    preventDoubleClick()
                                    selectStartOrder()
                                } else if ((orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.DELIVERED_TO_CARGO_PARTNER.name || orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.CARGO_DELIVERY_STARTED.name) &&
                                    T2pLogisticApp.usertype.contentEquals(
                                        UserRolesNew.CARGO_PARTNER.name
                                    )
                                ) {
                                    preventDoubleClick()
                                    selectStartOrder()
                                } else if ((orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.DELIVERY_BOY_ASSIGNED.name || orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.DELIVERY_BOY_STARTED.name) &&
                                    T2pLogisticApp.usertype.contentEquals(
                                        UserRolesNew.DELIVERY_BOY.name
                                    )
                                ) {
                                    preventDoubleClick()
                                    selectStartOrder()
                                } else {
                                    showMessage("Please select Only Assigned or Started order")
                                }
                            } else {
                                showMessage("Please select order to Start")
                            }
                        }

                    }
                }
            } else {
                showToast("No order found")
            }
        }

    }

    /*Display Order*/

    private fun displayStartOrder(pbaseOrder: OrderStartResponse) {
        val status: String? = pbaseOrder.status
        // A null status gives no feedback at all.
        if (status != null) {
            if (status == "success") {
                showToast("" + pbaseOrder.message)

                "ViewMap" == findViewById<Button>(R.id.btnStartOrder).text.toString()
                if (T2pLogisticApp.usertype.contentEquals(
                        UserRolesNew.DELIVERY_BOY.name
                    )
                ) {
                    // Delivery boys switch Start into "ViewMap" mode and set start_status to 1
                    // after a successful start.
                    checkLocationPermissions()
                    findViewById<Button>(R.id.btnStartOrder).text = "ViewMap"
                    start_status = 1
                }

                markButtonEnable(findViewById(R.id.btnEndOrder))
                // The End click listener is attached here, after a successful start response, and
                // again on each later success.
                findViewById<Button>(R.id.btnEndOrder).setOnClickListener {
                    if (orderStatusList.isNotEmpty()) {
                        // End accepts only a *_STARTED status for the matching role; an assigned
                        // order is refused.
                        if (orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.PICKUP_BOY_STARTED.name &&
                            T2pLogisticApp.usertype.contentEquals(
                                UserRolesNew.PICKUP_BOY.name
                            )
                        ) {
                            preventDoubleClick()
                            selectEndOrder()
                        } else if (orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.CARGO_DELIVERY_STARTED.name &&
                            T2pLogisticApp.usertype.contentEquals(
                                UserRolesNew.CARGO_PARTNER.name
                            )
                        ) {
                            preventDoubleClick()
                            selectEndOrder()
                        } else if (orderStatusList[0].uppercase(Locale.getDefault()) == OrderStatus.DELIVERY_BOY_STARTED.name &&
                            T2pLogisticApp.usertype.contentEquals(
                                UserRolesNew.DELIVERY_BOY.name
                            )
                        ) {
                            preventDoubleClick()
                            selectEndOrder()
                        } else {
                            showMessage("Please select Only Started order")
                        }
                    } else {
                        showMessage("Please select order to End")
                    }
                }

            } else {
                showToast("Order Not Ended")
            }
        }
    }

    private fun displayEndOrder(orderEndResponse: OrderEndResponse) {
        val status: String? = orderEndResponse.status
        if (status != null) {
            // Only the exact text "success" counts; a null status shows nothing.
            if (status == "success") {
                showToast("" + orderEndResponse.message)
            } else {
                showToast("Order Not Complete")
            }
        }
    }

}
