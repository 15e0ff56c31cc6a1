/*
 * Gson reply holding a text status and message, each null if missing.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class CreateBundleResponse(
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("status")
	val status: String? = null
)
