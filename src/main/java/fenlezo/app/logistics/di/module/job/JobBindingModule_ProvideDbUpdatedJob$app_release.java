/*
 * Registers a Dagger Android injector for LocationUpdateJobService. The abstract binding places
 * the subcomponent's Factory into the multibound map of AndroidInjector.Factory, keyed by the
 * service class. The module also declares that subcomponent, so the parent component can create it
 * when the service is injected.
 */
package fenlezo.app.logistics.di.module.job;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.location.LocationUpdateJobService;

/**
 * Binds sub-components to their implementations.
 */
@dagger.Module(subcomponents = JobBindingModule_ProvideDbUpdatedJob$app_release.LocationUpdateJobServiceSubcomponent.class)
public abstract class JobBindingModule_ProvideDbUpdatedJob$app_release {

  /**
   * The class holds only abstract binding declarations, so this constructor is private and is
   * never called.
   */
  private JobBindingModule_ProvideDbUpdatedJob$app_release() {
  }
/**
 * Binds sub-components to their implementations.
 */
  @Binds
  @IntoMap
  @ClassKey(LocationUpdateJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationUpdateJobServiceSubcomponent.Factory builder);

  /**
   * One instance of this subcomponent is created per injected service, and ServiceScoped bindings
   * are shared within it.
   */
  @ServiceScoped
  @Subcomponent
  public interface LocationUpdateJobServiceSubcomponent extends AndroidInjector<LocationUpdateJobService> {

    /**
     * Builds the subcomponent from the service instance. This is the type bound into the map
     * above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationUpdateJobService> {
    }
  }
}
