/*
 * Gson-mapped reply carrying a doc string plus message and status text; keys missing from the JSON
 * leave their fields null.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

data class UserDetailResponse(
        @SerializedName("doc")
        val doc: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("status")
        val status: String? = null
)
