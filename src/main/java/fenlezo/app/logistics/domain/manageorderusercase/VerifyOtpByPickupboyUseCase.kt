/*
 * Verifies an OTP entered by the pickup boy by handing a string parameter map to the repository
 * and relaying the result through the inherited mediator. execute posts Loading at once and
 * obtains the repository LiveData inside the background dispatcher. It registers that LiveData as
 * a source only after withContext returns, so response is assigned before addSource reads it.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.VerifyOtpByPickupBoyResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class VerifyOtpByPickupboyUseCase @Inject constructor(
      private val manageOrderRepository: ManageOrderRepository
    ):MediatorUseCase<Map<String,String>, VerifyOtpByPickupBoyResponse>(){

    lateinit var response: LiveData<Result<VerifyOtpByPickupBoyResponse>>
    fun execute(parameterName:Map<String,String>) {
        result.postValue(Result.Loading)
        launch{
            withContext(backgroundDispatcher){
                response=manageOrderRepository.verifyOtpByPickupBoy(parameterName)

            }
            // Forward every non-loading result from the repository to the mediator
            result.removeSource(response)
            result.addSource(response){resp->
                when{
                    // Only Success, Error and InAppError are reposted; anything else, such as
                    // Loading, is dropped.
                    resp is Result.Success->result.postValue(resp)
                    resp is Result.Error->result.postValue(resp)
                    resp is Result.InAppError->result.postValue(resp)
                }
            }
        }
    }
}
