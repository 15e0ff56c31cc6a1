/*
 * Wraps the finance log entries found under the JSON key "data", alongside whatever BaseResponse
 * declares.
 */
package fenlezo.app.logistics.data.model.financelog

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import fenlezo.app.logistics.data.remote.BaseResponse

data class FinanceLogResponse(
    @SerializedName("data") val financeLog: ArrayList<FinanceLogItem>? = null
) : BaseResponse()
