package fenlezo.app.logistics.views.ui.orderlisting

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

/**
 * Order list screen whose filter spinners narrow the shown orders by role. Each role keys on a
 * different assignee field.
 */
class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener,
    SearchView.OnQueryTextListener {

    /**
     * Compared against UserRolesNew constant names, so it must hold a role name exactly as
     * declared.
     */
    private var userRole: String = ""
    private var userSelect: Boolean = false
    private var cityId: String? = null
    /**
     * The full order list. Filters here only read it and never modify it, so each pass starts from
     * every order.
     */
    private lateinit var list: ArrayList<ResultItem>

    private lateinit var filteredManagerList: ArrayList<String>
    private lateinit var filteredCityList: ArrayList<String>
    private lateinit var filteredPartnerList: ArrayList<String>

    // Filters the order list by the selected spinner entry, depending on the user role.
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Built fresh on each selection, so the adapter only ever gets this pass's matches.
        val tempList = ArrayList<ResultItem>()
        if (userSelect && userRole == UserRolesNew.PICKUP_PARTNER.name) {
            if (parent.id == R.id.spFilterSpinner) {
                // The spinner position indexes filteredManagerList directly, so the list must hold
                // the same entries in the same order as the spinner's adapter.
                val item = filteredManagerList[position]
                list.forEach { orderList ->
                    if (!TextUtils.isEmpty(orderList.pickupBoy?.fullName) && orderList.pickupBoy?.fullName!!.contentEquals(
                            item
                        )
                    ) {
                        tempList.add(orderList)
                    } else if (item.contentEquals("Un-Assigned")) {
                        if (TextUtils.isEmpty(orderList.pickupBoy?.fullName)) tempList.add(orderList)
                    }
                }
            } else {
                if (userSelect && parent.id == R.id.spFilterSpinner1) {
                    // Reset to "" on each city pick, then overwritten by every matching order, so
                    // it ends as the last match's city id, or stays "" when nothing matches.
                    cityId = ""
                    list.forEach { orderList ->
                        if (!TextUtils.isEmpty(orderList.pickupBoy?.fullName) && orderList.pickupBoy?.fullName?.contentEquals(
                                findViewById<Spinner>(R.id.spFilterSpinner).selectedItem.toString()
                            )!! && orderList.address?.city?.name?.contentEquals(
                                findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                            )!!
                        ) {
                            tempList.add(orderList)
                        } else if (orderList.address?.city?.name?.contentEquals(findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString())!!) {
                            tempList.add(orderList)
                            // A matching city with a null id throws here.
                            cityId = orderList.address?.city?.id!!
                        }
                    }
                }
            }
            // Called even when no order matched, or when the event came from neither filter
            // spinner, which leaves an empty list shown.
            setAdapter(pOrderList = tempList)
        } else {
            if (userSelect && userRole == UserRolesNew.DELIVERY_PARTNER.name) {
                if (parent.id == R.id.spFilterSpinner) {
                    val item = filteredManagerList[position]
                    list.forEach { orderList ->
                        if (!TextUtils.isEmpty(orderList.deliveryBoy?.fullName) && orderList.deliveryBoy?.fullName!!.contentEquals(
                                item
                            )
                        ) {
                            tempList.add(orderList)
                        } else if (item.contentEquals("Un-Assigned")) {
                            if (TextUtils.isEmpty(orderList.deliveryBoy?.fullName)) tempList.add(
                                orderList
                            )
                        }
                    }
                } else {
                    if (userSelect && parent.id == R.id.spFilterSpinner1) {
                        list.forEach { orderList ->
                            if (!TextUtils.isEmpty(orderList.deliveryBoy?.fullName) && orderList.deliveryBoy?.fullName?.contentEquals(
                                    findViewById<Spinner>(R.id.spFilterSpinner).selectedItem.toString()
                                )!! && orderList.cargoPartner?.address?.contentEquals(
                                    findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                )!!
                            ) {
                                tempList.add(orderList)
                            } else if (orderList.cargoPartner?.address?.contentEquals(
                                    findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                )!!
                            ) {
                                tempList.add(orderList)
                            }
                        }
                    }
                }
                setAdapter(pOrderList = tempList)
            } else {
                if (userSelect && userRole == UserRolesNew.LP_MANAGER.name) {
                    if (parent.id == R.id.spFilterSpinner) {
                        val item = filteredManagerList[position]
                        list.forEach { orderList ->
                            if (!TextUtils.isEmpty(orderList.deliveryPartner?.fullName) && orderList.deliveryPartner?.fullName!!.contentEquals(
                                    item
                                )
                            ) {
                                tempList.add(orderList)
                            } else if (item.contentEquals("Un-Assigned")) {
                                if (TextUtils.isEmpty(orderList.deliveryPartner?.fullName)) tempList.add(
                                    orderList
                                )
                            }
                        }
                    } else {
                        if (userSelect && parent.id == R.id.spFilterSpinner1) {
                            list.forEach { orderList ->
                                if (!TextUtils.isEmpty(orderList.pickupBoy?.fullName) && orderList.pickupBoy?.fullName?.contentEquals(
                                        findViewById<Spinner>(R.id.spFilterSpinner).selectedItem.toString()
                                    )!! && orderList.cargoPartner?.address?.contentEquals(
                                        findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                    )!!
                                ) {
                                    tempList.add(orderList)
                                } else if (orderList.cargoPartner?.address?.contentEquals(
                                        findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                    )!!
                                ) {
                                    tempList.add(orderList)
                                }
                            }
                        }
                    }
                    setAdapter(pOrderList = tempList)
                } else {
                    if (userSelect && userRole == UserRolesNew.PICKUP_BOY.name) {
                        // This role filters by city whichever spinner fired. At position 0 it
                        // keeps orders with no city name plus any whose city equals entry 0, not
                        // the whole list.
                        val item = filteredCityList[position]
                        list.forEach { orderList ->
                            if (!TextUtils.isEmpty(orderList.address?.city?.name) && orderList.address?.city?.name!!.contentEquals(
                                    item
                                )
                            ) {
                                tempList.add(orderList)
                            } else if (position == 0 || item.contentEquals("Un-Assigned")) {
                                if (TextUtils.isEmpty(orderList.address?.city?.name)) tempList.add(
                                    orderList
                                )
                            }
                        }
                        setAdapter(pOrderList = tempList)
                    } else {
                        // && binds tighter than ||, so this reads as userSelect && (either filter
                        // spinner).
                        if (userSelect && parent.id == R.id.spFilterSpinner1 || userSelect && parent.id == R.id.spFilterSpinner) {
                            // Cleared before filtering, so any further selection event (including
                            // the setSelection call below) skips every branch here until
                            // userSelect is set true again.
                            userSelect = false
                            var item = ""
                            // Only LP_HEAD's second spinner lists partners. Every other case reads
                            // the manager list.
                            if (userRole == UserRolesNew.LP_HEAD.name && parent.id == R.id.spFilterSpinner1) {
                                item = filteredPartnerList[position]
                            } else {
                                item = filteredManagerList[position]
                            }

                            // Position 0 shows the whole list. For LP_HEAD, picking 0 on the first
                            // spinner also resets the second to 0 and hides its layout.
                            if (position == 0) {
                                tempList.addAll(list)
                                if (userRole == UserRolesNew.LP_HEAD.name && parent.id != R.id.spFilterSpinner1) {
                                    findViewById<Spinner>(R.id.spFilterSpinner1).setSelection(0, false)
                                    findViewById<LinearLayout>(R.id.llFilterLayout1).visibility = View.GONE
                                }
                            } else {
                                list.forEach { orderList ->
                                    if (userRole == UserRolesNew.LP_HEAD.name) {
                                        if (parent.id == R.id.spFilterSpinner1) {
                                            // Both names must match: the delivery partner against
                                            // the second spinner and the LP manager against the
                                            // first.
                                            if (!TextUtils.isEmpty(orderList.deliveryPartner?.fullName) && orderList.deliveryPartner?.fullName?.contentEquals(
                                                    findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                                )!! && orderList.lpManager?.fullName?.contentEquals(
                                                    findViewById<Spinner>(R.id.spFilterSpinner).selectedItem.toString()
                                                )!!
                                            ) {
                                                tempList.add(orderList)
                                            } else if (item.contentEquals("Un-Assigned")) {
                                                if (TextUtils.isEmpty(orderList.deliveryPartner?.fullName)) tempList.add(
                                                    orderList
                                                )
                                            }
                                        } else {
                                            // Runs once per order, so filterPartner() is called
                                            // list.size times for one selection.
                                            filterPartner()
                                            if (!TextUtils.isEmpty(orderList.lpManager?.fullName) && orderList.lpManager?.fullName!!.contentEquals(
                                                    item
                                                )
                                            ) {
                                                tempList.add(orderList)
                                            } else if (item.contentEquals("Un-Assigned")) {
                                                if (TextUtils.isEmpty(orderList.lpManager?.fullName)) tempList.add(
                                                    orderList
                                                )
                                            }
                                        }
                                    } else {
                                        if (userRole == UserRolesNew.LP_MANAGER.name) {
                                            if (userSelect && parent.id == R.id.spFilterSpinner1) {
                                                if (!TextUtils.isEmpty(orderList.pickupBoy?.fullName) && orderList.pickupBoy?.fullName?.contentEquals(
                                                        findViewById<Spinner>(R.id.spFilterSpinner).selectedItem.toString()
                                                    )!! && orderList.cargoPartner?.address?.contentEquals(
                                                        findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                                    )!!
                                                ) {
                                                    tempList.add(orderList)
                                                } else if (orderList.cargoPartner?.address?.contentEquals(
                                                        findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                                    )!!
                                                ) {
                                                    tempList.add(orderList)
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(orderList.deliveryPartner?.fullName) && orderList.deliveryPartner?.fullName!!.contentEquals(
                                                        item
                                                    )
                                                ) {
                                                    tempList.add(orderList)
                                                } else if (item.contentEquals("Un-Assigned")) {
                                                    if (TextUtils.isEmpty(orderList.deliveryPartner?.fullName)) tempList.add(
                                                        orderList
                                                    )
                                                }
                                            }
                                        } else {
                                            // Roles not handled above filter by delivery boy name.
                                            if (!TextUtils.isEmpty(orderList.deliveryBoy?.fullName) && orderList.deliveryBoy?.fullName!!.contentEquals(
                                                    item
                                                )
                                            ) {
                                                tempList.add(orderList)
                                            } else if (item.contentEquals("Un-Assigned")) {
                                                if (TextUtils.isEmpty(orderList.deliveryBoy?.fullName)) tempList.add(
                                                    orderList
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            setAdapter(pOrderList = tempList)
                        }
                    }
                }
            }
        }

    }

}
