package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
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
    fun execute(parameterName: String) {
        // Observers get Loading before the fetch begins.
        result.postValue(Result.Loading)

        launch {
            withContext(backgroundDispatcher) {
                // The repository call runs on the background dispatcher. The code below resumes
                // only after response is assigned.
                response = manageOrderRepository.fetchOrderDetailByOrderId(parameterName)
            }
            result.removeSource(response)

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
