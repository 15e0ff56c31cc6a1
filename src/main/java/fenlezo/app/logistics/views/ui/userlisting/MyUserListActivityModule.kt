/*
 * Registers MyUserListActivityViewModel in Dagger's multibinding map under its class key, typed as
 * ViewModel, so a factory reading that map can construct it by class.
 */
package fenlezo.app.logistics.views.ui.userlisting

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelKey

@Module
abstract class MyUserListActivityModule {
    @Binds
    @IntoMap
    @ViewModelKey(MyUserListActivityViewModel::class)
    abstract fun bindMyUserListActivityViewModel(myOrderListActivityViewModel: MyUserListActivityViewModel): ViewModel
}
