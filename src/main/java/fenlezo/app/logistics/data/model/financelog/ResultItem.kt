/*
 * Holds one entry of the result list, mapped by Gson from the annotated keys.
 */
package fenlezo.app.logistics.data.model.financelog

import com.google.gson.annotations.SerializedName

/**
 * Weight and distance stay strings, while commission is a nullable Float defaulting to zero.
 */
data class ResultItem(
    @SerializedName("orderid")
    val orderid: String? = null,

    @SerializedName("commission")
    val commission: Float? = 0.0f,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("created_date")
    val createdDate: String? = null,

    @SerializedName("total_weight")
    val totalWeight: String? = null,

    @SerializedName("distance")
    val distance: String? = null
)
