/*
 * Implements the user repository by calling the injected network service and posting the outcome
 * on a fresh LiveData. Both methods await the deferred call, then map a "success" status to
 * Success, any other status to InAppError with code -1, and any thrown exception to Error.
 */
package fenlezo.app.logistics.data.repository.manageusers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import fenlezo.app.logistics.data.model.usermanage.ChangeUserStatusResponse
import fenlezo.app.logistics.data.model.usermanage.UsersListResponse
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Result

class ManageUserRespositoryImpl @Inject constructor(private val networkService: NetworkService) : ManageUserRepository {

    override suspend fun fetchUsers(params: Map<String, String>): LiveData<Result<UsersListResponse>> {
        val data = MutableLiveData<Result<UsersListResponse>>()
        try {
            val response = networkService.fetchUserByUserId(params).await()
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                // If message is null, the !! throws inside the try, so that case is posted as
                // Result.Error instead of InAppError.
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }

        // postValue delivers to the main thread later, so the returned LiveData may still be empty
        // at this point and callers must observe it.
        return data
    }

    override suspend fun changeUserStatus(params: Map<String, String>): LiveData<Result<ChangeUserStatusResponse>> {
        val data = MutableLiveData<Result<ChangeUserStatusResponse>>()
        try {
            val response = networkService.changeUserStatus(params).await()
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }

        return data
    }
}
