/*
 * Lets LocationService receive injection the same way the activities do. Its subcomponent factory
 * is stored in the class-keyed injector map under LocationService.class.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.location.LocationService;

@Module(
    subcomponents = ActivityBindingModule_ContributesLocationService$app_release.LocationServiceSubcomponent.class
)
public abstract class ActivityBindingModule_ContributesLocationService$app_release {
  private ActivityBindingModule_ContributesLocationService$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LocationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationServiceSubcomponent.Factory builder);

  /**
   * No modules are listed, so the service sees only bindings from the enclosing component.
   */
  @Subcomponent
  public interface LocationServiceSubcomponent extends AndroidInjector<LocationService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationService> {}
  }
}
