/*
 * Requests bundle creation for an order id and relays the repository's LiveData outcomes into the
 * inherited result stream. execute posts Loading, obtains the repository LiveData on the
 * background dispatcher inside a launched coroutine, then attaches it as a source of result.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.CreateBundleResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class CreateBundleOrderUseCase @Inject constructor(
    private val manageOrderRepository: ManageOrderRepository
) :
    MediatorUseCase<String, CreateBundleResponse>() {
    /**
     * Assigned only inside execute's coroutine; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<CreateBundleResponse>>
    fun execute(parameterName: String) {
        result.postValue(Result.Loading)
        launch {
            //Rebind the response with the result from Manage order repository
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.fetchCreateBundleByOrderId(parameterName)
            }
            result.removeSource(response)
            //Add source
            result.addSource(response) {
                // Only these three outcomes are forwarded; any other value, such as a Loading
                // emitted by the repository, leaves result unchanged.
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
