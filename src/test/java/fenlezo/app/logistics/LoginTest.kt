/*
 * Drives LoginActivity through its phone and OTP steps against the fake server, reaching views
 * through Kotlin synthetic properties. requestOtp types a number and presses Generate, and
 * signInWithOtp waits for the OTP field and submits the OTP the server recorded for that number.
 * Tests then check toasts or dialog text, the session stored in prefs and which activity each role
 * lands on.
 */
package fenlezo.app.logistics

import android.view.View
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import kotlinx.android.synthetic.main.activity_sign_in.btnGenerateOtp
import kotlinx.android.synthetic.main.activity_sign_in.btnLogin
import kotlinx.android.synthetic.main.activity_sign_in.etOtp
import kotlinx.android.synthetic.main.activity_sign_in.etPhone
import kotlinx.android.synthetic.main.activity_sign_in.rlOtp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun requestOtp(activity: LoginActivity, mobile: String) {
        activity.etPhone.setText(mobile)
        activity.btnGenerateOtp.performClick()
    }

    /** Asks [mobile]'s OTP and signs in with it. */
    private fun signInWithOtp(mobile: String) = login().also {
        requestOtp(it, mobile)
        waitFor("the OTP field") { it.rlOtp.visibility == View.VISIBLE }
        it.etOtp.setText(server.loginOtps.getValue(mobile))
        it.btnLogin.performClick()
    }

    @Test
    fun anEmptyNumberIsRefusedBeforeAnyRequest() {
        val activity = login()
        requestOtp(activity, "")
        // An empty number is refused by a toast, and the server records no OTP.
        assertEquals("Please enter Phone number", lastToast())
        assertTrue(server.loginOtps.isEmpty())
    }

    @Test
    fun anUnknownNumberGetsTheLoginError() {
        val activity = login()
        requestOtp(activity, "9999999999")
        waitFor("the error") { texts(activity).contains("Login Error") }
        // After the error the OTP group stays hidden, so the screen is still on the phone step.
        assertEquals(View.GONE, activity.rlOtp.visibility)
        // Back on the phone step leaves the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aKnownNumberGetsTheOtpFieldAndTheRightOtpSignsInByRole() {
        val activity = login()
        requestOtp(activity, "9000000002")
        waitFor("the OTP field") { activity.rlOtp.visibility == View.VISIBLE }

        // A wrong OTP shows Login Error and stores no session.
        activity.etOtp.setText("000000")
        activity.btnLogin.performClick()
        waitFor("the login error") { texts(activity).contains("Login Error") }
        assertFalse(prefs.isLoggedIn())

        activity.etOtp.setText(server.loginOtps.getValue("9000000002"))
        activity.btnLogin.performClick()
        waitFor("the order list") { shadowOf(activity).peekNextStartedActivity() != null }
        // Pickup boy 1002 lands on MyOrderListActivity, while partner 9000000001 lands on the
        // dashboard.
        assertEquals(MyOrderListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(prefs.isLoggedIn())
        assertEquals("1002", prefs.getUserData()!!.result!!.id)
        // With this server the stored access token equals the user id.
        assertEquals("1002", prefs.getAccessToken())
    }

    @Test
    fun aRoleTheAppDoesNotServeIsRefusedAndStaysSignedOut() {
        // Setting the user's type to customer before signing in makes the login be refused.
        server.users.getValue("1002")["user_type"] = "customer"
        val activity = signInWithOtp("9000000002")
        waitFor("the refusal") { texts(activity).contains("Not authorized to use this app") }
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun partnersSignInToTheDashboard() {
        val activity = signInWithOtp("9000000001")
        waitFor("the dashboard") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppDataColoursTheHeaderAndIsStored() {
        val activity = login()
        // Opening the login screen fetches app data; the stored copy's header colour must equal
        // the server's.
        waitFor("the app data") { prefs.getCustomData() != null }
        assertEquals(server.headerColor, prefs.getCustomData()!!.lpHeaderBgColor)
    }
}
