/*
 * Builds OrderDetailActivityViewModel instances for Dagger from five use cases, each held behind a
 * Provider. The constructor and the static create only store the Providers, and nothing is
 * resolved until get() runs. get() then asks each Provider for a value and passes all five to
 * newInstance, which calls the view model constructor. Code that already holds the five use cases
 * can call newInstance directly and skip the Providers.
 */
package fenlezo.app.logistics.views.ui.orderdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.domain.manageorderusercase.CompleteOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchOrderDetailUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.OrderRejectUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.RequestOtpUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderStatusUseCase;

/**
 * Because it implements Dagger's Factory, the graph can ask for a view model through get() without
 * knowing its constructor.
 */
public final class OrderDetailActivityViewModel_Factory implements Factory<OrderDetailActivityViewModel> {
  /**
   * Each field keeps a Provider rather than a resolved use case, so a dependency is fetched only
   * when a view model is built, not when the factory is created.
   */
  private final Provider<FetchOrderDetailUseCase> orderDetailUseCaseProvider;

  private final Provider<OrderRejectUseCase> rejectUseCaseProvider;

  private final Provider<RequestOtpUseCase> requestOtpUseCaseProvider;

  private final Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider;

  private final Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

  public OrderDetailActivityViewModel_Factory(
      Provider<FetchOrderDetailUseCase> orderDetailUseCaseProvider,
      Provider<OrderRejectUseCase> rejectUseCaseProvider,
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider,
      Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider) {
    // The Providers are not checked for null here. A null one is stored as given and only fails
    // with a NullPointerException on the first get().
    this.orderDetailUseCaseProvider = orderDetailUseCaseProvider;
    this.rejectUseCaseProvider = rejectUseCaseProvider;
    this.requestOtpUseCaseProvider = requestOtpUseCaseProvider;
    this.updateOrderStatusUseCaseProvider = updateOrderStatusUseCaseProvider;
    this.completeOrderUseCaseProvider = completeOrderUseCaseProvider;
  }

  /**
   * Each call builds a new view model by querying all five Providers once, in constructor order.
   * For example, two calls give two view models and ten Provider lookups.
   */
  @Override
  public OrderDetailActivityViewModel get() {
    return newInstance(orderDetailUseCaseProvider.get(), rejectUseCaseProvider.get(), requestOtpUseCaseProvider.get(), updateOrderStatusUseCaseProvider.get(), completeOrderUseCaseProvider.get());
  }

  public static OrderDetailActivityViewModel_Factory create(
      Provider<FetchOrderDetailUseCase> orderDetailUseCaseProvider,
      Provider<OrderRejectUseCase> rejectUseCaseProvider,
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider,
      Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider,
      Provider<CompleteOrderUseCase> completeOrderUseCaseProvider) {
    return new OrderDetailActivityViewModel_Factory(orderDetailUseCaseProvider, rejectUseCaseProvider, requestOtpUseCaseProvider, updateOrderStatusUseCaseProvider, completeOrderUseCaseProvider);
  }

  /**
   * Values are passed by position, so the parameter order here must follow the
   * OrderDetailActivityViewModel constructor.
   */
  public static OrderDetailActivityViewModel newInstance(FetchOrderDetailUseCase orderDetailUseCase,
      OrderRejectUseCase rejectUseCase, RequestOtpUseCase requestOtpUseCase,
      UpdateOrderStatusUseCase updateOrderStatusUseCase,
      CompleteOrderUseCase completeOrderUseCase) {
    return new OrderDetailActivityViewModel(orderDetailUseCase, rejectUseCase, requestOtpUseCase, updateOrderStatusUseCase, completeOrderUseCase);
  }
}
