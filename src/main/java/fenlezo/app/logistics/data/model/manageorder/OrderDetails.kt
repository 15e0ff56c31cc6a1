/*
 * Holds one order decoded from JSON by Gson, with each property bound to a snake_case key through
 * @SerializedName and nested ShippingAddress and VendorsItem values. isSelected is the only
 * property with neither @Expose nor @SerializedName, so it is local state. If Gson is set to
 * exclude fields without @Expose, isSelected is neither read from nor written to JSON.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * shippingAddress has no default, so the class has no no-argument constructor and Gson creates it
 * without running any constructor. Defaults such as "Un-Assigned" then apply only to objects built
 * in Kotlin code. A missing key leaves its field null or zero, even where the declared type is
 * non-null.
 */
data class OrderDetails(
    @Expose
    @SerializedName("order_id")
    val orderId: String = "",

    @Expose
    @SerializedName("status")
    val status: String = "",

    @Expose
    @SerializedName("delivery_boy")
    val deliveryBoy: String? = "Un-Assigned",

    @Expose
    @SerializedName("delivery_boy_phone")
    val deliveryBoyPhone: String? = "",

    @Expose
    @SerializedName("delivery_zipcode")
    val deliveryZipcode: String = "",

    @Expose
    @SerializedName("order_total")
    val orderTotal: Float = 0F,

    @Expose
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddress,

    @Expose
    @SerializedName("total_items")
    val totalItems: Int = 0,

    @Expose
    @SerializedName("items")
    val items: ArrayList<String> = ArrayList(),

    @Expose
    @SerializedName("payment_method")
    val paymentMethod: String? = "",

    @Expose
    @SerializedName("lp_manager_id")
    val lpManagerId: String? = "",

    @Expose
    @SerializedName("lp_manager_name")
    val lpManagerName: String? = "",

    @Expose
    @SerializedName("lp_manager_phone")
    val lpManagerPhone: String? = "",

    @Expose
    @SerializedName("lp_id")
    val lpId: String? = "",

    @Expose
    @SerializedName("lp_name")
    val lpName: String? = "",

    @Expose
    @SerializedName("lp_phone")
    val lpPhone: String? = "",

    @Expose
    @SerializedName("order_created")
    val orderCreated: String? = "",

    @Expose
    @SerializedName("customer_phone")
    val customerPhone: String? = "",

    @Expose
    @SerializedName("delivery_date")
    val deliveryDate: String? = "",

    @Expose
    @SerializedName("delivery_time")
    val deliveryTime: String? = "",

    var isSelected: Boolean = false,

    @Expose
    @SerializedName("vendors")
    val vendors: List<VendorsItem>? = null
)
