/*
 * Numeric-status BaseResponse whose "data" holds a list of FullOrderDetails, null when absent.
 */
package fenlezo.app.logistics.data.model.manageorder

import com.google.gson.annotations.SerializedName
import fenlezo.app.logistics.data.remote.BaseResponse

data class DetailedOrderResponse(
	@SerializedName("data")
	val data: List<FullOrderDetails>? = null
) : BaseResponse()
