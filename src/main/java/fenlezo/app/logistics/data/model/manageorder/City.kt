/*
 * Maps a city's name and _id JSON keys through Gson, and both may be null.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("_id")
    val id: String? = null
)
