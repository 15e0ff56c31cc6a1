/*
 * Shows one order's details and lets a delivery user complete or reject it after entering an OTP.
 * onCreate runs setupView, which obtains the view model, registers LiveData observers, fills the
 * screen from intent extras, and then fetches the full order, whose result overwrites most of the
 * figures. The complete and reject buttons request an OTP and open OTPDialog. The shared
 * isOrderComplete flag then tells onOTPSubmitted whether to send a completion or a rejection.
 * Either success shows an alert whose OK button returns RESULT_OK to the caller and closes the
 * screen.
 */
package fenlezo.app.logistics.views.ui.orderdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_order_detail.*
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderRequest
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderResponse
import fenlezo.app.logistics.data.model.manageorder.DetailedOrderResponse
import fenlezo.app.logistics.data.model.manageorder.ItemsItem
import fenlezo.app.logistics.data.model.manageorder.OrderRejectRequest
import fenlezo.app.logistics.data.model.manageorder.RequestOtp
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRoles
import fenlezo.app.logistics.views.adapter.OrderItemAdapter
import fenlezo.app.logistics.views.dialog.OTPDialog
import fenlezo.app.logistics.views.ui.base.BaseActivity

class OrderDetailActivity : BaseActivity(), OTPDialog.OnOTPDialogActionListener {

