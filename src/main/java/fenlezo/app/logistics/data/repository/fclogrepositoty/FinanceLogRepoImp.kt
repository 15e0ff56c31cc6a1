/*
 * Builds a financial-log URL from the current user type and the given id, awaits the network call
 * and posts the outcome into a new LiveData as a Result. A status of exactly success becomes
 * Success, any other status becomes an in-app error, and any exception becomes Error.
 */
package fenlezo.app.logistics.data.repository.fclogrepositoty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.model.financelog.FinanceLogResponseList
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Constant
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew

class FinanceLogRepoImp @Inject constructor(
    private val networkService: NetworkService
) : FinanceLogRepo {
    override suspend fun fetchFcLog(userId: String?): LiveData<Result<FinanceLogResponseList>> {
        val data = MutableLiveData<Result<FinanceLogResponseList>>()

        try {
            var url: String = Constant.SERVER_URL_App + "financial-log?type="
            // Roles are checked in order and the first match wins, and an unmatched role falls
            // back to delivery-earnings. For PICKUP_BOY and id 42 the URL is SERVER_URL_App
            // followed by financial-log?type=pickup_boy&id=42. A null userId is inserted as the
            // text null.
            url = when {
                T2pLogisticApp.usertype.contentEquals(
                    UserRolesNew.PICKUP_PARTNER.name
                ) -> {

                    "${url}pickup_partner&id=$userId"
                }

                T2pLogisticApp.usertype.contentEquals(
                    UserRolesNew.PICKUP_BOY.name
                ) -> {
                    "${url}pickup_boy&id=$userId"
                }

                T2pLogisticApp.usertype.contentEquals(
                    UserRolesNew.DELIVERY_PARTNER.name
                ) -> {
                    "${url}delivery_partner&id=$userId"
                }

                T2pLogisticApp.usertype.contentEquals(
                    UserRolesNew.DELIVERY_BOY.name
                ) -> {
                    "${url}delivery_boy&id=$userId"
                }

                T2pLogisticApp.usertype.contentEquals(
                    UserRolesNew.CARGO_PARTNER.name
                ) -> {
                    "${url}cargo_partner&id=$userId"
                }

                else -> {
                    "${url}delivery-earnings&id=$userId"
                }
            }

            val response = networkService.fetchFinanceLog(url)
                .await()
            // The comparison is exact and case-sensitive, so Success or SUCCESS is treated as an
            // error.
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, "Unknown error"))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }
}
