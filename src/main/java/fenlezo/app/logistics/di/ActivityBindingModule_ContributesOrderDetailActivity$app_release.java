/*
 * Connects OrderDetailActivity to dagger.android. Its subcomponent factory goes into the
 * class-keyed injector map, and the subcomponent installs OrderDetailActivityModule for bindings
 * specific to that activity.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity;
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivityModule;

@Module(
    subcomponents = ActivityBindingModule_ContributesOrderDetailActivity$app_release.OrderDetailActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesOrderDetailActivity$app_release {
  private ActivityBindingModule_ContributesOrderDetailActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OrderDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailActivitySubcomponent.Factory builder);

  /**
   * Listing the module here keeps its bindings inside this subcomponent, so sibling subcomponents
   * under the same parent cannot see them.
   */
  @Subcomponent(
      modules = OrderDetailActivityModule.class
  )
  public interface OrderDetailActivitySubcomponent extends AndroidInjector<OrderDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailActivity> {}
  }
}
