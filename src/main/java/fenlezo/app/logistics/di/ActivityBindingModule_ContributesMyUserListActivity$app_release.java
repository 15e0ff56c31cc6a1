/*
 * Binds MyUserListActivity's subcomponent factory into the injector map under the activity class.
 * The subcomponent gets the bindings of MyUserListActivityModule in addition to its parent's.
 */
package fenlezo.app.logistics.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity;
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivityModule;

@Module(
    subcomponents = ActivityBindingModule_ContributesMyUserListActivity$app_release.MyUserListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContributesMyUserListActivity$app_release {
  private ActivityBindingModule_ContributesMyUserListActivity$app_release() {}

  /**
   * This is only a declaration. Dagger uses the abstract signature to widen the subcomponent
   * factory to AndroidInjector.Factory<?> for the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(MyUserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyUserListActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = MyUserListActivityModule.class
  )
  public interface MyUserListActivitySubcomponent extends AndroidInjector<MyUserListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyUserListActivity> {}
  }
}
