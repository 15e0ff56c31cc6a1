/*
 * Exposes ViewModelFactory as the ViewModelProvider.Factory binding, so screens can inject the
 * interface type.
 */
package fenlezo.app.logistics.di.daggerviewmodelfactory

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
