/*
 * Signs in with an OTP request: posts Loading, gets a LiveData of the response from the repository
 * on the background dispatcher, then adds it as a source of result so that Success, Error and
 * InAppError values reach observers.
 */
package fenlezo.app.logistics.domain.loginusecase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.signInSignUpModel.FetchOtpResponse
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class FetchOtpUseCase @Inject constructor(
    private val signInSignUpRepo: SignInSignUpRepo,
) : MediatorUseCase<String, FetchOtpResponse>() {
    /**
     * lateinit, so reading it before the first execute call throws.
     */
    lateinit var response: LiveData<Result<FetchOtpResponse>>
    fun execute(parameterName: String) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = signInSignUpRepo.fetchOtp(parameterName)
            }
            result.removeSource(response)
            result.addSource(response) { result ->
                if (result is Result.Success)
                    this@FetchOtpUseCase.result.postValue(result)
                else if (result is Result.Error)
                    this@FetchOtpUseCase.result.postValue(result)
                else if (result is Result.InAppError)
                    this@FetchOtpUseCase.result.postValue(result)
            }
        }
    }
}
