/*
 * Maps a reply that holds a list of result items plus a count, a sum, a message and a status, all
 * nullable.
 */
package fenlezo.app.logistics.data.model.financelog

import com.google.gson.annotations.SerializedName

data class FinanceLogResponseList(
    @SerializedName("result")
    val result: List<ResultItem>? = null,

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("sum")
    val sum: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
)
