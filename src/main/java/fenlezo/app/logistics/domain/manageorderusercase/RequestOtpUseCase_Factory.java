/*
 * Creates RequestOtpUseCase objects for Dagger around a ManageOrderRepository rather than the
 * sign-in repository that the login OTP factories use. The provider is resolved on each get().
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class RequestOtpUseCase_Factory implements Factory<RequestOtpUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public RequestOtpUseCase_Factory(Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  @Override
  public RequestOtpUseCase get() {
    return newInstance(manageOrderRepositoryProvider.get());
  }

  public static RequestOtpUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new RequestOtpUseCase_Factory(manageOrderRepositoryProvider);
  }

  /**
   * Builds the use case straight from a caller-supplied repository; get() ends here as well, after
   * fetching one from the provider.
   */
  public static RequestOtpUseCase newInstance(ManageOrderRepository manageOrderRepository) {
    return new RequestOtpUseCase(manageOrderRepository);
  }
}
