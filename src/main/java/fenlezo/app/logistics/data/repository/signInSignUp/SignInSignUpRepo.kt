/*
 * Declares the sign-in and onboarding operations: sign in with a request object, fetch an OTP for
 * a phone number, validate it with a parameter map, and add a delivery boy. Each is a suspend call
 * returning a LiveData of Result.
 */
package fenlezo.app.logistics.data.repository.signInSignUp

import androidx.lifecycle.LiveData
import fenlezo.app.logistics.data.model.signInSignUpModel.AddLogisticsBoyResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.FetchOtpResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.SignInRO
import fenlezo.app.logistics.data.model.signInSignUpModel.User
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse
import fenlezo.app.logistics.utils.Result

interface SignInSignUpRepo {
    suspend fun signIn(signInRO: SignInRO): LiveData<Result<User>>
    suspend fun fetchOtp(phoneNumber:String): LiveData<Result<FetchOtpResponse>>
    suspend fun signInValidateOtp(params: Map<String, String>): LiveData<Result<ValidateOtpResponse>>
    /**
     * isUpdate is a plain Int flag, and the values it accepts are set by the implementation.
     */
    suspend fun addDeliveryBoy(params: Map<String, String>,isUpdate:Int): LiveData<Result<AddLogisticsBoyResponse>>
}
