/*
 * Asks the repository to change a user's status using a map of request parameters, and passes the
 * outcome to the inherited result. execute first posts Loading, then gets the repository LiveData
 * on the background dispatcher, and then adds it as a source of result so its later emissions
 * reach result's observers.
 */
package fenlezo.app.logistics.domain.manageuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.usermanage.ChangeUserStatusResponse
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class ChangeUserStatusUseCase @Inject constructor(private val manageUserRepository: ManageUserRepository) :
    MediatorUseCase<Map<String, String>, ChangeUserStatusResponse>() {

    /**
     * It is assigned only inside execute, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<ChangeUserStatusResponse>>

    fun execute(parameterName: Map<String, String>) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = manageUserRepository.changeUserStatus(parameterName)
            }
            result.removeSource(response)
            result.addSource(response, Observer<Result<ChangeUserStatusResponse>> {
                // Only Success, Error and InAppError are reposted; any other value the repository
                // emits, such as Loading, is ignored.
                if (it is Result.Success) {
                    result.postValue(it)
                } else if (it is Result.Error) {
                    result.postValue(it)
                } else if (it is Result.InAppError) {
                    result.postValue(it)
                }
            })
        }
    }
}
