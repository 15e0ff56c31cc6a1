/*
 * Fills the injectable fields of a SplashActivity from two providers. injectMembers asks each
 * provider for a value and stores it: first the Dagger Android injector, through the base
 * activity's helper, and then the user preferences. The static injectUserPreferences sets that one
 * field without building an injector, and create only wraps the constructor.
 */
package fenlezo.app.logistics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The base activity's injector is set before the subclass's own field. Each call asks the
    // providers again, so whether instances are shared depends on how those providers are scoped.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SplashActivity instance, UserPreferences userPreferences) {
    // This is a plain field write, so the field must be reachable from this package.
    instance.userPreferences = userPreferences;
  }
}
