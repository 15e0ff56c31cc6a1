/*
 * Gson request body that sends one string user identifier under the key userId, defaulting to
 * empty.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

data class FetchUsersRequest(
    @SerializedName("userId")
    val userId: String = ""
)
