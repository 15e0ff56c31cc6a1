package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.SerializedName
import fenlezo.app.logistics.data.model.manageorder.User as LogisticsBoy

/**
 * The reply to adding or updating a boy: status "success" with the stored boy in result.
 */
data class AddLogisticsBoyResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: LogisticsBoy? = null
)
