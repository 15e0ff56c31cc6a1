/*
 * Turns each button into a fixed screen launch, with several screens reached under different
 * extras, plus a logout that clears preferences and restarts login in a new task.
 */
package fenlezo.app.logistics.views.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.views.ui.adduser.AddUserActivity
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.orderlisting.ASSIGN_ORDER_SCREEN
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity

/**
 * Home of the pickup and delivery partners: one button for each of their screens.
 */
class DashboardActivity : BaseActivity() {

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setSupportActionBar(findViewById(R.id.toolbar))
        title = getString(R.string.app_name)

        // Each Intent is built once here and reused on every tap.
        open(R.id.btnMyOrders, Intent(this, MyOrderListActivity::class.java))
        // Same list screen as My Orders; only the AssignOrder extra set to ASSIGN_ORDER_SCREEN
        // differs.
        open(R.id.btnAssignOrders, Intent(this, MyOrderListActivity::class.java)
            .putExtra("AssignOrder", ASSIGN_ORDER_SCREEN))
        open(R.id.btnMyBoys, Intent(this, MyUserListActivity::class.java)
            .putExtra("LastScreen", "Home").putExtra("statusNotify", "0"))
        open(R.id.btnAddBoy, Intent(this, AddUserActivity::class.java))
        // Financial logs and reports open the same screen; only IsFinanceLog=true tells them
        // apart.
        open(R.id.btnFinancialLogs, Intent(this, FCReportActivity::class.java).putExtra("IsFinanceLog", true))
        open(R.id.btnReports, Intent(this, FCReportActivity::class.java))
        findViewById<View>(R.id.btnLogout).setOnClickListener {
            userPreferences.clearPreference()
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back from login can't return to
            // the dashboard.
            startActivity(Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
    }

    /**
     * Throws if the layout lacks buttonId, since setOnClickListener runs on the lookup's result.
     */
    private fun open(buttonId: Int, intent: Intent) {
        findViewById<View>(buttonId).setOnClickListener { startActivity(intent) }
    }
}
