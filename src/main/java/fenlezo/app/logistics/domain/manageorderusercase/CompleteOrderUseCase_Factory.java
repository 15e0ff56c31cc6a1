/*
 * Creates CompleteOrderUseCase instances for Dagger on demand, each backed by a
 * ManageOrderRepository that comes from the provider passed to the constructor or to create().
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class CompleteOrderUseCase_Factory implements Factory<CompleteOrderUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public CompleteOrderUseCase_Factory(Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public CompleteOrderUseCase get() {
    // Each call triggers a fresh provider lookup and a fresh use case, so two injection points
    // receive separate use case objects unless scoping is applied elsewhere.
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static CompleteOrderUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new CompleteOrderUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static CompleteOrderUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new CompleteOrderUseCase(manageOrderRepository);
  }
}
