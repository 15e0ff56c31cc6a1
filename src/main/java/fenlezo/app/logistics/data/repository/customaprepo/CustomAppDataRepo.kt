/*
 * Declares the contract for fetching app data as a Result delivered through LiveData.
 */
package fenlezo.app.logistics.data.repository.customaprepo

import androidx.lifecycle.LiveData
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.utils.Result

interface CustomAppDataRepo {

    suspend fun fetchCustomAppData(): LiveData<Result<LpAppDataResponse>>
}
