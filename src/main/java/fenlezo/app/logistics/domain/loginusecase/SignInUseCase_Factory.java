/*
 * Gives Dagger SignInUseCase instances, each built with a SignInSignUpRepo taken from the held
 * provider.
 */
package fenlezo.app.logistics.domain.loginusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo;

public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  private final Provider<SignInSignUpRepo> signInSignUpRepoProvider;

  public SignInUseCase_Factory(Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    this.signInSignUpRepoProvider = signInSignUpRepoProvider;
  }

  @Override
  public SignInUseCase get() {
    // Resolves the repository lazily at call time and wraps it in a new use case on each call;
    // this factory never caches.
    return newInstance(signInSignUpRepoProvider.get());
  }

  public static SignInUseCase_Factory create(Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    return new SignInUseCase_Factory(signInSignUpRepoProvider);
  }

  public static SignInUseCase newInstance(SignInSignUpRepo signInSignUpRepo) {
    return new SignInUseCase(signInSignUpRepo);
  }
}
