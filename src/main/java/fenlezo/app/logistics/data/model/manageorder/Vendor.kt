/*
 * Holds a vendor record that Gson builds from a JSON object, with one property per key named in
 * its SerializedName annotation. Nothing here computes or checks values; each one comes from the
 * parsed JSON or stays at its default of null. Three properties hold nested objects of their own
 * types, and four hold lists of strings.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use. A key missing from the JSON leaves its property null, and a JSON key with no
 * matching annotation is ignored. The JSON names differ from the Kotlin names, for example "__v"
 * maps to V and "_id" maps to id. A property can therefore be renamed without changing the JSON,
 * as long as its annotation stays. Amounts such as commission and price_per_kg are stored as
 * strings, so any arithmetic on them needs a conversion first.
 */
data class Vendor(
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("bank_address")
    val bankAddress: String? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("service_zipcode")
    val serviceZipcode: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("cargo_position")
    val cargoPosition: CargoPosition? = null,
    @SerializedName("__v")
    val V: Int? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("commission")
    val commission: String? = null,
    @SerializedName("ifsc")
    val ifsc: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("commission_type")
    val commissionType: String? = null,
    @SerializedName("delivery_partner_position")
    val deliveryPartnerPosition: DeliveryPartnerPosition? = null,
    @SerializedName("acc_number")
    val accNumber: String? = null,
    @SerializedName("acc_holder_name")
    val accHolderName: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("seo_desc")
    val seoDesc: String? = null,
    @SerializedName("price_per_kg")
    val pricePerKg: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("active")
    val active: Int? = null,
    @SerializedName("vendor_position")
    val vendorPosition: VendorPosition? = null,
    @SerializedName("otp")
    val otp: Int? = null,
    @SerializedName("communication_zipcode")
    val communicationZipcode: String? = null,
    @SerializedName("delivery_boy")
    val deliveryBoy: List<String>? = null,
    @SerializedName("seo_title")
    val seoTitle: String? = null,
    @SerializedName("update_date")
    val updateDate: String? = null,
    @SerializedName("email_otp")
    val emailOtp: Int? = null,
    @SerializedName("price_per_pack")
    val pricePerPack: String? = null,
    @SerializedName("master")
    val master: String? = null,
    @SerializedName("branch_code")
    val branchCode: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("deleted")
    val deleted: Int? = null,
    @SerializedName("lp_manager")
    val lpManager: List<String>? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("cod")
    val cod: Int? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("delivery_city")
    val deliveryCity: List<String>? = null,
    @SerializedName("customer_support_city")
    val customerSupportCity: List<String>? = null
)
