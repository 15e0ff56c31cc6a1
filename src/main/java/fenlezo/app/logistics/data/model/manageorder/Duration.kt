/*
 * Gson holder for a duration's display text and integer value.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class Duration(
	@SerializedName("text")
	val text: String? = null,
	@SerializedName("value")
	val value: Int? = null
)
