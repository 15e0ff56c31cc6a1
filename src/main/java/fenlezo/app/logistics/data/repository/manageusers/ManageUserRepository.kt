/*
 * Declares two suspend user operations, a list fetch and a status change, each taking a
 * String-keyed parameter map and returning a LiveData that wraps a Result.
 */
package fenlezo.app.logistics.data.repository.manageusers

import androidx.lifecycle.LiveData
import fenlezo.app.logistics.data.model.usermanage.ChangeUserStatusResponse
import fenlezo.app.logistics.data.model.usermanage.UsersListResponse
import fenlezo.app.logistics.utils.Result

interface ManageUserRepository {
    suspend fun fetchUsers(params: Map<String, String>): LiveData<Result<UsersListResponse>>
    suspend fun changeUserStatus(params: Map<String, String>): LiveData<Result<ChangeUserStatusResponse>>
}
