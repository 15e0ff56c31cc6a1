/*
 * Declares the HTTP endpoints the app calls, which Retrofit turns into request-making proxies:
 * sign-in and OTP checks, order lists, order start and handover, weight updates, staff management,
 * document uploads, finance logs, payment QR and status, and live location. Relative paths resolve
 * against the base URL of whichever Retrofit instance creates the proxy, such as one from
 * ApiClient or ServiceGenerator. @FormUrlEncoded methods send their fields as a form body, @Body
 * methods send JSON through the Gson converter, and @Multipart methods send multipart/form-data.
 * Deferred results are awaited by the caller, while Call results are executed or enqueued by the
 * caller.
 */
package fenlezo.app.logistics.data.remote

import javax.inject.Singleton

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

import fenlezo.app.logistics.data.model.financelog.FinanceLogResponse
import fenlezo.app.logistics.data.model.financelog.FinanceLogResponseList
import fenlezo.app.logistics.data.model.lpappdata.LpAppDataResponse
import fenlezo.app.logistics.data.model.manageorder.AssignOrderNotifyResponse
import fenlezo.app.logistics.data.model.manageorder.AssignOrderResponse
import fenlezo.app.logistics.data.model.manageorder.CompleteOrderResponse
import fenlezo.app.logistics.data.model.manageorder.CreateBundleResponse
import fenlezo.app.logistics.data.model.manageorder.DetailedOrderResponse
import fenlezo.app.logistics.data.model.manageorder.OrderEndResponse
import fenlezo.app.logistics.data.model.manageorder.OrderListResponse
import fenlezo.app.logistics.data.model.manageorder.OrderStartResponse
import fenlezo.app.logistics.data.model.manageorder.RequestUpdateOrderStatus
import fenlezo.app.logistics.data.model.manageorder.UpdateWeightResponse
import fenlezo.app.logistics.data.model.manageorder.VerifyOtpByPickupBoyResponse
import fenlezo.app.logistics.data.model.payment.PaymentStatusResponse
import fenlezo.app.logistics.data.model.payment.QRGenResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.AddLogisticsBoyResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.FetchOtpResponse
import fenlezo.app.logistics.data.model.signInSignUpModel.SignInRO
import fenlezo.app.logistics.data.model.signInSignUpModel.User
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse
import fenlezo.app.logistics.data.model.usermanage.ChangeUserStatusResponse
import fenlezo.app.logistics.data.model.usermanage.UserDetailResponse
import fenlezo.app.logistics.data.model.usermanage.UsersListResponse

/**
 * Each return type needs a matching call adapter on the Retrofit builder: Deferred needs a
 * coroutine adapter to be registered, while Call is built into Retrofit.
 */
@Singleton
interface NetworkService {

    /**
     * Sends a single form field, mobile, with the number exactly as passed.
     */
    @FormUrlEncoded
    @POST("logistic-login")
    fun fetchOtp(@Field("mobile") phone: String): Deferred<FetchOtpResponse>

    /**
     * Each map entry becomes one form field named by its key, so the caller sets the field names;
     * an empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("verify-logistic")
    fun validateOtp(@FieldMap params : Map<String, String>): Deferred<ValidateOtpResponse>

    @FormUrlEncoded
    @POST("pickup-partner-order")
    fun fetchOrderByUserId(@Field("id") userId: String): Deferred<OrderListResponse>

    /**
     * Not form-encoded: the request object is serialized to a JSON body by the Gson converter.
     */
    @POST("wpcra/update-lp-order-status")
    fun updateLpOrderStatus(@Body requestUpdate: RequestUpdateOrderStatus): Deferred<BaseResponse>

    @GET("wpcra/lp-app-data")
    fun fetchAppData(): Deferred<LpAppDataResponse>

    /**
     * The whole target comes from url: a relative value is resolved against the base URL and an
     * absolute one replaces it, so any query string must already be inside the string.
     */
    @GET
    fun fetchOrderByVendorUserId(@Url url: String): Deferred<OrderListResponse>

    @FormUrlEncoded
    @POST("delivery-partner-order-assign-delivery-boy-notification")
    fun assignOrderNotifyToDeliveryBoy(@FieldMap params: Map<String, String>): Deferred<AssignOrderNotifyResponse>

    @FormUrlEncoded
    @POST("delivery-partner-order-assign-delivery-boy")
    fun assignOrderToDeliveryBoy(@FieldMap params: Map<String, String>): Deferred<AssignOrderResponse>

    @FormUrlEncoded
    @POST("cargo-partner-order")
    fun fetchOrderByCargoUserId(@Field("id") userId: String): Deferred<OrderListResponse>

