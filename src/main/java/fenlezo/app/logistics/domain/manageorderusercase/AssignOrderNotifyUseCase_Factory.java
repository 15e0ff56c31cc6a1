/*
 * Supplies AssignOrderNotifyUseCase instances to Dagger, each constructed around a
 * ManageOrderRepository. This is one of several order use-case factories in this package that
 * depend only on that repository type.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class AssignOrderNotifyUseCase_Factory implements Factory<AssignOrderNotifyUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public AssignOrderNotifyUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public AssignOrderNotifyUseCase get() {
    // A new use case comes back on every call, and the repository is looked up again each time, so
    // any sharing of instances is decided by the provider's scope.
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static AssignOrderNotifyUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new AssignOrderNotifyUseCase_Factory(manageOrderRepositoryProvider);
  }

  public static AssignOrderNotifyUseCase newInstance(
      ManageOrderRepository manageOrderRepository) {
    return new AssignOrderNotifyUseCase(manageOrderRepository);
  }
}