    /**
     * Order fields copied from intent extras in initViews. An absent extra becomes the text
     * "null", because toString on a null String? returns that literal rather than an empty string.
     */
    private var orderId: String = ""
    private var orderStatus: String = ""
    private var price: String = ""
    private var totalCGST: String = ""
    private var totalIGST: String = ""
    private var totalSGST: String = ""
    private var couponamount: String = ""
    private var totalPackingPrice: String = ""
    private var totalShippingPrice: String = ""
    private var finalprice: String = ""
    private var gateway: String = ""
    private var contactName: String = ""
    private var address: String = ""
    private var address2: String = ""
    private var city: String = ""
    private var pincode: String = ""
    private var contactMobile: String = ""
    private var userID: String = ""
    lateinit var viewModel: OrderDetailActivityViewModel
    private lateinit var adapter: OrderItemAdapter
    private lateinit var otpDialog: OTPDialog
    /**
     * Set by the button that opened the OTP flow: true for complete, false for reject. Both
     * onOTPSubmitted and onOTPRetryRequest read it later.
     */
    private var isOrderComplete = false
    /**
     * Empty until displayOrderDetail stores the fetched shipping address, so the map button shows
     * a toast before the details arrive.
     */
    private var userAdress = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        setupView()
    }

    private fun setupView() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderDetailActivityViewModel::class.java)
        setupObservers(viewModel)
        initViews()
        addObserver()
        // initViews must run before this call because it fills orderId from the intent; otherwise
        // the fetch would send the empty default.
        fetchOrderDetails()
    }

    private fun initViews() {

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        orderStatus = intent.getStringExtra("orderStatus").toString()
        orderId = intent.getStringExtra("orderId").toString()
        price = intent.getStringExtra("price").toString()
        totalCGST = intent.getStringExtra("totalCGST").toString()
        totalIGST = intent.getStringExtra("totalIGST").toString()
        totalSGST = intent.getStringExtra("totalSGST").toString()
        couponamount = intent.getStringExtra("couponamount").toString()
        totalPackingPrice = intent.getStringExtra("totalPackingPrice").toString()
        totalShippingPrice = intent.getStringExtra("totalShippingPrice").toString()
        finalprice = intent.getStringExtra("finalprice").toString()
        gateway = intent.getStringExtra("gateway").toString()
        contactName = intent.getStringExtra("contactName").toString()
        address = intent.getStringExtra("address").toString()
        address2 = intent.getStringExtra("address2").toString()
        city = intent.getStringExtra("city").toString()
        pincode = intent.getStringExtra("pincode").toString()
        contactMobile = intent.getStringExtra("contactMobile").toString()


        val userData = userPreferences.getUserData()


        // When user data is stored, result.id must be non-null or the !! throws. With no stored
        // user, userID stays empty, and the later toInt calls in requestOtp and onOTPSubmitted
        // would throw NumberFormatException.
        userID = if (userData != null) userData.result?.id!! else ""

        btnOpenMapForLocation.setOnClickListener {
            if (userAdress.isNotEmpty()) {
                // The geo URI with 0,0 and a q query asks a maps app to search for the address
                // text rather than a fixed point.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${userAdress}"))
                startActivity(intent)
            } else {
                showToast("Uknown location.")
            }
        }

        // The OTP request is sent and the dialog opened at once, without waiting for the request
        // result; requestOtpUseCase only toggles the loading state.
        btnCompleteOrder.setOnClickListener {
            isOrderComplete = true
            requestOtp("complete")
            displayOtpDialog()
        }

        btnRejectOrder.setOnClickListener {
            isOrderComplete = false
            requestOtp("cancel")
            displayOtpDialog()
        }

        title = "# $orderId"


        // finalprice must parse as a float or toFloat throws; for example "249.6" rounds to 250
        // before being passed to the Rs_Int format.
        tvTotal.text = SpannableString(getString(R.string.Rs_Int, finalprice.toFloat().roundToInt()))
        tvTotalItemCostValue.text = SpannableString(getString(R.string.Rs) +" "+ price)


        tvShippingCost.text = SpannableString(getString(R.string.Rs) + " " + totalShippingPrice)

        //Add CGST, SGST, IGST
        tvCGSTValue.text = SpannableString(getString(R.string.Rs) +" "+ totalCGST)
        tvSGSTValue.text = SpannableString(getString(R.string.Rs) +" "+ totalSGST)
        tvIGSTValue.text = SpannableString(getString(R.string.Rs) +" "+ totalIGST)
        // An empty coupon amount is shown as 0.0. A missing extra arrives as "null", which is
        // non-empty and so is shown as it stands.
        if(couponamount.isNotEmpty()){
            tvDiscountValue.text = SpannableString(getString(R.string.Rs) +" "+ couponamount)
        }
        else{
            tvDiscountValue.text = SpannableString(getString(R.string.Rs)+" "+ "0.0")
        }
        tvPackagingRateValue.text = SpannableString(getString(R.string.Rs) + " " + totalPackingPrice)
        paymentMethod.text = gateway.toUpperCase()

        // Html.fromHtml renders the bold label and coloured bullet, followed by the address parts
        // joined with single spaces.
        val shipping = "<b> <font color='#FF9800'>• </font> Customer Address : </b> " + contactName + " " + address + " " + address2 + " " + city + " " + pincode
        tvShippingAddress.text = Html.fromHtml(shipping)

        val shipping12 = "<b> <font color='#FF9800'>• </font> Customer Number : </b> " + contactMobile
        tvCustomerPhone.text = Html.fromHtml(shipping12)

        // The tag keeps the raw number, so the click dials that text rather than the styled label.
        tvCustomerPhone.tag = contactMobile
        tvCustomerPhone.setOnClickListener { openDialor(tvCustomerPhone.tag.toString()) }

    }

    private fun fetchOrderDetails() {
        viewModel.fetchOrderDetail(orderId)
    }

    /**
     * Wraps the single orderId in a list, because the request takes order_ids, and asks for status
     * out-for-delivery.
     */
    private fun doUpdateOrderStatus(userID: String, orderId: String) {
        var inpt = ArrayList<String>()
        inpt.add(orderId)
        viewModel.updateOrderStatus(RequestUpdateOrderStatus(user_id = userID, order_ids = inpt, status = "out-for-delivery"))
    }

    /**
     * Each of the four streams maps Result the same way: Loading shows the spinner, and every
     * other state hides it. Success then acts, Error shows the exception's localized message,
     * InAppError shows its msg, and anything else shows the generic errorOccur string.
     */
    private fun addObserver() {
        viewModel.orderDetailUseCase.observe().observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success -> {
                    stopShowingLoading()
                    displayOrderDetail(result.data)
                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(result.exception.localizedMessage)
                }
                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(result.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })


        viewModel.rejectUseCase.observe().observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success -> {
                    stopShowingLoading()

                    // Closes the OTP dialog before rejectAlert opens, so the alert is not layered
                    // over it.
                    if (otpDialog != null)
                        otpDialog.dismiss()
                    rejectAlert()
                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(result.exception.localizedMessage)
                }
                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(result.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })

        viewModel.completeOrderUseCase.observe().observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success -> {
                    stopShowingLoading()

                    if (otpDialog != null)
                        otpDialog.dismiss()

                    completeAlert(result.data)
                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(result.exception.localizedMessage)
                }
                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(result.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })

        // Success only hides the loading indicator, because the OTP dialog was already opened by
        // the button handler.
        viewModel.requestOtpUseCase.observe().observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> {
                    showLoading("", "")
                }
                is Result.Success -> {
                    stopShowingLoading()
                }
                is Result.Error -> {
                    stopShowingLoading()
                    showMessage(result.exception.localizedMessage)
                }
                is Result.InAppError -> {
                    stopShowingLoading()
                    showMessage(result.msg)
                }
                else -> {
                    stopShowingLoading()
                    showMessage(getString(R.string.errorOccur))
                }
            }
        })
    }

    /**
     * Each call builds a new dialog and replaces the field. Registering this activity as listener
     * routes submit and retry back to onOTPSubmitted and onOTPRetryRequest.
     */
    private fun displayOtpDialog() {
        otpDialog = OTPDialog(this)
        otpDialog.setOnOTPDialogActionListener(this)
        otpDialog.show()
    }


    private fun rejectAlert() {

        val builder = AlertDialog.Builder(this)

        // OK leads to setResultBack, so the caller receives RESULT_OK after a successful
        // rejection.
        builder.setMessage("Thanks !!, The order has been closed successfully")
            .setPositiveButton("OK") { dialog, which -> setResultBack() }
            .setTitle(getString(R.string.app_name))
        val alertDialog = builder.create()
        alertDialog.show()

    }

    private fun completeAlert(orderResponse: CompleteOrderResponse) {
        // The OTP counts as valid only when the returned status is exactly Delivered, matched
        // case-sensitively. A null data or orderStatus makes the !! throw.
        val isOtpValid = orderResponse.data?.orderStatus?.contentEquals("Delivered")!!
        val builder = AlertDialog.Builder(this)

        // On an invalid OTP the alert just dismisses and the activity stays open, so the user can
        // press complete again for a new OTP.
        builder.setMessage(if (isOtpValid) "Your order delivery is completed" else "Invalid otp, Please try after entering the correct otp")
            .setPositiveButton("OK") { dialog, which ->
                if (isOtpValid) {
                    dialog.dismiss()
                    setResultBack()
                } else dialog.dismiss()
            }
            .setTitle(getString(R.string.app_name))
        val alertDialog = builder.create()
        alertDialog.show()
    }


    private fun setResultBack() {
        // The result is set before finish so the calling screen receives it when this one closes.
        setResult(RESULT_OK)
        finish()
    }

    private fun displayOrderDetail(orderResponse: DetailedOrderResponse) {
        // Only the first element of data is used; items must be non-null or the !! on the adapter
        // line throws.
        val items: List<ItemsItem>? = orderResponse.data?.get(0)?.items
        val mData = orderResponse.data?.get(0)

        rvCheckOutCart.layoutManager = LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        rvCheckOutCart.isNestedScrollingEnabled = false
        adapter = OrderItemAdapter(items!!)
        rvCheckOutCart.adapter = adapter


        // Sums each item's itemTotal as a Long; for example, totals of 120 and 80 give 200 for the
        // item-cost row.
        var itemsAmount: Long = 0

        items.forEach {
            itemsAmount += it.itemTotal.toLong()
        }


        // Replaces the intent-based total with the server's orderTotal, rounded the same way as in
        // initViews.
        tvTotal.text = SpannableString(getString(R.string.Rs_Int, orderResponse.data!![0].orderTotal!!.toFloat().roundToInt()))

        tvTotalItemCostValue.text = SpannableString(getString(R.string.Rs_Int, itemsAmount))

        // Shipping, CGST, SGST and packaging are shown as whole amounts via toLong. IGST and
        // discount keep the values set from the intent, since this method does not touch them.
        tvShippingCost.text = SpannableString(getString(R.string.Rs_Int, mData?.totalShipping?.toLong()))

        tvCGSTValue.text = SpannableString(getString(R.string.Rs_Int, mData?.cgst?.toLong()))


        tvSGSTValue.text = SpannableString(getString(R.string.Rs_Int, mData?.sgst?.toLong()))


        tvPackagingRateValue.text = SpannableString(getString(R.string.Rs_Int, mData?.packagingCharge?.toLong()))

        // Overwrites the HTML-styled address from initViews with the plain shippingAddress text.
        tvShippingAddress.text = orderResponse.data!![0].shippingAddress.toString()
        paymentMethod.text = orderResponse.data!![0].paymentMethod?.toUpperCase()

        // Compares the intent's status with lower-case delivered exactly; any other spelling
        // leaves the complete button visible.
        if (orderStatus.contentEquals("delivered")) {
            btnCompleteOrder.visibility = View.GONE
        }


        val usertype = T2pLogisticApp.usertype
        // Only when the app-wide usertype equals the LP_DELIVERY_MAN role name is
        // mDeliveryBoyLayout made visible; other roles leave it as the layout defines.
        if (usertype.contentEquals(UserRoles.LP_DELIVERY_MAN.name)) {
            mDeliveryBoyLayout.visibility = View.VISIBLE

        }


        userAdress = mData?.shippingAddress.toString()

    }


    /**
     * Completion sends the OTP as text, while rejection needs userID, orderId and the OTP all as
     * non-null numeric strings, since each is converted with toInt.
     */
    override fun onOTPSubmitted(otp: String?) {
        otpDialog.dismiss()
        if (isOrderComplete)
            markComplete(otp!!)
        else viewModel.orderReject(OrderRejectRequest(userID.toInt(), orderId.toInt(), otp?.toInt()!!))
    }

    override fun onOTPRetryRequest(otpDialog: OTPDialog?) {
        // A retry repeats the status of the button that started the flow, so the new OTP matches
        // the pending action.
        requestOtp(if (isOrderComplete) "complete" else "cancel")
    }

    private fun requestOtp(status: String) {
        // The status is complete or cancel. Both ids must be numeric strings, because they are
        // converted to Int for the request.
        viewModel.requestOtp(RequestOtp(userID.toInt(), orderId.toInt(), status))
    }

    private fun markComplete(opt: String) {
        viewModel.markOrderComplete(CompleteOrderRequest(userId = userID, orderId = orderId, otp = opt))
    }

    private fun openDialor(number: String) {
        val call = Uri.parse("tel:$number")
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. A
        // SecurityException from startActivity is shown as a long toast instead of crashing.
        val surf = Intent(Intent.ACTION_DIAL, call)

        try {
            startActivity(surf)
        } catch (se: SecurityException) {
            Toast.makeText(this, se.message, Toast.LENGTH_LONG).show()
        }

    }
}
