/*
 * Account-status payload in which the user id and both disable flags are nullable Strings.
 */
package fenlezo.app.logistics.data.model.accountstatus

data class Data(
    val wpudDisableUserByAdmin: String? = null,
    val userId: String? = null,
    val wpudDisableUser: String? = null
)
