/*
 * Describes a saved delivery address read from or written to JSON with Gson, with each property
 * bound to its wire key by @SerializedName. Every property is nullable and defaults to null, so
 * keys absent from the JSON stay null.
 */
package fenlezo.app.logistics.data.local

import com.google.gson.annotations.SerializedName
import fenlezo.app.logistics.data.model.manageorder.City
import fenlezo.app.logistics.data.model.manageorder.Position

/**
 * Dates stay as raw strings and deleted is an Int flag. State is not imported, so it resolves from
 * this same package.
 */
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
    @SerializedName("post_office")
    val postOffice: String? = null,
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
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("state")
    val state: State? = null,
    @SerializedName("user")
    val user: String? = null
)
