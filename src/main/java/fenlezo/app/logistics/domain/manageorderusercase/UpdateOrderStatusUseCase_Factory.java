/*
 * Hands Dagger new UpdateOrderStatusUseCase instances, each bound to a ManageOrderRepository taken
 * from the stored provider. The constructor and create() only keep that provider.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class UpdateOrderStatusUseCase_Factory implements Factory<UpdateOrderStatusUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public UpdateOrderStatusUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public UpdateOrderStatusUseCase get() {
    // A fresh provider lookup and a fresh use case on every call mean that state held inside one
    // use case is not seen by another injection site unless that state lives in the repository.
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static UpdateOrderStatusUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new UpdateOrderStatusUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static UpdateOrderStatusUseCase newInstance(
      ManageOrderRepository manageOrderRepository) {
    return new UpdateOrderStatusUseCase(manageOrderRepository);
  }
}
