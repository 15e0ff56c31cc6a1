package fenlezo.app.logistics.data.local

import com.google.gson.annotations.SerializedName

/**
 * The list elements are Double, so fractional coordinates parse.
 */
data class VendorPosition(

    @field:SerializedName("coordinates")
	val coordinates: List<Double?>? = null,

    @field:SerializedName("type")
	val type: String? = null
)
