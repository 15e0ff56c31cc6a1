/*
 * Reads an OTP-validation reply into read-only result, message and status fields, each null if
 * absent.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponse(
    @SerializedName("result") val result: Result? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null
)
