/*
 * Covers a delivery boy's order list: starting orders, the cash, QR and OTP steps of ending one,
 * the maps intent, the distance-sorted list and row rebinding. It reuses HandOverTest's helpers
 * through an instance and PartnerOrdersTest's row lookups. startOrder swaps the activity's
 * fusedLocationClient for FusedClient by reflection, so tests can see which location callbacks are
 * registered and feed them positions. resume starts the same order from two lists, and the second
 * list then holds the started status.
 */
package fenlezo.app.logistics

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.chaos.view.PinView
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import fenlezo.app.logistics.PartnerOrdersTest.Companion.row
import fenlezo.app.logistics.PartnerOrdersTest.Companion.rows
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import fenlezo.app.logistics.location.LocationLogging
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListLocationCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

class DeliveryBoyTest : AppTest() {

    private val handOver = HandOverTest()

    /** The fused location client as Play services keeps it: the callbacks registered and not removed. */
    class FusedClient(context: Context) : FusedLocationProviderClient(context) {
        // A set, so registering the same callback twice keeps one entry and a single removal drops
        // it.
        val callbacks = mutableSetOf<LocationCallback>()
        // Both overrides return an already-completed task and only record the change; the client
        // itself never delivers a location.
        override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> =
            Tasks.forResult<Void>(null).also { callbacks += callback }
        override fun removeLocationUpdates(callback: LocationCallback): Task<Void> =
            Tasks.forResult<Void>(null).also { callbacks -= callback }
    }

    private fun startOrder(orderid: String): MyOrderListActivity {
        val activity = handOver.orders("9000000005")
        // The client is replaced after the list is built and before the tick and start, so the
        // start registers with this instance; each startOrder call gets a new list and a new
        // client.
        ReflectionHelpers.setField(activity, "fusedLocationClient", FusedClient(activity))
        handOver.tick(activity, orderid)
        handOver.press(activity, R.id.btnStartOrder)
        // The status and the toast are both required; orders() resets toasts, so the toast comes
        // from this list's start.
        waitFor("the start") { server.order(orderid)["status"] == "delivery_boy_started" && lastToast() == "Order $orderid started" }
        return activity
    }

    /** Starts the order, then resumes it from a new list, which holds its started status. */
    private fun resume(orderid: String): MyOrderListActivity {
        startOrder(orderid)
        // The first list is left behind; the returned second list is the one whose client the
        // tests inspect.
        return startOrder(orderid)
    }

