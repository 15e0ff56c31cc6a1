/*
 * Supplies LocationWorkerFactory objects: get() reads the map from the stored provider and passes
 * it to newInstance, which calls the LocationWorkerFactory constructor. The map keys each
 * ListenableWorker subclass to a provider of ChildLocationWorkerFactory.
 */
package fenlezo.app.logistics.di.daggerviewmodelfactory;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import fenlezo.app.logistics.location.ChildLocationWorkerFactory;

public final class LocationWorkerFactory_Factory implements Factory<LocationWorkerFactory> {
  /**
   * Provider of the whole map, not the map itself, so the map is resolved again on each get()
   * call.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildLocationWorkerFactory>>> locationWorkerFactoriesProvider;

  public LocationWorkerFactory_Factory(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildLocationWorkerFactory>>> locationWorkerFactoriesProvider) {
    this.locationWorkerFactoriesProvider = locationWorkerFactoriesProvider;
  }

  @Override
  public LocationWorkerFactory get() {
    // Nothing is cached here, so each call builds a new LocationWorkerFactory from whatever map
    // the provider returns at that moment.
    return newInstance(locationWorkerFactoriesProvider.get());
  }

  public static LocationWorkerFactory_Factory create(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildLocationWorkerFactory>>> locationWorkerFactoriesProvider) {
    return new LocationWorkerFactory_Factory(locationWorkerFactoriesProvider);
  }

  /**
   * Static path for callers that already hold the map. It skips the provider and does no null
   * check on the map.
   */
  public static LocationWorkerFactory newInstance(Map<Class<? extends ListenableWorker>, Provider<ChildLocationWorkerFactory>> locationWorkerFactories) {
    return new LocationWorkerFactory(locationWorkerFactories);
  }
}
