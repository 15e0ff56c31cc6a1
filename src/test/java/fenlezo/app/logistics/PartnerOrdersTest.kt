/*
 * Exercises the order list screen for several signed-in accounts against the test server. It
 * covers the filters, status and weight updates, ticking orders for assignment, and invoice links.
 * The orders helper opens the list, optionally as the assignment screen, and waits until rows
 * appear or the empty toast shows. The companion's helpers are shared with other test classes. row
 * lays the list out so a holder exists for a position. rows reads each row's order number through
 * texts. pick, search and pickDate drive a filter and then idle the main looper, so the list has
 * refreshed before the next assertion.
 */
package fenlezo.app.logistics

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity
import fenlezo.app.logistics.views.ui.orderlisting.ASSIGN_ORDER_SCREEN
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PartnerOrdersTest : AppTest() {

    private fun orders(mobile: String, assign: Boolean = false): MyOrderListActivity {
        signIn(mobile)
        val intent = Intent(app, MyOrderListActivity::class.java)
        if (assign) intent.putExtra("AssignOrder", ASSIGN_ORDER_SCREEN)
        val activity = Robolectric.buildActivity(MyOrderListActivity::class.java, intent).setup().get()
        // Either outcome ends the wait, so an account with no orders does not time out.
        waitFor("the orders") { rows(activity).isNotEmpty() || lastToast() == "No order found" }
        return activity
    }

    @Test
    fun theListShowsTheServersOrdersAndSaysWhenThereAreNone() {
        val activity = orders("9000000001")
        assertEquals(listOf("10021", "10022", "10023", "10024", "10025", "10026"), rows(activity))
        val first = texts(row(activity, 0))
        assertTrue(first.contains("#10021"))
        assertTrue(first.any { it.contains("ACCEPTED BY VENDOR") })
        assertTrue(first.any { it.contains("Un-assigned") })
        assertEquals(View.VISIBLE, row(activity, 0).findViewById<View>(R.id.llPrintQR).visibility)

        // With the server's orders cleared, the next list loads empty, and the screen reports that
        // with a toast instead of rows.
        server.orders.clear()
        orders("9000000004")
        assertEquals("No order found", lastToast())
    }

    @Test
    fun spinnersSearchAndDatesNarrowTheList() {
        val activity = orders("9000000001")
        // The search keeps rows that contain the query, so "1002" matches all six numbers and
        // "10025" matches one.
        search(activity, "1002")
        assertEquals(6, rows(activity).size)
        search(activity, "10025")
        assertEquals(listOf("10025"), rows(activity))

        // The counts show that each pick is not narrowed by the search text still set to 10025 or
        // by the spinner pick before it. For example, the second spinner yields 10023, a row the
        // Un-Assigned pick had excluded.
        pick(activity.findViewById(R.id.spFilterSpinner), "Ravi Kumar")
        assertEquals(listOf("10022", "10023"), rows(activity))
        pick(activity.findViewById(R.id.spFilterSpinner), "Un-Assigned")
        assertEquals(listOf("10021", "10024", "10025", "10026"), rows(activity))
        pick(activity.findViewById(R.id.spFilterSpinner1), "Mysuru")
        assertEquals(listOf("10023"), rows(activity))

        // DatePickerDialog months are zero-based, so 4 here is the fifth month.
        pickDate(activity, R.id.tvFromDate, 2024, 4, 3)
        pickDate(activity, R.id.tvToDate, 2024, 4, 5)
        assertEquals(listOf("10023", "10024", "10025"), rows(activity))
    }

    @Test
    fun theVerifyButtonChangesTheStatusOnTheServer() {
        val activity = orders("9000000001")
        val verify = row(activity, 0).findViewById<View>(R.id.tvUpdateStatus)
        assertEquals(View.VISIBLE, verify.visibility)
        verify.performClick()
        // The list reloads from the server after the update, so the wait is for the new status
        // text in the rebuilt row.
        waitFor("the reload") { texts(row(activity, 0)).any { it.contains("Order status : verify") } }
        assertEquals("verify", server.order("10021")["status"])
        assertEquals(View.GONE, row(activity, 0).findViewById<View>(R.id.tvUpdateStatus).visibility)
    }

    @Test
    fun theWeightDialogRefusesAnEmptyWeightAndStoresOne() {
        val activity = orders("9000000001")
        row(activity, 1).findViewById<View>(R.id.btnUpdateT_weight).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.btSubmit).performClick()
        // With the weight field empty, submit leaves the dialog open and the server keeps its
        // earlier "1.5".
        assertTrue(dialog.isShowing)
        assertEquals("1.5", server.order("10022")["pickup_weight"])

        dialog.findViewById<EditText>(R.id.et_weight).setText("2.75")
        dialog.findViewById<Button>(R.id.btSubmit).performClick()
        waitFor("the reload") { texts(row(activity, 1)).any { it.contains("Pickup Weight : 2.75") } }
        assertEquals("2.75", server.order("10022")["pickup_weight"])
    }

    @Test
    fun aRowOpensTheOrderDetailsWithItsAmountsAndAddress() {
        val activity = orders("9000000004")
        // Row 2 is order 10023. The click starts the detail screen with the row's amounts and
        // address as extras, which are read from the started intent without launching it.
        row(activity, 2).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("10023", detail.getStringExtra("orderId"))
        assertEquals("236.00", detail.getStringExtra("finalprice"))
        assertEquals("Mysuru", detail.getStringExtra("city"))
    }

    @Test
    fun assigningNeedsATickedOrderAndThenOpensThePartnersBoys() {
        val activity = orders("9000000001", assign = true)
        val assign = activity.findViewById<Button>(R.id.btnAssignOrder)
        assertEquals(View.VISIBLE, assign.visibility)
        assign.performClick()
        // With no order ticked, the screen shows this message and starts nothing.
        waitFor("the message") { texts(activity).contains("Please select order to assign") }

        row(activity, 0).findViewById<CheckBox>(R.id.tvSelection).performClick()
        row(activity, 3).findViewById<CheckBox>(R.id.tvSelection).performClick()
        assign.performClick()
        val users = shadowOf(activity).nextStartedActivity
        // The extra holds the server ids of ticked rows 0 and 3, not their order numbers.
        // statusNotify is "0" because no notification box was ticked.
        assertEquals(arrayListOf("o1", "o4"), users.getSerializableExtra("Orders"))
        assertEquals("OrderScreen", users.getStringExtra("LastScreen"))
        assertEquals("0", users.getStringExtra("statusNotify"))
    }

    @Test
    fun aDeliveryPartnersNotificationTickIsCarriedToTheBoyList() {
        val activity = orders("9000000004", assign = true)
        val notify = row(activity, 0).findViewById<CheckBox>(R.id.tvNotification)
        assertEquals(View.VISIBLE, notify.visibility)
        row(activity, 0).findViewById<CheckBox>(R.id.tvSelection).performClick()
        notify.performClick()
        // Ticking notification asks for confirmation. Pressing positive and idling records the
        // choice, and the next assign press passes it on as "1".
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(0)
        activity.findViewById<Button>(R.id.btnAssignOrder).performClick()
        assertEquals("1", shadowOf(activity).nextStartedActivity.getStringExtra("statusNotify"))
    }

    @Test
    fun invoicesOpenInTheBrowserAtTheInvoiceHost() {
        val activity = orders("9000000001")
        activity.findViewById<View>(R.id.tv_printOrder).performClick()
        assertEquals("${server.baseUrl}/invoice/partner_today_order_invoice?pickup_partner=1001",
            shadowOf(activity).nextStartedActivity.dataString)
        // The city picked on the second spinner is added as the city parameter of the by-product
        // invoice URL.
        pick(activity.findViewById(R.id.spFilterSpinner1), "Mysuru")
        shadowOf(activity).clickMenuItem(R.id.item_printProductTom)
        val invoice = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, invoice.action)
        assertEquals("${server.baseUrl}/invoice/partner_tomorrow_order_by_product_invoice?pickup_partner=1001&city=c-mysuru",
            invoice.dataString)
    }

    companion object {
        fun recycler(activity: MyOrderListActivity) = activity.findViewById<RecyclerView>(R.id.rvOrders)

        /** The order numbers of the rows shown. */
        fun rows(activity: MyOrderListActivity): List<String> {
            // With no adapter yet there are no rows, so callers polling during load get an empty
            // list.
            val adapter = recycler(activity).adapter ?: return emptyList()
            return (0 until adapter.itemCount).map {
                // A row's order number is its first visible text that starts with "#", with the
                // "#" removed.
                texts(row(activity, it)).first { text -> text.startsWith("#") }.removePrefix("#")
            }
        }

        /** The row at [position], scrolled into view. */
        fun row(activity: MyOrderListActivity, position: Int): View {
            val recycler = recycler(activity)
            // RecyclerView creates holders only during layout, so after scrolling the list is
            // measured and laid out at exactly 1080 by 1920. Without that,
            // findViewHolderForAdapterPosition returns null and the !! throws.
            recycler.scrollToPosition(position)
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 1920)
            return recycler.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /**
         * Walks the view tree depth first, skipping any subtree that is not visible, and collects
         * every TextView's text, including buttons and checkboxes.
         */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is android.widget.TextView -> listOf(view.text.toString())
            else -> emptyList()
        }

        /** Touches [spinner], as a user does before picking, then picks [entry]. */
        fun pick(spinner: Spinner, entry: String) {
            val now = SystemClock.uptimeMillis()
            spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            val adapter = spinner.adapter
            // first throws if no adapter item equals entry, so a misspelled entry fails the test
            // at once.
            spinner.setSelection((0 until adapter.count).first { adapter.getItem(it) == entry })
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        fun search(activity: MyOrderListActivity, query: String) {
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        fun pickDate(activity: MyOrderListActivity, field: Int, year: Int, month: Int, day: Int) {
            activity.findViewById<View>(field).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(year, month, day)
            // The positive button applies the date set by updateDate, and idling the looper lets
            // the list filter again.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }
}
