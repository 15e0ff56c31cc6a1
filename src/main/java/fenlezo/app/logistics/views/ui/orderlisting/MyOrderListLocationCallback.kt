/*
 * Receives location updates and, for each non-empty batch, writes the last position with a
 * timestamp to the Firebase Realtime Database. The key is built from the activity's first order. A
 * toast reports success or failure. An exception thrown while setting up the write is caught and
 * printed rather than allowed to end the callback.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import android.util.Log
import android.widget.Toast

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import fenlezo.app.logistics.location.LocationLogging

class MyOrderListLocationCallback(
    private val myOrderListActivity: MyOrderListActivity
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Empty batches are skipped, so lastLocation is read only when at least one fix arrived.
        if (locationResult.locations.isNotEmpty()) {
            val location = locationResult.lastLocation
            // Both get(0) calls throw if orderList is empty; the catch below turns that into a
            // printed stack trace instead of a crash.
            try {
                // Stores the latest position under a key derived from the first order
                Firebase.database.reference.child("userlocation${myOrderListActivity.orderList.get(0)}")
                    .setValue(
                        LocationLogging(
                            myOrderListActivity.orderList.get(0),
                            location.latitude, location.longitude, System.currentTimeMillis()
                        )
                    ).addOnSuccessListener {
                        // These listeners run later, when the database reports how the write
                        // ended, not during this call.
                        Toast.makeText(
                            myOrderListActivity.applicationContext,
                            "Locations written into the database",
                            Toast.LENGTH_LONG
                        ).show()
                        // Only the coordinates are logged, as latitude:longitude, for example
                        // 12.5:77.6.
                        Log.d(
                            "userlocation",
                            "${location.latitude}:${location.longitude}"
                        )
                    }.addOnFailureListener {
                        // Nothing is retried; the next update calls setValue on the same key and
                        // replaces what is stored there.
                        Toast.makeText(
                            myOrderListActivity.applicationContext,
                            "Error occured while writing the locations",
                            Toast.LENGTH_LONG
                        ).show()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            location?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                MarkerOptions().position(latLng)
            }
        }
    }
}
