package fenlezo.app.logistics.data.model.manageorder

/**
 * The customer's OTP for completing an order; the repository reads the ids as user_id and order_id.
 */
data class CompleteOrderRequest(val userId: String, val orderId: String, val otp: String) {
    val user_id get() = userId
    val order_id get() = orderId
}
