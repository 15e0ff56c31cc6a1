/*
 * Opens FCReportActivity for several signed-in users, either as the financial log (IsFinanceLog
 * true) or as reports (extra absent), and reads back the order ids shown. orderIds lays the list
 * out 4000 px tall so every row is bound, then takes the text after ": " from each "Order id"
 * label. filter() sets from and to dates in the platform date pickers and presses the filter
 * button, and tests compare the remaining ids.
 */
package fenlezo.app.logistics

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class FinanceLogTest : AppTest() {

    private fun report(mobile: String, financeLog: Boolean): FCReportActivity {
        signIn(mobile)
        val intent = Intent(app, FCReportActivity::class.java)
        // The extra is put only when true, so the reports case matches the dashboard's Reports
        // intent, which lacks it.
        if (financeLog) intent.putExtra("IsFinanceLog", true)
        return Robolectric.buildActivity(FCReportActivity::class.java, intent).setup().get()
    }

    private fun orderIds(activity: FCReportActivity): List<String> {
        val recycler = activity.findViewById<RecyclerView>(R.id.rvOrders)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        // substringAfter splits at the first ": ", so a label such as "Order id : 10020" yields
        // "10020" after trimming.
        return texts(recycler).filter { it.contains("Order id") }.map { it.substringAfter(": ").trim() }
    }

    @Test
    fun theFinancialLogListsTheEntriesNewestFirstWithPaidAndUnpaidSums() {
        val activity = report("9000000002", financeLog = true)
        waitFor("the entries") { orderIds(activity).isNotEmpty() }
        assertEquals("FINANCIAL LOGS", activity.title)
        // Newest first: 10020 is listed before 10019.
        assertEquals(listOf("10020", "10019"), orderIds(activity))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvOrders).itemDecorationCount)
        // Sums are shown with the rupee sign and two decimals, paid and unpaid separately.
        assertEquals("₹ 20.00", activity.findViewById<android.widget.TextView>(R.id.tvPaidAmount).text.toString())
        assertEquals("₹ 15.00", activity.findViewById<android.widget.TextView>(R.id.tvUnpaidAmount).text.toString())
    }

    @Test
    fun reportsAreFilteredByTheChosenDates() {
        val activity = report("9000000002", financeLog = false)
        waitFor("the entries") { orderIds(activity).size == 2 }
        assertEquals("REPORTS", activity.title)
        activity.findViewById<View>(R.id.btnFilterReport).performClick()
        // Filtering before both dates are picked only shows this toast.
        assertEquals("Please select from and to date", lastToast())
        filter(activity)
        assertEquals(listOf("10020"), orderIds(activity))
    }

    /** Picks 25 to 30 April 2024 and filters. */
    private fun filter(activity: FCReportActivity) {
        for ((field, day) in listOf(R.id.tvFromDate to 25, R.id.tvToDate to 30)) {
            activity.findViewById<View>(field).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            // updateDate takes a zero-based month, so 3 picks the month named in the doc comment
            // above.
            dialog.updateDate(2024, 3, day)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // advance(0) lets the picker's callback fill the field before the next click.
            advance(0)
        }
        activity.findViewById<View>(R.id.btnFilterReport).performClick()
    }

    @Test
    fun aUserWithoutEntriesCanFilterAndOtherRolesAskForTheirOwnEarnings() {
        val activity = report("9000000003", financeLog = false)
        waitFor("the message") { texts(activity).contains("No data found") }
        filter(activity)
        assertEquals(emptyList<String>(), orderIds(activity))

        // User 9000000006 opening the financial log is also answered with "No data found".
        val head = report("9000000006", financeLog = true)
        waitFor("the answer") { texts(head).contains("No data found") }
    }

    @Test
    fun aUserWithoutEntriesIsToldSoAndAFailureIsReported() {
        val activity = report("9000000003", financeLog = true)
        waitFor("the message") { texts(activity).contains("No data found") }

        signIn("9000000002")
        // User 1002 is removed on the server after signing in, so the request fails and the screen
        // shows "Unknown error".
        server.users.remove("1002")
        val refused = Robolectric.buildActivity(FCReportActivity::class.java,
            Intent(app, FCReportActivity::class.java).putExtra("IsFinanceLog", true)).setup().get()
        waitFor("the failure") { texts(refused).contains("Unknown error") }
    }
}
