/*
 * Validates a sign-in OTP: execute posts Loading to the inherited result, gets a LiveData from the
 * repository on the background dispatcher, then attaches it as a source of result so its outcomes
 * reach result's observers.
 */
package fenlezo.app.logistics.domain.loginusecase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class VerifyOtpUseCase @Inject constructor(
    private val signInSignUpRepo: SignInSignUpRepo
) : MediatorUseCase<Map<String, String>, ValidateOtpResponse>() {

    /**
     * Holds the repository LiveData from the latest call; reading it before execute has assigned
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<ValidateOtpResponse>>
    fun execute(params: Map<String, String>) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = signInSignUpRepo.signInValidateOtp(params)
            }

            // Removing first keeps addSource from throwing if the repository returns the same
            // LiveData instance again.
            result.removeSource(response)

            result.addSource(response) {
                if (it is Result.Success) {
                    result.postValue(it)
                } else if (it is Result.Error) {
                    result.postValue(it)
                } else if (it is Result.InAppError) {
                    result.postValue(it)
                }
            }

        }
    }
}
