/*
 * This has the same envelope as PaymentStatusResponse, but Gson maps its "data" object to Data,
 * which carries the generated QR string.
 */
package fenlezo.app.logistics.data.model.payment

import com.google.gson.annotations.SerializedName

data class QRGenResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
