/*
 * Models the sign-up reply that Gson reads from JSON, adding user fields to whatever BaseResponse
 * declares.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import fenlezo.app.logistics.data.remote.BaseResponse

/**
 * Names match SignUpRequest in places but keys do not: email is read from user_email, and id lands
 * in userId as an Int, and any missing key leaves its field null.
 */
data class SignUpResponse(
    @Expose
    @SerializedName("id")
    var userId: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("mobile_number")
    var mobileNumber: String? = null,
    @Expose
    @SerializedName("user_email")
    var email: String? = null,
    @Expose
    @SerializedName("roles")
    var userRole: ArrayList<String>? = null,
    @Expose
    @SerializedName("first_name")
    var first_name: String? = null,
    @Expose
    @SerializedName("last_name")
    var last_name: String? = null
) : BaseResponse()
