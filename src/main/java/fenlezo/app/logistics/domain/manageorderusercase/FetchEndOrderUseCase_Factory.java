/*
 * Builds FetchEndOrderUseCase objects for Dagger, each holding a ManageOrderRepository supplied by
 * the stored provider. get() resolves the provider and forwards the result to newInstance.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class FetchEndOrderUseCase_Factory implements Factory<FetchEndOrderUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public FetchEndOrderUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public FetchEndOrderUseCase get() {
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static FetchEndOrderUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new FetchEndOrderUseCase_Factory(manageOrderRepositoryProvider);
  }

  /**
   * Usable on its own to construct the use case from a ready repository, bypassing the provider
   * entirely; this is the single construction path both routes share.
   */
  public static FetchEndOrderUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new FetchEndOrderUseCase(manageOrderRepository);
  }
}
