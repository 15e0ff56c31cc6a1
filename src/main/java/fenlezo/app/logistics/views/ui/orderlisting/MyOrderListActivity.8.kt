package fenlezo.app.logistics.views.ui.orderlisting

import android.content.Intent
import android.widget.AdapterView
import android.widget.Button
import androidx.appcompat.widget.SearchView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.views.adapter.OrderListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity

class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    private lateinit var list: ArrayList<ResultItem>
    private lateinit var orderBundleList: ArrayList<String>
    lateinit var orderList: ArrayList<String>
    private var orderListAdapter: OrderListAdapter? = null
    private lateinit var orderNoBundleList: ArrayList<String>
    private lateinit var orderStatusList: ArrayList<String>
    lateinit var viewModel: MyOrderListActivityViewModel
    private var price = ""
    private var pay_mode = ""
    private var latitude = ""
    private var longitude = ""
    private lateinit var statusNotify: String

    override fun onUserStatusChange(status: Int, pos: Int) {

        // Status 1 selects the row. Any other value deselects it.
        if (status == 1) {

            findViewById<Button>(R.id.btnAssignOrder).text = "Assign Order"
            // pos indexes the adapter's updatedList, not the list field, so it must match the rows
            // the adapter currently shows.
            orderList.add(orderListAdapter?.updatedList!![pos].id!!)
            orderStatusList.add(orderListAdapter?.updatedList!![pos].status!!)
            // Payment mode, price and coordinates keep only the last selected row's values and are
            // not cleared when a row is deselected. "" + turns a null into the text "null".
            pay_mode = "" + orderListAdapter?.updatedList!![pos].gateway
            price = "" + orderListAdapter?.updatedList!![pos].finalprice
            // Index 0 goes to latitude and index 1 to longitude. This throws if the coordinates
            // are null or hold fewer than two entries.
            latitude = "" + orderListAdapter?.updatedList!![pos].address?.position?.coordinates!![0]
            longitude =
                "" + orderListAdapter?.updatedList!![pos].address?.position?.coordinates!![1]

        } else {
            orderList.remove(orderListAdapter?.updatedList!![pos].id)
            // remove() drops only the first equal string. When several rows share a status, one
            // copy goes and the list stays the same size as orderList.
            orderStatusList.remove(orderListAdapter?.updatedList!![pos].status!!)

        }
    }

    override fun onUserStatusChange(orderId: String, status: Int, pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onUserNotificationChange(status: Int, pos: Int) {
        statusNotify = status.toString()
    }

    override fun onBundlePrintQRSelect(status: Int, pos: Int) {
        if (status == 1) {
            // The id and orderid lists are added to and removed from together, so they stay the
            // same length.
            orderBundleList.add(orderListAdapter?.updatedList!![pos].id!!)
            orderNoBundleList.add(orderListAdapter?.updatedList!![pos].orderid!!)

            findViewById<Button>(R.id.btnAssignOrder).text = "Create Bundle"

        } else {
            orderBundleList.remove(orderListAdapter?.updatedList!![pos].id)
            orderNoBundleList.remove(orderListAdapter?.updatedList!![pos].orderid)
        }
    }

    private fun doUpdateOrderStatus(userID: String, orderId: String, status: String) {
        // This local list shadows the orderList field. The request carries only this one order.
        var orderList = ArrayList<String>()
        orderList.add(orderId)
        viewModel.updateOrderStatus(RequestUpdateOrderStatus(userID, orderList, status))
    }

    private fun updateOrderWeight(orderid: String, weight: String) {
        var paramsObj = HashMap<String, String>()
        paramsObj["id"] = orderid
        paramsObj["weight"] = "" + weight
        viewModel.updateOrderWeight(paramsObj)
    }

    // Overriden Methods
    override fun onSelectPosition(pos: Int) {

        val intent = Intent(this, OrderDetailActivity::class.java)
        intent.putExtra("orderId", orderListAdapter?.updatedList!![pos].orderid)
        intent.putExtra("orderStatus", orderListAdapter?.updatedList!![pos].status)
        intent.putExtra("price", orderListAdapter?.updatedList!![pos].price)
        intent.putExtra("totalCGST", orderListAdapter?.updatedList!![pos].totalCGST)
        intent.putExtra("totalIGST", orderListAdapter?.updatedList!![pos].totalIGST)
        intent.putExtra("totalSGST", orderListAdapter?.updatedList!![pos].totalSGST)

        intent.putExtra("couponamount", orderListAdapter?.updatedList!![pos].couponamount)
        intent.putExtra("totalPackingPrice", orderListAdapter?.updatedList!![pos].totalPackingPrice)
        intent.putExtra(
            "totalShippingPrice",
            orderListAdapter?.updatedList!![pos].totalShippingPrice
        )

        intent.putExtra("finalprice", orderListAdapter?.updatedList!![pos].finalprice)
        intent.putExtra("gateway", orderListAdapter?.updatedList!![pos].gateway)
        intent.putExtra(
            "contactName",
            orderListAdapter?.updatedList!![pos].address!!.contactName
        )
        intent.putExtra("address", orderListAdapter?.updatedList!![pos].address?.address)
        intent.putExtra("address2", orderListAdapter?.updatedList!![pos].address?.address2)
        intent.putExtra("city", orderListAdapter?.updatedList!![pos].address?.city!!.name)
        intent.putExtra("pincode", orderListAdapter?.updatedList!![pos].address?.pincode)
        intent.putExtra(
            "contactMobile",
            orderListAdapter?.updatedList!![pos].address?.contactMobile
        )
        // 121 is the request code that comes back with this activity's result.
        startActivityForResult(intent, 121)

    }
}
