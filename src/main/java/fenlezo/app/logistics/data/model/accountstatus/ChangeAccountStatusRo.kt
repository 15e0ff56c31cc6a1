/*
 * Request holding two ids and a status value, each an Int that defaults to zero when left out.
 */
package fenlezo.app.logistics.data.model.accountstatus

data class ChangeAccountStatusRo(
    val lp_id: Int = 0,
    val db_id: Int = 0,
    val status: Int = 0
)
