/*
 * Builds FinanceLogRepoImp objects for Dagger. get pulls a NetworkService from the held provider
 * at call time and passes it to newInstance, which calls the constructor. create and the
 * constructor only store the provider, so nothing is resolved until get runs.
 */
package fenlezo.app.logistics.data.repository.fclogrepositoty;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.remote.NetworkService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinanceLogRepoImp_Factory implements Factory<FinanceLogRepoImp> {
  private final Provider<NetworkService> networkServiceProvider;

  public FinanceLogRepoImp_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public FinanceLogRepoImp get() {
    return newInstance(networkServiceProvider.get());
  }

  public static FinanceLogRepoImp_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new FinanceLogRepoImp_Factory(networkServiceProvider);
  }

  public static FinanceLogRepoImp newInstance(NetworkService networkService) {
    return new FinanceLogRepoImp(networkService);
  }
}
