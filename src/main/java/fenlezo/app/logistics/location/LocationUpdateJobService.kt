/*
 * Uploads the stored position once per job run: it reads the user id and the saved latitude and
 * longitude from UserPreferences and sends them with the current time through NetworkService. The
 * call is asynchronous, so onStartJob reports pending work and the request callbacks end the job.
 */
package fenlezo.app.logistics.location

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import dagger.android.AndroidInjection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.remote.BaseResponse
import fenlezo.app.logistics.data.remote.NetworkService

class LocationUpdateJobService : JobService() {

    @Inject lateinit var networkService: NetworkService

    @Inject lateinit var userPreferences: UserPreferences

    override fun onCreate() {
        super.onCreate()
        // Injection happens here, before the system can call onStartJob, which needs both injected
        // fields.
        AndroidInjection.inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.e("TAG", "LocationUpdateJobService")
        Log.e("TAG", "LocationUpdateJobService")
        val json = userPreferences.getUserData()
        val userId = json?.result?.id
        val latLng = userPreferences.getUserLatLng()

        // A request is sent only when both a user id and a stored position exist. Otherwise the
        // job does nothing. The request runs off the main thread and finishes the job when it ends.
        if (userId != null && latLng != null) {
            networkService.updateLogisticBoyLocation(
                userId,
                latLng.first,
                latLng.second,
                System.currentTimeMillis()
            ).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    Log.e("TAG", "LocationUpdateJobService ${response.code()}")
                    // false asks the scheduler not to retry, and it is passed both after a
                    // response and after a failure.
                    jobFinished(params, false)
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    jobFinished(params, false)
                }
            })
            return true
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning true asks the system to reschedule the job if it is stopped before jobFinished
        // is called.
        return true
    }
}
