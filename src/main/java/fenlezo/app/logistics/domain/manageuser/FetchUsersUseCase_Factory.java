/*
 * Dagger factory for FetchUsersUseCase that waits until get() is called to resolve its
 * ManageUserRepository, then builds one new use case per call.
 */
package fenlezo.app.logistics.domain.manageuser;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository;

public final class FetchUsersUseCase_Factory implements Factory<FetchUsersUseCase> {
  private final Provider<ManageUserRepository> manageUserRepositoryProvider;

  public FetchUsersUseCase_Factory(Provider<ManageUserRepository> manageUserRepositoryProvider) {
    this.manageUserRepositoryProvider = manageUserRepositoryProvider;
  }

  @Override
  public FetchUsersUseCase get() {
    return new FetchUsersUseCase(manageUserRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; no repository is requested until get() runs.
   */
  public static FetchUsersUseCase_Factory create(
      Provider<ManageUserRepository> manageUserRepositoryProvider) {
    return new FetchUsersUseCase_Factory(manageUserRepositoryProvider);
  }

  public static FetchUsersUseCase newInstance(ManageUserRepository manageUserRepository) {
    return new FetchUsersUseCase(manageUserRepository);
  }
}
