/*
 * Loads the user list from the repository for a map of query parameters and sends the outcome
 * through the inherited result. execute posts Loading at once, fetches the repository LiveData on
 * the background dispatcher, and then registers that LiveData as a source so its later values are
 * forwarded to result.
 */
package fenlezo.app.logistics.domain.manageuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.usermanage.UsersListResponse
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class FetchUsersUseCase @Inject constructor(private val manageUserRepository: ManageUserRepository) :
    MediatorUseCase<Map<String, String>, UsersListResponse>() {

    /**
     * It gets a value only when execute runs, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<UsersListResponse>>

    fun execute(parameterName: Map<String, String>) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = manageUserRepository.fetchUsers(parameterName)
            }
            result.removeSource(response)
            result.addSource(response, Observer<Result<UsersListResponse>> {
                // Success, Error and InAppError pass through unchanged; any other emission,
                // Loading included, is dropped here.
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
