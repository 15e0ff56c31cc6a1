package fenlezo.app.logistics.views.ui.orderlisting

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64
import java.util.HashMap
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import fenlezo.app.logistics.data.model.payment.PaymentStatusResponse
import fenlezo.app.logistics.data.model.payment.QRGenResponse
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener,
    SearchView.OnQueryTextListener {
    private val LOCATION_PERMISSION_REQUEST: Int
    private var start_status = 0

    private var mTXNId  = ""
    private var price  = ""
    private var priceLong : Long = 0

    private var MerchantId  = "YOUR_MERCHANT_ID"
    private var Saltkey  = "YOUR_SALT_KEY"
    private var SaltIndex  = "1"
    private fun payloadData(): String {
        // Amount is sent in the smallest currency unit
        priceLong = Math.round(price.toDouble() * 100)

        // Spot Generate Rendom Transaction ID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        val idOne  = Random().nextInt().toString()
        val idTwo  : Long = (System.currentTimeMillis() / 1000)
        val idThree  = idOne + idTwo

        // Transaction ID Num >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        val idFor  = idThree.substring(1,10)
        mTXNId = "TXNT2P$idFor"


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
            .baseUrl("https://mercury-t2.phonepe.com")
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
    fun apiRetrofitStatus(dialog: Dialog){
        showLoading("", "")
        val retrofit = Retrofit.Builder()
            .baseUrl("https://mercury-t2.phonepe.com")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(NetworkService::class.java)
        val headerMap = HashMap<String, String>()
        val headerXverify = getHeaderXverifyForStatus(MerchantId,mTXNId)

        headerMap["X-VERIFY"] = headerXverify

        val url = "https://mercury-t2.phonepe.com/v3/transaction/$MerchantId/$mTXNId/status"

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

    fun apiRetrofitTxnCancle(dialog: Dialog){
        val retrofit = Retrofit.Builder()
            .baseUrl("https://mercury-t2.phonepe.com")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(NetworkService::class.java)
        val headerMap = HashMap<String, String>()
        headerMap["Content-Type"] = "application/json"
        headerMap["X-VERIFY"] = getHeaderXverifyForCancel(MerchantId,mTXNId)
        val url = "https://mercury-t2.phonepe.com/v3/charge/$MerchantId/$mTXNId/cancel"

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

    private fun preventDoubleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
    private var lastClickTime: Long = 0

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
}
