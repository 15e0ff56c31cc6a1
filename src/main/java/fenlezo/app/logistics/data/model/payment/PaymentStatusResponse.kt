/*
 * Gson maps a payment status reply into this class and nests its "data" object as StatusData, and
 * any absent key leaves its field null.
 */
package fenlezo.app.logistics.data.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val data: StatusData? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
