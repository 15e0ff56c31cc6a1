/*
 * Gson model holding one duration, distance and status; missing JSON keys leave fields null.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class Distances(
	@SerializedName("duration")
	val duration: Duration? = null,
	@SerializedName("distance")
	val distance: Distance? = null,
	@SerializedName("status")
	val status: String? = null
)
