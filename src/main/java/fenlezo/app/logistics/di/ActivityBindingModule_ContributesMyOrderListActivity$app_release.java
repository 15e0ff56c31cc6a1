/*
 * Registers MyOrderListActivity for dagger.android injection. The abstract bind method adds
 * MyOrderListActivitySubcomponent.Factory to the map keyed by MyOrderListActivity.class. That
 * subcomponent pulls extra bindings from MyOrderListActivityModule.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity;
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivityModule;

@Module(
    subcomponents = ActivityBindingModule_ContributesMyOrderListActivity$app_release.MyOrderListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesMyOrderListActivity$app_release {
  private ActivityBindingModule_ContributesMyOrderListActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(MyOrderListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyOrderListActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = MyOrderListActivityModule.class
  )
  public interface MyOrderListActivitySubcomponent extends AndroidInjector<MyOrderListActivity> {
    /**
     * Declares no methods of its own, because AndroidInjector.Factory already declares the create
     * call that receives the activity instance and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyOrderListActivity> {}
  }
}
