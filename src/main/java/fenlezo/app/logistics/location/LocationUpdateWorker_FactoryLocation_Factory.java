/*
 * Builds LocationUpdateWorker.FactoryLocation objects for Dagger by pairing a NetworkService with
 * UserPreferences. get() resolves both from their providers and passes them to the FactoryLocation
 * constructor, network service first, which is the reverse of the order the
 * LocationUpdateJobService injector uses.
 */
package fenlezo.app.logistics.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.data.remote.NetworkService;

public final class LocationUpdateWorker_FactoryLocation_Factory implements Factory<LocationUpdateWorker.FactoryLocation> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LocationUpdateWorker_FactoryLocation_Factory(
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Each call constructs a new FactoryLocation and requests both dependencies again, so whether
   * they are shared depends on how they are bound.
   */
  @Override
  public LocationUpdateWorker.FactoryLocation get() {
    return new LocationUpdateWorker.FactoryLocation(networkServiceProvider.get(), userPreferencesProvider.get());
  }

  public static LocationUpdateWorker_FactoryLocation_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LocationUpdateWorker_FactoryLocation_Factory(networkServiceProvider, userPreferencesProvider);
  }

  /**
   * Argument order follows the constructor, network service first and then preferences; because
   * the two types differ, swapping them would not compile.
   */
  public static LocationUpdateWorker.FactoryLocation newInstance(NetworkService networkService,
      UserPreferences userPreferences) {
    return new LocationUpdateWorker.FactoryLocation(networkService, userPreferences);
  }
}
