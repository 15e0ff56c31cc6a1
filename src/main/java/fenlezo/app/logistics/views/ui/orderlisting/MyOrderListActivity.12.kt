package fenlezo.app.logistics.views.ui.orderlisting

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.base.BaseActivity

class MyOrderListActivity : BaseActivity() , UserStatusListener, AdapterView.OnItemSelectedListener,
    SearchView.OnQueryTextListener {

    private val PERMISSION_REQUEST_CODE: Int

    private var price : String = ""



    /**
     * Draws the invoice on one A4 page (595 x 842 points) and writes it to
     * T2P_OrderPdf/<orderid>.pdf under external storage. It then opens that file in a viewer. All
     * content goes on that single page.
     */
    private fun generatePDF(bitmap: Bitmap, order: ResultItem) {

        // The logo is drawn at 90 x 90 and the QR code at 140 x 140. Filtering is off, so scaling
        // uses nearest-neighbour sampling.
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
        // The 140-point QR image covers x 410–550 and y 120–260.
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

        // Rules run from x 56 to 539, which leaves a 56-point margin on both sides of the
        // 595-point width.
        myCanvas.drawLine(
            56f,
            130f,
            539f,
            130f,
            LinePaint
        )


        // changeFormate must return the date and time separated by a space. If there is no space,
        // the split gives one element and index 1 throws IndexOutOfBoundsException.
        val orderDate: String = changeFormate("${order.createdDate}")
        val orderDateSplit = orderDate.split(" ")
        val orderdate: String = orderDateSplit[0]
        var ordertime: String = orderDateSplit[1]

        val deliverydate: String =  changeFormate("${order.deliveryDate}")
        // Only the date part of the delivery date is used. The time comes from order.timeslot.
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

        // The !! throws NullPointerException when the order has no address. Past this point the
        // compiler smart-casts order.address to non-null, so the next lines read it without a null
        // check.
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

        // The first Price column holds the per-item price and the second holds the row price. Both
        // headers read the same.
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
            // An exception on any row ends the loop early. The rows already drawn stay, and the
            // totals block is drawn from wherever startFrom stopped.
            try {
                for (product in products) {
                    // Each product row takes 15 points: 10 down to the text baseline, then 5 more
                    // down to its divider. Starting at 395, the first row's text is at 405 and its
                    // divider at 410. Three rows end at 440.
                    startFrom += 10f
                    myCanvas.drawText(
                        "${product?.productname}",
                        56f,
                        startFrom,
                        subTitlePaint
                    )

                    // This column prints the nested product's price, while the last column prints
                    // the row's own price.
                    myCanvas.drawText(
                        "₹ ${product?.product?.price}",
                        360f,
                        startFrom,
                        subTitlePaint
                    )

                    // A null product throws here. From this line on, product is smart-cast to
                    // non-null.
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

        // Each summary line sits 20 points below the one before, relative to wherever the product
        // rows ended.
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





        // The divider sits 10 points under Discount, and SUB TOTAL is placed 20 points below it.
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
        val pdfFile = File(filepath, "T2P_OrderPdf")


        if (!pdfFile.isDirectory()) {
            // mkdir creates only the last folder level, inside the external storage root.
            pdfFile.mkdir()
        }

        val file = File(pdfFile, myFilePath)

        // If a PDF for the same order id already exists, FileOutputStream truncates it, so the
        // file is overwritten.
        if (!file.exists()) {
            file.createNewFile()
        }

        try {
            myPdfDocument.writeTo(FileOutputStream(file))
            Toast.makeText(this, "PDF file generated succesfully.", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The document is closed whether or not the write succeeded.
        myPdfDocument.close()


        // viewPdf rebuilds the path from these two names. They must match the folder and file name
        // used above.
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
        // The authority must match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        val path: Uri = FileProvider.getUriForFile(this.applicationContext, "fenlezo.app.logistics.share", myFilepath);
        // Setting the intent for pdf reader
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(path, "application/pdf")
        pdfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The viewer app has no access to the content URI without these grants.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The page is sized to the bitmap in pixels, so one bitmap pixel equals one PDF point. The
     * file is written to the storage root, not to T2P_OrderPdf.
     */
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
        // The page is filled with white first, so transparent bitmap pixels come out white.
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

    private fun checkPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(applicationContext, WRITE_EXTERNAL_STORAGE)

        val resultRead =
            ContextCompat.checkSelfPermission(applicationContext, READ_EXTERNAL_STORAGE)



        // Returns true only when both read and write storage permissions are granted.
        return result == PackageManager.PERMISSION_GRANTED && resultRead == PackageManager.PERMISSION_GRANTED;
    }

    private fun requestPermission() {
        // The user's answer comes back to the activity tagged with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this as Activity, arrayOf(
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
