/*
 * Builds VerifyOtpUseCase objects for Dagger, each holding a SignInSignUpRepo pulled from the
 * provider supplied at construction.
 */
package fenlezo.app.logistics.domain.loginusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo;

public final class VerifyOtpUseCase_Factory implements Factory<VerifyOtpUseCase> {
  private final Provider<SignInSignUpRepo> signInSignUpRepoProvider;

  public VerifyOtpUseCase_Factory(Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    this.signInSignUpRepoProvider = signInSignUpRepoProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    return newInstance(signInSignUpRepoProvider.get());
  }

  public static VerifyOtpUseCase_Factory create(
      Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    return new VerifyOtpUseCase_Factory(signInSignUpRepoProvider);
  }

  /**
   * Lets callers build the use case directly from an existing repository without going through the
   * provider; get() routes through here too.
   */
  public static VerifyOtpUseCase newInstance(SignInSignUpRepo signInSignUpRepo) {
    return new VerifyOtpUseCase(signInSignUpRepo);
  }
}
