/*
 * Pairs one user id with order ids; list and entries may be null.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

data class AssignOrder(

    @field:SerializedName("user_id")
    val userId: String? = null,

    @field:SerializedName("order_ids")
    val orderIds: List<String?>? = null
)
