/*
 * Injects the userPreferences and networkService fields into an existing LocationUpdateJobService.
 * injectMembers resolves each dependency from its own provider at call time and assigns it through
 * the matching static helper, preferences first and then the network service.
 */
package fenlezo.app.logistics.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.data.remote.NetworkService;

public final class LocationUpdateJobService_MembersInjector implements MembersInjector<LocationUpdateJobService> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public LocationUpdateJobService_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<LocationUpdateJobService> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new LocationUpdateJobService_MembersInjector(userPreferencesProvider, networkServiceProvider);
  }

  /**
   * Order matters on failure: if the preferences provider throws, networkService is never
   * assigned, because its assignment comes second.
   */
  @Override
  public void injectMembers(LocationUpdateJobService instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
  }

  /**
   * Static so a caller holding a UserPreferences can set the field without a provider; the field
   * must be package-visible for this assignment to compile.
   */
  public static void injectUserPreferences(LocationUpdateJobService instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectNetworkService(LocationUpdateJobService instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }
}
