/*
 * Holds one record of a JSON response that Gson fills by reflection, mapping each JSON key named
 * in @SerializedName onto a Kotlin property, so property names can differ from keys, as with "_id"
 * to id and "pickup_boy" to pickupBoy. Nested objects such as the vendor, partners, staff, address
 * and positions are read into their own model types, and "products" into a list whose elements may
 * themselves be null. Prices, tax totals, weights and dates arrive as strings, so any arithmetic
 * or comparison on them needs parsing by the caller.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class ResultItem(

	@field:SerializedName("coupontype")
	val coupontype: String? = null,

	@field:SerializedName("totalCGST")
	val totalCGST: String? = null,

	@field:SerializedName("pickup_boy")
	val pickupBoy: PickupBoy? = null,

	@field:SerializedName("express")
	val express: String? = null,

	@field:SerializedName("totalPackingPrice")
	val totalPackingPrice: String? = null,

	@field:SerializedName("total_weight")
	val total_weight: String? = null,

	@field:SerializedName("pickup_weight")
	val pickup_weight: String? = null,

	@field:SerializedName("delivery_weight")
	val delivery_weight: String? = null,

	@field:SerializedName("transactionid")
	val transactionid: String? = null,

	@field:SerializedName("products")
	val products: List<ProductsItem?>? = null,

	@field:SerializedName("cargo_partner")
	val cargoPartner: CargoPartner? = null,

	@field:SerializedName("totalIGST")
	val totalIGST: String? = null,

	@field:SerializedName("cargo_position")
	val cargoPosition: CargoPosition? = null,

	@field:SerializedName("vendor")
	val vendor: Vendor? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("__v")
	val V: Int? = null,

	@field:SerializedName("pickup_partner")
	val pickupPartner: PickupPartner? = null,

	@field:SerializedName("couponamount")
	val couponamount: String? = null,

	@field:SerializedName("delivery_partner_position")
	val deliveryPartnerPosition: DeliveryPartnerPosition? = null,

	@field:SerializedName("address")
	val address: Address? = null,

	@field:SerializedName("distances")
	val distances: Distances? = null,

	@field:SerializedName("coupon")
	val coupon: String? = null,

	@field:SerializedName("orderid")
	val orderid: String? = null,

	@field:SerializedName("vendor_position")
	val vendorPosition: VendorPosition? = null,

	@field:SerializedName("totalShippingPrice")
	val totalShippingPrice: String? = null,

	@field:SerializedName("otp")
	val otp: String? = null,

	@field:SerializedName("delivery_boy")
	val deliveryBoy: DeliveryBoy? = null,

	@field:SerializedName("lp_head")
	val lpHead: LpHead? = null,

	@field:SerializedName("lp_manager")
	val lpManager: LpManager? = null,

	@field:SerializedName("delivery_partner")
	val deliveryPartner: DeliveryPartner? = null,

	@field:SerializedName("finalprice")
	val finalprice: String? = null,

	@field:SerializedName("update_date")
	val updateDate: String? = null,

	@field:SerializedName("totalSGST")
	val totalSGST: String? = null,

	@field:SerializedName("delivery_date")
	val deliveryDate: String? = null,

	@field:SerializedName("timeslot")
	val timeslot: String? = null,

	@field:SerializedName("position")
	val position: Position? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("created_date")
	val createdDate: String? = null,

	@field:SerializedName("user")
	val user: User? = null,

	@field:SerializedName("gateway")
	val gateway: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("bundle_qr")
	val bundle_qr: Int? = null
)
