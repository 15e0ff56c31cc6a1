/*
 * Holds one cargo partner record as Gson reads it from JSON, with each property bound to its
 * snake_case key through SerializedName. The class only carries data: it declares no methods, so
 * equals, hashCode, copy and toString are the ones a data class generates from every property.
 * Nested position objects map into their own model types, while loosely typed keys land in Any? or
 * List<Any?>.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor;
 * Gson can use it, and any key missing from the JSON stays null instead of failing the parse. Any?
 * properties get whatever Gson builds for the raw value: a String, a Double for any number, a
 * Boolean, a list or a LinkedTreeMap, so check the type before casting. Int properties take only
 * whole numbers; a value such as 1.5 makes Gson throw. Prices and commission are held as String
 * and need parsing before arithmetic.
 */
data class CargoPartner(
    @SerializedName("login_active")
    val loginActive: Int? = null,
    @SerializedName("bank_address")
    val bankAddress: String? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("user_type")
    val userType: String? = null,
    @SerializedName("cargo_position")
    val cargoPosition: CargoPosition? = null,
    @SerializedName("__v")
    val V: Int? = null,
    @SerializedName("ifsc")
    val ifsc: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("doc3_type")
    val doc3Type: String? = null,
    @SerializedName("price_per_kg")
    val pricePerKg: String? = null,
    @SerializedName("active")
    val active: Int? = null,
    @SerializedName("otp")
    val otp: Int? = null,
    @SerializedName("communication_zipcode")
    val communicationZipcode: String? = null,
    @SerializedName("delivery_boy")
    val deliveryBoy: List<Any?>? = null,
    @SerializedName("update_date")
    val updateDate: String? = null,
    @SerializedName("branch_code")
    val branchCode: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("doc1_type")
    val doc1Type: String? = null,
    @SerializedName("lp_manager")
    val lpManager: List<Any?>? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("city")
    val city: Any? = null,
    @SerializedName("service_zipcode")
    val serviceZipcode: String? = null,
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("doc3")
    val doc3: String? = null,
    @SerializedName("doc2")
    val doc2: String? = null,
    @SerializedName("doc1")
    val doc1: String? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("commission")
    val commission: String? = null,
    @SerializedName("email")
    val email: String? = null,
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
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("vendor_position")
    val vendorPosition: VendorPosition? = null,
    @SerializedName("seo_title")
    val seoTitle: String? = null,
    @SerializedName("email_otp")
    val emailOtp: Int? = null,
    @SerializedName("price_per_pack")
    val pricePerPack: String? = null,
    @SerializedName("master")
    val master: Any? = null,
    @SerializedName("deleted")
    val deleted: Int? = null,
    @SerializedName("doc2_type")
    val doc2Type: String? = null,
    @SerializedName("device_token")
    val deviceToken: String? = null,
    @SerializedName("cod")
    val cod: Any? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("delivery_city")
    val deliveryCity: List<Any?>? = null,
    @SerializedName("customer_support_city")
    val customerSupportCity: List<String>? = null
)
