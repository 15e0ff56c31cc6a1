/*
 * Produces AssignOrderUseCase objects for Dagger, each wired to a ManageOrderRepository taken from
 * the stored provider. The constructor and create() only keep the provider, and the repository is
 * not fetched until get().
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class AssignOrderUseCase_Factory implements Factory<AssignOrderUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public AssignOrderUseCase_Factory(Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public AssignOrderUseCase get() {
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static AssignOrderUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new AssignOrderUseCase_Factory(manageOrderRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller holds, with no provider involved.
   */
  public static AssignOrderUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new AssignOrderUseCase(manageOrderRepository);
  }
}
