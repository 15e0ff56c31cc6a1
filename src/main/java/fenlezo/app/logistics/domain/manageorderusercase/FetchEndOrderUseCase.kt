/*
 * Fetches an order-end reply from ManageOrderRepository and relays it through the inherited result
 * LiveData. execute posts Loading, then gets the repository's LiveData on backgroundDispatcher in
 * a coroutine and adds it as a source of result, which forwards Success, Error and InAppError.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.OrderEndResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class FetchEndOrderUseCase @Inject constructor(private val manageOrderRepository: ManageOrderRepository) :
        MediatorUseCase<String, OrderEndResponse>() {

    /**
     * Set only once the background fetch returns, so reading it before the first execute finishes
     * throws.
     */
    lateinit var response: LiveData<Result<OrderEndResponse>>
    fun execute(userId: String) {
        result.postValue(Result.Loading)

        launch {
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.fetchEndOrderByOrderId(userId)
            }
            result.removeSource(response)

            // Any other Result state is dropped, so the only Loading that result shows is the one
            // posted when execute starts.
            result.addSource(response) {
                when (it) {
                    is Result.Success -> {
                        result.postValue(it)
                    }
                    is Result.Error -> {
                        result.postValue(it)
                    }
                    is Result.InAppError -> {
                        result.postValue(it)
                    }
                    else -> {
                        // do nothing as not required
                    }
                }
            }
        }


    }
}
