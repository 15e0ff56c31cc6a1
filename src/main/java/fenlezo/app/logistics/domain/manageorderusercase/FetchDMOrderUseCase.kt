/*
 * Fetches the order list for a DM user id and forwards the repository's outcomes to observers of
 * result, following the same Loading, background fetch, then addSource sequence as the bundle use
 * case.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.OrderListResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class FetchDMOrderUseCase @Inject constructor(
    private val manageOrderRepository: ManageOrderRepository
) :
    MediatorUseCase<String, OrderListResponse>() {
    lateinit var response: LiveData<Result<OrderListResponse>>

    fun execute(userId: String) {
        // Observers see Loading at once, before the repository call has even started.
        result.postValue(Result.Loading)
        launch {
            //Rebind the response with the result from dm order repository
            withContext(backgroundDispatcher) {
                // The repository call runs off the caller's dispatcher; the source is attached
                // only after it returns.
                response = manageOrderRepository.fetchOrderListByDMId(userId)
            }
            result.removeSource(response)
            //Add source
            result.addSource(response) {
                // Success, Error and InAppError are reposted unchanged; other Result values from
                // the source are dropped.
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
