/*
 * Gson model of one order: status, string total, shipping address, item list and count, and float
 * shipping, CGST, SGST and packaging charges.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FullOrderDetails(
    @Expose
    @SerializedName("order_id")
    val orderId: String = "",
    @Expose
    @SerializedName("status")
    val status: String = "",
    @Expose
    @SerializedName("order_total")
    val orderTotal: String = "",
    @Expose
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddress,
    @Expose
    @SerializedName("total_items")
    val totalItems: Int = 0,
    @Expose
    @SerializedName("items")
    val items: MutableList<ItemsItem> = mutableListOf(),
    @Expose
    @SerializedName("total_shipping")
    val totalShipping: Float = 0f,
    @Expose
    @SerializedName("cgst")
    val cgst: Float = 0f,
    @Expose
    @SerializedName("sgst")
    val sgst: Float = 0f,
    @Expose
    @SerializedName("packaging_charge")
    val packagingCharge: Float = 0f,
    @Expose
    @SerializedName("payment_method")
    val paymentMethod: String = ""

)
