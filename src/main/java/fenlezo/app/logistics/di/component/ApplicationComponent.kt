/*
 * Root Dagger graph for the application. It combines the singleton app bindings, the injector
 * contributions for activities, the job service and workers, repositories, networking and the
 * ViewModel factory, and it injects T2pLogisticApp itself.
 */
package fenlezo.app.logistics.di.component

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.data.repository.di.RepositoryModule
import fenlezo.app.logistics.di.ActivityBindingModule
import fenlezo.app.logistics.di.ApplicationModule
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelModule
import fenlezo.app.logistics.di.module.job.JobBindingModule
import fenlezo.app.logistics.di.module.network.NetworkModule
import fenlezo.app.logistics.di.module.workmanager.WorkerBindingModule

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ApplicationModule::class,
        ActivityBindingModule::class,
        JobBindingModule::class,
        WorkerBindingModule::class,
        RepositoryModule::class,
        NetworkModule::class,
        ViewModelModule::class
    ]
)
interface ApplicationComponent : AndroidInjector<T2pLogisticApp> {
    /**
     * The factory takes the T2pLogisticApp instance as its only input, which is how
     * ApplicationModule receives the app it turns into the Context and Application bindings.
     */
    @Component.Factory
    abstract class Builder : AndroidInjector.Factory<T2pLogisticApp>
}
