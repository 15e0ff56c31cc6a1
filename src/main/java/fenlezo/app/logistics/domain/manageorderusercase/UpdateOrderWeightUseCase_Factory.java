/*
 * Builds UpdateOrderWeightUseCase instances for Dagger from a ManageOrderRepository provider. Each
 * get() asks the provider for a repository and constructs a new use case, so whether the
 * repository is shared depends only on how that provider is bound.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class UpdateOrderWeightUseCase_Factory implements Factory<UpdateOrderWeightUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public UpdateOrderWeightUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public UpdateOrderWeightUseCase get() {
    return new UpdateOrderWeightUseCase(manageOrderRepositoryProvider.get());
  }

  public static UpdateOrderWeightUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new UpdateOrderWeightUseCase_Factory(manageOrderRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, without going through any
   * provider.
   */
  public static UpdateOrderWeightUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new UpdateOrderWeightUseCase(manageOrderRepository);
  }
}
