/*
 * Contributes a member injector for LocationUpdateJobService, and ServiceScoped makes scoped
 * bindings last as long as that service's subcomponent.
 */
package fenlezo.app.logistics.di.module.job

import dagger.Module
import dagger.android.ContributesAndroidInjector

import fenlezo.app.logistics.location.LocationUpdateJobService

@Module
abstract class JobBindingModule{
    @ServiceScoped
    @ContributesAndroidInjector
    internal abstract fun provideDbUpdatedJob(): LocationUpdateJobService
}
