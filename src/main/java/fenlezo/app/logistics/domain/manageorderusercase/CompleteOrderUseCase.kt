/*
 * Submits a CompleteOrderRequest to the repository and mirrors the resulting LiveData onto the
 * inherited result. Loading is posted before the repository call runs on the background
 * dispatcher.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderRequest
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class CompleteOrderUseCase @Inject constructor(
    private val manageOrderRepository: ManageOrderRepository
) : MediatorUseCase<CompleteOrderRequest, CompleteOrderResponse>(){

    /**
     * Set only inside execute, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response : LiveData<Result<CompleteOrderResponse>>

    fun execute(parameterName: CompleteOrderRequest) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.completeOrder(parameterName)

            }

            // The source is attached only after withContext returns, so response already holds
            // this call's LiveData when it is observed.
            result.removeSource(response)
            result.addSource(response) {
                when (it) {
                    is Result.Success, is Result.Error , is Result.InAppError -> result.postValue(it)
                }
            }
        }
    }
}
