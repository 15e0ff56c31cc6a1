package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.DetailedOrderResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class FetchOrderDetailUseCase @Inject constructor(private val manageOrderRepository: ManageOrderRepository) :
        MediatorUseCase<String, DetailedOrderResponse>() {
    /**
     * This is set only by execute. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<DetailedOrderResponse>>
    private var fetch: Job? = null
    fun execute(parameterName: String) {
        // Observers get Loading before the fetch begins.
        result.postValue(Result.Loading)

        // A newer execute cancels an unfinished earlier fetch, so its late reply is never added.
        fetch?.cancel()
        fetch = launch {
            // The previous execute's source is removed before the new one is fetched.
            if (::response.isInitialized) result.removeSource(response)
            // The repository call runs on the background dispatcher. response is assigned back on
            // the main thread, and not at all once this fetch is cancelled.
            response = withContext(backgroundDispatcher) {
                manageOrderRepository.fetchOrderDetailByOrderId(parameterName)
            }

            result.addSource(response) {
                // Only Success, Error and InAppError are forwarded. Any other state, such as
                // Loading, is ignored.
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
