/*
 * Requests an OTP for a RequestOtp through the manage-order repository and relays the outcome on
 * the inherited result mediator. Each execute posts Loading, fetches the repository LiveData on
 * the background dispatcher, and then registers it as a source of result. Only Success, Error and
 * InAppError values from that source are reposted.
 */
package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.RequestOtp
import fenlezo.app.logistics.data.remote.BaseResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase

class RequestOtpUseCase @Inject constructor(private val manageOrderRepository: ManageOrderRepository) :
    MediatorUseCase<RequestOtp, BaseResponse>() {

    /**
     * Holds the source from the latest execute. It stays unset until the first fetch, which the
     * isInitialized check below relies on.
     */
    lateinit var response: LiveData<fenlezo.app.logistics.utils.Result<BaseResponse>>

    fun execute(
        parameterName: RequestOtp
    ) {
        result.postValue(fenlezo.app.logistics.utils.Result.Loading)
        launch {
            // The previous execute's source is removed before the new one is fetched.
            if (::response.isInitialized) result.removeSource(response)
            withContext(backgroundDispatcher) {
                response = manageOrderRepository.requestOtp(parameterName)
            }
            result.addSource(response) {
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
