/*
 * Gson-mapped reply with a result list that may be null or hold null entries, plus message and
 * status.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

data class UsersListResponse(
        @SerializedName("result")
        val result: List<ResultItem?>? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("status")
        val status: String? = null
)
