/*
 * Creates FetchOtpUseCase objects for Dagger around a SignInSignUpRepo, the same repository type
 * that the sign-in, OTP verification and add-delivery-boy factories consume.
 */
package fenlezo.app.logistics.domain.loginusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo;

public final class FetchOtpUseCase_Factory implements Factory<FetchOtpUseCase> {
  private final Provider<SignInSignUpRepo> signInSignUpRepoProvider;

  public FetchOtpUseCase_Factory(Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    this.signInSignUpRepoProvider = signInSignUpRepoProvider;
  }

  @Override
  public FetchOtpUseCase get() {
    return newInstance(signInSignUpRepoProvider.get());
  }

  /**
   * Static counterpart to the constructor; it only stores the provider, and nothing is resolved
   * until get() runs.
   */
  public static FetchOtpUseCase_Factory create(
      Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    return new FetchOtpUseCase_Factory(signInSignUpRepoProvider);
  }

  public static FetchOtpUseCase newInstance(SignInSignUpRepo signInSignUpRepo) {
    return new FetchOtpUseCase(signInSignUpRepo);
  }
}
