/*
 * Forwards user-management actions to four injected use cases: fetching users, changing a user's
 * status, and assigning orders with or without notification. Each method passes its string map
 * unchanged to one execute call and returns nothing. No state is kept here and no call order is
 * enforced.
 */
package fenlezo.app.logistics.views.ui.userlisting

import javax.inject.Inject

import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderNotifyUseCase
import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderUseCase
import fenlezo.app.logistics.domain.manageuser.ChangeUserStatusUseCase
import fenlezo.app.logistics.domain.manageuser.FetchUsersUseCase
import fenlezo.app.logistics.views.ui.base.BaseViewModel

class MyUserListActivityViewModel @Inject constructor(
    val fetchUsersUseCase: FetchUsersUseCase,
    val changeUserStatusUseCase: ChangeUserStatusUseCase,
    val assignOrderUseCase: AssignOrderUseCase,
    val assignOrderNotifyUseCase: AssignOrderNotifyUseCase
): BaseViewModel() {

    /**
     * Left empty, so creating the view loads nothing; fetchUsers must be called explicitly.
     */
    override fun onViewCreated() {
    }

    fun fetchUsers( params: Map<String, String> ) {
        fetchUsersUseCase.execute(params)
    }

    fun changeUserStatus( params: Map<String, String> ) {
        changeUserStatusUseCase.execute(params)
    }

    /**
     * Assigning and notifying are separate calls, so a caller wanting both must invoke this and
     * assignOrdersNotifyToUser.
     */
    fun assignOrdersToUser( params: Map<String, String> ) {
        assignOrderUseCase.execute(params)
    }

    fun assignOrdersNotifyToUser( params: Map<String, String> ) {
        assignOrderNotifyUseCase.execute(params)
    }

}
