/*
 * Carries sign-in credentials that Gson writes under the keys username and password, either
 * possibly null.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignInRO(
    @Expose @SerializedName("username") var username: String? = null,
    @Expose @SerializedName("password") var password: String? = null
)
