/*
 * Registers AddUserActivity with dagger.android. The binding puts the subcomponent's factory into
 * a map keyed by the activity class. The subcomponent then injects the activity using bindings
 * from AddUserActivityModule plus those of the parent component.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.adduser.AddUserActivity;
import fenlezo.app.logistics.views.ui.adduser.AddUserActivityModule;

@Module(
    subcomponents = ActivityBindingModule_ContributesAddUserActivity$app_release.AddUserActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesAddUserActivity$app_release {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed.
   * Dagger reads it only for its annotations.
   */
  private ActivityBindingModule_ContributesAddUserActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(AddUserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddUserActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = AddUserActivityModule.class
  )
  public interface AddUserActivitySubcomponent extends AndroidInjector<AddUserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddUserActivity> {}
  }
}
