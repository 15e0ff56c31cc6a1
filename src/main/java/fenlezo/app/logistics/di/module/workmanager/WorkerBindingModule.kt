/*
 * Registers worker factories in a Dagger map keyed by worker class, so looking up
 * LocationUpdateWorker yields its FactoryLocation as a ChildLocationWorkerFactory.
 */
package fenlezo.app.logistics.di.module.workmanager

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import fenlezo.app.logistics.location.ChildLocationWorkerFactory
import fenlezo.app.logistics.location.LocationUpdateWorker

@Module
interface WorkerBindingModule {
    //provide Worker's Factory (LocationUpdateWorker.FactoryLocation) like below:
    @Binds
    @IntoMap
    @WorkerKey(LocationUpdateWorker::class)
    fun bindLocationUpdateWorker(factory: LocationUpdateWorker.FactoryLocation): ChildLocationWorkerFactory
}
