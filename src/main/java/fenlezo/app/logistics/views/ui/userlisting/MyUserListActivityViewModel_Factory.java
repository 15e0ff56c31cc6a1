/*
 * Builds MyUserListActivityViewModel from four use cases that are held as providers. The
 * constructor and create only store the providers. get() resolves all four providers on each call
 * and passes the results to newInstance, which calls the view model's constructor. Whether use
 * cases are shared between view models therefore depends on how the supplied providers are scoped.
 */
package fenlezo.app.logistics.views.ui.userlisting;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderNotifyUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderUseCase;
import fenlezo.app.logistics.domain.manageuser.ChangeUserStatusUseCase;
import fenlezo.app.logistics.domain.manageuser.FetchUsersUseCase;

public final class MyUserListActivityViewModel_Factory implements Factory<MyUserListActivityViewModel> {
  /**
   * Providers are stored unresolved, so creating the factory builds no use case; resolution
   * happens only inside get().
   */
  private final Provider<FetchUsersUseCase> fetchUsersUseCaseProvider;

  private final Provider<ChangeUserStatusUseCase> changeUserStatusUseCaseProvider;

  private final Provider<AssignOrderUseCase> assignOrderUseCaseProvider;

  private final Provider<AssignOrderNotifyUseCase> assignOrderNotifyUseCaseProvider;

  public MyUserListActivityViewModel_Factory(
      Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      Provider<ChangeUserStatusUseCase> changeUserStatusUseCaseProvider,
      Provider<AssignOrderUseCase> assignOrderUseCaseProvider,
      Provider<AssignOrderNotifyUseCase> assignOrderNotifyUseCaseProvider) {
    this.fetchUsersUseCaseProvider = fetchUsersUseCaseProvider;
    this.changeUserStatusUseCaseProvider = changeUserStatusUseCaseProvider;
    this.assignOrderUseCaseProvider = assignOrderUseCaseProvider;
    this.assignOrderNotifyUseCaseProvider = assignOrderNotifyUseCaseProvider;
  }

  @Override
  public MyUserListActivityViewModel get() {
    // Each call resolves the providers in constructor-argument order (fetch users, change status,
    // assign order, assign notify) and returns a new view model.
    return newInstance(fetchUsersUseCaseProvider.get(), changeUserStatusUseCaseProvider.get(), assignOrderUseCaseProvider.get(), assignOrderNotifyUseCaseProvider.get());
  }

  public static MyUserListActivityViewModel_Factory create(
      Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      Provider<ChangeUserStatusUseCase> changeUserStatusUseCaseProvider,
      Provider<AssignOrderUseCase> assignOrderUseCaseProvider,
      Provider<AssignOrderNotifyUseCase> assignOrderNotifyUseCaseProvider) {
    // Static counterpart of the constructor; it stores the same four providers unchanged.
    return new MyUserListActivityViewModel_Factory(fetchUsersUseCaseProvider, changeUserStatusUseCaseProvider, assignOrderUseCaseProvider, assignOrderNotifyUseCaseProvider);
  }

  public static MyUserListActivityViewModel newInstance(FetchUsersUseCase fetchUsersUseCase,
      ChangeUserStatusUseCase changeUserStatusUseCase, AssignOrderUseCase assignOrderUseCase,
      AssignOrderNotifyUseCase assignOrderNotifyUseCase) {
    // Takes already-resolved use cases, so a caller holding concrete instances can build the view
    // model without wrapping them in providers.
    return new MyUserListActivityViewModel(fetchUsersUseCase, changeUserStatusUseCase, assignOrderUseCase, assignOrderNotifyUseCase);
  }
}
