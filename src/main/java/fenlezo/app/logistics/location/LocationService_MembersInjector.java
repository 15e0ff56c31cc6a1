/*
 * Dagger member injector that fills the userPreferences field of an existing LocationService,
 * resolving UserPreferences from the provider on each injectMembers call.
 */
package fenlezo.app.logistics.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public LocationService_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new LocationService_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so LocationService must keep userPreferences non-private and
   * visible within this package.
   */
  public static void injectUserPreferences(LocationService instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
