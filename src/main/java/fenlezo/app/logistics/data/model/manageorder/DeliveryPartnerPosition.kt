/*
 * Maps a delivery partner's location from JSON as a type tag and integer coordinates, both
 * nullable.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class DeliveryPartnerPosition(
    @SerializedName("coordinates")
    val coordinates: List<Int>? = null,
    @SerializedName("type")
    val type: String? = null
)
