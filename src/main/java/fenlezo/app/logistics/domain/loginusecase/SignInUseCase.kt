/*
 * Signs a user in from a SignInRO: result first gets Loading, then the repository's LiveData,
 * fetched on the background dispatcher, is attached to result and its Success, Error and
 * InAppError values are re-posted.
 */
package fenlezo.app.logistics.domain.loginusecase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.signInSignUpModel.SignInRO
import fenlezo.app.logistics.data.model.signInSignUpModel.User
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class SignInUseCase @Inject constructor(
    private val signInSignUpRepo: SignInSignUpRepo,
) : MediatorUseCase<SignInRO, User>() {
    lateinit var response: LiveData<Result<User>>
    fun execute(parameterName: SignInRO) {
        result.postValue(Result.Loading)
        launch {
            // response is assigned inside this block, so removeSource and addSource run only after
            // the repository call returns.
            withContext(backgroundDispatcher) {
                response = signInSignUpRepo.signIn(parameterName)
            }
            result.removeSource(response)
            // Only terminal variants are forwarded, so any other value, such as a Loading from the
            // repository, is not posted again.
            result.addSource(response) { result ->
                if (result is Result.Success)
                    this@SignInUseCase.result.postValue(result)
                else if (result is Result.Error)
                    this@SignInUseCase.result.postValue(result)
                else if (result is Result.InAppError)
                    this@SignInUseCase.result.postValue(result)
            }
        }
    }
}
