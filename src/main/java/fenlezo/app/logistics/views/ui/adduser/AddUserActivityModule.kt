/*
 * Binds AddUserActivityViewModel into Dagger's ViewModel map under its own class key, so a factory
 * that reads that map can build it.
 */
package fenlezo.app.logistics.views.ui.adduser

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelKey

@Module
abstract class AddUserActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddUserActivityViewModel::class)
    abstract fun bindAddUserActivityViewModel(activityViewModel: AddUserActivityViewModel) : ViewModel
}
