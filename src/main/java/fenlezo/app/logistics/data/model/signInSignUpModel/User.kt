/*
 * Holds a user's profile and token as parsed by Gson, with every field nullable so absent keys
 * stay null.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * userId is a String here, unlike the Int in SignUpResponse, and roles fills the userRoles list
 * while role fills the single userRole string.
 */
data class User(
    @Expose
    @SerializedName("user_id")
    var userId: String? = null,
    @Expose
    @SerializedName("display_name")
    var name: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String? = null,
    @Expose
    @SerializedName("roles")
    var userRoles: ArrayList<String>? = null,
    @Expose
    @SerializedName("role")
    var userRole: String? = null,
    @Expose @SerializedName("token") var token: String? = null
)
