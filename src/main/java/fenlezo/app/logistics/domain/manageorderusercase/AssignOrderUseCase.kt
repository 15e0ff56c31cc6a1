/*
 * Runs an order assignment through the repository and relays its outcome on the inherited result.
 * Loading is posted first, then the repository's LiveData, fetched on the background dispatcher,
 * is attached as a source of result.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.AssignOrderResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class AssignOrderUseCase @Inject constructor(
    private val manageOrderRepository: ManageOrderRepository
) : MediatorUseCase<Map<String,String>, AssignOrderResponse>(){

    lateinit var response : LiveData<Result<AssignOrderResponse>>

    fun execute(parameterName: Map<String,String>) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.assignOrders(parameterName)

            }

            result.removeSource(response)
            result.addSource(response) {
                // Only final states are forwarded. A Loading emitted by the repository is ignored
                // because result already holds the Loading posted at the start of execute.
                when (it) {
                    is Result.Success, is Result.Error , is Result.InAppError -> result.postValue(it)
                }
            }
        }
    }
}
