/*
 * Signs in as partner 9000000001, opens DashboardActivity and presses each button in turn. After
 * each press it takes the intent that press started from the activity's shadow and checks the
 * target class and extras. Logout is pressed last because it clears the stored session and
 * finishes the dashboard.
 */
package fenlezo.app.logistics

import android.content.Intent
import android.view.View
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.adduser.AddUserActivity
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.orderlisting.ASSIGN_ORDER_SCREEN
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DashboardTest : AppTest() {

    @Test
    fun eachButtonOpensItsScreenAndLogOutSignsOut() {
        signIn("9000000001")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // nextStartedActivity takes the intent out of the queue, so each press is checked only
        // against its own intent; a button that starts nothing yields null and the following call
        // fails.
        fun press(id: Int): Intent {
            dashboard.findViewById<View>(id).performClick()
            return shadowOf(dashboard).nextStartedActivity
        }

        assertEquals(MyOrderListActivity::class.java.name, press(R.id.btnMyOrders).component!!.className)
        // For this button only the AssignOrder extra is checked, with -1 as the missing-value
        // default.
        assertEquals(ASSIGN_ORDER_SCREEN,
            press(R.id.btnAssignOrders).getIntExtra("AssignOrder", -1))
        press(R.id.btnMyBoys).let {
            assertEquals(MyUserListActivity::class.java.name, it.component!!.className)
            assertEquals("Home", it.getStringExtra("LastScreen"))
            assertEquals("0", it.getStringExtra("statusNotify"))
        }
        assertEquals(AddUserActivity::class.java.name, press(R.id.btnAddBoy).component!!.className)
        // The default of false makes the assertion fail when the extra is absent.
        assertTrue(press(R.id.btnFinancialLogs).getBooleanExtra("IsFinanceLog", false))
        press(R.id.btnReports).let {
            assertEquals(FCReportActivity::class.java.name, it.component!!.className)
            // Reports open the same FCReportActivity as the financial log and differ only by
            // lacking the IsFinanceLog extra.
            assertFalse(it.hasExtra("IsFinanceLog"))
        }

        val login = press(R.id.btnLogout)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be among the flags, so going back from the login screen
        // does not reach the dashboard.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(prefs.isLoggedIn())
        assertNull(prefs.getUserData())
        assertTrue(dashboard.isFinishing)
    }
}
