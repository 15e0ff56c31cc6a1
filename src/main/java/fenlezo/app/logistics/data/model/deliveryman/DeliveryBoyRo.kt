/*
 * Request carrying one user id, which falls back to zero when no value is passed.
 */
package fenlezo.app.logistics.data.model.deliveryman

data class DeliveryBoyRo(
    val user_id: Int = 0
)
