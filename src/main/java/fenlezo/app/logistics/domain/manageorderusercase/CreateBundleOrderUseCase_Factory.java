/*
 * Hands Dagger new CreateBundleOrderUseCase objects, each bound to a ManageOrderRepository from
 * the held provider. Creating the factory itself resolves nothing; the repository is obtained only
 * when get() is called.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class CreateBundleOrderUseCase_Factory implements Factory<CreateBundleOrderUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public CreateBundleOrderUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public CreateBundleOrderUseCase get() {
    return newInstance(manageOrderRepositoryProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor; it stores the provider so the repository
   * is fetched later, on each get() call.
   */
  public static CreateBundleOrderUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new CreateBundleOrderUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static CreateBundleOrderUseCase newInstance(
      ManageOrderRepository manageOrderRepository) {
    return new CreateBundleOrderUseCase(manageOrderRepository);
  }
}
