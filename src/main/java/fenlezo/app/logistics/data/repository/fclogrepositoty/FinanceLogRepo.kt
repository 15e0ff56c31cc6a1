/*
 * Declares the contract for fetching the financial log of a possibly null user id as LiveData.
 */
package fenlezo.app.logistics.data.repository.fclogrepositoty

import androidx.lifecycle.LiveData
import fenlezo.app.logistics.data.model.financelog.FinanceLogResponseList
import fenlezo.app.logistics.utils.Result

interface FinanceLogRepo {
    suspend fun fetchFcLog(userId: String?): LiveData<Result<FinanceLogResponseList>>
}
