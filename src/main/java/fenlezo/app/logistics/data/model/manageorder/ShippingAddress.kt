/*
 * Maps a shipping address from the named JSON keys onto fields, each defaulting to an empty string
 * so an absent key leaves "" rather than null.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShippingAddress(
    @field:Expose
    @field:SerializedName("city")
    val city: String = "",

    @field:Expose
    @field:SerializedName("address_1")
    val address1: String = "",

    @field:Expose
    @field:SerializedName("address_2")
    val address2: String = "",

    @field:Expose
    @field:SerializedName("postcode")
    val postcode: String = "",

    @field:Expose
    @field:SerializedName("last_name")
    val lastName: String = "",

    @field:Expose
    @field:SerializedName("state")
    val state: String = "",

    @field:Expose
    @field:SerializedName("first_name")
    val firstName: String = ""
) {
    /**
     * Builds three lines: the name, then the two street lines, then city, state and postcode, each
     * separated by single spaces. Empty fields still keep their spaces, so firstName "Ana",
     * lastName "Ruiz", address1 "5 Elm St", address2 "" gives "Ana Ruiz\n5 Elm St \n" and then the
     * city line.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(firstName)
        sb.append(" ")
        sb.append(lastName)
        sb.append("\n")
        sb.append(address1)
        sb.append(" ")
        sb.append(address2)
        sb.append("\n")
        sb.append(city)
        sb.append(" ")
        sb.append(state)
        sb.append(" ")
        sb.append(postcode)
        return sb.toString()
    }
}
