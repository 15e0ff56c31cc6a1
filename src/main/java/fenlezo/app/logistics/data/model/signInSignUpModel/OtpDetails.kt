/*
 * Pairs a details string with a status string; both are nullable and default to null.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

data class OtpDetails(
    val details: String? = null,
    val status: String? = null
)
