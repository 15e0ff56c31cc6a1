/*
 * Gson-mapped record of one user, holding email, login, display name, mobile number, id and two
 * integer disable flags.
 */
package fenlezo.app.logistics.data.model.usermanage

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so keys missing from the JSON leave them null.
 */
data class UsersItem(

        @SerializedName("user_email")
        val userEmail: String? = null,

        @SerializedName("wpud_disable_user_by_admin")
        val wpudDisableUserByAdmin: Int? = null,

        @SerializedName("user_id")
        val userId: String? = null,

        @SerializedName("wpud_disable_user")
        val wpudDisableUser: Int? = null,

        @SerializedName("user_login")
        val userLogin: String? = null,

        @SerializedName("mobile_number")
        val mobileNumber: String? = null,

        @SerializedName("display_name")
        val displayName: String? = null
)
