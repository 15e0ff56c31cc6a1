package fenlezo.app.logistics.views.ui.orderlisting

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.chaos.view.PinView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.jakewharton.rxbinding2.view.RxView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.model.lpappdata.LpAppData
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.utils.Utils
import fenlezo.app.logistics.views.adapter.OrderListAdapter
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

// This file is an excerpt: part 9 of 12 of the class. It covers the QR label print, the date pickers and
// date filtering, the search callbacks, the OTP and COD dialogs, and QR code generation.
// Members used here but declared in other parts:
// private fun fetchEndOrder()
// private fun verifyOtpByPickupboyOrder(otp: String)
// private fun setAdapter(pOrderList: ArrayList<ResultItem>)
// private fun payloadData(): String
// private fun getBase64(payload: String): String?
// private fun getHeaderXverify(dataString64: String): String?
// fun apiRetrofit(x_verify_header: String, rawdata: String, linearQR: LinearLayout, imgQR: ImageView)
// fun apiRetrofitStatus(dialog: Dialog)
// private fun preventDoubleClick()
// private fun permissionDialog(dialog: Dialog)
// fun changeFormate(str: String): String
// private fun generatePDF(bitmap: Bitmap, order: ResultItem)
// private fun checkPermission(): Boolean
// private fun requestPermission()
class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {
    /**
     * Epoch millis from the From picker; 0 until a date is chosen.
     */
    private var fromStrDate: Long = 0

