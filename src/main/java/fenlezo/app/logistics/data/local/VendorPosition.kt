package fenlezo.app.logistics.data.local

import com.google.gson.annotations.SerializedName

/**
 * The list elements are Int, so fractional coordinates in the JSON fail to parse.
 */
data class VendorPosition(

    @field:SerializedName("coordinates")
	val coordinates: List<Int?>? = null,

    @field:SerializedName("type")
	val type: String? = null
)
