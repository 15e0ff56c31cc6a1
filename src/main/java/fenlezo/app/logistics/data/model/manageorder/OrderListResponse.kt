/*
 * Holds a Gson-decoded order list reply: ResultItem and DistanceItem lists plus message and status
 * strings.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers must null-check any key the server omits.
 */
data class OrderListResponse(

    @SerializedName("result")
    val result: List<ResultItem>? = null,

    @SerializedName("distance")
    val distance: List<DistanceItem>? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
)
