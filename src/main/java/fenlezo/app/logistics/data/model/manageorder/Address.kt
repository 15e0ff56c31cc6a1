/*
 * Maps an address record from JSON through Gson, with City and Position objects nested under the
 * city and position keys. Every field is nullable and defaults to null, so a missing key leaves
 * null instead of failing.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class Address(
	@SerializedName("pincode")
	val pincode: String? = null,

	@SerializedName("contact_name")
	val contactName: String? = null,

	@SerializedName("address")
	val address: String? = null,

	@SerializedName("address2")
	val address2: String? = null,

	@SerializedName("city")
	val city: City? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("update_date")
	val updateDate: String? = null,

	@SerializedName("deleted")
	val deleted: Int? = null,

	@SerializedName("__v")
	val V: Int? = null,

	@SerializedName("contact_mobile")
	val contactMobile: String? = null,

	@SerializedName("position")
	val position: Position? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("created_date")
	val createdDate: String? = null,

	@SerializedName("user")
	val user: String? = null
)
