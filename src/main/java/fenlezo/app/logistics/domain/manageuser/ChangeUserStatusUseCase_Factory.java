/*
 * Supplies ChangeUserStatusUseCase objects to Dagger: create stores a ManageUserRepository
 * provider, and get() pulls a repository from it and wraps it in a new use case.
 */
package fenlezo.app.logistics.domain.manageuser;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository;

public final class ChangeUserStatusUseCase_Factory implements Factory<ChangeUserStatusUseCase> {
  private final Provider<ManageUserRepository> manageUserRepositoryProvider;

  public ChangeUserStatusUseCase_Factory(
      Provider<ManageUserRepository> manageUserRepositoryProvider) {
    this.manageUserRepositoryProvider = manageUserRepositoryProvider;
  }

  @Override
  public ChangeUserStatusUseCase get() {
    return new ChangeUserStatusUseCase(manageUserRepositoryProvider.get());
  }

  public static ChangeUserStatusUseCase_Factory create(
      Provider<ManageUserRepository> manageUserRepositoryProvider) {
    return new ChangeUserStatusUseCase_Factory(manageUserRepositoryProvider);
  }

  /**
   * Builds the use case the same way as get(), but takes the repository directly instead of
   * resolving it through a provider.
   */
  public static ChangeUserStatusUseCase newInstance(ManageUserRepository manageUserRepository) {
    return new ChangeUserStatusUseCase(manageUserRepository);
  }
}
