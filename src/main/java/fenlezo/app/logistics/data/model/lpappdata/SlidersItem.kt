/*
 * One slider entry with an image string and a title, both nullable.
 */
package fenlezo.app.logistics.data.model.lpappdata

import com.google.gson.annotations.SerializedName

data class SlidersItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
