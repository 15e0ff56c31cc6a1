/*
 * Tests location tracking. Opening a list starts the service and schedules uploads. The service
 * stores each fix, and both the job and the worker upload it. A second start keeps one callback,
 * the first Start opens the map and logs live fixes, and network changes reach the resumed screen.
 * Fixes are fed through the fix helper into callbacks fetched by reflection. The worker is built
 * directly from WorkerParameters and the app's worker factory, so doWork runs on the test thread.
 */
package fenlezo.app.logistics

import android.Manifest
import android.app.job.JobScheduler
import android.net.ConnectivityManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.workers.CombineContinuationsWorker
import androidx.work.impl.utils.futures.SettableFuture
import com.alveza.rurallite.utils.network.ConnectionReceiver
import com.google.android.gms.location.LocationCallback
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import fenlezo.app.logistics.location.LocationLogging
import fenlezo.app.logistics.location.LocationService
import fenlezo.app.logistics.location.LocationUpdateJobService
import fenlezo.app.logistics.location.LocationUpdateWorker
import fenlezo.app.logistics.views.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        // Opening this account's list starts LocationService, enqueues one unique upload work and
        // leaves a pending job with id 52.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationUpdateWork").get().size)
        assertNotNull(app.getSystemService(JobScheduler::class.java).getPendingJob(52))
    }

    @Test
    fun theServiceStoresEachFixAndBothUploadsSendIt() {
        signIn("9000000005")
        // startCommand runs the service's start logic, which puts it in the foreground with a
        // notification.
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification.smallIcon)
        fix(ReflectionHelpers.getField(service, "mLocationCallback"), 12.95, 77.61)
        // The fix is saved to preferences, and both uploads read it from there.
        assertEquals(12.95 to 77.61, prefs.getUserLatLng())

        // The job sends it off the main thread and finishes once the server answers.
        val job = Robolectric.buildService(LocationUpdateJobService::class.java).create().get()
        // true means the job keeps running off the main thread and marks itself finished once the
        // server answers.
        assertTrue(job.onStartJob(null))
        waitFor("the job's upload") { shadowOf(job).isJobFinished }
        // The server stores each location under the user's id.
        assertEquals(12.95, server.locations.getValue("1005")["lat"])

        server.locations.clear()
        val work = WorkManagerImpl.getInstance(app)
        // Builds the parameters WorkManager would pass, using its executors. The progress and
        // foreground updaters return futures that never complete.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            work.configuration.executor, work.workTaskExecutor, app.workerFactory, ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // Workers the app has no factory for are left to WorkManager.
        assertNull(app.workerFactory.createWorker(app, CombineContinuationsWorker::class.java.name, params))
        val worker = app.workerFactory.createWorker(app, LocationUpdateWorker::class.java.name, params) as LocationUpdateWorker
        // A failed upload still schedules the next one.
        server.offline = true
        // doWork throws while the server is offline, and runCatching turns that into a failure
        // result.
        assertTrue(runCatching { worker.doWork() }.isFailure)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationUpdateWork").get().size)
        server.offline = false
        // Once the server is back online, the same worker uploads the stored fix.
        worker.doWork()
        assertEquals(77.61, server.locations.getValue("1005")["lng"])
    }

    @Test
    fun aSecondStartKeepsOneLocationCallback() {
        signIn("9000000005")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildService(LocationService::class.java).create()
        val fused = DeliveryBoyTest.FusedClient(app)
        // The field is replaced before startCommand, so the service registers its callbacks on a
        // client that records them.
        ReflectionHelpers.setField(controller.get(), "mFusedLocationClient", fused)
        controller.startCommand(0, 1).startCommand(0, 2)
        // Two starts must leave only one registered callback.
        assertEquals(1, fused.callbacks.size)
    }

    @Test
    fun theFirstStartOpensTheMapAndKeepsTheFixesUnderTheOrder() {
        val activity = handOver.orders("9000000005")
        handOver.tick(activity, "10026")
        handOver.press(activity, R.id.btnStartOrder)
        // The first Start opens the map at the order and starts its live position.
        waitFor("the map") { shadowOf(activity).peekNextStartedActivity()?.dataString?.contains("maps") == true }
        // The map intent opens at the order's location, which is read from the started intent.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("q=loc:13.0358,77.597"))
        waitFor("the live callback") {
            // The activity swaps its callback field to MyOrderListLocationCallback once tracking
            // starts, so fixes must wait until the swap.
            ReflectionHelpers.getField<LocationCallback>(activity, "locationCallback") is
                    fenlezo.app.logistics.views.ui.orderlisting.MyOrderListLocationCallback
        }
        fix(ReflectionHelpers.getField(activity, "locationCallback"), 13.01, 77.58)
        // Each fix is written to Firebase under a child named "userlocation" followed by the
        // order's server id.
        val logged = Firebase.database.reference.child("userlocationo6").value() as LocationLogging
        assertEquals("o6", logged.orderId)
        assertEquals(13.01, logged.Latitude)
        // advance(0) runs the posted log write, whose message is the latitude and longitude joined
        // by a colon.
        advance(0)
        assertEquals("13.01:77.58", ShadowLog.getLogsForTag("userlocation").last().msg)
    }

    @Test
    fun connectionChangesReachTheResumedScreen() {
        val activity = handOver.orders("9000000002")
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        assertTrue(callbacks.contains(ConnectionReceiver))
        assertTrue(ConnectionReceiver.connectionReceiverListener === activity)
        // Clearing the log drops anything logged during registration, so only the network events
        // below are checked.
        ShadowLog.clear()
        val (wifi, mobile) = listOf(7, 8).map {
            // Network has no public constructor, and the ids 7 and 8 only need to differ.
            ReflectionHelpers.callConstructor(android.net.Network::class.java, ReflectionHelpers.ClassParameter.from(Int::class.java, it))
        }
        ConnectionReceiver.onAvailable(wifi)
        ConnectionReceiver.onAvailable(mobile)
        ShadowLog.clear()
        // Losing one network while the other stays is no loss of connection.
        ConnectionReceiver.onLost(mobile)
        assertTrue(ShadowLog.getLogs().none { it.msg == "offline" })
        ConnectionReceiver.onLost(wifi)
        assertTrue(ShadowLog.getLogs().any { it.msg == "offline" })

        // A paused screen is told no more, and is told again once resumed.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // Pausing the login screen clears the shared listener, so a paused screen receives no
        // connection changes.
        login.pause()
        assertNull(ConnectionReceiver.connectionReceiverListener)
        login.resume()
        assertTrue(ConnectionReceiver.connectionReceiverListener === login.get())
    }
}
