package fenlezo.app.logistics.domain.addDeliveryBoyusecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import fenlezo.app.logistics.data.model.signInSignUpModel.AddLogisticsBoyResponse
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class AddDeliveryBoyUseCase @Inject constructor(
    private val signInSignUpRepo: SignInSignUpRepo):
        MediatorUseCase<Map<String,String>, AddLogisticsBoyResponse>(){

    /**
     * Holds the LiveData from the latest repository call so the next execute can detach it from
     * result.
     */
    lateinit var response: LiveData<Result<AddLogisticsBoyResponse>>

    /**
     * Fetches the add or update response off the main thread and forwards it into result. isUpdate
     * is passed to the repository unchanged.
     */
    fun execute(params: Map<String, String>,isUpdate: Int) {
        // postValue makes Loading visible before the coroutine starts, and it works from any
        // thread.
        result.postValue(Result.Loading)
        // Runs on Dispatchers.Main through coroutineContext, which removeSource and addSource
        // require.
        launch {
            // The previous execute's source is removed before the new one is fetched.
            if (::response.isInitialized) result.removeSource(response)
            // Only the repository call runs on Dispatchers.Default; response is assigned before
            // addSource reads it.
            withContext(backgroundDispatcher) {
                response = signInSignUpRepo.addDeliveryBoy(params,isUpdate)
            }
            // Any value that is not Success, Error or InAppError is dropped, including Loading and
            // null.
            result.addSource(response, object: Observer<Result<AddLogisticsBoyResponse>>{
                override fun onChanged(res: Result<AddLogisticsBoyResponse>?) {
                    if (res is Result.Success) {
                        result.postValue(res)
                    } else if (res is Result.Error) {
                        result.postValue(res)
                    } else if (res is Result.InAppError){
                        result.postValue(res)
                    }
                }
            })
        }
    }
}
