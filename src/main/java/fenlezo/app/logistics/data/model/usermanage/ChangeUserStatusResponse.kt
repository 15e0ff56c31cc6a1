/*
 * Gson model for a status-change reply, with nullable active, message and status fields, so keys
 * missing from the JSON stay null.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

data class ChangeUserStatusResponse(
    @SerializedName("active")
    val active: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
