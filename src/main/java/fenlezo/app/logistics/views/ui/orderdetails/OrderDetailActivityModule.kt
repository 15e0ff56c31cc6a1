/*
 * Adds OrderDetailActivityViewModel to a Dagger map of ViewModel bindings keyed by its class, so a
 * factory can create it by class.
 */
package fenlezo.app.logistics.views.ui.orderdetails

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelKey

@Module
abstract class OrderDetailActivityModule {
    @Binds
    @IntoMap
    @ViewModelKey(OrderDetailActivityViewModel::class)
    abstract fun bindOrderDetailActivityViewModel(orderDetailActivityViewModel: OrderDetailActivityViewModel): ViewModel
}
