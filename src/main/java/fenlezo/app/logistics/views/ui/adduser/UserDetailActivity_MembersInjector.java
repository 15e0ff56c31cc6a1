/*
 * Injects an existing UserDetailActivity in three steps: the DaggerAppCompatActivity base receives
 * its Android injector, then the activity's ViewModelFactory and UserPreferences fields are
 * assigned. create and the constructor only store the three providers. No value is requested until
 * injectMembers runs, and the static injectX methods let a caller set one field alone.
 */
package fenlezo.app.logistics.views.ui.adduser;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class UserDetailActivity_MembersInjector implements MembersInjector<UserDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public UserDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<UserDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new UserDetailActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(UserDetailActivity instance) {
    // Values are requested here, one per provider per call, with the base class served before the
    // two subclass fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectViewModelFactory(UserDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    // Assigns straight to the field, which therefore needs at least package visibility in
    // UserDetailActivity.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(UserDetailActivity instance,
      UserPreferences userPreferences) {
    // Same rule as above: the userPreferences field must stay reachable from this package.
    instance.userPreferences = userPreferences;
  }
}
