/*
 * Describes the sign-up payload that Gson maps to snake_case JSON keys, where some Kotlin names
 * differ from their keys, such as userRole sent as roles and desc as description.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field but password is nullable with a null default; password is non-null and starts empty.
 */
data class SignUpRequest(
    @Expose
    @SerializedName("first_name")
    var first_name: String? = null,
    @Expose
    @SerializedName("last_name")
    var last_name: String? = null,
    @Expose
    @SerializedName("username")
    var username: String? = null,
    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("roles")
    var userRole: ArrayList<String>? = null,
    @Expose
    @SerializedName("password")
    var password: String = "",
    @Expose
    @SerializedName("description")
    var desc: String? = null
)
