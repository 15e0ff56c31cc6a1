/*
 * Wraps four sign-in and sign-up calls to NetworkService. Each method awaits a deferred response,
 * turns it into a Result and posts it into a new MutableLiveData that it returns. A bad server
 * reply becomes InAppError with code -1, and a thrown exception becomes Result.Error. Because
 * postValue hands the value to the main thread, observers receive it after the method has
 * returned.
 */
package fenlezo.app.logistics.data.repository.signInSignUp

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import fenlezo.app.logistics.data.model.signInSignUpModel.AddLogisticsBoyResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.FetchOtpResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.SignInRO
import fenlezo.app.logistics.data.model.signInSignUpModel.User
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Result

/**
 * Holds no state besides the injected service, so calls do not depend on each other or on their
 * order.
 */
class SignInSignUpRepoImp @Inject constructor(private val networkService: NetworkService) : SignInSignUpRepo {

    override suspend fun addDeliveryBoy(params: Map<String, String>, isUpdate: Int): LiveData<Result<AddLogisticsBoyResponse>> {
        val data = MutableLiveData<Result<AddLogisticsBoyResponse>>()
        try {
            val addDeliveryBoyResponse =
                when (isUpdate) {
                    1 -> {
                        networkService.updateUserToPartner(params).await()
                    }
                    else -> {
                        networkService.addUserToPartner(params).await()
                    }
                }

            // The status must equal "success" exactly; otherwise the server's message is preferred
            // over the generic text.
            if (addDeliveryBoyResponse.status == "success") {
                data.postValue(Result.Success(addDeliveryBoyResponse))
            } else if (addDeliveryBoyResponse.message != null) {
                // Concatenating with an empty string turns the non-null message into a String.
                data.postValue(Result.InAppError(-1, "" + addDeliveryBoyResponse.message))
            } else {
                data.postValue(Result.InAppError(-1, "Unknown error"))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    override suspend fun fetchOtp(phoneNumber: String): LiveData<Result<FetchOtpResponse>> {
        val data = MutableLiveData<Result<FetchOtpResponse>>()
        try {
            val fetchOtpResponse = networkService.fetchOtp(phoneNumber).await()

            // Success needs both the "success" status and a non-empty OTP, so a success status
            // with a null or blank OTP still reports "Login Error".
            if (fetchOtpResponse.status == "success" && !TextUtils.isEmpty(fetchOtpResponse.OTP)) {
                data.postValue(Result.Success(fetchOtpResponse))
            } else {
                data.postValue(Result.InAppError(-1, "Login Error"))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    override suspend fun signInValidateOtp(params: Map<String, String>):LiveData<Result<ValidateOtpResponse>> {
        val data = MutableLiveData<Result<ValidateOtpResponse>>()
        try {
            val validateOtpResponse = networkService.validateOtp(params).await()

            if (validateOtpResponse.status == "success") {
                data.postValue(Result.Success(validateOtpResponse))
            } else {
                data.postValue(Result.InAppError(-1, "Login Error"))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    override suspend fun signIn(signInRO: SignInRO):LiveData<Result<User>> {
        val data = MutableLiveData<Result<User>>()
        try {
            val user = networkService.login(signInRO).await()

            // Success depends only on the token, not on any status; a null or empty token gives
            // "Login Error".
            if (!TextUtils.isEmpty(user.token)) {
                data.postValue(Result.Success(user))
            } else {
                data.postValue(Result.InAppError(-1, "Login Error"))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }
}
