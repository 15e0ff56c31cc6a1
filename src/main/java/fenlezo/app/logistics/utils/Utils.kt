/*
 * Static helpers on the companion object that read GPS and network state from system services,
 * queue location updates through JobScheduler with LocationUpdateJobService or through WorkManager
 * with LocationUpdateWorker, post toasts from any thread, and reformat timestamp strings. The
 * helpers keep no state and can be called in any order. Each scheduling call replaces earlier work
 * that has its own fixed identifier.
 */
package fenlezo.app.logistics.utils

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import fenlezo.app.logistics.location.LocationUpdateJobService
import fenlezo.app.logistics.location.LocationUpdateWorker

/**
 * Object with some useful methods for use in the project
 */
class Utils {
    companion object {
        /**
         * Given an [AppCompatActivity] this method will return wether the GPS is Enabled or Disabled
         */
        fun isGPSEnabled(activity: AppCompatActivity): Boolean {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        /**
         * * Given an [AppCompatActivity] this method will return wether the Network is Enabled or Disabled
         */
        fun isInternetDisabled(activity: AppCompatActivity): Boolean {
           val connec =  activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var wifiBool = false
            var mobileBool = false
            if (connec != null) {
                val activeNetworks =
                    connec.allNetworkInfo
                // A network counts only if its type name is WIFI or MOBILE, ignoring case, and it
                // reports connected. Any other type leaves both flags unchanged.
                for (nw in activeNetworks) {
                    if (nw.typeName.equals("WIFI", ignoreCase = true)) {
                        if (nw.isConnected) wifiBool = true
                    }
                    if (nw.typeName.equals("MOBILE", ignoreCase = true)) {
                        if (nw.isConnected) mobileBool = true
                    }
                }
            }
            // If Wi-Fi is connected and mobile is not, wifiBool is true and the result is false.
            // If no network is listed, both flags stay false and the result is true.
            return !wifiBool && !mobileBool
        }

        fun scheduleJob(context: Context) {
            val myJobInfo: JobInfo.Builder
            val myJobService = ComponentName(context, LocationUpdateJobService::class.java)
            // With the fixed job ID 52, a later call replaces the scheduled job that has that ID
            // instead of adding a second one.
            myJobInfo = JobInfo.Builder(52, myJobService)
            // Below API 24 the job is one-shot and may run after 5000 ms. From API 24 on it is
            // periodic with a 5000 ms interval. Both variants need any network and are persisted,
            // which needs the RECEIVE_BOOT_COMPLETED permission.
            if (Build.VERSION.SDK_INT < 24) {
                myJobInfo.setMinimumLatency((5 * 1000).toLong())
                myJobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                myJobInfo.setPersisted(true)
            } else {
                myJobInfo.setPeriodic((5 * 1000).toLong())
                myJobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                myJobInfo.setPersisted(true)
            }
            val myJobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            myJobScheduler.schedule(myJobInfo.build())
        }

        /**
         * Schedule a [WorkManager] job that runs [LocationUpdateWorker] once the network is connected,
         * replacing any pending one.
         */
        fun scheduleWorkManager(context: Context) {

            // Create a Constraints object that defines when the task should run
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()


            // The work runs once, no earlier than 30 seconds after it is enqueued and only while a
            // connected network is available.
            val locationUpdateRequest =
                OneTimeWorkRequest.Builder(LocationUpdateWorker::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(
                        30, TimeUnit.SECONDS
                    )
                    .build()

            // The unique name LocationUpdateWork with REPLACE cancels any pending or running work
            // under that name before enqueuing this request, so at most one such request is
            // queued.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "LocationUpdateWork",
                    ExistingWorkPolicy.REPLACE, locationUpdateRequest)
            }

        fun showToastOnMainThread(mContext: Context, msg: String, length: Int) {
            // Posting to the main looper lets callers on background threads show a toast, because
            // Toast needs a Looper thread. The toast appears asynchronously, after this method has
            // returned.
            Handler(Looper.getMainLooper()).post(
                Runnable {
                    Toast.makeText(mContext, msg, length).show()
                }
            )
        }

        @Throws(ParseException::class)
        fun changeDateFormat(str: String) : String {
            // Parsing and formatting both use the default locale and time zone, so the calendar
            // day stays the same and the time part is dropped. Input that does not match the
            // pattern throws ParseException, and parse ignores any text after the seconds.
            val formatInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = formatInput.parse(str)
            val formatOutput = SimpleDateFormat("dd-MM-yyyy")
            return formatOutput.format(date)
        }
    }
}
