/*
 * Builds AddUserActivityViewModel instances, handing each one an AddDeliveryBoyUseCase through its
 * constructor. get resolves the provider and passes the value to newInstance.
 */
package fenlezo.app.logistics.views.ui.adduser;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.domain.addDeliveryBoyusecase.AddDeliveryBoyUseCase;

public final class AddUserActivityViewModel_Factory implements Factory<AddUserActivityViewModel> {
  private final Provider<AddDeliveryBoyUseCase> addDeliveryBoyUseCaseProvider;

  public AddUserActivityViewModel_Factory(
      Provider<AddDeliveryBoyUseCase> addDeliveryBoyUseCaseProvider) {
    this.addDeliveryBoyUseCaseProvider = addDeliveryBoyUseCaseProvider;
  }

  @Override
  public AddUserActivityViewModel get() {
    // Asks the provider on every call, so each get returns a separate view model.
    return newInstance(addDeliveryBoyUseCaseProvider.get());
  }

  public static AddUserActivityViewModel_Factory create(
      Provider<AddDeliveryBoyUseCase> addDeliveryBoyUseCaseProvider) {
    return new AddUserActivityViewModel_Factory(addDeliveryBoyUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a use case build the view model without going through a
   * provider.
   */
  public static AddUserActivityViewModel newInstance(AddDeliveryBoyUseCase addDeliveryBoyUseCase) {
    return new AddUserActivityViewModel(addDeliveryBoyUseCase);
  }
}
