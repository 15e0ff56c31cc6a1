/*
 * Gson maps the "data" object of a QRGenResponse into these fields, and any key missing from the
 * JSON leaves its field null.
 */
package fenlezo.app.logistics.data.model.payment

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("merchantId")
    val merchantId: String? = null,
    @SerializedName("qrString")
    val qrString: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null
)
