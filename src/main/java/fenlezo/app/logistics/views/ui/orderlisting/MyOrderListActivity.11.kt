package fenlezo.app.logistics.views.ui.orderlisting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNUSED_PARAMETER", "RedundantSuppression")
@SuppressLint("SimpleDateFormat", "SetTextI18n", "UseCompatLoadingForDrawables")
class MyOrderListActivity : BaseActivity(), UserStatusListener, AdapterView.OnItemSelectedListener,
    SearchView.OnQueryTextListener {
    private lateinit var source_coordinates: String
    private val LOCATION_PERMISSION_REQUEST: Int
    private val PERMISSION_REQUEST_CODE: Int
    private lateinit var list: java.util.ArrayList<ResultItem>
    private var userID: String = ""
    private lateinit var cityId: String
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var orderNoBundleList: ArrayList<String>

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any granted entry in the location result is enough to continue; a full denial closes the
        // screen, as it cannot work without location.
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
                // Expects the camera result at index 0 and the storage result at index 1, so the
                // matching request must ask for exactly these two, in this order.
                val writeExternalPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraPermission && writeExternalPermission) {
                    Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show()
                } else {
                    // A denial asks again, so this repeats until both are granted or the user
                    // stops answering.
                    requestPermission()
                }
            }
        }
    }

    private fun getLocationUpdates() {
        locationRequest = LocationRequest()
        // Updates are requested every 30 s but accepted as often as every 20 s.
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
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            Log.d("stopLocationService", "locationCallback")
        }
    }


    private fun downloadZipFile(file_type: String) {
        val actualUrl = "http://203.0.113.10:2001/app/$file_type"

        val url: String
        // Pickup partners and the remaining roles filter by city only when cityId is non-empty;
        // vendors get a different host and no city filter. cityId must be set before this runs.
        url = if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.PICKUP_PARTNER.name)) {
            if (cityId.isNotEmpty()) {
                "$actualUrl?pickup_partner=$userID&city=$cityId"
            } else {
                "$actualUrl?pickup_partner=$userID"
            }

        } else {
            if (T2pLogisticApp.usertype.contentEquals(UserRolesNew.VENDOR.name)) {
                "https://api.logistics.example/production/app/$file_type?vendor=$userID"

            } else {
                if (cityId.isNotEmpty()) {
                    "$actualUrl?pickup_boy=$userID&city=$cityId"
                } else {
                    "$actualUrl?pickup_boy=$userID"
                }
            }
        }

        // The file is fetched by whatever app handles ACTION_VIEW for the URL, not by this
        // activity.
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

    /**
     * Flattens all stored coordinates in their array order, comma-separated: orders at [77.1,
     * 28.6] and [72.8, 19.0] give "77.1,28.6,72.8,19.0". An order without an address adds
     * "null,null", and an empty list returns "".
     */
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
                        // Built as latitude then longitude, whereas destinationCoordinates keeps
                        // the stored array order.
                        source_coordinates = location.latitude.toString() + "," + location.longitude
                        Log.d("source_coordinates", "" + source_coordinates)
                    }
                }
            }
        }
    }



    /**
     * Case-sensitive exact match on id; returns the first matching row, or null if none matches.
     */
    fun findCarnet(codeIsIn: String?): ResultItem? {
        for (row in list) {
            if (row.id.equals(codeIsIn, ignoreCase = false)) return row
        }
        return null
    }

    @SuppressLint("SimpleDateFormat")
    fun changeFormate(str: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date_str = simpleDateFormat.parse(str)
        val simpleDateFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat1.format(date_str!!)
    }

    private fun generateBundlePDF( bmp1: Bitmap) {
        val bmpLogo = BitmapFactory.decodeResource(resources, R.drawable.logo)
        val scaleBitmapLogo = Bitmap.createScaledBitmap(bmpLogo, 90, 90, false)
        val scaleBitmap1 = Bitmap.createScaledBitmap(bmp1, 140, 140, false)

        val pdfDocument = PdfDocument()
        val paint = Paint()
        val titlePaint = Paint()
        val titlePaint1 = Paint()

        // 595 x 842 points is A4 at 72 points per inch.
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

        // Rules run from 56 to 539, leaving a 56-point margin on each side of the 595-point page.
        canvas.drawLine(56F, 130F, 539F, 130F, linePaint1)
        canvas.drawLine(56F, 250F, 539F, 250F, linePaint1)

        var bodyY = 270F
        canvas.drawText("Order List : ", 56F, bodyY, titlePaint)

        // Each order id is drawn 40 points below the previous one, starting at 310. There is only
        // one page, so from the 15th order on, the text falls below the 842-point page height.
        for (order in orderNoBundleList) {
            bodyY = bodyY + 40F
            canvas.drawText("Order ID : $order", 56F, bodyY, paintBuyer)
        }
        pdfDocument.finishPage(myPage)
        // The file is named after the first order, so the list must not be empty. createNewFile
        // leaves an existing file in place, and writeTo then overwrites it.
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
        // Restarts this activity with its own intent so the list reloads, then opens the new PDF
        // from the same folder.
        finish()
        val intent1 = intent
        startActivity(intent1)
        viewPdf(pdfName, "T2P_OrderPdf")
    }


}
