/*
 * Wraps each order-management network call in a LiveData that holds a Result. Every method awaits
 * one NetworkService call inside a try block, maps the reply to Success, InAppError or
 * InAppErrorInfo, or maps a thrown exception to Error, then posts that value and returns the
 * LiveData. Two success rules are used: a numeric status of 200 for replies that carry status and
 * msg, and the exact string "success" for the rest. Several methods choose the endpoint from the
 * process-wide T2pLogisticApp.usertype, so that role must be set before they are called.
 */
package fenlezo.app.logistics.data.repository.manageorderRepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import fenlezo.app.logistics.T2pLogisticApp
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
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Result
import fenlezo.app.logistics.utils.UserRolesNew

/**
 * Keeps no state besides the injected NetworkService, so calls do not share anything and can run
 * concurrently.
 */
class ManageOrderRepositoryImpl @Inject constructor(private val networkService: NetworkService) :
    ManageOrderRepository {


    /**
     * Sends the three RequestOtp fields as separate arguments. A reply with status 200 becomes
     * Success; any other status is kept as the error code, so a reply of 401 with msg "expired" is
     * posted as InAppError(401, "expired").
     */
    override suspend fun requestOtp(otp: RequestOtp): LiveData<Result<BaseResponse>> {
        // A new LiveData is made for each call, so observers of an earlier call never receive this
        // result.
        val data = MutableLiveData<Result<BaseResponse>>()
        try {
            val response = networkService.requestOtp(otp.userId, otp.orderId, otp.status)
                .await()
            if (response.status == 200) {
                // postValue is used because it may be called from any thread, unlike setValue,
                // which must run on the main thread. The value therefore reaches observers only
                // after a later main-thread dispatch, not at once.
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(response.status, response.msg))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Follows the same status-200 rule as requestOtp, passing the customer's otp along with the
     * user and order ids.
     */
    override suspend fun rejectOrderByCustomer(orderRejectRequest: OrderRejectRequest): LiveData<Result<BaseResponse>> {
        val data = MutableLiveData<Result<BaseResponse>>()
        try {
            val response = networkService.rejectOrder(
                orderRejectRequest.userId, orderRejectRequest.orderId, orderRejectRequest.otp
            ).await()
            if (response.status == 200) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(response.status, response.msg))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Only the PICKUP_PARTNER role goes to assignOrder. Every other value of usertype goes to the
     * delivery-boy endpoint, including one that matches no role.
     */
    override suspend fun assignOrders(params: Map<String, String>): LiveData<Result<AssignOrderResponse>> {
        val data = MutableLiveData<Result<AssignOrderResponse>>()
        try {
            val response = if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name) {
                networkService.assignOrder(params).await()
            } else {
                networkService.assignOrderToDeliveryBoy(params).await()
            }

            // The comparison is exact and case-sensitive, so "Success" or a null status falls
            // through to the error branch.
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                // -1 is used as the code because this reply type is checked by a status string
                // rather than a number. If message is null, the !! throws inside the try, and the
                // caller receives Result.Error instead of InAppError.
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Unlike assignOrders, this always uses the delivery-boy notify endpoint, whatever the current
     * role.
     */
    override suspend fun assignOrdersNotify(params: Map<String, String>): LiveData<Result<AssignOrderNotifyResponse>> {
        val data = MutableLiveData<Result<AssignOrderNotifyResponse>>()
        try {
            val response = networkService.assignOrderNotifyToDeliveryBoy(params).await()

            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Uses the numeric status-200 rule, passing the server's status and msg through on failure.
     */
    override suspend fun fetchOrderDetailByOrderId(orderId: String): LiveData<Result<DetailedOrderResponse>> {
        val data = MutableLiveData<Result<DetailedOrderResponse>>()
        try {
            val response = networkService.fetchOrderDetailByOrderId(orderId).await()
            if (response.status == 200) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(response.status, response.msg))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    override suspend fun fetchCreateBundleByOrderId(orderId: String): LiveData<Result<CreateBundleResponse>> {
        val data = MutableLiveData<Result<CreateBundleResponse>>()
        try {
            val response = networkService.createBundleOrder(orderId).await()
            // Writing the literal first keeps the check null-safe, so a null status counts as
            // failure rather than throwing here.
            if ("success" == response.status) {
                data.postValue(Result.Success(response))
            } else {
                // InAppErrorInfo carries the status string instead of a number. A null status or
                // message makes the !! throw, which the catch turns into Result.Error.
                data.postValue(Result.InAppErrorInfo(response.status!!, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Picks one listing endpoint per role, and LP_HEAD and LP_MANAGER share one. Any role not
     * listed, or an unset usertype, falls to the delivery-boy lookup, which reads userId as a
     * comma-separated list.
     */
    override suspend fun fetchOrderListByDMId(userId: String): LiveData<Result<OrderListResponse>> {
        val data = MutableLiveData<Result<OrderListResponse>>()
        try {
            val response = when (T2pLogisticApp.usertype) {
                UserRolesNew.PICKUP_PARTNER.name -> networkService.fetchOrderByUserId(userId)
                    .await()

                UserRolesNew.PICKUP_BOY.name -> networkService.fetchOrderByPickupBoyUserId(userId)
                    .await()

                UserRolesNew.CARGO_PARTNER.name -> networkService.fetchOrderByCargoUserId(
                    userId
                ).await()

                UserRolesNew.DELIVERY_PARTNER.name -> networkService.fetchOrderByDeliveryPartnerUserId(
                    userId
                ).await()

                UserRolesNew.LP_HEAD.name, UserRolesNew.LP_MANAGER.name -> networkService.fetchLpOrderByUserId(
                    userId
                ).await()

                UserRolesNew.VENDOR.name -> networkService.fetchOrderByVendorUserId(userId)
                    .await()

                else -> {
                    // userId may carry up to three comma-separated values for the delivery boy lookup
                    val list = userId.split(",")
                    // With three or more parts, only the first three are sent, so "7,8,9,10" sends
                    // 7, 8 and 9. With fewer, only the first part is kept and the rest are sent as
                    // empty strings: "7,8" sends 7, "" and "", dropping 8. An empty userId splits
                    // to a single empty string, which is sent as is.
                    if (list.size > 2) {
                        networkService.fetchOrderByDeliveryBoyUserId(
                            list[0], list[1], list[2]
                        ).await()
                    } else {
                        networkService.fetchOrderByDeliveryBoyUserId(
                            list[0], "", ""
                        ).await()
                    }

                }
            }
            // All role branches return OrderListResponse, so one "success" check covers every
            // endpoint.
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * PICKUP_BOY and CARGO_PARTNER have their own start endpoints. Every other role,
     * PICKUP_PARTNER and VENDOR among them, uses the delivery-boy one.
     */
    override suspend fun fetchStartOrderByOrderId(orderId: String): LiveData<Result<OrderStartResponse>> {
        val data = MutableLiveData<Result<OrderStartResponse>>()
        try {
            val response = when (T2pLogisticApp.usertype) {
                UserRolesNew.PICKUP_BOY.name -> networkService.fetchStarOrderByPickupBoy(
                    orderId
                ).await()

                UserRolesNew.CARGO_PARTNER.name -> networkService.fetchStarOrderByCargo(
                    orderId
                ).await()

                else -> networkService.fetchStarOrderByDeliveryBoy(orderId).await()
            }
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Uses the same three-way role split as fetchStartOrderByOrderId, so a role takes the start
     * and end endpoints of the same family.
     */
    override suspend fun fetchEndOrderByOrderId(orderId: String): LiveData<Result<OrderEndResponse>> {
        val data = MutableLiveData<Result<OrderEndResponse>>()
        try {
            val response = when (T2pLogisticApp.usertype) {
                UserRolesNew.PICKUP_BOY.name -> networkService.fetchEndOrderByPickupBoy(orderId)
                    .await()

                UserRolesNew.CARGO_PARTNER.name -> networkService.fetchEndOrderByCargo(orderId)
                    .await()

                else -> networkService.fetchEndOrderByDeliveryBoy(orderId).await()
            }
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * The same three-way role split applies to OTP checks. The params map is forwarded unchanged
     * to whichever endpoint is chosen.
     */
    override suspend fun verifyOtpByPickupBoy(params: Map<String, String>): LiveData<Result<VerifyOtpByPickupBoyResponse>> {
        val data = MutableLiveData<Result<VerifyOtpByPickupBoyResponse>>()
        try {
            val response = when (T2pLogisticApp.usertype) {
                UserRolesNew.PICKUP_BOY.name -> networkService.verifyOtpByPickupBoy(params)
                    .await()

                UserRolesNew.CARGO_PARTNER.name -> networkService.verifyOtpByCargo(params)
                    .await()

                else -> networkService.verifyOtpByDeliveryBoy(params).await()
            }
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Mirrors the split in assignOrders: PICKUP_PARTNER updates the pickup weight, and every other
     * role updates the delivery weight.
     */
    override suspend fun updateOrderWeight(params: Map<String, String>): LiveData<Result<UpdateWeightResponse>> {
        val data = MutableLiveData<Result<UpdateWeightResponse>>()
        try {
            val response = if (T2pLogisticApp.usertype == UserRolesNew.PICKUP_PARTNER.name) {
                networkService.updatePickupOrderWeight(params).await()
            } else {
                networkService.updateDeliveryOrderWeight(params).await()
            }
            if (response.status.equals("success")) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(-1, response.message!!))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * Sends the whole request object rather than separate fields, and judges the reply by the
     * status-200 rule.
     */
    override suspend fun updateLpOrderStatus(requestUpdateOrderStatus: RequestUpdateOrderStatus): LiveData<Result<BaseResponse>> {
        val data = MutableLiveData<Result<BaseResponse>>()
        try {
            val response = networkService.updateLpOrderStatus(requestUpdateOrderStatus).await()
            if (response.status == 200) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(response.status, response.msg))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

    /**
     * user_id and order_id are converted with toInt inside the try. If that conversion throws, for
     * example on a non-numeric string such as "12a", no network call is made and the caller
     * receives Result.Error.
     */
    override suspend fun completeOrder(completeOrderRequest: CompleteOrderRequest): LiveData<Result<CompleteOrderResponse>> {
        val data = MutableLiveData<Result<CompleteOrderResponse>>()
        try {
            val response = networkService.completeOrderByOtp(
                completeOrderRequest.user_id.toInt(),
                completeOrderRequest.order_id.toInt(),
                completeOrderRequest.otp
            ).await()
            if (response.status == 200) {
                data.postValue(Result.Success(response))
            } else {
                data.postValue(Result.InAppError(response.status, response.msg))
            }
        } catch (e: Exception) {
            data.postValue(Result.Error(e))
        }
        return data
    }

}
