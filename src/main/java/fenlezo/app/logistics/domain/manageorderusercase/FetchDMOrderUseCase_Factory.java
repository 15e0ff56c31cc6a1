/*
 * Supplies FetchDMOrderUseCase instances to Dagger, constructing each one around a
 * ManageOrderRepository obtained from the provider given at construction or through create().
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class FetchDMOrderUseCase_Factory implements Factory<FetchDMOrderUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public FetchDMOrderUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public FetchDMOrderUseCase get() {
    // The repository is requested at call time, not when the factory is built, and each call
    // returns a distinct use case wrapping whatever the provider yields.
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static FetchDMOrderUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new FetchDMOrderUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static FetchDMOrderUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new FetchDMOrderUseCase(manageOrderRepository);
  }
}
