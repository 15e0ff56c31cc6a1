/*
 * Gson maps the "data" object of a PaymentStatusResponse into these fields, and alongside the
 * amount, merchant and transaction id that Data also has, it adds payResponseCode and
 * paymentState, all of them nullable.
 */
package fenlezo.app.logistics.data.model.payment

import com.google.gson.annotations.SerializedName

data class StatusData(
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("payResponseCode")
    val payResponseCode: String? = null,
    @SerializedName("merchantId")
    val merchantId: String? = null,
    @SerializedName("paymentState")
    val paymentState: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null
)
