/*
 * Supplies VerifyOtpByPickupboyUseCase objects to Dagger, each one built around a
 * ManageOrderRepository taken from the held provider.
 */
package fenlezo.app.logistics.domain.manageorderusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;

public final class VerifyOtpByPickupboyUseCase_Factory implements Factory<VerifyOtpByPickupboyUseCase> {
  private final Provider<ManageOrderRepository> manageOrderRepositoryProvider;

  public VerifyOtpByPickupboyUseCase_Factory(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    this.manageOrderRepositoryProvider = manageOrderRepositoryProvider;
  }

  /**
   * Returns a fresh use case on every call. The repository is fetched from the provider each time,
   * so it is shared only if that provider returns one instance.
   */
  @Override
  public VerifyOtpByPickupboyUseCase get() {
    return new VerifyOtpByPickupboyUseCase(manageOrderRepositoryProvider.get());
  }

  public static VerifyOtpByPickupboyUseCase_Factory create(
      Provider<ManageOrderRepository> manageOrderRepositoryProvider) {
    return new VerifyOtpByPickupboyUseCase_Factory(manageOrderRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static VerifyOtpByPickupboyUseCase newInstance(
      ManageOrderRepository manageOrderRepository) {
    return new VerifyOtpByPickupboyUseCase(manageOrderRepository);
  }
}
