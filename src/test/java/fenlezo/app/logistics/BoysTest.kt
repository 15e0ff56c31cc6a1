/*
 * Drives MyUserListActivity under Robolectric as a signed-in partner and checks what picking a
 * listed boy, or toggling his switch, does to the fake server's orders and users. boys() signs in,
 * builds the screen with the LastScreen, statusNotify and optional Orders extras, and returns once
 * the list has an adapter. row() then forces a layout pass so holders exist, and confirm() presses
 * the latest AlertDialog's positive button and runs what it posted. Server changes land
 * asynchronously, so each check polls with waitFor instead of asserting at once.
 */
package fenlezo.app.logistics

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BoysTest : AppTest() {

    /**
     * Orders is put only when a list is given, so the Home case starts the screen without that
     * extra.
     */
    private fun boys(mobile: String, lastScreen: String, statusNotify: String = "0", orders: ArrayList<String>? = null): MyUserListActivity {
        signIn(mobile)
        val intent = Intent(app, MyUserListActivity::class.java)
            .putExtra("LastScreen", lastScreen).putExtra("statusNotify", statusNotify)
        if (orders != null) intent.putExtra("Orders", orders)
        val activity = Robolectric.buildActivity(MyUserListActivity::class.java, intent).setup().get()
        // Until the adapter is set there are no rows, and row() would find no holder.
        waitFor("the boys") { recycler(activity).adapter != null }
        return activity
    }

    private fun recycler(activity: MyUserListActivity) = activity.findViewById<RecyclerView>(R.id.rvOrders)

    private fun row(activity: MyUserListActivity, position: Int): View {
        val recycler = recycler(activity)
        // Without a measure and layout pass at a fixed 1080 by 1920 size the RecyclerView binds no
        // holders, so findViewHolderForAdapterPosition returns null and the !! throws; a position
        // outside that height fails the same way.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun confirm() {
        // The cast fails if the latest dialog is not a framework AlertDialog; advance(0) then runs
        // whatever the click posted to the main looper.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(0)
    }

    @Test
    fun pickingABoyAssignsEveryTickedOrderAndReturnsToTheDashboard() {
        val activity = boys("9000000001", "OrderScreen", orders = arrayListOf("o1", "o4"))
        // Filtering for the name and comparing with a one-element list checks that the boy appears
        // exactly once in the screen's text.
        assertEquals(listOf("Ravi Kumar"), texts(activity).filter { it == "Ravi Kumar" })
        row(activity, 0).performClick()
        confirm()
        // The as? cast lets polling go on while some other kind of dialog is the latest one.
        waitFor("the success message") {
            (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.let { texts(it.window!!.decorView) }
                ?.contains("You have successfully assigned Orders") == true
        }
        // Confirming the success message is what starts the dashboard, so the intent check comes
        // after it.
        confirm()
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Each order goes in its own request; the message follows the first reply.
        waitFor("both assignments") { listOf("10021", "10024").all { server.order(it)["pickup_boy"] == "1002" } }
        assertEquals("pickup_boy_assigned", server.order("10024")["status"])
    }

    @Test
    fun aRefusedAssignmentShowsTheServersMessageAndReturnsToTheDashboard() {
        // With user 9000000002 set inactive, the assignment is refused: the server's message is
        // shown and order 10021 keeps no pickup_boy.
        server.user("9000000002")["active"] = 0
        val activity = boys("9000000001", "OrderScreen", orders = arrayListOf("o1"))
        row(activity, 0).performClick()
        confirm()
        waitFor("the refusal") { texts(activity).contains("Ravi Kumar is disabled") }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, server.order("10021")["pickup_boy"])
    }

    @Test
    fun aTickedNotificationAlsoNotifiesTheBoy() {
        // statusNotify "1" adds a notification request; exactly one entry is expected, carrying
        // the boy's id 1009 and the order id o4.
        val activity = boys("9000000004", "OrderScreen", statusNotify = "1", orders = arrayListOf("o4"))
        row(activity, 1).performClick()
        confirm()
        waitFor("the notification message") { texts(activity).contains("Notification sent to Imran Khan") }
        assertEquals(listOf(mapOf("user_id" to "1009", "order_id" to "o4")), server.notifications)
        waitFor("the assignment") { server.order("10024")["delivery_boy"] == "1009" }
    }

    @Test
    fun myBoysListsThePartnersBoysAndTheSwitchTogglesThem() {
        val activity = boys("9000000004", "Home")
        assertTrue(texts(activity).containsAll(listOf("Suresh Rao", "9000000005", "Imran Khan")))
        val switch = row(activity, 1).findViewById<SwitchCompat>(R.id.tvUserStatus)
        assertTrue(switch.isChecked)
        switch.performClick()
        // Both halves must hold: the server has the boy disabled and the reloaded row shows the
        // switch off.
        waitFor("the reload") { server.user("9000000009")["active"] == 0 && !row(activity, 1).findViewById<SwitchCompat>(R.id.tvUserStatus).isChecked }

        // Row 0's holder rebound to the disabled boy, as scrolling does, reports no toggle.
        recycler(activity).adapter!!.bindViewHolder(recycler(activity).findViewHolderForAdapterPosition(0)!!, 1)
        // The sleep gives any request the rebind might start time to reach the server before
        // advance(0) runs callbacks; user 1005 still being active shows nothing was toggled.
        Thread.sleep(500)
        advance(0)
        assertEquals(1, server.user("9000000005")["active"])
        // Row 0 is rebound to its own position so the tap below acts on the first boy's data.
        recycler(activity).adapter!!.bindViewHolder(recycler(activity).findViewHolderForAdapterPosition(0)!!, 0)

        // The extras carry the bound boy's user_id 1005 and full name to UserDetailActivity.
        row(activity, 0).findViewById<View>(R.id.rel).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1005", detail.getStringExtra("user_id"))
        assertEquals("Suresh Rao", detail.getStringExtra("fullName"))
    }
}
