/*
 * Forwards order actions from the screen to injected use cases. Each public method hands its
 * argument, unchanged, to one use case's execute and returns nothing. The view model holds no
 * state beyond the eight use cases, which are public properties, so any result must be read
 * through those objects rather than from these methods. No call order is enforced here, and
 * onViewCreated does nothing.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import javax.inject.Inject

import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.domain.customdatausercase.CustomDataUseCase
import fenlezo.app.logistics.domain.manageorderusercase.CreateBundleOrderUseCase
import fenlezo.app.logistics.domain.manageorderusercase.FetchDMOrderUseCase
import fenlezo.app.logistics.domain.manageorderusercase.FetchEndOrderUseCase
import fenlezo.app.logistics.domain.manageorderusercase.FetchStartOrderUseCase
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderStatusUseCase
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderWeightUseCase
import fenlezo.app.logistics.domain.manageorderusercase.VerifyOtpByPickupboyUseCase
import fenlezo.app.logistics.views.ui.base.BaseViewModel

class MyOrderListActivityViewModel @Inject constructor(
    val fetchDMOrderUseCase: FetchDMOrderUseCase,
    val updateOrderStatusUseCase: UpdateOrderStatusUseCase,
    val customDataUseCase: CustomDataUseCase,
    val fetchStartOrderUseCase: FetchStartOrderUseCase,
    val fetchEndOrderUseCase: FetchEndOrderUseCase,
    val createBundleOrderUseCase: CreateBundleOrderUseCase,
    val updateOrderWeightUseCase: UpdateOrderWeightUseCase,
    val verifyOtpByPickupboyUseCase: VerifyOtpByPickupboyUseCase
): BaseViewModel() {

    /**
     * Left empty, so no order data is loaded when the view is created; one of the fetch methods
     * must be called explicitly.
     */
    override fun onViewCreated() {
    }

    fun fetchCustomData() {
        // The argument is fixed, so every call issues the same request whatever the caller wants.
        customDataUseCase.execute("")
    }

    fun fetchOrder( userId: String ) {
        fetchDMOrderUseCase.execute(userId)
    }

    fun fetchCreatedBundleOrder( userId: String ) {
        createBundleOrderUseCase.execute(userId)
    }

    fun fetchStartOrder( OrderId: String ) {
        fetchStartOrderUseCase.execute(OrderId)
    }

    /**
     * The map goes to the use case as given; which keys are required is decided there, not checked
     * here.
     */
    fun verifyOtpByPickupboyOrder( parameterName: Map<String, String> ) {
        verifyOtpByPickupboyUseCase.execute(parameterName)
    }

    fun updateOrderWeight( parameterName: Map<String, String> ) {
        updateOrderWeightUseCase.execute(parameterName)
    }

    fun fetchEndtOrder( OrderId: String ) {
        fetchEndOrderUseCase.execute(OrderId)
    }

    fun updateOrderStatus( requestUpdateOrder: RequestUpdateOrderStatus ) {
        updateOrderStatusUseCase.execute(requestUpdateOrder)
    }
}
