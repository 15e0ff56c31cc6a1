/*
 * Holds a status, an OTP and a message as plain values; every field is nullable and defaults to
 * null.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

data class FetchOtpResponse(
    val status: String? = null,
    val OTP: String? = null,
    val message: String? = null
)
