/*
 * List reply that wraps DeliveryBoy entries together with a code and a message, each null by
 * default.
 */
package fenlezo.app.logistics.data.model.deliveryman

data class DeliveryBoyList(
    val code: Int? = null,
    val `data`: List<DeliveryBoy>? = null,
    val message: String? = null
)
