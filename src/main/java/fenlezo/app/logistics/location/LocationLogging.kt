/*
 * Holds one timed position for an order; the defaults allow construction without arguments, and
 * Firebase skips unknown properties when reading.
 */
package fenlezo.app.logistics.location

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class LocationLogging(
    var orderId: String? = "",
    var Latitude: Double? = 0.0,
    var Longitude: Double? = 0.0,
    var time: Long? = 0
)
