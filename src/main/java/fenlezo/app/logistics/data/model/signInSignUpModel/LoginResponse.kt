/*
 * Holds a user's email, numeric id, role names, display names and mobile number, plus a token;
 * every field is nullable and defaults to null.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

data class LoginResponse(
    val userEmail: String? = null,
    val userId: Int? = null,
    val roles: List<String>? = null,
    val userNicename: String? = null,
    val mobileNumber: String? = null,
    val userDisplayName: String? = null,
    val token: String? = null
)
