/*
 * Implements that contract by awaiting one network call and posting a Result into a new LiveData.
 * A response that carries data becomes Success, one without data becomes an in-app error, and any
 * exception thrown during the call becomes Error.
 */
package fenlezo.app.logistics.data.repository.customaprepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Result

class CustomAppDataRepoImp @Inject constructor(
    private val networkService: NetworkService
) : CustomAppDataRepo {
    override suspend fun fetchCustomAppData(): LiveData<Result<LpAppDataResponse>> {
        val data = MutableLiveData<Result<LpAppDataResponse>>()
        try {
            val response = networkService.fetchAppData().await()
            if (null != response.data) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, "Unknown error"))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        // postValue hands the value to the main thread later, so the returned LiveData may not
        // hold its value yet when an observer first attaches.
        return data
    }

}