    @FormUrlEncoded
    @POST("pickup-boy-order-list")
    fun fetchOrderByPickupBoyUserId(@Field("id") userId: String): Deferred<OrderListResponse>

    /**
     * lat and lng travel as strings in the form body next to id, so their formatting, such as
     * decimal places, is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("delivery-boy-order-list")
    fun fetchOrderByDeliveryBoyUserId(@Field("id") userId: String, @Field("lat") lat: String, @Field("lng") lng: String): Deferred<OrderListResponse>

    @FormUrlEncoded
    @POST("delivery-partner-order")
    fun fetchOrderByDeliveryPartnerUserId(@Field("id") userId: String): Deferred<OrderListResponse>

    @FormUrlEncoded
    @POST("pickup-partner-order-assign-pickup-boy")
    fun assignOrder(@FieldMap params: Map<String, String>): Deferred<AssignOrderResponse>

    /**
     * This and the next two send-otp endpoints share one shape: a single id field and an
     * OrderEndResponse reply, with only the path differing.
     */
    @FormUrlEncoded
    @POST("send-otp-to-customer")
    fun fetchEndOrderByDeliveryBoy(@Field("id") userId: String): Deferred<OrderEndResponse>

    @FormUrlEncoded
    @POST("send-otp-to-delivery-partner")
    fun fetchEndOrderByCargo(@Field("id") userId: String): Deferred<OrderEndResponse>

    @FormUrlEncoded
    @POST("send-otp-to-cargo")
    fun fetchEndOrderByPickupBoy(@Field("id") userId: String): Deferred<OrderEndResponse>

    /**
     * The three start endpoints follow the same pattern, each with one id field and an
     * OrderStartResponse reply.
     */
    @FormUrlEncoded
    @POST("cargo-start-order")
    fun fetchStarOrderByCargo(@Field("id") userId: String): Deferred<OrderStartResponse>

    @FormUrlEncoded
    @POST("delivery-boy-order-start")
    fun fetchStarOrderByDeliveryBoy(@Field("id") userId: String): Deferred<OrderStartResponse>

    @FormUrlEncoded
    @POST("pickup-boy-order-start")
    fun fetchStarOrderByPickupBoy(@Field("id") userId: String): Deferred<OrderStartResponse>

    /**
     * The three delivered-to endpoints take free-form maps and all parse into
     * VerifyOtpByPickupBoyResponse, so that type has to fit each of their replies.
     */
    @FormUrlEncoded
    @POST("delivered-to-cargo")
    fun verifyOtpByPickupBoy(@FieldMap params: Map<String, String>): Deferred<VerifyOtpByPickupBoyResponse>

    @FormUrlEncoded
    @POST("delivered-to-delivery-partner")
    fun verifyOtpByCargo(@FieldMap params: Map<String, String>): Deferred<VerifyOtpByPickupBoyResponse>

    @FormUrlEncoded
    @POST("delivered-to-customer")
    fun verifyOtpByDeliveryBoy(@FieldMap params: Map<String, String>): Deferred<VerifyOtpByPickupBoyResponse>

    /**
     * Pickup and delivery weight updates use separate paths but the same form-map request and
     * response type.
     */
    @FormUrlEncoded
    @POST("update-pickup-order-weight")
    fun updatePickupOrderWeight(@FieldMap params: Map<String, String>): Deferred<UpdateWeightResponse>

    @FormUrlEncoded
    @POST("update-delivery-order-weight")
    fun updateDeliveryOrderWeight(@FieldMap params: Map<String, String>): Deferred<UpdateWeightResponse>

    /**
     * Adding and updating staff share AddLogisticsBoyResponse; the map keys become the form field
     * names.
     */
    @FormUrlEncoded
    @POST("add-logistics-boy")
    fun addUserToPartner(@FieldMap params: Map<String, String>): Deferred<AddLogisticsBoyResponse>

    @FormUrlEncoded
    @POST("update-logistic")
    fun updateUserToPartner(@FieldMap params: Map<String, String>): Deferred<AddLogisticsBoyResponse>

    @FormUrlEncoded
    @POST("list-logistic-boy")
    fun fetchUserByUserId(@FieldMap params: Map<String, String>): Deferred<UsersListResponse>

    @FormUrlEncoded
    @POST("employee-status-chnage")
    fun changeUserStatus(@FieldMap params: Map<String, String>): Deferred<ChangeUserStatusResponse>

    /**
     * id and doc1_type become named text parts, while upload carries its own part headers,
     * including whatever file name and content type it was built with.
     */
    @Multipart
    @POST("upload_doc1")
    fun getUpload_doc1Data(
        @Part("id") id: RequestBody,
        @Part("doc1_type") doc1_type: RequestBody,
        @Part upload: MultipartBody.Part
    ): Call<UserDetailResponse>

