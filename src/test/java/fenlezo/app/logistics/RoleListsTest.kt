/*
 * Checks how the order list differs by account role. It opens lists through another test class's
 * orders helper and reads and filters rows with PartnerOrdersTest's helpers. Tests change server
 * order fields before opening a list, because the list reads them when it loads. The tests cover
 * filters for two accounts, an order with no delivery partner, each account's menu with its
 * invoice and logout, and a status and weight update.
 */
package fenlezo.app.logistics

import android.view.View
import fenlezo.app.logistics.PartnerOrdersTest.Companion.pick
import fenlezo.app.logistics.PartnerOrdersTest.Companion.row
import fenlezo.app.logistics.PartnerOrdersTest.Companion.rows
import fenlezo.app.logistics.views.ui.login.LoginActivity
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class RoleListsTest : AppTest() {

    private val handOver = HandOverTest()

    private fun visibleMenu(activity: android.app.Activity): Set<Int> {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // Only items marked visible count, so the set is the menu this account actually sees.
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }.toSet()
    }

    @Test
    fun lpHeadAndManagerListTheirOrdersWithoutTheDateRowAndFilterByManagerOrPartner() {
        // Removing order 10022's manager makes it the only Un-Assigned order for the first
        // account.
        server.order("10022")["lp_manager"] = null
        val head = handOver.orders("9000000006")
        assertEquals(6, rows(head).size)
        // This account's list hides the date range row.
        assertEquals(View.GONE, head.findViewById<View>(R.id.llDateLayout).visibility)
        pick(head.findViewById(R.id.spFilterSpinner), "Un-Assigned")
        assertEquals(listOf("10022"), rows(head))
        // A manager, then a partner: the partner's unmanaged order is left out, not a crash.
        pick(head.findViewById(R.id.spFilterSpinner), "Mohan Manager")
        pick(head.findViewById(R.id.spFilterSpinner1), "Deepa Delivery")
        assertEquals(listOf("10021", "10023", "10024", "10025", "10026"), rows(head))

        val manager = handOver.orders("9000000007")
        assertEquals(5, rows(manager).size)
        pick(manager.findViewById(R.id.spFilterSpinner), "Deepa Delivery")
        assertEquals(5, rows(manager).size)
    }

    @Test
    fun aCargoPartnerSeesAnOrderNoDeliveryPartnerHasYet() {
        server.orders.values.forEach { it["delivery_partner"] = null }
        val cargo = handOver.orders("9000000003")
        // An order with no delivery partner still shows its row, with the label followed by
        // nothing.
        assertTrue(PartnerOrdersTest.texts(row(cargo, 0)).contains("Partner Name: "))
    }

    @Test
    fun eachRoleGetsItsMenuAndLogOutReturnsToLogin() {
        val vendor = handOver.orders("9000000008")
        assertEquals(setOf(R.id.action_search, R.id.menuLogout, R.id.item_printProduct, R.id.item_printProductTom), visibleMenu(vendor))
        shadowOf(vendor).clickMenuItem(R.id.item_printProduct)
        val invoice = shadowOf(vendor).nextStartedActivity.dataString!!
        assertEquals("${server.baseUrl}/invoice/partner_today_order_by_product_invoice?vendor=1008", invoice)
        // The vendor is changed after the URL was built, so dropping 10022 from the response shows
        // that the server filters the invoice when it is fetched.
        server.orders.getValue("o2")["vendor"] = "1009"
        assertEquals(listOf("10021", "10023", "10024", "10025", "10026"),
            URL(invoice).readText().lines().drop(1).map { it.substringBefore(" ") })

        val boy = handOver.orders("9000000005")
        assertEquals(setOf(R.id.action_search, R.id.menuLogout, R.id.menuLocation, R.id.menuFinacialLog), visibleMenu(boy))
        shadowOf(boy).clickMenuItem(R.id.menuFinacialLog)
        assertTrue(shadowOf(boy).nextStartedActivity.getBooleanExtra("IsFinanceLog", false))
        shadowOf(boy).clickMenuItem(R.id.menuLogout)
        assertEquals(LoginActivity::class.java.name, shadowOf(boy).nextStartedActivity.component!!.className)
        // Logging out clears the stored login as well as opening the login screen.
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun aDeliveryBoySetsOutForDeliveryAndUpdatesTheWeight() {
        // Giving 10026 this status and delivery boy 1005 makes the list offer out-for-delivery as
        // that row's next status.
        server.order("10026")["status"] = "DELIVERY BOY ASSIGN"
        server.orders.getValue("o6")["delivery_boy"] = "1005"
        val activity = handOver.orders("9000000005")
        val index = rows(activity).indexOf("10026")
        val button = row(activity, index).findViewById<android.widget.TextView>(R.id.tvUpdateStatus)
        assertEquals("out-for-delivery", button.text)
        button.performClick()
        waitFor("the new status") { server.order("10026")["status"] == "out-for-delivery" }

        row(activity, index).findViewById<View>(R.id.btnUpdateT_weight).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.et_weight).setText("3")
        dialog.findViewById<android.widget.Button>(R.id.btSubmit).performClick()
        waitFor("the weight") { server.order("10026")["delivery_weight"] == "3" }
    }
}
