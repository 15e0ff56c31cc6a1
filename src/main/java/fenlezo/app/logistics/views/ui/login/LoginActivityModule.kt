/*
 * Adds LoginActivityViewModel to Dagger's ViewModel map, keyed by its class, and Dagger builds the
 * instance wherever that map is injected.
 */
package fenlezo.app.logistics.views.ui.login

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelKey

@Module
abstract class LoginActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginActivityViewModel::class)
    abstract fun bindLoginActivityViewModel(activityViewModel: LoginActivityViewModel): ViewModel
}
