/*
 * Lets an implementation build a WorkManager worker from context and parameters while supplying
 * its other dependencies itself.
 */
package fenlezo.app.logistics.location

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildLocationWorkerFactory  {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