    private fun codDialog(activity: MyOrderListActivity, option: String): Dialog {
        handOver.press(activity, R.id.btnEndOrder)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        val group = dialog.findViewById<RadioGroup>(R.id.groupradio)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == option }.performClick()
        return dialog
    }

    @Test
    fun aStartedCodOrderIsPaidInCashAndHandedToTheCustomer() {
        val activity = resume("10025")
        // A started order turns the start button's label into ViewMap.
        assertEquals("ViewMap", activity.findViewById<Button>(R.id.btnStartOrder).text)
        assertEquals("delivery_boy_started", server.order("10025")["status"])
        val fused = ReflectionHelpers.getField<FusedClient>(activity, "fusedLocationClient")
        waitFor("the live position") { fused.callbacks.any { it is MyOrderListLocationCallback } }

        val cod = codDialog(activity, "COD")
        cod.findViewById<Button>(R.id.btSubmit).performClick()
        val otp = ShadowDialog.getLatestDialog() as Dialog
        otp.findViewById<Button>(R.id.btResendOTP).performClick()
        // Submitting COD first shows the OTP dialog, where Resend stores the customer OTP under
        // o5/to_customer.
        waitFor("the OTP") { server.orderOtps.containsKey("o5/to_customer") && lastToast() == "OTP sent to the customer" }
        // End and COD are pressed again to reach the dialog with the PIN field, which gets the
        // server's stored OTP.
        handOver.press(activity, R.id.btnEndOrder)
        codDialog(activity, "COD").findViewById<Button>(R.id.btSubmit).performClick()
        val pin = ShadowDialog.getLatestDialog() as Dialog
        pin.findViewById<PinView>(R.id.pinView).setText(server.orderOtps.getValue("o5/to_customer"))
        pin.findViewById<Button>(R.id.btSubmit).performClick()
        waitFor("the delivery") { server.order("10025")["status"] == "delivered" }
        assertEquals("cod", server.order("10025")["payment"])
        // After delivery the reloaded list shows only 10026.
        waitFor("the reload") { rows(activity) == listOf("10026") }

        // The hand-over stopped the order's live position: with the next order ticked, a new fix
        // is written under neither.
        handOver.tick(activity, "10026")
        // toList copies the set so callbacks removed during the loop do not disturb the iteration;
        // every callback still registered gets the position.
        fused.callbacks.toList().forEach { fix(it, 12.99, 77.6) }
        assertTrue(listOf("o5", "o6").none {
            (Firebase.database.reference.child("userlocation$it").value() as? LocationLogging)?.Latitude == 12.99
        })
    }

    @Test
    fun theQrOptionShowsTheGatewaysQrAndWaitsForThePayment() {
        val activity = resume("10025")
        val dialog = codDialog(activity, "Pay by QR")
        waitFor("the QR code") { dialog.findViewById<View>(R.id.linearQR).visibility == View.VISIBLE }
        // single() also checks that the QR step created exactly one transaction.
        val txn = server.payments.keys.single()
        assertEquals("PAYMENT_PENDING", server.payments[txn])

        dialog.findViewById<Button>(R.id.btSubmit).performClick()
        waitFor("the status") { lastToast() == "Payment is pending" }
        // A pending payment only toasts and keeps the QR dialog open.
        assertTrue(dialog.isShowing)

        server.payments[txn] = "PAYMENT_SUCCESS"
        dialog.findViewById<Button>(R.id.btSubmit).performClick()
        // Once the payment succeeds the QR dialog closes and the latest dialog is the one with the
        // PIN field.
        waitFor("the OTP step") { !dialog.isShowing && ShadowDialog.getLatestDialog().findViewById<View>(R.id.pinView) != null }
    }

    @Test
    fun cancellingTheQrPaymentCancelsTheTransaction() {
        val activity = resume("10025")
        val dialog = codDialog(activity, "Pay by QR")
        waitFor("the QR code") { server.payments.isNotEmpty() }
        dialog.findViewById<Button>(R.id.btCancel).performClick()
        // Cancel asks for confirmation in an AlertDialog; advance(0) runs what the positive click
        // posted.
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(0)
        waitFor("the cancellation") { lastToast() == "Transaction cancelled" }
        // Cancelling removes the transaction from server.payments and closes the QR dialog.
        assertTrue(server.payments.isEmpty())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun viewMapOpensTheMapsAppAtTheTickedOrder() {
        val activity = startOrder("10026")
        // Starting the order opens an intent of its own; it is consumed here so the next intent is
        // the ViewMap one.
        waitFor("the map the start opens") { shadowOf(activity).nextStartedActivity != null }
        handOver.press(activity, R.id.btnStartOrder)
        // peekNextStartedActivity leaves the intent queued for the read below.
        waitFor("the map") { shadowOf(activity).peekNextStartedActivity()?.dataString?.contains("maps") == true }
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("com.google.android.apps.maps", map.component!!.packageName)
        // startsWith lets anything follow the coordinates in the URL.
        assertTrue(map.dataString!!.startsWith("http://maps.google.com/maps?q=loc:13.0358,77.597"))
    }

    @Test
    fun theLocationMenuListsTheNearestOrderFirstWithItsDistance() {
        val activity = handOver.orders("9000000005")
        assertEquals(listOf("10025", "10026"), rows(activity))
        // The position is given to the activity's own locationCallback field, and the location
        // menu orders the list by distance from it, putting 10026 first.
        fix(ReflectionHelpers.getField(activity, "locationCallback"), 13.03, 77.59)
        shadowOf(activity).clickMenuItem(R.id.menuLocation)
        waitFor("the sorted list") { rows(activity) == listOf("10026", "10025") }
        assertTrue(PartnerOrdersTest.texts(row(activity, 0)).any { it.contains("km") && it.contains("mins") })

        // A search keeps each shown order's own distance.
        val distance = PartnerOrdersTest.texts(row(activity, 1)).first { it.contains("km") }
        PartnerOrdersTest.search(activity, "10025")
        waitFor("the search") { rows(activity) == listOf("10025") }
        // The row's distance after the search must match the text it showed at row 1 before the
        // search.
        assertEquals(distance, PartnerOrdersTest.texts(row(activity, 0)).first { it.contains("km") })
    }

    @Test
    fun aRowListsEachProductOnItsLineAndARebindNeitherTicksNorDialsForTheRowBefore() {
        // Two products with quantities 2 and 1 should render as the lines "Rice-2" and "Dal-1".
        server.orders.getValue("o5")["products"] = listOf(
            mapOf("productname" to "Rice", "quantity" to 2, "price" to "100", "product" to mapOf("price" to 50)),
            mapOf("productname" to "Dal", "quantity" to 1, "price" to "80", "product" to mapOf("price" to 80)))
        server.orders.getValue("o5")["__v"] = 1
        // Order o6's address gets a null contact_mobile, so its row has no number to dial.
        server.orders.getValue("o6")["address"] = (server.orders.getValue("o6")["address"] as Map<*, *>) + ("contact_mobile" to null)
        val activity = handOver.orders("9000000005")
        assertTrue(PartnerOrdersTest.texts(row(activity, 0)).any { it.contains("Rice-2\nDal-1") })

        // Row 1's holder rebound to 10025, which comes ticked, selects nothing on its own.
        val recycler = PartnerOrdersTest.recycler(activity)
        val holder = recycler.findViewHolderForAdapterPosition(1)!!
        recycler.adapter!!.bindViewHolder(holder, 0)
        assertEquals(emptyList<String>(), activity.orderList)

        // Rebound to 10026, which has no number, a tap dials nothing.
        recycler.adapter!!.bindViewHolder(holder, 1)
        holder.itemView.findViewById<View>(R.id.tvCustomerPhone).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        // On a device without a dialer the tap is told, not a crash.
        recycler.adapter!!.bindViewHolder(holder, 0)
        // checkActivities(true) makes starting an activity that nothing resolves throw, as on a
        // device without a dialer.
        shadowOf(app).checkActivities(true)
        holder.itemView.findViewById<View>(R.id.tvCustomerPhone).performClick()
        // The tap's failure is reported as a toast whose text is the dial action string.
        assertEquals(Intent.ACTION_DIAL, lastToast())
    }
}
