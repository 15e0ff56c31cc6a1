/*
 * Sends the order-assignment notify request: the parameter map goes to the manage-order repository
 * off the main thread, and the returned LiveData's Result values are relayed into the inherited
 * result LiveData.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.AssignOrderNotifyResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class AssignOrderNotifyUseCase @Inject constructor(
    private val manageOrderRepository: ManageOrderRepository
) : MediatorUseCase<Map<String, String>, AssignOrderNotifyResponse>() {

    lateinit var response: LiveData<Result<AssignOrderNotifyResponse>>
    fun execute(parameterName: Map<String, String>) {
        // Loading is posted before the coroutine starts, so observers see it while the repository
        // call is still pending.
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.assignOrdersNotify(parameterName)
            }

            result.removeSource(response)

            // Only Success, Error and InAppError values are forwarded; any other Result from the
            // source, such as Loading, is dropped.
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
