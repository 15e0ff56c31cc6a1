/*
 * Produces FetchOrderDetailUseCase instances for Dagger around a ManageOrderRepository. The
 * provider is kept from construction and queried only when an instance is requested.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class FetchOrderDetailUseCase_Factory implements Factory<FetchOrderDetailUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public FetchOrderDetailUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public FetchOrderDetailUseCase get() {
    // Creates a new use case per call after asking the provider for a repository; repeated calls
    // may share the repository if the provider is scoped, but never the use case.
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static FetchOrderDetailUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new FetchOrderDetailUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static FetchOrderDetailUseCase newInstance(
      ManageOrderRepository manageOrderRepository) {
    return new FetchOrderDetailUseCase(manageOrderRepository);
  }
}
