/*
 * Shows the signed-in user's orders as a list and runs the actions each role can take on them:
 * filtering, starting and ending orders with an OTP check, cash-on-delivery payment by QR code,
 * bundling, assignment and printing. On creation it reads the user from preferences and picks list
 * or assign mode from the intent. It then registers observers on the view model's use cases and
 * sends one fetch chosen by role; each observer hides the loading state and passes its result to a
 * display method, and a status or weight update triggers a new fetch. The last fetch is kept whole
 * in list, and the spinner, date and distance paths rebuild filteredOrderList from it for the
 * adapter. Adapter callbacks record ticked rows in orderList, orderStatusList and the bundle
 * lists, which the start, end, assign and bundle buttons then read, using the first selected order
 * where only one is needed.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.view.PinView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.jakewharton.rxbinding2.view.RxView
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.T2pLogisticApp.Companion.usertype
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.lpappdata.LpAppData
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.data.model.manageorder.DistanceItem
import fenlezo.app.logistics.data.model.manageorder.OrderDetails
import fenlezo.app.logistics.data.model.manageorder.OrderEndResponse
import fenlezo.app.logistics.data.model.manageorder.OrderListResponse
import fenlezo.app.logistics.data.model.manageorder.OrderStartResponse
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.data.model.manageorder.VerifyOtpByPickupBoyResponse
import fenlezo.app.logistics.data.model.payment.PaymentStatusResponse
import fenlezo.app.logistics.data.model.payment.QRGenResponse
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.location.LocationService
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.Constant
import fenlezo.app.logistics.utils.OrderStatus
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.utils.Utils
import fenlezo.app.logistics.views.adapter.OrderListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Base64
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_order_list.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The "AssignOrder" extra's value that opens the order list in assign mode. isOrderSelectionEnabled
 * holds that extra and starts at -1.
 */
const val ASSIGN_ORDER_SCREEN: Int = 3

