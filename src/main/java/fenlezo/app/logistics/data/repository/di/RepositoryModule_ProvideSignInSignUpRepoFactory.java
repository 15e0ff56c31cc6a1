/*
 * Supplies a SignInSignUpRepo through RepositoryModule. get pulls a SignInSignUpRepoImp from
 * repoImpProvider, passes it to the module's provideSignInSignUpRepo, and returns the result once
 * it has been checked for null. The static method performs the same call when the implementation
 * is already at hand.
 */
package fenlezo.app.logistics.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo;
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepoImp;

public final class RepositoryModule_ProvideSignInSignUpRepoFactory implements Factory<SignInSignUpRepo> {
  private final RepositoryModule module;

  private final Provider<SignInSignUpRepoImp> repoImpProvider;

  public RepositoryModule_ProvideSignInSignUpRepoFactory(RepositoryModule module,
      Provider<SignInSignUpRepoImp> repoImpProvider) {
    this.module = module;
    this.repoImpProvider = repoImpProvider;
  }

  @Override
  public SignInSignUpRepo get() {
    // A null from the module method raises a NullPointerException with this message, so callers
    // never receive null. The provider is read again on each call.
    return Preconditions.checkNotNull(module.provideSignInSignUpRepo(repoImpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideSignInSignUpRepoFactory create(RepositoryModule module,
      Provider<SignInSignUpRepoImp> repoImpProvider) {
    return new RepositoryModule_ProvideSignInSignUpRepoFactory(module, repoImpProvider);
  }

  public static SignInSignUpRepo provideSignInSignUpRepo(RepositoryModule instance,
      SignInSignUpRepoImp repoImp) {
    return Preconditions.checkNotNull(instance.provideSignInSignUpRepo(repoImp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
