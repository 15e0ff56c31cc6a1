/*
 * Pairs a user id with a finance-log flag; without annotations, the property names act as Gson
 * keys.
 */
package fenlezo.app.logistics.data.model.financelog

data class FinanceLogRequest(
    val user_id: Int, val is_finance_log: Boolean
)
