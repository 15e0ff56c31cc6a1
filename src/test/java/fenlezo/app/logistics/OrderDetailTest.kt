/*
 * Drives the order detail screen end to end against the test server. The detail helper signs in,
 * copies the order's status, gateway and address fields from the server into the launch intent
 * along with fixed amounts, and waits for the cart list; every test starts from it. The OTP
 * helpers search Robolectric's record of shown dialogs, so they only work after a button press has
 * opened one. Completion and rejection each make the server store an OTP under the server's order
 * id plus the action, and the tests read that entry to know the code to type.
 */
package fenlezo.app.logistics

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.chaos.view.PinView
import fenlezo.app.logistics.utils.Constant
import fenlezo.app.logistics.views.dialog.OTPDialog
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OrderDetailTest : AppTest() {

    /**
     * The fixed amounts add up to the total the screen must show: 200 + 9 CGST + 9 SGST + 0 IGST -
     * 0 coupon + 10 packing + 8 shipping = 236, passed as "236.00".
     */
    private fun detail(orderid: String): OrderDetailActivity {
        signIn("9000000005")
        val order = server.order(orderid)
        val address = order["address"] as Map<*, *>
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("orderId", orderid)
            .putExtra("orderStatus", order["status"] as String).putExtra("price", "200").putExtra("totalCGST", "9")
            .putExtra("totalIGST", "0").putExtra("totalSGST", "9").putExtra("couponamount", "0")
            .putExtra("totalPackingPrice", "10").putExtra("totalShippingPrice", "8").putExtra("finalprice", "236.00")
            .putExtra("gateway", order["gateway"] as String).putExtra("contactName", address["contact_name"] as String)
            .putExtra("address", address["address"] as String).putExtra("address2", "").putExtra("city", "Bengaluru")
            .putExtra("pincode", "560001").putExtra("contactMobile", address["contact_mobile"] as String)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // The cart adapter is set only once the order's items have loaded, so reading rows before
        // this point would find nothing.
        waitFor("the order's details") { activity.findViewById<RecyclerView>(R.id.rvCheckOutCart).adapter != null }
        return activity
    }

    /**
     * Only dialogs still showing count, so a dialog dismissed after an earlier press is not
     * returned.
     */
    private fun otpDialogs() = ShadowDialog.getShownDialogs().filter { it is OTPDialog && it.isShowing }

    /**
     * The last one is the most recently shown, which is the dialog that a repeated button press
     * opened.
     */
    private fun otpDialog() = otpDialogs().last() as OTPDialog

    private fun submit(otp: String) {
        val dialog = otpDialog()
        dialog.findViewById<PinView>(R.id.pinView).setText(otp)
        dialog.findViewById<Button>(R.id.btSubmit).performClick()
    }

    /**
     * The result is empty when there is no latest dialog or it is not an AppCompat AlertDialog, so
     * a waitFor on its text just keeps polling.
     */
    private fun alertText() = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
        ?.let { texts(it.window!!.decorView) }.orEmpty()

    @Test
    fun theDetailsShowTheAmountsAddressPhoneAndMap() {
        val activity = detail("10025")
        val shown = texts(activity)
        assertTrue(shown.contains("₹ 236"))
        assertTrue(shown.contains("COD"))
        assertTrue(shown.containsAll(listOf("Rice", "₹ 100 x 2", "₹ 200")))
        assertTrue(shown.any { it.contains("10025 Main Road") })
        activity.findViewById<View>(R.id.tvCustomerPhone).performClick()
        assertEquals("tel:9845010025", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.btnOpenMapForLocation).performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertTrue(map.data!!.toString().startsWith("geo:0,0?q=Customer 10025"))
    }

    @Test
    fun completingTakesTheCustomersOtp() {
        val activity = detail("10025")
        activity.findViewById<View>(R.id.btnCompleteOrder).performClick()
        waitFor("the OTP") { server.orderOtps.containsKey("o5/complete") }
        // The screen refuses a two-digit code itself with a toast, so advance(0) is enough to let
        // that toast show.
        submit("12")
        advance(0)
        assertEquals(activity.getString(R.string.invalid_otp), lastToast())
        submit("123456")
        // A full-length wrong code goes to the server, which refuses it, and the order keeps its
        // assigned status.
        waitFor("the refusal") { alertText().contains("Invalid otp, Please try after entering the correct otp") }
        assertEquals("delivery_boy_assigned", server.order("10025")["status"])

        // The second press must replace the stored OTP, so the wait compares against the refused
        // value instead of just checking that the key exists.
        val refused = server.orderOtps["o5/complete"]
        activity.findViewById<View>(R.id.btnCompleteOrder).performClick()
        waitFor("a new OTP") { server.orderOtps["o5/complete"] != refused }
        submit(server.orderOtps.getValue("o5/complete"))
        waitFor("the delivery") { alertText().contains("Your order delivery is completed") }
        assertEquals("delivered", server.order("10025")["status"])
    }

    @Test
    fun rejectingTakesTheCustomersOtp() {
        val activity = detail("10026")
        activity.findViewById<View>(R.id.btnRejectOrder).performClick()
        waitFor("the OTP") { server.orderOtps.containsKey("o6/cancel") }
        submit("111111")
        // Rejection reports a wrong code as text among the screen's own views, not in an
        // AlertDialog.
        waitFor("the refusal") { texts(activity).contains("Invalid OTP") }
        val refused = server.orderOtps["o6/cancel"]
        activity.findViewById<View>(R.id.btnRejectOrder).performClick()
        waitFor("a new OTP") { server.orderOtps["o6/cancel"] != refused }
        submit(server.orderOtps.getValue("o6/cancel"))
        waitFor("the cancellation") { alertText().contains("Thanks !!, The order has been closed successfully") }
        assertEquals("cancelled", server.order("10026")["status"])
    }

    /** Presses [button] and broadcasts the OTP the server sent, as its SMS would; one dialog takes it. */
    private fun broadcastOtp(activity: OrderDetailActivity, button: Int, key: String) {
        activity.findViewById<View>(button).performClick()
        waitFor("the OTP") { server.orderOtps.containsKey(key) }
        val otp = server.orderOtps.getValue(key)
        // single() fails the test if the press opened no OTP dialog or more than one, because the
        // broadcast must reach exactly one.
        val dialog = otpDialogs().single()
        // setPackage limits delivery to this app's package, and advance(0) lets the posted
        // delivery run before the pin is read.
        activity.sendBroadcast(Intent(Constant.LAB_PATIENT_OTP).setPackage(activity.packageName).putExtra("otp", otp))
        advance(0)
        assertEquals(otp, dialog.findViewById<PinView>(R.id.pinView).text.toString())
    }

    @Test
    fun anOtpBroadcastFillsTheOneDialogAndSubmitsIt() {
        broadcastOtp(detail("10025"), R.id.btnCompleteOrder, "o5/complete")
        waitFor("the delivery") { alertText().contains("Your order delivery is completed") }
        assertEquals("delivered", server.order("10025")["status"])
        // Once the broadcast has filled and submitted the code, the dialog is dismissed and no OTP
        // dialog stays showing.
        assertTrue(otpDialogs().isEmpty())

        // The rejection flow runs in the same test after completion, and single() again requires
        // exactly one showing OTP dialog.
        broadcastOtp(detail("10026"), R.id.btnRejectOrder, "o6/cancel")
        waitFor("the cancellation") { alertText().contains("Thanks !!, The order has been closed successfully") }
        assertEquals("cancelled", server.order("10026")["status"])
        assertTrue(otpDialogs().isEmpty())
    }
}
