/*
 * Binds one order row of a RecyclerView list: both renderView overloads look up the row's views,
 * fill them with HTML-styled text built from a ResultItem, and then show, hide or wire views
 * according to the global T2pLogisticApp.usertype and to whether this list is the assign screen.
 * User actions are not handled here but passed to the UserStatusListener together with the
 * holder's adapterPosition, read at the moment of the tap. These actions are status updates,
 * selection toggles, weight edits, notifications, QR printing, bundle selection and row taps. The
 * private helpers reformat server timestamps into display date and time, open the phone dialer,
 * and run the weight and notification dialogs. The role checks compare plain strings against enum
 * names, so a usertype matching no name falls into the generic branches.
 */
package fenlezo.app.logistics.views.adapter.viewholder

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import fenlezo.app.logistics.R
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.model.manageorder.DistanceItem
import fenlezo.app.logistics.data.model.manageorder.ResultItem
import fenlezo.app.logistics.utils.UserRoles
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.impl.UserStatusListener
import fenlezo.app.logistics.views.ui.orderlisting.ASSIGN_ORDER_SCREEN

/**
 * Holds one row of the order list. context supplies string resources, toasts, dialogs and the
 * dialer launch; interfaaceObject receives every user action from the row; orderAssignScreen is
 * compared with ASSIGN_ORDER_SCREEN to pick the selection-checkbox layout and to hold back the
 * pickup partner's status button.
 */
