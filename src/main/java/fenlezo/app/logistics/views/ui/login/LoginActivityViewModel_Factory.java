/*
 * Creates LoginActivityViewModel from four use cases, SignInUseCase, FetchOtpUseCase,
 * VerifyOtpUseCase and CustomDataUseCase, each supplied by its own provider. create only wraps the
 * providers. get resolves all four and passes them to newInstance, which calls the constructor
 * directly.
 */
package fenlezo.app.logistics.views.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.domain.customdatausercase.CustomDataUseCase;
import fenlezo.app.logistics.domain.loginusecase.FetchOtpUseCase;
import fenlezo.app.logistics.domain.loginusecase.SignInUseCase;
import fenlezo.app.logistics.domain.loginusecase.VerifyOtpUseCase;

public final class LoginActivityViewModel_Factory implements Factory<LoginActivityViewModel> {
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<FetchOtpUseCase> fetchOtpUseCaseProvider;

  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<CustomDataUseCase> customDataUseCaseProvider;

  public LoginActivityViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchOtpUseCase> fetchOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<CustomDataUseCase> customDataUseCaseProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.fetchOtpUseCaseProvider = fetchOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.customDataUseCaseProvider = customDataUseCaseProvider;
  }

  @Override
  public LoginActivityViewModel get() {
    // Providers are resolved left to right in constructor order, one value each per call, so every
    // get builds a separate view model from freshly requested use cases.
    return newInstance(signInUseCaseProvider.get(), fetchOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), customDataUseCaseProvider.get());
  }

  public static LoginActivityViewModel_Factory create(
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<FetchOtpUseCase> fetchOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<CustomDataUseCase> customDataUseCaseProvider) {
    return new LoginActivityViewModel_Factory(signInUseCaseProvider, fetchOtpUseCaseProvider, verifyOtpUseCaseProvider, customDataUseCaseProvider);
  }

  public static LoginActivityViewModel newInstance(SignInUseCase signInUseCase,
      FetchOtpUseCase fetchOtpUseCase, VerifyOtpUseCase verifyOtpUseCase,
      CustomDataUseCase customDataUseCase) {
    // Argument order must match the constructor's parameters; all four have different types, so a
    // swap fails to compile instead of passing silently.
    return new LoginActivityViewModel(signInUseCase, fetchOtpUseCase, verifyOtpUseCase, customDataUseCase);
  }
}
