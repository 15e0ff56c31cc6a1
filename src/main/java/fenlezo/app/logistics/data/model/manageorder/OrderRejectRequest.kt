/*
 * Holds a user id, order id and OTP, all as Int.
 */
package fenlezo.app.logistics.data.model.manageorder

data class OrderRejectRequest(val userId: Int, val orderId: Int, val otp: Int)
