/*
 * WorkManager factory that picks a Dagger-provided child factory by worker class and hands
 * creation to it, so workers can receive injected dependencies.
 */
package fenlezo.app.logistics.di.daggerviewmodelfactory

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

import fenlezo.app.logistics.location.ChildLocationWorkerFactory

class LocationWorkerFactory @Inject constructor(
    private val locationWorkerFactories : @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<ChildLocationWorkerFactory>>
): WorkerFactory(){
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Class.forName runs for each entry and throws if the name cannot be loaded. A key matches
        // when it is the named class or a subclass of it, and the first match in map iteration
        // order wins.
        val factoryMatcher = locationWorkerFactories.entries.find {
            Class.forName(workerClassName).isAssignableFrom(it.key)

        }
        // An unmatched worker name returns null, so WorkManager creates that worker itself.
        val factory = factoryMatcher?.value ?: return null
        return factory.get().create(appContext,workerParameters)
    }

}
