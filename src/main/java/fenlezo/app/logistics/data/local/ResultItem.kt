/*
 * Holds one order record as parsed from JSON by Gson: each constructor property maps to the JSON
 * key named in its SerializedName annotation, and nested objects are parsed into their own types.
 * The class has no behaviour of its own. Callers read its properties after Gson has filled them
 * in. Because every property is nullable and defaults to null, a key that is missing from the JSON
 * leaves its property null. Every read therefore needs a null check or a fallback. Prices, taxes,
 * weight and dates arrive as strings, so any arithmetic or date handling must parse them first.
 */
package fenlezo.app.logistics.data.local

import com.google.gson.annotations.SerializedName
import fenlezo.app.logistics.data.model.manageorder.CargoPartner
import fenlezo.app.logistics.data.model.manageorder.CargoPosition
import fenlezo.app.logistics.data.model.manageorder.DeliveryPartner
import fenlezo.app.logistics.data.model.manageorder.DeliveryPartnerPosition
import fenlezo.app.logistics.data.model.manageorder.LpManager
import fenlezo.app.logistics.data.model.manageorder.PickupPartner
import fenlezo.app.logistics.data.model.manageorder.Position
import fenlezo.app.logistics.data.model.manageorder.ProductsItem
import fenlezo.app.logistics.data.model.manageorder.User

/**
 * The field target on each annotation puts it on the backing field, which is where Gson looks when
 * reflecting. Because every parameter has a default, Kotlin also generates a no-argument
 * constructor, so Gson can create the object with all properties starting at null. Properties
 * typed Any? receive Gson's generic values: a map for an object, a list for an array, a Double for
 * a number, or a String or Boolean. For example, a pickup_boy value of 5 arrives as 5.0. The Int
 * properties expect whole numbers, and a value such as 2.5 makes parsing fail. Equality and copy
 * come from the data class and cover all properties.
 */
data class ResultItem(

	@field:SerializedName("vendor_city")
	val vendorCity: String? = null,

	@field:SerializedName("coupontype")
	val coupontype: String? = null,

	@field:SerializedName("totalCGST")
	val totalCGST: String? = null,

	@field:SerializedName("pickup_boy")
	val pickupBoy: Any? = null,

	@field:SerializedName("express")
	val express: String? = null,

	@field:SerializedName("lp_head")
	val lpHead: LpHead? = null,

	@field:SerializedName("cargo_partner")
	val cargoPartner: CargoPartner? = null,

	@field:SerializedName("cargo_position")
	val cargoPosition: CargoPosition? = null,

	@field:SerializedName("additional_cost")
	val additionalCost: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("__v")
	val V: Int? = null,

	@field:SerializedName("schedule_status")
	val scheduleStatus: String? = null,

	@field:SerializedName("otp")
	val otp: String? = null,

	@field:SerializedName("delivery_boy")
	val deliveryBoy: Any? = null,

	@field:SerializedName("schedule_date")
	val scheduleDate: String? = null,

	@field:SerializedName("delivery_partner")
	val deliveryPartner: DeliveryPartner? = null,

	@field:SerializedName("update_date")
	val updateDate: String? = null,

	@field:SerializedName("order_city")
	val orderCity: String? = null,

	@field:SerializedName("delivery_date")
	val deliveryDate: String? = null,

	@field:SerializedName("lp_manager")
	val lpManager: LpManager? = null,

	@field:SerializedName("position")
	val position: Position? = null,

	@field:SerializedName("cargo_partner_commission")
	val cargoPartnerCommission: Int? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("totalPackingPrice")
	val totalPackingPrice: String? = null,

	@field:SerializedName("transactionid")
	val transactionid: String? = null,

	@field:SerializedName("total_weight")
	val totalWeight: String? = null,

	@field:SerializedName("customer_order_status")
	val customerOrderStatus: String? = null,

	@field:SerializedName("products")
	val products: List<ProductsItem?>? = null,

	@field:SerializedName("totalIGST")
	val totalIGST: String? = null,

	@field:SerializedName("vendor")
	val vendor: Vendor? = null,

	@field:SerializedName("pickup_partner")
	val pickupPartner: PickupPartner? = null,

	@field:SerializedName("couponamount")
	val couponamount: String? = null,

	@field:SerializedName("schedule_status_to")
	val scheduleStatusTo: String? = null,

	@field:SerializedName("delivery_partner_position")
	val deliveryPartnerPosition: DeliveryPartnerPosition? = null,

	@field:SerializedName("address")
	val address: Address? = null,

	@field:SerializedName("coupon")
	val coupon: Any? = null,

	@field:SerializedName("orderid")
	val orderid: String? = null,

	@field:SerializedName("pickup_partner_commission")
	val pickupPartnerCommission: Int? = null,

	@field:SerializedName("vendor_position")
	val vendorPosition: VendorPosition? = null,

	@field:SerializedName("totalShippingPrice")
	val totalShippingPrice: String? = null,

	@field:SerializedName("finalprice")
	val finalprice: String? = null,

	@field:SerializedName("totalSGST")
	val totalSGST: String? = null,

	@field:SerializedName("delivery_partner_commission")
	val deliveryPartnerCommission: Int? = null,

	@field:SerializedName("deleted")
	val deleted: Int? = null,

	@field:SerializedName("schedule_time")
	val scheduleTime: String? = null,

	@field:SerializedName("timeslot")
	val timeslot: String? = null,

	@field:SerializedName("created_date")
	val createdDate: String? = null,

	@field:SerializedName("user")
	val user: User? = null,

	@field:SerializedName("gateway")
	val gateway: String? = null
)
