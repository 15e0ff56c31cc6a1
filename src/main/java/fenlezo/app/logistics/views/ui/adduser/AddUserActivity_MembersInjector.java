/*
 * Sets three fields on an existing AddUserActivity: the Android injector of its
 * DaggerAppCompatActivity base, its ViewModelFactory and its UserPreferences. The providers are
 * kept from construction. injectMembers asks each provider for one value and passes it to a static
 * setter. The static setters can also be called on their own with values already in hand.
 */
package fenlezo.app.logistics.views.ui.adduser;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class AddUserActivity_MembersInjector implements MembersInjector<AddUserActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AddUserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<AddUserActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new AddUserActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(AddUserActivity instance) {
    // The base-class injector goes in first, then the subclass fields in declaration order; each
    // injectMembers call draws fresh values from all three providers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectViewModelFactory(AddUserActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write: viewModelFactory must not be private in AddUserActivity, or this class
    // stops compiling.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(AddUserActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
