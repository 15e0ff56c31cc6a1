/*
 * Supplies OrderRejectUseCase instances to Dagger, each constructed with a ManageOrderRepository
 * pulled from the provider that the constructor or create() received.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class OrderRejectUseCase_Factory implements Factory<OrderRejectUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public OrderRejectUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public OrderRejectUseCase get() {
    // Each call looks up the repository again and returns a separate use case object; this factory
    // stores no instance between calls.
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static OrderRejectUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new OrderRejectUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static OrderRejectUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new OrderRejectUseCase(manageOrderRepository);
  }
}
