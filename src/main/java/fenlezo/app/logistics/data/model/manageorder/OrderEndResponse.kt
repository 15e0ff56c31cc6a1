/*
 * Holds a Gson-decoded reply with message, status and OTP text.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

/**
 * The OTP key ends with a space, so only a JSON key spelled exactly that way fills it.
 */
data class OrderEndResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("OTP ")
    val OTP: String? = null
)
