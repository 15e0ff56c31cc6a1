/*
 * Creates CustomAppDataRepoImp instances from a NetworkService. get reads the provider and passes
 * the value to newInstance, which invokes the constructor.
 */
package fenlezo.app.logistics.data.repository.customaprepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.remote.NetworkService;

public final class CustomAppDataRepoImp_Factory implements Factory<CustomAppDataRepoImp> {
  private final Provider<NetworkService> networkServiceProvider;

  public CustomAppDataRepoImp_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public CustomAppDataRepoImp get() {
    // Each call builds a new repository. The NetworkService it receives is whatever the provider
    // yields at that moment.
    return newInstance(networkServiceProvider.get());
  }

  public static CustomAppDataRepoImp_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new CustomAppDataRepoImp_Factory(networkServiceProvider);
  }

  public static CustomAppDataRepoImp newInstance(NetworkService networkService) {
    return new CustomAppDataRepoImp(networkService);
  }
}
