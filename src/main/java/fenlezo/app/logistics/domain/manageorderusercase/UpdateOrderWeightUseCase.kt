/*
 * Sends a string parameter map to the repository to update an order's weight and relays the
 * outcome through the mediator result inherited from MediatorUseCase. execute posts Loading, gets
 * the repository LiveData on the background dispatcher, then attaches it as a source so that its
 * later emissions reach observers.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.UpdateWeightResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class UpdateOrderWeightUseCase @Inject constructor(
      private val manageOrderRepository: ManageOrderRepository
    ):MediatorUseCase<Map<String,String>, UpdateWeightResponse>(){

    /**
     * Set only in execute; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<UpdateWeightResponse>>
    fun execute(parameterName:Map<String,String>) {
        result.postValue(Result.Loading)
        launch{
            withContext(backgroundDispatcher){
                response=manageOrderRepository.updateOrderWeight(parameterName)

            }
            // Forward every non-loading result from the repository to the mediator
            result.removeSource(response)
            // Variants other than these three, such as Loading, match no branch and are dropped.
            result.addSource(response){resp->
                when{
                    resp is Result.Success->result.postValue(resp)
                    resp is Result.Error->result.postValue(resp)
                    resp is Result.InAppError->result.postValue(resp)
                }
            }
        }
    }
}
