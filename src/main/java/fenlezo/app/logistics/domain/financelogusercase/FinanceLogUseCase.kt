/*
 * Loads finance log entries for one user and relays them into the inherited result LiveData.
 * execute posts Loading, fetches the repository LiveData for the userId off the main thread, then
 * attaches it as a source of result.
 */
package fenlezo.app.logistics.domain.financelogusercase

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.financelog.FinanceLogResponseList
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepo
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class FinanceLogUseCase @Inject constructor(
    private val financeLogRepo: FinanceLogRepo
) : MediatorUseCase<String, FinanceLogResponseList>() {

    /**
     * Replaced on each execute, so it holds the LiveData for the most recently requested userId.
     */
    lateinit var response: LiveData<Result<FinanceLogResponseList>>

    fun execute(userId: String) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = financeLogRepo.fetchFcLog(userId)
            }
            result.removeSource(response)
            result.addSource(response, Observer {
                // Only Success, Error and InAppError are forwarded, and any other Result the
                // repository emits is ignored.
                when(it) {
                    is Result.Success -> result.postValue(it)
                    is Result.Error -> result.postValue(it)
                    is Result.InAppError -> result.postValue(it)
                }
            })
        }
    }
}
