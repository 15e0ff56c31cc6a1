/*
 * Runs a foreground service that asks the fused location provider for high-accuracy updates and
 * saves the newest position into UserPreferences, where LocationUpdateJobService and
 * LocationUpdateWorker read it for upload. onCreate shows the notification first. Each start
 * command then builds the request and registers one callback, and onDestroy unregisters it and
 * drops the client. Location callbacks run on the main looper.
 */
package fenlezo.app.logistics.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import dagger.android.DaggerService
import javax.inject.Inject
import fenlezo.app.logistics.R
import fenlezo.app.logistics.data.local.UserPreferences

class LocationService : DaggerService() {

        @Inject
    lateinit var userPreferences: UserPreferences

    private var context: Context? = null
    private lateinit var mLocationRequest: LocationRequest
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private val SERVICE_TO_ACTIVITY_ACTION = "t2p_logistic_app_SERVICE_TO_ACTIVITY"
    /**
     * Timings are in milliseconds: updates come every 10000 ms, never faster than 5000 ms, and are
     * delivered in batches held back at most 10000 ms.
     */
    private val UPDATE_INTERVAL: Long = 10000
    private val FASTEST_UPDATE_INTERVAL: Long = UPDATE_INTERVAL / 2
    private val MAX_WAIT_TIME = UPDATE_INTERVAL * 1



    override fun onCreate() {
        // DaggerService injects userPreferences during super.onCreate, so it is set before any
        // location result reaches onLocationChanged.
        super.onCreate()
        context = this
        startForeground()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startLocationUpdates()
        // START_STICKY lets the system recreate the service after it is killed and call this
        // method again, which registers updates anew.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        removeLocationUpdate()
        // Passing true also removes the notification shown by startForeground.
        stopForeground(true)
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    protected fun startLocationUpdates() {
        // Create the location request to start receiving updates
        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest!!.interval = UPDATE_INTERVAL
        mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL

        // A displacement of 0 means fixes are delivered on time alone, even when the device has
        // not moved.
        mLocationRequest!!.smallestDisplacement = 0F
        mLocationRequest!!.maxWaitTime = MAX_WAIT_TIME

        // Create LocationSettingsRequest object using location request
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        val locationSettingsRequest = builder.build()

        // Check whether location settings are satisfied
        val settingsClient = LocationServices.getSettingsClient(this)
        settingsClient.checkLocationSettings(locationSettingsRequest)

        // The callback must exist before requestLocationUpdates below receives it. A callback from
        // an earlier start command is removed first, so only one stays registered.
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        initLocationCallback()
        // If neither fine nor coarse permission is granted, the method returns after building the
        // callback but before registering it, so no positions are stored until a later start
        // command gets past this check.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // getFusedLocationClient creates the client on first use, and results are delivered on the
        // main looper.
        getFusedLocationClient()?.requestLocationUpdates(
            mLocationRequest!!,
            mLocationCallback,
            Looper.getMainLooper()
        )
        Log.e("TAG", "Last Location" + getFusedLocationClient()?.lastLocation)
    }

    /**
     * Unregisters the current callback and clears both the callback and the client, so a later
     * start builds fresh ones.
     */
    private fun removeLocationUpdate() {
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        mLocationCallback = null;
        mFusedLocationClient = null;
    }

    private fun getFusedLocationClient(): FusedLocationProviderClient? {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        }
        return mFusedLocationClient
    }

    private fun initLocationCallback() {
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                // lastLocation is the newest fix in the result; when updates are batched up to
                // MAX_WAIT_TIME, earlier fixes in the same batch are not passed on.
                onLocationChanged(locationResult!!.lastLocation)
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
                Log.e("TAG", "onLocationChanged")
                locationAvailability?.let {
                    Log.e("TGA", "onLocationAvailability: isLocationAvailable =  " + it.isLocationAvailable());
                }
            }
        }
    }

     private fun onLocationChanged(location: Location) {
        Log.e("TAG", "onLocationChanged")
        // The position goes to UserPreferences, from which the job service and the worker read it
        // back through getUserLatLng.
        userPreferences.updatLatLng(location.latitude, location.longitude)
        Log.e("TAG", "Sent T oServer latitude ${location.latitude} longitude${location.longitude}")
    }

    private fun sendToActivity(lat: Double, lng: Double) {
        val intent = Intent(SERVICE_TO_ACTIVITY_ACTION)
        intent.putExtra("LOCATION_UPDATE_Lat", lat)
        intent.putExtra("LOCATION_UPDATE_Lon", lng)

        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }


    private fun startForeground() {
        // Notification channels exist only from Android O; below it NotificationCompat ignores the
        // channel id, so an empty string is passed.
        val CHANNEL_ID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        };

        //Building the Notification
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo).setOngoing(true).setPriority(NotificationCompat.PRIORITY_MIN).setCategory(Notification.CATEGORY_SERVICE).build()

        // 101 is the id of the ongoing notification that keeps the service in the foreground.
        startForeground(101, notification);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // The channel is built with high importance and lowered to IMPORTANCE_NONE before it is
        // registered, so the registered channel carries the lowered value.
        val chan = NotificationChannel(
            "my_service",
            "My Background Service", NotificationManager.IMPORTANCE_HIGH
        );
        chan.setLightColor(Color.BLUE);
        chan.importance = NotificationManager.IMPORTANCE_NONE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        val service = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(chan)
        return "my_service"
    }
}
