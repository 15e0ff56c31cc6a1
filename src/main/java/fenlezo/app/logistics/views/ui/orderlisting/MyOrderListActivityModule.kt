/*
 * Adds MyOrderListActivityViewModel to a Dagger map of ViewModel bindings keyed by its class, so a
 * factory can create it by class.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelKey

@Module
abstract class MyOrderListActivityModule {
    @Binds
    @IntoMap
    @ViewModelKey(MyOrderListActivityViewModel::class)
    abstract fun bindMyOrderListActivityViewModel(
        myOrderListActivityViewModel: MyOrderListActivityViewModel
    ): ViewModel
}
