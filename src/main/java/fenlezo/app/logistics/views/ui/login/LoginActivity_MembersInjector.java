/*
 * Injects an already constructed LoginActivity. The DaggerAppCompatActivity base receives its
 * Android injector, after which the ViewModelFactory and UserPreferences fields are assigned. The
 * providers are kept from construction and resolved on each injectMembers call. The static setters
 * can set a single field without going through the providers.
 */
package fenlezo.app.logistics.views.ui.login;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base class is served first, then the two subclass fields in declaration order, each with
    // a value newly requested from its provider.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct write: LoginActivity's viewModelFactory needs package visibility or this class no
    // longer compiles.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(LoginActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