    private var toStrDate: Long = 0
    private lateinit var list: ArrayList<ResultItem>
    private var orderListAdapter: OrderListAdapter? = null
    /**
     * Needs storage permission first. Without it, this tap only requests permission and nothing is
     * printed; the user must tap again once it is granted.
     */
    override fun onPrintQRPosition(pos: Int) {
        if (checkPermission()){
            val item = orderListAdapter?.updatedList!![pos]
            val orderId = item.orderid
            val status = item.status
            val express = if (item.express == "Y") true else false
            val gateway = item.gateway
            // The formatted date must contain a space. The first token is the order date, and d[1]
            // throws IndexOutOfBounds if there is no second token.
            val d = changeFormate("${item.createdDate}").split(" ")
            val type = d[0]
            val typeOfView = d[1]
            val address = item.address
            val myCityName = address?.city?.name

            var products = ""
            item.products?.forEach {
                products += "${it?.productname}-${it!!.quantity}\n"
            }
            // The bold Products header is added only when at least one product line exists.
            if (products.isNotEmpty()){
                products = "<b> <font color='#FF9800'>• </font> Products :</b> \n".plus(products)
            }

            val d2 = changeFormate("${item.deliveryDate}").split(" ")
            val deliveryDate = d2[0]
            val timeslot = "${item.timeslot}"
            val address2 = item.address

            // Throws NullPointerException if the order has no address or the address has no city.
            val additionalAddress = "Contact name : ${address2!!.contactName}" +
                    "\n${address2.address} ${address2.address2}" +
                    "\n${address2.city!!.name}" +
                    "\n${address2.pincode}" +
                    "\nContact number : ${address2?.contactMobile}"

            val strData = "ORDER#${orderId}" + "\nOrder Date : ${type}" + "\nDelivery Date : ${d2[0]} $timeslot" + "\nPayment Method : $gateway" + "\nShipping Address : \n$additionalAddress"

            // generateQRCode never returns null. If encoding fails, a blank bitmap still goes to
            // generatePDF.
            generatePDF(generateQRCode("" + strData), item)
        }else{
            requestPermission()
        }
    }
    @Inject lateinit var userPreferences: UserPreferences
    var myCalendar: Calendar =Calendar.getInstance()
    private var payment_mode: String ?=null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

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
                // set() below changes only the date fields. The hour, minute and second stay at
                // the moment of picking, so the stored millis carry that time of day.
                myCalendar =Calendar.getInstance()
                // monthOfYear is 0-based, like Calendar.MONTH. The toast above adds 1 only for
                // display.
                myCalendar.set(year, monthOfYear, dayOfMonth)
                updateLabel(isFromDate)
            }, year, month, day)

        // Caps selection at today, so no future date can be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }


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
            // 0 means that bound has not been picked yet. The list is filtered only once both From
            // and To are set, and again on every later pick.
            if (fromStrDate==0L || toStrDate==0L){

            }else{
                filterByDate()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Filters the full list field, not the rows currently shown. So a date range replaces any
     * earlier search filter. Each createdDate is converted to dd-MM-yyyy and parsed as local
     * midnight, then compared in epoch millis.
     */
    private fun filterByDate(){
        if (orderListAdapter != null && orderListAdapter!!.updatedList!=null){
            @SuppressLint("SimpleDateFormat") val formatter: DateFormat = SimpleDateFormat("dd-MM-yyyy")
            val newList = ArrayList<ResultItem>()
            list.forEach {
                val date = formatter.parse(Utils.changeDateFormat("${it.createdDate}"))
                val timeMilli = date.time

                // Both bounds are inclusive.
                if (fromStrDate <= timeMilli && toStrDate >= timeMilli){
                    newList.add(it)
                }
            }
            setAdapter(newList)
        }
    }

    /**
     * Submit and every keystroke both run the adapter filter. Returning true marks the event
     * handled.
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

    private fun saveCustomData(lpAppDataResponse: LpAppDataResponse) {
        val customLocalData = lpAppDataResponse.data
        if (customLocalData != null) {
            val gson = Gson()
            // Stored as JSON text so it can be restored from preferences later.
            val localStringData = gson.toJson(customLocalData, LpAppData::class.java)
            userPreferences.saveCustomData(localStringData)
            updateToolbarColor()
        }
    }

    private fun updateToolbarColor() {
        // Recolours only once custom data exists; the colour itself comes from the app's
        // colorPrimary resource.
        if (userPreferences.customData != null){
            if (supportActionBar != null)
                supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(getString(R.color.colorPrimary))))
        }
    }

    /**
     * Disabled buttons are grey with white text; enabled ones use colorPrimary.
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

    private fun showOtpDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_otp)

        val mPinView = dialog.findViewById<PinView>(R.id.pinView)
        val mButton = dialog.findViewById<Button>(R.id.btSubmit)
        val mButtonResendOTP = dialog.findViewById<Button>(R.id.btResendOTP)
        val ctvOTPResendCountDown = dialog.findViewById<TextView>(R.id.ctvOTPResendCountDown)

        // The countdown text refetches while the OTP dialog stays open. The resend button
        // dismisses the dialog first.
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
                    // Blocks repeated taps before verifying, so the OTP is sent once per submit.
                    preventDoubleClick()
                    val otp = mPinView.text.toString()
                    verifyOtpByPickupboyOrder(otp)
                    dialog.dismiss()
                }
        }

        dialog.show()
    }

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
                // -1 means no option is checked.
                if (checkedRadioButton != -1) {
                    val radio: RadioButton = gradgroup.findViewById(checkedRadioButton)
                    // Any option other than COD and the pay-link option requests a payment QR. The
                    // !! throws if either the base64 or the header helper returns null.
                    if ("COD" != radio.text && getString(R.string.send_pay_link) != radio.text) {
                        val payload = payloadData()
                        val dataString64 = getBase64(payload)!!
                        val x_verify_header = getHeaderXverify(dataString64)!!

                        apiRetrofit(x_verify_header, dataString64, linearQR, imgQR)
                    } else{
                        // COD and pay link show no QR, so any earlier QR is hidden.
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
               // COD and pay link both close this dialog and continue to OTP verification. Only
               // the remaining option checks payment status with apiRetrofitStatus instead.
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
            // Pixels are row-major, so pixel (x, y) sits at y*width + x. With width 400, pixel (3,
            // 2) is index 803.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y]) getResources().getColor(R.color.black) else getResources().getColor(
                    R.color.white
                )
            }
        }
        // ARGB_4444 uses half the memory of ARGB_8888. That is enough for pure black and white.
        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        return bitmap
    }

    /**
     * Encodes text as a 200x200 QR code into an ARGB_8888 bitmap. On WriterException it logs and
     * returns the untouched bitmap, so callers always get an image.
     */
    private fun generateQRCode(text: String): Bitmap {
        val width = 200
        val height = 200
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val codeWriter: MultiFormatWriter = MultiFormatWriter()
        try {
            val bitMatrix = codeWriter.encode(text, BarcodeFormat.QR_CODE, width, height)
            // Assumes the matrix is exactly width x height, the size requested from encode.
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
}
