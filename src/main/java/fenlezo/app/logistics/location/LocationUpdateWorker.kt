/*
 * Runs as a WorkManager worker that sends the stored position synchronously and then asks
 * Utils.scheduleWorkManager to schedule the next run. FactoryLocation receives the injected
 * NetworkService and UserPreferences and passes them into each worker it creates.
 */
package fenlezo.app.logistics.location

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Utils

class LocationUpdateWorker(
    private val appContext: Context,
    params: WorkerParameters,
    private val userPreferences: UserPreferences,
    private val networkService: NetworkService
) : Worker(appContext, params) {
    /**
     * execute() blocks the worker's background thread until the server answers; if it throws, the
     * exception leaves doWork after the finally block has scheduled the next run.
     */
    override fun doWork(): Result {
        Log.e("TAG", "LocationUpdateWorker")
        val json = userPreferences.getUserData()
        val userId = json?.result?.id
        val latLng = userPreferences.getUserLatLng()

        try {
            if (userId != null && latLng != null) {
                Log.e("TAG", "LocationUpdateWorker doWork ${networkService.updateLogisticBoyLocation(
                    userId,
                    latLng.first,
                    latLng.second,
                    System.currentTimeMillis()
                ).execute().message()}")
            }
        } finally {
            // Each run schedules the next one, even when nothing was sent or execute() threw.
            Utils.scheduleWorkManager(appContext)
        }
        return Result.success()
    }

    /**
     * Dagger builds this factory with its dependencies, and create hands them to each new
     * LocationUpdateWorker together with the context and parameters WorkManager supplies.
     */
    class FactoryLocation @Inject constructor(
        val networkService: NetworkService,
        var userPreferences: UserPreferences,
    ): ChildLocationWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return LocationUpdateWorker(appContext, params, userPreferences,networkService)
        }
    }
}
