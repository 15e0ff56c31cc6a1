/*
 * Builds MyOrderListActivityViewModel instances for Dagger from eight dependencies: seven
 * order-management use cases and one custom-data use case, each behind its own Provider. The
 * constructor and the static create only store the Providers. Each get() resolves all eight and
 * hands them to newInstance, which calls the view model constructor in the same parameter order.
 * newInstance is public and static, so code that already holds the eight use cases can build a
 * view model without any Providers.
 */
package fenlezo.app.logistics.views.ui.orderlisting;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.domain.customdatausercase.CustomDataUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.CreateBundleOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchDMOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchEndOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchStartOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderStatusUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderWeightUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.VerifyOtpByPickupboyUseCase;

/**
 * Implementing Dagger's Factory lets the dependency graph produce this view model through get()
 * alone.
 */
public final class MyOrderListActivityViewModel_Factory implements Factory<MyOrderListActivityViewModel> {
  /**
   * The eight fields hold Providers rather than values, so creating the factory resolves nothing.
   * Every use case is fetched again on each get(), and whether that yields a shared or new object
   * depends on how the Provider itself is bound.
   */
  private final Provider<FetchDMOrderUseCase> fetchDMOrderUseCaseProvider;

  private final Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider;

  private final Provider<CustomDataUseCase> customDataUseCaseProvider;

  private final Provider<FetchStartOrderUseCase> fetchStartOrderUseCaseProvider;

  private final Provider<FetchEndOrderUseCase> fetchEndOrderUseCaseProvider;

  private final Provider<CreateBundleOrderUseCase> createBundleOrderUseCaseProvider;

  private final Provider<UpdateOrderWeightUseCase> updateOrderWeightUseCaseProvider;

  private final Provider<VerifyOtpByPickupboyUseCase> verifyOtpByPickupboyUseCaseProvider;

  public MyOrderListActivityViewModel_Factory(
      Provider<FetchDMOrderUseCase> fetchDMOrderUseCaseProvider,
      Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider,
      Provider<CustomDataUseCase> customDataUseCaseProvider,
      Provider<FetchStartOrderUseCase> fetchStartOrderUseCaseProvider,
      Provider<FetchEndOrderUseCase> fetchEndOrderUseCaseProvider,
      Provider<CreateBundleOrderUseCase> createBundleOrderUseCaseProvider,
      Provider<UpdateOrderWeightUseCase> updateOrderWeightUseCaseProvider,
      Provider<VerifyOtpByPickupboyUseCase> verifyOtpByPickupboyUseCaseProvider) {
    // No argument is checked for null. A null Provider is kept and only surfaces as a
    // NullPointerException when get() dereferences it.
    this.fetchDMOrderUseCaseProvider = fetchDMOrderUseCaseProvider;
    this.updateOrderStatusUseCaseProvider = updateOrderStatusUseCaseProvider;
    this.customDataUseCaseProvider = customDataUseCaseProvider;
    this.fetchStartOrderUseCaseProvider = fetchStartOrderUseCaseProvider;
    this.fetchEndOrderUseCaseProvider = fetchEndOrderUseCaseProvider;
    this.createBundleOrderUseCaseProvider = createBundleOrderUseCaseProvider;
    this.updateOrderWeightUseCaseProvider = updateOrderWeightUseCaseProvider;
    this.verifyOtpByPickupboyUseCaseProvider = verifyOtpByPickupboyUseCaseProvider;
  }

  /**
   * Every call returns a new view model and queries each of the eight Providers exactly once, left
   * to right in constructor order. For example, three calls create three view models and make
   * twenty-four Provider lookups. If any Provider throws, the view model is not built and the
   * exception reaches the caller.
   */
  @Override
  public MyOrderListActivityViewModel get() {
    return newInstance(fetchDMOrderUseCaseProvider.get(), updateOrderStatusUseCaseProvider.get(), customDataUseCaseProvider.get(), fetchStartOrderUseCaseProvider.get(), fetchEndOrderUseCaseProvider.get(), createBundleOrderUseCaseProvider.get(), updateOrderWeightUseCaseProvider.get(), verifyOtpByPickupboyUseCaseProvider.get());
  }

  /**
   * This static form does exactly what the constructor does and returns a factory holding the same
   * eight Providers.
   */
  public static MyOrderListActivityViewModel_Factory create(
      Provider<FetchDMOrderUseCase> fetchDMOrderUseCaseProvider,
      Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider,
      Provider<CustomDataUseCase> customDataUseCaseProvider,
      Provider<FetchStartOrderUseCase> fetchStartOrderUseCaseProvider,
      Provider<FetchEndOrderUseCase> fetchEndOrderUseCaseProvider,
      Provider<CreateBundleOrderUseCase> createBundleOrderUseCaseProvider,
      Provider<UpdateOrderWeightUseCase> updateOrderWeightUseCaseProvider,
      Provider<VerifyOtpByPickupboyUseCase> verifyOtpByPickupboyUseCaseProvider) {
    return new MyOrderListActivityViewModel_Factory(fetchDMOrderUseCaseProvider, updateOrderStatusUseCaseProvider, customDataUseCaseProvider, fetchStartOrderUseCaseProvider, fetchEndOrderUseCaseProvider, createBundleOrderUseCaseProvider, updateOrderWeightUseCaseProvider, verifyOtpByPickupboyUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position to the MyOrderListActivityViewModel constructor, so the
   * order of parameters here must stay the same as that constructor's.
   */
  public static MyOrderListActivityViewModel newInstance(FetchDMOrderUseCase fetchDMOrderUseCase,
      UpdateOrderStatusUseCase updateOrderStatusUseCase, CustomDataUseCase customDataUseCase,
      FetchStartOrderUseCase fetchStartOrderUseCase, FetchEndOrderUseCase fetchEndOrderUseCase,
      CreateBundleOrderUseCase createBundleOrderUseCase,
      UpdateOrderWeightUseCase updateOrderWeightUseCase,
      VerifyOtpByPickupboyUseCase verifyOtpByPickupboyUseCase) {
    return new MyOrderListActivityViewModel(fetchDMOrderUseCase, updateOrderStatusUseCase, customDataUseCase, fetchStartOrderUseCase, fetchEndOrderUseCase, createBundleOrderUseCase, updateOrderWeightUseCase, verifyOtpByPickupboyUseCase);
  }
}
