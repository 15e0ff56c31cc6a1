/*
 * Supplies a ManageUserRepository through RepositoryModule. get obtains a
 * ManageUserRespositoryImpl from its provider, passes it to the module's
 * provideManageUserRepository, and rejects a null result before returning. create only wraps the
 * constructor and calls neither the module nor the provider.
 */
package fenlezo.app.logistics.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository;
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRespositoryImpl;

public final class RepositoryModule_ProvideManageUserRepositoryFactory implements Factory<ManageUserRepository> {
  private final RepositoryModule module;

  private final Provider<ManageUserRespositoryImpl> manageUserRepositoryImplProvider;

  public RepositoryModule_ProvideManageUserRepositoryFactory(RepositoryModule module,
      Provider<ManageUserRespositoryImpl> manageUserRepositoryImplProvider) {
    this.module = module;
    this.manageUserRepositoryImplProvider = manageUserRepositoryImplProvider;
  }

  @Override
  public ManageUserRepository get() {
    // The implementation is read from the provider first, then handed to the module. If the module
    // returns null, a NullPointerException with this message is thrown rather than a null being
    // returned.
    return Preconditions.checkNotNull(module.provideManageUserRepository(manageUserRepositoryImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideManageUserRepositoryFactory create(RepositoryModule module,
      Provider<ManageUserRespositoryImpl> manageUserRepositoryImplProvider) {
    return new RepositoryModule_ProvideManageUserRepositoryFactory(module, manageUserRepositoryImplProvider);
  }

  public static ManageUserRepository provideManageUserRepository(RepositoryModule instance,
      ManageUserRespositoryImpl manageUserRepositoryImpl) {
    // This is the static path to the same module call, for code that already has both the module
    // and the implementation, and it keeps the same null check.
    return Preconditions.checkNotNull(instance.provideManageUserRepository(manageUserRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
