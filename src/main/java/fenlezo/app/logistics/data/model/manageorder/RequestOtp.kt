package fenlezo.app.logistics.data.model.manageorder

/**
 * Asks for the customer's OTP; status is "complete" or "cancel".
 */
data class RequestOtp(val userId: Int, val orderId: Int, val status: String)
