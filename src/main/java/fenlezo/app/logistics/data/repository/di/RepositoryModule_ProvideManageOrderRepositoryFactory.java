/*
 * Supplies a ManageOrderRepository by routing a ManageOrderRepositoryImpl through
 * RepositoryModule. get obtains the implementation from its provider, calls the module's
 * provideManageOrderRepository with it, and returns only a non-null result. create just stores the
 * module and the provider for later use.
 */
package fenlezo.app.logistics.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepositoryImpl;

public final class RepositoryModule_ProvideManageOrderRepositoryFactory implements Factory<ManageOrderRepository> {
  private final RepositoryModule module;

  private final Provider<ManageOrderRepositoryImpl> manageOrderRepositoryImplProvider;

  public RepositoryModule_ProvideManageOrderRepositoryFactory(RepositoryModule module,
      Provider<ManageOrderRepositoryImpl> manageOrderRepositoryImplProvider) {
    this.module = module;
    this.manageOrderRepositoryImplProvider = manageOrderRepositoryImplProvider;
  }

  @Override
  public ManageOrderRepository get() {
    // The provider is asked on every call, so the module method may receive a different
    // implementation each time, depending on scoping. A null return throws a NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(module.provideManageOrderRepository(manageOrderRepositoryImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideManageOrderRepositoryFactory create(RepositoryModule module,
      Provider<ManageOrderRepositoryImpl> manageOrderRepositoryImplProvider) {
    return new RepositoryModule_ProvideManageOrderRepositoryFactory(module, manageOrderRepositoryImplProvider);
  }

  public static ManageOrderRepository provideManageOrderRepository(RepositoryModule instance,
      ManageOrderRepositoryImpl manageOrderRepositoryImpl) {
    // This applies the same null rule as get, for callers that already hold the module and a
    // ManageOrderRepositoryImpl.
    return Preconditions.checkNotNull(instance.provideManageOrderRepository(manageOrderRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
