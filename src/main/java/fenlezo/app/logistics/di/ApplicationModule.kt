/*
 * Supplies application-wide objects to the root graph. The app's context and Application instance
 * are singletons, while disposable containers and scheduler providers are created fresh for each
 * injection.
 */
package fenlezo.app.logistics.di

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

import fenlezo.app.logistics.T2pLogisticApp
import fenlezo.app.logistics.utils.SchedulerProvider

@Module
class ApplicationModule {

    @Singleton
    @Provides
    fun provideContext(alveZaLiteApplication: T2pLogisticApp): Context =
        alveZaLiteApplication.applicationContext

    @Singleton
    @Provides
    fun provideApplication(alveZaLiteApplication: T2pLogisticApp): Application =
        alveZaLiteApplication

    /**
     * This binding is unscoped, so each injection site gets its own CompositeDisposable, and
     * clearing one does not affect the others.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()


    @Provides
    fun provideSchedulerProvider(): SchedulerProvider = SchedulerProvider()

    /**
     * The binding is unqualified, so a plain String injected from this graph resolves to this
     * preference name.
     */
    @Singleton
    @Provides
    fun providePreferenceName(): String = "t2p-pref"
}
