/*
 * Registers LoginActivity for dagger.android injection: the module installs a subcomponent built
 * from LoginActivityModule and binds that subcomponent's factory into the injector map under
 * LoginActivity's class, so injecting a LoginActivity looks up this factory and builds the
 * subcomponent.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.login.LoginActivity;
import fenlezo.app.logistics.views.ui.login.LoginActivityModule;

@Module(
    subcomponents = ActivityBindingModule_ContributesLoginActivity$app_release.LoginActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesLoginActivity$app_release {
  /**
   * Holds only abstract bindings, so the class is never instantiated.
   */
  private ActivityBindingModule_ContributesLoginActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = LoginActivityModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
