/*
 * Sends an order status update through the manage-order repository and relays the outcome on the
 * inherited result mediator. Each execute posts Loading, gets response from updateLpOrderStatus on
 * the background dispatcher, and then attaches it as a source of result.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.data.remote.BaseResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase

class UpdateOrderStatusUseCase @Inject constructor(private val manageOrderRepository: ManageOrderRepository) :
    MediatorUseCase<RequestUpdateOrderStatus, BaseResponse>() {

    /**
     * This is reassigned on every execute. It is read only after the background assignment
     * finishes, so it is set by then.
     */
    lateinit var response: LiveData<fenlezo.app.logistics.utils.Result<BaseResponse>>

    fun execute(
        parameterName: RequestUpdateOrderStatus
    ) {
        result.postValue(fenlezo.app.logistics.utils.Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.updateLpOrderStatus(parameterName)
            }
            result.removeSource(response)
            result.addSource(response) {
                // Success, Error and InAppError are reposted unchanged. Any other Result value
                // from the source, such as Loading, is dropped here.
                when (it) {
                    is fenlezo.app.logistics.utils.Result.Success -> {
                        result.postValue(it)
                    }
                    is fenlezo.app.logistics.utils.Result.Error -> {
                        result.postValue(it)
                    }
                    is fenlezo.app.logistics.utils.Result.InAppError -> {
                        result.postValue(it)
                    }
                }
            }
        }
    }

}
