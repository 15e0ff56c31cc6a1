/*
 * Maps FCReportActivity to the factory of its own subcomponent, which Dagger implements. That
 * subcomponent injects the activity with bindings from FCReportActivityModule plus those inherited
 * from the parent component.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity;
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivityModule;

@Module(
    subcomponents = ActivityBindingModule_ContributesFCReportActivity$app_release.FCReportActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesFCReportActivity$app_release {
  private ActivityBindingModule_ContributesFCReportActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(FCReportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FCReportActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = FCReportActivityModule.class
  )
  public interface FCReportActivitySubcomponent extends AndroidInjector<FCReportActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FCReportActivity> {}
  }
}
