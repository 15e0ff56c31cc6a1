/*
 * Carries an order's status string and optional id, mapped from JSON keys.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class OrderData(

    @SerializedName("order_status")
    val orderStatus: String = "",

    @SerializedName("order_id")
    val orderId: String? = null
)
