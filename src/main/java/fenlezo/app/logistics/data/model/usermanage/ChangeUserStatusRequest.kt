/*
 * Gson request body carrying the integers user_id, db_id and status, each defaulting to zero when
 * not set.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

data class ChangeUserStatusRequest(
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("db_id")
    val dbId: Int = 0,
    @SerializedName("status")
    val status: Int = 0
)
