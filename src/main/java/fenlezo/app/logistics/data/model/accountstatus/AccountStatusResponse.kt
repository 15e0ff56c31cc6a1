/*
 * Reply to an account-status call, with a numeric code, a Data payload and a message, all
 * nullable.
 */
package fenlezo.app.logistics.data.model.accountstatus

data class AccountStatusResponse(
    val code: Int? = null,
    val `data`: Data? = null,
    val message: String? = null
)
