/*
 * Holds one user's latitude, longitude and update time; each defaults to zero.
 */
package fenlezo.app.logistics.data.model.location

data class LocationUpdateRO(
    val user_id: Int = 0,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val updated_at: Long = 0L
)
