/*
 * Supplies a FinanceLogRepo through RepositoryModule. The implementation comes from impProvider,
 * the module's provideFinanceLogRepo turns it into the interface value, and a null result is
 * rejected before it is returned. create wraps the constructor, and the static method runs the
 * same module call without any providers.
 */
package fenlezo.app.logistics.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepo;
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepoImp;

public final class RepositoryModule_ProvideFinanceLogRepoFactory implements Factory<FinanceLogRepo> {
  private final RepositoryModule module;

  private final Provider<FinanceLogRepoImp> impProvider;

  public RepositoryModule_ProvideFinanceLogRepoFactory(RepositoryModule module,
      Provider<FinanceLogRepoImp> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public FinanceLogRepo get() {
    // The implementation is fetched before the module call. A null from provideFinanceLogRepo ends
    // in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFinanceLogRepo(impProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideFinanceLogRepoFactory create(RepositoryModule module,
      Provider<FinanceLogRepoImp> impProvider) {
    return new RepositoryModule_ProvideFinanceLogRepoFactory(module, impProvider);
  }

  public static FinanceLogRepo provideFinanceLogRepo(RepositoryModule instance,
      FinanceLogRepoImp repoImp) {
    return Preconditions.checkNotNull(instance.provideFinanceLogRepo(repoImp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
