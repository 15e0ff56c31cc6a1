/*
 * Builds AddDeliveryBoyUseCase instances for Dagger, each wired to a SignInSignUpRepo drawn from
 * the stored provider.
 */
package fenlezo.app.logistics.domain.addDeliveryBoyusecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo;

public final class AddDeliveryBoyUseCase_Factory implements Factory<AddDeliveryBoyUseCase> {
  private final Provider<SignInSignUpRepo> signInSignUpRepoProvider;

  public AddDeliveryBoyUseCase_Factory(Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    this.signInSignUpRepoProvider = signInSignUpRepoProvider;
  }

  @Override
  public AddDeliveryBoyUseCase get() {
    // Every call fetches a repository and constructs a new use case, so this factory holds no
    // instance of its own; any sharing comes from the provider's scoping.
    return newInstance(signInSignUpRepoProvider.get());
  }

  public static AddDeliveryBoyUseCase_Factory create(
      Provider<SignInSignUpRepo> signInSignUpRepoProvider) {
    return new AddDeliveryBoyUseCase_Factory(signInSignUpRepoProvider);
  }

  public static AddDeliveryBoyUseCase newInstance(SignInSignUpRepo signInSignUpRepo) {
    return new AddDeliveryBoyUseCase(signInSignUpRepo);
  }
}
