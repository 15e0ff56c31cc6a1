/*
 * Declares the order-handling operations that a caller can run against the backend. Each one is a
 * suspend call that returns a LiveData of Result wrapping a response model, so the caller observes
 * success or failure rather than catching it. Some methods take typed request objects, some take a
 * String-keyed parameter map, and the rest take a single id string. The interface fixes no order
 * among these calls.
 */
package fenlezo.app.logistics.data.repository.manageorderRepo

import androidx.lifecycle.LiveData
import fenlezo.app.logistics.data.model.manageorder.AssignOrderNotifyResponse
import fenlezo.app.logistics.data.model.manageorder.AssignOrderResponse
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderRequest
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderResponse
import fenlezo.app.logistics.data.model.manageorder.CreateBundleResponse
import fenlezo.app.logistics.data.model.manageorder.DetailedOrderResponse
import fenlezo.app.logistics.data.model.manageorder.OrderEndResponse
import fenlezo.app.logistics.data.model.manageorder.OrderListResponse
import fenlezo.app.logistics.data.model.manageorder.OrderRejectRequest
import fenlezo.app.logistics.data.model.manageorder.OrderStartResponse
import fenlezo.app.logistics.data.model.manageorder.RequestOtp
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.data.model.manageorder.UpdateWeightResponse
import fenlezo.app.logistics.data.model.manageorder.VerifyOtpByPickupBoyResponse
import fenlezo.app.logistics.data.remote.BaseResponse
import fenlezo.app.logistics.utils.Result

interface ManageOrderRepository {
    suspend fun requestOtp(requestOtp: RequestOtp): LiveData<Result<BaseResponse>>
    suspend fun rejectOrderByCustomer(orderRejectRequest: OrderRejectRequest): LiveData<Result<BaseResponse>>
    /**
     * Both assign calls take a raw String-to-String map. The key names the server expects
     * therefore come from the caller and are not checked by the type.
     */
    suspend fun assignOrdersNotify(params: Map<String, String>): LiveData<Result<AssignOrderNotifyResponse>>
    suspend fun assignOrders(params: Map<String, String>): LiveData<Result<AssignOrderResponse>>
    suspend fun verifyOtpByPickupBoy(params: Map<String, String>): LiveData<Result<VerifyOtpByPickupBoyResponse>>
    suspend fun updateLpOrderStatus(requestUpdateOrderStatus: RequestUpdateOrderStatus): LiveData<Result<BaseResponse>>
    suspend fun updateOrderWeight(params: Map<String, String>): LiveData<Result<UpdateWeightResponse>>
    suspend fun completeOrder(completeOrderRequest: CompleteOrderRequest): LiveData<Result<CompleteOrderResponse>>
    /**
     * Each fetch method below takes one id string with no constraint on its format, so any
     * validation happens behind this interface.
     */
    suspend fun fetchCreateBundleByOrderId(orderId:String):LiveData<Result<CreateBundleResponse>>
    suspend fun fetchEndOrderByOrderId(orderId:String):LiveData<Result<OrderEndResponse>>
    suspend fun fetchStartOrderByOrderId(orderId:String):LiveData<Result<OrderStartResponse>>
    suspend fun fetchOrderDetailByOrderId(orderId:String):LiveData<Result<DetailedOrderResponse>>
    /**
     * Unlike the other fetch methods, this one is keyed by a user id rather than an order id, and
     * it returns a list of orders.
     */
    suspend fun fetchOrderListByDMId(userId:String):LiveData<Result<OrderListResponse>>
}
