/*
 * Position with a nullable list of coordinate numbers and a nullable type string.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class VendorPosition(
    @SerializedName("coordinates")
    val coordinates: List<Double>? = null,

    @SerializedName("type")
    val type: String? = null
)
