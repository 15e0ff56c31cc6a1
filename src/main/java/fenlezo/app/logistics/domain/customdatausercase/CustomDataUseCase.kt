/*
 * Loads custom app data through the repository and relays it into the inherited result LiveData.
 * execute posts Loading, builds the repository LiveData on the background dispatcher, then
 * attaches it as a source of result.
 */
package fenlezo.app.logistics.domain.customdatausercase

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepo
import fenlezo.app.logistics.domain.MediatorUseCase
import fenlezo.app.logistics.utils.Result

class CustomDataUseCase @Inject constructor(
    private val customAppDataRepo: CustomAppDataRepo
) : MediatorUseCase<String, LpAppDataResponse>() {

    /**
     * Reassigned on every execute call, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var response: LiveData<Result<LpAppDataResponse>>

    fun execute(parameterName: String) {
        result.postValue(Result.Loading)
        launch {
            withContext(backgroundDispatcher) {
                response = customAppDataRepo.fetchCustomAppData()
            }
            result.removeSource(response)
            result.addSource(response, Observer {
                // Only Success, Error and InAppError are re-posted, so any other value from the
                // repository, such as Loading, is dropped.
                when(it) {
                    is Result.Success -> result.postValue(it)
                    is Result.Error -> result.postValue(it)
                    is Result.InAppError -> result.postValue(it)
                }
            })
        }
    }
}
