/*
 * Holds a user id, an optional list of order ids and a new status.
 */
package fenlezo.app.logistics.data.model.manageorder

import java.util.ArrayList

data class RequestUpdateOrderStatus(
    val user_id: String,
    val order_ids: ArrayList<String>? = null,
    val status: String
)
