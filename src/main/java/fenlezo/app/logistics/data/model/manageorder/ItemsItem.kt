/*
 * Holds one order line item read by Gson, with each property bound to its JSON key by
 * @SerializedName; quantity can come as "qty" or "item_quantity", and both are kept nullable.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and JSON keys that are
 * absent keep these defaults.
 */
data class ItemsItem(

    @Expose
    @SerializedName("item_subtotal")
    val itemSubtotal: String = "",

    @Expose
    @SerializedName("item_id")
    val itemId: String = "",

    @Expose
    @SerializedName("item_price")
    val itemPrice: Int = 0,

    @Expose
    @SerializedName("item_name")
    val itemName: String = "",

    @Expose
    @SerializedName("item_total")
    val itemTotal: Int = 0,

    @Expose
    @SerializedName("item_subtotal_tax")
    val itemSubtotalTax: Float = 0.0f,

    @Expose
    @SerializedName("item")
    val productName: String = "",

    @Expose
    @SerializedName("qty")
    val itemQty: Int? = 0,

    @Expose
    @SerializedName("item_quantity")
    val itemQuantity: Int? = 0
)
