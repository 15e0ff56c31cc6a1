package fenlezo.app.logistics

import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun splashStartsThroughTheRealApplicationAndShowsItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is T2pLogisticApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Dagger injected the activity from the application's graph.
        assertTrue(splash.userPreferences.isLoggedIn().not())
        val root = splash.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        assertEquals("T2P Logistics", (root.getChildAt(1) as TextView).text.toString())
    }
}
