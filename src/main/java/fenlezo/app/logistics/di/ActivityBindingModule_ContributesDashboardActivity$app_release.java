/*
 * Adds DashboardActivity to the class-keyed map of injector factories. dagger.android can then
 * look up DashboardActivitySubcomponent.Factory by the activity's class and use it to inject the
 * activity.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.DashboardActivity;

@Module(
    subcomponents = ActivityBindingModule_ContributesDashboardActivity$app_release.DashboardActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesDashboardActivity$app_release {
  private ActivityBindingModule_ContributesDashboardActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DashboardActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the activity can draw only on bindings visible from the
   * parent component.
   */
  @Subcomponent
  public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
  }
}
