/*
 * Carries one finance log entry, read by Gson from the snake_case JSON keys named in each
 * annotation.
 */
package fenlezo.app.logistics.data.model.financelog

import com.google.gson.annotations.SerializedName

/**
 * Amount is a non-null Float defaulting to zero, while every text field is nullable.
 */
data class FinanceLogItem(

    @SerializedName("amount")
    val amount: Float = 0.0f,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    @SerializedName("status")
    val status: String? = null
)
