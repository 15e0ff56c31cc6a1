/*
 * Sets the injected fields of MyUserListActivity from three providers. injectMembers resolves each
 * provider once per call. It first hands the dispatching Android injector to the base activity's
 * injector helper, then assigns the view-model factory and the user preferences. The static inject
 * methods write one field each, so a single dependency can be set on its own.
 */
package fenlezo.app.logistics.views.ui.userlisting;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class MyUserListActivity_MembersInjector implements MembersInjector<MyUserListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MyUserListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MyUserListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MyUserListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MyUserListActivity instance) {
    // The inherited Android injector field is filled through the base class's helper before this
    // class's own two fields are assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectViewModelFactory(MyUserListActivity instance,
      ViewModelFactory viewModelFactory) {
    // Plain field assignment with no setter, so viewModelFactory must stay accessible from this
    // package; any earlier value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(MyUserListActivity instance,
      UserPreferences userPreferences) {
    // Same direct write as for viewModelFactory; each injectMembers call resolves
    // userPreferencesProvider again before reaching this.
    instance.userPreferences = userPreferences;
  }
}