class OrderListViewHolder(
    val context: Context,
    itemView: View,
    val interfaaceObject: UserStatusListener,
    val orderAssignScreen: Int,
    val userRole: String

) : RecyclerView.ViewHolder(itemView) {

    /**
     * Fills the row and also uses the distance record for the Distance and Duration line. That
     * line appears only in the last role branch. Unlike the one-argument overload, this one never
     * shows or wires the print-QR and bundle views.
     */
    fun renderView(order: ResultItem, distanceItemItem: DistanceItem) {
        // Views are looked up again on every bind rather than cached in fields, so each call works
        // on the current itemView.
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val tvPickup_weight = itemView.findViewById<TextView>(R.id.tvPickup_weight)
        val tvDelivery_weight = itemView.findViewById<TextView>(R.id.tvDelivery_weight)
        val btnUpdateT_weight = itemView.findViewById<TextView>(R.id.btnUpdateT_weight)
        val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvAssignedStatus = itemView.findViewById<TextView>(R.id.tvAssignedStatus)
        val tvCity = itemView.findViewById<TextView>(R.id.tvCity)
        val tvOrderCity = itemView.findViewById<TextView>(R.id.tvOrderCity)
        val tvOrderDistance = itemView.findViewById<TextView>(R.id.tvOrderDistance)
        val tvPriceData = itemView.findViewById<TextView>(R.id.tvPriceData)
        val cbSelectionBundle = itemView.findViewById<CheckBox>(R.id.cb_SelectionBundle)
        val tvSelection = itemView.findViewById<CheckBox>(R.id.tvSelection)
        val tvNotification = itemView.findViewById<CheckBox>(R.id.tvNotification)
        val tvDeliveryZipCode = itemView.findViewById<TextView>(R.id.tvDeliveryZipCode)
        val tvCustomerPhone = itemView.findViewById<TextView>(R.id.tvCustomerPhone)
        val tvCustomerAddress = itemView.findViewById<TextView>(R.id.tvCustomerAddress)
        val tvExpress = itemView.findViewById<TextView>(R.id.tvExpress)
        val tvPaymentMode = itemView.findViewById<TextView>(R.id.tvPaymentMode)
        val tvDeliveryDate = itemView.findViewById<TextView>(R.id.tvDeliveryDate)
        val tvDeliveryTime = itemView.findViewById<TextView>(R.id.tvDeliveryTime)
        val tvUpdateStatus = itemView.findViewById<TextView>(R.id.tvUpdateStatus)
        val llPrintQR = itemView.findViewById<LinearLayout>(R.id.llPrintQR)

        // String.format renders a null orderid as "#null".
        tvTitle.text =
            String.format("#%s", order.orderid)

        // The label is bolded and its bullet coloured through inline HTML. The status is appended
        // unescaped, and a null status prints as the word null.
        val textData =
            "<b> <font color='#FF9800'>• </font>  <font color='#000'> Order status : </font> </b> ${order.status}"

        tvStatus.text = Html.fromHtml(textData)
        // Only the exact string "Y" counts as express; null, "y", "N" or anything else shows NO.
        if("Y"==order.express){
            val textExpress =
                "<b> <font color='#FF9800'>• </font>  <font color='#000'> Express : </font> </b> YES"
            tvExpress.text = Html.fromHtml(textExpress)
        } else {
            val textExpress =
                "<b> <font color='#FF9800'>• </font>  <font color='#000'> Express : </font> </b> NO"
            tvExpress.text = Html.fromHtml(textExpress)
        }

        val textpaymentMode =
            "<b> <font color='#FF9800'>• </font>  <font color='#000'> Payment Mode : </font> </b> ${order.gateway}"
        tvPaymentMode.text = Html.fromHtml(textpaymentMode)


        val strPick_weight = "<b> <font color='#FF9800'>• </font> Pickup Weight :</b> ${order.pickup_weight}"
        tvPickup_weight.text = Html.fromHtml(strPick_weight)

        val strDeli_weight = "<b> <font color='#FF9800'>• </font> Delivery Weight :</b> ${order.delivery_weight}"
        tvDelivery_weight.text = Html.fromHtml(strDeli_weight)

        // changeFormate rewrites a value with a T between date and clock time into the same value
        // with a space there. Splitting on the space therefore gives exactly two parts, the date
        // at index 0 and the time at index 1. If the stored value does not start with that
        // pattern, parsing throws and the bind stops here.
        var createAt = changeFormate(order.createdDate.toString())
        val createdAtDate = createAt.split(" ")
        tvDate.text = createdAtDate[0]

        tvTime.text = createdAtDate[1]

        // Only the date half of the delivery timestamp is shown; the delivery time line uses
        // timeslot instead of the clock part.
        val deliveryDate = changeFormate(order.deliveryDate.toString())
        val deliveryCreatedAtDate = deliveryDate.split(" ")
        val strDeliveryDate = "<b> <font color='#FF9800'>• </font> Delivery Date : </b> " + deliveryCreatedAtDate[0]
        tvDeliveryDate.text = Html.fromHtml(strDeliveryDate)

        val strDeliveryTime = "<b> <font color='#FF9800'>• </font> Delivery Time : </b> ${order.timeslot}"
        tvDeliveryTime.text = Html.fromHtml(strDeliveryTime)

        // The first matching role decides whose name appears: delivery roles see the delivery boy
        // and pickup roles see the pickup boy. Every other role always reads Un-assigned. A boy
        // whose fullName is empty counts as unassigned, but a non-null boy with a null fullName
        // throws at the !! operator.
        when {
            (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name) ||
                    (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name)->
                tvAssignedStatus.text = "Assigned to : ${if (order.deliveryBoy != null && order.deliveryBoy.fullName!!.isNotEmpty()) order.deliveryBoy.fullName else "Un-assigned"}"
            T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name ||
                    T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name-> tvAssignedStatus.text = "Assigned to : ${if (order.pickupBoy != null && order.pickupBoy.fullName!!.isNotEmpty()) order.pickupBoy.fullName else "Un-assigned"}"

            else -> tvAssignedStatus.text = "Assigned to : Un-assigned"
        }

        // Show update weight button to the PICKUP_PARTNER and DELIVERY_BOY
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name || T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) {
            btnUpdateT_weight.visibility = View.VISIBLE

            btnUpdateT_weight.setOnClickListener {
                // The dialog reports the typed weight back with adapterPosition read at submit
                // time, so the listener can find the order even if rows have shifted.
                showWeightUpdateDialog()
            }
        }


        // Four mutually exclusive branches decide which product, city, price and customer views
        // appear. They cover pickup partner or pickup boy, cargo partner, delivery partner, and
        // every other role.
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name ||
            T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name
        ) {
            // Each product adds "name-quantity<br>"; for example two products, Rice with quantity
            // 2 and Oil with quantity 1, give Rice-2<br>Oil-1<br>. A null entry in the list throws
            // at i!! after "null" has been appended for the name.
            val productlist = StringBuilder()
            // With a null product list tvDescription is not written at all in this branch, so it
            // keeps whatever text the view already held.
            if (order.products != null) {
                for (i in order.products.orEmpty()) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }

                val textDaaa =
                    "<b> <font color='#FF9800'>• </font> Products :</b> \n$productlist"

                // Html.fromHtml treats "\n" as whitespace, so the product entries are separated by
                // "<br>" to render one per line.
                tvDescription.text = Html.fromHtml(textDaaa)
            }
            // The safe calls let a missing address or city print as null instead of failing.
            val orderCity =
                "<b> <font color='#FF9800'>• </font> Order City :</b> ${order.address?.city?.name}"
            tvOrderCity.text = Html.fromHtml(orderCity)
            tvOrderCity.visibility = View.VISIBLE

            // Assigning a null address leaves the TextView empty.
            tvCity.text = order.cargoPartner?.address
            tvCity.visibility = View.VISIBLE

            // Pickup roles never see the price, the selection and notification boxes, or the
            // customer's phone and address.
            tvPriceData.visibility = View.GONE
            tvSelection.visibility = View.GONE
            tvNotification.visibility = View.GONE
            tvCustomerPhone.visibility = View.GONE
            tvCustomerAddress.visibility = View.GONE

        } else if (T2pLogisticApp.usertype == UserRolesNew.CARGO_PARTNER.name
        ) {

            val productlist = StringBuilder()
            if (order.products != null) {
                for (i in order.products.orEmpty()) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }
                val textDaaa =
                    "<b> <font color='#FF9800'>• </font> Products :</b> \n$productlist"

                tvDescription.text = Html.fromHtml(textDaaa)
            }

            // Unlike the pickup and delivery branches, the cargo partner is shown the delivery
            // partner's address rather than the cargo partner's.
            tvCity.text = order.deliveryPartner?.address
            tvCity.visibility = View.VISIBLE

            tvPriceData.visibility = View.GONE
            tvSelection.visibility = View.GONE
            tvNotification.visibility = View.GONE
            tvCustomerPhone.visibility = View.GONE
            tvCustomerAddress.visibility = View.GONE

        }else if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name
        ) {

            val productlist = StringBuilder()
            if (order.products != null) {
                for (i in order.products.orEmpty()) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }
                val textDaaa =
                    "<b> <font color='#FF9800'>• </font> Products :</b> \n$productlist"

                tvDescription.text = Html.fromHtml(textDaaa)
            }

            tvCity.text = order.cargoPartner?.address
            tvCity.visibility = View.VISIBLE

            // Delivery partners keep the customer phone and address visible, which the two
            // branches above hide.
            tvPriceData.visibility = View.GONE
            tvSelection.visibility = View.GONE
            tvNotification.visibility = View.GONE

            // The !! throws if the order has no address; after it the compiler treats address as
            // non-null, which is why the next lines use it without checks.
            val strCusPhone: String = "<b> <font color='#FF9800'>• </font> Customer Number : </b> ${order.address!!.contactMobile}"
            tvCustomerPhone.text = Html.fromHtml(strCusPhone)
            // The tag holds the number and the click listener is attached only when the number is
            // non-null. The listener reads the tag at click time, so it dials the number of the
            // order bound last. A null number clears the tag, making any listener left from
            // earlier a no-op.
            tvCustomerPhone.tag = order.address.contactMobile?.also {
                tvCustomerPhone.setOnClickListener {
                    tvCustomerPhone.tag?.let { openDialor(it.toString()) }
                }
            }

            // Null parts such as a missing address2 are printed as the word null, while a null
            // city throws at the !! operator.
            val strCusAdd: String = "<b> <font color='#FF9800'>• </font> Customer Address : </b> ${order.address.contactName + " " + order.address.address + " " + order.address.address2 + " " + order.address.city!!.name + " " + order.address.pincode}"
            tvCustomerAddress.text = Html.fromHtml(strCusAdd)

            tvDeliveryZipCode.visibility = View.VISIBLE
            tvDeliveryZipCode.text = Html.fromHtml("<b> <font color='#FF9800'>• </font> Delivery zipcode : </b> ${order.address.pincode}")
        } else {
            // Only vendors have the price hidden; for other roles in this branch the price view
            // keeps its current visibility while its text is still filled below.
            if (T2pLogisticApp.usertype == UserRolesNew.VENDOR.name)
                tvPriceData.visibility = View.GONE

            val orderCity =
                "<b> <font color='#FF9800'>• </font> Order City :</b> ${order.address?.city?.name}"
            tvOrderCity.text = Html.fromHtml(orderCity)
            tvOrderCity.visibility = View.VISIBLE

            tvCity.text = order.cargoPartner?.address
            tvCity.visibility = View.VISIBLE
            // The block runs only when a distance value exists. A missing duration still prints as
            // null. The newline between the two items does not break the line, so both appear side
            // by side.
            distanceItemItem.distances?.distance?.apply {
                val distanceData = "<b> <font color='#FF9800'>• </font> Distance :</b> ${this.text}" +
                        "\n" + "<b> <font color='#FF9800'>• </font> Duration :</b> ${distanceItemItem.distances?.duration?.text}"
                tvOrderDistance.text = Html.fromHtml(distanceData)
                tvOrderDistance.visibility = View.VISIBLE
            }


            // Rs_Float formats the price as a Float; the SpannableString is turned back into plain
            // text by the string template, so only the formatted characters reach the HTML.
            val priceMod =
                "<b> <font color='#FF9800'>• </font> Order amount : </b> ${
                    SpannableString(
                        context.getString(R.string.Rs_Float,order.finalprice?.toFloat())
                    )
                }"

            tvPriceData.text = Html.fromHtml(priceMod)

            val productlist = StringBuilder()
            // Here a null product list still leads to the Products line being set, just with
            // nothing after the label.
            order.products?.apply {
                for (i in this) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }
            }

            val textDaaa =
                "<b> <font color='#FF9800'>• </font> Products : </b>  $productlist"

            tvDescription.text = Html.fromHtml(textDaaa)

            val strCusPhone: String = "<b> <font color='#FF9800'>• </font> Customer Number : </b> ${order.address!!.contactMobile}"
            tvCustomerPhone.text = Html.fromHtml(strCusPhone)
            tvCustomerPhone.tag = order.address.contactMobile?.also {
                tvCustomerPhone.setOnClickListener {
                    tvCustomerPhone.tag?.let { openDialor(it.toString()) }
                }
            }

            val strCusAdd: String = "<b> <font color='#FF9800'>• </font> Customer Address : </b> ${order.address.contactName + " " + order.address.address + " " + order.address.address2 + " " + order.address.city!!.name + " " + order.address.pincode}"
            tvCustomerAddress.text = Html.fromHtml(strCusAdd)

            tvDeliveryZipCode.visibility = View.VISIBLE
            tvDeliveryZipCode.text = Html.fromHtml("<b> <font color='#FF9800'>• </font> Delivery zipcode : </b> ${order.address.pincode}")
        }
        // status is required to be non-null here because of the !!. Pickup partners get the action
        // only for the two vendor-ready statuses and never on the assign screen. Delivery
        // boys get it only for "DELIVERY BOY ASSIGN".
        if (((order.status!! == "ACCEPTED BY VENDOR" || order.status == "ready-to-pick-up") &&
                    orderAssignScreen != ASSIGN_ORDER_SCREEN && T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name) ||
            (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name &&
                    order.status == "DELIVERY BOY ASSIGN")
        ) {
            // Only the delivery boy's button text is replaced; for the pickup partner the label
            // comes from the layout or from what the view already showed.
            if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) {
                tvUpdateStatus.text =
                    "out-for-delivery"
            }
            tvUpdateStatus.visibility = View.VISIBLE
            // The status string is chosen again at click time: a delivery boy reports
            // out-for-delivery, a pickup partner reports verify.
            tvUpdateStatus.setOnClickListener {
                interfaaceObject.onOrderStatusChange(
                    if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) "out-for-delivery" else "verify",
                    adapterPosition
                )
            }
        } else {
            // Hiding the button in every other case stops a recycled row from offering an action
            // that does not apply to this order.
            tvUpdateStatus.visibility = View.GONE
        }

        // UserRoles.LPMANAGER and the UserRolesNew values are separate enums; only their names are
        // compared against usertype.
        if (T2pLogisticApp.usertype == UserRoles.LPMANAGER.name ||
            T2pLogisticApp.usertype == UserRolesNew.CARGO_PARTNER.name
        ) {
            // The partner details block is shown to LP managers and cargo partners. Both see the
            // delivery partner's name and phone.
            val llManagerLayout = itemView.findViewById<LinearLayout>(R.id.llManagerLayout)
            llManagerLayout.visibility = View.VISIBLE

            val tvLpPartnerName = itemView.findViewById<TextView>(R.id.tvManagerPartnerName)
            val tvLpPartnerPhone = itemView.findViewById<TextView>(R.id.tvManagerPartnerPhone)
            // An order with no delivery partner yet shows the two lines empty.
            val deliveryPartner = order.deliveryPartner
            tvLpPartnerName.text = "Partner Name: ${deliveryPartner?.fullName.orEmpty()}"
            tvLpPartnerPhone.text = "Partner Phone: ${deliveryPartner?.mobile.orEmpty()}"

            tvLpPartnerPhone.tag = deliveryPartner?.mobile

            // Tapping the phone dials the tag's number; with no delivery partner the tag is null
            // and the tap does nothing.
            tvLpPartnerPhone.setOnClickListener {
                tvLpPartnerPhone.tag?.let { openDialor(it.toString()) }
            }


        }

        // Delivery partners can only reach this branch through the assign screen, which is
        // the only case where the notification checkbox is made visible.
        if (orderAssignScreen == ASSIGN_ORDER_SCREEN || T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name ||
            T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name ||
            T2pLogisticApp.usertype == UserRolesNew.CARGO_PARTNER.name
        ) {
            // Within this branch the notification box becomes visible only for delivery partners;
            // the other roles reaching it do not have its visibility changed here.
            if(T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name){
                tvNotification.visibility = View.VISIBLE
            }
            tvSelection.visibility = View.VISIBLE
            // The box is checked only when v is exactly 1. A null v or any other value leaves it
            // unchecked.
            // The previous row's listener is dropped first, so setting the box reports nothing.
            tvSelection.setOnCheckedChangeListener(null)
            tvSelection.isChecked = 1 == order.V
            // buttonView.isChecked carries the same value as isChecked, so the listener is told 1
            // for ticked and 0 for unticked, with the row position read at the moment of the
            // change.
            tvSelection.setOnCheckedChangeListener { buttonView, isChecked ->

                interfaaceObject.onUserStatusChange(
                    if (buttonView.isChecked) 1 else 0,
                    adapterPosition
                )
            }

           // Only ticking leads to the confirmation dialog; unticking sends nothing to the
           // listener.
           tvNotification.setOnClickListener {
                if(tvNotification.isChecked){
                    sentNotification(tvNotification, adapterPosition)
                }


            }
        } else if (T2pLogisticApp.usertype == UserRolesNew.LP_MANAGER.name ||
            T2pLogisticApp.usertype == UserRolesNew.LP_HEAD.name ||
            T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name ||
            T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name
        ) {
            // These roles get no selection box and open the order by tapping the whole row
            // instead.
            tvSelection.visibility = View.GONE

            itemView.setOnClickListener {
                // TextUtils.isEmpty treats both null and an empty orderid as invalid, so the
                // listener only ever receives rows with an id.
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }
        }

        // The three blocks below give row taps to the pickup boy, the delivery boy and the cargo
        // partner. The checkbox branch above only does that for the LP, delivery partner and
        // pickup partner roles.
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name) {
            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }
        }
        if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) {
            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }
        }


        // The cargo partner reaches both the selection checkbox branch and this row tap, so it can
        // tick orders and also open them.
        if(T2pLogisticApp.usertype ==UserRolesNew.CARGO_PARTNER.name){
            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT).show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }


        }

    }

    /**
     * Fills the row without distance data. Unlike the two-argument overload, it also shows the
     * print-QR and bundle layouts for pickup and delivery partners and wires their taps.
     */
    fun renderView(order: ResultItem) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvAssignedStatus = itemView.findViewById<TextView>(R.id.tvAssignedStatus)
        val tvCity = itemView.findViewById<TextView>(R.id.tvCity)
        val tvOrderCity = itemView.findViewById<TextView>(R.id.tvOrderCity)
        val tvOrderDistance = itemView.findViewById<TextView>(R.id.tvOrderDistance)
        val tvPriceData = itemView.findViewById<TextView>(R.id.tvPriceData)
        val tvPickup_weight = itemView.findViewById<TextView>(R.id.tvPickup_weight)
        val tvDelivery_weight = itemView.findViewById<TextView>(R.id.tvDelivery_weight)
        val btnUpdateT_weight = itemView.findViewById<TextView>(R.id.btnUpdateT_weight)
        val cbSelectionBundle = itemView.findViewById<CheckBox>(R.id.cb_SelectionBundle)
        val tvSelection = itemView.findViewById<CheckBox>(R.id.tvSelection)
        val tvNotification = itemView.findViewById<CheckBox>(R.id.tvNotification)
        val tvDeliveryZipCode = itemView.findViewById<TextView>(R.id.tvDeliveryZipCode)
        val tvCustomerPhone = itemView.findViewById<TextView>(R.id.tvCustomerPhone)
        val tvCustomerAddress = itemView.findViewById<TextView>(R.id.tvCustomerAddress)
        val tvExpress = itemView.findViewById<TextView>(R.id.tvExpress)
        val tvPaymentMode = itemView.findViewById<TextView>(R.id.tvPaymentMode)
        val tvDeliveryDate = itemView.findViewById<TextView>(R.id.tvDeliveryDate)
        val tvDeliveryTime = itemView.findViewById<TextView>(R.id.tvDeliveryTime)
        val tvUpdateStatus = itemView.findViewById<TextView>(R.id.tvUpdateStatus)
        val llPrintQR = itemView.findViewById<LinearLayout>(R.id.llPrintQR)
        // Only this overload looks up the bundle layout, because only it changes the bundle's
        // visibility.
        val llPrintBundle = itemView.findViewById<LinearLayout>(R.id.llPrintBundle)

        tvTitle.text =
            String.format("#%s", order.orderid)

        val textData =
            "<b> <font color='#FF9800'>• </font>  <font color='#000'> Order status : </font> </b> ${order.status}"

        tvStatus.text = Html.fromHtml(textData)
        if("Y"==order.express){
            val textExpress =
                "<b> <font color='#FF9800'>• </font>  <font color='#000'> Express : </font> </b> YES"
            tvExpress.text = Html.fromHtml(textExpress)
        } else {
            val textExpress =
                "<b> <font color='#FF9800'>• </font>  <font color='#000'> Express : </font> </b> NO"
            tvExpress.text = Html.fromHtml(textExpress)
        }

        val textpaymentMode =
            "<b> <font color='#FF9800'>• </font>  <font color='#000'> Payment Mode : </font> </b> ${order.gateway}"
        tvPaymentMode.text = Html.fromHtml(textpaymentMode)


        val strPick_weight = "<b> <font color='#FF9800'>• </font> Pickup Weight :</b> ${order.pickup_weight}"
        tvPickup_weight.text = Html.fromHtml(strPick_weight)

        val strDeli_weight = "<b> <font color='#FF9800'>• </font> Delivery Weight :</b> ${order.delivery_weight}"
        tvDelivery_weight.text = Html.fromHtml(strDeli_weight)

        // The same T-to-space conversion as in the other overload; a created date not matching the
        // pattern throws before any role-specific view is touched.
        var createAt = changeFormate(order.createdDate.toString())
        val createdAtDate = createAt.split(" ")
        tvDate.text = createdAtDate[0]

        tvTime.text = createdAtDate[1]

        val deliveryDate = changeFormate(order.deliveryDate.toString())
        val deliveryCreatedAtDate = deliveryDate.split(" ")
        val strDeliveryDate = "<b> <font color='#FF9800'>• </font> Delivery Date : </b> " + deliveryCreatedAtDate[0]
        tvDeliveryDate.text = Html.fromHtml(strDeliveryDate)

        val strDeliveryTime = "<b> <font color='#FF9800'>• </font> Delivery Time : </b> ${order.timeslot}"
        tvDeliveryTime.text = Html.fromHtml(strDeliveryTime)

        // Delivery roles read the delivery boy and pickup roles the pickup boy; a null fullName on
        // a present boy throws.
        when {
            (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name) ||
                    (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name)->
                tvAssignedStatus.text = "Assigned to : ${if (order.deliveryBoy != null && order.deliveryBoy.fullName!!.isNotEmpty()) order.deliveryBoy.fullName else "Un-assigned"}"
            T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name ||
                    T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name-> tvAssignedStatus.text = "Assigned to : ${if (order.pickupBoy != null && order.pickupBoy.fullName!!.isNotEmpty()) order.pickupBoy.fullName else "Un-assigned"}"

            else -> tvAssignedStatus.text = "Assigned to : Un-assigned"
        }

        // Show update weight button to the PICKUP_PARTNER and DELIVERY_BOY
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name || T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) {
            btnUpdateT_weight.visibility = View.VISIBLE

            btnUpdateT_weight.setOnClickListener {
                showWeightUpdateDialog()
            }
        }


        // The same four role branches as the distance overload, with no distance line in the last
        // one.
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name ||
            T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name
        ) {
            val productlist = StringBuilder()
            if (order.products != null) {
                for (i in order.products.orEmpty()) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }

                val textDaaa =
                    "<b> <font color='#FF9800'>• </font> Products :</b> \n$productlist"

                tvDescription.text = Html.fromHtml(textDaaa)
            }
            val orderCity =
                "<b> <font color='#FF9800'>• </font> Order City :</b> ${order.address?.city?.name}"
            tvOrderCity.text = Html.fromHtml(orderCity)
            tvOrderCity.visibility = View.VISIBLE

            tvCity.text = order.cargoPartner?.address
            tvCity.visibility = View.VISIBLE

            tvPriceData.visibility = View.GONE
            tvSelection.visibility = View.GONE
            tvNotification.visibility = View.GONE
            tvCustomerPhone.visibility = View.GONE
            tvCustomerAddress.visibility = View.GONE

        } else if (T2pLogisticApp.usertype == UserRolesNew.CARGO_PARTNER.name
        ) {

            val productlist = StringBuilder()
            if (order.products != null) {
                for (i in order.products.orEmpty()) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }
                val textDaaa =
                    "<b> <font color='#FF9800'>• </font> Products :</b> \n$productlist"

                tvDescription.text = Html.fromHtml(textDaaa)
            }

            tvCity.text = order.deliveryPartner?.address
            tvCity.visibility = View.VISIBLE

            tvPriceData.visibility = View.GONE
            tvSelection.visibility = View.GONE
            tvNotification.visibility = View.GONE
            tvCustomerPhone.visibility = View.GONE
            tvCustomerAddress.visibility = View.GONE

        }else if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name
        ) {

            // A null product list skips the Products text entirely in this branch.
            val productlist = StringBuilder()
            if (order.products != null) {
                for (i in order.products.orEmpty()) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }
                val textDaaa =
                    "<b> <font color='#FF9800'>• </font> Products :</b> \n$productlist"
                tvDescription.text = Html.fromHtml(textDaaa)
            }

            tvCity.text = order.cargoPartner?.address
            tvCity.visibility = View.VISIBLE

            tvPriceData.visibility = View.GONE
            tvSelection.visibility = View.GONE
            tvNotification.visibility = View.GONE

            val strCusPhone: String = "<b> <font color='#FF9800'>• </font> Customer Number : </b> ${order.address!!.contactMobile}"
            tvCustomerPhone.text = Html.fromHtml(strCusPhone)
            tvCustomerPhone.tag = order.address.contactMobile?.also {
                tvCustomerPhone.setOnClickListener {
                    tvCustomerPhone.tag?.let { openDialor(it.toString()) }
                }
            }

            val strCusAdd: String = "<b> <font color='#FF9800'>• </font> Customer Address : </b> ${order.address.contactName + " " + order.address.address + " " + order.address.address2 + " " + order.address.city!!.name + " " + order.address.pincode}"
            tvCustomerAddress.text = Html.fromHtml(strCusAdd)

            tvDeliveryZipCode.visibility = View.VISIBLE
            tvDeliveryZipCode.text = Html.fromHtml("<b> <font color='#FF9800'>• </font> Delivery zipcode : </b> ${order.address.pincode}")
        } else {
            // Other roles in this fallback branch see the price, since only vendors have it
            // hidden.
            if (T2pLogisticApp.usertype == UserRolesNew.VENDOR.name)
                tvPriceData.visibility = View.GONE

            val orderCity =
                "<b> <font color='#FF9800'>• </font> Order City :</b> ${order.address?.city?.name}"
            tvOrderCity.text = Html.fromHtml(orderCity)
            tvOrderCity.visibility = View.VISIBLE

            tvCity.text = order.cargoPartner?.address
            tvCity.visibility = View.VISIBLE


            // finalprice is converted to Float before being formatted through the Rs_Float
            // resource.
            val priceMod =
                "<b> <font color='#FF9800'>• </font> Order amount : </b> ${
                    SpannableString(
                        context.getString(R.string.Rs_Float,order.finalprice?.toFloat())
                    )
                }"

            tvPriceData.text = Html.fromHtml(priceMod)

            val productlist = StringBuilder()
            order.products?.apply {
                for (i in this) {
                    productlist.append("${i?.productname}-${i!!.quantity}")
                    productlist.append("<br>")
                }
            }

            val textDaaa =
                "<b> <font color='#FF9800'>• </font> Products : </b>  $productlist"

            tvDescription.text = Html.fromHtml(textDaaa)

            val strCusPhone: String = "<b> <font color='#FF9800'>• </font> Customer Number : </b> ${order.address!!.contactMobile}"
            tvCustomerPhone.text = Html.fromHtml(strCusPhone)
            tvCustomerPhone.tag = order.address.contactMobile?.also {
                tvCustomerPhone.setOnClickListener {
                    tvCustomerPhone.tag?.let { openDialor(it.toString()) }
                }
            }

            val strCusAdd: String = "<b> <font color='#FF9800'>• </font> Customer Address : </b> ${order.address.contactName + " " + order.address.address + " " + order.address.address2 + " " + order.address.city!!.name + " " + order.address.pincode}"
            tvCustomerAddress.text = Html.fromHtml(strCusAdd)

            tvDeliveryZipCode.visibility = View.VISIBLE
            tvDeliveryZipCode.text = Html.fromHtml("<b> <font color='#FF9800'>• </font> Delivery zipcode : </b> ${order.address.pincode}")
        }
        // Pickup partners get the verify action only for the two vendor-ready statuses and never
        // on the assign screen; delivery boys get out-for-delivery only for DELIVERY BOY ASSIGN. A
        // null status throws at the !! operator before any role is checked.
        if (((order.status!! == "ACCEPTED BY VENDOR" || order.status == "ready-to-pick-up") &&
                    orderAssignScreen != ASSIGN_ORDER_SCREEN && T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name) ||
            (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name &&
                    order.status == "DELIVERY BOY ASSIGN")
        ) {
            if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) {
                tvUpdateStatus.text =
                    "out-for-delivery"
            }
            tvUpdateStatus.visibility = View.VISIBLE
            tvUpdateStatus.setOnClickListener {
                interfaaceObject.onOrderStatusChange(
                    if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) "out-for-delivery" else "verify",
                    adapterPosition
                )
            }
        } else {
            tvUpdateStatus.visibility = View.GONE
        }

        if (T2pLogisticApp.usertype == UserRoles.LPMANAGER.name ||
            T2pLogisticApp.usertype == UserRolesNew.CARGO_PARTNER.name
        ) {
            // LPMANAGER comes from UserRoles while the other roles come from UserRolesNew; only
            // the names are compared with usertype.
            val llManagerLayout = itemView.findViewById<LinearLayout>(R.id.llManagerLayout)
            llManagerLayout.visibility = View.VISIBLE

            val tvLpPartnerName = itemView.findViewById<TextView>(R.id.tvManagerPartnerName)
            val tvLpPartnerPhone = itemView.findViewById<TextView>(R.id.tvManagerPartnerPhone)
            // An order with no delivery partner yet shows the two lines empty.
            val deliveryPartner = order.deliveryPartner
            tvLpPartnerName.text = "Partner Name: ${deliveryPartner?.fullName.orEmpty()}"
            tvLpPartnerPhone.text = "Partner Phone: ${deliveryPartner?.mobile.orEmpty()}"

            tvLpPartnerPhone.tag = deliveryPartner?.mobile

            tvLpPartnerPhone.setOnClickListener {
                tvLpPartnerPhone.tag?.let { openDialor(it.toString()) }
            }


        }

        // On the assign screen every role gets the selection box, and delivery partners also get
        // the notification box.
        if (orderAssignScreen == ASSIGN_ORDER_SCREEN || T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name ||
            T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name ||
            T2pLogisticApp.usertype == UserRolesNew.CARGO_PARTNER.name
        ) {
            if(T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name){
                tvNotification.visibility = View.VISIBLE
            }
            tvSelection.visibility = View.VISIBLE
            // The previous row's listener is dropped first, so setting the box reports nothing.
            tvSelection.setOnCheckedChangeListener(null)
            // Setting the checked state comes after the old listener has been removed, so the bind
            // itself does not report a change for V.
            tvSelection.isChecked = 1 == order.V
            tvSelection.setOnCheckedChangeListener { buttonView, isChecked ->

                interfaaceObject.onUserStatusChange(
                    if (buttonView.isChecked) 1 else 0,
                    adapterPosition
                )
            }

            tvNotification.setOnClickListener {
                if(tvNotification.isChecked){
                    sentNotification(tvNotification, adapterPosition)
                }


            }
        } else if (T2pLogisticApp.usertype == UserRolesNew.LP_MANAGER.name ||
            T2pLogisticApp.usertype == UserRolesNew.LP_HEAD.name ||
            T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name ||
            T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name
        ) {
            // The LP roles and the two partner roles open an order by tapping the row instead of
            // using the selection box.
            tvSelection.visibility = View.GONE

            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }
        }

        // The pickup boy, the delivery boy and the cargo partner get their row taps from these
        // three blocks, because the selection branch above does not set one for them.
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_BOY.name) {
            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }
        }
        if (T2pLogisticApp.usertype == UserRolesNew.DELIVERY_BOY.name) {
            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }
        }


        if(T2pLogisticApp.usertype ==UserRolesNew.CARGO_PARTNER.name){
            itemView.setOnClickListener {
                if (TextUtils.isEmpty(order.orderid)) {
                    Toast.makeText(context.applicationContext, "Invalid order", Toast.LENGTH_SHORT).show()
                } else {
                    interfaaceObject.onSelectPosition(adapterPosition)
                }
            }


        }
        // Print QR and bundle selection are shown only to pickup and delivery partners; other
        // roles keep the visibility already set on these layouts.
        if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name ||
            T2pLogisticApp.usertype == UserRolesNew.DELIVERY_PARTNER.name) {
            llPrintQR.visibility = View.VISIBLE
            llPrintBundle.visibility = View.VISIBLE
        }

        // The listener is attached for every role, but a hidden layout receives no taps, so only
        // roles that can see it can print.
        llPrintQR.setOnClickListener {
            interfaaceObject.onPrintQRPosition(adapterPosition)
        }

        // Any bundle_qr other than 0 marks the order as already bundled. The toast appears, the
        // box is forced back off, and onBundlePrintQRSelect is not called for that order.
        cbSelectionBundle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (order.bundle_qr != 0){
                Toast.makeText(context,"Already in Bundle.",Toast.LENGTH_SHORT).show()
                cbSelectionBundle.isChecked =false
            }else {
                // For an unbundled order the listener gets 1 when the box is ticked and 0 when it
                // is unticked, together with the current row position.
                interfaaceObject.onBundlePrintQRSelect(
                    if (buttonView.isChecked) 1 else 0,
                    adapterPosition
                )
            }
        }
    }

    /**
     * Returns null for a null date. A null or blank timeZone falls back to the device's current
     * zone id. An unknown zone id makes TimeZone.getTimeZone return GMT, so the output is then
     * formatted in GMT.
     */
    fun formatDateToString(date: Date?, format: String, timeZone: String?): String? {
        // null check
        if (date == null) return null
        // construct format
        val sdf = SimpleDateFormat(format)
        // set time zone
        if (timeZone != null && !timeZone.trim { it <= ' ' }.isEmpty()) {
            sdf.timeZone = TimeZone.getTimeZone(timeZone)
        } else {
            sdf.timeZone = TimeZone.getTimeZone(Calendar.getInstance().timeZone.id)
        }
        // return the formatted date string
        return sdf.format(date)
    }

    /**
     * Turns a year-month-day timestamp with a clock time into day-month-year and drops the time.
     * Null or empty input is returned unchanged, and text that does not start with the input
     * pattern makes parse throw.
     */
    private fun formatDate(date: String?): String? {
        if (TextUtils.isEmpty(date))
            return date

        val simpleDateInputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val simpleDateOutFormat = SimpleDateFormat("dd-MM-yyyy")
        val initDate: Date = simpleDateInputFormat.parse(date!!)
        return simpleDateOutFormat.format(initDate)
    }

    private fun openDialor(number: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        val uri = Uri.parse("tel:" + number)
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // A device with no dialer app raises ActivityNotFoundException. That and a
        // SecurityException are shown as a long toast with the exception's message instead of
        // crashing the list.
        try {
            context.startActivity(intent)
        } catch (security:SecurityException) {
            Toast.makeText(context, security.message, Toast.LENGTH_LONG).show()
        } catch (noDialer: ActivityNotFoundException) {
            Toast.makeText(context, noDialer.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Both formats use the device's default zone, so the clock values come out as they went in;
     * only the T separator becomes a space. parse reads from the start and ignores anything after
     * the seconds, so a trailing fraction or zone suffix is tolerated.
     */
    @SuppressLint("SimpleDateFormat")
    fun changeFormate(str: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = sdf.parse(str)
        val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf3 = sdf2.format(date)
        return sdf3
    }

    private fun showWeightUpdateDialog() {
        // A new dialog is built on each tap, using the holder's context and the dialog_update
        // layout.
        val dialog  =  Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back and outside taps do nothing; the dialog closes only through
        // Cancel or a successful Submit.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_update)

        val etWeight = dialog.findViewById<EditText>(R.id.et_weight)
        val btSubmit = dialog.findViewById<Button>(R.id.btSubmit)
        val btCancel = dialog.findViewById<Button>(R.id.btCancel)

        btCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Base on submit button click, edited weight entered by the user should be passed back to the adapter.
        btSubmit.setOnClickListener {
            // Empty input is ignored and the dialog stays open. Any non-empty text, whitespace
            // included, is passed on as typed, with no numeric parsing here.
            if (etWeight.length()>0) {
                val weight: String = etWeight.text.toString()
                interfaaceObject.onOrderWeightChange(
                    weight,
                    adapterPosition
                )
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Asks whether to notify the boy of the order at [position]: OK reports it, No unticks the box.
     */
    private fun sentNotification(tvNotification: CheckBox, position: Int) {
        // The alert keeps the default cancelable setting, so closing it with back or an outside
        // tap leaves the box ticked and reports nothing.
        AlertDialog.Builder(context)
            .setMessage("Would you like to send Notification.")
            .setPositiveButton("OK") { _, _ -> interfaaceObject.onUserNotificationChange(1, position) }
            .setNegativeButton("No") { dialog, _ ->
                tvNotification.isChecked = false
                // Answering No unticks the box first; because the box's listener is a click
                // listener, unticking it in code does not reopen this dialog.
                dialog.dismiss()
            }
            .create().show()
    }
}
