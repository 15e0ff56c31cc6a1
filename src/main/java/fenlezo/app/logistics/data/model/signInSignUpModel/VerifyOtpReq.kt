/*
 * Gson request body that sends a phone number as "mobile" and an OTP as "otp", both defaulting to
 * empty strings.
 */
package fenlezo.app.logistics.data.model.signInSignUpModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpReq constructor(@Expose @SerializedName("mobile") var phoneNumber:String="",
                                    @Expose @SerializedName("otp") var otp:String ="")
