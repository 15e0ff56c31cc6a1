/*
 * Gives the order detail screen one method per order action: fetch detail, reject, complete,
 * request OTP and update status. Each method passes its request object unchanged to the matching
 * use case's execute. The methods return nothing and hold no state of their own, so outcomes reach
 * callers only through the use cases.
 */
package fenlezo.app.logistics.views.ui.orderdetails

import javax.inject.Inject

import fenlezo.app.logistics.data.model.manageorder.CompleteOrderRequest
import fenlezo.app.logistics.data.model.manageorder.OrderRejectRequest
import fenlezo.app.logistics.data.model.manageorder.RequestOtp
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.domain.manageorderusercase.CompleteOrderUseCase
import fenlezo.app.logistics.domain.manageorderusercase.FetchOrderDetailUseCase
import fenlezo.app.logistics.domain.manageorderusercase.OrderRejectUseCase
import fenlezo.app.logistics.domain.manageorderusercase.RequestOtpUseCase
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderStatusUseCase
import fenlezo.app.logistics.views.ui.base.BaseViewModel

class OrderDetailActivityViewModel @Inject constructor(
    val orderDetailUseCase: FetchOrderDetailUseCase,
    val rejectUseCase: OrderRejectUseCase,
    val requestOtpUseCase: RequestOtpUseCase,
    val updateOrderStatusUseCase: UpdateOrderStatusUseCase,
    val completeOrderUseCase: CompleteOrderUseCase
) :
    BaseViewModel() {

    override fun onViewCreated() {
        TODO("not implemented")
    }

    /**
     * The identifier arrives as a String and is passed on without any parsing or checks.
     */
    fun fetchOrderDetail(orderInt: String) {
        orderDetailUseCase.execute(orderInt)
    }

    fun orderReject(rejectRequest: OrderRejectRequest) {
        rejectUseCase.execute(rejectRequest)
    }

    fun markOrderComplete(completeOrderRequest: CompleteOrderRequest) {
        completeOrderUseCase.execute(completeOrderRequest)
    }

    fun requestOtp(requestOtp: RequestOtp) {
        requestOtpUseCase.execute(requestOtp)
    }

    fun updateOrderStatus(requestUpdateOrder: RequestUpdateOrderStatus) {
        updateOrderStatusUseCase.execute(requestUpdateOrder)
    }
}
