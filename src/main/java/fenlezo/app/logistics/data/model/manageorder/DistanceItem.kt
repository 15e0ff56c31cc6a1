package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

/**
 * The road distance from a delivery boy to one order, matched to the order by orderId.
 */
data class DistanceItem(
	@SerializedName("orderId")
	val orderId: String? = null,
	@SerializedName("distance")
	val distance: Double? = null,
	@SerializedName("distances")
	val distances: Distances? = null
)