    /**
     * The wire name is doc2_type from the annotation; the Kotlin parameter name doc1_type does not
     * reach the request.
     */
    @Multipart
    @POST("upload_doc2")
    fun getUpload_doc2Data(
            @Part("id") id: RequestBody,
            @Part("doc2_type") doc1_type: RequestBody,
            @Part upload: MultipartBody.Part
    ): Call<UserDetailResponse>

    /**
     * Sent as doc3_type, again regardless of the parameter name.
     */
    @Multipart
    @POST("upload_doc3")
    fun getUpload_doc3Data(
            @Part("id") id: RequestBody,
            @Part("doc3_type") doc1_type: RequestBody,
            @Part upload: MultipartBody.Part
    ): Call<UserDetailResponse>

    /**
     * Sends only the id part and the file part, with no type part.
     */
    @Multipart
    @POST("update-profile-image-2")
    fun getUpload_profileData(
            @Part("id") id: RequestBody,
            @Part upload: MultipartBody.Part
    ): Call<UserDetailResponse>

    @GET
    fun fetchLpOrderByUserId(@Url url: String): Deferred<OrderListResponse>

    @GET
    fun downloadFileByUrl(@Url fileUrl: String): Call<ResponseBody>

    /*---------------------- Finance Log ------------------------*/
    @GET
    fun fetchFinanceLog(@Url url: String): Deferred<FinanceLogResponseList>

    /**
     * The template has no question mark, so user_id=... is part of the path rather than a query
     * string, and the value is URL-encoded before insertion; for example, userId "12" gives
     * wpcra/get-paid-amout-report/user_id=12.
     */
    @GET("wpcra/get-paid-amout-report/user_id={userId}")
    fun getPaidAmountReport(@Path("userId") userId: String): Deferred<FinanceLogResponse>

    /*---------------------- PAYMENT ------------------------*/
    @FormUrlEncoded
    @POST("update-qr-select")
    fun createBundleOrder(@Field("orders") orderIds: String): Deferred<CreateBundleResponse>

    /**
     * This is a POST with no body parameter, so Retrofit sends an empty body; headers come from
     * the map and the target from url alone.
     */
    @POST
    fun get_txnCancel(
        @HeaderMap header: Map<String, String>,
        @Url url: String
    ): Call<PaymentStatusResponse>

    @GET
    fun get_txnStatus(
        @HeaderMap header: Map<String, String>,
        @Url url: String
    ): Call<PaymentStatusResponse>

    @POST("/v3/qr/init")
    fun getQR(
        @HeaderMap header: Map<String, String>,
        @Body body: Map<String, String>
    ): Call<QRGenResponse>

    /**
     * Values go into the path through toString, so userId "7", lat 12.5, lng 77.25 and updated_at
     * 1000 give user_id=7&lat=12.5&lng=77.25&updated_at=1000.
     */
    @GET("wpcra/update-live-track/user_id={userId}&lat={lat}&lng={lng}&updated_at={updated_at}")
    fun updateLogisticBoyLocation(@Path("userId") userId: String, @Path("lat") lat: Double, @Path("lng") lng: Double, @Path("updated_at") updated_at: Long): Call<BaseResponse>

    /**
     * Path values are URL-encoded, so a status containing & or = is escaped rather than read as
     * another pair.
     */
    @GET("wpcra/get-order-request-otp/user_id={userId}&order_id={orderId}&request={request}")
    fun requestOtp(@Path("userId") userId: Int, @Path("orderId") orderId: Int, @Path("request") status: String): Deferred<BaseResponse>

    /**
     * otp is a String here, so it is inserted exactly as given, leading zeros included.
     */
    @GET("wpcra/order-otp-verify/user_id={userId}&order_id={orderId}&otp={otp}")
    fun completeOrderByOtp(@Path("userId") userId: Int, @Path("orderId") orderId: Int, @Path("otp") otp: String): Deferred<CompleteOrderResponse>

    /**
     * Uses the same path style as completeOrderByOtp, but all three values are Ints rendered
     * through toString.
     */
    @GET("wpcra/user-order-cancel/user_id={userId}&order_id={orderId}&otp={otp}")
    fun rejectOrder(@Path("userId") userId: Int, @Path("orderId") orderId: Int, @Path("otp") otp: Int): Deferred<BaseResponse>

    /**
     * This is a POST with only a path value and no body, so Retrofit sends an empty request body.
     */
    @POST("wpcra/get-order-details/order_id={orderId}")
    fun fetchOrderDetailByOrderId(@Path("orderId") orderId: String): Deferred<DetailedOrderResponse>

    /**
     * Custom JWT token authentication
     */
    @POST("jwt-auth/v1/token")
    fun login(@Body signInRO: SignInRO): Deferred<User>
}