/**
 * Receives row callbacks from OrderListAdapter through UserStatusListener (tick, bundle tick,
 * status change, weight change, notification flag, print, open details), spinner selections
 * through OnItemSelectedListener, and search text through OnQueryTextListener. The class holds all
 * selection, filter and payment state in fields, so the methods below share state rather than pass
 * values between them.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION", "UNUSED_PARAMETER", "RedundantSuppression")
@SuppressLint("SimpleDateFormat", "SetTextI18n", "UseCompatLoadingForDrawables")
class MyOrderListActivity : BaseActivity(), UserStatusListener,
    AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {
    var count = 0
    /**
     * City or cargo-partner address entries for the second spinner, with the "Select City"
     * placeholder at index 0. Only filterCity assigns it, and spinner positions index straight
     * into it.
     */
    private lateinit var filteredCityList: ArrayList<String>
    /**
     * Distance entries sorted in ascending order, passed to the adapter together with isDistance.
     * setAdapter reuses the same instance, clearing it and refilling it, so the adapter keeps
     * seeing the current entries.
     */
    internal lateinit var filteredDistanceList: ArrayList<DistanceItem>
    private lateinit var filteredManagerList: ArrayList<String>
    /**
     * The rows the adapter shows. setAdapter clears and refills this one instance instead of
     * replacing it, because the adapter got this reference when it was first built.
     */
    internal lateinit var filteredOrderList: ArrayList<ResultItem>
    private lateinit var filteredPartnerList: ArrayList<String>
    /**
     * Midnight of the picked "from" day in epoch milliseconds. 0 means no day has been picked yet,
     * and filterByDate runs only once this and toStrDate are both non-zero.
     */
    private var fromStrDate: Long = 0
    /**
     * Elapsed-realtime value of the last click recorded by preventDoubleClick.
     */
    private var lastClickTime: Long = 0
    /**
     * Every non-null row of the last non-empty fetch. The spinner, date, distance and findCarnet
     * paths all read from it, so it must be set before any of them runs.
     */
    private lateinit var list: ArrayList<ResultItem>
    /**
     * Non-null distance entries from the last delivery-boy fetch. setAdapter copies them into
     * filteredDistanceList when isDistance is true.
     */
    private lateinit var listDistance: ArrayList<DistanceItem>
    /**
     * Status strings of the ticked rows, appended in the same order as orderList. The start and
     * end buttons check element 0 against OrderStatus names.
     */
    private lateinit var orderStatusList: ArrayList<String>
    /**
     * Payment amount in hundredths of the price, computed by payloadData; for example, a price of
     * "12.5" gives 1250.
     */
    private var priceLong: Long = 0
    private var qr_bitmap: Bitmap? = null
    private var toStrDate: Long = 0
    /**
     * Set to true by a touch on either spinner, so only a user's pick filters the list.
     * setSelection calls and adapter setup in code run with it still false, and onItemSelected
     * then does nothing.
     */
    private var userSelect = false
    var myCalendar = Calendar.getInstance()
    /**
     * Merchant id, salt key and salt index go into the payment payload and the X-VERIFY hashes.
     * The salt key is appended before hashing, and the index follows "###" in each header value.
     */
    private var MerchantId = "YOUR_MERCHANT_ID"
    private var Saltkey = "YOUR_SALT_KEY"
    private var SaltIndex = "1"
    /**
     * Copied as text from the last ticked row's finalprice; payloadData parses it as a double.
     */
    private var price = ""
    /**
     * Gateway of the last ticked row. selectEndOrder compares it with "COD" to decide whether the
     * payment dialog comes before the OTP dialog.
     */
    private var pay_mode = ""
    /**
     * Transaction id created by payloadData. The status and cancel requests reuse it, so a QR
     * request must have run in this dialog session before either of them is meaningful.
     */
    private var mTXNId = ""
    /**
     * Coordinates of the last ticked row's address: element 0 goes to latitude and element 1 to
     * longitude. The map intent places them in that order as "latitude,longitude".
     */
    private var latitude = ""
    private var longitude = ""
    private val LOCATION_PERMISSION_REQUEST = 1
    /**
     * The adapter's notification flag as text, forwarded to MyUserListActivity when orders are
     * assigned.
     */
    private var statusNotify = "0"
    private var str_weight = "0"
    /**
     * Id of a city picked in the pickup partner's second spinner. While it is non-empty,
     * downloadZipFile adds it as the city parameter of the invoice URL.
     */
    private var cityId = ""
    private var destination_coordinates = ""
    /**
     * "latitude,longitude" of the device's latest fix, written by the source location callback and
     * sent with delivery-boy fetches.
     */
    private var source_coordinates = ""
    /**
     * Chooses the location callback in getLocationAccess: 1 uses MyOrderListLocationCallback, any
     * other value uses the callback that fills source_coordinates.
     */
    private var start_status = 0
    /**
     * Sent as the gateway of the OTP verification: "cod" or "online" once the COD dialog has been
     * submitted.
     */
    private var payment_mode = ""

    /**
     * Also passed to OrderListAdapter when the adapter is first built, so rows are laid out for
     * the mode that was active at that moment.
     */
    private var isOrderSelectionEnabled: Int = -1
    /**
     * Ids of the ticked rows, in tick order. Start, end and OTP verification use only element 0,
     * while assignment sends the whole list.
     */
    internal lateinit var orderList: ArrayList<String>

    /**
     * Request code for the storage permissions; onRequestPermissionsResult tells these results
     * apart from the location request by this value.
     */
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Listener for the TedPermission check in checkLocationPermissions. On grant it starts
     * location updates, and it also opens the map when an order has already been started.
     */
    private val permissionlistener = object : PermissionListener {
        override fun onPermissionGranted() {
            getLocationAccess()
            // start_status is 1 only after a delivery boy has started an order ("ViewMap"); then a
            // grant also opens the map at the current latitude and longitude strings.
            if (start_status == 1) {
                // Builds a map query URI from the ticked order's coordinates and sets the class
                // name on the intent, so the intent goes straight to the named maps activity
                // instead of through a chooser.
                val strUri =
                    "http://maps.google.com/maps?q=loc:$latitude,$longitude (Label which you want)"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                startActivity(intent)
            }
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
            finish()
        }
    }

    /**
     * Created in setupView. addObserver must run before fetchOrder so that the first result of the
     * fetch reaches an observer.
     */
    lateinit var viewModel: MyOrderListActivityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Assigned in onCreate before setupView runs, because the delivery-boy branch of fetchOrder
     * starts location updates on this client.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Built by getLocationUpdates or getLocationUpdatesSource, whichever start_status picks.
     * startLocationUpdates needs both lateinit fields assigned first, and stopLocationUpdates
     * removes whichever callback is current.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    /**
     * The order matters: the layout must exist before initViews binds toolbar and date listeners,
     * and the location client must exist before setupView, whose fetch may request location
     * updates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order_list)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        initViews()
        setupView()
    }

    private var userRole = ""
    private var userID = ""

    var progressBar: ProgressBar? = null
    var txtProgressPercent: TextView? = null

    /**
     * If getUserData returns null, the block is skipped and userID and userRole stay empty. If it
     * returns data whose result is null, the !! throws. userRole is the upper-cased type that the
     * spinner filters compare against; the other role checks use T2pLogisticApp.usertype.
     */
    private fun setupView() {
        userPreferences.getUserData()?.apply {
            userID = result?.id!!
            userRole = result?.userType!!.toUpperCase()
        }
        // Defaults to -1 when the extra is absent; only ASSIGN_ORDER_SCREEN switches the screen
        // into assign mode.
        isOrderSelectionEnabled = intent.getIntExtra("AssignOrder", -1)
        // The up arrow is shown for delivery and pickup partners, and for any role in assign mode.
        // The first matching branch wins; for example, a vendor in list mode gets false.
        supportActionBar!!.setDisplayHomeAsUpEnabled(
            when (true) {
                (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_PARTNER.name)) -> true
                (T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name)) -> true
                (isOrderSelectionEnabled == ASSIGN_ORDER_SCREEN) -> {
                    true
                }
                else -> false
            }
        )
        when (isOrderSelectionEnabled) {
            ASSIGN_ORDER_SCREEN -> {
                title = "ASSIGN ORDERS"
                btnAssignOrder.visibility = View.VISIBLE
                // These selection lists are assigned only in assign mode; in any other mode
                // they stay uninitialised, and reading them throws
                // UninitializedPropertyAccessException.
                orderBundleList = ArrayList<String>()
                orderNoBundleList = ArrayList<String>()
                orderList = ArrayList<String>()
                orderStatusList = ArrayList<String>()
                // When any bundle rows are ticked, the button creates a bundle; only with no
                // bundle ticks does it go on to assign the ticked orders.
                btnAssignOrder.setOnClickListener(View.OnClickListener {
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

        // ViewModelProviders keeps one view model per activity across configuration changes, so
        // observers re-attached after a rotation receive its current values.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MyOrderListActivityViewModel::class.java)
        setupObservers(viewModel)

        addObserver()
        fetchOrder()
        // Boys are tracked while their list is open: the service stores each fix, and the
        // scheduled uploads send it.
        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_BOY.name) ||
            T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)
        ) {
            // Checked first so that reopening the list does not start a second tracking service;
            // the two Utils calls then schedule the periodic uploads.
            if (!isMyServiceRunning(LocationService::class.java)) {
                ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
            }
            Utils.scheduleWorkManager(this)
            Utils.scheduleJob(this)
        }
    }

    private lateinit var orderBundleList: ArrayList<String>
    private lateinit var orderNoBundleList: ArrayList<String>


    /**
     * Sends the ticked ids to MyUserListActivity as a Serializable list, with "OrderScreen" as the
     * previous screen and the current notification flag. With nothing ticked it shows a message
     * and does not navigate.
     */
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
            // With orderBundleList ["a", "b", "c"], the first pass adds "a" with no comma, and
            // later passes add ",b" and ",c", giving "a,b,c".
            for (i in 1..orderBundleList.size) {
                if (i == 1) {
                    commaSeparatedString.append(orderBundleList[i - 1]);
                } else {
                    commaSeparatedString.append("," + orderBundleList[i - 1]);
                }
            }

            viewModel.fetchCreatedBundleOrder("" + commaSeparatedString)
        } else {
            showMessage("Please select order to Create Bundle")
        }

    }

    /**
     * Guards fetchStartOrder, which reads element 0 of orderList and would throw on an empty list.
     */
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
                return
            }
            showOtpDialog()
        } else {
            showMessage("Please select order to Start")
        }
    }

    private var orderListAdapter: OrderListAdapter? = null

    private var isDistance = false


    /**
     * Disables the up arrow here; setupView turns it on again for partner roles and for assign
     * mode. The four print views send the same invoice types as the matching menu items.
     */
    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        toolbar.setNavigationOnClickListener { finish() }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
        updateToolbarColor()


        tvFromDate.setOnClickListener { clickDataPicker(true) }
        tvToDate.setOnClickListener { clickDataPicker(false) }

        if (T2pLogisticApp.usertype
                .contentEquals(UserRolesNew.PICKUP_BOY.name)
            || T2pLogisticApp.usertype
                .contentEquals(UserRolesNew.PICKUP_PARTNER.name)
        ) {
        } else {
        }
        tv_printOrder.setOnClickListener { downloadZipFile("partner_today_order_invoice") }
        tv_printProduct.setOnClickListener { downloadZipFile("partner_today_order_by_product_invoice") }
        tv_printOrderTom.setOnClickListener { downloadZipFile("partner_tomorrow_order_invoice") }
        tv_printProductTom.setOnClickListener { downloadZipFile("partner_tomorrow_order_by_product_invoice") }
    }


    /**
     * Builds one request argument from the role. For example, an LP_MANAGER with userID "7" sends
     * the manager-list URL ending "?lp_head=&lp_manager=7", and a vendor sends
     * "vendor-order-list?id=7". Roles with no branch of their own send the bare id, and the view
     * model gets whatever string is built here.
     */
    private fun fetchOrder() {
        val server_url_app = Constant.SERVER_URL_App
        // Roles are matched against the enum names in order, and the first match picks the request.
        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.LP_HEAD.name)) {
            findViewById<LinearLayout>(R.id.llDateLayout).visibility = View.GONE
            viewModel.fetchOrder("${server_url_app}lp-manager-order-list?lp_head=$userID&lp_manager=")
        } else if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.LP_MANAGER.name)) {
            findViewById<LinearLayout>(R.id.llDateLayout).visibility = View.GONE
            viewModel.fetchOrder("${server_url_app}lp-manager-order-list?lp_head=&lp_manager=$userID")
        }else if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)){

            // Permission and location are requested before the call, but the fetch below does not
            // wait for them. Until a fix arrives source_coordinates is empty, and nothing follows
            // the comma.
            checkLocationPermissions()
            // Resetting start_status makes getLocationAccess use the callback that writes
            // source_coordinates, not the map-tracking callback.
            start_status=0
            getLocationAccess()
            // Delivery boys pass their id and current coordinates instead of a URL
            viewModel.fetchOrder("$userID,$source_coordinates")
        }else if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.VENDOR.name)) {
            viewModel.fetchOrder( "${server_url_app}vendor-order-list?id=$userID")
        }else{
            viewModel.fetchOrder(userID)
        }

    }


    private fun addObserver() {
        // This observer never shows or hides the loading state; a successful result is stored and
        // then recolours the toolbar.
        viewModel.customDataUseCase.observe().observe(this, Observer {

            when (it) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    saveCustomData(it.data)
                }
                is Result.Error -> {

                    showMessage(it.exception.localizedMessage)
                }
                is Result.InAppError -> {
                    showMessage(it.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }

        })
        // The list fetch. A successful result goes through displayOrderList, which rebuilds the
        // rows and the per-role controls.
        viewModel.fetchDMOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayOrderList(it.data)
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )
        // A successful status change triggers a new fetch, so the list shows the server's new
        // status instead of a local edit.
        viewModel.updateOrderStatusUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        fetchOrder()
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )
        // Handled like a status change: on success the whole list is fetched again.
        viewModel.updateOrderWeightUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        fetchOrder()
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )
        viewModel.fetchStartOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayStartOrder(it.data)
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )
        viewModel.fetchEndOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayEndOrder(it.data)
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )
        viewModel.verifyOtpByPickupboyUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        displayVerifyOtp(it.data)
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )

        viewModel.createBundleOrderUseCase.observe().observe(
            this,
            Observer {
                when (it) {
                    is Result.Loading -> {
                        showLoading("", "")
                    }
                    is Result.Success -> {
                        stopShowingLoading()
                        // The bundle QR code encodes a header followed by each ticked order number
                        // on its own line. For example, ["A1", "A2"] gives "List Numbers:
                        // \nA1\nA2\n", which is then drawn into the bundle PDF.
                        if ("success" == it.data.status) {

                            val list=StringBuilder()
                            list.append("List Numbers: \n")
                            orderNoBundleList.forEach { element ->
                                list.append(element)
                                list.append("\n")
                            }
                            generateBundlePDF(generateQRCode("$list"))

                        } else {
                            Toast.makeText(this, "Try Again.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    is Result.Error -> {
                        stopShowingLoading()
                        showMessage(it.exception.localizedMessage)
                    }
                    is Result.InAppError -> {
                        stopShowingLoading()
                        showMessage(it.msg)
                    }
                    else -> {
                        stopShowingLoading()
                        showMessage(getString(R.string.errorOccur))
                    }
                }
            }
        )


    }


    /**
     * Starts only the first ticked order; any other ticked ids are not sent.
     */
    private fun fetchStartOrder() {
        viewModel.fetchStartOrder(orderList[0])
    }

    /**
     * Called from the OTP dialog's resend controls, again for the first ticked order only.
     */
    private fun fetchEndOrder() {
        viewModel.fetchEndtOrder(orderList[0])
    }

    /**
     * Builds the verification body: the first ticked id, the entered OTP, the payment mode, and,
     * for delivery boys only, an empty "distance" entry.
     */
    private fun verifyOtpByPickupboyOrder(otp: String) {
        val map: HashMap<String, String> =
            HashMap()
        map["id"] = orderList[0]
        map["otp"] = "" + otp
        // payment_mode stays empty until the COD dialog sets it.
        map["gateway"] = ""+payment_mode
        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {
            map["distance"] = ""
        }
        viewModel.verifyOtpByPickupboyOrder(map)
    }

    /**
     * Rebuilds list and the role-specific controls from one fetch response. A null result changes
     * nothing on screen; an empty result only shows a toast, and the adapter keeps its previous
     * rows.
     */
    private fun displayOrderList(pOrderList: OrderListResponse) {

        if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {
            // Delivery boy
            val distance: List<DistanceItem?>? = pOrderList.distance
            // The else belongs to the inner if, so a null distance list leaves isDistance as it
            // was, and only a non-null empty list sets it to false.
            if (distance != null) if (distance.isNotEmpty()) {
                listDistance = ArrayList()
                listDistance.addAll(distance.filterNotNull())
                isDistance = true
            } else {
                isDistance = false
            }
        }


        val result: List<ResultItem?>? = pOrderList.result
        if (result != null) {
            if (result.isNotEmpty()) {
                list = ArrayList()
                list.addAll(result.filterNotNull())
                setAdapter(list)
                // Delivery boys get fresh, empty selection lists on every fetch, so ticks from
                // before the refresh are dropped. End is enabled only when the first row's status
                // contains "started", and Start is always enabled.
                if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {
                    findViewById<LinearLayout>(R.id.btnStartEnd).visibility = View.VISIBLE
                    orderBundleList = ArrayList()
                    orderNoBundleList = ArrayList()
                    orderList = ArrayList()
                    orderStatusList = ArrayList()

                    if (list.size > 0) {
                        val resultItem = result[0]
                        if (resultItem?.status!!.contains("started")) {
                            markButtonEnable(findViewById(R.id.btnEndOrder))
                        } else {
                            markButtonDisable(findViewById(R.id.btnEndOrder))
                        }
                    }

                    markButtonEnable(findViewById(R.id.btnStartOrder))
                    findViewById<Button>(R.id.btnStartOrder).setOnClickListener {
                        preventDoubleClick()
                        selectStartOrder()
                    }


                } else if (isOrderSelectionEnabled == ASSIGN_ORDER_SCREEN) {
                    // Here isOrderSelectionEnabled is already ASSIGN_ORDER_SCREEN, so the filters
                    // are added only for a pickup partner or a delivery partner.
                    if ((
                                isOrderSelectionEnabled == ASSIGN_ORDER_SCREEN &&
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
                    // The first spinner is built for every role that reaches this branch. The
                    // second spinner is added only for delivery partners, pickup partners and LP
                    // managers.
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

                    // For pickup boys and cargo partners, the selection lists are reset and Start
                    // opens only for matching pairs of role and first-ticked status. For example,
                    // a pickup boy whose first ticked status is "pickup_boy_assigned" upper-cases
                    // it to PICKUP_BOY_ASSIGNED and may start; any other status shows the "Only
                    // Assigned or Started" message.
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

                        markButtonEnable(findViewById(R.id.btnEndOrder))
                        markButtonEnable(findViewById(R.id.btnStartOrder))

                        findViewById<Button>(R.id.btnStartOrder).setOnClickListener {
                            if (orderStatusList.isNotEmpty()) {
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
        if (status != null) {
            if (status == "success") {
                showToast("" + pbaseOrder.message)

                "ViewMap" == findViewById<Button>(R.id.btnStartOrder).text.toString()
                if (T2pLogisticApp.usertype.contentEquals(
                        UserRolesNew.DELIVERY_BOY.name
                    )
                ) {
                    checkLocationPermissions()
                    findViewById<Button>(R.id.btnStartOrder).text = "ViewMap"
                    start_status = 1
                }

                markButtonEnable(findViewById(R.id.btnEndOrder))
                findViewById<Button>(R.id.btnEndOrder).setOnClickListener {
                    // End is allowed only when the first ticked status is the started state of the
                    // user's own role: PICKUP_BOY_STARTED for a pickup boy, CARGO_DELIVERY_STARTED
                    // for a cargo partner, and DELIVERY_BOY_STARTED for a delivery boy.
                    if (orderStatusList.isNotEmpty()) {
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

    /**
     * Only reports the outcome as a toast. The OTP dialog, which calls the end request from its
     * resend controls, stays open or closed as it was.
     */
    private fun displayEndOrder(orderEndResponse: OrderEndResponse) {
        val status: String? = orderEndResponse.status
        if (status != null) {
            if (status == "success") {
                showToast("" + orderEndResponse.message)
            } else {
                showToast("Order Not Complete")
            }
        }
    }


    /**
     * On success the start and end row is hidden and the Start label is reset from "ViewMap". A
     * delivery boy's location updates are stopped, and the list is fetched again, which shows the
     * row again if orders remain.
     */
    private fun displayVerifyOtp(orderOtpResponse: VerifyOtpByPickupBoyResponse) {

        when (orderOtpResponse.status) {

            // No status: nothing is shown
            null -> {
            }

            "success" -> {

                showToast("${orderOtpResponse.message}")

                findViewById<LinearLayout>(R.id.btnStartEnd).visibility = View.GONE

                findViewById<Button>(R.id.btnStartOrder).text = "Start"

                if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.DELIVERY_BOY.name)) {

                    stopLocationUpdates()

                }

                fetchOrder()

            }

            else -> {

                showToast("Order Not Complete")

            }

        }

    }

    private fun filterCityListFromOrder(orderlist: ArrayList<OrderDetails>) {

        val cityList: HashSet<String> = HashSet()

        for (order: OrderDetails in orderlist) {

            cityList.add(order.shippingAddress.city)

        }

    }

    /**
     * setSelection(0, false) is called before the adapter and listener are attached. The touch
     * listener returns false so the spinner still opens, and it only marks the next selection as
     * the user's own.
     */
    private fun setSpinnerAdapter() {

        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, filteredManagerList)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<Spinner>(R.id.spFilterSpinner).setSelection(0, false)
        findViewById<Spinner>(R.id.spFilterSpinner).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                userSelect = true
                return false
            }

        });

        findViewById<Spinner>(R.id.spFilterSpinner).onItemSelectedListener = this
        findViewById<Spinner>(R.id.spFilterSpinner).setAdapter(adapter)
    }

    /**
     * Same setup as the first spinner, for the second spinner. The list passed in may be the city
     * list or the partner list, so positions index whichever list was given.
     */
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

        findViewById<Spinner>(R.id.spFilterSpinner1).onItemSelectedListener = this
        findViewById<Spinner>(R.id.spFilterSpinner1).setAdapter(adapter)

    }


    // Filters the order list by the selected spinner entry, depending on the user role.
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val tempList = ArrayList<ResultItem>()
        // Pickup partner, first spinner: an order is kept when its pickup boy's name equals the
        // picked entry. "Un-Assigned" keeps orders with no pickup boy. The placeholder at position
        // 0 is compared like any other name.
        if (userSelect && userRole == UserRolesNew.PICKUP_PARTNER.name) {
            if (parent.id == R.id.spFilterSpinner) {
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
                // Second spinner: an order is kept when its city name equals the picked city.
                // cityId is taken only from orders kept by the else-if condition, so it ends up
                // holding the city id of the last such order.
                if (userSelect && parent.id == R.id.spFilterSpinner1) {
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
                            cityId = orderList.address?.city?.id!!
                        }
                    }
                }
            }
            setAdapter(pOrderList = tempList)
        } else {
            // Delivery partner: the first spinner matches delivery-boy names. The second compares
            // each cargo partner's address with the picked entry, since filterCity fills that list
            // with cargo-partner addresses for this role.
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
                // LP manager: the first spinner matches delivery-partner names, and the second
                // matches cargo-partner addresses just as for delivery partners.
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
                    // Pickup boy: filters by city name taken from filteredCityList. Position 0 or
                    // "Un-Assigned" keeps the orders that have no city name.
                    if (userSelect && userRole == UserRolesNew.PICKUP_BOY.name) {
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
                        // All other roles. userSelect is cleared here, so the programmatic
                        // setSelection below cannot run this method again. Position 0 shows every
                        // order from list.
                        if (userSelect && parent.id == R.id.spFilterSpinner1 || userSelect && parent.id == R.id.spFilterSpinner) {
                            userSelect = false
                            var item = ""
                            // For LP_HEAD the second spinner holds delivery partners, so its
                            // positions index filteredPartnerList; every other case indexes
                            // filteredManagerList.
                            if (userRole == UserRolesNew.LP_HEAD.name && parent.id == R.id.spFilterSpinner1) {
                                item = filteredPartnerList[position]
                            } else {
                                item = filteredManagerList[position]
                            }

                            if (position == 0) {
                                tempList.addAll(list)
                                // When an LP head returns the manager spinner to its placeholder,
                                // the partner spinner is reset and hidden. filterPartner then
                                // rebuilds it the next time a manager is picked.
                                if (userRole == UserRolesNew.LP_HEAD.name && parent.id != R.id.spFilterSpinner1) {
                                    findViewById<Spinner>(R.id.spFilterSpinner1).setSelection(0, false)
                                    findViewById<LinearLayout>(R.id.llFilterLayout1).visibility = View.GONE
                                }
                            } else {
                                list.forEach { orderList ->
                                    if (userRole == UserRolesNew.LP_HEAD.name) {
                                        if (parent.id == R.id.spFilterSpinner1) {
                                            // A partner pick also requires the order's LP manager
                                            // to match the manager spinner. For example, partner
                                            // "P" under manager "M" keeps only orders that have
                                            // both.
                                            if (!TextUtils.isEmpty(orderList.deliveryPartner?.fullName) && orderList.deliveryPartner?.fullName?.contentEquals(
                                                    findViewById<Spinner>(R.id.spFilterSpinner1).selectedItem.toString()
                                                )!! && orderList.lpManager?.fullName?.contentEquals(
                                                    findViewById<Spinner>(R.id.spFilterSpinner).selectedItem.toString()
                                                ) == true
                                            ) {
                                                tempList.add(orderList)
                                            } else if (item.contentEquals("Un-Assigned")) {
                                                if (TextUtils.isEmpty(orderList.deliveryPartner?.fullName)) tempList.add(
                                                    orderList
                                                )
                                            }
                                        } else {
                                            // Called once per order, but only the first call
                                            // builds the partner spinner, because filterPartner
                                            // checks that the layout is hidden and the first call
                                            // makes it visible.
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


    /**
     * Collects each order's distinct assignee names for the user's role in a HashSet, with
     * "Un-Assigned" standing for a blank name. It then puts a placeholder at index 0 and appends
     * the names. For example, a delivery partner whose rows have boys "A", none and "A" gets
     * ["Select Delivery Boy", plus "A" and "Un-Assigned" in set order].
     */
    private fun addFilterForOrderList() {
        val filteredManagerListTemp =
            HashSet<String>()
        filteredManagerList = ArrayList()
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
                // For vendors, pickup boys and cargo partners, the filter row is hidden, and the
                // manager list stays empty apart from any placeholder added below.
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
        // Names are appended after the placeholder, so list positions from 1 upward match spinner
        // positions in onItemSelected.
        filteredManagerList.apply {
            addAll(filteredManagerListTemp.toList())
        }
        setSpinnerAdapter()
    }

    /**
     * Builds the LP head's partner spinner from the distinct delivery-partner names of all orders.
     * The visibility check makes this run only once until the layout is hidden again.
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

    /**
     * Pickup partners list distinct city names; every other role lists distinct cargo-partner
     * addresses. Blank values become "Un-known city", and "Select City" is put at index 0.
     */
    private fun filterCity() {
        if (findViewById<LinearLayout>(R.id.llFilterLayout1).visibility == View.GONE) {
            findViewById<LinearLayout>(R.id.llFilterLayout1).visibility = View.VISIBLE
            filteredCityList = ArrayList()
            val filteredCityListTemp = HashSet<String>()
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
     * While isDistance is true, the list passed in is not used. Rows are rebuilt from the distance
     * entries sorted by distance, and each orderId is looked up in list. For example, entries (o2,
     * 5) and (o1, 2) give rows o1 then o2, and an id not found in list is skipped.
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
        if (isDistance) {
            filteredDistanceList.addAll(listDistance)
           if (filteredDistanceList.size > 1) {
               filteredDistanceList.sortBy { it.distance }
           }
            for (i in 1..filteredDistanceList.size) {
                findCarnet(filteredDistanceList[i - 1].orderId!!).let {
                    it?.let { it1 -> filteredOrderList.add(it1) }
                }
            }
        } else {
            filteredOrderList.addAll(pOrderList)
        }
        // The first call builds the adapter with the current mode, role and distance data; later
        // calls only hand over the refilled list and redraw.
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


    /**
     * pos indexes the adapter's current list, which a search filter may have narrowed, so the row
     * is read from the adapter rather than from list. The status update sends the row's orderid.
     */
    override fun onOrderStatusChange(status: String, pos: Int) {
        this.doUpdateOrderStatus(userID, orderListAdapter?.getUpdatedList()!![pos].orderid!!, status)

    }

    /**
     * The weight update sends the row's id, not its orderid as the status update does.
     */
    override fun onOrderWeightChange(weight: String, pos: Int) {
        this.updateOrderWeight(orderListAdapter?.getUpdatedList()!![pos].id!!, weight)
    }

    /**
     * Shows each menu item only to the roles in its condition; for example, the location item
     * appears only for delivery boys and pickup boys.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = "Search by order number"
        searchView.setOnQueryTextListener(this)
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
                // yet, nothing follows the comma.
                start_status = 0
                checkLocationPermissions()
                getLocationAccess()
                val user = "$userID,$source_coordinates"
                viewModel.fetchOrder(user)
                isDistance = true
                true
            }
            // Clears the stored user, then starts login with CLEAR_TASK and NEW_TASK, so Back
            // cannot return to this screen.
            R.id.menuLogout -> {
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

    /**
     * Two dialogs can appear, both with the GPS message. With GPS off, Cancel opens the location
     * settings; with no internet, Cancel closes every activity of the task. In both cases Retry
     * runs the check again.
     */
    private fun checkLocationPermissions() {
        if (!Utils.isGPSEnabled(this)) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.message_enable_gps))
                .setPositiveButton("Retry",
                    DialogInterface.OnClickListener { di, i -> checkLocationPermissions() })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { di, i ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }).create().show()
        } else if (Utils.isInternetDisabled(this)) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.message_enable_gps))
                .setPositiveButton("Retry",
                    DialogInterface.OnClickListener { di, i -> checkLocationPermissions() })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { di, i ->
                    finishAffinity()
                }).create().show()
        } else {
            // Coarse and fine location are requested together. On grant the listener fetches the
            // location. On denial the library shows the denied message and the listener closes
            // the screen.
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.message_permission_denied))
                .setPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).check()
        }
    }

    /**
     * Scans running services for a class name equal to the given class's name. Any exception is
     * logged and the method returns false, which leads setupView to start the service.
     */
    fun isMyServiceRunning(serviceClass: Class<*>): Boolean {

        try {

            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (manager != null) {
                for (service in manager.getRunningServices(
                    Int.MAX_VALUE
                )) {
                    if (serviceClass.name == service.service.className) {
                        return true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "isMyServiceRunning Exception" + e.message)
        }


        return false
    }


    /**
     * A tick appends the row's id and status and overwrites pay_mode, price and the coordinates
     * with this row's values, so those fields hold the last ticked row's values. An untick removes
     * the id and the first equal status string; for example, statuses ["a", "b", "a"] with one "a"
     * unticked leave ["b", "a"].
     */
    override fun onUserStatusChange(status: Int, pos: Int) {

        if (status == 1) {

            findViewById<Button>(R.id.btnAssignOrder).text = "Assign Order"
            orderList.add(orderListAdapter?.getUpdatedList()!![pos].id!!)
            orderStatusList.add(orderListAdapter?.getUpdatedList()!![pos].status!!)
            pay_mode = "" + orderListAdapter?.getUpdatedList()!![pos].gateway
            price = "" + orderListAdapter?.getUpdatedList()!![pos].finalprice
            // The !! after coordinates throws if the row has no address position, so ticking such
            // a row ends with an exception.
            latitude = "" + orderListAdapter?.getUpdatedList()!![pos].address?.position?.coordinates!![0]
            longitude =
                "" + orderListAdapter?.getUpdatedList()!![pos].address?.position?.coordinates!![1]

        } else {
            orderList.remove(orderListAdapter?.getUpdatedList()!![pos].id)
            orderStatusList.remove(orderListAdapter?.getUpdatedList()!![pos].status!!)

        }
    }

    override fun onUserStatusChange(orderId: String, status: Int, pos: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Keeps the adapter's latest notification flag for the next assignment intent.
     */
    override fun onUserNotificationChange(status: Int, pos: Int) {
        statusNotify = status.toString()
    }

    /**
     * Keeps two matching lists: ids for the bundle request and order numbers for the bundle QR
     * code and PDF. An untick removes each value by equality.
     */
    override fun onBundlePrintQRSelect(status: Int, pos: Int) {
        if (status == 1) {
            orderBundleList.add(orderListAdapter?.getUpdatedList()!![pos].id!!)
            orderNoBundleList.add(orderListAdapter?.getUpdatedList()!![pos].orderid!!)

            findViewById<Button>(R.id.btnAssignOrder).text = "Create Bundle"

        } else {
            orderBundleList.remove(orderListAdapter?.getUpdatedList()!![pos].id)
            orderNoBundleList.remove(orderListAdapter?.getUpdatedList()!![pos].orderid)
        }
    }

    /**
     * Wraps the one order id in a list, because the request type carries a list of ids together
     * with the user id and the new status.
     */
    private fun doUpdateOrderStatus(userID: String, orderId: String, status: String) {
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
        intent.putExtra("orderId", orderListAdapter?.getUpdatedList()!![pos].orderid)
        intent.putExtra("orderStatus", orderListAdapter?.getUpdatedList()!![pos].status)
        intent.putExtra("price", orderListAdapter?.getUpdatedList()!![pos].price)
        intent.putExtra("totalCGST", orderListAdapter?.getUpdatedList()!![pos].totalCGST)
        intent.putExtra("totalIGST", orderListAdapter?.getUpdatedList()!![pos].totalIGST)
        intent.putExtra("totalSGST", orderListAdapter?.getUpdatedList()!![pos].totalSGST)

        intent.putExtra("couponamount", orderListAdapter?.getUpdatedList()!![pos].couponamount)
        intent.putExtra("totalPackingPrice", orderListAdapter?.getUpdatedList()!![pos].totalPackingPrice)
        intent.putExtra(
            "totalShippingPrice",
            orderListAdapter?.getUpdatedList()!![pos].totalShippingPrice
        )

        intent.putExtra("finalprice", orderListAdapter?.getUpdatedList()!![pos].finalprice)
        intent.putExtra("gateway", orderListAdapter?.getUpdatedList()!![pos].gateway)
        intent.putExtra(
            "contactName",
            orderListAdapter?.getUpdatedList()!![pos].address!!.contactName
        )
        intent.putExtra("address", orderListAdapter?.getUpdatedList()!![pos].address?.address)
        intent.putExtra("address2", orderListAdapter?.getUpdatedList()!![pos].address?.address2)
        intent.putExtra("city", orderListAdapter?.getUpdatedList()!![pos].address?.city!!.name)
        intent.putExtra("pincode", orderListAdapter?.getUpdatedList()!![pos].address?.pincode)
        intent.putExtra(
            "contactMobile",
            orderListAdapter?.getUpdatedList()!![pos].address?.contactMobile
        )
        startActivityForResult(intent, 121)

    }

    /**
     * Needs both storage permissions before it writes the PDF. Without them it only requests them,
     * so the user must tap print again after granting.
     */
    override fun onPrintQRPosition(pos: Int) {
        if (checkPermission()){
            val item = orderListAdapter?.getUpdatedList()!![pos]
            val orderId = item.orderid
            val status = item.status
            val express = if (item.express == "Y") true else false
            val gateway = item.gateway
            // changeFormate returns "yyyy-MM-dd HH:mm:ss"; splitting on the space gives the date
            // at index 0 and the time at index 1.
            val d = changeFormate("${item.createdDate}").split(" ")
            val type = d[0]
            val typeOfView = d[1]
            val address = item.address
            val myCityName = address?.city?.name

            var products = ""
            item.products?.forEach {
                products += "${it?.productname}-${it!!.quantity}\n"
            }
            if (products.isNotEmpty()){
                products = "<b> <font color='#FF9800'>• </font> Products :</b> \n".plus(products)
            }

            val d2 = changeFormate("${item.deliveryDate}").split(" ")
            val deliveryDate = d2[0]
            val timeslot = "${item.timeslot}"
            val address2 = item.address

            val additionalAddress = "Contact name : ${address2!!.contactName}" +
                    "\n${address2.address} ${address2.address2}" +
                    "\n${address2.city!!.name}" +
                    "\n${address2.pincode}" +
                    "\nContact number : ${address2?.contactMobile}"

            // The QR text lists the order number, order date, delivery date with its time slot,
            // payment method and the multi-line shipping address, one entry per line.
            val strData = "ORDER#${orderId}" + "\nOrder Date : ${type}" + "\nDelivery Date : ${d2[0]} $timeslot" + "\nPayment Method : $gateway" + "\nShipping Address : \n$additionalAddress"

            generatePDF(generateQRCode("" + strData), item)
        }else{
            requestPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The calendar opens on today, and maxDate stops days after today from being picked. Each pick
     * feeds updateLabel with the from or to flag it was opened with.
     */
    fun clickDataPicker(isFromDate: Boolean) {
        val year: Int
        val month: Int
        val day: Int
        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)

        // date picker dialog
        val datePickerDialog = DatePickerDialog(this,
            { view, year, monthOfYear, dayOfMonth ->
                Toast.makeText(this@MyOrderListActivity, "" + dayOfMonth + " - " + (monthOfYear + 1) + " - " + year, Toast.LENGTH_LONG).show()
                // Midnight of the picked day, as filterByDate compares with each order's day at
                // midnight.
                myCalendar =Calendar.getInstance()
                myCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                myCalendar.set(Calendar.MILLISECOND, 0)
                updateLabel(isFromDate)
            }, year, month, day)

        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }


    /**
     * Records the picked midnight for the side that was tapped and filters only after both sides
     * hold a value. Any exception is rethrown unchanged.
     */
    private fun updateLabel(from: Boolean) {
        try {
            val myFormat = "dd-MM-yyyy"
            val format = SimpleDateFormat(myFormat)
            val strFormat = format.format(myCalendar.time)
            if (from){
                findViewById<TextView>(R.id.tvFromDate).setText("From: ".plus(strFormat))
                fromStrDate = myCalendar.timeInMillis
            }else{
                findViewById<TextView>(R.id.tvToDate).setText("To: ".plus(strFormat))
                toStrDate = myCalendar.timeInMillis
            }
            if (fromStrDate==0L || toStrDate==0L){

            }else{
                filterByDate()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Parses each order's created date, reformatted to dd-MM-yyyy, so that it becomes that day's
     * midnight, and keeps it when it lies within the range, both ends included. For example, with
     * "to" set to day Y, an order created at 15:00 on Y parses to Y at midnight and is kept.
     */
    private fun filterByDate(){
        if (orderListAdapter != null && orderListAdapter!!.getUpdatedList()!=null){
            @SuppressLint("SimpleDateFormat") val formatter: DateFormat = SimpleDateFormat("dd-MM-yyyy")
            val newList = ArrayList<ResultItem>()
            list.forEach {
                val date = formatter.parse(Utils.changeDateFormat("${it.createdDate}"))
                val timeMilli = date.time

                if (fromStrDate <= timeMilli && toStrDate >= timeMilli){
                    newList.add(it)
                }
            }
            setAdapter(newList)
        }
    }

    /**
     * Both callbacks pass the text to the adapter's Filter, which narrows the rows the adapter
     * shows; list is not changed. Returning true marks the event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (orderListAdapter != null){
            orderListAdapter?.filter?.filter(query)
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (orderListAdapter != null){
            orderListAdapter?.filter?.filter(newText)
        }
        return true
    }

    /**
     * Stores the response's data as Gson JSON in preferences; updateToolbarColor then finds it and
     * applies the colour. A null data field stores nothing.
     */
    private fun saveCustomData(lpAppDataResponse: LpAppDataResponse) {
        val customLocalData = lpAppDataResponse.data
        if (customLocalData != null) {
            val gson = Gson()
            val localStringData = gson.toJson(customLocalData, LpAppData::class.java)
            userPreferences.saveCustomData(localStringData)
            updateToolbarColor()
        }
    }

    /**
     * The colour comes from the colorPrimary resource read as a string; stored custom data only
     * switches the recolouring on.
     */
    private fun updateToolbarColor() {
        if (userPreferences.getCustomData() != null){
            if (supportActionBar != null)
                supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(getString(R.color.colorPrimary))))
        }
    }

    /**
     * Disabled buttons get a light grey background, and enabled ones get the primary colour.
     */
    fun markButtonDisable(button: Button){
        button.isEnabled = false
        button.setTextColor(ContextCompat.getColor(this,R.color.white))
        button.setBackgroundColor(ContextCompat.getColor(this,R.color.light_gray1))
    }
    fun markButtonEnable(button: Button){
        button.isEnabled = true
        button.setTextColor(ContextCompat.getColor(this,R.color.white))
        button.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary))
    }

    /**
     * A non-cancellable dialog for entering the OTP. The countdown text and the resend button both
     * call fetchEndOrder again, and the button also closes the dialog. Submit sends the entered
     * pin only when the pin view's itemCount is 6; otherwise the click does nothing.
     */
    private fun showOtpDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_otp)

        val mPinView = dialog.findViewById<PinView>(R.id.pinView)
        val mButton = dialog.findViewById<Button>(R.id.btSubmit)
        val mButtonResendOTP = dialog.findViewById<Button>(R.id.btResendOTP)
        val ctvOTPResendCountDown = dialog.findViewById<TextView>(R.id.ctvOTPResendCountDown)

        ctvOTPResendCountDown.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                fetchEndOrder()
            }
        })

        mButtonResendOTP.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                fetchEndOrder()
            }
        })

        mButton.setOnClickListener {
                if (mPinView.itemCount==6){
                    preventDoubleClick()
                    val otp = mPinView.text.toString()
                    verifyOtpByPickupboyOrder(otp)
                    dialog.dismiss()
                }
        }

        dialog.show()
    }

    /**
     * Picking an option other than "COD" or the pay-link option requests a payment QR code at
     * once. The payload, its Base64 form and the matching X-VERIFY header are built in that order,
     * because the header hashes the encoded payload.
     */
    private fun showCodDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_cod)

        val linearQR = dialog.findViewById<LinearLayout>(R.id.linearQR)
        val imgQR = dialog.findViewById<ImageView>(R.id.idIVQrcode)
        val mButton = dialog.findViewById<Button>(R.id.btSubmit)
        val btnCancel = dialog.findViewById<Button>(R.id.btCancel)
        val gradgroup = dialog.findViewById<RadioGroup>(R.id.groupradio)

        gradgroup.clearCheck()
        gradgroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                val radioButton = group.findViewById<View>(checkedId) as RadioButton
                val checkedRadioButton = gradgroup.getCheckedRadioButtonId()
                if (checkedRadioButton != -1) {
                    val radio: RadioButton = gradgroup.findViewById(checkedRadioButton)
                    if ("COD" != radio.text && getString(R.string.send_pay_link) != radio.text) {
                        val payload = payloadData()
                        val dataString64 = getBase64(payload)!!
                        val x_verify_header = getHeaderXverify(dataString64)!!

                        apiRetrofit(x_verify_header, dataString64, linearQR, imgQR)
                    } else{
                        linearQR.visibility = View.GONE
                    }

                }
            }
        })

        mButton.setOnClickListener {
            val checkedRadioButton = gradgroup.getCheckedRadioButtonId()
           if (checkedRadioButton == -1) {
               Toast.makeText(this, "No option has been selected", Toast.LENGTH_SHORT).show()
           } else {
               val radio: RadioButton = gradgroup.findViewById(checkedRadioButton)
               // payment_mode is set after the OTP dialog is shown, which is still before
               // verification, because verification runs only when the user submits the dialog.
               if ("COD" == radio.text) {
                   RxView.visibility(linearQR, View.GONE)
                   dialog.dismiss()
                   showOtpDialog()
                   payment_mode = "cod"
               } else if (getString(R.string.send_pay_link) == radio.text) {
                   RxView.visibility(linearQR, View.GONE)
                   dialog.dismiss()
                   showOtpDialog()
                   payment_mode = "online"
               } else{
                   payment_mode = "online"
                   apiRetrofitStatus(dialog)
               }


           }
        }

        // Cancel asks for confirmation, and a yes sends a cancel request for the current
        // transaction id.
        btnCancel.setOnClickListener {
            permissionDialog(dialog)
        }

        dialog.show()
    }

    @Throws(WriterException::class)
    private fun TextToImageEncode(Value: String): Bitmap? {
        var bitMatrix: BitMatrix
        try {
            bitMatrix = MultiFormatWriter().encode(
                Value,
                BarcodeFormat.DATA_MATRIX,
                400,
                400, null
            )
        } catch (Illegalargumentexception: IllegalArgumentException) {
            return null
        }

        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y]) getResources().getColor(R.color.black) else getResources().getColor(
                    R.color.white
                )
            }
        }
        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        return bitmap
    }

    /**
     * Draws each QR module as one black or white pixel on a 200 by 200 bitmap. If encoding throws
     * WriterException, the untouched bitmap is returned.
     */
    private fun generateQRCode(text: String): Bitmap {
        val width = 200
        val height = 200
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val codeWriter: MultiFormatWriter = MultiFormatWriter()
        try {
            val bitMatrix = codeWriter.encode(text, BarcodeFormat.QR_CODE, width, height)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            Log.d("TAG", "generateQRCode: "+e.message)
        }
        return bitmap
    }


    private fun payloadData(): String {
        // Amount is sent in the smallest currency unit
        priceLong = Math.round(price.toDouble() * 100)

        // Spot Generate Rendom Transaction ID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        val idOne  = Random().nextInt().toString()
        // The id joins a random int, written as text, with the current seconds, and substring(1,
        // 10) keeps the characters at indexes 1 to 9. For example, "-123" and "1700000000" join to
        // "-1231700000000" and give "123170000", so mTXNId becomes "TXNT2P123170000".
        val idTwo  : Long = (System.currentTimeMillis() / 1000)
        val idThree  = idOne + idTwo

        // Transaction ID Num >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        val idFor  = idThree.substring(1,10)
        mTXNId = "TXNT2P$idFor"


        // Gson serialises this map into the JSON payload; the amount goes in as the Long computed
        // above.
        val payLoad = HashMap<String,Any>()
        payLoad["merchantId"] = MerchantId
        payLoad["transactionId"] = mTXNId
        payLoad["merchantOrderId"] = "ORD${idThree.substring(1,10)}"
        payLoad["amount"] = priceLong
        payLoad["expiresIn"] = 360
        payLoad["storeId"] = "storeIdt2p"
        payLoad["terminalId"] = "terminalidt2p"

        val gson = Gson()
        val payLoadJson = gson.toJson(payLoad)

        return payLoadJson
    }

    //Encoded Whole Json Object Generate >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private fun getBase64(payload: String): String {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(payload.toByteArray(Charset.forName("UTF-8")))
            } else {
                android.util.Base64.encodeToString(payload.toByteArray(), android.util.Base64.DEFAULT);
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            throw RuntimeException(e)
        }
    }


    //Hexa Decimal Header Calculation >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private fun getHeaderXverify(dataString64: String): String {
        val headerForXverifyString: String =
            dataString64 + "/v3/qr/init" + Saltkey
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val hash = digest!!.digest(headerForXverifyString.toByteArray(StandardCharsets.UTF_8))
        val hexString = StringBuffer()
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString() + "###" + SaltIndex
    }


    /**
     * Same scheme as the QR header, but the hashed string is the status path for this merchant and
     * transaction followed by the salt key.
     */
    private fun getHeaderXverifyForStatus(merchantId : String,transactionId:String): String {
        val headerForXverifyString: String =
            "/v3/transaction/" + merchantId + "/" + transactionId + "/status" + Saltkey
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val hash = digest!!.digest(headerForXverifyString.toByteArray(StandardCharsets.UTF_8))
        val hexString = StringBuffer()
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString() + "###" + SaltIndex
    }

    /**
     * Same scheme again, hashing the cancel path for this merchant and transaction followed by the
     * salt key.
     */
    private fun getHeaderXverifyForCancel(merchantId : String,transactionId:String): String {
        val headerForXverifyString: String =
            "/v3/charge/" + merchantId + "/" + transactionId + "/cancel" + Saltkey
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val hash = digest!!.digest(headerForXverifyString.toByteArray(StandardCharsets.UTF_8))
        val hexString = StringBuffer()
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString() + "###" + SaltIndex
    }


    // API Call >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    fun apiRetrofit(x_verify_header: String, rawdata : String, linearQR: LinearLayout, imgQR : ImageView){
        showLoading("", "")
        val retrofit = Retrofit.Builder()
            .baseUrl(Constant.PHONEPE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(NetworkService::class.java)
        val headerMap = HashMap<String, String>()
        headerMap["X-VERIFY"] = x_verify_header
        val payloadRequest = HashMap<String, String>()
        payloadRequest["request"] = rawdata
        val call = service.getQR(headerMap,payloadRequest)
        call?.enqueue(object : Callback<QRGenResponse> {
            override fun onResponse(call: Call<QRGenResponse>, response: Response<QRGenResponse>) {
                val statusLine = response.toString()
                println("Server response : " + statusLine + Exception().stackTrace[0].lineNumber)
                val statusCode: Int = response.code()
                if (response.isSuccessful) {
                    val respo = response.body()
                    linearQR.visibility = View.VISIBLE
                    // The !! throws when a successful response has no QR string.
                    imgQR.setImageBitmap(generateQRCode(respo?.data?.qrString!!))
                    stopShowingLoading()
                } else if (statusCode == 401) {
                    println("Server Error : $statusCode")
                    stopShowingLoading()
                } else {
                    println("Server Error :" + Exception().stackTrace[0].lineNumber)
                    stopShowingLoading()
                }
            }

            override fun onFailure(call: Call<QRGenResponse>, t: Throwable) {
                println("Server Error :" + Exception().stackTrace[0].lineNumber)
                stopShowingLoading()
            }
        })
    }
    /**
     * Sends the full status URL with a header computed for the same merchant and transaction id.
     * Success closes the COD dialog and opens the OTP dialog, and the other three codes listed
     * only show the message. A code outside the four leaves the loading state showing.
     */
    fun apiRetrofitStatus(dialog: Dialog){
        showLoading("", "")
        val retrofit = Retrofit.Builder()
            .baseUrl(Constant.PHONEPE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(NetworkService::class.java)
        val headerMap = HashMap<String, String>()
        val headerXverify = getHeaderXverifyForStatus(MerchantId,mTXNId)

        headerMap["X-VERIFY"] = headerXverify

        val url = "${Constant.PHONEPE_URL}/v3/transaction/$MerchantId/$mTXNId/status"

        val call = service.get_txnStatus(headerMap,url)
        call?.enqueue(object : Callback<PaymentStatusResponse> {

            override fun onResponse(call: Call<PaymentStatusResponse>, response: Response<PaymentStatusResponse>) {
                val statusLine = response.toString()
                println("Server response : " + statusLine + Exception().stackTrace[0].lineNumber)

                val resCode = response.code()

                if (response.isSuccessful){
                    val respo = response.body()
                    Log.d("statusResponse", "${respo?.code}")

                    when(respo?.code){
                        "PAYMENT_SUCCESS" -> {
                            stopShowingLoading()
                            Toast.makeText(this@MyOrderListActivity,  "${respo?.message}", Toast.LENGTH_LONG).show()
                            dialog?.dismiss()
                            showOtpDialog()
                        }
                        "PAYMENT_PENDING" -> {
                            stopShowingLoading()
                            Toast.makeText(this@MyOrderListActivity,  "${respo?.message}", Toast.LENGTH_LONG).show()
                        }
                        "PAYMENT_ERROR" -> {
                            stopShowingLoading()
                            Toast.makeText(this@MyOrderListActivity,  "${respo?.message}", Toast.LENGTH_LONG).show()
                        }
                        "INTERNAL_SERVER_ERROR" -> {
                            stopShowingLoading()
                            Toast.makeText(this@MyOrderListActivity,  "${respo?.message}", Toast.LENGTH_LONG).show()
                        }

                    }

                } else if (resCode.equals(401)) {
                    println("Server Error : $resCode")
                    stopShowingLoading()
                } else {
                    Toast.makeText(this@MyOrderListActivity,  "PAYMENT IS PENDING", Toast.LENGTH_LONG).show()
                    println("Server Error :" + Exception().stackTrace[0].lineNumber)
                    stopShowingLoading()
                }
            }

            override fun onFailure(call: Call<PaymentStatusResponse>, t: Throwable) {

                println("Server Error :" + Exception().stackTrace[0].lineNumber)
                stopShowingLoading()
            }
        })
    }

    /**
     * Unlike the QR and status calls, this one shows no loading state. Only a "SUCCESS" code
     * closes the COD dialog; any other code shows the message and leaves the dialog open.
     */
    fun apiRetrofitTxnCancle(dialog: Dialog){
        val retrofit = Retrofit.Builder()
            .baseUrl(Constant.PHONEPE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(NetworkService::class.java)
        val headerMap = HashMap<String, String>()
        headerMap["Content-Type"] = "application/json"
        headerMap["X-VERIFY"] = getHeaderXverifyForCancel(MerchantId,mTXNId)
        val url = "${Constant.PHONEPE_URL}/v3/charge/$MerchantId/$mTXNId/cancel"

        val call = service.get_txnCancel(headerMap,url)
        call?.enqueue(object : Callback<PaymentStatusResponse> {
            override fun onResponse(call: Call<PaymentStatusResponse>, response: Response<PaymentStatusResponse>) {
                val statusLine = response.toString()
                println("Server response : " + statusLine + Exception().stackTrace[0].lineNumber)
                response.code()
                if (response.isSuccessful){
                    val respo = response.body()
                    Log.d("cancleResponse", "${respo?.code}")
                    when(respo?.code){
                        "SUCCESS" -> {
                            Toast.makeText(this@MyOrderListActivity,  "${respo?.message}", Toast.LENGTH_LONG).show()
                            dialog?.dismiss()
                        }
                        else -> {
                            Toast.makeText(this@MyOrderListActivity,  "${respo?.message}", Toast.LENGTH_LONG).show()
                            println("Server Error :" + Exception().stackTrace[0].lineNumber)
                        }

                    }
                }
            }

            override fun onFailure(call: Call<PaymentStatusResponse>, t: Throwable) {
                println("Server Error :" + Exception().stackTrace[0].lineNumber)
            }
        })
    }

    /**
     * Compares the elapsed time since the last recorded click with 1000 ms. With lastClickTime
     * 5000, a call at 5600 leaves it at 5000, and a call at 6200 stores 6200. The caller's next
     * step runs in both cases.
     */
    private fun preventDoubleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    private fun permissionDialog(mdialog: Dialog) {
        val builder = AlertDialog.Builder(this)
        builder
            .setMessage("are you sure to Cancel")
            .setPositiveButton("Yes"
            ) { di, which -> apiRetrofitTxnCancle(mdialog) }
            .setNegativeButton("No") { _, _ -> }
            .create()
            .show()
    }

    /**
     * With fine location granted, it builds the callback picked by start_status and starts
     * updates. Otherwise it requests the permission, and onRequestPermissionsResult calls this
     * method again after a grant.
     */
    private fun getLocationAccess() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            if (start_status == 1) {
                getLocationUpdates()
                startLocationUpdates()
            }
            else
            {
                getLocationUpdatesSource()
                startLocationUpdates()
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST
            )
        }
    }

    /**
     * Any grant in the location result retries getLocationAccess, and a full denial closes the
     * screen. Storage results follow the order of requestPermission: index 0 is write and index 1
     * is read, and anything short of both grants requests again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {
                when {
                    grantResults.contains(PackageManager.PERMISSION_GRANTED) -> {
                        getLocationAccess()
                    }
                    else -> {
                        Toast.makeText(
                            this,
                            "User has not granted location access permission",
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    }
                }
            }
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeExternalPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraPermission && writeExternalPermission) {
                    Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show()
                } else {
                    requestPermission()
                }
            }
        }
    }

    /**
     * Asks for high-accuracy fixes every 30000 ms, and no more often than every 20000 ms,
     * delivered to MyOrderListLocationCallback.
     */
    private fun getLocationUpdates() {
        locationRequest = LocationRequest()
        locationRequest.interval = 30000
        locationRequest.fastestInterval = 20000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = MyOrderListLocationCallback(this)
    }

    /**
     * With a null looper, updates are delivered on the calling thread's looper, which here is the
     * main thread. Location permission was already checked by getLocationAccess.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    /**
     * Removes the current callback, so the updates stop only if this callback is the one that was
     * started.
     */
    private fun stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            Log.d("stopLocationService", "locationCallback")
        }
    }


    /**
     * Picks the invoice URL by role. For example, a pickup partner with userID "9", cityId "4" and
     * "partner_today_order_invoice" gets INVOICE_URL +
     * "partner_today_order_invoice?pickup_partner=9&city=4". Vendors use the vendor URL without a
     * city, and other roles send pickup_boy. The URL is then opened by any app that can view it.
     */
    private fun downloadZipFile(file_type: String) {
        val actualUrl = "${Constant.INVOICE_URL}$file_type"

        val url: String
        url = if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name)) {
            if (cityId.isNotEmpty()) {
                "$actualUrl?pickup_partner=$userID&city=$cityId"
            } else {
                "$actualUrl?pickup_partner=$userID"
            }

        } else {
            if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.VENDOR.name)) {
                "${Constant.VENDOR_INVOICE_URL}$file_type?vendor=$userID"

            } else {
                if (cityId.isNotEmpty()) {
                    "$actualUrl?pickup_boy=$userID&city=$cityId"
                } else {
                    "$actualUrl?pickup_boy=$userID"
                }
            }
        }

        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    fun openNewTabWindow(urls: String, context: Context) {
        val openURL = Intent(Intent.ACTION_VIEW)
        val uri: Uri = Uri.parse(urls)
        openURL.data = uri
        val bundle = Bundle()
        bundle.putBoolean("new_window", true)
        openURL.putExtras(bundle)
        context.startActivity(openURL)
    }

    fun destinationCoordinates(): String {
        val sb = StringBuilder()
        val sb_orderId = StringBuilder()

        val val_size: Int = list.size
        for (i in 1..val_size) {
            if (i == 1) {
                sb.append("").append(list[i - 1].address?.position?.coordinates?.get(0)).append(",")
                    .append(list[i - 1].address?.position?.coordinates?.get(1))
                sb_orderId.append("").append(list[i - 1].id)
            } else {
                sb.append(",").append(list[i - 1].address?.position?.coordinates?.get(0)).append(",")
                    .append(list[i - 1].address?.position?.coordinates?.get(1))
                sb_orderId.append(",").append(list[i - 1].id)
            }
        }
        Log.d("destinationCoordinates", "" + sb)
        Log.d("sb_orderId", "" + sb_orderId)
        return sb.toString()
    }

    /**
     * Asks for the same interval and accuracy as getLocationUpdates, but its callback only stores
     * the last fix as "latitude,longitude" in source_coordinates for the next delivery-boy fetch.
     */
    private fun getLocationUpdatesSource() {
        locationRequest = LocationRequest()
        locationRequest.interval = 30000
        locationRequest.fastestInterval = 20000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(p0: LocationResult) {
                if (p0.locations.isNotEmpty()) {
                    val location = p0.lastLocation
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        MarkerOptions().position(latLng)
                        source_coordinates = location.latitude.toString() + "," + location.longitude
                        Log.d("source_coordinates", "" + source_coordinates)
                    }
                }
            }
        }
    }


    /**
     * Linear search of list by exact, case-sensitive id. It returns null when no row matches, and
     * setAdapter then skips that distance entry.
     */
    fun findCarnet(codeIsIn: String?): ResultItem? {
        for (row in list) {
            if (row.id.equals(codeIsIn, ignoreCase = false)) return row
        }
        return null
    }

    /**
     * Accepts only "yyyy-MM-dd'T'HH:mm:ss" input. Anything else, including the text "null", makes
     * parse throw ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun changeFormate(str: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date_str = simpleDateFormat.parse(str)
        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat1.format(date_str!!)
    }

    /**
     * Draws one A4-sized page (595 by 842) with the logo, header, QR code and one line per bundled
     * order number, starting at y 310 and 40 apart. Three orders are drawn at 310, 350 and 390.
     * The file is named after the first order number.
     */
    private fun generateBundlePDF( bmp1: Bitmap) {
        val bmpLogo = BitmapFactory.decodeResource(resources, R.drawable.logo)
        val scaleBitmapLogo = Bitmap.createScaledBitmap(bmpLogo, 90, 90, false)
        val scaleBitmap1 = Bitmap.createScaledBitmap(bmp1, 140, 140, false)

        val pdfDocument = PdfDocument()
        val paint = Paint()
        val titlePaint = Paint()
        val titlePaint1 = Paint()

        val myPageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
        val myPage = pdfDocument.startPage(myPageInfo)
        val canvas = myPage.canvas
        canvas.drawBitmap(scaleBitmapLogo, 56f, 40f, paint)

        titlePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        titlePaint.textSize = 14F
        titlePaint.color = ContextCompat.getColor(this, R.color.black)

        titlePaint1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        titlePaint1.color = ContextCompat.getColor(this, R.color.black)
        titlePaint1.textSize = 12F

        val paintBuyer = Paint()
        paintBuyer.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        paintBuyer.color = ContextCompat.getColor(this, R.color.black)
        paintBuyer.textSize = 28F

        canvas.drawText("Acme Freight Co, Springfield ", 209F, 80F, titlePaint)
        canvas.drawText("GST - 00AAAAA0000A0Z0", 209F, 100F, titlePaint1)

        canvas.drawBitmap(scaleBitmap1, 410f, 120f, paint)

        val linePaint1 = Paint()
        linePaint1.color = ContextCompat.getColor(this, R.color.colorPrimary)
        linePaint1.strokeWidth = 1F
        val linePaint2 = Paint()
        linePaint2.color = ContextCompat.getColor(this, R.color.colorPrimary)
        linePaint2.strokeWidth = 0.5F

        canvas.drawLine(56F, 130F, 539F, 130F, linePaint1)
        canvas.drawLine(56F, 250F, 539F, 250F, linePaint1)

        var bodyY = 270F
        canvas.drawText("Order List : ", 56F, bodyY, titlePaint)

        for (order in orderNoBundleList) {
            bodyY = bodyY + 40F
            canvas.drawText("Order ID : $order", 56F, bodyY, paintBuyer)
        }
        pdfDocument.finishPage(myPage)
        val pdfName = "Bundle_"+orderNoBundleList[0]+".pdf"
        val dir = File(Environment.getExternalStorageDirectory().toString(), "T2P_OrderPdf")
        dir.mkdir()
        val newFile = File(dir, pdfName)
        if (newFile.createNewFile()) {
            newFile.createNewFile()
        }

        try {
            pdfDocument.writeTo(FileOutputStream(newFile))
            Toast.makeText(
                this,
                "PDF file generated succesfully."
                , Toast.LENGTH_SHORT
            ).show()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        pdfDocument.close()
        // The activity finishes and starts again with its own intent, which clears the bundle
        // ticks, and the new PDF is then opened in a viewer.
        finish()
        val intent1 = intent
        startActivity(intent1)
        viewPdf(pdfName, "T2P_OrderPdf")
    }


    /**
     * Draws a one-page invoice. Each product row moves the y position down 10 for its text and 5
     * for its separator line, starting from 395. With two products, rows sit at 405 and 420 and
     * the lines at 410 and 425. The totals then follow every 20 units (445 to 565), with the last
     * line at 575 and SUB TOTAL at 595.
     */
    private fun generatePDF(bitmap: Bitmap, order: ResultItem) {

        val pdfBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo)
        //Scale the image using bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(pdfBitmap, 90, 90, false)
        val scaledQrBitmap = Bitmap.createScaledBitmap(bitmap, 140, 140, false)

        // Creating an object of PdfDocument class
        var myPdfDocument = PdfDocument()
        //Paint class holds the style and color info
        val myPaint = Paint()
        val titlePaint = Paint()
        val titleEnd = Paint()
        val subTitlePaint = Paint()
        val LinePaint = Paint()
        val LineRightPaint = Paint()
        //Page size 595 x 842 (A4 in points), page number 1
        val myPageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
        //We are indicating to start creating the page
        val myPage = myPdfDocument.startPage(myPageInfo)

        //Getting the canvas of the page
        val myCanvas: Canvas = myPage.canvas

        //Using Canvas.drawBitmap method to draw a Bitmap
        myCanvas.drawBitmap(
            scaledBitmap,
            56F,
            40F,
            myPaint
        )


        //Setting TextSize, Style and text color
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        titlePaint.textSize = 14f
        titlePaint.color = ContextCompat.getColor(this, R.color.black)

        titleEnd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        titleEnd.color = ContextCompat.getColor(this, R.color.black)
        titleEnd.textSize = 12f

        subTitlePaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        subTitlePaint.color = ContextCompat.getColor(this, R.color.black)
        subTitlePaint.textSize = 10f


        //Drawing Text on the PDF Canvas
        myCanvas.drawText(
            "Sample Foods Co, Exampleville ",
            209f,
            80f,
            titlePaint
        )
        myCanvas.drawText(
            "GST - 00XXXXX0000X0Z0",
            209f,
            100f,
            titleEnd
        )
        myCanvas.drawBitmap(
            scaledQrBitmap,
            410F,
            120F,
            myPaint
        )


        //Drawing a Line on the PDF Canvas
        LinePaint.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        LinePaint.setStrokeWidth(1f)

        LineRightPaint.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        LineRightPaint.setStrokeWidth(0.5f)

        myCanvas.drawLine(
            56f,
            130f,
            539f,
            130f,
            LinePaint
        )


        val orderDate: String = changeFormate("${order.createdDate}")
        val orderDateSplit = orderDate.split(" ")
        val orderdate: String = orderDateSplit[0]
        var ordertime: String = orderDateSplit[1]

        val deliverydate: String =  changeFormate("${order.deliveryDate}")
        val devlieryTime: List<String> =
            deliverydate.split(" ")


        myCanvas.drawText(
            "ORDER#${order.orderid}",
            56f,
            150f,
            titleEnd
        )

        myCanvas.drawText(
            "Order Date : " + orderdate,
            56f,
            170f,
            titleEnd
        )

        myCanvas.drawText(
            "Delivery Date : " + devlieryTime[0] + " " + order.timeslot,
            56f,
            190f,
            titleEnd
        )

        myCanvas.drawText(
            "Payment Method : ${order.gateway}",
            56f,
            210f,
            titleEnd
        )

        myCanvas.drawLine(
            56f,
            250f,
            539f,
            250f,
            LinePaint
        )


        myCanvas.drawText(
            "Shipping Address : ",
            56f,
            270f,
            titlePaint
        )

        myCanvas.drawText(
            "Contact name : ${order.address!!.contactName}",
            56f,
            290f,
            titleEnd
        )

        myCanvas.drawText(
            "${order.address.address}",
            56f,
            310f,
            titleEnd
        )

        myCanvas.drawText(
            "${order.address.address2} ${order.address.pincode}",
            56f,
            330f,
            titleEnd
        )

        myCanvas.drawText(
            "Contact number : ${order.address?.contactMobile}",
            56f,
            350f,
            titleEnd
        )


        myCanvas.drawLine(
            56f,
            360f,
            539f,
            360f,
            LinePaint
        )


        myCanvas.drawText(
            "Items",
            56f,
            380f,
            titlePaint
        )

        myCanvas.drawText(
            "Price",
            360f,
            380f,
            titlePaint
        )


        myCanvas.drawText(
            "QTY",
            410f,
            380f,
            titlePaint
        )


        myCanvas.drawText(
            "Price",
            460f,
            380f,
            titlePaint
        )


        myCanvas.drawLine(
            56f,
            390f,
            539f,
            390f,
            LinePaint
        )


        var startFrom = 395f


        val products = order.products
        if (products != null) {
            // An exception in the product loop is printed and the loop stops; rows drawn before it
            // stay on the page, and the totals are still drawn.
            try {
                for (product in products) {
                    startFrom += 10f
                    myCanvas.drawText(
                        "${product?.productname}",
                        56f,
                        startFrom,
                        subTitlePaint
                    )

                    myCanvas.drawText(
                        "₹ ${product?.product?.price}",
                        360f,
                        startFrom,
                        subTitlePaint
                    )

                    myCanvas.drawText(
                        "${product!!.quantity}",
                        410f,
                        startFrom,
                        subTitlePaint
                    )


                    myCanvas.drawText(
                        "₹ ${product.price}",
                        460f,
                        startFrom,
                        subTitlePaint
                    )

                    startFrom += 5f

                    myCanvas.drawLine(
                        56f,
                        startFrom,
                        539f,
                        startFrom,
                        LineRightPaint
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        startFrom += 20


        myCanvas.drawText(
            "Total",
            360f,
            startFrom,
            subTitlePaint
        )


        myCanvas.drawText(
            "₹ ${order.price}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "Shipping Price",
            360f,
            startFrom,
            subTitlePaint
        )


        myCanvas.drawText(
            "₹ ${order.totalShippingPrice}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "Packaging Price",
            360f,
            startFrom,
            subTitlePaint
        )

        myCanvas.drawText(
            "₹ ${order.totalPackingPrice}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "Total CGST",
            360f,
            startFrom,
            subTitlePaint
        )

        myCanvas.drawText(
            "₹ ${order.totalCGST}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "Total SGST",
            360f,
            startFrom,
            subTitlePaint
        )

        myCanvas.drawText(
            "₹ ${order.totalSGST}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "Total IGST",
            360f,
            startFrom,
            subTitlePaint
        )

        myCanvas.drawText(
            "₹ ${order.totalIGST}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "Discount",
            360f,
            startFrom,
            subTitlePaint
        )

        myCanvas.drawText(
            "₹ ${order.couponamount}",
            460f,
            startFrom,
            subTitlePaint
        )


        startFrom += 10

        myCanvas.drawLine(
            56f,
            startFrom,
            539f,
            startFrom,
            LinePaint
        )


        startFrom += 20

        myCanvas.drawText(
            "SUB TOTAL",
            360f,
            startFrom,
            titlePaint
        )

        myCanvas.drawText(
            "₹ ${order.finalprice}",
            460f,
            startFrom,
            titlePaint
        )

        //PdfDocument.finishPage(Page) signals the end of drawing the content of a PDF page
        myPdfDocument.finishPage(myPage)


        //Creating a pdf file name
        val myFilePath =
            "${order.orderid}.pdf"
        //Setting the location of the pdf file
        val filepath: String = Environment.getExternalStorageDirectory().toString()
        // The folder is created under external storage if it is missing. viewPdf rebuilds this
        // same path from the folder and file names, so the two must stay in step.
        val pdfFile = File(filepath, "T2P_OrderPdf")


        if (!pdfFile.isDirectory()) {
            pdfFile.mkdir()
        }

        val file = File(pdfFile, myFilePath)

        if (!file.exists()) {
            file.createNewFile()
        }

        try {
            myPdfDocument.writeTo(FileOutputStream(file))
            Toast.makeText(this, "PDF file generated succesfully.", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        myPdfDocument.close()


        viewPdf(myFilePath, "T2P_OrderPdf")


    }


    // Method for opening a pdf file
    private fun viewPdf(
        myFilename: String,
        myFoldername: String
    ) {
        val myFilepath = File(
            Environment.getExternalStorageDirectory().toString() + "/" + myFoldername + "/" + myFilename
        )
        // The authority string must match a FileProvider declared in the manifest. The read and
        // write grant flags let the receiving viewer open the content URI.
        val path: Uri = FileProvider.getUriForFile(this.applicationContext, "fenlezo.app.logistics.share", myFilepath);
        // Setting the intent for pdf reader
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(path, "application/pdf")
        pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show()
        }
    }

    private fun createPdf(bitmap: Bitmap, orderid: String) {
        var pdfdocument = PdfDocument()

        //making a page description for the content of each page
        val pageDescription = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()

        //create a new page with the pagedescription
        val page = pdfdocument.startPage(pageDescription)

        //format a painter
        val painter = Paint()

        //format fill color and fill the canvas accordingly
        painter.setColor(Color.parseColor("#ffffff"))
        page.canvas.drawPaint(painter)
        painter.setColor(Color.BLUE)
        //draw the bitmap and finish the page
        page.canvas.drawBitmap(bitmap, 0F, 0F, null)
        pdfdocument.finishPage(page)
        val path = Environment.getExternalStorageDirectory().toString()
        try {
            pdfdocument.writeTo(FileOutputStream(path+"/"+orderid+".pdf"))
            Toast.makeText(this, "File Saved : $path/${orderid}.pdf", Toast.LENGTH_LONG).show()
            val file = File(Environment.getExternalStorageDirectory(), "$orderid.pdf")
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Something wrong: $e", Toast.LENGTH_LONG).show()
        }
        pdfdocument.close()
    }

    /**
     * Returns true only when both write and read external storage are granted; onPrintQRPosition
     * calls it before it writes a PDF.
     */
    private fun checkPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(applicationContext, WRITE_EXTERNAL_STORAGE)

        val resultRead =
            ContextCompat.checkSelfPermission(applicationContext, READ_EXTERNAL_STORAGE)


        return result == PackageManager.PERMISSION_GRANTED && resultRead == PackageManager.PERMISSION_GRANTED;
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
    }


    private fun alertForPermission() {
    }

    override fun onNothingSelected(arg0: AdapterView<*>) {
    }

    override fun onUserStatusChange(id: String) {
    }
}
