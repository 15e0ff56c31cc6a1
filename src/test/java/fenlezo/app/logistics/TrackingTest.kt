package fenlezo.app.logistics

import android.app.job.JobScheduler
import android.net.ConnectivityManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.alveza.rurallite.utils.network.ConnectionReceiver
import com.google.android.gms.location.LocationCallback
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import fenlezo.app.logistics.location.LocationLogging
import fenlezo.app.logistics.location.LocationService
import fenlezo.app.logistics.location.LocationUpdateJobService
import fenlezo.app.logistics.location.LocationUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

class TrackingTest : AppTest() {

    private val handOver = HandOverTest()

    @Test
    fun aBoysListStartsTrackingAndSchedulesTheUploads() {
        handOver.orders("9000000002")
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationUpdateWork").get().size)
        assertNotNull(app.getSystemService(JobScheduler::class.java).getPendingJob(52))
    }

    @Test
    fun theServiceStoresEachFixAndBothUploadsSendIt() {
        signIn("9000000005")
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification.smallIcon)
        fix(ReflectionHelpers.getField(service, "mLocationCallback"), 12.95, 77.61)
        assertEquals(12.95 to 77.61, prefs.getUserLatLng())

        Robolectric.buildService(LocationUpdateJobService::class.java).create().get().onStartJob(null)
        assertEquals(12.95, server.locations.getValue("1005")["lat"])

        server.locations.clear()
        val work = WorkManagerImpl.getInstance(app)
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            work.configuration.executor, work.workTaskExecutor, app.workerFactory, ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = app.workerFactory.createWorker(app, LocationUpdateWorker::class.java.name, params) as LocationUpdateWorker
        worker.doWork()
        assertEquals(77.61, server.locations.getValue("1005")["lng"])
    }

    @Test
    fun theFirstStartOpensTheMapAndKeepsTheFixesUnderTheOrder() {
        val activity = handOver.orders("9000000005")
        handOver.tick(activity, "10026")
        handOver.press(activity, R.id.btnStartOrder)
        // The first Start opens the map at the order and starts its live position.
        waitFor("the map") { shadowOf(activity).peekNextStartedActivity()?.dataString?.contains("maps") == true }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("q=loc:13.0358,77.597"))
        waitFor("the live callback") {
            ReflectionHelpers.getField<LocationCallback>(activity, "locationCallback") is
                    fenlezo.app.logistics.views.ui.orderlisting.MyOrderListLocationCallback
        }
        fix(ReflectionHelpers.getField(activity, "locationCallback"), 13.01, 77.58)
        val logged = Firebase.database.reference.child("userlocationo6").value() as LocationLogging
        assertEquals("o6", logged.orderId)
        assertEquals(13.01, logged.Latitude)
    }

    @Test
    fun connectionChangesReachTheResumedScreen() {
        val activity = handOver.orders("9000000002")
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        assertTrue(callbacks.contains(ConnectionReceiver))
        assertTrue(ConnectionReceiver.connectionReceiverListener === activity)
        ShadowLog.clear()
        ConnectionReceiver.onLost(ReflectionHelpers.callConstructor(android.net.Network::class.java,
            ReflectionHelpers.ClassParameter.from(Int::class.java, 7)))
        assertTrue(ShadowLog.getLogs().any { it.msg == "offline" })
    }
}
