/*
 * Creates ManageUserRespositoryImpl objects for Dagger. The provider passed to create or to the
 * constructor is held without being resolved. Only get asks it for a NetworkService, then
 * delegates to newInstance, which calls the repository constructor with that service.
 */
package fenlezo.app.logistics.data.repository.manageusers;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.remote.NetworkService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageUserRespositoryImpl_Factory implements Factory<ManageUserRespositoryImpl> {
  private final Provider<NetworkService> networkServiceProvider;

  public ManageUserRespositoryImpl_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ManageUserRespositoryImpl get() {
    return newInstance(networkServiceProvider.get());
  }

  public static ManageUserRespositoryImpl_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new ManageUserRespositoryImpl_Factory(networkServiceProvider);
  }

  public static ManageUserRespositoryImpl newInstance(NetworkService networkService) {
    return new ManageUserRespositoryImpl(networkService);
  }
}
