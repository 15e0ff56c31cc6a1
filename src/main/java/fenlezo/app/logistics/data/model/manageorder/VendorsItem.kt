/*
 * Groups one vendor's contact details with its list of ItemsItem entries. Every field is nullable,
 * so a missing JSON key leaves null. productVendorId is numeric while vendorId is a string.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class VendorsItem(
    @SerializedName("vendor_phone")
    val vendorPhone: String? = null,

    @SerializedName("vendor_id")
    val vendorId: String? = null,

    @SerializedName("vendor_name")
    val vendorName: String? = null,

    @SerializedName("product_vendor_id")
    val productVendorId: Int? = null,

    @SerializedName("vendor_address")
    val vendorAddress: String? = null,

    @SerializedName("items")
    val items: List<ItemsItem>? = null
)
