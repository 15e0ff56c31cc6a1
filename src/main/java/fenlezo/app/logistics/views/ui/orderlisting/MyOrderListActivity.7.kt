package fenlezo.app.logistics.views.ui.orderlisting

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.AdapterView
import androidx.appcompat.widget.SearchView
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import javax.inject.Inject
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp.Companion.usertype
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.utils.Utils
import fenlezo.app.logistics.views.adapter.OrderListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity

/**
 * Screen listing the user's orders. It takes status and weight changes from the list, spinner
 * selections and search queries, and offers role-dependent menu actions.
 */
class MyOrderListActivity : BaseActivity(),
    UserStatusListener,
    AdapterView.OnItemSelectedListener,
    SearchView.OnQueryTextListener {


    private var orderListAdapter: OrderListAdapter? = null

    lateinit var viewModel: MyOrderListActivityViewModel

    @Inject
    lateinit var userPreferences: UserPreferences

    private var userID = ""
    private var source_coordinates: String? = null
    private var start_status = 0


    /**
     * pos indexes the adapter's updatedList, which is the list currently shown. The adapter and
     * the item's orderid must be set, or the !! assertions throw.
     */
    override fun onOrderStatusChange(status: String, pos: Int) {
        this.doUpdateOrderStatus(userID, orderListAdapter?.updatedList!![pos].orderid!!, status)

    }

    override fun onOrderWeightChange(weight: String, pos: Int) {
        // Weight updates are keyed by the item's id, while status updates use orderid.
        this.updateOrderWeight(orderListAdapter?.updatedList!![pos].id!!, weight)
    }

    // Fetches the current location once the location permissions are granted
    private val permissionlistener = object : PermissionListener {
        override fun onPermissionGranted() {
            getLocationAccess()
        }

        override fun onPermissionDenied(deniedPermissions: List<String>?) {
        }
    }
    private var isDistance = false
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = "Search by order number"
        searchView.setOnQueryTextListener(this)
        // Menu visibility depends on the role: the usertype string is compared with each role's
        // enum name.
        menu.findItem(R.id.menuLogout).isVisible = (usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                || usertype.contentEquals(UserRolesNew.LP_HEAD.name)
                || usertype.contentEquals(UserRolesNew.LP_MANAGER.name)
                || usertype.contentEquals(UserRolesNew.CARGO_PARTNER.name)
                || usertype.contentEquals(UserRolesNew.VENDOR.name))
        menu.findItem(R.id.menuLocation).isVisible = (usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                )
        menu.findItem(R.id.menuFinacialLog).isVisible = (usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                || usertype.contentEquals(UserRolesNew.CARGO_PARTNER.name))
        menu.findItem(R.id.item_printOrder).isVisible = (usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name))

        menu.findItem(R.id.item_printProduct).isVisible = (usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name)
                || usertype.contentEquals(UserRolesNew.VENDOR.name))

        menu.findItem(R.id.item_printOrderTom).isVisible = (usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name))

        menu.findItem(R.id.item_printProductTom).isVisible = (usertype.contentEquals(UserRolesNew.PICKUP_BOY.name)
                || usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name)
                || usertype.contentEquals(UserRolesNew.VENDOR.name))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuLocation -> {
                // The fetch argument joins the user id and the last stored coordinates with a
                // comma, so userID "12" gives "12,<coordinates>". If no location has been stored
                // yet, the null renders as the text "null".
                start_status = 0
                checkLocationPermissions()
                getLocationAccess()
                val user = "$userID,$source_coordinates"
                viewModel.fetchOrder(user)
                isDistance = true
                true
            }
            R.id.menuLogout -> {
                // Preferences are cleared before Login starts. CLEAR_TASK together with NEW_TASK
                // empties the back stack, so Back cannot return here.
                userPreferences.clearPreference()
                startActivity(
                    Intent(
                        this, LoginActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
                true
            }
            R.id.menuFinacialLog -> {
                startActivity(
                    Intent(
                        this,
                        FCReportActivity::class.java
                    ).putExtra("IsFinanceLog", true)
                )
                true
            }
            R.id.item_printOrder -> {
                downloadZipFile("partner_today_order_invoice")
                true
            }
            R.id.item_printOrderTom -> {
                downloadZipFile("partner_tomorrow_order_invoice")
                true
            }
            R.id.item_printProduct -> {
                downloadZipFile("partner_today_order_by_product_invoice")
                true
            }
            R.id.item_printProductTom -> {
                downloadZipFile("partner_tomorrow_order_by_product_invoice")
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun checkLocationPermissions() {
        // With GPS off, Retry re-runs this check and Cancel opens the system location settings.
        if (!Utils.isGPSEnabled(this)) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.message_enable_gps))
                .setPositiveButton("Retry",
                    DialogInterface.OnClickListener { di, i -> checkLocationPermissions() })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { di, i ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }).create().show()
        } else if (Utils.isInternetDisabled(this)) {
            // With no internet, Cancel calls finishAffinity, which closes every activity in this
            // task.
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.message_enable_gps))
                .setPositiveButton("Retry",
                    DialogInterface.OnClickListener { di, i -> checkLocationPermissions() })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { di, i ->
                    finishAffinity()
                }).create().show()
        } else {
            // Coarse and fine location are requested together. On grant the listener fetches the
            // location. On denial the library shows the denied message and the listener does
            // nothing.
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.message_permission_denied))
                .setPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).check()
        }
    }

    fun isMyServiceRunning(serviceClass: Class<*>): Boolean {

        try {

            // Since Android 8, getRunningServices lists only the caller's own services.
            // Int.MAX_VALUE places no cap on how many are returned.
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (manager != null) {
                for (service in manager.getRunningServices(
                    Int.MAX_VALUE
                )) {
                    // A service matches only when its fully qualified class name is equal.
                    if (serviceClass.name == service.service.className) {
                        return true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure is logged and reported as not running.
            Log.e("TAG", "isMyServiceRunning Exception" + e.message)
        }


        return false
    }

}
