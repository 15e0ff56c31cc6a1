package fenlezo.app.logistics.domain.manageorderusercase

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.manageorder.OrderStartResponse
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

/**
 * Exposes the repository's start-order call through the inherited result: Loading first, then the
 * repository's outcome.
 */
class FetchStartOrderUseCase @Inject constructor(
    private val manageOrderRepository : ManageOrderRepository
) : MediatorUseCase<String, OrderStartResponse>() {

    // response LiveData returned by the repository
    lateinit var response : LiveData<Result<OrderStartResponse>>

    fun execute(userId : String) {

        // initialize {result} from MediatorUseCase for Loading state
        result.postValue(Result.Loading)

        // Runs in this use case's own scope, so execute returns right after Loading is posted.
        launch {
            // The previous execute's source is removed before the new one is fetched.
            if (::response.isInitialized) result.removeSource(response)

            // The repository call runs on backgroundDispatcher. response is assigned here before
            // it is read below, so the lateinit is set by then.
            withContext(backgroundDispatcher) {

                // get data from repository that return a Livedata
                response = manageOrderRepository.fetchStartOrderByOrderId(userId)
            }

            // add source to result
            result.addSource(response) {
                // Success, Error and InAppError pass through unchanged. Any other variant is
                // dropped, so until an outcome arrives observers see only the Loading posted
                // above.
                when (it) {

                    is Result.Success -> {
                        result.postValue(it)
                    }

                    is Result.Error -> {
                        result.postValue(it)
                    }

                    is Result.InAppError -> {
                        result.postValue(it)
                    }

                    else -> {

                        // don't do anything
                    }
                }
            }

        }
    }
}
