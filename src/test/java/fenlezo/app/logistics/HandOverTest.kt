/*
 * Supplies the order-list helpers that other tests reuse, and checks the pickup-boy and
 * cargo-partner stages of starting and handing over an order. orders() grants location
 * permissions, enables GPS, signs in, clears toasts, builds MyOrderListActivity, marks Wi-Fi as
 * connected, and waits for either an adapter or the "No order found" toast. tick and press act on
 * a row's checkbox and a button, and handOver runs End, Resend OTP, End, enter PIN, Submit. Tests
 * start an order from one list and hand it over from a fresh list.
 */
package fenlezo.app.logistics

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.chaos.view.PinView
import fenlezo.app.logistics.PartnerOrdersTest.Companion.row
import fenlezo.app.logistics.PartnerOrdersTest.Companion.rows
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** Pickup boys, cargo partners and delivery boys start orders and hand them over with an OTP. */
class HandOverTest : AppTest() {

    fun orders(mobile: String): MyOrderListActivity {
        // Permissions and the GPS provider are set before the activity is built, so its setup
        // already sees them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        signIn(mobile)
        // A toast of an earlier list's start doesn't stand for this list's.
        ShadowToast.reset()
        val activity = Robolectric.buildActivity(MyOrderListActivity::class.java).setup().get()
        // The device is online over Wi-Fi.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED)
        // The shadow network info gets the type name WIFI by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        // Either condition ends the wait, because a user with no orders gets the toast instead of
        // a list.
        waitFor("the orders") { PartnerOrdersTest.recycler(activity).adapter != null || lastToast() == "No order found" }
        return activity
    }

    fun tick(activity: MyOrderListActivity, orderid: String) =
        row(activity, rows(activity).indexOf(orderid)).findViewById<CheckBox>(R.id.tvSelection).performClick()

    fun press(activity: MyOrderListActivity, button: Int) = activity.findViewById<Button>(button).performClick()

    /** Presses End, asks for the OTP with Resend and submits [otp]; null submits the server's. */
    fun handOver(activity: MyOrderListActivity, order: String, purpose: String, otp: String? = null) {
        press(activity, R.id.btnEndOrder)
        var dialog = ShadowDialog.getLatestDialog() as Dialog
        // The OTP held before Resend is kept so the wait demands a new value for the same order
        // and purpose.
        val earlier = server.orderOtps["$order/$purpose"]
        dialog.findViewById<Button>(R.id.btResendOTP).performClick()
        waitFor("the OTP") { server.orderOtps["$order/$purpose"].let { it != null && it != earlier } }
        // End is pressed again after the resend to reach the dialog holding the PIN field.
        press(activity, R.id.btnEndOrder)
        dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<PinView>(R.id.pinView).setText(otp ?: server.orderOtps.getValue("$order/$purpose"))
        dialog.findViewById<Button>(R.id.btSubmit).performClick()
    }

    @Test
    fun aPickupBoyStartsAnAssignedOrderAndHandsItToTheCargoPartner() {
        val activity = orders("9000000002")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnStartEnd).visibility)
        press(activity, R.id.btnStartOrder)
        waitFor("the message") { texts(activity).contains("Please select order to Start") }

        tick(activity, "10022")
        press(activity, R.id.btnStartOrder)
        waitFor("the start") { lastToast() == "Order 10022 started" }
        assertEquals("pickup_boy_started", server.order("10022")["status"])

        // The selection was taken before the start; a new list shows the started status.
        val list = orders("9000000002")
        tick(list, "10022")
        press(list, R.id.btnStartOrder)
        // An empty orderOtps shows that starting an already-started order issues no OTP.
        waitFor("the start") { server.orderOtps.isEmpty() && lastToast() == "Order 10022 started" }
        // 111111 is a wrong OTP; it must leave the order at pickup_boy_started.
        handOver(list, "o2", "to_cargo", otp = "111111")
        waitFor("the refusal") { texts(list).contains("Invalid OTP") }
        assertEquals("pickup_boy_started", server.order("10022")["status"])

        handOver(list, "o2", "to_cargo")
        waitFor("the hand-over") { lastToast() == "Order 10022 delivered" }
        assertEquals("delivered_to_cargo_partner", server.order("10022")["status"])
        waitFor("the reload") {
            texts(row(list, rows(list).indexOf("10022"))).any { it.contains("delivered_to_cargo_partner") }
        }
        // Handing over writes finance entries for both pickup boy 1002 and partner 1001 on order
        // 10022.
        assertTrue(server.finance.any { it["user_id"] == "1002" && it["orderid"] == "10022" })
        assertTrue(server.finance.any { it["user_id"] == "1001" && it["orderid"] == "10022" })
    }

    @Test
    fun startRefusesAnOrderNotAssignedToTheRole() {
        val activity = orders("9000000002")
        tick(activity, "10023")
        press(activity, R.id.btnStartOrder)
        // 10023 is already with the cargo partner, so the pickup boy's start is refused and its
        // status is unchanged.
        waitFor("the message") { texts(activity).contains("Please select Only Assigned or Started order") }
        assertEquals("delivered_to_cargo_partner", server.order("10023")["status"])
    }

    @Test
    fun theCargoPartnerStartsAndHandsOverToTheDeliveryPartner() {
        val activity = orders("9000000003")
        // Cargo partner 9000000003 sees only order 10023.
        assertEquals(listOf("10023"), rows(activity))
        tick(activity, "10023")
        press(activity, R.id.btnStartOrder)
        waitFor("the start") { server.order("10023")["status"] == "cargo_delivery_started" && lastToast() == "Order 10023 started" }
        val list = orders("9000000003")
        tick(list, "10023")
        press(list, R.id.btnStartOrder)
        waitFor("the start") { lastToast() == "Order 10023 started" }
        handOver(list, "o3", "to_delivery_partner")
        waitFor("the hand-over") { server.order("10023")["status"] == "delivered_to_delivery_partner" }
        // The cargo partner's finance entry carries user_type cargo_partner.
        assertTrue(server.finance.any { it["user_id"] == "1003" && it["user_type"] == "cargo_partner" })
    }
}
