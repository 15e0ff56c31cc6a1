/*
 * Supplies a CustomAppDataRepo through RepositoryModule. get takes a CustomAppDataRepoImp from its
 * provider, passes it to the module's provideCustomAppDataRepo, and returns the result once it has
 * been checked for null. The static provideCustomAppDataRepo does the same step with an
 * implementation already in hand.
 */
package fenlezo.app.logistics.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepo;
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepoImp;

public final class RepositoryModule_ProvideCustomAppDataRepoFactory implements Factory<CustomAppDataRepo> {
  private final RepositoryModule module;

  private final Provider<CustomAppDataRepoImp> repoProvider;

  public RepositoryModule_ProvideCustomAppDataRepoFactory(RepositoryModule module,
      Provider<CustomAppDataRepoImp> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public CustomAppDataRepo get() {
    // If the module method returns null, Dagger's Preconditions throws a NullPointerException with
    // this message instead of handing null to a caller.
    return Preconditions.checkNotNull(module.provideCustomAppDataRepo(repoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideCustomAppDataRepoFactory create(RepositoryModule module,
      Provider<CustomAppDataRepoImp> repoProvider) {
    return new RepositoryModule_ProvideCustomAppDataRepoFactory(module, repoProvider);
  }

  public static CustomAppDataRepo provideCustomAppDataRepo(RepositoryModule instance,
      CustomAppDataRepoImp repo) {
    return Preconditions.checkNotNull(instance.provideCustomAppDataRepo(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
