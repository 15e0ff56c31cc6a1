/*
 * Adds SplashActivity to the class-keyed injector map so it can be injected through
 * SplashActivitySubcomponent. That subcomponent installs no modules and relies on the parent
 * component's bindings.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.SplashActivity;

@Module(
    subcomponents = ActivityBindingModule_ContributesSplashActivity$app_release.SplashActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesSplashActivity$app_release {
  /**
   * Blocks instantiation. The module is only read for its annotations and its abstract binding.
   */
  private ActivityBindingModule_ContributesSplashActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
