/*
 * Registers UserDetailActivity for injection through its own subcomponent, stored in the
 * class-keyed factory map. That subcomponent installs AddUserActivityModule, the same module the
 * add-user subcomponent uses. Both activities therefore draw on one set of extra bindings.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.adduser.AddUserActivityModule;
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity;

@Module(
    subcomponents = ActivityBindingModule_ContributesUserDetailActivity$app_release.UserDetailActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesUserDetailActivity$app_release {
  private ActivityBindingModule_ContributesUserDetailActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(UserDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDetailActivitySubcomponent.Factory builder);

  /**
   * Because both subcomponents install this module, changing AddUserActivityModule affects both
   * this activity and AddUserActivity.
   */
  @Subcomponent(
      modules = AddUserActivityModule.class
  )
  public interface UserDetailActivitySubcomponent extends AndroidInjector<UserDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDetailActivity> {}
  }
}
