/*
 * Supplies ManageOrderRepositoryImpl instances to Dagger and defers the NetworkService lookup to
 * get. get reads the stored provider and hands the result to newInstance. The static create does
 * the same job as the public constructor: both just keep the provider.
 */
package fenlezo.app.logistics.data.repository.manageorderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.remote.NetworkService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageOrderRepositoryImpl_Factory implements Factory<ManageOrderRepositoryImpl> {
  private final Provider<NetworkService> networkServiceProvider;

  public ManageOrderRepositoryImpl_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ManageOrderRepositoryImpl get() {
    return newInstance(networkServiceProvider.get());
  }

  public static ManageOrderRepositoryImpl_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new ManageOrderRepositoryImpl_Factory(networkServiceProvider);
  }

  // Can be called directly when a NetworkService is already at hand, bypassing the provider and
  // building the repository straight from the argument.
  public static ManageOrderRepositoryImpl newInstance(NetworkService networkService) {
    return new ManageOrderRepositoryImpl(networkService);
  }
}
