/*
 * Starts SplashActivity through Robolectric under the real application class and checks that
 * injection ran and the layout is set: a fresh sandbox has no signed-in user, and the second child
 * of the content root shows the app title.
 */
package fenlezo.app.logistics

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AppStartTest : AppTest() {

    @Test
    fun splashStartsThroughTheRealApplicationAndShowsItsLayout() {
        assertTrue(app is T2pLogisticApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Dagger injected the activity from the application's graph.
        assertFalse(splash.userPreferences.isLoggedIn())
        val root = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("T2P Logistics", (root.getChildAt(1) as TextView).text.toString())
    }
}
