/*
 * Maps a cargo location from JSON as a type tag and an integer coordinate list, both nullable.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class CargoPosition(
    @SerializedName("coordinates")
    val coordinates: List<Int>? = null,
    @SerializedName("type")
    val type: String? = null
)
