/*
 * One delivery person record, where the two disable flags are nullable Ints rather than the
 * Strings used in the account-status Data, and mobileNumber is untyped Any.
 */
package fenlezo.app.logistics.data.model.deliveryman

data class DeliveryBoy(
    val userEmail: String? = null,
    val wpudDisableUserByAdmin: Int? = null,
    val userId: String? = null,
    val wpudDisableUser: Int? = null,
    val userLogin: String? = null,
    val mobileNumber: Any? = null,
    val displayName: String? = null
)
