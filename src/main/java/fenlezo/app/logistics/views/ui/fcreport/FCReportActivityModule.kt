/*
 * Adds FCReportActivityViewModel to Dagger's multibound ViewModel map under its class key, the
 * same class the activity requests through ViewModelProviders with ViewModelFactory.
 */
package fenlezo.app.logistics.views.ui.fcreport

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelKey

@Module
abstract class FCReportActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(FCReportActivityViewModel::class)
    abstract fun bindMyUserListActivityViewModel(myOrderListActivityViewModel: FCReportActivityViewModel) : ViewModel
}
