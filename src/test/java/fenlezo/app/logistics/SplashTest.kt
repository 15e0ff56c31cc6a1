/*
 * Checks where the splash screen sends each kind of user and how it handles the store version
 * check. routeFromSplash builds the splash and moves the clock forward until the splash starts
 * another screen, then requires the splash to be finishing. The server's offline flag and listed
 * version are set before the splash is built, because the check runs on start.
 */
package fenlezo.app.logistics

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashTest : AppTest() {

    private fun routeFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the next screen") {
            // Each poll advances the clock by 2000 ms so that the splash's delayed step gets a
            // chance to run.
            advance(2000)
            shadowOf(splash).peekNextStartedActivity() != null
        }
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun loggedOutUserGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun partnersGoToTheDashboardAndOtherRolesToTheirOrders() {
        // Each route is read from a new splash, so two sign-ins in one test give two independent
        // routes.
        signIn("9000000004")
        assertEquals(DashboardActivity::class.java.name, routeFromSplash().component!!.className)
        signIn("9000000003")
        assertEquals(MyOrderListActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun anUnreachableStorePageStillLeadsOn() {
        // When the store page cannot be reached, the splash still routes the user onward.
        server.offline = true
        assertEquals(LoginActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun aNewerListedVersionAsksForTheUpdate() {
        server.listedVersion = "1.0.43"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("New version available"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(0)
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("${server.baseUrl}/store/apps/details?id=fenlezo.app.logistics&hl=en", store.dataString)

        // Declining the update finishes the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        advance(0)
        assertTrue(splash.isFinishing)
    }
}
