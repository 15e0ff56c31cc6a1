/*
 * Gives Dagger FetchStartOrderUseCase objects, each wired to a ManageOrderRepository drawn from
 * the held provider. get() resolves the provider and delegates construction to newInstance.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class FetchStartOrderUseCase_Factory implements Factory<FetchStartOrderUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public FetchStartOrderUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public FetchStartOrderUseCase get() {
    return newInstance(manageOrderRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that only captures the provider; no repository is
   * fetched at this point, so creating the factory cannot fail on the repository.
   */
  public static FetchStartOrderUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new FetchStartOrderUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static FetchStartOrderUseCase newInstance(
      ManageOrderRepository manageOrderRepository) {
    return new FetchStartOrderUseCase(manageOrderRepository);
  }
}
