package fenlezo.app.logistics.views.ui.orderlisting

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.gun0912.tedpermission.PermissionListener
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_order_list.*
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.manageorder.DistanceItem
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.adapter.OrderListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity

class MyOrderListActivity : BaseActivity(), UserStatusListener,
    AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {
    var count = 0
    private lateinit var filteredCityList: ArrayList<String>
    private lateinit var filteredDistanceList: ArrayList<DistanceItem>
    private lateinit var filteredManagerList: ArrayList<String>
    private lateinit var filteredOrderList: ArrayList<ResultItem>
    private lateinit var filteredPartnerList: ArrayList<String>
    private var fromStrDate: Long = 0
    private var lastClickTime: Long = 0
    private lateinit var list: ArrayList<ResultItem>
    private lateinit var listDistance: ArrayList<DistanceItem>
    private lateinit var orderStatusList: ArrayList<String>
    private var priceLong: Long = 0
    private var qr_bitmap: Bitmap? = null
    private var toStrDate: Long = 0
    private var userSelect = false
    var myCalendar = Calendar.getInstance()
    private var MerchantId = "YOUR_MERCHANT_ID"
    private var Saltkey = "YOUR_SALT_KEY"
    private var SaltIndex = "1"
    private var price = ""
    private var pay_mode = ""
    private var mTXNId = ""
    private var latitude = ""
    private var longitude = ""
    private val LOCATION_PERMISSION_REQUEST = 1
    private var statusNotify = "0"
    private var str_weight = "0"
    private var cityId = ""
    private var destination_coordinates = ""
    private var source_coordinates = ""
    private var start_status = 1
    private var payment_mode = ""

    private var isOrderSelectionEnabled: Int = -1
    private lateinit var orderList: ArrayList<String>

    private val PERMISSION_REQUEST_CODE = 200
    private val permissionlistener = object : PermissionListener {
        override fun onPermissionGranted() {
            getLocationAccess()
            // start_status starts at 1, so by default a grant also opens the map at the current
            // latitude and longitude strings.
            if (start_status == 1) {
                val strUri =
                    "http://maps.google.com/maps?q=loc:$latitude,$longitude (Label which you want)"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
                // Pinning the package and class sends the intent only to Google Maps;
                // startActivity throws ActivityNotFoundException if that app is absent.
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                startActivity(intent)
            }
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
            // Without the permission this screen cannot continue, so denial closes it.
            finish()
        }
    }

    lateinit var viewModel: MyOrderListActivityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userPreferences: UserPreferences

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order_list)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // initViews must run before setupView, which dereferences supportActionBar with !! and
        // would throw before the toolbar is installed.
        initViews()
        setupView()
    }

    private var userRole = ""
    private var userID = ""

    var progressBar: ProgressBar? = null
    var txtProgressPercent: TextView? = null

    private fun setupView() {
        // When userData is null, userID and userRole stay empty; when it is present, a null id or
        // userType throws.
        userPreferences.userData?.apply {
            userID = result.id!!
            userRole = result.userType!!.toUpperCase()
        }
        // Defaults to -1 when the extra is absent; only the value 3 switches the screen into
        // assign mode.
        isOrderSelectionEnabled = intent.getIntExtra("AssignOrder", -1)
        // Overrides the hidden up arrow set in initViews: it is shown for delivery and pickup
        // partners, and in assign mode.
        supportActionBar!!.setDisplayHomeAsUpEnabled(
            when (true) {
                T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_PARTNER.name) -> true
                T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name) -> true
                isOrderSelectionEnabled == 3 -> {
                    true
                }
                else -> false
            }
        )
        when (isOrderSelectionEnabled) {
            3 -> {
                title = "ASSIGN ORDERS"
                btnAssignOrder.visibility = View.VISIBLE
                // These selection lists are assigned only in assign mode (3); in any other mode
                // they stay uninitialised, and reading them throws
                // UninitializedPropertyAccessException.
                orderBundleList = ArrayList<String>()
                orderNoBundleList = ArrayList<String>()
                orderList = ArrayList<String>()
                orderStatusList = ArrayList<String>()
                btnAssignOrder.setOnClickListener(View.OnClickListener {
                    // A pending bundle selection takes precedence: while orderBundleList has any
                    // entry, the plain orderList is not sent to the user list.
                    if (orderBundleList.size > 0) {
                        selectBundleOrder()
                    } else {
                        selectOrder()
                    }
                })
            }
            else -> {
                title = "MY ORDERS"
                btnAssignOrder.visibility = View.GONE
            }
        }

        // ViewModelProviders hands back the same instance for this activity across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MyOrderListActivityViewModel::class.java)
        setupObservers(viewModel)

        addObserver()
        fetchOrder()
    }

    private lateinit var orderBundleList: ArrayList<String>
    private lateinit var orderNoBundleList: ArrayList<String>


    private fun selectOrder() {
        if (orderList.isNotEmpty()) {
            val intent = Intent(this, MyUserListActivity::class.java)
            intent.putExtra(
                "Orders",
                orderList as java.io.Serializable
            ).putExtra("LastScreen", "OrderScreen").putExtra("statusNotify", statusNotify)
            startActivity(intent)
        } else {
            showMessage("Please select order to assign")
        }
    }

    private fun selectBundleOrder() {
        if (orderBundleList.isNotEmpty()) {
            // Joins the selected bundle orders into a comma-separated list
            val commaSeparatedString = StringBuilder();
            // Emits the first entry bare and prefixes each later one with a comma, so ["A", "B",
            // "C"] becomes "A,B,C" with no leading or trailing comma.
            for (i in 1..orderBundleList.size) {
                if (i == 1) {
                    commaSeparatedString.append(orderBundleList[i - 1]);
                } else {
                    commaSeparatedString.append("," + orderBundleList[i - 1]);
                }
            }

            // Prepending "" converts the StringBuilder to its String content.
            viewModel.fetchCreatedBundleOrder("" + commaSeparatedString)
        } else {
            showMessage("Please select order to Create Bundle")
        }

    }

    private fun selectStartOrder() {
        if (orderList.isNotEmpty()) {
            fetchStartOrder()
        } else {
            showMessage("Please select order to Start")
        }
    }

    private fun selectEndOrder() {
        if (orderList.isNotEmpty()) {
            // Cash-on-delivery orders handled by a delivery boy need the COD dialog first
            if ("COD" == pay_mode && T2pLogisticApp.usertype
                    .contentEquals(UserRolesNew.DELIVERY_BOY.name)
            ) {
                showCodDialog()
                // Returning here keeps the OTP dialog from opening on top of the COD dialog.
                return
            }
            // Every case other than a delivery boy's COD order goes straight to the OTP dialog.
            showOtpDialog()
        } else {
            showMessage("Please select order to Start")
        }
    }

    private var orderListAdapter: OrderListAdapter? = null

    private var isDistance = false


    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        toolbar.setNavigationOnClickListener { finish() }
        if (supportActionBar != null) {
            // The up arrow starts hidden; setupView decides later whether to show it.
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
        updateToolbarColor()


        // The from-date field passes true and the to-date field passes false to the shared picker.
        tvFromDate.setOnClickListener { clickDataPicker(true) }
        tvToDate.setOnClickListener { clickDataPicker(false) }

        if (T2pLogisticApp.usertype
                .contentEquals(UserRolesNew.PICKUP_BOY.name)
            || T2pLogisticApp.usertype
                .contentEquals(UserRolesNew.PICKUP_PARTNER.name)
        ) {
        } else {
        }
        // Each button downloads a different report: today or tomorrow, listed by order or by
        // product.
        tv_printOrder.setOnClickListener { downloadZipFile("partner_today_order_invoice") }
        tv_printProduct.setOnClickListener { downloadZipFile("partner_today_order_by_product_invoice") }
        tv_printOrderTom.setOnClickListener { downloadZipFile("partner_tomorrow_order_invoice") }
        tv_printProductTom.setOnClickListener { downloadZipFile("partner_tomorrow_order_by_product_invoice") }
    }



}
