/*
 * Fills the injectable fields of an already created DashboardActivity: first the Android injector
 * held by its DaggerAppCompatActivity base, then its UserPreferences field. Both providers are
 * kept from construction and asked for a value on each injectMembers call.
 */
package fenlezo.app.logistics.views.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public DashboardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new DashboardActivity_MembersInjector(androidInjectorProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The base-class injector is set before the subclass field, and each call draws a new value
    // from both providers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(DashboardActivity instance,
      UserPreferences userPreferences) {
    // Writes the field directly, so userPreferences in DashboardActivity must stay visible to this
    // package; making it private stops this class from compiling.
    instance.userPreferences = userPreferences;
  }
}
